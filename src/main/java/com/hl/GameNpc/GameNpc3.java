/*
 * A character drawn as one whole bitmap with its bottom centre at (x, y), moving left each update
 * by the land speed plus its own speed and marked destroyed once x reaches -50; it shows no hp bar
 * and ignores setHp.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc3 extends GameBasicNpc {
	public GameNpc3(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _hp) {
		super(_id, _x, _y, _w, _h, _speed, _hp);

	}

	@Override
	public void draw(Canvas g, Bitmap im, Paint paint) {
		TOOL.drawBitmap(g, im, x - width / 2, y - height,paint);
		
	}

	@Override
	public void drawHp(Canvas g, Bitmap im, Paint paint) {
	}

	@Override
	public void update(FaceGame game) {
		x -= (GameData.gameLandSpeed + speed);
		if (x <= -50) {
			// 还没进入屏幕或者出了屏幕，该npc不需要进入循环渲染，或者需要销毁。
			destroy = true;
		}
	}

	@Override
	public void setHp(int num) {
	}

}
