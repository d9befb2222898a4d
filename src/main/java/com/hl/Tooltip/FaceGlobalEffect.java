package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Face.FaceManager;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

public class FaceGlobalEffect {
	private static boolean isShow = false;
	private static int id;
	private static int x;
	private static int y;
	private static Bitmap imMcEffectBack;
	private static Bitmap imMcEffectText;
	private static int showAngle;
	private static float showSf = 0.1f;
	private static int showTime;

	public static boolean show = false;

	public static boolean isRenderStart = false;
	public static boolean isRenderEnd = false;
	public static boolean isFreeStart = false;
	public static boolean isFreeEnd = false;

	public FaceGlobalEffect() {

	}

	/**
	 * Draws only while CanvasIndex is not Face_Gaps. isRenderEnd is false during drawing and true only
	 * after a full frame, so ExitFace frees the bitmaps only between frames.
	 */
	public void render(Canvas g, Paint paint) {
		if (show && isRenderStart) {
			isRenderEnd = false;
			if (FaceManager.CanvasIndex != FaceManager.Face_Gaps) {
				TOOL.drawBitmapAngle(
						g,
						imMcEffectBack,
						x - imMcEffectBack.getWidth() / 2,
						y - imMcEffectBack.getHeight() / 2,
						showAngle,
						imMcEffectBack.getWidth() / 2,
						imMcEffectBack.getHeight() / 2, paint);
				TOOL.paintSF(imMcEffectText, g, x, y,
						imMcEffectText.getWidth() / 2,
						imMcEffectText.getHeight() / 2, showSf, paint);
				isRenderEnd = true;
			}
		}
	}

	/**
	 * Per tick, scale grows 0.1 up to 1.0 (about 9 ticks), and the glow turns 60 degrees (6 ticks
	 * per turn). After 21 ticks it hides itself.
	 */
	public void upData() {
		if (isShow) {
			showSf += 0.10f;
			if (showSf >= 1.0f) {
				showSf = 1.0f;

			}
			showAngle += 60;
			if (showAngle >= 360) {
				showAngle = 0;
			}
			showTime++;
			if (showTime > 20) {
				showTime = 0;
				setShow(false);
			}
			// Hides at once whenever one of these dialogs is showing.
			if (Data.instance.twosPackage.show || Data.instance.twosTips.show
					|| Data.instance.twosWindow.show) {
				setShow(false);
			}
		}
		if (isFreeStart && isRenderEnd) {
			ExitFace();
		}
	}

	/**
	 * _x and _y are ignored, and the effect is always centred at 640,360. Nothing happens on
	 * the game face unless gameState is 1.
	 */
	public void ComeFace(int _id, int _x, int _y) {
		if (FaceManager.CanvasIndex == FaceManager.Face_Game
				&& Data.instance.Face.Game.gameState != 1) {
		} else {
			id = _id;
			x = 640;
			y = 360;
			
			showTime = 0;
			showAngle = 0;
			showSf = 0.1f;
			
			// Flags are cleared before loading, and render stays off until isRenderStart and show
			// are set again at the end.
			isFreeEnd = false;
			isFreeStart = false;
			isRenderEnd = false;
			isRenderStart = false;
			show = false;
			imMcEffectBack = TOOL
					.readBitmapFromAssetFile("faceWin/imMcBackLight.png");
			switch (id) {
			case 0:
				imMcEffectText = TOOL
						.readBitmapFromAssetFile("facePetshop/imMcEffectTextBuy.png");
				break;
			case 1:
				imMcEffectText = TOOL
						.readBitmapFromAssetFile("faceShop/imMcEffectUpLv.png");
				break;
			case 2:
				imMcEffectText = TOOL
						.readBitmapFromAssetFile("faceMenu/imMcEffectTextGet.png");
				break;
			}
			setShow(true);
			SoundUtil.getDis().play(SoundUtil.SOUND_ID_LVUP, 0, 0, 1);
			isRenderStart = true;
			show = true;
		}
	}

	public static void setShow(boolean show) {
		// Acts only on a change, so repeated false calls free nothing twice.
		if (isShow != show) {
			isShow = show;
			if (!isShow) {
				ExitFace();
			}
		}
	}

	private static void ExitFace() {
		// Clears show so that rendering stops. If no frame is being drawn, the bitmaps are also
		// released, only once, guarded by isFreeStart.
		show = false;
		if (isRenderEnd) {
			if (!isFreeStart) {
				isFreeStart = true;
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
				TOOL.freeImg(imMcEffectBack);
				TOOL.freeImg(imMcEffectText);
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
				isFreeEnd = true;
			}
		}
	}

}
