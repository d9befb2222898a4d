/*
 * Shows a screen where the player picks one of two control modes, drawing the current choice
 * highlighted and flipping it with any direction key. Confirming plays a click, locks further
 * input and starts a short countdown in upData. When the countdown ends, enterFun saves the choice
 * as the device type and opens the story face on a first login or the menu face otherwise.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.Global;
import com.hl.Util.KEY;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingdb.MC;

public class FaceSelect extends FaceBase {
	private Bitmap imMcBackRect;
	private Bitmap imBtnHand, imBtnMouse;
	private Bitmap imBtnHandNot, imBtnMouseNot;
	
	private int time = 0;
	private boolean enterTrue;

	public void InitClass(byte _index) {
				
	}

	/**
	 * Only index 1 does anything: it resets the choice to the first option and clears the input
	 * lock, so the screen starts fresh each time it is shown.
	 */
	public void InitDatas(byte _index) {
		switch (_index) {
		case 1:
			Option = 0;
			
			btnPositionData = new int[][]{{270, 241, 166, 186}, {529, 241, 166, 186}};
			
			initSfArrData();
			
			enterTrue = false;
			break;
		}
	}

	/**
	 * Only index 2 loads images; FreeImage releases the same five bitmaps.
	 */
	public void InitImage(byte _index) {
		switch (_index) {
		case 2:
			imMcBackRect = TOOL.readBitmapFromAssetFile("faceShop/imMcBackRect.png");
			imBtnMouse = TOOL.readBitmapFromAssetFile("faceMenu/imBtnMouse.png");
			imBtnHand = TOOL.readBitmapFromAssetFile("faceMenu/imBtnHand.png");
			imBtnMouseNot = TOOL.readBitmapFromAssetFile("faceMenu/imBtnMouseNot.png");
			imBtnHandNot = TOOL.readBitmapFromAssetFile("faceMenu/imBtnHandNot.png");
			break;
		}
	}

	public void FreeClass() {
	}

	public void FreeDatas() {
	}

	public void FreeImage() {
		TOOL.releaseImg(imMcBackRect);
		TOOL.releaseImg(imBtnHand);
		TOOL.releaseImg(imBtnMouse);
		TOOL.releaseImg(imBtnHandNot);
		TOOL.releaseImg(imBtnMouseNot);
	}

	public void render(Canvas g, Paint paint, MC Mc) {
		TOOL.drawRect(g, 0, 0, 1280, 720, 0xff42d7f7, 1, paint);

		TOOL.drawBitmap(g, imMcBackRect, 120, 47, paint);
		
		// The chosen option uses its normal image and the other its Not image, so with Option 0
		// imBtnMouse is drawn beside imBtnHandNot.
		if (Option == 0) {
			paintSfButton(g, imBtnMouse, 0, paint);
			paintSfButton(g, imBtnHandNot, 1, paint);
		} else {
			paintSfButton(g, imBtnMouseNot, 0, paint);
			paintSfButton(g, imBtnHand, 1, paint);
		}
		
		TOOL.drawText(g, "请选择游戏操作方式", 640.0F, 80.0F, 25, Paint.Align.CENTER, 0xffffffff, 0xff, paint);
	}

	public void upData(MC Mc) {
		// Delays the switch after confirm: time set to 2 becomes 1 on the next tick and 0 on the
		// one after, which then calls enterFun with the current Option.
		if (time > 0) {
			time--;
			if (time == 0) {
				enterFun(Option);
			}
		}
	}
	
	public void ComeFace(MC Mc, int _intype) {
		Intype = _intype;
		// eFace keeps the face that was showing before this one.
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 }, FaceManager.Face_Select);
	}
	
	public void keyPressed(int pkey, MC Mc) {
		// After confirm, enterTrue stays true until InitDatas index 1 runs again, so keys are
		// ignored during the countdown.
		if(!enterTrue) {
			switch (pkey) {
			// direction keys toggle between the two options
			case KEY.MY_KEY_UP:
			case KEY.MY_KEY_DOWN:
			case KEY.MY_KEY_LEFT:
			case KEY.MY_KEY_RIGHT:
				// With only two options, every direction key flips 0 to 1 or 1 to 0.
				Option = Option == 0 ? 1 : 0;
				break;
				
			// confirm key
			case KEY.MY_KEY_ENTER:
				SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK, 0, 0, 1);
				
				time = 2;
				enterTrue = true;
				break;
			}
		}
	}
	
	public void enterFun(int _option) {	
		Option = _option;
		
		Global.setDeviceType(Option);

		// A PlayerLoginGameTime of zero goes to the story face; any other value goes to the menu
		// face.
		if (Data.PlayerLoginGameTime == 0) {
			Data.instance.Face.Story.ComeFace(Data.instance, 0);
		} else {			
			Data.instance.Face.Menu.ComeFace(Data.instance, 0);
		}
	}	
	
	/**
	 * Takes the same route as enterFun but leaves the device type unchanged.
	 */
	public void exitFun() {
		// 切换回相应的界面
		if (Data.PlayerLoginGameTime == 0) {
			Data.instance.Face.Story.ComeFace(Data.instance, 0);
		} else {			
			Data.instance.Face.Menu.ComeFace(Data.instance, 0);
		}
	}	
}
