/*
 * A damageable character drawn as one whole bitmap with its bottom centre at (x, y) and a small hp
 * bar above it, moving left by the land speed plus its own speed. Its setHp skips the base class's
 * damage effect and upper clamp.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameNpc1 extends GameBasicNpc {
	public GameNpc1(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _hp) {
		super(_id, _x, _y, _w, _h, _speed, _hp);

	}

	@Override
	public void draw(Canvas g, Bitmap im, Paint paint) {
		TOOL.drawBitmap(g, im, x - width / 2, y - height,paint);
		
	}

	@Override
	public void drawHp(Canvas g, Bitmap im, Paint paint) {
			TOOL.drawBitmap(g,
					Data.instance.Face.Game.npcM.imMcSmappHpBack, x
							- Data.instance.Face.Game.npcM.imMcSmappHpBack.getWidth() / 2, y
							- height - 20,paint);
			TOOL.paintImage(g,
					Data.instance.Face.Game.npcM.imMcSmappHpUp, x
								- Data.instance.Face.Game.npcM.imMcSmappHpUp.getWidth() / 2,
								y - height - 16, 0, 0,
								TOOL.getCurHpWidth(hp, totalHp,
										Data.instance.Face.Game.npcM.imMcSmappHpUp.getWidth()),
										Data.instance.Face.Game.npcM.imMcSmappHpUp.getHeight(),paint);
		
		
		
	}

	@Override
	public void update(FaceGame game) {
		x -= (GameData.gameLandSpeed + speed);
		// Destroyed once fully past the left edge: with width 80 the image spans x-40 to x+40, so
		// this fires at x <= -40.
		if (x <= -width / 2) {
			// 还没进入屏幕或者出了屏幕，该npc不需要进入循环渲染，或者需要销毁。
			destroy = true;
		}
	}

	@Override
	public void setHp(int num) {
		hp+=num;
		if(hp<=0)
		{
			hp=0;
			destroy=true;
		}
	}

}
