/*
 * Runs the character upgrade shop screen: it shows stone and gold balances, slides a character
 * panel in from the left and a stat-comparison panel in from the right, and lets the player buy
 * levels. ComeFace switches to this face through GotoFace. InitDatas (time 1) then sets button
 * rectangles, animation tables and slide positions, and InitImage (time 2) loads the bitmaps that
 * render draws and FreeImage releases. Each upData tick advances the pointer-hand animation and
 * the slide offsets leftX and rightX, which render reads. Key presses and touch releases both end
 * in enterFun, with Option as the index of the btnPositionData row whose action runs.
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

public class FaceShop extends FaceBase{

	private Bitmap imBtnUpLv;
	private Bitmap imMcItemBack;
	private Bitmap imMcBarUp;
	private Bitmap imMcBarDown;
	private Bitmap imMcJt;
	private Bitmap imMcNumLv;
	private Bitmap imMcTitleName;
	private Bitmap imTextLv;
	private Bitmap imMcTitleBack;
	private Bitmap imMcPlayer;
	private Bitmap imMcHand;
	private Bitmap imMcBack;
	private Bitmap imMcBotton;
	private Bitmap imBtnReturn;
	private Bitmap imMcUpBack;
	private Bitmap imMcIconStone;
	private Bitmap imMcIconGold;
	private Bitmap imMcNumMoney;
	private Bitmap imBtnAddToken;
	private Bitmap imTextUpLv;
	private Bitmap imTextMaxLv;
	private Bitmap imMcNum;
	private Bitmap[] imMcIcon;
	private Bitmap imTextMaxLvS;
	private Bitmap imMcIconBack;
	private Bitmap imMcLine;
	private Bitmap imMcInfoBack;
	private Bitmap imTextInfo;	
	private Bitmap imTextMax;	
	
	/**
	 * Index into frameSequence; it only advances once the left panel has finished sliding in.
	 */
	private int frameIndex; /*当前帧在序列中的位置*/
	private int[][] frameRects; /*人物帧: x y w h dx dy*/
	private int[] frameSequence; /*人物帧序列*/

	/**
	 * Horizontal offset of the character panel; it starts at -640 and reaches 0 when the panel is
	 * in place.
	 */
	private int leftX;
	private int leftSpeed;
	/**
	 * Offset of the stat panel, mirroring leftX from +640 down to 0.
	 */
	private int rightX;
	private int rightSpeed;	
	
	private String[] name;	
	
	/**
	 * When set, upData opens the one-key max-level window once, showTime ticks after the left
	 * panel has arrived.
	 */
	private boolean showWindow;
	private int showTime;
	
	@Override
	public void InitClass(byte time) {
	}

	@Override
	public void InitDatas(byte time) {
		switch(time){
		case 1:
			// Start with the pointer on the return button, row 2 below.
			Option = 2;
			// Rows are x, y, w, h hit boxes, indexed as Option: 0 and 1 are the add-token buttons
			// beside the stone and gold counters, 2 is return, 3 and 4 are the bottom buttons
			// drawn with imBtnUpLv.
			btnPositionData=new int[][]{
					{237,30,58,58},
					{503,30,58,58},
					{1230,40,78,78},
					{198,657,214,88},
					{436,657,214,88},
			};
			initSfArrData();
			
			// The dx, dy columns anchor each frame at its bottom centre, so render draws frame 0
			// at x = 312 + leftX - 156 and y = 544 - 290 = 254.
			frameRects = new int[][]{
					{  0, 0, 261, 290, -156, -290},
					{265, 0, 257, 290, -156, -290},	
			}; 
			// Each of the two frames is held for three ticks, giving a six-tick loop.
			frameSequence = new int[]{
					0,0,0,1,1,1
			};
			frameIndex = 0;
			
			name = new String[]{
					"助跳器(S)：",
					"宠物火力(S)：",
					"保护盾(S)：",
					"吸金器(S)：",
					"飞翔(S)：",
			};
			
			leftX = -640;
			rightX = 640;
			leftSpeed = 50;
			rightSpeed = 50;
			showWindow=false;
			// The automatic offer only appears past guide step 23 and below the level cap of 60
			// that enterFun also checks.
			if(Data.newGuideStep>=23 && Data.PlayerLevel<60){
				showWindow=true;
				showTime=2;
			}
			
			handFm = new int[][]{
					{  0,  4, 110,  82,  0, 0},//0
					{114,  2, 110,  72,  0, 0},			 
					{224,  0, 112,  72,  0, 0},		
					{336,  4, 110,  82,  0, 0},
					{450,  2, 110,  70,  0, 0},			 
					{560,  0, 112,  72,  0, 0},	
			}; 
			// Each of the six hand frames shows for two ticks, a twelve-step loop.
			handFs = new int[]{
					0,0,1,1,2,2,3,3,4,4,5,5
			};
			handFi = 0;
		}
	}
	private int[][] handFm; /*手指帧: x y w h dx dy*/
	private int[] handFs; /*手指帧序列*/
	private int handFi; /*当前手指帧在序列中的位置*/

	@Override
	public void InitImage(byte time) {
		switch(time){
		case 2:
			imMcUpBack = TOOL.readBitmapFromAssetFile("faceWait/imMcUpBack.png");
			imMcIconGold = TOOL.readBitmapFromAssetFile("faceWait/imMcIconGold.png");
			imMcIconStone = TOOL.readBitmapFromAssetFile("faceWait/imMcIconStone.png");
			imMcNumMoney= TOOL.readBitmapFromAssetFile("faceWait/imMcNumMoney.png");
			imBtnAddToken= TOOL.readBitmapFromAssetFile("faceWait/imBtnAddToken.png");
			imBtnReturn = TOOL.readBitmapFromAssetFile("faceMenu/imBtnCicleBack.png");
			imMcPlayer = TOOL.readBitmapFromAssetFile("faceWait/imMcPlayer2.png");
			imMcBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcBack.jpg");
			imBtnUpLv = TOOL.readBitmapFromAssetFile("faceShop/imBtnUpLv.png");
			imMcItemBack = TOOL.readBitmapFromAssetFile("faceWait/imMcItemBack.png");
			imMcBarUp = TOOL.readBitmapFromAssetFile("faceShop/imMcBarUp.png");
			imMcBarDown = TOOL.readBitmapFromAssetFile("faceShop/imMcBarDown.png");
			imMcJt = TOOL.readBitmapFromAssetFile("faceShop/imMcJt.png");
			imMcNumLv = TOOL.readBitmapFromAssetFile("faceShop/imMcNumLv.png");
			imMcTitleName = TOOL.readBitmapFromAssetFile("faceShop/imMcTitleName.png");
			imTextLv = TOOL.readBitmapFromAssetFile("faceShop/imTextLv.png");	
			imMcTitleBack = TOOL.readBitmapFromAssetFile("faceWait/imMcTitleBack.png");	
			imMcBotton= TOOL.readBitmapFromAssetFile("faceWait/imMcBotton.png");
			imTextUpLv= TOOL.readBitmapFromAssetFile("faceShop/imTextUpLv.png");
			imTextMaxLv= TOOL.readBitmapFromAssetFile("faceShop/imTextMaxLv.png");
			imMcNum= TOOL.readBitmapFromAssetFile("faceShop/imMcNum.png");
	
			imMcIcon = new Bitmap[5];
			int length=imMcIcon.length;
			for(int i=0;i<length;i++){
				// Loads imMcIcon5 to imMcIcon9 into slots 0 to 4, one per stat row in name.
				imMcIcon[i] = TOOL.readBitmapFromAssetFile("faceWait/imMcIcon"+(i+5)+".png");
			}		
			
			imTextMaxLvS = TOOL.readBitmapFromAssetFile("faceShop/imTextMaxLvS.png");
			imMcIconBack = TOOL.readBitmapFromAssetFile("faceShop/imMcIconBack.png");
			imMcLine = TOOL.readBitmapFromAssetFile("faceShop/imMcLine.png");
			imMcInfoBack = TOOL.readBitmapFromAssetFile("faceShop/imMcInfoBack.png");
			imTextInfo = TOOL.readBitmapFromAssetFile("faceShop/imTextInfo.png");	
			imTextMax = TOOL.readBitmapFromAssetFile("faceWait/imTextMax.png");	
			imMcHand = TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");	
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
		TOOL.releaseImg(imBtnUpLv);
		TOOL.releaseImg(imMcItemBack);
		TOOL.releaseImg(imMcBarUp);
		TOOL.releaseImg(imMcBarDown);
		TOOL.releaseImg(imMcJt);
		TOOL.releaseImg(imMcNumLv);
		TOOL.releaseImg(imMcTitleName);
		TOOL.releaseImg(imTextLv);
		TOOL.releaseImg(imMcTitleBack);
		TOOL.releaseImg(imMcPlayer);
		TOOL.releaseImg(imMcHand);
		TOOL.releaseImg(imMcBack);
		TOOL.releaseImg(imMcBotton);
		TOOL.releaseImg(imBtnReturn);
		TOOL.releaseImg(imMcUpBack);
		TOOL.releaseImg(imMcIconStone);
		TOOL.releaseImg(imMcIconGold);
		TOOL.releaseImg(imMcNumMoney);
		TOOL.releaseImg(imBtnAddToken);
		TOOL.releaseImg(imTextUpLv);
		TOOL.releaseImg(imTextMaxLv);
		TOOL.releaseImg(imMcNum);
		TOOL.releaseImgArr(imMcIcon);
		TOOL.releaseImg(imTextMaxLvS);
		TOOL.releaseImg(imTextInfo);
		TOOL.releaseImg(imTextMax);	
		TOOL.releaseImg(imMcIconBack);
		TOOL.releaseImg(imMcLine);
		TOOL.releaseImg(imMcInfoBack);
	}

	@Override
	public void render(Canvas g, Paint p, MC Mc) {
		TOOL.drawBitmap(g, imMcBack,0,0, p);
		// Darkens the whole 1280x720 background with a semi-transparent black rectangle.
		TOOL.paintRect(g, 0,0,1280,720,0xff000000,100,p );
		
		// The index passed to paintSfButton is the same btnPositionData row that touch and keys
		// use.
		paintSfButton(g,imBtnReturn,2,p);
		TOOL.drawBitmap(g, imMcIconBack,1280-76,6,p);
		//剩余的钻石和金币
		TOOL.drawBitmap(g, imMcUpBack,28,0,p);
		TOOL.drawBitmap(g, imMcUpBack,291,0,p);
		TOOL.drawBitmap(g, imMcIconStone,17,4,p);
		TOOL.drawBitmap(g, imMcIconGold,274,0,p);
		// Balances above TOKEN_SHOW_MAX are replaced by the imTextMax image rather than drawn as
		// digits.
		if(Data.getStone()<=Global.TOKEN_SHOW_MAX){
			TOOL.paintNums(g, imMcNumMoney, Data.getStone(), 240-27, 30,(byte)2, p);
		}else{
			TOOL.drawBitmap(g, imTextMax, 104, 22, p);
		}
		if(Data.getGold()<=Global.TOKEN_SHOW_MAX){
			TOOL.paintNums(g, imMcNumMoney, Data.getGold(), 478, 30, (byte)2, p);	
		}else{
			TOOL.drawBitmap(g, imTextMax, 372, 22, p);
		}
		paintSfButton(g, imBtnAddToken, 0, p);
		paintSfButton(g, imBtnAddToken, 1, p);
		//人物
		TOOL.drawBitmap(g, imMcBotton, leftX+122, 70, p);
		// Picks the current sprite frame through frameSequence and moves it with leftX so the
		// figure slides with its panel.
		TOOL.paintImage(g,imMcPlayer,312+leftX+frameRects[frameSequence[frameIndex]][4],544+frameRects[frameSequence[frameIndex]][5],  
                        frameRects[frameSequence[frameIndex]][0],  
                        frameRects[frameSequence[frameIndex]][1],  
                        frameRects[frameSequence[frameIndex]][2],  
                        frameRects[frameSequence[frameIndex]][3], p);
		TOOL.drawBitmap(g, imTextLv, leftX+37,110, p);
		TOOL.paintNums(g, imMcNumLv,  Data.PlayerLevel, leftX+178, 148, (byte) 0, p);		
		// The bottom buttons and price only appear once the left panel has reached x 0 or beyond.
		if(leftX>=0){
			paintSfButton(g, imBtnUpLv, 3, p);
			TOOL.drawBitmap(g, imTextMaxLvS, 134,  642, p);
			paintSfButton(g, imBtnUpLv, 4, p);
			if(Data.PlayerLevel!=60){
				// GetPriceOfPlayerUplv returns a pair: [0] is the currency type, 0 for stone and
				// anything else for gold, and [1] is the amount.
				int type=GameData.GetPriceOfPlayerUplv(Data.PlayerLevel)[0];
				if(type==0)
					TOOL.paintSF(imMcIconStone, g, 333,  641, 0,0,0.5f, p);
				else
					TOOL.paintSF(imMcIconGold, g, 333,  641, 0,0,0.5f, p);	
				TOOL.paintNums(g, imMcNum, GameData.GetPriceOfPlayerUplv(Data.PlayerLevel)[1], 460,  657, (byte) 2, p);		
				TOOL.drawBitmap(g, imTextUpLv, 345+125, 642, p);	
				TOOL.drawBitmap(g, imMcLine,345+119,619, p);
			}else{
				TOOL.drawBitmap(g, imTextMaxLv, 345+55, 645, p);	
			}
		}
		//属性
		TOOL.drawBitmap(g, imMcItemBack, rightX+656,99, p);
		TOOL.drawBitmap(g, imMcTitleBack, rightX+781, 69, p);
		TOOL.drawBitmap(g, imMcTitleName, rightX+859, 110, p);
		// Each of the five stat rows is 87 pixels below the previous one; the left column shows
		// the current level and the column 294 pixels to its right shows PlayerLevel + 1.
		for(int i=0;i<5;i++){
			TOOL.drawBitmap(g, imMcInfoBack, rightX+689, 185+i*87, p);
			TOOL.drawBitmap(g, imMcIcon[i], rightX+733, 224+i*87, imMcIcon[i].getWidth(), imMcIcon[i].getHeight(), p);
			TOOL.drawBitmap(g, imMcBarDown, rightX+767, 226+i*87, p);
			// The filled bar width comes from TOOL.getCurHpWidth given the current stat, the
			// level-60 stat and the full bar width.
			TOOL.paintImage(g, imMcBarUp, rightX+770,230+i*87, 0, 0, TOOL.getCurHpWidth(GameData.GetPlayerCurLvData(Data.PlayerLevel)[i], GameData.GetPlayerCurLvData(60)[i], imMcBarUp.getWidth()), imMcBarUp.getHeight(), p);
			TOOL.drawText(g, name[i]+GameData.GetPlayerCurLvData(Data.PlayerLevel)[i], rightX+766,  207+i*87, 15, Paint.Align.LEFT, 0xffffffff, 255, p);
			int nextLv=Data.PlayerLevel+1;
			TOOL.drawBitmap(g, imMcInfoBack, rightX+689+294, 185+i*87, p);
			TOOL.drawBitmap(g, imMcIcon[i], rightX+733+294, 224+i*87, imMcIcon[i].getWidth(), imMcIcon[i].getHeight(), p);
			TOOL.drawBitmap(g, imMcBarDown, rightX+767+294, 226+i*87, p);
			TOOL.paintImage(g, imMcBarUp, rightX+770+294,230+i*87, 0, 0, TOOL.getCurHpWidth(GameData.GetPlayerCurLvData(nextLv)[i], GameData.GetPlayerCurLvData(60)[i], imMcBarUp.getWidth()), imMcBarUp.getHeight(), p);
			TOOL.drawText(g, name[i]+GameData.GetPlayerCurLvData(nextLv)[i], rightX+766+294,  207+i*87, 15, Paint.Align.LEFT, 0xffffffff, 255, p);
			TOOL.drawBitmap(g, imMcJt, rightX+940, 207+i*87, p);
			TOOL.drawBitmap(g, imTextInfo, rightX+742, 635, p);	
		}
		
		
		// The pointer hand is hidden while any of the three popups is showing.
		if(Data.instance.twosTips.show || Data.instance.twosPackage.show || Data.instance.twosWindow.show)return;
		// Draws the hand at the top-left corner of the selected button's hit box, offset by the
		// frame's dx, dy, which are all zero here.
		TOOL.paintImage(g, imMcHand, btnPositionData[Option][0]+handFm[handFs[handFi]][4],btnPositionData[Option][1]+handFm[handFs[handFi]][5], 
                        handFm[handFs[handFi]][0], 
                        handFm[handFs[handFi]][1], 
                        handFm[handFs[handFi]][2], 
                        handFm[handFs[handFi]][3], p);		
	}

	@Override
	public void upData(MC Mc) {
		handFi++;
		// Wraps after the twelfth step back to the first hand frame.
		if(handFi > handFs.length-1) handFi = 0;
		
		// The speed grows by 10 each tick: from -640 the steps are 60, 70, 80 and so on, reaching
		// -10 after seven ticks and 120 after the eighth, and the next tick clamps the position to
		// 0.
		if(leftX<0){
			leftSpeed+=10;
			leftX+=leftSpeed;
		}else{
			leftX=0;
			
            frameIndex++;
            if(frameIndex > frameSequence.length-1) frameIndex = 0;  /*序列播完后从头开始*/
            
            // showTime counts only the ticks in this branch, so with showTime 2 the window opens
            // on the second tick after the panel settles, then showWindow is cleared so it fires
            // once.
            if(showWindow){
            	showTime--;
            	if(showTime == 0){
            		int needH = GameData.getPriceToken(GameData.PAYID_BOYMAXX);
	    			Data.instance.twosWindow.ComeFace("角色一键满级", "是否确认将角色升级到满级？/", 80+23, needH,2);
	    			showWindow = false;
            	}
            }
		}
		// Mirrors the left panel: 640 falls by 60, 70, ... to -120 before being set to 0.
		if(rightX>0){
			rightSpeed+=10;
			rightX-=rightSpeed;
		}else{
			rightX=0;
		}

	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
		Intype=_intype;	
		// Remembers the face that was active before the switch, then moves to the shop.
		eFace=FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[]{1,1,1,2}, FaceManager.Face_Shop);
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		// Left and Right cycle through the top buttons 0-1-2 in opposite directions and swap
		// between 3 and 4. Up and Down both jump between the top and bottom rows. Enter
		// confirms and Back goes back.
		switch (pkey) {
		case KEY.MY_KEY_LEFT:
			switch(Option){
			case 0: Option=2;break;
			case 1: Option=0;break;
			case 2: Option=1;break;
			case 3: Option=4;break;
			case 4: Option=3;break;
			}
			break;
		case KEY.MY_KEY_RIGHT:
			switch(Option){
			case 0: Option=1;break;
			case 1: Option=2;break;
			case 2: Option=0;break;
			case 3: Option=4;break;
			case 4: Option=3;break;
			}
			break;
		case KEY.MY_KEY_UP:	
			switch(Option){
			// Options 1 and 2 both map to 4, so going up or down again from 4 lands on 1, not 2.
			case 0: Option=3;break;
			case 1: Option=4;break;
			case 2: Option=4;break;
			case 3: Option=0;break;
			case 4: Option=1;break;
			}
			break;
		case KEY.MY_KEY_DOWN:
			switch(Option){
			case 0: Option=3;break;
			case 1: Option=4;break;
			case 2: Option=4;break;
			case 3: Option=0;break;
			case 4: Option=1;break;
			}	
			break;
		case KEY.MY_KEY_ENTER:
			SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK, 0, 0, 1);
			enterFun(Option);
			break;
		case KEY.MY_KEY_BACK:
			exitFun();
			break;			
		}
	}

	@Override
	public void onTouchDown(float x, float y) {
		if(btnPositionData==null || btn_sf==null) return;
		// downOption stays -1 when the press hits no button, so a later release on a button does
		// nothing.
		downOption = -1;
		for(int i=0;i<btnPositionData.length;i++){
			if(TOOL.hitTestPoint1(x, y,btnPositionData[i][0],btnPositionData[i][1],btnPositionData[i][2],btnPositionData[i][3])){
				Option=i;
				SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK, 0, 0, 1);
				downOption=Option;			
				break;
			}
		}
	}

	@Override
	public void onTouchUp(float x, float y) {
		if(btnPositionData==null || btn_sf==null) return;
		for (int i = 0; i < btnPositionData.length; i++) {
			if(TOOL.hitTestPoint1(x, y,btnPositionData[i][0],btnPositionData[i][1],btnPositionData[i][2],btnPositionData[i][3]) ){
				Option=i;
				// A button fires only when the release lands on the same button as the press;
				// dragging from one button to another just moves the selection.
				if(downOption==Option){
					enterFun(Option);
				}
				break;			
			}
		}
	}

	@Override
	public void enterFun(int _option) {
		Option=_option;
		switch(Option){
		case 0:
		case 1:
			// Options 0 and 1 open the payment face, with the option index choosing stone or gold.
			Data.instance.Face.Pays.ComeFace(Data.instance, Option);
			break;
		case 2:
			exitFun();
			break;
		case 3:
			// 60 is the level cap; the one-key purchase is offered only below it and its price
			// comes from getPriceToken for PAYID_BOYMAXX.
			if(Data.PlayerLevel<60)
			{
				int needH = GameData.getPriceToken(GameData.PAYID_BOYMAXX);
    			Data.instance.twosWindow.ComeFace(GameData.payNameChinese[GameData.PAYID_BOYMAXX], TOOL.getTipText(needH, 0),80+23, needH,2);
			}else{
				WARN.ComeFace("已经满级哦~", 30,0,0,0xFF3FE4FC);
			}
			break;
		case 4:
			if(Data.PlayerLevel<60)//若等级未满，则进行升级
			{
				// Buys one level with the price pair for the current level; for example, a price
				// of {0, 50} needs at least 50 stone.
				int needMoney=0;
				int type = GameData.GetPriceOfPlayerUplv(Data.PlayerLevel)[0];
				String str = type==0?"钻石":"金币";
				needMoney=GameData.GetPriceOfPlayerUplv(Data.PlayerLevel)[1];
				type = GameData.GetPriceOfPlayerUplv(Data.PlayerLevel)[0];
				if(type==0)//价格类型：0为钻石
				{
					if(needMoney<=Data.getStone()){
						// The price is passed negated, and the level rises only after the funds
						// check succeeds, then the effect plays at the screen centre 640,360.
						Data.setStone(-needMoney);
						Data.PlayerLevel++;
						Data.instance.Effect.ComeFace(1,640,360);
					}else{
						// When funds are short, a prompt names the currency and passes type on so
						// the window knows which one to offer.
						Data.instance.twosWindow.ComeFace("系统提示", str+"不足，无法升级！是否马上获得更多"+str+"？", 80,0,type);
					}
				}else{
					if(needMoney<=Data.getGold()){
						Data.setGold(-needMoney);
						Data.PlayerLevel++;
						Data.instance.Effect.ComeFace(1,640,360);
					}else{
						Data.instance.twosWindow.ComeFace("系统提示", str+"不足，无法升级！是否马上获得更多"+str+"？", 80,0,type);
					}
				}
			}
			else{
				WARN.ComeFace("已经满级哦~", 30,0,0,0xFF3FE4FC);
			}
			break;
		}
	}

	@Override
	public void exitFun() {
		// Backing out of the shop opens the Dialog face with argument 0 rather than returning to
		// eFace directly.
		Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
	}

}
