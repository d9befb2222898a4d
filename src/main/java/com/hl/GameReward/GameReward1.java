/*
 * A coin that homes on the player's mid-body at 60 px per frame from its first update, with no
 * attract check and no ground scroll. Once it is left of and below that point, it is snapped
 * there, flagged destroy, adds num to the gold count and plays the coin sound.
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

public class GameReward1 extends GameRewardBase {
	private int speed = 60;
	private int vx, vy;

	public GameReward1(int _id, int _x, int _y, int _width, int _height, int _num) {
		super(_id, _x, _y, _width, _height, _num);
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		if (x < 1330) {
			TOOL.drawBitmap(g, im, x - width / 2, y - height / 2, paint);
		}
	}

	@Override
	public void update(FaceGame game) {
		// Steering is recomputed on every update, so the coin tracks the player's current position
		// rather than where the player was when the coin was spawned.
		float angle = TOOL.getAngle(game.player.x, game.player.y - game.player.height / 2, x, y);
		vx = (int) (speed * Math.cos(angle / 180 * Math.PI));
		vy = (int) (speed * Math.sin(angle / 180 * Math.PI));
		x -= vx;
		y -= vy;
		if (x < game.player.x && y > game.player.y - game.player.height / 2) {
			x = game.player.x;
			y = game.player.y - game.player.height / 2;
			destroy = true;
			GameData.GameCurGetGold += num;
			SoundUtil.getDis().play(SoundUtil.SOUND_ID_COIN, 0, 0, 1);
		}
		// release runs even after collection. It only ever sets destroy, so a collected coin stays
		// flagged.
		release();
	}

}
