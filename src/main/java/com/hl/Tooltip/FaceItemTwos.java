/*
 * A modal dialog with a title, word-wrapped info text, one confirm button and a pointer hand.
 * ComeFace stores the texts and id, then loads the bitmaps and enables drawing. render sets
 * isRenderEnd false while drawing and true only after a full frame, and FreeImage frees the
 * bitmaps only when isRenderEnd is true, once, guarded by isFreeStart. Pressing enter goes through
 * enterFun, which frees the images, acts on the stored id in BuyItem and hides the dialog.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceBase;
import com.hl.Util.KEY;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingdb.MC;

public class FaceItemTwos extends FaceBase {
	private Bitmap imMcTwosBack;
	private Bitmap imBtnBack;
	private Bitmap imTextEnter;
	private Bitmap imMcHand;
	private Bitmap imMcTwosRect;
	private int Option;
	private String titleText;
	private String info;
	private int id;

	public boolean show = false;

	public FaceItemTwos() {
	}

	public void InitClass(byte time) {

	}

	public void InitDatas(byte time) {
		Option = 0;
		// Each row is x, y, width, height. render draws the button from row 0, centres the OK text
		// on row 0's x and y, and places the hand at the row picked by Option.
		btnPositionData = new int[][] {
				{
						403,
						327,
						158,
						62 },
				{
						570,
						112,
						41,
						36 } };
		initSfArrData();
		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		show = false;
	}

	public void InitImage(byte time) {
		imMcTwosBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcTwosBack.png");
		imBtnBack = TOOL.readBitmapFromAssetFile("faceShop/imBtnUpLv.png");
		imMcTwosRect = TOOL.readBitmapFromAssetFile("faceMenu/imMcTwosRect.png");
		imTextEnter = TOOL
				.readBitmapFromAssetFile("faceMenu/imTextOK.png");
		imMcHand = TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");
		isRenderStart = true;
		show = true;
	}

	public void FreeClass() {

	}

	public void FreeDatas() {

	}

	public void FreeImage() {
		// If a frame is being drawn, this only clears show so drawing stops; the bitmaps are not
		// freed on this path.
		if (!isRenderEnd) {
			show = false;
		} else {
			if (!isFreeStart) {
				isFreeStart = true;
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
				TOOL.freeImg(imMcTwosBack);
				TOOL.freeImg(imBtnBack);
				TOOL.freeImg(imTextEnter);
				TOOL.freeImg(imMcHand);
				TOOL.freeImg(imMcTwosRect);
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
				isFreeEnd = true;
			}
		}
	}

	public void render(Canvas g, Paint paint, MC Mc) {
		if (show && isRenderStart) {
			isRenderEnd = false;
			TOOL.drawBitmap(g, imMcTwosBack, 205, 90, paint);
			TOOL.drawBitmap(g, imMcTwosRect, 228, 150, paint);
			TOOL.drawBitmap(
					g,
					imBtnBack,
					btnPositionData[0][0],
					btnPositionData[0][1],
					btnPositionData[0][2],
					btnPositionData[0][3], paint);
			TOOL.drawBitmap(g, imTextEnter, btnPositionData[0][0]
					- imTextEnter.getWidth() / 2, btnPositionData[0][1]
					- imTextEnter.getHeight() / 2, paint);

			TOOL.drawText(g, titleText, 640.0f, 135.0f, 30, Paint.Align.CENTER,
					0xff3fe4fc, 255, paint);

			paintString(g, 0xff3fe4fc, info, 640, 200, 340, 20, paint);

			TOOL.drawBitmapHand(g, imMcHand, btnPositionData[Option][0],
					btnPositionData[Option][1], paint);
			isRenderEnd = true;
		}
	}

	private void paintString(Canvas g, int color, String str, int x, int y,
			int w, int textsize, Paint paint) {
		paint.setColor(color);
		paint.setTextAlign(Paint.Align.CENTER);
		// word_Num is how many characters fit in one row, e.g. w 340 with str_W 20 gives 17. A
		// 40-character info then gives row_Num 2, raised to 3 for the 6 left over, drawn at y,
		// y+str_H and y+2*str_H; an empty string draws no rows.
		final int str_W = TOOL.getStrWH(g, paint, textsize)[0];
		final int str_H = TOOL.getStrWH(g, paint, textsize)[1];
		final int word_Num = w / str_W;
		int row_Num = str.length() / word_Num;
		if (str.length() > word_Num * row_Num)
			row_Num++;
		for (int i = 0; i < row_Num; i++) {
			g.drawText(str, 0, ((str.length() < word_Num) ? str.length()
					: word_Num), x, i * str_H + y, paint);
			if (str.length() > word_Num)
				str = str.substring(word_Num);
		}
		// Resets the shared Paint so the colour and centre alignment set above do not carry into
		// later drawing.
		paint.reset();
	}

	public void upData(MC Mc) {
		if (isFreeStart && isRenderEnd) {
			FreeImage();
		}
	}

	public void LoadFace() {
		InitClass((byte) 1);
		InitDatas((byte) 1);
		InitImage((byte) 1);
	}

	public void ComeFace(String _titleText, String _info, int _id) {
		titleText = _titleText;
		info = _info;
		id = _id;
		LoadFace();
		show = true;
	}

	public void ExitFace(MC Mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	public void BuyItem(MC Mc) {
		// Only id 11 does anything: it raises newGuideStep to at least 3, selects mode 0 and level
		// 1, and enters the game face.
		switch (id) {
		case 11:
			if (Data.newGuideStep < 3) {
				Data.newGuideStep = 3;
			}
			GameData.curMode = 0;
			GameData.curLv = 1;
			Mc.Face.Game.ComeFace(Mc, 0);
			break;
		}

	}

	public void keyPressed(int pkey, MC Mc) {
		switch (pkey) {
		case KEY.MY_KEY_ENTER:

			enterFun(Option);
			SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK, 0, 0, 1);

			break;

		}

	}

	public void keyRelease(int key, MC Mc) {

	}

	public void onTouchMove(float tx, float ty) {
	}

	public void enterFun(int _option) {
		// Images are freed before BuyItem switches faces, and show is cleared last.
		Option = _option;
		ExitFace(Data.instance);
		BuyItem(Data.instance);
		show = false;
	}

	public void exitFun() {
		ExitFace(Data.instance);
		BuyItem(Data.instance);
		show = false;
	}

	public void ComeFace(MC Mc, int _intype) {
	}

}
