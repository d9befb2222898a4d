/*
 * A gift-package popup drawn over the current face, with four reward slots and a confirm and a
 * cancel button. Show records the ids, then either loads and displays the popup or, when
 * GameData.openTwosWindow is off, starts payment at once. While show is true, render dims the
 * 1280x720 screen and draws the frame, the slots with their counts from numArr, the buttons and an
 * animated hand over the selected button, and upData steps the animation frames. Confirming or
 * backing out hides the popup and frees its images through ExitFace. Confirming then grants the
 * rewards at once on the first opening, or hands a purchase prompt to twosWindow afterwards;
 * cancel and free claims go through cancelFun, which may end a running game.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.KEY;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingdb.MC;

public class FaceTwosPackage extends FaceBase {

	private Bitmap imMcPackageBigBack;
	private Bitmap imMcPackageBigTitle;
	private Bitmap imMcPackageIconBack;// 背框
	private Bitmap[] imMcIcon;
	private Bitmap imTextGetAll;
	private Bitmap imBtnUpLv;
	private Bitmap imMcNum;
	private Bitmap imBtnEffect;
	private Bitmap imMcHand;
	private int[][] fmBtnEffect;
	private int fiBtnEffect;
	private int[] fsBtnEffect;
	/**
	 * Index into handFs, whose entries select a row of handFm.
	 */
	private int handFi;
	private int[][] handFm;
	private int[] handFs;
	/**
	 * Reward counts in slot order: gold, stone, item 8, item 7, matching imMcIcon and the grants
	 * in buySuccess.
	 */
	private int[] numArr;
	private Bitmap imTextCancel;
	/**
	 * BuyItem acts only for values 0 to 3.
	 */
	public int showID;
	public boolean show;
	public int doID;
	/**
	 * Must be set before InitDatas and InitImage run, since both branch on it; Show does this
	 * before LoadFace.
	 */
	public int payId;// 支付ID

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		Option = 0;
		// Each row holds a button's x, y, width and height, where x, y is the point its text label
		// is centred on; row 0 confirms, row 1 cancels, and Option indexes these rows.
		btnPositionData = new int[][] { { 840, 524, 214, 88 },// 领取
				{ 440, 524, 214, 88 },// 取消
		};
		initSfArrData();
		fmBtnEffect = new int[][] { { 0, 0, 263, 193, -132, -97 },
				{ 299, 0, 200, 193, -100, -97 },
				{ 527, 0, 245, 193, -138, -97 },
				{ 819, 0, 225, 193, -113, -97 },
				{ 1069, 0, 261, 193, -131, -99 },
		};
		// Each effect frame index appears twice, so a frame holds for two upData ticks.
		fsBtnEffect = new int[] { 0, 0, 1, 1, 2, 2, 3, 3 };
		fiBtnEffect = 0;
		// A value below 1 means the package was never claimed, so the free amounts apply. Later
		// openings use the paid amounts for payId 15 or 14, and any other payId leaves numArr as
		// it was.
		if (Data.openPackageTime < 1) {
			numArr = new int[] { 100, 100, 1, 1 };
		} else
			switch (payId) {
			case 15:
				numArr = new int[] { 10000, 500, 5, 5 };
				break;
			case 14:
				numArr = new int[] { 50000, 100, 5, 5 };
				break;
			default:
				break;
			}

		// Columns 0 to 3 go to paintImage as the region of imMcHand to draw; columns 4 and 5 are
		// offsets added to the selected button's position, all zero here.
		handFm = new int[][] { { 0, 4, 110, 82, 0, 0 },
				{ 114, 2, 110, 72, 0, 0 },
				{ 224, 0, 112, 72, 0, 0 },
				{ 336, 4, 110, 82, 0, 0 },
				{ 450, 2, 110, 70, 0, 0 },
				{ 560, 0, 112, 72, 0, 0 },
		};
		// Six frames each held for two ticks, so one full hand cycle takes 12 upData ticks.
		handFs = new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5 };
		handFi = 0;
		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		show = false;
	}

	@Override
	public void InitImage(byte time) {
		imMcPackageBigBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcBackLogin.png");
		// payId 14 gets its own title; every other payId uses the first-package title.
		if (payId == 14)
			imMcPackageBigTitle = TOOL.readBitmapFromAssetFile("faceMenu/imMcPackageBigTitle.png");
		else
			imMcPackageBigTitle = TOOL.readBitmapFromAssetFile("faceMenu/imMcPackageTitlefirst.png");
		// The confirm label reads OK for the free first claim and Buy afterwards.
		if (Data.openPackageTime < 1)
			imTextGetAll = TOOL.readBitmapFromAssetFile("faceMenu/imTextOK.png");
		else
			imTextGetAll = TOOL.readBitmapFromAssetFile("faceMenu/imTextBuy.png");

		imMcPackageIconBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcPackageIconBack.png");
		imMcIcon = new Bitmap[4];
		imMcIcon[0] = TOOL.readBitmapFromAssetFile("faceWait/imMcIconGold.png");
		imMcIcon[1] = TOOL.readBitmapFromAssetFile("faceWait/imMcIconStone.png");
		imMcIcon[2] = TOOL.readBitmapFromAssetFile("faceWait/imMcIcon8.png");
		imMcIcon[3] = TOOL.readBitmapFromAssetFile("faceWait/imMcIcon7.png");

		imBtnUpLv = TOOL.readBitmapFromAssetFile("faceShop/imBtnUpLv.png");

		imMcNum = TOOL.readBitmapFromAssetFile("faceWait/imMcNumPrice.png");
		imBtnEffect = TOOL.readBitmapFromAssetFile("faceMenu/imBtnEffect.png");
		imMcHand = TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");

		imTextCancel = TOOL.readBitmapFromAssetFile("faceMenu/imTextCancel.png");

		// Marks the images as loaded so render stops returning early.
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
		// Images are released only after a frame has finished drawing; before that the popup is
		// just hidden.
		if (!isRenderEnd) {
			show = false;
			return;
		}
		// Guards against releasing the same bitmaps twice.
		if (!isFreeStart) {
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.freeImg(imMcPackageBigBack);
			TOOL.freeImg(imMcPackageBigTitle);
			TOOL.freeImg(imMcPackageIconBack);
			TOOL.freeImgArr(imMcIcon);

			TOOL.freeImg(imTextGetAll);
			TOOL.freeImg(imBtnUpLv);

			TOOL.freeImg(imMcNum);
			TOOL.freeImg(imBtnEffect);
			TOOL.freeImg(imMcHand);
			TOOL.freeImg(imTextCancel);

			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}

	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		if (!show)
			return;
		if (!isRenderStart)
			return;
		// Held false while drawing so FreeImage will not release bitmaps in the middle of a frame;
		// it is set true at the end.
		isRenderEnd = false;
		TOOL.paintRect(g, 0, 0, 1280, 720, Color.BLACK, 200, paint);
		// 背框
		int _x1 = 640 - imMcPackageBigBack.getWidth();
		// The left half ends at the centre line x 640 and the copy drawn with scale -1, 1 starts
		// there, both vertically centred on 360; a 400-wide image starts at x 240.
		int _y1 = 360 - imMcPackageBigBack.getHeight() / 2;
		int _x2 = 640;
		int _y2 = 360 - imMcPackageBigBack.getHeight() / 2;
		TOOL.drawBitmap(g, imMcPackageBigBack, _x1, _y1, paint);
		TOOL.drawBitmapScale(g, imMcPackageBigBack, _x2, _y2, -1, 1, paint);
		// 标题
		TOOL.drawBitmap(g, imMcPackageBigTitle, 451, 117, paint);
		// 点击按钮
		TOOL.drawBitmap(g, imBtnUpLv, btnPositionData[0][0], btnPositionData[0][1], btnPositionData[0][2],
				btnPositionData[0][3], paint);
		// Centres the label on the button point; a 100-wide label on the button at 840 starts at x
		// 790.
		TOOL.drawBitmap(g, imTextGetAll, btnPositionData[0][0] - imTextGetAll.getWidth() / 2,
				btnPositionData[0][1] - imTextGetAll.getHeight() / 2, paint);
		TOOL.drawBitmap(g, imBtnUpLv, btnPositionData[1][0], btnPositionData[1][1], btnPositionData[1][2],
				btnPositionData[1][3], paint);
		TOOL.drawBitmap(g, imTextCancel, btnPositionData[1][0] - imTextCancel.getWidth() / 2,
				btnPositionData[1][1] - imTextCancel.getHeight() / 2, paint);

		int _x = 344;
		int _y = 325;
		// Slots sit 152 px apart from x 344 (344, 496, 648, 800); each icon is offset 68, 53 into
		// its slot and its count drawn 100 px below the slot top.
		for (int i = 0; i < 4; i++) {
			TOOL.drawBitmap(g, imMcPackageIconBack, _x + i * 152, _y, paint);
			TOOL.drawBitmap(g, imMcIcon[i], _x + i * 152 + 68, _y + 53, imMcIcon[i].getWidth(), imMcIcon[i].getHeight(),
					paint);
			TOOL.paintNums(g, imMcNum, numArr[i], _x + i * 152 + 68, _y + 100, (byte) 1, paint);
		}

		// 免费领取描述
		if (Data.openPackageTime < 1) {
			TOOL.drawText(g, "免费领取", 640, 290, 0xFF850400, 25, Paint.Align.CENTER, 255, paint);
		}
		// 绘制手指指引
		if (!Data.instance.twosTips.show && !Data.instance.twosWindow.show) {

			TOOL.paintImage(g, imMcHand,
					btnPositionData[Option][0] + handFm[handFs[handFi]][4],
					btnPositionData[Option][1] + handFm[handFs[handFi]][5], handFm[handFs[handFi]][0],
					handFm[handFs[handFi]][1], handFm[handFs[handFi]][2], handFm[handFs[handFi]][3], paint);
		}

		isRenderEnd = true;
	}

	@Override
	public void upData(MC Mc) {
		if (show) {
			// Wraps back to 0 after the last index, 11.
			handFi++;
			if (handFi > handFs.length - 1)
				handFi = 0;
			if (fsBtnEffect != null) {
				fiBtnEffect++;
				if (fiBtnEffect > fsBtnEffect.length - 1)
					fiBtnEffect = 0;
			}
		}
		if (isFreeStart && isRenderEnd)
			FreeImage();
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {

	}

	public void LoadFace() {
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}

	public void Show(int _showID, int _doID, int _payId) {
		showID = _showID;
		doID = _doID;
		payId = _payId;
		// With the window turned off, the popup is skipped and payment starts directly.
		if (GameData.openTwosWindow) {

			// Remembers which face was active when the popup opened.
			eFace = FaceManager.CanvasIndex;
			Data.setItemData(payId, GameData.getPriceToken(payId), 2);
			LoadFace();
			show = true;

		} else
			GameData.startPay(payId, 0);
	}

	@Override
	public void ExitFace(MC Mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		switch (pkey) {
		case KEY.MY_KEY_ENTER:
			SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK, 0, 0, 1);
			enterFun(Option);
			break;
		case KEY.MY_KEY_UP:
		case KEY.MY_KEY_DOWN:
		case KEY.MY_KEY_LEFT:
		case KEY.MY_KEY_RIGHT:
			// Any direction toggles the selection, since there are only two buttons.
			Option = Option == 0 ? 1 : 0;
			break;
		case KEY.MY_KEY_BACK:
			exitFun();
			break;
		}
	}

	@Override
	public void keyRelease(int key, MC Mc) {

	}

	@Override
	public void enterFun(int _option) {
		// The popup is hidden and freed before acting, so the reward effect or the confirmation
		// window shows without it.
		Option = _option;
		show = false;
		ExitFace(Data.instance);
		if (Option == 0)
			BuyItem(Data.instance);
		else {
			cancelFun();
		}
	}

	@Override
	public void onTouchMove(float tx, float ty) {

	}

	@Override
	public void exitFun() {
		show = false;
		ExitFace(Data.instance);
		cancelFun();
	}

	public void BuyItem(MC Mc) {
		switch (showID) {
		case 0:
		case 1:
		case 2:
		case 3:
			// The first opening is granted directly; later ones open a confirmation in twosWindow
			// with payId + 100 and the price token.
			if (Data.openPackageTime < 1)
				buySuccess(0);

			else
				Data.instance.twosWindow.ComeFace(GameData.payNameChinese[payId],
						"是否购买" + GameData.payNameChinese[payId], payId + 100, GameData.getPriceToken(payId), 2);

			break;
		}
	}

	public void buySuccess(int _id) {
		// Incremented before the grants, so the next opening shows the paid amounts and the Buy
		// label.
		Data.openPackageTime += 1;
		switch (_id) {
		case 0:
			// Ids 0, 14 and 15 grant the same four amounts from numArr; any other id grants
			// nothing but still increments the counter and calls cancelFun.
			Data.setGold(numArr[0]);
			Data.setStone(numArr[1]);
			Data.ItemData[8] += numArr[2];
			Data.ItemData[7] += numArr[3];
			Data.instance.Effect.ComeFace(2, 640, 360);

			break;
		case 15:
			Data.setGold(numArr[0]);
			Data.setStone(numArr[1]);
			Data.ItemData[8] += numArr[2];
			Data.ItemData[7] += numArr[3];
			Data.instance.Effect.ComeFace(2, 640, 360);
			break;
		case 14:
			Data.setGold(numArr[0]);
			Data.setStone(numArr[1]);
			Data.ItemData[8] += numArr[2];
			Data.ItemData[7] += numArr[3];
			Data.instance.Effect.ComeFace(2, 640, 360);
			break;

		}
		cancelFun();
	}

	private void cancelFun() {
		// Only on the game face, while the game is not in state 1 and has no result yet. delayToDoType
		// 0 ends the game as lost; any other value ends it as won.
		if (FaceManager.CanvasIndex == FaceManager.Face_Game)
			if ((Data.instance.Face.Game.gameState != 1)
					&& (GameData.gameResult == -1)) {
				if (Data.instance.Face.Game.mainUI.delayToDoType == 0)
					Data.instance.Face.Game.mainUI.gameLose();
				else
					Data.instance.Face.Game.mainUI.gameWin();
			}
	}
}
