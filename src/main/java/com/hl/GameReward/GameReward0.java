/*
 * A coin that scrolls left with the ground until the player's attract state is on and the coin is
 * left of player.x + 300. From then on it homes on the player's mid-body at 60 px per frame.
 * Reaching the player adds num to the gold count and plays the coin sound.
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

public class GameReward0 extends GameRewardBase {
	private int speed = 60;
	private int vx, vy;
	private boolean playerXi = false;

	public GameReward0(int _id, int _x, int _y, int _width, int _height, int _num) {
		super(_id, _x, _y, _width, _height, _num);
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		// Drawing is skipped while x is 1330 or more. The bitmap is centred on x, y.
		if (x < 1330) {
			TOOL.drawBitmap(g, im, x - width / 2, y - height / 2, paint);
		}
	}

	@Override
	public void update(FaceGame game) {
		if (game.player.getIsAttract()) {
			if (x < game.player.x + 300) {
				// playerXi latches: nothing clears it, so the coin keeps homing even after
				// attraction ends.
				playerXi = true;
			}
		}
		if (playerXi) {
			// The angle runs from the player to the coin, so subtracting the velocity moves the
			// coin toward the player. It is recomputed each frame, so the coin follows a moving
			// player.
			float angle = TOOL.getAngle(game.player.x, game.player.y - game.player.height / 2, x, y);
			vx = (int) (speed * Math.cos(angle / 180 * Math.PI));
			vy = (int) (speed * Math.sin(angle / 180 * Math.PI));
			x -= vx;
			y -= vy;
			// Collection requires the coin to be left of the player and below the mid-body point.
			// The coin is then snapped to that point and flagged destroy.
			if (x < game.player.x && y > game.player.y - game.player.height / 2) {
				x = game.player.x;
				y = game.player.y - game.player.height / 2;
				destroy = true;
				GameData.GameCurGetGold += num;
				SoundUtil.getDis().play(SoundUtil.SOUND_ID_COIN, 0, 0, 1);
			}
		} else {
			x -= GameData.gameLandSpeed;
		}
		release();
	}

}
