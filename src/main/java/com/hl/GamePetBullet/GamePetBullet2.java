/*
 * A straight-flying pet bullet with 150 damage and speed 30. Its per-update velocity is fixed by
 * rotate at creation, and it shows one random frame out of three.
 */
package com.hl.GamePetBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

public class GamePetBullet2 extends GameBasicPetBullet {
	private int[][] frameRects;// 图片剪切数组
	private int ranId;

	public GamePetBullet2(int _id, int _x, int _y, int _w, int _h, float _rotate) {
		super(_id, _x, _y, _w, _h, _rotate);
		speed = 30;
		actVal = 150;
		// Example: a rotate of 0 gives vx = 30 and vy = 0, so the bullet moves right.
		double radian = rotate / 180f * Math.PI;
		vx = (int) (speed * Math.cos(radian));
		vy = (int) (speed * Math.sin(radian));
		ranId = MathUtils.ranNumInt(0, 2);
		frameRects = new int[][] {
				{ 0, 0, 52, 17, -26, -8 },
				{ 0, 17, 52, 17, -26, -8 },
				{ 0, 34, 52, 17, -26, -8 }, };
	}

	@Override
	public  void render(Canvas canvas, Bitmap image, Paint paint) {
		// Draws the chosen 52x17 frame shifted by -26, -8 and rotated by rotate truncated to an
		// int.
		TOOL.paintBitmapClipRotate(canvas, image, x + frameRects[ranId][4], y
				+ frameRects[ranId][5], frameRects[ranId][0],
				frameRects[ranId][1], frameRects[ranId][2],
				frameRects[ranId][3], (int) rotate, paint);
	}

	@Override
	public  void update() {
		// The velocity never changes, so the path is a straight line until release flags it.
		x += vx;
		y += vy;
		release();
	}

}
