/*
 * Shared base for characters that the game updates and renders each frame: subclasses supply
 * update, draw and drawHp, render gates body drawing on x and destroy, and setHp sets destroy once
 * hp reaches zero. Animated subclasses fill fm with frames and fs with per-state sequences that
 * state and fi index.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Face.FaceGame;

public abstract class GameBasicNpc {
	public int id, x, y, width, height, hp, totalHp;
	public int speed, state, direction;
	public int[][] fm, fs;
	public int fi;// 指针
	public boolean destroy, isHurt;
	public int time;

	public GameBasicNpc(int _id, int _x, int _y, int _w, int _h, int _speed, int _hp) {
		id = _id;
		x = _x;
		y = _y;
		width = _w;
		height = _h;
		totalHp = _hp;
		hp = _hp;
		speed = _speed;
		state = 0;
		direction = 0;
		isHurt = false;
		time = 0;
	}

	public void render(Canvas g, Bitmap im, Paint paint) {
		if (x < 1380 && !destroy)
			draw(g, im, paint);
		if (hp > 0)
			drawHp(g, im, paint);
	}

	public void setDirection(int _direction) {
		if (direction != _direction)
			direction = _direction;
	}

	public void setHp(int num) {
		hp += num;
		if (num < 0) {
			Data.instance.Face.Game.effectM.create(3, x, y - height - 30,
					Math.abs(num));
		}
		if (hp > totalHp)
			hp = totalHp;
		else if (hp <= 0) {
			hp = 0;
			destroy = true;
		}
	}

	public void play() {
		// 播放动画
		fi++;
		if (fi > fs[state].length - 1)
			fi = 0;
	}
	public void setIshurt(boolean _isHurt)
	{
		if(!isHurt)
		       isHurt=_isHurt;
	}

	public abstract void draw(Canvas g, Bitmap im, Paint paint);

	public abstract void drawHp(Canvas g, Bitmap im, Paint paint);

	public abstract void update(FaceGame game);
}
