/*
 * A pickup that scrolls left with the ground until attraction is on and it is left of player.x +
 * 300, then homes on the player's mid-body. On arrival it calls game.mainUI.setRed() instead of
 * paying gold, and it plays no sound.
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GameReward5 extends GameRewardBase {
	private int speed = 60;
	private int vx, vy;
	private boolean playerXi = false;

	public GameReward5(int _id, int _x, int _y, int _width, int _height, int _num) {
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
		if (game.player.getIsAttract()) {
			// Once set, playerXi is never cleared, so homing continues after attraction ends.
			if (x < game.player.x + 300) {
				playerXi = true;
			}
		}
		if (playerXi) {
			float angle = TOOL.getAngle(game.player.x, game.player.y - game.player.height / 2, x, y);
			vx = (int) (speed * Math.cos(angle / 180 * Math.PI));
			vy = (int) (speed * Math.sin(angle / 180 * Math.PI));
			x -= vx;
			y -= vy;
			// Arrival means being left of the player and below the mid-body point. The pickup is
			// snapped there and flagged destroy before setRed runs.
			if (x < game.player.x && y > game.player.y - game.player.height / 2) {
				x = game.player.x;
				y = game.player.y - game.player.height / 2;
				destroy = true;
				game.mainUI.setRed();
			}
		} else {
			// Until it is attracted, the pickup moves at the shared ground speed, so it keeps pace
			// with the scrolling land.
			x -= GameData.gameLandSpeed;
		}
		release();
	}

}
