/*
 * A two-button confirmation dialog drawn over whatever screen is current. ComeFace(String, ...)
 * stores the title, the info text and the item (id, price, price type) in Data, loads images
 * through LoadFace, and shows the dialog. Each frame, upData advances a pointing-hand animation
 * and render draws the panel, a body chosen by Data.getItemMark(), the confirm and cancel buttons,
 * and the hand over the selected button. Keys move Option between confirm (0), a small button (1)
 * and cancel (2). Confirm runs BuyItem, which charges the player or opens a pay screen, while
 * cancel or BACK runs exitFun and then cancelFun.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingdb.MC;
import com.hl.firekingdb.MID;

public class FaceTwos extends FaceBase {
	private Bitmap imMcTwosBack, imBtnBack, imTextEnter, imMcHand, imMcTwosRect,
			imBtnEffect, imTextCancel, imMcElse,imMcElseBack;
	/**
	 * One row per animation frame of imMcHand: the first four values go to TOOL.paintImage after
	 * the position, and the last two are x and y offsets added to the selected button's position.
	 */
	private int[][] handFm;
	/**
	 * Frame sequence indexed by handFi: each of the six frames appears twice, so one full cycle
	 * takes 12 upData calls.
	 */
	private int[] handFs;
	private int handFi;
	/**
	 * info may contain "/" separators, which the strType 0 branch of render turns into separate
	 * lines.
	 */
	private String titleText, info;
	/**
	 * Gates both the hand animation in upData and all drawing in render.
	 */
	public boolean show;
	/**
	 * 0 draws info split on "/" one piece per line; 1 draws it through TOOL.paintString with a 570
	 * width.
	 */
	private int strType;
	/**
	 * Used only for item mark 111: 0 until the first confirm, 1 after BuyItem has swapped in the
	 * second image.
	 */
	private int reliveState;

	@Override
	public void InitClass(byte time) {

	}
	@Override
	public void InitDatas(byte time) {
		Option = 0;
		// Rows are indexed by Option. Row 0 is confirm centred at x 790 and row 2 is cancel at x
		// 490, both 214x88 at y 516. Row 1 is a 50x50 spot that only the hand is drawn over.
		btnPositionData = new int[][] { { 640 + 150, 516, 214, 88 },
				{ 640 + 278, 264 - 77, 50, 50 },{640-150,516,214,88},
				 };
		initSfArrData();
		handFm = new int[][] { { 0, 4, 110, 82, 0, 0 },
		{ 114, 2, 110, 72, 0, 0 },
		{ 224, 0, 112, 72, 0, 0 },
		{ 336, 4, 110, 82, 0, 0 },
		{ 450, 2, 110, 70, 0, 0 },
		{ 560, 0, 112, 72, 0, 0 },
		};
		handFs = new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5 };
		handFi = 0;

		// Resetting the lifecycle flags lets a dialog that was freed earlier render and free again
		// when reopened.
		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		show = false;
	}

	@Override
	public void InitImage(byte time) {
		imMcTwosBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcTwosBack.png");
		imBtnBack = TOOL.readBitmapFromAssetFile("faceShop/imBtnUpLv.png");
		imMcTwosRect = TOOL.readBitmapFromAssetFile("faceMenu/imMcTwosRect.png");
		imTextEnter = TOOL.readBitmapFromAssetFile("faceMenu/imTextOK.png");
		imMcHand = TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");
		imBtnEffect = TOOL
				.readBitmapFromAssetFile("faceMenu/imBtnEffect.png");
		imTextCancel = TOOL
				.readBitmapFromAssetFile("faceMenu/imTextCancel.png");
		// The body image depends on the item mark; marks not listed here load no body image, and
		// render's default branch draws text for them instead.
		switch (Data.getItemMark()) {
		case 99: //复活
			imMcElse = TOOL.readBitmapFromAssetFile("faceMenu/imMcFhInfo.png");
			break;
		case 100:
		case 101:
		case 102:
			imMcElse = TOOL.readBitmapFromAssetFile("faceMenu/imIconStoneBox.png");
			break;
		case 103:
			imMcElseBack = TOOL.readBitmapFromAssetFile("faceWait/imMcIconCicle.png");
			imMcElse = TOOL.readBitmapFromAssetFile("faceWait/imMcIconPlayer.png");
			break;
		case 104:
			imMcElseBack = TOOL.readBitmapFromAssetFile("faceWait/imMcIconCicle.png");
			// The file name is built from GameData.curUpLvGunID, so the icon follows the current
			// upgrade target.
			imMcElse = TOOL.readBitmapFromAssetFile("faceWait/imMcIcon"+GameData.curUpLvGunID+".png");
			break;
		case 105:
			imMcElseBack = TOOL.readBitmapFromAssetFile("faceWait/imMcIconCicle.png");
			imMcElse = TOOL.readBitmapFromAssetFile("faceWait/imMcIcon3.png");
			break;
		case 106://宠物
			imMcElseBack = TOOL.readBitmapFromAssetFile("faceWait/imMcIconCicle.png");
			imMcElse = TOOL.readBitmapFromAssetFile("pet/imMcPet5.png");
			break;
		case 107:
			imMcElseBack = TOOL.readBitmapFromAssetFile("faceWrite/imMcWriteBox.png");
			imMcElse = TOOL.readBitmapFromAssetFile("faceWrite/imIconVIP.png");
			break;
		case 108:
			imMcElse = TOOL.readBitmapFromAssetFile("faceMenu/imTextUnlock.png");
			break;
		case 109:
			imMcElse = TOOL.readBitmapFromAssetFile("faceMenu/imTextExitGame.png");
			break;
		case 110:
			imMcElse = TOOL.readBitmapFromAssetFile("faceMenu/imTextGuoGuan.png");
			break;
		case 111://复活
			imMcElse = TOOL.readBitmapFromAssetFile("faceMenu/imMcFhInfo.png");
			break;
		case 112:
			imMcElse = TOOL.readBitmapFromAssetFile("faceMenu/imMcRedIcon.png");
			break;
		case 113:
			imMcElse = TOOL.readBitmapFromAssetFile("faceMenu/imMcIconZhuan.png");
			break;
		case 114:
			imMcElse = TOOL.readBitmapFromAssetFile("faceWait/imBtnPackageBig.png");
			break;
		case 115:
			imMcElse = TOOL.readBitmapFromAssetFile("faceWait/imBtnPackagePay.png");
			break;
		default:
			break;
		}
		// isRenderStart is raised only after every bitmap is loaded, so render never draws before
		// the images exist.
		isRenderStart = true;
		show = true;
	}

	@Override
	public void FreeClass() {

	}

	@Override
	public void FreeDatas() {

	}

	@Override
	public void FreeImage() {
		// Bitmaps are released only after render has finished a full frame; until then the dialog
		// is just hidden.
		if (!this.isRenderEnd) {//判断render函数是否执行完成
			show = false;
		}else{
		// This guard makes the bitmaps be freed at most once per load, even if FreeImage is called
		// again.
		if (!this.isFreeStart) {
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");

			TOOL.freeImg(imMcTwosBack);
			TOOL.freeImg(imBtnBack);
			TOOL.freeImg(imTextEnter);
			TOOL.freeImg(imMcHand);
			TOOL.freeImg(imMcElse);
			TOOL.freeImg(imMcElseBack);
			TOOL.freeImg(imMcTwosRect);
			TOOL.freeImg(imBtnEffect);
			TOOL.freeImg(imTextCancel);

			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}}
	}

	@Override
	public void upData(MC Mc) {
		if (this.show) {
			// One animation step per update while shown; it wraps from index 11 back to 0.
			handFi++;
			if (handFi > handFs.length - 1) {
				handFi = 0;
			}
		}
		if (this.isFreeStart && this.isRenderEnd) {//释放
			this.FreeImage();
		}
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		switch (pkey) {

		// Up and Down move between confirm and option 1; from cancel they jump to option 1.
		case KEY.MY_KEY_DOWN:
		case KEY.MY_KEY_UP:
			switch (Option) {
			case 0:
				Option = 1;
				break;
			case 1:
				Option = 0;
				break;
			case 2:
				Option = 1;
				break;
			}
			break;

		// Left and Right move between confirm and cancel; from option 1 they return to confirm.
		case KEY.MY_KEY_RIGHT:
		case KEY.MY_KEY_LEFT:
			switch (Option) {
			case 0:
				Option = 2;
				break;
			case 2:
				Option = 0;
				break;
			case 1:
				Option = 0;
				break;
			}

			break;

		case KEY.MY_KEY_BACK:
			exitFun();
			break;
		// ENTER plays the click sound, then acts on whichever button Option currently selects.
		case KEY.MY_KEY_ENTER:
			 SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK, 0, 0, 1);
			enterFun(Option);
			break;
		}
	}

	@Override
	public void enterFun(int _option) {
		// Decides on the field Option, which is the same value keyPressed passes in.
		if (Option == 0) {
			// For mark 111 before the first confirm the dialog stays open, so BuyItem can swap the
			// image and wait for a second confirm. In every other case the dialog is closed before
			// BuyItem opens any follow-on screen.
			if(!(Data.getItemMark() == 111 && this.reliveState == 0)){
			show = false;
			ExitFace(Data.instance);
			}
			BuyItem(Data.instance);
		} else {
			// Both option 1 and option 2 act as cancel.
			exitFun();
		}
	}

	@Override
	public void onTouchMove(float tx, float ty) {

	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		// isRenderEnd stays false while drawing and becomes true at the end; FreeImage relies on
		// it not to free bitmaps mid-frame.
		if (this.show && (this.isRenderStart)) {//render 未完成不允许
			this.isRenderEnd = false;
		TOOL.drawBitmap(g, imMcTwosBack, 328, 151, paint);
		switch (Data.getItemMark()) {
		case 100:
		case 101:
		case 102:
			TOOL.drawText(g,titleText,640,160+45,40,Align.CENTER,Color.WHITE,255,paint);
			TOOL.drawBitmap(g, imMcTwosRect, 422, 223, paint);
			TOOL.drawBitmap(g, imMcElse, 533, 225, paint);
			break;
		case 103:
		case 104:
		case 105:
		case 106:
			TOOL.drawText(g,titleText,640,160+45,40,Align.CENTER,Color.WHITE,255,paint);
			TOOL.drawBitmap(g, imMcTwosRect, 422, 223, paint);
			if(Data.getItemMark()!=106){
				TOOL.drawBitmap(g, imMcElseBack, 593, 241, paint);
				TOOL.drawBitmap(g, imMcElse, 640, 291, imMcElse.getWidth(), imMcElse.getHeight(), paint);
			}else{
				// The pet image is drawn through paintImage with the fixed values 112, 2, 109, 96
				// passed after its position.
				TOOL.paintImage(g, imMcElse, 585, 250, 112, 2, 109, 96, paint);
			}
			break;
		case 107:
			TOOL.drawText(g,titleText,640,160+45,40,Align.CENTER,Color.WHITE,255,paint);
			TOOL.drawBitmap(g, imMcTwosRect, 422, 223, paint);
			// The background is centred on x 640, and the icon sits 70 to the right of its left
			// edge and 40 below its top.
			TOOL.drawBitmap(g, imMcElseBack,640-imMcElseBack.getWidth()/2,251, paint);
			TOOL.drawBitmap(g, imMcElse,640-imMcElseBack.getWidth()/2+70,251+40, paint);
			break;
		case 108:
			TOOL.drawText(g,titleText,640,160+45,40,Align.CENTER,Color.WHITE,255,paint);
			TOOL.drawBitmap(g, imMcTwosRect, 422, 223, paint);
			TOOL.drawBitmap(g, imMcElse, 457, 280, paint);
			break;
		case 109://退出游戏
			TOOL.drawBitmap(g, imMcElse, 475, 176, paint);
			TOOL.drawBitmap(g, imMcTwosRect, 422, 223, paint);
			paintString(g,Color.WHITE,"立即退出游戏可马上获得超值大礼包66666金币加100钻石",640,300,570,20,paint);
			break;
		case 110:
			TOOL.drawText(g,titleText,640,160+45,40,Align.CENTER,Color.WHITE,255,paint);
			TOOL.drawBitmap(g, imMcTwosRect, 422, 223, paint);
			TOOL.drawBitmap(g, imMcElse, 501, 251, paint);
			break;
		case 111://复活
			// Before the first confirm only imMcElse is drawn. After it, BuyItem has replaced
			// imMcElse with the relive icon, which is centred under a title.
			if(this.reliveState == 0){
				TOOL.drawBitmap(g, imMcElse, 436, 182, paint);
			}else{
				TOOL.drawText(g,"复活",640,160+45,40,Align.CENTER,Color.WHITE,255,paint);
				TOOL.drawBitmap(g, imMcTwosRect, 422, 223, paint);
				TOOL.drawBitmap(g, imMcElse,640-imMcElse.getWidth()/2,251+29, paint);
			}
			break;
		case 112:
		case 113:
		case 114:
		case 115:
			TOOL.drawText(g,titleText,640,160+45,40,Align.CENTER,Color.WHITE,255,paint);
			TOOL.drawBitmap(g, imMcTwosRect, 422, 223, paint);
			TOOL.drawBitmap(g, imMcElse,640-imMcElse.getWidth()/2,251, paint);
			break;
		default:
			TOOL.drawText(g,titleText,640,160+45,40,Align.CENTER,Color.WHITE,255,paint);
			TOOL.drawBitmap(g, imMcTwosRect, 422, 223, paint);
			if(strType == 0){
				paintString(g,Color.WHITE,info,"/",640,160+100,25,Align.CENTER,paint);
			}else if(strType == 1){
				TOOL.paintString(g,Color.WHITE,info,640,160+130,570,25,Align.CENTER,paint);
			}
			break;
		}
		TOOL.drawBitmap(g, imBtnBack, btnPositionData[0][0],
				btnPositionData[0][1], btnPositionData[0][2],
				btnPositionData[0][3], paint);
		TOOL.drawBitmap(g, imTextEnter, btnPositionData[0][0]
				- imTextEnter.getWidth() / 2, btnPositionData[0][1]
				- imTextEnter.getHeight() / 2, paint);
		TOOL.drawBitmap(g, imBtnBack, btnPositionData[2][0],
				btnPositionData[2][1], btnPositionData[2][2],
				btnPositionData[2][3], paint);
		TOOL.drawBitmap(g, imTextCancel, btnPositionData[2][0]
				- imTextCancel.getWidth() / 2, btnPositionData[2][1]
				- imTextCancel.getHeight() / 2, paint);
		// The price text is drawn only for price type 2, which getPriceEnough never charges for.
		if (Data.getItemPriceType() == 2) {
			TOOL.drawText(g, TOOL.getTipText(Data.getItemPrice(), 0), 640,
					434 + 6, 25, Align.CENTER, Color.WHITE, 255, paint);
		}

		// The hand follows Option. For example, with Option 0 and handFi 5, handFs[5] is 2, so
		// frame {224,0,112,72,0,0} is drawn at (790+0, 516+0).
		TOOL.paintImage(g, imMcHand, btnPositionData[Option][0]
				+ handFm[handFs[handFi]][4],
				btnPositionData[Option][1] + handFm[handFs[handFi]][5],
				handFm[handFs[handFi]][0], handFm[handFs[handFi]][1],
				handFm[handFs[handFi]][2], handFm[handFs[handFi]][3], paint);
		this.isRenderEnd = true;}
	}
	
	/**
	 * Wraps by a fixed character count rather than measured widths. word_Num is w divided by the
	 * width that TOOL.getStrWH gives for the text size, and row_Num is the ceiling of the length
	 * over word_Num. For example, with w 570 and a width of 20, word_Num is 28, and a 30-character
	 * string takes two rows of 28 and 2 characters.
	 */
	private void paintString(Canvas g,int color,String str,int x,int y,int w,int textsize,Paint paint){
		paint.setColor(color);
		paint.setTextAlign(Align.CENTER);
		int str_W = TOOL.getStrWH(g, paint, textsize)[0];
		int str_H = TOOL.getStrWH(g, paint, textsize)[1];
		int word_Num = w/str_W;
		int row_Num = str.length()/word_Num;
		if(str.length() > word_Num*row_Num){
			row_Num = row_Num + 1;
		}
		for(int i = 0;i < row_Num;i++){
			// Each row draws at most word_Num leading characters, then those characters are cut
			// off the string for the next row.
			g.drawText(str,0,str.length()<word_Num?str.length():word_Num,x,i*str_H+y, paint);
			if(str.length() > word_Num){
				str = str.substring(word_Num);
			}
		}
		// Resetting the paint keeps this colour and alignment from leaking into later draws that
		// share the same Paint.
		paint.reset();
	}
	
	private void paintString(Canvas g,int color,String str,String sign,int x,int y,int textsize,Align _align,Paint paint){
		paint.setColor(color);
		paint.setTextAlign(_align);
		String[] strArr = TOOL.splitString(str, sign);
		for(int i = 0;i < strArr.length;i++){
			// Line spacing is the text height from TOOL.getStrWH plus 5 pixels.
			g.drawText(strArr[i], x, y+i*(TOOL.getStrWH(g, paint, textsize)[1]+5), paint);
		}
		paint.reset();
	}
	/**
	 * InitDatas must run before InitImage, because it resets the flags that InitImage then sets
	 * (isRenderStart, show).
	 */
	public void LoadFace() {
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}
	public void ComeFace(String _titleText, String _info,int _id,int _price,int _priceType){
		// Remembers which screen was current when the dialog opened.
		eFace = FaceManager.CanvasIndex;
		titleText = _titleText;
		info = _info;
		reliveState = 0;
		//不足就提示！
		switch(_priceType){
		case 0://钻石不足
			if(Data.getStone()<_price){
				info += "钻石不足，是否获取更多钻石？/";
			}
			break;
		case 1://金币不足
			if(Data.getGold()<_price){
				info += "金币不足，是否获取更多金币？/";
			}
			break;
		}
		strType = 0;
		// If splitting yields no pieces, the info text is wrapped by TOOL.paintString instead.
		if(TOOL.splitString(info, "/").length == 0){
			strType = 1;
		}
		// Must come before LoadFace, because InitImage and render both switch on
		// Data.getItemMark().
		Data.setItemData(_id, _price, _priceType);
		LoadFace();
	    this.show = true;
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {

	}

	@Override
	public void ExitFace(MC Mc) {
		// Releases in the reverse order of LoadFace.
		FreeImage();
		FreeDatas();
		FreeClass();
	}
	public void BuyItem(MC Mc) {
		// Marks that match no case do nothing. Most purchase cases try to charge with
		// getPriceEnough and, on failure, open the pay screen through getGold.
		switch (Data.getItemMark()) {
		case -1:
			Data.instance.Face.Menu.ComeFace(Mc, 0);
			break;
		
		case 19:
			if(getPriceEnough()){
				openBoxGetReward();
			}else{
				getGold();
			}
			break;
		
		case 0:
		case 1:
		case 2:
		case 3:
			if(getPriceEnough()){
				// Effect 0 plays when the player held none of this item before, and effect 1 when
				// they already had some.
				if(Data.ItemData[Data.getItemMark()]<=0){
					Data.instance.Effect.ComeFace(0,640,360);
				}else{
					Data.instance.Effect.ComeFace(1,640,360);
				}
				Data.ItemData[Data.getItemMark()]++;
				// The player's state is updated only when the game screen is current.
				if(FaceManager.CanvasIndex == FaceManager.Face_Game){
					Data.instance.Face.Game.player.setStateOut(Data.getItemMark());
				}
			}else{
				getGold();
			}
			break;
			
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			if (getPriceEnough()) {
				WARN.ComeFace("购买成功",30*1,0,0,-1);
				Data.ItemData[Data.getItemMark()]++;
				Data.instance.Effect.ComeFace(0,640,360);
			} else {
				getGold();
			}
			break;

		case 11:// 等级升级
			if (getPriceEnough()) {
				Data.PlayerLevel++;
				Data.instance.Effect.ComeFace(1,640,360);
			} else {
				getGold();
			}
			break;
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
			if (getPriceEnough()) {
			   WARN.ComeFace("宠物获得",30*1,0,0,-1);
				// Marks 12 to 17 map to pet slots 0 to 5; for example, mark 14 unlocks pet 2 and
				// makes it the fighting pet.
				Data.PetData[Data.getItemMark() - 12] = 1;
				Data.instance.Effect.ComeFace(0,640,360);
				Data.CurFightPetID = Data.getItemMark()-12;
			} else {
				getGold();
			}
			break;

		case 80:
			Data.instance.Face.Pays.ComeFace(Data.instance,Data.getItemPriceType());
			break;
	
		case 99://复活
			if(this.getPriceEnough()){
				// A successful charge sets the life count to 5, sends two handler events to the
				// player and counts the revive.
				Data.instance.Face.Game.mainUI.setPlayerLifeNum(5);
				Data.instance.Face.Game.player.setHandlerEvent(10, 5);
				Data.instance.Face.Game.player.setHandlerEvent(6,7);
				GameData.playerReviveNums++;
			}else{
				getGold();
			}
			break;
			
		case 110:
		case 100:
		case 101:
		case 102:
		case 112:
		case 113:
		case 114:
		case 115:
		case 103:
		case 104:
		case 105:
		case 106:
		case 107:
		case 108:
		case 109: {
			// These marks skip getPriceEnough and start a payment with id mark minus 100, so mark
			// 104 pays with id 4.
			int curid = Data.getItemMark()-100;
			GameData.startPay(curid,0);
			break;
		}
		case 111: {
			//首次确认先显示复活图标，再次确认才付费
			if(this.reliveState == 0){
				imMcElse = TOOL.readBitmapFromAssetFile("gameUi/imIconRelive.png");
				this.reliveState = 1;
				break;
			}
			int curid = Data.getItemMark()-100;
			GameData.startPay(curid,0);
			break;
		}
		case 9999:
			MID.mid.onDestroy();
			break;
		}

	}
	/**
	 * Checks and charges in one call, so each call deducts again. Charges pass the negated price
	 * to setStone and setGold, the same setters openBoxGetReward calls with a positive reward.
	 * Price type 2 always succeeds without deducting anything.
	 */
	private boolean getPriceEnough(){
		boolean enough = true;
		if (Data.getItemPriceType() == 0 && Data.getStone() >= Data.getItemPrice()) {
			//钻石购买
			Data.setStone(-Data.getItemPrice());
		} else if (Data.getItemPriceType() == 1 && Data.getGold() >= Data.getItemPrice()) {
			//金币购买
			Data.setGold(-Data.getItemPrice());
		}else if(Data.getItemPriceType() == 2){
			//无需扣费
		}else{
			enough = false;
		}
		return enough;
	}
	private void getGold(){
		//点击充值！
		Data.instance.Face.Pays.ComeFace(Data.instance,Data.getItemPriceType());
	}
	
	/**
	 * Every open increments the counter. On the first open an item and 500 to 900 gold are preset,
	 * so an item is always awarded then. Afterwards, ran below 90 picks gold only and anything
	 * higher picks an item only, because on later opens the other value stays at its default.
	 */
	private void openBoxGetReward(){
		//随机生成，保证首次抽奖中奖
		Data.openLuckyBoxTimes++;
		int ran = MathUtils.ranNumInt(0, 100);
		int ranItemId = -1;
		int ranGold = 0;
		if(Data.openLuckyBoxTimes == 1){
			ranItemId = MathUtils.ranNumInt(0, 9);
			ranGold = MathUtils.ranNumInt(500, 900);
		}
		// Below 60 and at 90 or more, these branches overwrite the first-open preset for gold and
		// for the item respectively.
		if(ran<60){
			ranGold = MathUtils.ranNumInt(1300, 1600);
		}else if(ran<80){
			ranGold = MathUtils.ranNumInt(1500, 2000);
		}else if(ran<90){
			ranGold = MathUtils.ranNumInt(2000, 3000);
		}else{
			ranItemId = MathUtils.ranNumInt(0, 9);
		}
		String tipsText = "恭喜获得：";
		if(ranItemId >=0){
			Data.ItemData[ranItemId]++;
			tipsText += "极品道具-"+GameData.getItemName(ranItemId);
		}
		if(ranGold > 0){
			Data.setGold(ranGold);
			tipsText += " 金币"+ranGold;
		}
		// The result is reported through the twosTips dialog, with price type 0.
		Data.instance.twosTips.ComeFace("系统提示", tipsText, 0);
	}

	private void cancelFun(){
		TOOL.OutPut(">>>>>>>>>>>>>********"+Data.getItemMark());
		// Marks 20 and 111 end the game as a loss in mode 0 and as a win in any other mode, and
		// mark 99 opens twosPackage with arguments that depend on the mode.
		switch(Data.getItemMark()){
		case 20:
			if(GameData.curMode == 0){
				Data.instance.Face.Game.mainUI.gameLose();
			}else{
				Data.instance.Face.Game.mainUI.gameWin();
			}
			break;
		case 99://复活
			if(GameData.curMode == 0){
				Data.instance.twosPackage.Show(0,2,14);
			}else{
				Data.instance.twosPackage.Show(0,1,14);
			}
			break;
		case 111://复活
			if(GameData.curMode == 0){
				Data.instance.Face.Game.mainUI.gameLose();
			}else{
				Data.instance.Face.Game.mainUI.gameWin();
			}
			break;
		case 114:
			// Mark 114 acts only on the game screen while gameState is 0. In mode 0 it wins if the
			// player has lives left and loses otherwise; other modes always win.
			if(FaceManager.CanvasIndex == FaceManager.Face_Game){
				if(Data.instance.Face.Game.gameState == 0){
					if(GameData.curMode == 0){
						if(Data.instance.Face.Game.mainUI.getPlayerLifeNum()>0){
							Data.instance.Face.Game.mainUI.gameWin();
						}else{
							Data.instance.Face.Game.mainUI.gameLose();
						}
					}else{
						Data.instance.Face.Game.mainUI.gameWin();
					}
				}
			}
			break;
		}
	}
	@Override
	public void exitFun() {
		// 退出
		show = false;
		ExitFace(Data.instance);
		// cancelFun runs after ExitFace, so any screen or result it triggers comes after this
		// dialog has been hidden and released.
		cancelFun();
	}

}
