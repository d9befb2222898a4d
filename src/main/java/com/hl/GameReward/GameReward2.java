/*
 * An animated reward that is launched up and to the left with a random speed, and whose upward
 * speed decays under a random gravity. It homes on the player once attraction is on and it is left
 * of player.x + 300. Each update advances the animation, moves the reward, then calls release.
 * Collection adds num to the gold count and plays the coin sound.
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

public class GameReward2 extends GameRewardBase {
	private int[][] frames;
	private int[] frameSequence;
	private int frameIndex;
	private int vx, vy;
	private int gravity;
	private boolean playerXi;
	private int speed;

	public GameReward2(int _id, int _x, int _y, int _width, int _height, int _num) {
		super(_id, _x, _y, _width, _height, _num);
		// Each row holds the source x, y, width and height, then an offset of minus half the width
		// and minus the full height, which puts the image's bottom centre at x, y.
		frames = new int[][] { { 0, 0, 146, 77, -73, -77 },
				{ 146, 8, 156, 69, -78, -69 }, };
		// Each frame is shown for two updates, because play() steps through 0, 0, 1, 1 and wraps.
		frameSequence = new int[] { 0, 0, 1, 1 };
		frameIndex = 0;
		// The launch values are drawn once with MathUtils.ranNumInt. Subtracting a positive vx and
		// vy moves the reward left and up on the canvas.
		vx = MathUtils.ranNumInt(4, 8);
		vy = MathUtils.ranNumInt(30, 40);
		gravity = MathUtils.ranNumInt(3, 5);
		speed = 60;
		playerXi = false;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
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
			// This flag latches, so once set the reward homes for the rest of its life.
			if (x < game.player.x + 300) {
				playerXi = true;
			}
		}
		if (playerXi) {
			float angle = TOOL.getAngle(game.player.x, game.player.y - game.player.height / 2, x, y);
			// Homing overwrites vx and vy, so the launch motion and gravity stop applying from
			// then on.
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
			// Gravity only slows the rise, and the clamp at 0 means the reward never falls back
			// down. For example, vy 34 with gravity 4 moves it up by 34, 30 and so on down to 2,
			// after which it drifts only left.
			vy -= gravity;
			if (vy <= 0) {
				vy = 0;
			}
		}
		release();
	}

	private void play() {
		frameIndex++;
		// frameIndex wraps to 0 once it passes the last index of frameSequence.
		if (frameIndex > frameSequence.length - 1) {
			frameIndex = 0;
		}
	}

}
