/*
 * Runs the equipment screen. A left panel lists eleven items three rows at a time: guns 0 to 3
 * level up, and items 4 to 10 are bought by count. A right panel shows the player and the fighting
 * pet with the player's level and the pet's gold bonus. InitDatas builds state, then InitImage
 * loads bitmaps in stages 2 to 4, and only the last stage sets the flags that let render draw.
 * Each upData call advances the panel slide-in, the frame animations and the hand pointer, and
 * render reads that state. Keys, taps and drags all move Option, an index into btnPositionData,
 * and enterFun acts on it by spending stone or gold or by opening another face or popup, while
 * FreeImage and render share isRenderEnd so bitmaps are released only when no draw is in progress.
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
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingdb.MC;

/**
 * 装备强化界面
 * 左侧为道具列表，右侧为人物和精灵信息
 */
public class FaceDialogue extends FaceBase{
	/**
	 * Index of the item shown in the top row. It is kept in 0..8, so the three rows, with curID =
	 * row + curArrowsIndex, reach item 10 at most, matching the 11 icons and names.
	 */
	private int	curArrowsIndex;
	
	private Bitmap imBtnAddToken;	//添加代币按钮 addtoken
	private Bitmap imBtnBack;		//按钮底图
	private Bitmap imBtnPackageBig;	//限时礼包 limited
	private Bitmap imBtnPackagePay;	//宝石礼包 Stone bag
	private Bitmap imBtnPet;		//精灵按钮 pet
	private Bitmap imBtnPlayer;		//天赋按钮	 gift
	private Bitmap imBtnReturn;		//返回按钮	return
	private Bitmap imMcBotton;		//橙色底框 orangebox
	private Bitmap imMcIconBackEffect;//图标背后的发光效果 glowingeffect
	private Bitmap imMcIconCicle;	//道具图标底圈
	private Bitmap imMcIconStone;	//钻石图标
	private Bitmap imMcItemBack;	//左侧底框
	private Bitmap imMcItemInfoBack;//道具信息框
	private Bitmap imMcMaxLv;		//满级提示
	private Bitmap imMcNumAdd;		//带加号的数字图片
	private Bitmap imMcNumGun;		//装备里面的数字 equips number
	private Bitmap imMcNumMoney;	//上方钻石和金币数量图片 number
	private Bitmap imMcNumPrice;	//价格图片 price
	private Bitmap imMcPlayerInfoBack;//右侧人物信息框
	private Bitmap imMcTitleBack;	//左侧标题底图
	private Bitmap imMcTitleName;	//左侧标题
	
	private Bitmap imTextGoldAdd;	//固定文字金币加成
	private Bitmap[] imTextName;	//道具名字
	private Bitmap imTextPlayerLv;	//固定文字等级
	private Bitmap imTextUpLv;		//升级字样
	
	private Bitmap imMcIconGold;		//金币icon gold
	private Bitmap imMcUpBack;		//上方数量底框
	private Bitmap imMcBack;			//界面背景 Background

	private Bitmap[] imMcIcon;		//道具图标
	private Bitmap imTextBuy;		//购买字样 Buy
	private Bitmap imMcPlayer;		//角色 character
	private Bitmap imMcPet;			//精灵 pet
	private Bitmap imMcIconTj;		//推荐图标
	private Bitmap imMcHand;		//手指
	private Bitmap imTextItemNum;		//道具数量字体 item number text
	private Bitmap imTextMaxLvD;		//满级字体
	private Bitmap imMcIconRmb;		//人民币价格图标
	private Bitmap imBtnGo;			//开始按钮 go 
	private Bitmap imTextTitle;		//标题文字
	private Bitmap imTextInfo;		//底部文字
	private Bitmap imMcIconBack;	//右上角底图

	private Bitmap imTextMaxLv;		//满级
	private Bitmap imTextMax;		//数量超出显示上限时的字样
	
	private Bitmap imMcJt;		//下箭头 arrows
	
	/**
	 * Positions of two pulsing stars; InitDatas picks them at random, and upData picks new ones
	 * each time a star has shrunk back down.
	 */
	private int starX1,starY1;
	private int starX2,starY2;
	private int angle1,angle2;
	/**
	 * Current scale of each star, moving between 0.1 and 1 in steps of 0.2.
	 */
	private float sfE1,sfE2;
	/**
	 * Direction of each star's pulse: true while it is shrinking back toward 0.1.
	 */
	private boolean toSmall1;
	private boolean toSmall2;
	/**
	 * Ticks each star waits, hidden at its smallest scale, before it starts growing again.
	 */
	private int hideTime1;
	private int hideTime2;
	
	/**
	 * Horizontal offsets added to everything in each panel; they start 640 px off screen on each
	 * side and slide to 0, with the speeds growing on every upData call.
	 */
	private int leftX,rightX;
	private int leftSpeed;
	private int rightSpeed;
	
	/**
	 * Player animation: each fm row is {srcX, srcY, width, height, drawOffsetX, drawOffsetY} in
	 * imMcPlayer, fs is the frame sequence with repeats, and fi is the position in fs.
	 */
	private int fi;
	private int[][] fm;
	private int[] fs;
		
	/**
	 * Same layout for the pet sheet; it is only filled when a pet is fighting.
	 */
	private int fiPet;
	private int[][] fmPet;
	private int[] fsPet;
	
	/**
	 * Same layout for the hand pointer sprite.
	 */
	private int handFi;
	private int[][] handFm;
	private int[] handFs;
	
	/**
	 * Touch Y and curArrowsIndex at press time; onTouchMove scrolls relative to these, not to the
	 * previous move event.
	 */
	private int downY;
	private int middleIndex;
	
	/**
	 * While set, upData counts showTime down once the left panel has arrived and then shows
	 * package 14.
	 */
	private boolean showWindow;
	private int showTime;
	
	@Override
	public void InitClass(byte time) {
	}

	@Override
	public void InitDatas(byte time) {
		// Only stage 1 builds data here; other stage numbers do nothing.
		switch (time) {
		case 1:
			// Focus starts on button 10, the GO button, so the hand pointer appears there first.
			Option = 10;
			
			curArrowsIndex = 0;
			
			starX1 = MathUtils.ranNumInt(445,510);
			starY1 = MathUtils.ranNumInt(420,470);
			angle1 = 0;
			sfE1 = 0.1f;
			toSmall1 = false;
			hideTime1 = MathUtils.ranNumInt(20,40);
			
			starX2 = MathUtils.ranNumInt(555,620);
			starY2 = MathUtils.ranNumInt(420,470);
			angle2 = 0;
			sfE2 = 0.1f;
			toSmall2 = false;
			hideTime2 = MathUtils.ranNumInt(20,40);
			
			// The left panel starts 640 px past the left edge and the right panel 640 px past the
			// right; upData brings both in.
			leftX = -640;
			rightX = 640;
			leftSpeed = 50;
			rightSpeed = 50;
			
			/**
			 * 初始化按钮数据
			 */
			resetBtnPosition();
			
			
			// Two frames of the player sheet. The -290 Y offset equals the frame height, so each
			// frame sits with its bottom edge at y 520.
			fm = new int[][]{{ 0,0,261,290,-156,-290 },
					{ 265,0,257,290,-156,-290 }};
					
			// Each frame is held for three ticks: fi 0 to 2 show frame 0, and fi 3 to 5 show frame
			// 1.
			fs = new int[]{ 0,0,0,1,1,1 };
			
			fi = 0;
			
			// Pet frame tables are chosen by the fighting pet's id. With a negative id none are
			// set, and render and upData skip the pet.
			if(Data.CurFightPetID >= 0){
				switch (Data.CurFightPetID) {
				case 0:
					fmPet = new int[][]{{ 0,0,65,54,-33,-54 },
							{ 65,0,60,54,-32,-54 }};
					fsPet = new int[]{0,0,1,1};
					break;
				case 1:
					fmPet = new int[][]{{ 0,6,71,61,-36,-51 },
							{ 72,7,79,60,-37,-57 },
							{ 151,4,78,63,-39,-53 },
							{ 229,0,74,67,-40,-50 }};
					fsPet = new int[]{0,0,1,1,2,2,3,3};
					break;
				case 2:
					fmPet = new int[][]{{ 2,1,109,107,-63,-117 },
							{ 115,22,98,88,-52,-97 },
							{ 216,21,86,120,-40,-93 },
							{ 306,22,76,114,-30,-97 }};
					fsPet = new int[]{0,0,1,1,2,2,3,3};
					break;
				case 3:
					fmPet = new int[][]{{ 0,0,70,76,-35,-76 },
							{ 70,0,70,76,-35,-76 }};
					fsPet = new int[]{0,0,1,1};
					break;
				case 4:
					fmPet = new int[][]{{ 1,1,60,106,-30,-104 },
							{ 64,2,60,95,-30,-104 },
							{ 128,2,60,105,-30,-104 },
							{ 191,2,60,105,-30,-104 }};
					fsPet = new int[]{0,0,1,1,2,2,3,3};
					break;
				case 5:
					fmPet = new int[][]{{ 2,1,107,99,-61,-79 },
							{ 112,2,109,96,-55,-74 },
							{ 223,5,112,95,-66,-75 },
							{ 338,4,102,99,-53,-78 }};
					// This pet plays its four frames in the order 0, 3, 2, 1, two ticks each.
					fsPet = new int[]{0,0,3,3,2,2,1,1};
					break;
				}
				fiPet = 0;
			}
			
			
			/**
			 * 是否显示礼包
			 */
			showWindow = false;
			
			if(Data.newGuideStep >= 23){
				showWindow = true;
				showTime = 2;
			}
			
			showWindow = false;
			
			
			/**
			 * 手指
			 */
			handFm = new int[][]{
					{0,4,110,82,0,0},
					{114,2,110,72,0,0},
					{224,0,112,72,0,0},
					{336,4,110,82,0,0},
					{450,2,110,70,0,0},
					{560,0,112,72,0,0}
			};
			// Six frames at two ticks each make a 12-tick pointer cycle.
			handFs = new int[]{0,0,1,1,2,2,3,3,4,4,5,5};
			handFi = 0;
			
			// Clears the draw and release flags so a new visit can render and later free its
			// bitmaps again; show stays false until InitImage stage 4.
			isFreeEnd = false;
			isFreeStart = false;
			isRenderEnd = false;
			isRenderStart = false;
			
			show = false;
			break;
		}
	}

	private void resetBtnPosition(){
		// Hit boxes as {x, y, width, height} on the 1280x720 screen, where the row index is the
		// Option value. 0 and 1 add stone and gold, 2 to 4 are the buy buttons of the three rows,
		// 5 is return, 6 talent, 7 pet, 8 and 9 the two packages, 10 GO, and 11 to 13 the
		// max-level buttons of the three rows.
		btnPositionData = new int[][]{ { 237,30,58,58 },
				{ 503,30,58,58 },
				{ 541,258,96,88 },
				{ 541,402,96,88 },
				{ 541,546,96,88 },
				{ 1230,40,78,78 },
				{ 849,543,178,80 },
				{ 1112,543,178,80 },
				{ 762,655,219,137 },
				{ 954,655,219,137 },
				{ 1150,655,200,110 },
				
				{ 444,258,96,88 },
				{ 444,402,96,88 },
				{ 444,546,96,88 },
		};
		
		
		initSfArrData();
	}
	
	@Override
	public void InitImage(byte time) {
		// Bitmaps load in three stages keyed by time. Render waits for stage 4, which sets
		// isRenderStart and show only after its own bitmaps are assigned.
		switch (time) {
		case 2:
			// Eleven icons, one per item id 0 to 10, indexed by curID in render.
			imMcIcon = new Bitmap[11];
			for (int int_i = 0; int_i < imMcIcon.length; int_i++) {
				imMcIcon[int_i] = TOOL.readBitmapFromAssetFile("faceWait/imMcIcon"+int_i+".png");
			}
			
			// The pet sheet is loaded only for a fighting pet, chosen by its id.
			if(Data.CurFightPetID >= 0){
				imMcPet = TOOL.readBitmapFromAssetFile("pet/imMcPet"+Data.CurFightPetID+".png");
			}
			imBtnAddToken = TOOL.readBitmapFromAssetFile("faceWait/imBtnAddToken.png");
			imBtnBack = TOOL.readBitmapFromAssetFile("faceWait/imBtnBack.png");
			imBtnPackageBig = TOOL.readBitmapFromAssetFile("faceWait/imBtnPackageBig.png");
			imBtnPackagePay = TOOL.readBitmapFromAssetFile("faceWait/imBtnPackagePay.png");
			imBtnPet = TOOL.readBitmapFromAssetFile("faceWait/imBtnPet.png");
			imBtnPlayer = TOOL.readBitmapFromAssetFile("faceWait/imBtnPlayer.png");
			imBtnGo = TOOL.readBitmapFromAssetFile("faceWait/imBtnGo.png");
			imTextTitle = TOOL.readBitmapFromAssetFile("faceWait/imTextTitle.png");
			
			
			break;
		case 3:
			imBtnReturn = TOOL.readBitmapFromAssetFile("faceMenu/imBtnCicleBack.png");
			
			imMcBotton = TOOL.readBitmapFromAssetFile("faceWait/imMcBotton.png");
			imMcIconBackEffect = TOOL.readBitmapFromAssetFile("faceWait/imMcIconBackEffect.png");
			imMcIconCicle = TOOL.readBitmapFromAssetFile("faceWait/imMcIconCicle.png");
			imMcIconStone = TOOL.readBitmapFromAssetFile("faceWait/imMcIconStone.png");
			imMcItemBack = TOOL.readBitmapFromAssetFile("faceWait/imMcItemBack.png");
			
			imMcItemInfoBack = TOOL.readBitmapFromAssetFile("faceWait/imMcItemInfoBack.png");
			imMcMaxLv = TOOL.readBitmapFromAssetFile("faceWait/imMcMaxLv.png");
			imMcNumAdd = TOOL.readBitmapFromAssetFile("faceWait/imMcNumAdd.png");
			imMcNumGun = TOOL.readBitmapFromAssetFile("faceWait/imMcNumGun.png");
			imMcNumMoney = TOOL.readBitmapFromAssetFile("faceWait/imMcNumMoney.png");
			imMcNumPrice = TOOL.readBitmapFromAssetFile("faceWait/imMcNumPrice.png");
			break;
		case 4:
			imMcPlayerInfoBack = TOOL.readBitmapFromAssetFile("faceWait/imMcPlayerInfoBack.png");
			imMcTitleBack = TOOL.readBitmapFromAssetFile("faceWait/imMcTitleBack.png");
			imMcTitleName = TOOL.readBitmapFromAssetFile("faceWait/imMcTitleName.png");
			
			
			imTextGoldAdd = TOOL.readBitmapFromAssetFile("faceWait/imTextGoldAdd.png");
			imTextName = new Bitmap[11];
			for (int int_i = 0; int_i < imTextName.length; int_i++) {
				imTextName[int_i] = TOOL.readBitmapFromAssetFile("faceWait/imTextName"+int_i+".png");
			}
			imTextPlayerLv = TOOL.readBitmapFromAssetFile("faceWait/imTextPlayerLv.png");
			imTextUpLv = TOOL.readBitmapFromAssetFile("faceWait/imTextUpLv.png");

			imMcIconGold = TOOL.readBitmapFromAssetFile("faceWait/imMcIconGold.png");
			imMcUpBack = TOOL.readBitmapFromAssetFile("faceWait/imMcUpBack.png");

			imTextBuy = TOOL.readBitmapFromAssetFile("faceWait/imTextBuy.png");
			imMcIconTj = TOOL.readBitmapFromAssetFile("faceWait/imMcIconTj.png");
			
			imMcBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcBack.jpg");
			
			imMcPlayer = TOOL.readBitmapFromAssetFile("faceWait/imMcPlayer2.png");
			
			imMcHand = TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");
			imTextItemNum = TOOL.readBitmapFromAssetFile("faceWait/imTextItemNum.png");
			imTextMaxLvD = TOOL.readBitmapFromAssetFile("faceWait/imTextMaxLvD.png");
			imMcIconRmb = TOOL.readBitmapFromAssetFile("faceWait/imMcIconRmb.png");
			imTextInfo = TOOL.readBitmapFromAssetFile("faceWait/imTextInfo.png");
			imMcIconBack = TOOL.readBitmapFromAssetFile("faceShop/imMcIconBack.png");
			
			imTextMaxLv = TOOL.readBitmapFromAssetFile("faceShop/imTextMaxLv.png");
			imTextMax = TOOL.readBitmapFromAssetFile("faceWait/imTextMax.png");
			
			imMcJt = TOOL.readBitmapFromAssetFile("faceShop/imMcJt.png");
			
			// Background music starts looping together with the last batch of images.
			MediaUtil.getDis().play(MediaUtil.MEDIA_ID_BACK0, true, 0, 35000);
			
			// These two flags gate render, so they are set after every assignment above in this
			// stage.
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
		// While a draw is in progress, this call only clears show, so later render calls return at
		// once; no bitmap is released in this call.
		if(!isRenderEnd){
			show = false;
		} else {
			// isFreeStart lets the release below run at most once, even when upData calls
			// FreeImage again.
			if(!isFreeStart){
				isFreeStart = true;
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
				
				TOOL.releaseImg(imBtnAddToken);
				TOOL.releaseImg(imBtnBack);
				TOOL.releaseImg(imBtnPackageBig);
				TOOL.releaseImg(imBtnPackagePay);
				TOOL.releaseImg(imBtnPet);
				TOOL.releaseImg(imBtnPlayer);
				TOOL.releaseImg(imBtnReturn);
				
				TOOL.releaseImg(imMcBotton);
				TOOL.releaseImg(imMcIconBackEffect);
				TOOL.releaseImg(imMcIconCicle);
				TOOL.releaseImg(imMcIconStone);
				TOOL.releaseImg(imMcItemBack);
				
				TOOL.releaseImg(imMcItemInfoBack);
				TOOL.releaseImg(imMcMaxLv);
				TOOL.releaseImg(imMcNumAdd);
				TOOL.releaseImg(imMcNumGun);
				TOOL.releaseImg(imMcNumMoney);
				TOOL.releaseImg(imMcNumPrice);
				
				TOOL.releaseImg(imMcPlayerInfoBack);
				TOOL.releaseImg(imMcTitleBack);
				TOOL.releaseImg(imMcTitleName);
				TOOL.releaseImg(imTextGoldAdd);
				TOOL.releaseImgArr(imTextName);
				TOOL.releaseImg(imTextPlayerLv);
				
				TOOL.releaseImg(imTextUpLv);
				TOOL.releaseImg(imMcIconGold);
				TOOL.releaseImg(imMcUpBack);
				TOOL.releaseImg(imMcBack);
				
				TOOL.releaseImgArr(imMcIcon);
				TOOL.releaseImg(imTextBuy);
				TOOL.releaseImg(imMcPlayer);
				TOOL.releaseImg(imMcPet);
				TOOL.releaseImg(imMcIconTj);
				
				TOOL.releaseImg(imMcHand);
				TOOL.releaseImg(imTextItemNum);
				TOOL.releaseImg(imTextMaxLvD);
				TOOL.releaseImg(imMcIconRmb);
				TOOL.releaseImg(imBtnGo);
				TOOL.releaseImg(imTextTitle);
				
				TOOL.releaseImg(imTextInfo);
				TOOL.releaseImg(imMcIconBack);
				TOOL.releaseImg(imTextMaxLv);
				TOOL.releaseImg(imTextMax);
				TOOL.releaseImg(imMcJt);
				
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
				// Marks that every bitmap of this face has been handed to TOOL for release.
				isFreeEnd = true;
			}
			
		}
		
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		// Both show and isRenderStart must be set; InitImage stage 4 sets them together, and
		// FreeImage can clear show.
		if(!show){
			return;
		}
		if(!isRenderStart){
			return;
		}
		
		// isRenderEnd stays false for the whole draw, so FreeImage does not release bitmaps
		// mid-frame.
		isRenderEnd = false;
	
		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
		
		//BG
		TOOL.drawBitmap(g, imMcBack, 0, 0, paint);
		
		// Lays a black fill across the full 1280 by 720 area over the background.
		TOOL.paintRect(g, 0, 0, 1280, 720, 0xff000000, 100, paint);
		
		//返回按钮
		paintSfButton(g, imBtnReturn, 5, paint);
		
		//右上角底图
		TOOL.drawBitmap(g, imMcIconBack, 1204, 6, paint);
		//钻石底中
		//金币底中
		TOOL.drawBitmap(g, imMcUpBack, 28, 0, paint);
		TOOL.drawBitmap(g, imMcUpBack, 291, 0, paint);
		//砖石图标
		TOOL.drawBitmap(g, imMcIconStone, 17, 4, paint);
		//金币图标
		TOOL.drawBitmap(g, imMcIconGold, 274, 0, paint);
		
		//数字（砖石或金币）
		if(Data.getStone() <= Global.TOKEN_SHOW_MAX){
			TOOL.paintNums(g, imMcNumMoney, Data.getStone(), 213, 30, (byte)2, paint);
		} else {
			TOOL.drawBitmap(g, imTextMax, 104, 22, paint);
		}
		if(Data.getGold() <= Global.TOKEN_SHOW_MAX){
			TOOL.paintNums(g, imMcNumMoney, Data.getGold(), 478, 30, (byte)2, paint);
		} else {
			TOOL.drawBitmap(g, imTextMax, 372, 22, paint);
		}
		
		//砖石按钮
		paintSfButton(g, imBtnAddToken, 0, paint);
		//金币按钮
		paintSfButton(g, imBtnAddToken, 1, paint);
		
		//左侧---左侧底框
		TOOL.drawBitmap(g, imMcItemBack, leftX+15, 93, paint);
		
		//左侧---装备标题底框
		TOOL.drawBitmap(g, imMcTitleBack, leftX+140, 66, paint);
		
		//左侧---装备标题
		TOOL.drawBitmap(g, imMcTitleName, leftX+222, 110, paint);
		
		//左侧---下方 变强吧
		TOOL.drawBitmap(g, imTextInfo, leftX+140, 657, paint);
		
		
		//三个item
		for (int i = 0; i < 3; i++) {
			// curID is the row plus the scroll offset; with curArrowsIndex 8 the rows show items
			// 8, 9 and 10.
			int curID = i+curArrowsIndex;
			//item底框
			TOOL.drawBitmap(g, imMcItemInfoBack, leftX+44, i*144+178, paint);
			
			//item icon back
			TOOL.drawBitmap(g, imMcIconCicle, leftX+60, i*144+197, paint);
			
			//item icon
			TOOL.drawBitmap(g, imMcIcon[curID], 
					106-imMcIcon[curID].getWidth()/2+leftX, 
					i*144+247-imMcIcon[curID].getHeight()/2, paint);
			
			//item 名字
			TOOL.drawBitmap(g, imTextName[curID], leftX+153, i*144+246-imTextName[curID].getHeight()/2, paint);
			
			
			//购买按钮底图
			TOOL.drawBitmap(g, imBtnBack, leftX+493, i*144+214, paint);
			
			// Items 0 to 3 are levelled guns whose ItemData is a level; items 4 to 10 are
			// consumables whose ItemData is a count.
			if(curID <= 3){
				int gunLevel = Data.ItemData[curID];
				// An unowned gun at level 0 is still displayed, with its fire value, as level 1.
				if(gunLevel == 0){
					gunLevel = 1;
				}
				
				int maxLevel =  GameData.getItemGunLvMax(curID);
				
				TOOL.paintNums(g, imMcNumGun, gunLevel, leftX+215, i*144+255, (byte)0, paint);
				
				
				
				//威力
				TOOL.paintNums(g, imMcNumGun, 
						GameData.getItemGunFire(curID, gunLevel), leftX+319, i*144+255, (byte)0, paint);
				
				//满级按钮
				
				TOOL.drawBitmap(g, imBtnBack, leftX+396, i*144+214, paint);
				TOOL.drawBitmap(g, imTextMaxLvD, leftX+505-96, i*144+219, paint);
				
				// Below max level, the label reads buy when the gun is unowned and upgrade when it
				// is owned, followed by the price. At max level only the max label shows.
				if(gunLevel < maxLevel){
					//购买 和 购买按钮左侧钻石图标
					if(Data.ItemData[curID] <= 0){
						TOOL.drawBitmap(g, imTextBuy, leftX+406+96, i*144+248, paint);
					} else {
						TOOL.drawBitmap(g, imTextUpLv, leftX+406+96, i*144+248, paint);
					}
					
					//付费类型
					int priceType = GameData.GetPriceOfItem(curID)[0];
					if(priceType == 0){
						TOOL.paintSF(imMcIconStone, g, leftX+399+96, i*144+217, 0, 0, 0.5f, paint);
					} else if(priceType == 1){
						TOOL.paintSF(imMcIconGold, g, leftX+399+96, i*144+217, 0, 0, 0.5f, paint);
					} else {
						TOOL.paintSF(imMcIconRmb, g, leftX+399+96, i*144+217, 0, 0, 0.5f, paint);
					}
					
					//付费量
					TOOL.paintNums(g, imMcNumPrice, GameData.GetPriceOfItem(curID)[1], leftX+490+96, i*144+230, (byte)2, paint);
				} else {
					TOOL.drawBitmap(g, imTextMaxLv, leftX+409+96, i*144+244, paint);
				}
			} else {
				TOOL.drawBitmap(g, imTextBuy, leftX+501, i*144+248, paint);
				
				//道具数量字体
				TOOL.drawBitmap(g, imTextItemNum, leftX+375, i*144+184, paint);
				//道具剩余量
				TOOL.paintNums(g, imMcNumPrice, Data.ItemData[curArrowsIndex+i], leftX+480, i*144+200, (byte)0, paint);
				
				//付费类型
				int priceType = GameData.GetPriceOfItem(curID)[0];
				if(priceType == 0){
					TOOL.paintSF(imMcIconStone, g, leftX+495, i*144+213, 0, 0, 0.5f, paint);
				} else if(priceType == 1){
					TOOL.paintSF(imMcIconGold, g, leftX+495, i*144+213, 0, 0, 0.5f, paint);
				} else {
					TOOL.paintSF(imMcIconRmb, g, leftX+495, i*144+213, 0, 0, 0.5f, paint);
				}
				
				//付费量
				TOOL.paintNums(g, imMcNumPrice, GameData.GetPriceOfItem(curID)[1], leftX+586, i*144+231, (byte)2, paint);
			}
			
			// A non-zero item state marks the row with the recommend icon.
			if(GameData.getItemState(curID) != 0){
				TOOL.drawBitmap(g, imMcIconTj, leftX+41, i*144+177, paint);
			}
			
			// The down arrow is drawn once per row at the same spot. Its Y adds
			// Data.instance.offsetY while curArrowsIndex is below 8 and stays at 620 at the last
			// scroll position.
			if(curArrowsIndex < 8){
				TOOL.drawBitmapAngle(g, imMcJt, leftX+320, Data.instance.offsetY+620, 90, 0, 0, paint);
			}else{
				TOOL.drawBitmapAngle(g, imMcJt, leftX+320, 620, 90, 0, 0, paint);
			}
		}
		
		//右侧
		//精灵图片底框
		TOOL.drawBitmap(g, imMcBotton, rightX+649, 45, paint);
		//人物图片底框
		TOOL.drawBitmap(g, imMcBotton, rightX+915, 45, paint);
		
		//人物
		TOOL.paintImage(g, imMcPlayer, 850+rightX+fm[fs[fi]][4], 520+fm[fs[fi]][5], fm[fs[fi]][0], fm[fs[fi]][1], 
				fm[fs[fi]][2], fm[fs[fi]][3], paint);
		
		
		//精灵
		if(Data.CurFightPetID >= 0){
			TOOL.paintImage(g, imMcPet, 1112+rightX+fmPet[fsPet[fiPet]][4], 503+fmPet[fsPet[fiPet]][5], fmPet[fsPet[fiPet]][0], fmPet[fsPet[fiPet]][1], 
					fmPet[fsPet[fiPet]][2], fmPet[fsPet[fiPet]][3], paint);
			
		}
		
		//人物满级时显示满级提示
		if(Data.PlayerLevel >= 60){
			//绘制满级底图 和 字样
			TOOL.drawBitmap(g, imMcMaxLv, rightX+637, 128, paint);
		}
				
		//——————人物
		//人物属性 底框
		TOOL.drawBitmap(g, imMcPlayerInfoBack, rightX+1001, 116, paint);
		
		//等级本字
		TOOL.drawBitmap(g, imTextPlayerLv, rightX+1026, 148, paint);
		
		//金币加成字样
		TOOL.drawBitmap(g, imTextGoldAdd, rightX+1026, 188, paint);
		
		//等级数量
		paintNumAddSym(g, imMcNumAdd, Data.PlayerLevel, rightX+1093, 148, false, paint);
		
		//金币加速
		//没有精灵则显示0  GoldAcceleration
		if(Data.CurFightPetID >= 0){
			// The pet's gold bonus is drawn with a plus sign; without a fighting pet it reads 0+.
			paintNumAddSym(g, imMcNumAdd, GameData.getPetGoldAdd(Data.CurFightPetID), 
					rightX+1149, 187, true, paint);
		} else {
			paintNumAddSym(g, imMcNumAdd, 0, rightX+1149, 187, true, paint);
		}
		
		// Buttons 6 to 10 appear only once rightX has reached 0 or below. upData takes it 10, -120
		// and then 0, so they first appear on the -120 tick.
		if(rightX <= 0){
			paintSfButton(g, imBtnPlayer, 6, paint);
			paintSfButton(g, imBtnPet, 7, paint);
			paintSfButton(g, imBtnPackageBig, 8, paint);
			paintSfButton(g, imBtnPackagePay, 9, paint);
			paintSfButton(g, imBtnGo, 10, paint);
		}
		
		TOOL.drawBitmap(g, imTextTitle, rightX+615, -6, paint);
		
		//没有弹窗时用手指指向当前选中的按钮
		if(!Data.instance.twosTips.show && !Data.instance.twosPackage.show && !Data.instance.twosWindow.show && rightX <= 0){
			TOOL.paintImage(g, imMcHand, btnPositionData[Option][0]+handFm[handFs[handFi]][4], 
					btnPositionData[Option][1]+handFm[handFs[handFi]][5], handFm[handFs[handFi]][0], 
					handFm[handFs[handFi]][1], handFm[handFs[handFi]][2], handFm[handFs[handFi]][3], paint);
		}

		TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
		// Marks the draw as finished, so a pending FreeImage may release images.
		isRenderEnd = true;
	}
	
	/**
	 * 画数字（取绝对值），isAdd为true时在末尾画加号
	 */
	private void paintNumAddSym(Canvas g, Bitmap im, int _num, int x, int y, boolean isAdd, Paint paint){
		// Math.abs drops the sign, so -7 is drawn as 7 with no minus.
		String num_str = ""+Math.abs(_num);
		// The strip holds 11 equal cells: digits 0 to 9, then the plus sign in cell 10.
		int w = im.getWidth()/11;
		int h = im.getHeight();
		
		// Each digit is cut from x digit*w. For example, 25 with w 20 cuts x 40 and x 100 and
		// draws them at x and x+20, and a plus goes at x+40 from source x 200.
		for (int i = 0; i < num_str.length(); i++) {
			int num = Integer.parseInt(""+num_str.charAt(i));
			TOOL.paintImage(g, im, x+i*w, y, num*w, 0, w, h, paint);
		}
		if(isAdd){
			TOOL.paintImage(g, im, x+num_str.length()*w, y, w*10, 0, w, h, paint);
		}
	}
	
	@Override
	public void upData(MC Mc) {
		
		//手指
		handFi++;
		// The pointer frame index wraps to 0 after the last entry of handFs.
		if(handFi > handFs.length-1){
			handFi = 0;
		}
	
		// The left panel accelerates: its speed becomes 60, 70 and so on, and leftX runs -580,
		// -510, -430, -340, -240, -130, -10, 120. It overshoots to 120 for one tick before this
		// branch clamps it to 0.
		if(leftX >= 0){
			leftX = 0;
		} else {
			leftSpeed += 10;
			leftX += leftSpeed;
		}
		
		// Mirror of the left panel: rightX runs from 580 down to 10, then -120, and is then
		// clamped to 0.
		if(rightX <= 0){
			rightX = 0;
		} else {
			rightSpeed += 10;
			rightX -= rightSpeed;
		}
		
		fi++;
		
		// fi wraps after the six entries of fs.
		if(fi > fs.length-1){
			fi = 0;
		}
		
		
		// Pet frames advance only for a fighting pet, since fsPet is set only then.
		if(Data.CurFightPetID >= 0){
			fiPet++;
			if(fiPet > fsPet.length-1){
				fiPet = 0;
			}
		}
		
		
		// After its wait, a star's scale goes 0.1, 0.3, 0.5, 0.7, 0.9 and clamps at 1. It then
		// shrinks in 0.2 steps until it clamps at 0.1, moves to a new random spot and draws a new
		// 20 to 40 tick wait.
		if(hideTime1 <= 0){
			if(toSmall1){
				sfE1 -= 0.2f;
				if(sfE1 <= 0.1f){
					sfE1 = 0.1f;
					toSmall1 = false;
					starX1 = MathUtils.ranNumInt(445,510);
					starY1 = MathUtils.ranNumInt(420,470);
					hideTime1 = MathUtils.ranNumInt(20,40);
				}
			} else {
				sfE1 += 0.2f;
				if(sfE1 >= 1){
					sfE1 = 1;
					toSmall1 = true;
				}
			}
		} else {
			// The wait stops at 0, and growth begins on the next call.
			hideTime1--;
			if(hideTime1 <= 0){
				hideTime1 = 0;
			}
		}
		
		if(hideTime2 <= 0){
			if(toSmall2){
				sfE2 -= 0.2f;
				if(sfE2 <= 0.1f){
					sfE2 = 0.1f;
					toSmall2 = false;
					starX2 = MathUtils.ranNumInt(555,620);
					starY2 = MathUtils.ranNumInt(420,470);
					hideTime2 = MathUtils.ranNumInt(20,40);
				}
			} else {
				sfE2 += 0.2f;
				if(sfE2 >= 1){
					sfE2 = 1;
					toSmall2 = true;
				}
			}
		} else {
			hideTime2--;
			if(hideTime2 <= 0){
				hideTime2 = 0;
			}
		}
		
		
		// The popup countdown runs only after the left panel has settled at x 0; at zero it shows
		// package 14 and disarms itself.
		if(leftX >= 0 && showWindow){
			showTime--;
			if(showTime == 0){
				Data.instance.twosPackage.Show(0, 0, 14); 
				showWindow = false;
			}
		}
		
		// Once a release has begun and no draw is running, FreeImage is called again; its
		// isFreeStart guard keeps the release from repeating.
		if(isFreeStart && isRenderEnd){
			FreeImage();
		}
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
		Intype = _intype;
		// The calling face is remembered so that exitFun can return to it. Level select and rank
		// go back there, and any other face goes to Menu.
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[]{1,1,1,4}, FaceManager.Face_DIALOG);
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		// Enter acts on Option, back calls exitFun, and the arrow keys move focus through a fixed
		// map of the buttons in btnPositionData.
		switch (pkey) {
		case KEY.MY_KEY_ENTER:
			SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK, 0, 0, 1);
			enterFun(Option);
			break;
		case KEY.MY_KEY_BACK:
			exitFun();
			break;
		case KEY.MY_KEY_UP:
			switch (Option) {
			case 0://钻石按钮
				Option = 4;
				break;
			case 1://金币按钮
				Option = 4;
				break;
			case 2://最近的道具上
				// Up from the top buy button scrolls the list up. At the top of the list, focus
				// jumps to the gold button instead.
				curArrowsIndex--;
				if(curArrowsIndex < 0){
					curArrowsIndex = 0;
					Option = 1;
				}
				break;
			case 3://道具02
				Option = 2;
				break;
			case 4://道具03
				Option = 3;
				break;

			case 5://关闭
				Option = 10;
				break;
			case 6://天赋
				Option = 5;
				break;
			case 7://精灵
				Option = 5;
				break;
				
			case 8://限时礼包
				Option = 6;
				break;
			case 9://宝石礼包
				Option = 6;
				break;
			case 10://GO
				Option = 7;
				break;
				
			case 11://升级01
				// Up from the top max-level button scrolls the same way. At the top of the list,
				// focus jumps to the stone button.
				curArrowsIndex--;
				if(curArrowsIndex < 0){
					curArrowsIndex = 0;
					Option = 0;
				}
				break;
			case 12://升级02
				Option = 11;
				break;
			case 13://升级03
				Option = 12;
				break;
				
			}
			break;
		case KEY.MY_KEY_DOWN:
			switch (Option) {
			case 0://钻石按钮
				Option = 2;
				break;
			case 1://金币按钮
				Option = 2;
				break;
			case 2://最近的道具上
				Option = 3;
				break;
			case 3://道具02
				Option = 4;
				break;
			case 4://道具03
				// Down from the bottom buy button scrolls the list, capped at 8, and focus stays
				// on that button.
				curArrowsIndex++;
				if(curArrowsIndex > 8){
					curArrowsIndex = 8;
				}
				break;
			case 5://关闭
				Option = 6;
				break;
			case 6://天赋
				Option = 8;
				break;
			case 7://精灵
				Option = 8;
				break;
				
			case 8://限时礼包
				Option = 5;
				break;
			case 9://宝石礼包
				Option = 5;
				break;
			case 10://GO
				Option = 5;
				break;
				
			case 11://升级01
				// Max-level buttons apply only to rows that show a gun: row 1 while curArrowsIndex
				// is 2 or less, row 2 while it is 1 or less. Otherwise focus moves to that row's
				// buy button.
				if(curArrowsIndex <=  2){
					Option = 12;
				} else {
					Option = 3;
				}
				break;
			case 12://升级02
				if(curArrowsIndex <=  1){
					Option = 13;
				} else {
					Option = 4;
				}
				
				break;
			case 13://升级03
				curArrowsIndex++;
				if(curArrowsIndex > 8){
					curArrowsIndex = 8;
				}
				// curArrowsIndex is never negative, so after the increment it is at least 1 and
				// focus always moves to buy button 4.
				if(curArrowsIndex >= 1){
					Option = 4;
				}
				
				break;
			}
			break;
		case KEY.MY_KEY_LEFT:
			switch (Option) {
			case 0:
				Option = 5;
				break;
			case 1:
				Option = 0;
				break;
			case 2:
				// Left from a buy button goes to the same row's max-level button only while that
				// row's curID is 3 or less; otherwise it goes to talent button 6.
				if(curArrowsIndex <=  3){
					Option = 11;
				} else {
					Option = 6;
				}
				break;
			case 3:
				if(curArrowsIndex <=  2){
					Option = 12;
				} else {
					Option = 6;
				}
				break;
			case 4:
				if(curArrowsIndex <=  1){
					Option = 13;
				} else {
					Option = 6;
				}
				break;
			case 5:
				Option = 1;
				break;

			case 6:
				Option = 2;
				break;
			case 7:
				Option = 6;
				break;
				
			case 8://限时礼包
				Option = 4;
				break;
			case 9://宝石礼包
				Option = 8;
				break;
			case 10://GO
				Option = 9;
				break;
				
			case 11://升级01
				Option = 6;
				break;
			case 12://升级02
				Option = 6;
				break;
			case 13://升级03
				Option = 6;
				break;
			}
			break;
		case KEY.MY_KEY_RIGHT:
			switch (Option) {
			case 0:
				Option = 1;
				break;
			case 1:
				Option = 5;
				break;
			case 2:
				Option = 6;
				break;
			case 3:
				Option = 6;
				break;
			case 4:
				Option = 6;
				break;
			case 5:
				Option = 0;
				break;
			case 6:
				Option = 7;
				break;
			case 7:
				Option = 2;
				break;
				
			case 8://限时礼包
				Option = 9;
				break;
			case 9://宝石礼包
				Option = 10;
				break;
			case 10://GO
				Option = 2;
				break;
				
			case 11://升级01
				Option = 2;
				break;
			case 12://升级02
				Option = 3;
				break;
			case 13://升级03
				Option = 4;
				break;
				
			}
			break;
		}
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		// A press records the start of a possible drag and the first button hit, if any;
		// downOption stays -1 when no button is hit.
		downY = (int)ty;
		middleIndex = curArrowsIndex;
		downOption = -1;
		
		for (int i = 0; i < btnPositionData.length; i++) {
			if(TOOL.hitTestPoint1(tx, ty, 
					btnPositionData[i][0], btnPositionData[i][1], 
					btnPositionData[i][2], btnPositionData[i][3])){
				Option = i;
				// Sets the pressed button's scale to 0.9.
				btn_sf[i] = 0.9f;
				
				SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK, 0, 0, 1);
				
				downOption = Option;
				break;
			}
		}
	}

	@Override
	public void onTouchUp(float tx, float ty) {
		// initSfArrData runs before the hit test. The button acts only if the release lands on the
		// same button that was pressed, so sliding off a button cancels it.
		initSfArrData();
		
		for (int i = 0; i < btnPositionData.length; i++) {
			if(TOOL.hitTestPoint1(tx, ty, 
					btnPositionData[i][0], btnPositionData[i][1], 
					btnPositionData[i][2], btnPositionData[i][3])){
				Option = i;
				upOption = Option;
				
				// For example, pressing button 2 and releasing on button 3 sets Option to 3
				// without acting.
				if(downOption == upOption){
					enterFun(Option);
				}
				break;
			}
		}
	}

	@Override
	public void onTouchMove(float tx, float ty) {
		// Drags inside the list area scroll one row for each whole 50 px step of vertical travel
		// from the press point.
		if(tx > 31 && tx < 371 && ty > 136 && ty < 400){
			if(MathUtils.abs(downY, (int)ty) >= 50){
				int num = MathUtils.abs(downY, (int)ty)/50;
				// Moving up (downY greater than ty) adds the steps to middleIndex, and moving down
				// subtracts them; the result is clamped to 0..8, so 2 steps up from 7 gives 8.
				if(downY > ty){
					curArrowsIndex = middleIndex+num;
					if(curArrowsIndex > 8){
						curArrowsIndex = 8;
					} 
				} else {
					curArrowsIndex = middleIndex-num;
					if(curArrowsIndex < 0){
						curArrowsIndex = 0;
					} 
				}
			}
		}
	}

	@Override
	public void enterFun(int _option) {
		Option = _option;
		
		switch (Option) {
		case 0:
		case 1:
			// Option 0 or 1 opens the pay face and passes the Option through.
			Data.instance.Face.Pays.ComeFace(Data.instance, Option);
			break;
		case 2:
		case 3:
		case 4:
			// A buy button maps to the item in its row; for example, Option 3 with curArrowsIndex
			// 2 selects item 3.
			int itemId = Option-2+curArrowsIndex;
			
			String itemPriceTypeName = "";
			
			// Any currency other than 0, including type 2, is named gold in the messages and is
			// paid from gold below.
			if(GameData.GetPriceOfItem(itemId)[0] == 0){
				itemPriceTypeName = "钻石";
			} else {
				itemPriceTypeName = "金币";
			}
			
			int itemPrice = GameData.GetPriceOfItem(itemId)[1];
			int priceType = GameData.GetPriceOfItem(itemId)[0];
			
			if(itemId >= 0 && itemId <= 3){
				///----------------------装备处理逻辑
				if(itemId == 3){
					if(Data.ItemData[itemId] <= 0){
						Data.instance.twosWindow.ComeFace(GameData.getItemName(3),
								"是否马上获得毁灭者？/", 105, GameData.getPriceToken(GameData.PAYID_HUIMIE), 2);
						break;
					}
				}
				
				int maxLv = GameData.getItemGunLvMax(itemId);
				
				
				// A gun below its max level costs the price for each level. For example, a price
				// of 200 with 150 stone opens the shortfall window instead.
				if(Data.ItemData[itemId] < maxLv){
					if(priceType == 0){
						//钻石购买
						if(itemPrice <= Data.getStone()){	//砖石足够
							// setStone receives the negated price, and the charge is made before
							// the level is raised.
							Data.setStone(-itemPrice);
							itemGunUpLv(itemId,0);
						} else {
							Data.instance.twosWindow.ComeFace("系统提示", itemPriceTypeName+"不足，是否马上获得更多"+itemPriceTypeName+"？",
									80, 0, priceType);
						}
					} else {
						//金币购买
						if(itemPrice <= Data.getGold()){	//金币足够
							Data.setGold(-itemPrice);
							itemGunUpLv(itemId,0);
						} else {
							Data.instance.twosWindow.ComeFace("系统提示", itemPriceTypeName+"不足，是否马上获得更多"+itemPriceTypeName+"？",
									80, 0, priceType);
						}
					}
				} else {
					// At max level nothing is charged; only the warning shows.
					WARN.ComeFace("装备已经满级",30,0,0,0xFF3FE4FC);
				}
			} else {
				//----------------------道具处理逻辑
				if(priceType == 0){
					//钻石购买
					if(itemPrice <= Data.getStone()){	//砖石足够
						Data.setStone(-itemPrice);
						itemGunUpLv(itemId,1);
					} else {
						Data.instance.twosWindow.ComeFace("系统提示", itemPriceTypeName+"不足，是否马上获得更多"+itemPriceTypeName+"？",
								80, 0, priceType);
					}
				} else {
					//金币购买
					if(itemPrice <= Data.getGold()){	//金币足够
						Data.setGold(-itemPrice);
						itemGunUpLv(itemId,1);
					} else {
						Data.instance.twosWindow.ComeFace("系统提示", itemPriceTypeName+"不足，是否马上获得更多"+itemPriceTypeName+"？",
								80, 0, priceType);
					}
				}
			}
			
			break;
		case 5:
			exitFun();
			break;
		case 6:
			//天赋
			Data.instance.Face.Shop.ComeFace(Data.instance, 0);
			break;
		case 7:
			//精灵
			Data.instance.Face.PetShop.ComeFace(Data.instance, 0);
			break;
		case 8:
			//限时礼包
			Data.instance.twosPackage.Show(0, 0, Option==8 ? 14 : 15);
			break;
		case 9:
			//宝石礼包
			Data.instance.twosPackage.Show(0, 0, Option==8 ? 14 : 15);
			break;
		case 10:
			//GO
			Data.instance.Face.Game.ComeFace(Data.instance, 0);
			break;
		case 11://升级01
		case 12://升级02
		case 13://升级03
			// These guards return when the row holds a non-gun, because curGunId =
			// Option-11+curArrowsIndex would be 4 or more; for example, index 2 with Option 13
			// gives 4.
			if(curArrowsIndex == 2 && Option == 13){
				return;
			}
			if(curArrowsIndex == 3 && Option == 12){
				return;
			}
			if(curArrowsIndex == 3 && Option == 13){
				return;
			}
			if(curArrowsIndex >= 4){
				return;
			}
			
			int curGunId = Option-11+curArrowsIndex;
			// The gun is stored in GameData before the ownership and level checks, so it is set
			// even when a warning follows.
			GameData.curUpLvGunID = curGunId;
			
			if(Data.ItemData[curGunId] <= 0){
				WARN.ComeFace("购买后才能升级，请先购买",30,0,0,0xFF3FE4FC);
				break;
			}
			
			// Below max level, a confirm window (code 104) offers the jump to max level at the
			// PAYID_ITEMMAX price, titled with the item name and that pay name.
			if(Data.ItemData[curGunId] < GameData.getItemGunLvMax(curGunId)){
				int price = GameData.getPriceToken(GameData.PAYID_ITEMMAX);
				Data.instance.twosWindow.ComeFace(
						GameData.getItemName(curGunId)+GameData.payNameChinese[GameData.PAYID_ITEMMAX],
						"是否马上将装备升级到满级？/", 104, price, 2);
			} else {
				WARN.ComeFace("装备已经满级",30,0,0,0xFF3FE4FC);
			}
			break;
		}
	}
	
	private void itemGunUpLv(int id,int type){
		// One call adds one level for a gun or one unit for a consumable.
		Data.ItemData[id] ++;
		
		// For guns, the first purchase (count now 1) plays effect 0 and later upgrades play effect
		// 1; consumables always play effect 0. All effects are centred at 640, 360, the middle of
		// the 1280x720 screen.
		if(type == 0){
			if(Data.ItemData[id] == 1){
				Data.instance.Effect.ComeFace(0, 640, 360);
			} else {
				Data.instance.Effect.ComeFace(1, 640, 360);
			}
		} else {
			Data.instance.Effect.ComeFace(0, 640, 360);
		}
	}

	@Override
	public void exitFun() {
		// eFace, recorded in ComeFace, decides which face back returns to.
		switch (eFace) {
		case FaceManager.Face_ChooseLv:
			Data.instance.Face.ChooseLv.ComeFace(Data.instance, 0);
			break;
		case FaceManager.Face_Rank:
			Data.instance.Face.rank.ComeFace(Data.instance, 0);
			break;
		default:
			Data.instance.Face.Menu.ComeFace(Data.instance, 0);
			break;
		}
	}
}
