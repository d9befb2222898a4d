/*
 * A smaller animated reward that is tossed up and to the left with random launch values, and whose
 * rise stops under a random gravity. Once attraction is on and it is left of player.x + 300, it
 * homes on the player's mid-body at 60 px per frame. Each update animates, moves, then calls
 * release. Reaching the player pays num gold and plays the coin sound.
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

public class GameReward3 extends GameRewardBase {
	private int[][] frames;
	private int[] frameSequence;
	private int frameIndex;
	private int vx, vy;
	private int gravity;
	private int speed;
	private boolean playerXi;

	public GameReward3(int _id, int _x, int _y, int _width, int _height, int _num) {
		super(_id, _x, _y, _width, _height, _num);
		// Each row holds the source x, y, width and height, then an offset of minus half the width
		// and minus the height, so the 78x41 or 83x37 image sits with its bottom centre on x, y.
		frames = new int[][] { { 0, 0, 78, 41, -39, -41 },
				{ 78, 4, 83, 37, -41, -37 }, };
		// The two-entry-per-frame sequence holds each image for two updates.
		frameSequence = new int[] { 0, 0, 1, 1 };
		frameIndex = 0;
		vx = MathUtils.ranNumInt(4, 8);
		vy = MathUtils.ranNumInt(30, 40);
		gravity = MathUtils.ranNumInt(3, 5);
		speed = 60;
		playerXi = false;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		// Drawing is skipped while x is 1380 or more.
		if (x < 1380) {
			TOOL.paintImage(g, im, x + frames[frameSequence[frameIndex]][4],
					y + frames[frameSequence[frameIndex]][5],
					frames[frameSequence[frameIndex]][0],
					frames[frameSequence[frameIndex]][1],
					frames[frameSequence[frameIndex]][2],
					frames[frameSequence[frameIndex]][3], paint);
		}
	}

	@Override
	public void update(FaceGame game) {
		play();
		if (game.player.getIsAttract()) {
			// The flag latches. Later updates keep homing whether or not attraction is still on.
			if (x < game.player.x + 300) {
				playerXi = true;
			}
		}
		if (playerXi) {
			// The angle from the player to the reward gives a velocity that is subtracted, so each
			// step closes up to 60 px of the gap.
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
		} else {
			x -= vx;
			y -= vy;
			// The upward speed shrinks by gravity each frame and is held at 0. For example, vy 31
			// with gravity 5 rises 31, 26, 21, 16, 11, 6, 1, then stops rising.
			vy -= gravity;
			if (vy <= 0) {
				vy = 0;
			}
		}
		release();
	}

	private void play() {
		frameIndex++;
		if (frameIndex > frameSequence.length - 1) {
			frameIndex = 0;
		}
	}

}
