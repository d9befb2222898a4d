/*
 * Drives a screen that pairs a daily prize wheel on the left with a three-row ranking panel on the
 * right, both sliding in from off screen after InitDatas level 1 sets constants and InitImage
 * level 2 loads bitmaps. upData advances every animation once per tick, and when a spin ends it
 * grants the prize that resetZhuanData chose in advance. render draws the panels at the offsets
 * upData leaves, along with currency counters and a pointing hand over the button selected by
 * Option. keyPressed moves Option among six buttons, and enterFun acts on it, reading and changing
 * shared counters in Data.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Tooltip.WARN;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingdb.MC;

public class FaceRank extends FaceBase{
	private Bitmap imBtnBack;
	private Bitmap imBtnAddToken;
	private Bitmap imMcUpBack;
	private Bitmap[] imNum;
	private Bitmap imText50;
	private Bitmap imMcIconGold;
	private Bitmap imMcIconStone;
	private Bitmap imMcNumMoney;
	private Bitmap imMcBack;
	private Bitmap imMcNum;
	private Bitmap imBtnReturn;
	private Bitmap imTextRank;
	private Bitmap imMcItemBack;
	private Bitmap imMcTitleBack;
	private Bitmap imMcPlayer;
	private Bitmap imMcPet0;
	private Bitmap imBtnPackageBig;
	private Bitmap imMcIconBack;
	private Bitmap imTextStart;
	private Bitmap imIcon0;
	private Bitmap imIcon1;
	private Bitmap imIcon2;
	private Bitmap imTextDis;
	private Bitmap imMcItemInfoBack;
	private Bitmap imTextToday;
	private Bitmap imTextZhuan;
	private Bitmap imBtnPackage;
	private Bitmap imTextTip;
	private Bitmap imMcIconBackEffect;
	private Bitmap imTextMax;
	private Bitmap imMcZhuanBack;
	private Bitmap imMcZhuanUp;
	private Bitmap imMcHand;
	/**
	 * Index into handFs; upData advances it once per tick and wraps it to 0 after the last entry.
	 */
	private int handFi;
	/**
	 * One row per hand frame: source x, source y, width, height, then the x and y offsets added to
	 * the selected button's position.
	 */
	private int[][] handFm;
	/**
	 * Maps ticks to frames; each of the six frames appears twice, so each is held for two ticks
	 * and one cycle lasts twelve.
	 */
	private int[] handFs;
	
	/**
	 * Star scale, swept between 0.1 and 1.0 in steps of 0.2 by upData.
	 */
	private float sfE1;
	//转盘
	private int[] rewardData;
	/**
	 * Current wheel rotation in degrees, passed to drawBitmapAngle; it is not wrapped, so it
	 * climbs past 360 on its way to targetAngle.
	 */
	private int angle;
	private int spinTicks;  //转动图标计时
	private int spinSpeed;  //转动速度
	private int targetAngle;//指话转多少度转完
	/**
	 * Prize id decided before the spin starts; it is one of the values in rewardData and also the
	 * 45-degree sector the wheel stops in.
	 */
	private int ranID;
	/**
	 * Whole turns added before the final sector offset.
	 */
	private int ranQuan;
	/**
	 * True while the wheel is turning; it blocks every enterFun action until upData settles the
	 * spin.
	 */
	private boolean isZhuan;
	/**
	 * Pulse scale for the remaining-spins digit, flipped between 1.1 and 0.8.
	 */
	private float sfNum;
	private int timeSf;
	/**
	 * Set only when the guide step is 23 or later, then cleared by upData two ticks after the left
	 * panel has settled.
	 */
	private boolean showWindow;
	/**
	 * Horizontal offsets of the left wheel panel and the right ranking panel; they start half a
	 * screen out and end at 0.
	 */
	private int leftX;
	private int rightX;
	/**
	 * Per-tick slide speeds; each grows by 10 every tick, so the panels accelerate.
	 */
	private int leftSpeed;
	private int rightSpeed;

	/**
	 * Star position, re-rolled each time a twinkle finishes.
	 */
	private int starX1;
	private int starY1;	
	private int hideTime1;
	private int angle1;
	private int showTime;
	private boolean toSmall1;
	
	/**
	 * Counts ticks up to 20, where offerY reverses direction.
	 */
	private int offerTime;
	private boolean isUp;
	private int offerY;
	@Override
	public void InitClass(byte Level) {
	}
	@Override
	public void InitDatas(byte Level) {
	    // Only level 1 does any work here; images are loaded separately under level 2 of
	    // InitImage.
	    switch(Level){
	    case 1:
	    	//常量数据初始化
	    	Option=3;
	    	// Each row is x, y, width, height for the button with that Option index: 0 and 1 are
	    	// the add-token buttons, 2 is return, 3 is the button drawn with imTextStart, 4
	    	// triggers the spin and 5 is the package reward button.
	    	btnPositionData = new int[][]{
	    			{237,30,58,58},{503,30,58,58},{1230,40,78,78},
	    			{320,677,214,88},{320,365,188,188},{733,652,80,85}
	    	};    		
	    	initSfArrData();
	    	offerTime=0;
	    	isUp=false;
	    	offerY=0;
	    	
	    	leftX=-640;
	    	rightX=640;
	    	leftSpeed=50;
	    	rightSpeed=50;
	    	
	    	//星星初始化
	    	starX1=MathUtils.ranNumInt(44, 109);
	    	starY1=MathUtils.ranNumInt(392, 442);
	    	angle1=0;
	        sfE1=0.1f;
	        toSmall1=false;
	        hideTime1=MathUtils.ranNumInt(20,40);
	        
	        showWindow=false;
	        if(Data.newGuideStep>=23){
	        	showWindow=true;
	        	showTime=2;
	        }

	        
			sfNum=1.0f;
			timeSf=0;
			//转盘数据
	    	rewardData=new int[]{1,2,6,0,4,3,5,7};
	    	// rewardData must be assigned before this call because resetZhuanData picks the first
	    	// prize from it.
	    	resetZhuanData();

			//手指动画帧：{源x,源y,宽,高,偏移x,偏移y}
			handFm=new int[][]{
					{0,4,110,82,0,0},
					{114,2,110,72,0,0},
					{224,0,112,72,0,0},
					{336,4,110,82,0,0},
					{450,2,110,70,0,0},
					{560,0,112,72,0,0}

			};
			handFs=new int[]{0,0,1,1,2,2,3,3,4,4,5,5};
			handFi=0;
	    	break;
	    }
	}
	/**
	 * Chooses the prize and the stop angle up front, so the spin animation only has to reach
	 * targetAngle. TodayLuckyTime is read before upData decrements it, so the branch depends on
	 * the spins left before this spin.
	 */
	private void resetZhuanData(){
		angle=0;
		// With more than one spin left, the prize comes from rewardData[4..6]. On the fifth spin
		// while GetTenGoldTime is under 4 it is always prize 3; otherwise rolls under 70 give
		// prize 4 and the rest give prize 5.
		if(Data.TodayLuckyTime>1){
			if(Data.GetTenGoldTime<4&&Data.TodayLuckyTime==5){
				ranID=rewardData[5];
			}else{
				if(MathUtils.ranNumInt(0, 100)<70){
					ranID=rewardData[4];
				}else{
					ranID=rewardData[6];
				}
			}
		}else{
			// With one or zero spins left, the prize comes from the leading entries {1,2,6,0} of
			// rewardData, indexed by ranNumInt(0, 3).
			ranID=rewardData[MathUtils.ranNumInt(0, 3)];
		}

		ranQuan=3;
		spinSpeed=40;
		// Each prize owns a 45-degree sector, and the stop lands 10 to 35 degrees into it, away
		// from the edges. Example: ranID 4 gives 1080 plus 190..215, so 1270..1295 degrees.
		targetAngle=ranQuan*360+MathUtils.ranNumInt(45*ranID+10,45*ranID+35);
		spinTicks = 0;
		isZhuan=false;
	}
	@Override
	public void InitImage(byte Level) {
	    switch(Level){
	    case 2:
	    	//图片初始化
	    	imMcUpBack=TOOL.readBitmapFromAssetFile("faceWait/imMcUpBack.png");	
	    	imMcIconGold=TOOL.readBitmapFromAssetFile("faceWait/imMcIconGold.png");
	    	imMcIconStone=TOOL.readBitmapFromAssetFile("faceWait/imMcIconStone.png");
	    	imMcNumMoney=TOOL.readBitmapFromAssetFile("faceWait/imMcNumMoney.png");
	    	imBtnAddToken=TOOL.readBitmapFromAssetFile("faceWait/imBtnAddToken.png");	
	    	
	    	imMcBack=TOOL.readBitmapFromAssetFile("faceMenu/imMcBack.jpg");
	    	imMcNum=TOOL.readBitmapFromAssetFile("faceRank/imMcNum.png");
	    	imBtnReturn=TOOL.readBitmapFromAssetFile("faceMenu/imBtnCicleBack.png");
	    	imMcHand=TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");
	    	imTextRank=TOOL.readBitmapFromAssetFile("faceRank/imTextRank.png");
	    	imMcItemBack=TOOL.readBitmapFromAssetFile("faceWait/imMcItemBack.png");
	    	imMcTitleBack=TOOL.readBitmapFromAssetFile("faceWait/imMcTitleBack.png");
	    	imMcPlayer=TOOL.readBitmapFromAssetFile("faceMenu/imMcPlayer.png");
	    	imMcPet0=TOOL.readBitmapFromAssetFile("faceMenu/imMcPet0.png");
	    	imBtnPackageBig=TOOL.readBitmapFromAssetFile("faceWait/imBtnPackageBig.png");
	    	imMcIconBack=TOOL.readBitmapFromAssetFile("faceShop/imMcIconBack.png");
	    	imBtnBack=TOOL.readBitmapFromAssetFile("faceShop/imBtnUpLv.png");
	    	imTextStart=TOOL.readBitmapFromAssetFile("faceRank/imTextStart.png");
	    	imIcon0=TOOL.readBitmapFromAssetFile("faceRank/imIcon0.png");
	    	imIcon1=TOOL.readBitmapFromAssetFile("faceRank/imIcon1.png");
	    	imIcon2=TOOL.readBitmapFromAssetFile("faceRank/imIcon2.png");
	    	imTextDis=TOOL.readBitmapFromAssetFile("faceRank/imTextDis.png");
	    	imMcItemInfoBack=TOOL.readBitmapFromAssetFile("faceWait/imMcItemInfoBack.png");
	    	imMcIconBackEffect=TOOL.readBitmapFromAssetFile("faceWait/imMcIconBackEffect.png");
	    	imTextMax=TOOL.readBitmapFromAssetFile("faceWait/imTextMax.png");
	    	imMcZhuanBack=TOOL.readBitmapFromAssetFile("faceMenu/imMcZhuanBack.png");
	    	imMcZhuanUp=TOOL.readBitmapFromAssetFile("faceMenu/imMcZhuanUp.png");
	    	imTextToday=TOOL.readBitmapFromAssetFile("faceMenu/imTextToday.png");
	    	imTextZhuan=TOOL.readBitmapFromAssetFile("faceMenu/imTextZhuan.png");
	    	// Six digit images, so render can index them by TodayLuckyTime only while it stays
	    	// between 0 and 5.
	    	imNum=new Bitmap[6];
	    	imNum[0]=TOOL.readBitmapFromAssetFile("faceMenu/imNum0.png");
	    	imNum[1]=TOOL.readBitmapFromAssetFile("faceMenu/imNum1.png");
	    	imNum[2]=TOOL.readBitmapFromAssetFile("faceMenu/imNum2.png");
	    	imNum[3]=TOOL.readBitmapFromAssetFile("faceMenu/imNum3.png");
	    	imNum[4]=TOOL.readBitmapFromAssetFile("faceMenu/imNum4.png");
	    	imNum[5]=TOOL.readBitmapFromAssetFile("faceMenu/imNum5.png");
	    	imText50=TOOL.readBitmapFromAssetFile("faceMenu/imText50.png");
	    	imBtnPackage=TOOL.readBitmapFromAssetFile("faceRank/imBtnPackage.png");
	    	imTextTip=TOOL.readBitmapFromAssetFile("faceRank/imTextTip.png");
	    	break;
	    }
	}

	@Override
	public void FreeClass() {
		
	}

	@Override
	public void FreeDatas() {
		
	}

	/**
	 * Releases every bitmap that InitImage loads, including the digit array.
	 */
	@Override
	public void FreeImage() {
		TOOL.releaseImg(imMcUpBack);
		TOOL.releaseImg(imBtnPackage);
		TOOL.releaseImg(imTextTip);
		TOOL.releaseImg(imMcIconGold);
		TOOL.releaseImg(imMcIconStone);
		TOOL.releaseImg(imText50);
		TOOL.releaseImg(imMcNumMoney);
		TOOL.releaseImg(imBtnAddToken);
		TOOL.releaseImg(imMcBack);
		TOOL.releaseImg(imMcNum);
		TOOL.releaseImg(imTextMax);
		TOOL.releaseImg(imBtnReturn);
		TOOL.releaseImg(imMcHand);
		TOOL.releaseImg(imTextRank);
		TOOL.releaseImg(imMcItemBack);
		TOOL.releaseImg(imMcTitleBack);
		TOOL.releaseImg(imMcPlayer);
		TOOL.releaseImg(imMcPet0);
		TOOL.releaseImg(imBtnPackageBig);
		TOOL.releaseImg(imMcIconBack);
		TOOL.releaseImg(imBtnBack);
		TOOL.releaseImg(imTextStart);
		TOOL.releaseImg(imIcon0);
		TOOL.releaseImg(imIcon1);
		TOOL.releaseImg(imIcon2);
		TOOL.releaseImg(imTextDis);
		TOOL.releaseImg(imMcItemInfoBack);
		TOOL.releaseImg(imMcIconBackEffect);

		TOOL.releaseImg(imMcZhuanBack);
		TOOL.releaseImg(imMcZhuanUp);
		TOOL.releaseImg(imTextToday);
		TOOL.releaseImg(imTextZhuan);
		TOOL.releaseImgArr(imNum);
	}

	@Override
	public void render(Canvas g, Paint canvasPaint, MC Mc) {
		// Layout uses fixed 1280x720 coordinates; the menu background is dimmed by a translucent
		// black rectangle covering the whole screen.
		TOOL.drawBitmap(g, imMcBack, 0, 0, canvasPaint);
		TOOL.paintRect(g, 0, 0, 1280, 720, 0xff000000, 100, canvasPaint);
		paintSfButton(g, imBtnReturn, 2, canvasPaint);
		TOOL.drawBitmap(g, imMcIconBack, 1204, 6, canvasPaint);

		TOOL.drawBitmap(g, imMcUpBack, 28+0, 0, canvasPaint);
		TOOL.drawBitmap(g, imMcUpBack, 28+263, 0, canvasPaint);
		
		TOOL.drawBitmap(g, imMcIconStone, 17+0, 4, canvasPaint);
		TOOL.drawBitmap(g, imMcIconGold, 17+257, 0, canvasPaint);
		// Counts above Global.TOKEN_SHOW_MAX are shown as the max text image instead of digits.
		if(Data.getStone()<=Global.TOKEN_SHOW_MAX){
			TOOL.paintNums(g, imMcNumMoney, Data.getStone(), 73+140, 30, (byte)2, canvasPaint); //钻石
		}else{
			TOOL.drawBitmap(g, imTextMax, 60+44, 22, canvasPaint);
		}
		if(Data.getGold()<=Global.TOKEN_SHOW_MAX){
			TOOL.paintNums(g, imMcNumMoney, Data.getGold(), 475+3, 30, (byte)2,canvasPaint);   //金币
		}else{
			TOOL.drawBitmap(g, imTextMax, 332+40, 22, canvasPaint);
		}

		paintSfButton(g, imBtnAddToken, 0, canvasPaint);
		paintSfButton(g, imBtnAddToken, 1, canvasPaint);
		
		//抽卡
		TOOL.drawBitmap(g, imTextToday, leftX+63, 65, canvasPaint);
		TOOL.drawBitmap(g, imTextZhuan, leftX+157, 65, canvasPaint);
		// The digit for the spins left is scaled by sfNum around its center, which produces the
		// pulse.
		TOOL.paintSF(imNum[Data.TodayLuckyTime],g, leftX+273+18, 85, imNum[Data.TodayLuckyTime].getWidth()/2,imNum[Data.TodayLuckyTime].getHeight()/2,sfNum, canvasPaint);
		
		TOOL.drawBitmap(g, imMcZhuanBack, leftX+75, 120, canvasPaint);
		// The wheel top is rotated by angle about the given pivot; every left-panel item moves
		// with leftX.
		TOOL.drawBitmapAngle(g, imMcZhuanUp, leftX+151+77, 148+56, angle, 92, 161, canvasPaint);
		// The price line appears only when exactly one spin is left, matching the paid branch in
		// enterFun.
		if(Data.TodayLuckyTime==1){
			TOOL.paintString(g, -1, TOOL.getTipText(GameData.getPriceToken(GameData.PAYID_ZHUAN),0),leftX+320, 630, 640, 20, Paint.Align.CENTER, canvasPaint);
		}
		
		TOOL.drawBitmap(g, imText50, leftX+263+234, 129, canvasPaint);
		TOOL.drawText(g, ""+Data.GetTenGoldTime, leftX+417+185, 187, 0xff000000, 14, Paint.Align.LEFT, 255, canvasPaint);

		// The start button is drawn at a fixed 0.9 scale rather than through paintSfButton.
		TOOL.paintSF(imBtnBack, g, btnPositionData[3][0], btnPositionData[3][1], btnPositionData[3][2]/2, btnPositionData[3][3]/2, 0.9F, canvasPaint);
		TOOL.drawBitmap(g, imTextStart, 230, 654, canvasPaint);

		//排行榜
		TOOL.drawBitmap(g, imMcItemBack, rightX+470+188, 97+4, canvasPaint);
		TOOL.drawBitmap(g, imMcTitleBack, rightX+638+145, 74, canvasPaint);
		TOOL.drawBitmap(g, imTextRank, rightX+684+200, 116, canvasPaint);
		
		TOOL.drawBitmap(g, imMcItemInfoBack, rightX+479+210, 139+49, canvasPaint);
		TOOL.drawBitmap(g, imMcItemInfoBack, rightX+479+210, 292+40, canvasPaint);
		TOOL.drawBitmap(g, imMcItemInfoBack, rightX+479+210, 435+41, canvasPaint);
		
		TOOL.drawBitmap(g, imIcon0, rightX+486+228, 143+54, canvasPaint);
		TOOL.drawBitmap(g, imIcon1, rightX+486+226, 287+50, canvasPaint);
		TOOL.drawBitmap(g, imIcon2, rightX+487+226, 430+53, canvasPaint);
		
		TOOL.drawBitmap(g, imTextDis, rightX+504+345, 180+72, canvasPaint);
		TOOL.drawBitmap(g, imTextDis, rightX+504+345, 315+75, canvasPaint);
		TOOL.drawBitmap(g, imTextDis, rightX+504+345, 462+80, canvasPaint);
		
		TOOL.paintNums(g, imMcNum, Data.getRankData()[0],rightX+652+307,201+81, (byte)0, canvasPaint);
		TOOL.paintNums(g, imMcNum, Data.getRankData()[1],rightX+652+307,344+76, (byte)0, canvasPaint);
		TOOL.paintNums(g, imMcNum, Data.getRankData()[2],rightX+652+307,487+85, (byte)0, canvasPaint);
		
		// The package button and its counter appear only once the right panel has fully slid in.
		if(rightX<=0){
			paintSfButton(g, imBtnPackage, 5, canvasPaint);
			TOOL.drawBitmap(g, imTextTip, 335+448, 605+33, canvasPaint);
			TOOL.paintNums(g, imMcNumMoney, Data.RefreshRecordTime,636+102,675, (byte)0, canvasPaint);
		}
		//无弹窗时绘制指引手指
		if(Data.instance.twosTips.show==false&&Data.instance.twosPackage.show==false&&Data.instance.twosWindow.show==false){

			// The hand sits on btnPositionData[Option], shifted by the current frame's offsets,
			// and is hidden whenever any of the three popups is showing.
			TOOL.paintImage(g, imMcHand, btnPositionData[Option][0]+handFm[handFs[handFi]][4], btnPositionData[Option][1]+handFm[handFs[handFi]][5],
					handFm[handFs[handFi]][0], handFm[handFs[handFi]][1],handFm[handFs[handFi]][2], handFm[handFs[handFi]][3],  canvasPaint);
		}
	}

	@Override
	public void upData(MC Mc) {
		handFi++;
		if(handFi>handFs.length-1){
			handFi=0;
		}
		timeSf++;
		// Every sixth tick the pulse flips; the equality test on 1.1f holds because sfNum is only
		// ever assigned the literals 1.0, 1.1 and 0.8. The package button also pulses while
		// RefreshRecordTime is above zero.
		if(timeSf>5){
			timeSf=0;
			sfNum=(sfNum==1.1f)?0.8f:1.1f;
			if(Data.RefreshRecordTime>0){
				btn_sf[5]=(btn_sf[5]==1.0F)?0.9f:1.0f;
			}
		}		
		if(isZhuan){
			// Once the stop angle is reached or passed, angle snaps to it so the pointer ends
			// inside the chosen sector, and then the prize is granted.
			if(angle>=targetAngle){
				angle=targetAngle;
				// Each case grants the reward prepared by resetZhuanData and shows a message; case
				// 5 grants nothing.
				switch(ranID){
				case 0:
					Data.setGold(130000);
					WARN.ComeFace("恭喜获得金币130000", 40, 640,360, 0xff3fe4fc);
					break;
				case 1:
					Data.setStone(150);				
					WARN.ComeFace("恭喜获得150钻石", 40, 640,360, 0xff3fe4fc);
					break;
				case 2:
					Data.ItemData[10]+=20;				
					WARN.ComeFace("恭喜获得无敌战车X20", 40, 640,360, 0xff3fe4fc);
					break;
				case 3:
					Data.GetTenGoldTime++;				
					WARN.ComeFace("恭喜获得iPhone6s兑换券，收集5张兑换券可兑换iPhone6s", 40, 640,360, 0xff3fe4fc);
					break;
				case 4:
                    int ran=MathUtils.ranNumInt(600, 2000);
					Data.setGold(ran);			
					WARN.ComeFace("恭喜获得神秘宝箱：金币X"+ran, 40, 640,360, 0xff3fe4fc);
					break;
				case 5:			
					WARN.ComeFace("很遗憾，没有抽中，请再接再厉！", 40, 640,360, 0xff3fe4fc);
					break;
				case 6:
					Data.ItemData[7]+=20;	
					WARN.ComeFace("恭喜获得保护盾X20", 40, 640,360, 0xff3fe4fc);
					break;
				}
				// A spin is used up only after its prize has been granted.
				Data.TodayLuckyTime--;
				isZhuan=false;
			}else{
				// Speed starts at 40 and drops by 5 every fifth tick down to a floor of 20. Angle
				// reaches 200 after 5 ticks, 375 after 10, 525 after 15 and 650 after 20, then
				// gains 20 per tick, so a stop at 1270 needs 31 more ticks.
				angle+=spinSpeed;
				spinTicks++;
				if(spinTicks%5==0){
					spinSpeed-=5;
					if(spinSpeed<20){
						spinSpeed=20;
					}
				}
			}
	    }
		//排行榜过程
		if(leftX>=0){
			leftX=0;   
		}else{
			// Speed grows before each step: from -640 the left panel moves 60, 70, ... 130,
			// reaching 120 on the eighth tick, and is clamped to 0 on the next. The right panel
			// mirrors this.
			leftSpeed+=10;  
			leftX+=leftSpeed;    
		}
		if(rightX<=0){
			rightX=0;  
		}else{
			rightSpeed+=10;   
			rightX-=rightSpeed;   
		}
		
		// offerY moves by 2 per tick, falling to -40 over 20 ticks and then rising back; it
		// reverses each time offerTime reaches 20.
		if(isUp){
			offerY+=2;
		}else{
			offerY-=2;
		}
		offerTime++;
		if(offerTime==20){
			offerTime=0;
			isUp=!isUp;
		}
		//星星闪烁
		if(hideTime1<=0){
			// After the hide delay the star grows from 0.1 by 0.2 per tick to 1.0, then shrinks
			// back to 0.1. Only then does it move and roll a new delay of 20..40 ticks.
			if(toSmall1){
				sfE1-=0.2f;
				if(sfE1<=0.1f){
					sfE1=0.1f;
					toSmall1=false;
					starX1=MathUtils.ranNumInt(44, 109);
					starY1=MathUtils.ranNumInt(392, 442);
					hideTime1=MathUtils.ranNumInt(20,40);
				}				
			}else{
				sfE1+=0.2f;
				if(sfE1>=1.0f){
					sfE1=1.0f;
					toSmall1=true;
				}
			}			
		}else{
			// The countdown is clamped at zero, so the twinkle starts on the next tick.
			hideTime1--;
			if(hideTime1<=0){
				hideTime1=0;				
			}
		}
		// The countdown starts only once the left panel is in place; from showTime 2 the flag
		// clears two ticks later.
		if(leftX>=0&&showWindow){
			showTime--;
			if(showTime==0){
				showWindow=false;
			}
		}	
	}

	@Override
	public void ComeFace(MC Mc, int intype) {
		// Stores the entry type and the screen being left, then switches to this face; the byte
		// array is passed through to GotoFace.
		Intype=intype;
		eFace=FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[]{1, 1, 1, 2}, FaceManager.Face_Rank);
	}
	@Override
	public void keyPressed(int pkey, MC Mc) {
		// Arrow keys move Option by fixed per-key tables over the six buttons rather than by a
		// grid formula; for instance, Up from 3 goes to 4 and Up from 4 goes to 0.
		switch(pkey){
        case KEY.MY_KEY_ENTER:
	        SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK,0,0,1);
       	    // Enter plays the click sound and acts on the highlighted button.
       	    enterFun(Option);
            break;
        case KEY.MY_KEY_BACK:
        	exitFun();	   	   
        	break;
        case KEY.MY_KEY_UP:
        	//for 3x2
        	switch(Option){
        	case 0:
        		Option=3;
        		break;
        	case 1:
        		Option=3;
        		break;	
        	case 2:
        		Option=5;
        		break;
        	case 3:
        		Option=4;
        		break;
        	case 4:
        		Option=0;
        		break;
        	case 5:
        		Option=2;
        		break;
        	}
        	break;
        case KEY.MY_KEY_DOWN:
        	//for 3x2
        	switch(Option){
        	case 0:
        		Option=4;
        		break;
        	case 1:
        		Option=4;
        		break;	
        	case 2:
        		Option=5;
        		break;
        	case 3:
        		Option=0;
        		break;
        	case 4:
        		Option=3;
        		break;
        	case 5:
        		Option=2;
        		break;
           	}
        	break;
        case KEY.MY_KEY_LEFT:
        	//for 3x2
        	switch(Option){
        	case 0:
        		Option=2;
        		break;
        	case 1:
        		Option=0;
        		break;
        	case 2:
        		Option=1;
        		break;
        	case 3:
        		Option=5;
        		break;
        	case 4:
        		Option=2;
        		break;
        	case 5:
        		Option=3;
        		break;
        	}
        	break;
        case KEY.MY_KEY_RIGHT:
        	//for 3x2
        	switch(Option){
        	case 0:
        		Option=1;
        		break;
        	case 1:
        		Option=2;
        		break;
        	case 2:
        		Option=0;
        		break;
        	case 3:
        		Option=5;
        		break;
        	case 4:
        		Option=3;
        		break;
        	case 5:
        		Option=3;
        		break;				
        	}
        	break;
       }
	
	}
	@Override
	public void enterFun(int _nType) {
		// While the wheel turns, every action is refused and Option is left unchanged.
		if(isZhuan){
			WARN.ComeFace("抽奖中，请稍候", 40, 640,360, 0xffff0000);
		}else{
			// Option follows the chosen button so the hand moves to it, including when enterFun is
			// called directly.
			Option=_nType;
			switch(Option){
			case 0:
			case 1:
				// Options 0 and 1 open the payment face, passing the option index as its type.
				Data.instance.Face.Pays.ComeFace(Data.instance, Option);
				break;
			case 2:
				exitFun();
				break;
			case 3:
				Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
				break;
			case 4:
				// With zero spins left the out-of-spins message is shown. More than one starts a
				// free spin, and exactly one opens a purchase window priced by PAYID_ZHUAN instead
				// of spinning.
				if(Data.TodayLuckyTime>0){
					if(isZhuan){
						WARN.ComeFace("抽奖中，请稍等~", 40, 640,360, 0xffff0000);
						return;
					}
					if(Data.TodayLuckyTime>1){						
						startZhuan();
					}else{
						Data.instance.twosWindow.ComeFace(GameData.payNameChinese[GameData.PAYID_ZHUAN], TOOL.getTipText(GameData.getPriceToken(GameData.PAYID_ZHUAN),0),113, GameData.getPriceToken(GameData.PAYID_ZHUAN),2);
					}
				}else{
					WARN.ComeFace("今日抽奖次数已经用完，明日登陆“免费抽奖”~", 40, 640,360, 0xffff0000);
				}
				break;
			case 5:
				// Each claim spends one RefreshRecordTime, passes a random 300 to 600 to
				// Data.setGold and plays an effect at screen center.
				if(Data.RefreshRecordTime>0){
					int ran=MathUtils.ranNumInt(300, 600);
					Data.setGold(ran);
					WARN.ComeFace("恭喜获得金币"+ran, 30, 640, 120, -256);
					Data.instance.Effect.ComeFace(2,640, 360);
					Data.RefreshRecordTime--;
				}else{
					WARN.ComeFace("刷新排行榜才能领取哦~", 40, 640, 360, 0xffff0000);
				}
				break;
			}
		}
	}	
	/**
	 * Prize and stop angle must be reset before isZhuan is raised, because upData compares angle
	 * with targetAngle on the next tick.
	 */
	public void startZhuan(){
		resetZhuanData();
		isZhuan=true;
	}
	@Override
	public void exitFun() {
		// Leaving always returns to the menu face.
		Data.instance.Face.Menu.ComeFace(Data.instance,0);
	}
}
