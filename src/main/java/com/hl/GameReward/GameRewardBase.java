/*
 * Shared state and the removal rule for rewards. Subclasses move x and y in update and draw around
 * them in render, and release() flags destroy when the position leaves the allowed area.
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;

public abstract class GameRewardBase {
	/**
	 * num is the amount that gold-paying subclasses add on collection.
	 */
	public int x, y, width, height, num, id;
	public int state;
	public boolean destroy;

	public GameRewardBase(int _id, int _x, int _y, int _width, int _height, int _num) {
		id = _id;
		x = _x;
		y = _y;
		width = _width;
		height = _height;
		num = _num;
		destroy = false;
		setState(0);
	}

	public void setState(int _state) {
		if (state != _state) {
			state = _state;
		}
	}

	public abstract void render(Canvas g, Bitmap im, Paint paint);

	public abstract void update(FaceGame game);

	/**
	 * Leaving past the left edge (x below 0), above y 0 or below y 1230 sets destroy. There is no
	 * right-hand bound, and nothing here resets destroy.
	 */
	public void release() {
		if (x < 0) {
			destroy = true;
		} else if (y < 0) {
			destroy = true;
		} else if (y > 1230) {
			destroy = true;
		}
	}
}
