/*
 * Shows a store screen with two modes chosen by Intype: 0 sells three diamond packs and 1 trades
 * diamonds for gold. InitDatas sets the offer tables, the six button rectangles and the hand
 * animation. InitImage loads the bitmaps and enables drawing, and render then draws the token
 * counts, the three offers for the current mode and an animated hand over the selected button.
 * keyPressed moves Option across the buttons and sends Enter to enterFun. exitFun returns to the
 * face that ComeFace recorded in eFace. FreeImage releases the bitmaps only after a render has
 * finished.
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

public class FacePays extends FaceBase
{
	
	private Bitmap imMcUpBack;  //所有面板功用的背景条子
	private Bitmap imMcIconGold;
	private Bitmap imMcNumMoney;
	private Bitmap imMcIconStone;
	private Bitmap imMcIconRmb;  //人民币
	
	private Bitmap imBtnAddToken; //增加钻石与金币按钮

	private Bitmap imBtnReturn;
	private Bitmap imMcIconBack;
	private Bitmap imMcBack;
	
	private Bitmap imMcItemBack;
	private Bitmap imMcItemInfoBack;
	private Bitmap imMcTitleBack;
	
	
	private Bitmap imBtnBack;
	private Bitmap imTextBuy;
	private Bitmap imMcNum;
	private Bitmap imMcHand;
	private Bitmap imTextMax;
	private Bitmap imTextTitleGold;
	private Bitmap imTextTitleStone;
	
	private Bitmap imMcNumPrice;
	

/**
 * Each row is a frame in the imMcHand strip: source x, y, width and height, then px and py offsets
 * added to the selected button's corner.
 */
private int[][] handFm;//手的移动动画信息
/**
 * Frame order as indexes into handFm, with each index listed twice so every sprite frame shows for
 * two updates; the 12 entries make one loop.
 */
private int[] handFs;//手的移动动画
private int handFi;//当前帧
	//0:购买钻石 1:购买金币 2:返回  
	//3~5: 商品1~3（购买钻石或钻石换金币）
	
	public int[] stoneNum;
	/**
	 * Diamond cost of each gold offer, matched by index to goldNum; for example, offer 1 costs 500
	 * diamonds for 60000 gold.
	 */
	private int[] stoneToGold;
	private int[] goldNum;
	
	
	public FacePays()
{
	
}
	
public void InitDatas(byte time)
{
	switch(time)
	{
	case 1:
			// The hand starts on the return button.
			Option = 2;
			

			
			goldNum = new int[] { 10000,60000,129999};
			stoneToGold = new int[] { 100,500,1000 };
			stoneNum = new int[] { 200,700,1300 };
			
			 // Each row is x, y, w and h, indexed by Option, so the row numbers must stay in step
			 // with the key tables and enterFun. Rows 3 to 5 also place the buy button backgrounds
			 // in render.
			 btnPositionData = new int[][] 
			 {
					 				{ 237,30,58,58 }//0.购买钻石
																					, {  503,30,58,58 }//1.购买金币
																					, {  1230,40,78,78 }//2.返回
																					, { 855,237,96,88 }//3.商品1
																					, { 855,381,96,88 }//4.商品2
																					, { 855,525,96,88 }//5.商品3
			 };	
			 initSfArrData();		
			 //手的移动动画
			 handFm = new int[][] { 
					   //x, y, w, h, px, py
					   { 0, 4, 110, 82,0,0},
					   {114, 2, 110, 72,0,0},
					   {224, 0, 112, 72,0,0},
					   {336, 4, 110, 82,0,0},
					   {450, 2, 110, 70,0,0},
					   {560, 0, 112, 72,0,0},
					   };
			 handFs = new int[] { 
					   0, 0,
					   1, 1,
					   2, 2,
					   3, 3,
					   4, 4,
					   5, 5,
					   };
			
			 	// These flags are reset so that render draws nothing until InitImage stage 2 has
			 	// loaded the bitmaps.
			 	handFi = 0;
				 isFreeEnd = false;
				 isFreeStart = false;
				 isRenderEnd = false;
				 isRenderStart = false;
				 show = false;
			break;
	}
}//i.DATAS


public void InitClass(byte time)
{
	switch(time)
	{
	case 0:	
		break;
	case 1:	
		break;
	}
}//i.CLASS

public void InitImage(byte time)
{
	switch(time)
	{
	case 1:	
		break;
	case 2:  
		 imMcBack= TOOL.readBitmapFromAssetFile("faceMenu/imMcBack.jpg");
		 imMcUpBack= TOOL.readBitmapFromAssetFile("faceWait/imMcUpBack.png");
		 imMcIconGold= TOOL.readBitmapFromAssetFile("faceWait/imMcIconGold.png");
		 imMcIconStone= TOOL.readBitmapFromAssetFile("faceWait/imMcIconStone.png");
		 imMcNumMoney= TOOL.readBitmapFromAssetFile("faceWait/imMcNumMoney.png");

		 imBtnAddToken= TOOL.readBitmapFromAssetFile("faceWait/imBtnAddToken.png");
		 imBtnReturn= TOOL.readBitmapFromAssetFile("faceMenu/imBtnCicleBack.png");
		 imMcIconBack= TOOL.readBitmapFromAssetFile("faceShop/imMcIconBack.png");
		 imTextTitleGold= TOOL.readBitmapFromAssetFile("facePay/imTextTitleGold.png");
		 imTextTitleStone= TOOL.readBitmapFromAssetFile("facePay/imTextTitleStone.png");
		 
		 imMcNumPrice= TOOL.readBitmapFromAssetFile("faceWait/imMcNumPrice.png");

		 imMcItemBack = TOOL.readBitmapFromAssetFile("faceWait/imMcItemBack.png");
		 imMcItemInfoBack = TOOL.readBitmapFromAssetFile("faceWait/imMcItemInfoBack.png");
		 imMcTitleBack = TOOL.readBitmapFromAssetFile("faceWait/imMcTitleBack.png");


		 imBtnBack = TOOL.readBitmapFromAssetFile("faceWait/imBtnBack.png");
		 imTextBuy = TOOL.readBitmapFromAssetFile("faceWait/imTextBuy.png");
		 
		 imMcNum= TOOL.readBitmapFromAssetFile("faceRank/imMcNum.png");
		 imMcIconRmb= TOOL.readBitmapFromAssetFile("facePay/imMcPayYuan.png");
		 
		 imMcHand= TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");
		 imTextMax= TOOL.readBitmapFromAssetFile("faceWait/imTextMax.png");
		 
		 // Set only after every bitmap above has loaded, because render reads all of them.
		 isRenderStart = true;


		
		 show = true;
		break;
	}		
}//i.IMAGE


public void FreeImage()
{
	//释放感兴趣的资源部分
	
	 if(isRenderEnd == false )
	{
		 show = false;

	}
	else
	{
		if( isFreeStart == false )
		{	
			 // Set before releasing, so a second call that reaches this branch skips the release.
			 isFreeStart = true;
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
		
			TOOL.releaseImg(imMcUpBack); 
			 TOOL.releaseImg(imMcIconGold) ;
			 TOOL.releaseImg(imMcIconStone);
			 TOOL.releaseImg(imMcNumMoney);

			 TOOL.releaseImg(imBtnAddToken);
			 TOOL.releaseImg(imBtnReturn);
			 TOOL.releaseImg(imMcIconBack);
			 TOOL.releaseImg(imMcBack);
			 TOOL.releaseImg(imMcItemBack);
			 TOOL.releaseImg(imMcItemInfoBack);
			 TOOL.releaseImg(imMcTitleBack);
			 TOOL.releaseImg(imBtnBack);
			 TOOL.releaseImg(imTextBuy);
			 TOOL.releaseImg(imTextMax);
			 TOOL.releaseImg(imMcNumPrice);
			 
			 TOOL.releaseImg(imTextTitleGold);
			 TOOL.releaseImg(imTextTitleStone);
			 
			 TOOL.releaseImg(imMcNum);
			 TOOL.releaseImg(imMcIconRmb);
			 
			 TOOL.releaseImg(imMcHand);
			 
			 TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
				isFreeEnd = true;
		}
	}
}//i.FreeImage

public void upData(MC Mc)
{
     // Wraps at the end of handFs, so handFi runs 0 to 11 and then back to 0.
     handFi ++;
     if(handFi>handFs.length-1)
     {
    	 handFi = 0;
     }
     
     
	if(isFreeStart == true && isRenderEnd == true ) FreeImage();


}


@Override
public void render(Canvas g, Paint paint, MC Mc) {
	if(show == false) return;
	if(isRenderStart == false) return;
	// Cleared while drawing and set again at the end, so FreeImage can tell whether a frame is
	// midway through.
	isRenderEnd = false;
	TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
	
	TOOL.drawBitmap(g, imMcBack, 0, 0, paint);
	
	// Dims the menu background with a translucent black fill over the whole 1280 by 720 screen.
	TOOL.paintRect(g, 0,  0, 1280,720, 0xff000000, 100, paint);

	
	paintSfButton(g,imBtnReturn,2, paint);//返回
	TOOL.drawBitmap(g, imMcIconBack, 1204, 6, paint);
	
	//钻石与金币
	TOOL.drawBitmap(g,imMcUpBack,28,0, paint);
	TOOL.drawBitmap(g,imMcUpBack,291,0, paint);
	TOOL.drawBitmap(g,imMcIconStone,17,4, paint);
	TOOL.drawBitmap(g,imMcIconGold,274,0, paint);

	//钻石与金币数量
	if( Data.getStone()<=Global.TOKEN_SHOW_MAX )TOOL.paintNums(g, imMcNumMoney, Data.getStone(), 213, 30, (byte)2, paint);
	else TOOL.drawBitmap(g,imTextMax,104,22, paint);
	
	if( Data.getGold()<=Global.TOKEN_SHOW_MAX )TOOL.paintNums(g, imMcNumMoney, Data.getGold(), 478, 30, (byte)2, paint);
	else TOOL.drawBitmap(g,imTextMax,372,22, paint);

	//加
	paintSfButton(g,imBtnAddToken,0, paint);	
	paintSfButton(g,imBtnAddToken,1, paint);
	
	//背景
	TOOL.drawBitmap(g,imMcItemBack,336,84, paint);
	TOOL.drawBitmap(g,imMcTitleBack,461,57, paint);
	
	TOOL.drawBitmap(g,imMcItemInfoBack,365,169, paint);
	TOOL.drawBitmap(g,imMcItemInfoBack,365,313, paint);
	TOOL.drawBitmap(g,imMcItemInfoBack,365,457, paint);
	
	TOOL.drawBitmap(g,imBtnBack,btnPositionData[3][0], btnPositionData[3][1],btnPositionData[3][2], btnPositionData[3][3], paint);//3.商品1
	TOOL.drawBitmap(g,imBtnBack,btnPositionData[4][0], btnPositionData[4][1],btnPositionData[4][2], btnPositionData[4][3], paint);//4.商品2
	TOOL.drawBitmap(g,imBtnBack,btnPositionData[5][0], btnPositionData[5][1],btnPositionData[5][2], btnPositionData[5][3], paint);//5.商品3
	
	// Intype also decides what enterFun does for buttons 3 to 5, so the drawn offers match the
	// action.
	if( Intype == 0)//购买钻石
	{
		
		TOOL.drawBitmap(g,imTextBuy,817,212, paint);
		TOOL.drawBitmap(g,imTextBuy,817,356, paint);
		TOOL.drawBitmap(g,imTextBuy,817,500, paint);
		
		TOOL.drawBitmap(g,imTextTitleStone,546,97, paint);
		
		 for( int i = 0; i < 3; i ++)
		 {
			 TOOL.drawBitmap(g,imMcIconStone,405,212+i*144, paint);
			 // The rows are 144 pixels apart, so the three icons sit at y 212, 356 and 500, level
			 // with the button rows.
			 TOOL.paintNums(g, imMcNum,  stoneNum[i], 463, 238+i*144, (byte)0, paint);
		 }
	}//0:购买钻石
	else //1:购买金币
	{
		TOOL.drawBitmap(g,imTextBuy,817,227, paint);
		TOOL.drawBitmap(g,imTextBuy,817,381, paint);
		TOOL.drawBitmap(g,imTextBuy,817,515, paint);
		
		TOOL.drawBitmap(g,imTextTitleGold,546,97, paint);
		
		 for( int i = 0; i < 3; i ++)
		 {
			 		TOOL.drawBitmap(g,imMcIconGold,401,208+i*144, paint);
			 		TOOL.paintNums(g, imMcNum,  goldNum[i], 463, 238+i*144, (byte)0, paint);
			 		//钻石
			 		TOOL.paintSF(imMcIconStone, g, 811,196+i*144,0,0, 0.5f, paint);//价格符号
		    	    TOOL.paintNums(g, imMcNumPrice,  stoneToGold[i], 899, 206+i*144, (byte)2, paint);
		 }
	}//1:购买金币
	
	 
	//当没有弹出框时
    if (Data.instance.twosTips.show == false  &&Data.instance.twosPackage.show == false && Data.instance.twosWindow.show == false) 
   { 
       // handFs[handFi] picks the frame. For example, handFi 5 gives frame 2, which is drawn from
       // x 224 with width 112 at the button corner plus an offset of 0.
       TOOL.paintImage(g,imMcHand, 
    		   btnPositionData[Option][0]+handFm[handFs[handFi]][4],btnPositionData[Option][1]+handFm[handFs[handFi]][5],
    		   handFm[handFs[handFi]][0],handFm[handFs[handFi]][1],handFm[handFs[handFi]][2],handFm[handFs[handFi]][3], paint);
    } 

	TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
	isRenderEnd = true;
	
}

/**
 * eFace stores the current face index before switching, and exitFun uses it to return there.
 */
public void ComeFace(MC Mc ,int _intype) {
	
	Intype = _intype;
	eFace = FaceManager.CanvasIndex;
	Mc.Face.GotoFace(new byte[]{ 1, 1, 1, 2}, FaceManager.Face_Pays); 

}


	public void FreeClass() {
	}

	public void FreeDatas() {
	}

	// 对按键进行处理
	public void keyPressed(int pkey, MC Mc)
	{
		// The top buttons 0 to 2 cycle left and right. Left from any offer goes to 0 and right
		// goes to 2. Up from the top row goes to offer 5, and down goes to offer 3. The offers
		// cycle 3 to 5, with up from 3 going to return and down from 5 going to the diamond
		// button.
		switch (pkey) {
		case KEY.MY_KEY_LEFT:

			switch( Option)
			{
			case 0:Option = 2;  break;
			case 1:Option = 0 ; break;
			case 2:Option = 1 ; break;
			case 3:Option = 0 ; break;
			case 4:Option = 0 ; break;
			case 5:Option = 0 ; break;
			}
			

			break;

		case KEY.MY_KEY_RIGHT:
			switch( Option)
			{
			case 0:Option = 1;  break;
			case 1:Option = 2 ; break;
			case 2:Option = 0 ; break;
			case 3:Option = 2 ; break;
			case 4:Option = 2 ; break;
			case 5:Option = 2 ; break;
			}

			break;

		case KEY.MY_KEY_UP:
			switch( Option)
			{
			case 0:Option = 5;  break;
			case 1:Option = 5 ; break;
			case 2:Option = 5 ; break;
			case 3:Option = 2 ; break;
			case 4:Option = 3 ; break;
			case 5:Option = 4 ; break;
			}
			break;

		case KEY.MY_KEY_DOWN:
			switch( Option )
			{
			case 0:Option = 3;  break;
			case 1:Option = 3; break;
			case 2:Option = 3 ; break;
			case 3:Option = 4 ; break;
			case 4:Option = 5 ; break;
			case 5:Option = 0 ; break;
			}
			break;

		case KEY.MY_KEY_ENTER:
			SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK, 0, 0, 1);
			
			enterFun(Option);
			break;

		case KEY.MY_KEY_BACK:// exit
			exitFun();
			break;

		}
	}
	
	public void enterFun(int _option)
	{
		// Option is set first, so a call from outside the key handler also moves the hand to the
		// chosen button.
		Option = _option;
		switch (Option)
		{
		case 0:// 购买钻石
		case 1:// 购买金币
			// Buttons 0 and 1 only switch the shop mode, and render picks up the new Intype on its
			// next frame.
			Intype =  Option;
			break;

		case 2:// 退出
			exitFun();
			break;
		
		case 3:// 商品1
		case 4:// 商品2
		case 5:// 商品3
			
			if (Intype == 0) {
				
				// The offer index 0 to 2 picks the pack name and price, and the window receives
				// the index plus 100.
				int curid = Option-3;
				Data.instance.twosWindow.ComeFace(GameData.payNameChinese[curid],"是否购买"+GameData.payNameChinese[curid],  curid+100, GameData.getPriceToken(curid),(byte)2);
			}
			else//钻石换金币
			{
				// For example, Option 4 checks for at least 500 diamonds, then passes minus 500 to
				// setStone and 60000 to setGold.
				if( Data.getStone() >= stoneToGold[Option  -3] )
				{
					Data.setStone(-stoneToGold[Option  -3] );
					Data.setGold( goldNum[Option  -3] );
					Data.instance.Effect.ComeFace(0, 640, 360);
				}
				else
				{
					WARN.ComeFace("钻石不足，请先获得足够的钻石",40,0,0,0xffff0000);
				// When diamonds run short, the screen switches to diamond buying so the player
				// sees the packs.
				Intype =  0;
				}
				
			}
			break;

		case 12:
			exitFun();
			break;
		}
	}
	public void exitFun()
	{
		// Each case sends the player back to the face saved by ComeFace, and any face not listed
		// falls back to the dialog face.
		switch (eFace) {
		case FaceManager.Face_Menu:
			Data.instance.Face.Menu.ComeFace(Data.instance, (byte) 1);
			break;
		case FaceManager.Face_ChooseLv:
			Data.instance.Face.ChooseLv.ComeFace(Data.instance, 0);
			break;
		case FaceManager.Face_Game:
			Data.instance.Face.Game.ComeFace(Data.instance,
					(byte) 1);
			break;
		case FaceManager.Face_Shop:
			Data.instance.Face.Shop.ComeFace(Data.instance, (byte) 0);
		break;
		case FaceManager.Face_DIALOG:
			Data.instance.Face.Dialog.ComeFace(Data.instance, (byte) 0);
			 break;
		case FaceManager.Face_Rank:
			Data.instance.Face.rank.ComeFace(Data.instance, 0);
			break;
		case FaceManager.Face_PetShop:
			Data.instance.Face.PetShop.ComeFace(Data.instance, (byte) 0);
			break;
		default:
			Data.instance.Face.Dialog.ComeFace(Data.instance, (byte) 0);
			break;
		}
		
	}
}
