/*
 * A pet bullet that moves in a straight line, 30 units per update, along its rotate angle in
 * degrees. It deals 150 damage and draws one of three sprite rows chosen at random when it is
 * created.
 */
package com.hl.GamePetBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

public class GamePetBullet0 extends GameBasicPetBullet {
	private int[][] frameRects;// 图片剪切数组
	private int ranId;

	public GamePetBullet0(int _id, int _x, int _y, int _w, int _h, float _rotate) {
		super(_id, _x, _y, _w, _h, _rotate);
		speed = 30;
		actVal = 150;
		// Example: a rotate of 180 gives vx = -30 and vy = 0; (int) truncates toward zero.
		double radian = rotate / 180f * Math.PI;
		vx = (int) (speed * Math.cos(radian));
		vy = (int) (speed * Math.sin(radian));
		ranId = MathUtils.ranNumInt(0, 2);
		// Each row is the source clip {x, y, w, h} followed by the draw offset {dx, dy}. The three
		// 52x17 frames are stacked at y 0, 17 and 34, and the offset -26, -8 centres the frame on
		// (x, y).
		frameRects = new int[][] {
				{ 0, 0, 52, 17, -26, -8 },
				{ 0, 17, 52, 17, -26, -8 },
				{ 0, 34, 52, 17, -26, -8 }, };
	}

	@Override
	public  void render(Canvas canvas, Bitmap image, Paint paint) {
		TOOL.paintBitmapClipRotate(canvas, image, x + frameRects[ranId][4], y
				+ frameRects[ranId][5], frameRects[ranId][0],
				frameRects[ranId][1], frameRects[ranId][2],
				frameRects[ranId][3], (int) rotate, paint);
	}

	@Override
	public  void update() {
		x += vx;
		y += vy;
		release();
	}

}
