/*
 * Drives a level-select screen with a prize wheel beside it. InitDatas(1) sets button rectangles,
 * focus and animation state, InitImage(2) loads bitmaps and enables drawing, upData advances every
 * animation once per frame, and render draws the wheel panel on the left and the level grid on the
 * right as they slide in. Key presses and taps end in enterFun, which acts on the focused index of
 * btnPositionData: the currency and package buttons, return, the wheel, the page arrows, or a
 * level on the current page. The wheel's outcome is fixed by resetZhuanData before it turns and is
 * paid out by upData when the angle reaches its target. FreeImage checks isRenderEnd, which render
 * clears on entry and sets on exit, and hides the screen instead of releasing bitmaps while a draw
 * is under way.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Tooltip.WARN;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingdb.MC;

public class FaceChooseLv extends FaceBase {

	/**
	 * isUp reverses every 20 updates to drive offerY; isZhuan stays true from startZhuan until
	 * upData pays the spin out, and enterFun refuses every button while it is set.
	 */
	private boolean isUp,isZhuan;
	/**
	 * leftX and rightX are slide-in offsets of the wheel panel and the level panel; leftSpeed and
	 * rightSpeed grow each update until both offsets clamp to 0.
	 */
	private int leftX,leftSpeed,rightX,rightSpeed,offerTime,offerY;
	private Bitmap imMcIconBack,imMcItemBack,imMcBack,imMcUpBack,imBtnReturn,imMcTitleBack,imTextChooseLv,imMcNum,imMcHand,imMcPlayer,imMcPet0,
	               imMcStarBlue,imMcStarYellow,imMcJt,imMcBtnBack,imMcLock,imMcIconBackEffect,imMcIconGold,imMcIconStone,imMcNumMoney,imBtnPackageBig,
	               imBtnPackagePay,imBtnAddToken,imTextMax,imMcZhuanBack,imMcZhuanUp,imTextToday,imTextZhuan,imTextTiyan,imText50;
	private Bitmap[] imNum;
	/**
	 * Hand frames: columns 0 to 3 go to paintImage as source x, y, width and height, and columns 4
	 * and 5 are offsets added to the focused button's position.
	 */
	private int[][] handFm;
	/**
	 * handFs lists each hand frame twice, so the pointer cycles through six frames in twelve
	 * updates; rewardData maps a draw index to the reward id that upData's payout switch handles.
	 */
	private int[] handFs,rewardData;
	private int handFi;
	/**
	 * X of the last touch-down, the reference point for swipe distance in onTouchMove.
	 */
	private int downX;
	/**
	 * Level page, kept at 0 or 1; slot i on page p stands for level 12*p+i+1.
	 */
	private int curPage;
	/**
	 * Two sparkle effects: each waits hideTime updates, grows its sfE by 0.2 up to 1, shrinks back
	 * to 0.1, then picks a new random position and a new wait.
	 */
	private int starX1, starY1,hideTime1,starX2, starY2,hideTime2;
	private float sfE1,sfE2;
	private boolean toSmall1,toSmall2;
	private boolean showWindow;
	private int showTime;
	/**
	 * Scale of the remaining-spins digit, switched between 1.1 and 0.8 every six updates by
	 * timeSf.
	 */
	private float sfNum;
	private int timeSf;
	/**
	 * angle is the wheel's current rotation and targetAngle where it stops; ranID is the reward
	 * decided before the spin, ranQuan the number of full turns, spinSpeed the degrees added per
	 * update.
	 */
	private int angle,angle1,angle2,targetAngle,ranID,ranQuan,spinSpeed;
	private int spinTick=0;

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			// Default focus is the first level slot, which is level 1 on page 0.
			Option = 3;
			// Indices: 0 to 2 are the top bar, 3 to 14 the twelve level slots in reading order, 15
			// and 16 the package buttons, 17 the wheel, 18 and 19 the page arrows.
			btnPositionData = new int[][] {
					{  237, 30, 58, 58},//0 加钻石
					{  503, 30, 58, 58},//1 加金币
					{ 1230, 40, 78, 78},//2 返回
					
					{  741, 258, 112, 114},//3
					{  888, 258, 112, 114},//4
					{ 1034, 258, 112, 114},//5
					{ 1181, 258, 112, 114},//6
					{  741, 397, 112, 114},//7
					{  888, 397, 112, 114},//8
					{ 1034, 397, 112, 114},//9
					{ 1181, 397, 112, 114},//10
					{  741, 537, 112, 114},//11
					{  888, 537, 112, 114},//12
					{ 1034, 537, 112, 114},//13
					{ 1181, 537, 112, 114},//14
					
					{  97, 656, 219, 137},//15 大礼包
					{  539, 653, 219, 133},//16 付费钻石
					{  320, 365, 188, 188},//17 抽奖转盘
					{  879, 676, 40, 35},//18 左翻页
					{ 1043, 676, 40, 35},//19 右翻页
					

			};
			initSfArrData();
			handFm = new int[][] { { 0, 4, 110, 82, 0, 0 },//0
					{ 114, 2, 110, 72, 0, 0 },//1
					{ 224, 0, 112, 72, 0, 0 },//2
					{ 336, 4, 110, 82, 0, 0 },//3
					{ 450, 2, 110, 70, 0, 0 },//4
					{ 560, 0, 112, 72, 0, 0 } };
			handFs = new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5 };
			handFi = 0;
			curPage=0;
			if (Data.MaxLv > 12) {
				// From the second page the focus starts at button 2 + (MaxLv - 12), which enterFun
				// maps to level MaxLv. Example: MaxLv 14 gives Option 4, which is level 14.
				Option=Data.MaxLv+2-12;
				curPage=1;
			}
			// Each update adds 10 to the speed before moving: -640 becomes -580, -510, and so on
			// to -10 after seven updates, 120 on the eighth, and 0 on the ninth when upData's
			// clamp applies; rightX mirrors this from 640.
			leftX=-640;
			rightX=640;
			leftSpeed=50;
			rightSpeed=50;
			isUp=false;
			offerY=0;
			offerTime=0;
			starX1=MathUtils.ranNumInt(56, 161);
			starY1=MathUtils.ranNumInt(621, 712);
			angle1=0;
			sfE1=0.1f;
			toSmall1=false;
			hideTime1=MathUtils.ranNumInt(20, 40);
			starX2=MathUtils.ranNumInt(493, 348);
			starY2=MathUtils.ranNumInt(621, 473);
			angle2=0;
			sfE2=0.1f;
			toSmall2=false;
			hideTime2=MathUtils.ranNumInt(20, 40);
			showWindow=false;
			if (Data.newGuideStep>=23) {
				showWindow=true;
				showTime=2;
			}
			showWindow=false;
			// sfNum starts at 1, so the first switch in upData gives 1.1.
			sfNum=1;
			timeSf=0;
			// Eight ids for the wheel's eight 45-degree sectors; resetZhuanData picks an id by its
			// index in this table.
			rewardData=new int[]{1,2,6,0,4,3,5,7};
			// Decides the first spin's outcome now, so the stop angle is known before the wheel is
			// pressed.
			resetZhuanData();
			isFreeEnd = false;
			isFreeStart = false;
			isRenderEnd = false;
			isRenderStart = false;
			show = false;
			break;

		}

	}
	/**
	 * Chooses the reward first and turns it into a stop angle. With more than one spin left, the
	 * draw is rewardData[5] when GetTenGoldTime is below 4 and TodayLuckyTime is 5; otherwise it
	 * is rewardData[4] or rewardData[6]. With one or no spin left, it comes from the front of
	 * rewardData.
	 */
	private void resetZhuanData(){
		angle=0;
		if (Data.TodayLuckyTime>1) {
			if (Data.GetTenGoldTime<4&&Data.TodayLuckyTime==5) {
				ranID=rewardData[5];
			}else{
				if (MathUtils.ranNumInt(0, 100)<70) {//70%概率
					ranID=rewardData[4];
				}else{
					ranID=rewardData[6];
				}
			}
		}else{
			// Index drawn by ranNumInt(0, 3) into the front of rewardData, whose first four ids
			// are 1, 2, 6 and 0.
			int i=MathUtils.ranNumInt(0, 3);
			ranID=rewardData[i];
		}
		ranQuan=3;
		spinSpeed=40;
		// Three full turns plus a point 10 to 35 degrees into sector ranID, away from its edges.
		// Example: ranID 4 gives 1080 plus 190 to 215, so the wheel stops between 1270 and 1295.
		targetAngle=ranQuan*360+MathUtils.ranNumInt(ranID*45+10, ranID*45+35);
		spinTick=0;
		// Clears the spin flag; startZhuan sets it again after calling this.
		isZhuan=false;
		
	}
	@Override
	public void InitImage(byte time) {
		// Only time 2 loads anything, and all bitmaps are in place before isRenderStart lets
		// render draw.
		switch (time) {
		case 2:
			imMcUpBack=TOOL.readBitmapFromAssetFile("faceWait/imMcUpBack.png");
			imMcIconGold=TOOL.readBitmapFromAssetFile("faceWait/imMcIconGold.png");
			imMcIconStone=TOOL.readBitmapFromAssetFile("faceWait/imMcIconStone.png");
			imMcNumMoney=TOOL.readBitmapFromAssetFile("faceWait/imMcNumMoney.png");
			imBtnAddToken=TOOL.readBitmapFromAssetFile("faceWait/imBtnAddToken.png");
			imMcBack=TOOL.readBitmapFromAssetFile("faceMenu/imMcBack.jpg");
			imMcBtnBack=TOOL.readBitmapFromAssetFile("faceChoose/imMcBtnBack.png");
			imMcLock=TOOL.readBitmapFromAssetFile("faceChoose/imMcLock.png");
			imMcNum=TOOL.readBitmapFromAssetFile("faceChoose/imMcNum.png");
			imBtnReturn=TOOL.readBitmapFromAssetFile("faceMenu/imBtnCicleBack.png");
			imMcHand=TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");
			imTextChooseLv=TOOL.readBitmapFromAssetFile("faceChoose/imTextChooseLv.png");
			imMcItemBack=TOOL.readBitmapFromAssetFile("faceWait/imMcItemBack.png");
			imMcTitleBack=TOOL.readBitmapFromAssetFile("faceWait/imMcTitleBack.png");
			imMcPlayer=TOOL.readBitmapFromAssetFile("faceMenu/imMcPlayer.png");
			imMcPet0=TOOL.readBitmapFromAssetFile("faceMenu/imMcPet0.png");
			imBtnPackageBig=TOOL.readBitmapFromAssetFile("faceWait/imBtnPackageBig.png");
			imBtnPackagePay=TOOL.readBitmapFromAssetFile("faceWait/imBtnPackagePay.png");
			imMcStarBlue=TOOL.readBitmapFromAssetFile("faceWin/imMcStarBlue.png");
			imMcStarYellow=TOOL.readBitmapFromAssetFile("faceWin/imMcStarYellow.png");
			imMcJt=TOOL.readBitmapFromAssetFile("faceShop/imMcJt.png");
			imMcIconBack=TOOL.readBitmapFromAssetFile("faceShop/imMcIconBack.png");
			imMcIconBackEffect=TOOL.readBitmapFromAssetFile("faceWait/imMcIconBackEffect.png");
			imTextMax=TOOL.readBitmapFromAssetFile("faceWait/imTextMax.png");
			imMcZhuanBack=TOOL.readBitmapFromAssetFile("faceMenu/imMcZhuanBack.png");
			imMcZhuanUp=TOOL.readBitmapFromAssetFile("faceMenu/imMcZhuanUp.png");
			imTextToday=TOOL.readBitmapFromAssetFile("faceMenu/imTextToday.png");
			imTextZhuan=TOOL.readBitmapFromAssetFile("faceMenu/imTextZhuan.png");
			// imNum holds six digit images, so render's imNum[Data.TodayLuckyTime] needs a count
			// from 0 to 5.
			imNum=new Bitmap[6];
			imNum[0]=TOOL.readBitmapFromAssetFile("faceMenu/imNum0.png");
			imNum[1]=TOOL.readBitmapFromAssetFile("faceMenu/imNum1.png");
			imNum[2]=TOOL.readBitmapFromAssetFile("faceMenu/imNum2.png");
			imNum[3]=TOOL.readBitmapFromAssetFile("faceMenu/imNum3.png");
			imNum[4]=TOOL.readBitmapFromAssetFile("faceMenu/imNum4.png");
			imNum[5]=TOOL.readBitmapFromAssetFile("faceMenu/imNum5.png");
			imTextTiyan=TOOL.readBitmapFromAssetFile("faceChoose/imTextTiyan.png");
			imText50=TOOL.readBitmapFromAssetFile("faceMenu/imText50.png");
			// Set after every load so render never runs against bitmaps that are still null.
			isRenderStart = true;
			show = true;
			break;
 
		}

	}

	@Override
	public void FreeClass() {

	}

	@Override
	public void FreeDatas() {

	}

	@Override
	public void FreeImage() {
		// While a draw is midway (isRenderEnd false), this only sets show false, so the next
		// render returns at once; a later call does the release.
		if (!isRenderEnd)
			show = false;
		else if (isFreeStart == false) {
			// Set before releasing so the release runs only once, however often FreeImage is
			// called afterwards.
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.releaseImg(imMcUpBack);
			TOOL.releaseImg(imMcIconGold);
			TOOL.releaseImg(imMcIconStone);
			TOOL.releaseImg(imMcNumMoney);
			TOOL.releaseImg(imBtnAddToken);
			TOOL.releaseImg(imMcBtnBack);
			TOOL.releaseImg(imMcLock);
			TOOL.releaseImg(imMcBack);
			TOOL.releaseImg(imMcNum);
			TOOL.releaseImg(imBtnReturn);
			TOOL.releaseImg(imMcHand);
			TOOL.releaseImg(imTextChooseLv);
			TOOL.releaseImg(imMcItemBack);
			TOOL.releaseImg(imMcTitleBack);
			TOOL.releaseImg(imMcPlayer);
			TOOL.releaseImg(imMcPet0);
			TOOL.releaseImg(imBtnPackageBig);
			TOOL.releaseImg(imBtnPackagePay);
			TOOL.releaseImg(imMcStarBlue);
			TOOL.releaseImg(imMcStarYellow);
			TOOL.releaseImg(imMcJt);
			TOOL.releaseImg(imMcIconBack);
			TOOL.releaseImg(imMcIconBackEffect);
			TOOL.releaseImg(imTextMax);
			TOOL.releaseImg(imMcZhuanBack);
			TOOL.releaseImg(imMcZhuanUp);
			TOOL.releaseImg(imTextToday);
			TOOL.releaseImg(imTextZhuan);
			TOOL.releaseImgArr(imNum);
			TOOL.releaseImg(imTextTiyan);
			TOOL.releaseImg(imText50);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}

	}

	@Override
	public void render(Canvas canvas, Paint paint, MC mc) {
		if (show == false)
			return;
		if (!isRenderStart)
			return;
		// Cleared for the whole draw so FreeImage knows not to release bitmaps now.
		isRenderEnd = false;
		
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		TOOL.drawBitmap(canvas, imMcBack, 0, 0, paint);
		TOOL.paintRect(canvas, 0, 0, 1280, 720, Color.BLACK, 100, paint);
		paintSfButton(canvas, imBtnReturn, 2, paint);//返回按钮
		TOOL.drawBitmap(canvas, imMcIconBack, 1204, 6, paint);
		TOOL.drawBitmap(canvas, imMcUpBack, 28, 0, paint);
		TOOL.drawBitmap(canvas, imMcUpBack, 291, 0, paint);
		TOOL.drawBitmap(canvas, imMcIconStone, 17, 4, paint);
		TOOL.drawBitmap(canvas, imMcIconGold, 274, 0, paint);
		if (Data.getStone()<=Global.TOKEN_SHOW_MAX) {
			TOOL.paintNums(canvas, imMcNumMoney,  Data.getStone(), 213, 30, (byte) 2,paint);
		}else{//钻石超过显示上限时绘制Max标题
			TOOL.drawBitmap(canvas, imTextMax, 104, 22, paint);
		}
		if (Data.getGold()<=Global.TOKEN_SHOW_MAX) {
			TOOL.paintNums(canvas, imMcNumMoney,  Data.getGold(), 478, 30, (byte) 2,paint);
		}else{//金币超过显示上限时绘制Max标题
			TOOL.drawBitmap(canvas, imTextMax, 372, 22, paint);
		}
		paintSfButton(canvas, imBtnAddToken, 0,paint);
		paintSfButton(canvas, imBtnAddToken, 1,paint);
		TOOL.drawBitmap(canvas, imTextToday, leftX+63, 65, paint);
		TOOL.drawBitmap(canvas, imTextZhuan, leftX+157, 65, paint);
		// The remaining-spins digit pulses with sfNum, anchored at half its width and height.
		TOOL.paintSF(imNum[Data.TodayLuckyTime], canvas, leftX+291, 85, imNum[Data.TodayLuckyTime].getWidth()/2, imNum[Data.TodayLuckyTime].getHeight()/2, sfNum, paint);
		TOOL.drawBitmap(canvas, imMcZhuanBack, leftX+75, 120, paint);
		// The upper wheel layer turns by angle, which upData advances during a spin.
		TOOL.drawBitmapAngle(canvas, imMcZhuanUp, leftX+228, 204, angle, 92, 161, paint);//旋转角度
		// On the last spin of the day enterFun asks for a purchase, so its price is shown under
		// the wheel.
		if (Data.TodayLuckyTime==1) {
			 TOOL.paintString(canvas, -1, TOOL.getTipText(GameData.getPriceToken(GameData.PAYID_ZHUAN),0), leftX+320, 630, 300, 20, Align.CENTER, paint);
		}
		TOOL.drawBitmap(canvas, imText50, leftX+497, 129, paint);
		TOOL.drawBitmap(canvas, imText50, leftX+497, 129, paint);
		TOOL.drawText(canvas, ""+Data.GetTenGoldTime, leftX+602, 189, Color.BLACK, 14, Align.LEFT,255, paint);
		// The package buttons appear once the left panel has arrived.
		if (leftX>=0) {
			TOOL.paintSF(imBtnPackageBig, canvas, btnPositionData[15][0], btnPositionData[15][1], btnPositionData[15][2]/2, btnPositionData[15][3]/2, 0.9f, paint);
			TOOL.paintSF(imBtnPackagePay, canvas, btnPositionData[16][0], btnPositionData[16][1], btnPositionData[16][2]/2, btnPositionData[16][3]/2, 0.9f, paint);
		}
		TOOL.drawBitmap(canvas, imMcItemBack, rightX+658, 101, paint);
		TOOL.drawBitmap(canvas, imMcTitleBack, rightX+783, 74, paint);
		TOOL.drawBitmap(canvas, imTextChooseLv, rightX+860, 118, paint);
		// i is the slot on the page; btnPositionData[3+i] gives its rectangle, shifted by rightX
		// while the panel slides.
		for (int i = 0; i < 12; i++) {
			TOOL.drawBitmap(canvas, imMcBtnBack, btnPositionData[3+i][0]+rightX, btnPositionData[3+i][1], btnPositionData[3+i][2], btnPositionData[3+i][3], paint);
			// A slot is locked when its level 12*curPage+i+1 exceeds MaxLv. Example: MaxLv 14 on
			// page 1 leaves only slots 0 and 1 open.
			if (12*curPage+i>=Data.MaxLv) {
				TOOL.drawBitmap(canvas, imMcLock, btnPositionData[3+i][0]+rightX, btnPositionData[3+i][1], imMcLock.getWidth(), imMcLock.getHeight(), paint);
			}else{
				int lv=i+1+curPage*12;
				TOOL.paintNums(canvas, imMcNum, lv, btnPositionData[3+i][0]+rightX, btnPositionData[3+i][1]-10, (byte) 1,paint);//关卡编号
				// Star counts must stay within 0 to 3, because curStarPositionData holds three
				// positions.
				int stars=Data.getGameLevelStars()[lv-1];//关卡星星数量
				if (stars>0) {
					// Three blue outlines go down first, then the earned count is repainted in
					// yellow over them.
					int[][] curStarPositionData=new int[][]{{-54,23},{-22,13},{10,23}};
					TOOL.paintSF(imMcStarBlue, canvas, btnPositionData[3+i][0]+curStarPositionData[0][0]+rightX, btnPositionData[3+i][1]+curStarPositionData[0][1], 0, 0, 0.4f, paint);
					TOOL.paintSF(imMcStarBlue, canvas, btnPositionData[3+i][0]+curStarPositionData[1][0]+rightX, btnPositionData[3+i][1]+curStarPositionData[1][1], 0, 0, 0.4f, paint);
					TOOL.paintSF(imMcStarBlue, canvas, btnPositionData[3+i][0]+curStarPositionData[2][0]+rightX, btnPositionData[3+i][1]+curStarPositionData[2][1], 0, 0, 0.4f, paint);
					for (int j = 0; j < stars; j++) {//关卡黄色星星
						TOOL.paintSF(imMcStarYellow, canvas, btnPositionData[3+i][0]+curStarPositionData[j][0]+rightX, btnPositionData[3+i][1]+curStarPositionData[j][1], 0, 0, 0.4f, paint);
					}
				}
			}
		}
		TOOL.drawText(canvas, "(温馨提示:消灭最终BOSS即可过关)", rightX+961, 646, 0xff680200, 20, Align.CENTER,255, paint);
		// Page label, 1/2 or 2/2.
		TOOL.drawText(canvas, (curPage+1)+"/2", rightX+961, 680, 0xff680200, 20, Align.CENTER,255, paint);
		// The two arrows move in opposite directions with mc.offsetX; the left one is the same
		// image turned 180 degrees.
		TOOL.drawBitmapAngle(canvas, imMcJt, rightX+899+mc.offsetX, 694, 180, 0, 0, paint);
		TOOL.drawBitmap(canvas, imMcJt, rightX+1023-mc.offsetX, 659, paint);
		
		// The pointer shows only when no popup is open and the level panel has settled.
		if (Data.instance.twosTips.show==false&&Data.instance.twosWindow.show==false&&Data.instance.twosPackage.show==false&&rightX<=0) {
			TOOL.paintImage(canvas, imMcHand, btnPositionData[Option][0]+handFm[handFs[handFi]][4],btnPositionData[Option][1]+handFm[handFs[handFi]][5], 
					handFm[handFs[handFi]][0], handFm[handFs[handFi]][1], handFm[handFs[handFi]][2],handFm[handFs[handFi]][3],paint);
		}
		
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		isRenderEnd = true;
	}

	@Override
	public void upData(MC mc) {
		// handFi wraps after the twelve entries of handFs.
		handFi++;
		if (handFi > handFs.length - 1) {
			handFi = 0;
		}
		timeSf++;
		// Switches on every sixth update: timeSf climbs to 6, then resets to 0.
		if (timeSf>5) {
			timeSf=0;
			sfNum=(sfNum==1.1f?0.8f:1.1f);
		}
		if (isZhuan) {//转盘转动
			// The payout runs once, since this branch clears isZhuan; angle snaps back to the
			// target if the last step went past it.
			if (angle>=targetAngle) {//旋转完毕
				angle=targetAngle;
				switch (ranID) {
				case 0:
					Data.setGold(130000);
					WARN.ComeFace("恭喜获得金币130000", 40, 640, 360, 0xff3fe4fc);
					break;
				case 1:
					Data.setStone(150);
					WARN.ComeFace("恭喜获得150钻石", 40, 640, 360, 0xff3fe4fc);
					break;
				case 2:
					Data.ItemData[10]+=20;//无敌战车
					WARN.ComeFace("恭喜获得无敌战车X20", 40, 640, 360, 0xff3fe4fc);
					break;
				case 3:
					Data.GetTenGoldTime++;//iphone6s兑换券
					WARN.ComeFace("恭喜获得iPhone6s兑换券，收集5张兑换券可兑换iPhone6s", 40, 640, 360, 0xff3fe4fc);
					break;
				case 4:
					int ran=MathUtils.ranNumInt(600, 2000);
					Data.setGold(ran);
					WARN.ComeFace("恭喜获得神秘宝箱：金币X"+ran, 40, 640, 360, 0xff3fe4fc);
					break;
				case 5://没中
					WARN.ComeFace("很遗憾，没有抽中，请再接再厉！", 40, 640, 360, 0xff3fe4fc);
					break;
				case 6:
					Data.ItemData[7]+=20;
					WARN.ComeFace("恭喜获得保护盾X20", 40, 640, 360, 0xff3fe4fc);
					break;
				case 7:
					WARN.ComeFace("恭喜你获得大奖iPhone6S！", 40, 640, 360, 0xff3fe4fc);
					break;
				default:
					break;
				}
				// Every finished spin uses one of today's spins, the miss included.
				Data.TodayLuckyTime--;
				isZhuan=false;
			}else{//没转完
				// Trace: 40 degrees per update for five updates (200), then 35 up to 375, 30 up to
				// 525, 25 up to 650, then 20 per update; a target of 1270 needs 31 more updates.
				angle+=spinSpeed;//速度随着时间变化而变化
				spinTick++;
				if (spinTick%5==0) {//每5帧速度减慢5
					spinSpeed-=5;
					if (spinSpeed<20) {
						spinSpeed=20;
					}
				}
			}
		}
		// The overshoot frame is pulled back here, so leftX settles at 0 on its ninth update.
		if (leftX>=0) {
			leftX=0;
		}else{
			leftSpeed+=10;
			leftX+=leftSpeed;
		}
		if (rightX<=0) {
			rightX=0;
		}else{
			rightSpeed+=10;
			rightX-=rightSpeed;
		}
		// offerY moves 2 per update and reverses every 20, starting downward, so it swings between
		// -40 and 0.
		if (isUp) {
			offerY+=2;
		}else{
			offerY-=2;
		}
		offerTime++;
		if (offerTime==20) {
			offerTime=0;
			isUp=!isUp;
		}
		// Sparkle 1: count the wait down, then grow from 0.1 to 1 and shrink back over about five
		// updates each way, then choose a new spot and wait 20 to 40 updates.
		if (hideTime1<=0) {
			if (toSmall1) {
				sfE1-=0.2f;
				if (sfE1<=0.1f) {
					sfE1=0.1f;
					toSmall1=false;
					starX1=MathUtils.ranNumInt(54, 119);
					starY1=MathUtils.ranNumInt(423, 473);
					hideTime1=MathUtils.ranNumInt(20, 40);
				}
			}else{
				sfE1+=0.2f;
				if (sfE1>=1) {
					sfE1=1;
					toSmall1=true;
				}
			}
		}else{
			hideTime1--;
			if (hideTime1<=0) {
				hideTime1=0;
			}
		}
		// The same cycle for sparkle 2, with its own x range.
		if (hideTime2<=0) {
			if (toSmall2) {
				sfE2-=0.2f;
				if (sfE2<=0.1f) {
					sfE2=0.1f;
					toSmall2=false;
					starX2=MathUtils.ranNumInt(283, 348);
					starY2=MathUtils.ranNumInt(423, 473);
					hideTime2=MathUtils.ranNumInt(20, 40);
				}
			}else{
				sfE2+=0.2f;
				if (sfE2>=1) {
					sfE2=1;
					toSmall2=true;
				}
			}
		}else{
			hideTime2--;
			if (hideTime2<=0) {
				hideTime2=0;
			}
		}
		// The package popup waits until the left panel is in place, then opens after showTime more
		// updates.
		if (leftX>=0&&showWindow) {//弹出超大礼包窗口
			showTime--;
			if (showTime==0) {
				Data.instance.twosPackage.Show(0, 0, 14);
				showWindow=false;
				
			}
		}
			
		if (isFreeStart && isRenderEnd)
			FreeImage();
	}

	@Override
	public void ComeFace(MC mc, int _intype) {
		// Intype and eFace are stored before GotoFace swaps the active screen to this one.
		Intype = _intype;
		// 记录从哪个界面进来
		eFace = FaceManager.CanvasIndex;
		// InitDatas acts only on time 1 and InitImage only on time 2.
		mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 }, FaceManager.Face_ChooseLv);

	}

	@Override
	public void keyPressed(int pkey, MC mc) {
		// Up, Down, Left and Right move the focus by the button
		// coordinates. Enter confirms and Back goes back.
		switch (pkey) {
		case KEY.MY_KEY_UP:
			// Focus map by position: Up from the top row of levels reaches return (2), Down from
			// the bottom row reaches the page arrows, and the wheel (17) sits between the package
			// buttons and the top bar.
			switch (Option) {
			case 0:
				Option = 15;
				break;
			case 1:
				Option = 16;
				break;
			case 2:
				Option = 3;
				break;
			case 3:
				Option = 2;
				break;
			case 4:
				Option = 2;
				break;
			case 5:
				Option = 2;
				break;
			case 6:
				Option = 2;
				break;
			case 7:
				Option = 3;
				break;
			case 8:
				Option = 4;
				break;
			case 9:
				Option = 5;
				break;
			case 10:
				Option = 6;
				break;
			case 11:
				Option = 7;
				break;
			case 12:
				Option = 8;
				break;
			case 13:
				Option = 9;
				break;
			case 14:
				Option = 10;
				break;
			case 15:
				Option = 17;
				break;
			case 16:
				Option = 17;
				break;
			case 17:
				Option = 0;
				break;
			case 18:
				Option = 11;
				break;
			case 19:
				Option = 11;
				break;
			}
			break;
		case KEY.MY_KEY_DOWN:
			switch (Option) {
			case 0:
				Option = 17;
				break;
			case 1:
				Option = 17;
				break;
			case 2:
				Option = 3;
				break;
			case 3:
				Option = 7;
				break;
			case 4:
				Option = 8;
				break;
			case 5:
				Option = 9;
				break;
			case 6:
				Option = 10;
				break;
			case 7:
				Option = 11;
				break;
			case 8:
				Option = 12;
				break;
			case 9:
				Option = 13;
				break;
			case 10:
				Option = 14;
				break;
			case 11:
				Option = 18;
				break;
			case 12:
				Option = 18;
				break;
			case 13:
				Option = 19;
				break;
			case 14:
				Option = 19;
				break;
			case 15:
				Option = 0;
				break;
			case 16:
				Option = 1;
				break;
			case 17:
				Option = 15;
				break;
			case 18:
				Option = 2;
				break;
			case 19:
				Option = 2;
				break;
			}
			break;
		case KEY.MY_KEY_LEFT:
			// Left from the first column (3, 7, 11) jumps to the wheel.
			switch (Option) {
			case 0:
				Option = 2;
				break;
			case 1:
				Option = 0;
				break;
			case 2:
				Option = 1;
				break;
			case 3:
				Option = 17;
				break;
			case 4:
				Option = 3;
				break;
			case 5:
				Option = 4;
				break;
			case 6:
				Option = 5;
				break;
			case 7:
				Option = 17;
				break;
			case 8:
				Option = 7;
				break;
			case 9:
				Option = 8;
				break;
			case 10:
				Option = 9;
				break;
			case 11:
				Option = 17;
				break;
			case 12:
				Option = 11;
				break;
			case 13:
				Option = 12;
				break;
			case 14:
				Option = 13;
				break;
			case 15:
				Option = 16;
				break;
			case 16:
				Option = 15;
				break;
			case 17:
				Option = 3;
				break;
			case 18:
				Option = 19;
				break;
			case 19:
				Option = 18;
				break;
			}
			break;
		case KEY.MY_KEY_RIGHT:
			// Right runs through the slots in reading order, with 14 leading on to package button
			// 15; buttons 0 to 2 form a ring.
			switch (Option) {
			case 0:
				Option = 1;
				break;
			case 1:
				Option = 2;
				break;
			case 2:
				Option = 0;
				break;
			case 3:
				Option = 4;
				break;
			case 4:
				Option = 5;
				break;
			case 5:
				Option = 6;
				break;
			case 6:
				Option = 7;
				break;
			case 7:
				Option = 8;
				break;
			case 8:
				Option = 9;
				break;
			case 9:
				Option = 10;
				break;
			case 10:
				Option = 11;
				break;
			case 11:
				Option = 12;
				break;
			case 12:
				Option = 13;
				break;
			case 13:
				Option = 14;
				break;
			case 14:
				Option = 15;
				break;
			case 15:
				Option = 16;
				break;
			case 16:
				Option = 15;
				break;
			case 17:
				Option = 3;
				break;
			case 18:
				Option = 19;
				break;
			case 19:
				Option = 18;
				break;
			}
			break;
		case KEY.MY_KEY_ENTER:
			// Enter plays the click, then acts like a tap on the focused button.
			SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK, 0, 0, 1);
			enterFun(Option);
			break;
		case KEY.MY_KEY_BACK:
			exitFun();
			break;
		}
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		// Stored even when no button is hit, so a swipe can start anywhere.
		downX = (int) tx;
		// -1 means the press hit no button, so the release cannot confirm one.
		downOption = -1;
		if (btnPositionData == null || btn_sf == null) return;
		// The first matching rectangle wins, so list order settles any overlap.
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0],
					btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				// Marks the pressed button at 0.9 scale in btn_sf.
				btn_sf[Option] = 0.9f;
				SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK, 0, 0, 1);
				downOption = Option;
				return;
			}
		}

	}

	@Override
	public void onTouchUp(float tx, float ty) {
		if (btnPositionData == null || btn_sf == null) return;
		initSfArrData();
		for (int i = 0; i < btnPositionData.length; i++) {
			if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0],
					btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				// Only a release over the same button that was pressed confirms it; releasing over
				// another button just moves the focus.
				if (downOption == Option) {
					enterFun(Option);
				}
				return;
			}
		}
		

	}

	@Override
	public void onTouchMove(float tx, float ty) {
		// A swipe counts inside the level panel area (x 640 to 1280, y 180 to 620) once it is 100
		// px from the touch-down point. Example: downX 1000 and tx 880 turn to the next page.
		if (tx>640&&tx<1280&&ty>180&&ty<620&&MathUtils.abs(downX, (int)tx)>=100) {
			if (downX>tx) {//往左滑动翻到下一页,最多到1
				curPage++;
				// downX does not move, so further move events keep stepping, and the clamps hold
				// the page at 0 or 1.
				if (curPage>1) {
					curPage=1;
				}
			}else{
				curPage--;
				if (curPage<0) {
					curPage=0;
				}
			}
		}
		
	}

	@Override
	public void enterFun(int _option) {
		// Every button is refused while the wheel turns, return included.
		if (isZhuan) {//抽奖中不可执行此操作
			WARN.ComeFace("抽奖中，请稍候", 40, 640, 360, 0xffff0000);
			return;
		}
		Option = _option;
		switch (Option) {
		case 0://钻石
		case 1://金币
			// Index 0 or 1 is passed on to the pay screen.
			Data.instance.Face.Pays.ComeFace(Data.instance, Option);
			break;
		case 2:
			exitFun();
			break;
		case 15:
		case 16:
			// The big package opens with 14, the pay-stones package with 15.
			Data.instance.twosPackage.Show(0, 0, (Option==15?14:15));
			break;
		case 17://抽奖开始
			
			if (Data.TodayLuckyTime>0) {
				if (isZhuan) {
					WARN.ComeFace("抽奖中，请稍等~", 40, 640, 360, 0xffff0000);
				}else{
					// With more than one spin left the turn starts at once; the last one goes
					// through twosWindow with the PAYID_ZHUAN price.
					if (Data.TodayLuckyTime>1) {
						startZhuan();
					}else{//剩下最后一次
						Data.instance.twosWindow.ComeFace(GameData.payNameChinese[GameData.PAYID_ZHUAN], TOOL.getTipText(GameData.getPriceToken(GameData.PAYID_ZHUAN),0),113,GameData.getPriceToken(GameData.PAYID_ZHUAN),2);
					}
				}
			}else{
				WARN.ComeFace("今日抽奖次数已经用完，明日登陆“免费抽奖”~", 40, 640, 360, 0xffff0000);
			}
			break;
		case 18:
		case 19:
			// Either arrow switches between the two pages.
			curPage=(curPage==1?0:1);
			break;
		default://lv
			// Slot to level: Option 5 on page 1 gives 5-2+12, which is level 15.
			int curChooseLv=Option-2+12*curPage;
			// Levels up to and including MaxLv can be entered, matching the lock test in render.
			if (curChooseLv>Data.MaxLv) {
				WARN.ComeFace("请先解锁之前的关卡", 30, 0, 0, 0xff3fe4fc);
			}else{
				// curLv is set before the dialog opens.
				GameData.curLv= curChooseLv;
				Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
			}
			break;
		
		}

	}
	/**
	 * Draws a new outcome and stop angle, then starts the turn that upData advances.
	 */
	public void startZhuan(){
		resetZhuanData();
		isZhuan=true;
		
	}
	 
	@Override
	public void exitFun() {
		Data.instance.Face.Menu.ComeFace(Data.instance, 0);// 返回
	}

}
