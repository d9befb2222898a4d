/*
 * The pet shop screen shows six pets side by side, and each can be bought with stones or gold,
 * sent to fight, or sent to rest. InitDatas(1) builds the button layout, the animation tables and
 * the pet descriptions. InitImage(2) loads the bitmaps, and FreeImage releases them. Each frame,
 * render draws from the shared Data state: PetData[i] is 0 while pet i is unowned, and
 * CurFightPetID names the fighting pet or is -1 for none. upData advances the animation counters,
 * keyPressed moves Option over the nine entries of btnPositionData, and enterFun acts on the
 * selected entry.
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
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingdb.MC;

public class FacePetShop extends FaceBase {

	
	/**
	 * Set in InitDatas only when the guide step is at least 23 and pet 5 is unowned; upData clears
	 * it once the package window has been shown.
	 */
	private boolean showWindow;//是否待显示礼包窗口
	
	private Bitmap imBtnReturn;
	private Bitmap imMcIconBack;
	private Bitmap imMcBack;
	
	private Bitmap imMcBackRect;///背景
	private Bitmap imMcTitleBack;
	private Bitmap imTextTitleName;
	
	private Bitmap[] imMcPet;///幻兽行走
	private Bitmap imMcInfoBack;//幻兽信息背景
	private Bitmap imBtnBack;
	private Bitmap imMcIconFight;
	private Bitmap imTextFree;
	private Bitmap imTextMax;
	private Bitmap imTextFight;
	private Bitmap imMcNumPrice;
	private Bitmap imMcIconRmb;

	private Bitmap imMcUpBack ;
	private Bitmap imMcIconStone ;
	private Bitmap imMcIconGold;
	private Bitmap imMcNumMoney ;
	private Bitmap imBtnAddToken ;
	
	/**
	 * imMcFi (0 to 7) picks an entry of an imMcFsData row, and that entry picks a frame row in
	 * imMcFrameData for the same pet.
	 */
	private String[] petName;
	private String[] petInfo;
	private int[][][] imMcFrameData;
	private int[][] imMcFsData;
	private int imMcFi;
	
	
	private Bitmap imMcHand;	//手
	private int[][] handFm;
	private int[] handFs;
	private int handFi;
	
	/**
	 * Tick countdown before the package window opens; it is only consulted while showWindow is
	 * true.
	 */
	private int showTime;
	@Override
	public void InitDatas(byte time) {
		switch(time){
			case 1:
				// The cursor, and so the hand pointer, starts on the return button.
				Option=2;
				// Entries 0 and 1 are the two add-token buttons, 2 is return, and 3 to 8 are the
				// pet buttons, spaced 144 apart to match the render columns; enterFun maps them to
				// pets with Option-3. The hand reads [0] and [1] as the x and y of a button.
				btnPositionData=new int[][]{
						{237,30,58,58},{503,30,58,58},{1230,40,78,78},
						
						{279,576,128,52},
						{423,576,128,52},
						{567,576,128,52},
						{711,576,128,52},
						{855,576,128,52},	
						{1000,576,128,52},
				};
				initSfArrData();
				petName=new String[]{	
						"乐乐","飞天喵","萌小飞","乐精灵","机甲宝宝","雷电兽"
				};
				// Built once on entry, so the sprint text keeps the distances read at that moment.
				petInfo=new String[]{
						"开局冲刺"+getSprintDistance(0)+"米", 
						"开局冲刺"+getSprintDistance(1)+"米", 
						"开局冲刺"+getSprintDistance(2)+"米",
						"开局冲刺"+getSprintDistance(3)+"米",
						"开局冲刺"+getSprintDistance(4)+"米", 
						"开局冲刺"+getSprintDistance(5)+"米", 
				};
				//每帧：源x, 源y, 宽, 高, 绘制偏移x, 绘制偏移y
				imMcFrameData=new int[][][]{
						{
							{0,0,65,54,-33,-54},
							{65,0,60,54,-32,-54},
						},
						{
							{0,6,71,61,-36,-71},
							{72,7,79,60,-37,-77},
							{151,4,78,63,-39,-73},
							{229,0,74,67,-40,-70},
						},
						{
							{2,1,109,107,-63,-137},
							{115,22,98,88,-52,-117},
							{216,21,86,120,-40,-113},
							{306,22,76,114,-30,-117},
						},
						{
							{0,0,70,76,-35,-76},
							{70,0,70,76,-35,-76},
						},		
						{
							{1,1,60,106,-30,-104},
							{64,2,60,95,-30,-104},
							{128,2,60,105,-30,-104},
							{191,2,60,105,-30,-104},
						},
						{
							{2,1,107,99,-61,-99},
							{112,2,109,96,-55,-94},
							{223,5,112,95,-66,-95},
							{338,4,102,99,-53,-98},
						},
				};
				// Each row holds 8 steps, one per imMcFi value, and each frame repeats twice so it
				// lasts two ticks. Rows 0 and 3 alternate frames 0 and 1 only, and row 5 plays its
				// frames in reverse order.
				imMcFsData=new int[][]{
						{0,0,1,1,0,0,1,1},
						{0,0,1,1,2,2,3,3},
						{0,0,1,1,2,2,3,3},
						{0,0,1,1,0,0,1,1},
						{0,0,1,1,2,2,3,3},
						{0,0,3,3,2,2,1,1},
				};
				imMcFi=0;
				
				showWindow=false;
				// Example: at guide step 25 with pet 5 unowned, the package window is queued to
				// open after 2 ticks.
				if(Data.newGuideStep>=23){
					if(Data.PetData[5]==0){
						showWindow=true;
						showTime=2;
					}
				}
				
				
				
				
				// Columns are source x, source y, width, height, then x and y offsets added to the
				// selected button's position; every offset is zero.
				handFm=new int[][]{
						{0, 4,110,82,0,0},
						{114, 2,110,72,0,0},
						{224, 0,112,72,0,0},
						
						{336, 4,110,82,0,0},
						{450, 2,110,70,0,0},
						{560, 0,112,72,0,0},
				};
				// Twelve steps: each of the six hand frames is held for two ticks.
				handFs=new int[]{0,0,1,1,2,2,3,3,4,4,5,5};
				///手指
				handFi=0;
				break;
		}
	}
	private int getSprintDistance(int i) {
		// The result is d*800/5, which is exactly d*160 for a run distance d; for example, d=3
		// gives 480 metres.
		return (GameData.getPetRunDistance(i)*20*40)/5;
	}
	@Override
	public void InitImage(byte time) {
		switch(time){
			case 2:
				imMcUpBack=TOOL.readBitmapFromAssetFile("faceWait/imMcUpBack.png");
				imMcIconGold=TOOL.readBitmapFromAssetFile("faceWait/imMcIconGold.png");
				imMcIconStone=TOOL.readBitmapFromAssetFile("faceWait/imMcIconStone.png");
				imMcNumMoney =TOOL.readBitmapFromAssetFile("faceWait/imMcNumMoney.png");
				imBtnAddToken=TOOL.readBitmapFromAssetFile("faceWait/imBtnAddToken.png");
				// Sheet i belongs to pet i, in the same order as petName and imMcFrameData.
				imMcPet=new Bitmap[6];
				for(int i=0;i<imMcPet.length;i++){
					imMcPet[i]=TOOL.readBitmapFromAssetFile("pet/imMcPet"+i+".png");
				}
				imMcBackRect=TOOL.readBitmapFromAssetFile("faceShop/imMcBackRect.png");
				imMcTitleBack=TOOL.readBitmapFromAssetFile("faceWait/imMcTitleBack.png");
				imTextTitleName=TOOL.readBitmapFromAssetFile("facePetshop/imTextTitleName.png");
				imMcInfoBack=TOOL.readBitmapFromAssetFile("facePetshop/imMcInfoBack.png");
				imMcIconFight=TOOL.readBitmapFromAssetFile("facePetshop/imMcIconFight.png");
				imTextFight=TOOL.readBitmapFromAssetFile("facePetshop/imTextFight.png");
				imTextFree=TOOL.readBitmapFromAssetFile("facePetshop/imTextFree.png");
				imBtnBack=TOOL.readBitmapFromAssetFile("faceShop/imBtnUpLv.png");
				imMcNumPrice =TOOL.readBitmapFromAssetFile("faceShop/imMcNum.png");
				imMcBack=TOOL.readBitmapFromAssetFile("faceMenu/imMcBack.jpg");
				imMcIconRmb=TOOL.readBitmapFromAssetFile("faceWait/imMcIconRmb.png");
				imBtnReturn=TOOL.readBitmapFromAssetFile("faceMenu/imBtnCicleBack.png");
				imMcIconBack=TOOL.readBitmapFromAssetFile("faceShop/imMcIconBack.png");
				imTextMax=TOOL.readBitmapFromAssetFile("faceWait/imTextMax.png");
				
				
				imMcHand=TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");
				break;
		}
	}
	
	
	@Override
	public void FreeImage() {
		TOOL.releaseImg(imMcBackRect);
		TOOL.releaseImg(imMcTitleBack);
		TOOL.releaseImg(imTextTitleName);
		TOOL.releaseImg(imMcInfoBack);
		TOOL.releaseImg(imMcIconFight);
		TOOL.releaseImg(imTextFight);
		TOOL.releaseImg(imTextFree);
		TOOL.releaseImg(imBtnBack);
		TOOL.releaseImgArr(imMcPet);
		TOOL.releaseImg(imMcUpBack);
		TOOL.releaseImg(imMcIconStone);
		TOOL.releaseImg(imMcIconGold);
		TOOL.releaseImg(imMcNumMoney);
		TOOL.releaseImg(imBtnAddToken);
		TOOL.releaseImg(imMcNumPrice);
		TOOL.releaseImg(imMcBack);
		TOOL.releaseImg(imMcHand);
		TOOL.releaseImg(imMcIconRmb);
		TOOL.releaseImg(imTextMax);
		TOOL.releaseImg(imBtnReturn);
		TOOL.releaseImg(imMcIconBack);
	}
	@Override
	public void InitClass(byte time) {
		
	}
	@Override
	public void FreeClass() {
		
	}
	@Override
	public void FreeDatas() {
		
	}
	@Override
	public void render(Canvas g, Paint paint,MC Mc) {
		TOOL.drawBitmap(g, imMcBack, 0,0, paint);
		// A translucent black layer over the whole 1280x720 canvas dims the menu background.
		TOOL.paintRect(g, 0, 0, 1280, 720, 0xff000000, 100, paint);
		paintSfButton(g, imBtnReturn, 2, paint);
		TOOL.drawBitmap(g, imMcIconBack, 1204, 6, paint);
		
		TOOL.drawBitmap(g, imMcUpBack, 28, 0, paint);
		TOOL.drawBitmap(g, imMcUpBack, 291, 0, paint);
		TOOL.drawBitmap(g, imMcIconStone, 17, 4, paint);
		TOOL.drawBitmap(g, imMcIconGold, 274, 0, paint);
		
		
		// Balances above TOKEN_SHOW_MAX are drawn as the max text image instead of digits.
		if(Data.getStone()<=Global.TOKEN_SHOW_MAX)
			TOOL.paintNums(g,imMcNumMoney,Data.getStone(), 213, 30,(byte)2,paint);
		else
			TOOL.drawBitmap(g, imTextMax, 104, 22, paint);
		if(Data.getGold()<=Global.TOKEN_SHOW_MAX)
			TOOL.paintNums(g,imMcNumMoney,Data.getGold(), 478, 30,(byte)2,paint);
		else
			TOOL.drawBitmap(g, imTextMax, 372, 22, paint);
		paintSfButton(g, imBtnAddToken, 0, paint);
		paintSfButton(g, imBtnAddToken, 1, paint);
		TOOL.drawBitmap(g, imMcBackRect, 186, 106, paint);
		TOOL.drawBitmap(g, imMcTitleBack, 461, 68, paint);
		TOOL.drawBitmap(g, imTextTitleName, 538, 108, paint);
		// Column i has its left edge at 215+144*i and its centre at 279+144*i; for example, pet 2
		// is centred at 567.
		for (int i = 0; i < 6; i++) {
			TOOL.drawBitmap(g, imMcInfoBack, 215+144*i, 200, paint);
			TOOL.drawText(g,petName[i], 279+144*i, 255, -1, 20, Paint.Align.CENTER, 255, paint);
			if(Data.CurFightPetID==i){
				// Only the fighting pet animates through imMcFi; every other pet stays on the
				// first step of its sequence. Trace for pet 0 at step 0: frame {0,0,65,54,-33,-54}
				// is drawn at x=279-33=246, with y=-54+341 plus half the sheet height.
				TOOL.paintImage(g, imMcPet[i],imMcFrameData[i][imMcFsData[i][imMcFi]][4]+(279+144*i),
						imMcFrameData[i][imMcFsData[i][imMcFi]][5]+341+imMcPet[i].getHeight()/2, 
						imMcFrameData[i][imMcFsData[i][imMcFi]][0],imMcFrameData[i][imMcFsData[i][imMcFi]][1],
						imMcFrameData[i][imMcFsData[i][imMcFi]][2],imMcFrameData[i][imMcFsData[i][imMcFi]][3], paint);
				
			}else{
				TOOL.paintImage(g, imMcPet[i],imMcFrameData[i][imMcFsData[i][0]][4]+(279+144*i),
						imMcFrameData[i][imMcFsData[i][0]][5]+341+imMcPet[i].getHeight()/2,
						imMcFrameData[i][imMcFsData[i][0]][0],imMcFrameData[i][imMcFsData[i][0]][1],
						imMcFrameData[i][imMcFsData[i][0]][2],imMcFrameData[i][imMcFsData[i][0]][3], paint);
			}
			TOOL.drawText(g,"攻击力："+GameData.getPetAct(i), 227+144*i, 411, 15, Paint.Align.LEFT, -1, 255, paint);
			TOOL.drawText(g,"金币加："+GameData.getPetGoldAdd(i)+"%", 227+144*i, 440, 15, Paint.Align.LEFT, -1, 255, paint);
			TOOL.paintTextLines(g, petInfo[i], -1, 227+144*i, 480, 70, 15, 0, paint);
			TOOL.paintSF(imBtnBack,g,279+144*i-64,550,0,0,0.65f,paint);
			// GetPetPrice returns {type, amount}. Type 0 shows the stone icon, 1 the gold icon,
			// and any other value the RMB icon.
			if(Data.PetData[i]==0){
				int itemPriceType=GameData.GetPetPrice(i)[0];
				int itemPrice=GameData.GetPetPrice(i)[1];
				if(itemPriceType==0){
					TOOL.paintSF(imMcIconStone, g, 215+144*i, 563, 0,0, 0.5f, paint);
				}else if(itemPriceType==1){
					TOOL.paintSF(imMcIconGold, g, 215+144*i, 563, 0,0, 0.5f, paint);
				}else{
					TOOL.paintSF(imMcIconRmb, g, 217+144*i, 563, 0,0, 0.5f, paint);
				}
				TOOL.paintNums(g, imMcNumPrice, itemPrice, 343+144*i, 576, (byte)2, paint);
			}else{
				// An owned pet shows imTextFree plus the fight badge when it is the current
				// fighter, and imTextFight otherwise.
				if(Data.CurFightPetID==i){
					TOOL.drawBitmap(g, imTextFree, 250+144*i, 562, paint);
					TOOL.drawBitmap(g, imMcIconFight, 229+144*i, 196, paint);
				}else{
					TOOL.drawBitmap(g, imTextFight, 250+144*i, 562, paint);
				}
			}
		}
		///手指
		if(!Data.instance.twosTips.show&&!Data.instance.twosPackage.show&&!Data.instance.twosWindow.show){
			// The pointer is drawn only while none of the tips, package or confirm windows is
			// showing, and it sits at the selected button's x and y.
			TOOL.paintImage(g, imMcHand,btnPositionData[Option][0]+handFm[handFs[handFi]][4],
					btnPositionData[Option][1]+handFm[handFs[handFi]][5], 
					handFm[handFs[handFi]][0],handFm[handFs[handFi]][1],
					handFm[handFs[handFi]][2],handFm[handFs[handFi]][3], paint);
			}
		
	}
	@Override
	public void upData(MC Mc) {
		// handFi wraps over the 12 entries of handFs, and imMcFi over the 8 steps of each
		// imMcFsData row.
		handFi++;
		if(handFi>handFs.length-1){
			handFi=0;
		}
		imMcFi++;
		if(imMcFi>7){
			imMcFi=0;
		}
		// showTime goes 2, 1, 0, and the window opens on the tick it reaches 0 only if
		// loginGameTime is above 1. Otherwise showTime keeps falling below 0, never equals 0
		// again, and the window does not open during this visit.
		if(showWindow){
			showTime--;
			if(showTime==0){
				if(Data.loginGameTime>1){
					Data.instance.twosPackage. Show(0, 0,14);
					showWindow=false;
				}
				
			}
			
		}
	}
	@Override
	public void ComeFace(MC Mc, int _intype) {
		Intype=_intype;
		eFace=FaceManager.CanvasIndex;
		// eFace keeps the index of the canvas that was active before this screen opened.
		Mc.Face.GotoFace(new byte[]{1,1,1,2},FaceManager.Face_PetShop);
	}
	@Override
	public void keyPressed(int pkey, MC Mc) {
		switch(pkey){
		// Right and Left cycle within the current row, wrapping around: 0-1-2 on
		// the top row, 3 to 8 on the pet row.
		case KEY.MY_KEY_RIGHT:
			switch(Option){
			case 0: Option=1;break;
			case 1: Option=2;break;
			case 2: Option=0;break;
			case 3: Option=4;break;

			case 4: Option=5;break;
			case 5: Option=6;break;
			case 6: Option=7;break;
			case 7: Option=8;break;
			case 8: Option=3;break;
			}
			
			break;
		// Down and Up switch rows. Every top-row button goes to pet button 3, pets 3 to 5 go to
		// button 0, and pets 6 to 8 go to return (2).
		case KEY.MY_KEY_DOWN:
			switch(Option){
			case 0: Option=3;break;
			case 1: Option=3;break;
			case 2: Option=3;break;
			case 3: Option=0;break;
			case 4: Option=0;break;
			
			case 5: Option=0;break;
			case 6: Option=2;break;
			case 7: Option=2;break;
			case 8: Option=2;break;
			}
			
			break;
			case KEY.MY_KEY_LEFT:		
			switch(Option){
			case 0: Option=2;break;
			case 1: Option=0;break;
			case 2: Option=1;break;
			case 3: Option=8;break;
			case 4: Option=3;break;
			case 5: Option=4;break;
			case 6: Option=5;break;
			case 7: Option=6;break;
			case 8: Option=7;break;
			}
			
			break;
			case KEY.MY_KEY_UP:
				switch(Option){
				case 0: Option=3;break;
				case 1: Option=3;break;
				case 2: Option=3;break;
				case 3: Option=0;break;
				case 4: Option=0;break;
				case 5: Option=0;break;
				case 6: Option=2;break;
				case 7: Option=2;break;
				case 8: Option=2;break;
				}
			
				break;
			case KEY.MY_KEY_ENTER:
				// The key path plays the click sound, then shares enterFun with direct selection.
				SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK,0,0,1);
				enterFun(Option);
			break;
			case KEY.MY_KEY_BACK:
				exitFun();
			break;
		}
	}
	@Override
	public void enterFun(int _option) {
		// Storing the option keeps the cursor on whichever button was chosen.
		Option=_option;
		switch (Option) {
			case 0:
			// Both add-token buttons open the payment screen and pass the button index as its
			// type.
			case 1:Data.instance.Face.Pays.ComeFace(Data.instance, Option);break;
			case 2:exitFun();break;
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
				// Options 3 to 8 map to pets 0 to 5.
				int curID=Option-3;
				if(Data.PetData[curID]==0){
					// Pet 5 is never bought with stones or gold here. It always goes through the
					// confirm window, priced as PAYID_LDS.
					if(curID==5){
						int price=GameData.getPriceToken(GameData.PAYID_LDS);
						Data.instance.twosWindow.ComeFace(petName[curID], "是否马上获得雷电兽？/", 106,price, 2);
						
						return;
					}
					if(GameData.GetPetPrice(curID)[0]==0){
						
					}
					int itemPrice=GameData.GetPetPrice(curID)[1];
					int itemPriceType=GameData.GetPetPrice(curID)[0];
					// A balance equal to the price is enough. The negated price is passed to
					// setStone, and the pet becomes owned and fights at once. Example: 300 stones
					// at a price of 300 succeeds; 299 shows the warning.
					if(itemPriceType==0){//钻石购买
						if(Data.getStone()>=itemPrice){
							Data.setStone(-itemPrice);
							Data.PetData[curID]=1;
							Data.CurFightPetID=curID;
							Data.instance.Effect.ComeFace(0, 640, 360);
							Data.instance.Effect.ComeFace(0, 640, 360);
						}else{
							WARN.ComeFace("钻石不足，请先获得足够的钻石",
									40,0, 0, 0xffff0000);
						}
					}else{
						// Any price type other than 0 takes this gold path.
						if(Data.getGold()>=itemPrice){
							Data.setGold(-itemPrice);
							Data.PetData[curID]=1;
							Data.CurFightPetID=curID;
							Data.instance.Effect.ComeFace(0, 640, 360);
						}else{
							WARN.ComeFace("金币不足，请先获得足够的金币",
									40,0, 0, 0xffff0000);
						}
					}
				}else{
					
					// Selecting another owned pet replaces the current fighter; selecting the
					// current fighter sets -1, so no pet fights.
					if(Data.CurFightPetID!=curID){
						Data.CurFightPetID=curID;
						WARN.ComeFace(petName[curID]+"出战成功",
								30,0, 0, 0xff3fe4fc);
					}else{
						Data.CurFightPetID=-1;
						WARN.ComeFace(petName[curID]+"开始休息",
								30,0, 0, 0xff3fe4fc);
					}
				}
				
				break;

			default:
				break;
			}
		
		
	}
	@Override
	public void exitFun() {
		// Back opens a dialog with type 0 rather than leaving the screen directly.
		Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
	}

}
