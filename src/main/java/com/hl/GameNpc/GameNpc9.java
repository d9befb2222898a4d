/*
 * Object spawned as id 9, drawn as one whole bitmap centred on x with its bottom at y. It scrolls
 * left by land speed plus its own speed and is destroyed at x -50 or when its hp reaches 0.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc9 extends GameBasicNpc {
	private int time;

	public GameNpc9(int _id, int _x, int _y, int _w, int _h, int _speed, int _hp) {
		super(_id, _x, _y, _w, _h, _speed, _hp);
		state = 0;
	}

	@Override
	public void draw(Canvas g, Bitmap im, android.graphics.Paint paint) {
		TOOL.drawBitmap(g, im, x - width / 2, y - height, paint);
	}

	@Override
	public void drawHp(Canvas g, Bitmap im, android.graphics.Paint paint) {
	}

	@Override
	public void update(FaceGame game) {
		x -= (GameData.gameLandSpeed + speed);
		// For id 10 the y drops 5 at tick 5 and returns at tick 10, repeating every 10 updates.
		if(id == 10){
			time ++;
			if(time == 5){
				y += 5;
			}
			if(time == 10){
				y -= 5;
				time = 0;
			}
		}
		if (x <= -50) {
			destroy = true;
		}
	}

	@Override
	public void setHp(int num) {
		// Damage is ignored while x is 1080 or more. Otherwise hp is clamped to 0..totalHp, and
		// reaching 0 marks the object destroyed.
		if (x < 1080) {
			hp += num;

			if (hp > totalHp) {
				hp = totalHp;
			} else if (hp <= 0) {
				hp = 0;
				destroy = true;
			}
		}
	}

}
