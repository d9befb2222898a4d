/*
 * A pet bullet that flies in a straight line at a fixed speed along its launch angle and is drawn
 * as one of three rotated sprite strips, picked at random when the bullet is made. Each update
 * moves it by its velocity, then calls the inherited release().
 */
package com.hl.GamePetBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

public class GamePetBulletForGril extends GameBasicPetBullet {
	private int[][] frames;
	private int ranId;

	public GamePetBulletForGril(int _id, int _x, int _y, int _w, int _h, float _rotate) {
		super(_id, _x, _y, _w, _h, _rotate);
		speed = 30;
		actVal = 150;
		// The velocity is fixed once from the angle in degrees and truncated to int. For example,
		// rotate 0 gives vx 30 and vy 0, and 45 gives about 21 for each.
		vx = (int) (speed * Math.cos(rotate / 180 * Math.PI));
		vy = (int) (speed * Math.sin(rotate / 180 * Math.PI));
		ranId = MathUtils.ranNumInt(0, 2);
		// Each row holds the source x, y, width and height, then a draw offset of half the 32x10
		// size, so the strip is centred on x, y.
		frames = new int[][] { { 0, 0, 32, 10, -16, -5 }, { 0, 10, 32, 10, -16, -5 }, { 0, 21, 32, 10, -16, -5 }, };
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		TOOL.paintBitmapClipRotate(g, im, x + frames[ranId][4], y + frames[ranId][5], frames[ranId][0], frames[ranId][1],
				frames[ranId][2], frames[ranId][3], (int) rotate, paint);
	}

	@Override
	public void update() {
		x += vx;
		y += vy;
		release();
	}

}
