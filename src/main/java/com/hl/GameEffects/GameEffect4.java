package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

public class GameEffect4 extends GameBasicEffect{
	private int time;
	public GameEffect4(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
		// _x is ignored and y is fixed at 73.
		y = 73;
		time = 0;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		TOOL.paintImage(g, im, 225, y, 0, 0, 830, im.getHeight(), paint);
		// The second part blinks. It is drawn only on ticks that are multiples of 6, the same
		// ticks that play the boss sound.
		if (time % 6 == 0) {
			TOOL.paintImage(g, im, 561, y + 10, 830, 0, im.getWidth() - 830, im.getHeight(), paint);
		}
	}

	@Override
	public void update() {
		time++;
		if (time % 6 == 0) {
			SoundUtil.getDis().play(SoundUtil.SOUND_ID_BossIn, 0, 0, 1);
		}
		// Destroy is set on the 41st update.
		if (time > 40) {
			time = 0;
			destroy = true;
		}
	}

}
