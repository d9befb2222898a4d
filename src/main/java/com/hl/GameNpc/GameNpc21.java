/*
 * A character whose every override is empty: its update never moves it, it draws nothing and
 * ignores setHp, so nothing here ever sets destroy.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;

public class GameNpc21 extends GameBasicNpc {
	public GameNpc21(int _id, int _x, int _y, int _w, int _h, int _speed, int _hp) {
		super(_id, _x, _y, _w, _h, _speed, _hp);

	}

	@Override
	public void draw(Canvas g, Bitmap im, Paint paint) {

	}

	@Override
	public void drawHp(Canvas g, Bitmap im, Paint paint) {

	}

	@Override
	public void update(FaceGame game) {

	}

	@Override
	public void setHp(int num) {

	}

}
