/*
 * Image that fades out, drawn centred on x and y.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameEffect6 extends GameBasicEffect{
	private int alpha = 255;
	public GameEffect6(int _id, int _x, int _y, int _num) {
		super(_id, _x, _y, _num);
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		paint.setAlpha(alpha);
		TOOL.drawBitmap(g, im, x - im.getWidth() / 2, y - im.getHeight() / 2, paint);
		paint.reset();
	}

	@Override
	public void update() {
		// Starting at 255, alpha reaches 5 after ten updates; the eleventh takes it to -20, which
		// is clamped to 0 and ends the effect.
		alpha -= 25;
		if (alpha <= 0) {
			alpha = 0;
			destroy = true;
		}
	}

}
