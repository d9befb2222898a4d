/*
 * Shows a timed warning banner: a line of text framed by a head bitmap, repeated body tiles and a
 * mirrored head. All state is static, so ComeFace, called without an instance, sets the message,
 * duration and colour and loads the bitmaps. An instance's render then draws the banner, and
 * upData counts down frames and closes it at zero. The isRender and isFree flags tie freeing to
 * drawing, so the bitmaps are released only after a render pass has completed.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.firekingdb.MC;

/**
 * 游戏内提示信息的类
 */

public class WARN {

	/**
	 * x:字符串中心x
	 * y:字符串中心y
	 * Warn_Time:剩余显示帧数
	 * color:文字颜色
	 */
	static int x;
	static int y;
	/**
	 * Frames left to show; -1 means nothing is pending, and render draws only while the count is
	 * above 0.
	 */
	static int Warn_Time = -1;
	private static int color = 0xff3fe4fc;

	private static Bitmap imWarnStart; // 警告头图
	private static Bitmap imWarnRect; // 警告体图

	public static String Warn_Info = "";// 信息
	static boolean Warn_bool = false;// 是否存在警告
	public static boolean show = false;
	/**
	 * 状态 当为true时，表示相应动作完成
	 */
	public static boolean isRenderStart = false;
	/**
	 * isRenderEnd is false while a render pass is drawing and true after it; FreeImage checks it
	 * before releasing the bitmaps.
	 */
	public static boolean isRenderEnd = false;
	public static boolean isFreeStart = false;
	public static boolean isFreeEnd = false;

	/**
	 * 初始化图片
	 */
	private static void InitImage() {
		imWarnStart = TOOL.readBitmapFromAssetFile("faceMenu/imWarnStart.png");
		imWarnRect = TOOL.readBitmapFromAssetFile("faceMenu/imWarnRect.png");
	}

	public boolean IfAppear() {
		return Warn_bool;
	}

	public void render(Canvas canvas, Paint paint) {
		if (show && isRenderStart) {
			isRenderEnd = false;

			if (!TOOL.equalString(Warn_Info, "") && Warn_Time > 0) {
				int textSize = 30;

				paint.setTextSize(textSize);
				int str_W = (int) TOOL.getStrWidth(canvas, Warn_Info, paint);// 文字宽度

				if (str_W <= 1000) {// 提示信息宽度不超过1000
					// The tiles cover the text plus two spares. For example, text 250 wide on a
					// 50-wide tile gives 250/50+2 = 7 tiles, a 350-wide frame centred on x with a
					// head outside each end.
					int num = str_W / imWarnRect.getWidth() + 2;// 图片个数
					// 画警告头
					TOOL.drawBitmap(canvas, imWarnStart, x - imWarnRect.getWidth()
							* num / 2 - imWarnStart.getWidth(), y
							- imWarnRect.getHeight() / 2, paint);
					// 画警告框
					for (int i = 0; i < num; i++) {
						TOOL.drawBitmap(canvas, imWarnRect, x - imWarnRect.getWidth() * num
								/ 2 + imWarnRect.getWidth() * i, y
								- imWarnRect.getHeight() / 2, paint);
					}
					// 画右侧水平翻转的警告头
					TOOL.drawBitmapScale(canvas, imWarnStart, x + imWarnRect.getWidth()
							* num / 2, y - imWarnRect.getHeight() / 2, -1, 1,
							paint);
					// 画提示信息
					TOOL.drawText(canvas, Warn_Info, x, y + 5, textSize, Paint.Align.CENTER, color, 255, paint);
				} else {
					// Text wider than 1000 caps the frame at the tile count for 1000 and passes a
					// width of 1000 to paintString.
					int num = 1000 / imWarnRect.getWidth() + 2;
					// 画警告头
					TOOL.drawBitmap(canvas, imWarnStart, x - imWarnRect.getWidth()
							* num / 2 - imWarnStart.getWidth(), y
							- imWarnRect.getHeight() / 2, paint);
					// 画警告框
					for (int i = 0; i < num; i++) {
						TOOL.drawBitmap(canvas, imWarnRect, x - imWarnRect.getWidth() * num
								/ 2 + imWarnRect.getWidth() * i, y
								- imWarnRect.getHeight() / 2, paint);
					}
					// 画右侧水平翻转的警告头
					TOOL.drawBitmapScale(canvas, imWarnStart, x
							+ imWarnRect.getWidth() * num / 2, y
							- imWarnRect.getHeight() / 2, -1, 1, paint);
					// 画提示信息
					TOOL
							.paintString(canvas, color, Warn_Info, x, y, 1000,
									textSize, Paint.Align.CENTER, paint);
				}
			}

			isRenderEnd = true;
		}
	}

	public void upData() {
		if (show) {
			// Each call uses one frame; the first call after the count reaches 0 closes the
			// warning.
			if (Warn_Time > 0) {// 刷新帧大于0时
				Warn_Time--;
			} else if (Warn_Time == 0) {
				ExitFace();
			}
		}
		if (isFreeStart && isRenderEnd) {
			FreeImage();
		}
	}

	/**
	 * Whatever _x and _y are, the banner ends up centred at 640, 100.
	 */
	public static void ComeFace(String info, int time, int _x, int _y, int _color) {
		Warn_Info = info;
		Warn_Time = time;
		Warn_bool = true;
		x = _x;
		y = _y;
		if (x == 0 || y == 0) {
			x = 640;
			y = 360;
		}
		x = 640;
		y = 100;
		color = _color;
		isFreeEnd = false;
		isFreeStart = false;
		isRenderEnd = false;
		isRenderStart = false;
		// The flags are reset and show is kept false while the bitmaps load, so render cannot draw
		// half-set state; both switch on only after InitImage.
		show = false;
		InitImage();
		isRenderStart = true;
		show = true;
	}

	public void ExitFace() {
		Warn_Info = "";
		Warn_Time = -1;
		Warn_bool = false;
		FreeImage();
	}

	private void FreeImage() {
		// If no render pass has finished, the banner is only hidden; otherwise both bitmaps are
		// freed, once, guarded by isFreeStart.
		if (!isRenderEnd) {
			show = false;
		} else if (!isFreeStart) {
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.freeImg(imWarnRect);
			TOOL.freeImg(imWarnStart);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}
	}

	public void keyPressed(int pkey, MC mc) {

		switch (pkey) {
		// Key code 23 dismisses the warning immediately.
		case 23:
			ExitFace();
			break;

		default:
			break;
		}
	}

	/**
	 * Any tap inside the 1280 by 720 screen dismisses the warning.
	 */
	public void onTouchDown(float tx, float ty) {
		if (!(tx >= 0 && tx <= 1280 && ty >= 0 && ty <= 720)) {
			return;
		}
		ExitFace();
	}

}
