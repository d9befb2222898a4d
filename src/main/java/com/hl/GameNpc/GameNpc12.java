/*
 * A stacked sprite that cannot be damaged: two copies of the narrow fm[1] strip are drawn 220 and
 * 110 pixels above the wide fm[0] base, all centred on x. It scrolls left with the land only,
 * ignoring speed, and is destroyed at x -50.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc12 extends GameBasicNpc {
	public GameNpc12(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _hp) {
		super(_id, _x, _y, _w, _h, _speed, _hp);
		fm = new int[][] { new int[] { 0, 0, 176, 164, -88, -164 },
				new int[] { 176, 0, 22, 164, -11, -164 } };
	}

	@Override
	public void draw(Canvas g, Bitmap im, Paint paint) {
			// The 164-tall strips at 110-pixel spacing overlap the piece below them by 54 pixels.
			TOOL.paintImage(g, im, x + fm[1][4], y
					+ fm[1][5]-220,
					fm[1][0], fm[1][1], fm[1][2],
					fm[1][3],paint);
			TOOL.paintImage(g, im, x + fm[1][4], y
					+ fm[1][5]-110,
					fm[1][0], fm[1][1], fm[1][2],
					fm[1][3],paint);
			TOOL.paintImage(g, im, x + fm[0][4], y
					+ fm[0][5],
					fm[0][0], fm[0][1], fm[0][2],
					fm[0][3],paint);
	}

	@Override
	public void drawHp(Canvas g, Bitmap im, Paint paint) {

	}

	@Override
	public void update(FaceGame game) {
		x -= GameData.gameLandSpeed;
		if (x <= -50) {
			// 还没进入屏幕或者出了屏幕，该npc不需要进入循环渲染，或者需要销毁。
			destroy = true;
		}
	}

	@Override
	public void setHp(int num) {
	}

}
