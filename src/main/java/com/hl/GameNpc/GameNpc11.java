/*
 * An attacker drawn as a four-frame animation from npcM.imMcNpc12_0 under a body sprite, both
 * bobbing together by tweenX. Each update it moves left until pinned at x 1180 while counting down
 * a random wait, then plays a six-entry sequence that ends by creating bullet type 1 through
 * game.nBulletM and returns to waiting. An hp bar sits above it.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

public class GameNpc11 extends GameBasicNpc {
	/**
	 * time hides the inherited field and is the attack countdown; tweenX is the vertical bob
	 * offset and tweenSpeed its step per update.
	 */
	private int tweenX, tweenSpeed, time;
	private boolean isUp;
	private int[] fsFire;
	private int fiFire;
	private int[][] fmFire;

	public GameNpc11(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _hp) {
		super(_id, _x, _y, _w, _h, _speed, _hp);
		time = MathUtils.ranNumInt(60, 160);
		fm = new int[][] { new int[] { 0, 0, 203, 249, -98, -201 },
				new int[] { 207, 0, 188, 249, -100, -202 },
				new int[] { 400, 0, 240, 249, -150, -202 } };
		fs = new int[][] { new int[] { 0 },
				new int[] { 0, 0, 1, 1, 2, 2 } };
		fi = 0;
		tweenX = 0;
		tweenSpeed = 1;
		isUp = true;
		fmFire = new int[][] { new int[] { 0, 0, 183, 177, -38, -6 },
				new int[] { 193, 0, 170, 177, -31, -11 },
				new int[] { 379, 0, 181, 177, -34, -18 },
				new int[] { 562, 0, 187, 177, -39, -15 } };
		fsFire = new int[] { 0, 1, 2, 3 };
		fiFire = 0;

	}

	@Override
	public void draw(Canvas g, Bitmap im, Paint paint) {
		// Drawn first and 40 pixels higher, so the body painted next overlaps it.
		TOOL.paintImage(
				g,
				Data.instance.Face.Game.npcM.imMcNpc12_0,
				x + fmFire[fsFire[fiFire]][4],
				y + fmFire[fsFire[fiFire]][5] + tweenX - 40,
				fmFire[fsFire[fiFire]][0],
				fmFire[fsFire[fiFire]][1],
				fmFire[fsFire[fiFire]][2],
				fmFire[fsFire[fiFire]][3],paint);
		TOOL.paintImage(g, im, x + fm[fs[state][fi]][4], y
				+ fm[fs[state][fi]][5]+tweenX,
				fm[fs[state][fi]][0],
				fm[fs[state][fi]][1],
				fm[fs[state][fi]][2],
				fm[fs[state][fi]][3],paint);
	}

	@Override
	public void drawHp(Canvas g, Bitmap im, Paint paint) {
		TOOL.drawBitmap(g, Data.instance.Face.Game.npcM.imMcBossHpBack, x - 85, y
				- height - 50,paint);
			TOOL.paintImage(g, Data.instance.Face.Game.npcM.imMcBossHpUp, x - 78, y
								- height - 44, 0, 0,
								TOOL.getCurHpWidth(hp, totalHp,
										Data.instance.Face.Game.npcM.imMcBossHpUp.getWidth()),
										Data.instance.Face.Game.npcM.imMcBossHpUp.getHeight(),paint);
		
		
	}

	@Override
	public void update(FaceGame game) {
		if (isUp) {
			tweenX -= tweenSpeed;
			// tweenX steps 0, -1, ... -14, then back up to 0, a 28-update cycle.
			if (tweenX <= -14) {
				isUp = false;
			}
		} else {
			tweenX += tweenSpeed;
			if (tweenX >= 0)
				isUp = true;
		}

		fiFire++;
		if (fiFire > fsFire.length - 1)
			fiFire = 0;

		switch (state) {
		case 0:
			if (x <= 1180)
				x = 1180;
			else
				x -= (GameData.gameLandSpeed + speed);
			// Counts down on every state-0 update, including while still moving in.
			time--;
			if (time <= 0) {
				time = MathUtils.ranNumInt(60, 160);
				state = 1;
				fi = 0;
			}
			break;
		case 1:
			fi++;
			if (fi > fs[1].length - 1) {
				// The bullet origin ignores tweenX, so it does not follow the bob.
				game.nBulletM.create((byte) 1, x - 103, y - 57, 0);
				state = 0;
				fi = 0;
			}
			break;
		}
	}

}
