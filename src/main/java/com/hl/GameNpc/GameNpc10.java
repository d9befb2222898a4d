/*
 * An attacker that walks in from the right looping an eight-entry sequence, stops at x 1130, waits
 * a random count of updates, then plays a five-entry sequence ending in bullet type 0 from
 * game.nBulletM before walking again. Each fm row gives four values for TOOL.paintImage plus x and
 * y offsets.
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

public class GameNpc10 extends GameBasicNpc {
	/**
	 * Hides the inherited time field; this one is the attack countdown used in update.
	 */
	private int time;

	public GameNpc10(int _id, int _x, int _y, int _w, int _h, int _speed,
			int _hp) {
		super(_id, _x, _y, _w, _h, _speed, _hp);
		time = MathUtils.ranNumInt(60, 160);
		fm = new int[][] {
				new int[] { 0, 22, 239, 186, -90, -173 },
				new int[] { 251, 18, 223, 189, -91, -173 },
				new int[] { 503, 14, 223, 189, -85, -171 },
				new int[] { 755, 20, 223, 185, -87, -171 },
				new int[] { 1010, 0, 216, 199, -51, -186 },
				new int[] { 1258, 22, 240, 186, -86, -172 },
				new int[] { 1498, 43, 249, 187, -126, -174 } };
		fs = new int[][] { new int[] { 0, 0, 1, 1, 2, 2, 3, 3 },
				new int[] { 4, 4, 5, 5, 6 } };
		fi = 0;
	}

	@Override
	public void draw(Canvas g, Bitmap im, Paint paint) {
		TOOL.paintImage(g, im, x
				+ fm[fs[state][fi]][4], y
				+ fm[fs[state][fi]][5],
				fm[fs[state][fi]][0],
				fm[fs[state][fi]][1],
				fm[fs[state][fi]][2],
				fm[fs[state][fi]][3],paint);
		
	}

	@Override
	public void drawHp(Canvas g, Bitmap im, Paint paint) {
		TOOL.drawBitmap(g,
				Data.instance.Face.Game.npcM.imMcBossHpBack, x - 100, y - height - 10,paint);
		TOOL.paintImage(g,
					Data.instance.Face.Game.npcM.imMcBossHpUp, x - 93, y
							- height - 4, 0, 0,
							TOOL.getCurHpWidth(hp, totalHp,
									Data.instance.Face.Game.npcM.imMcBossHpUp.getWidth()),
									Data.instance.Face.Game.npcM.imMcBossHpUp.getHeight(),paint);
		
		
	}

	@Override
	public void update(FaceGame game) {
		switch (state) {
		case 0:
			fi++;
			if (fi > fs[0].length - 1)
				fi = 0;
			if (x <= 1130) {
				x = 1130;
				time--;
				// The wait counts down only while pinned at 1130, not while walking in.
				if (time <= 0) {
					time = MathUtils.ranNumInt(60, 160);
					state = 1;
					fi = 0;
				}
			} else {
				x -= (GameData.gameLandSpeed + speed);
			}
			break;
		case 1:
			fi++;
			// fi reaches 5 on the fifth update after entering state 1 and is reset in that same
			// update, so draw never indexes past fs[1].
			if (fi > fs[1].length - 1) {
				game.nBulletM.create((byte) 0, x - 127, y - 88, 0);
				state = 0;
				fi = 0;
			}
			break;
		}
	}

}
