package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

public class GameReward4 extends GameRewardBase {
	private int[][] frames;
	private int[] frameSequence;
	private int frameIndex;
	public int vx, vy;
	public int gravity;
	public int speed;
	public boolean playerXi;

	public GameReward4(int _id, int _x, int _y, int _width, int _height, int _num) {
		super(_id, _x, _y, _width, _height, _num);
		frames = new int[][] { { 0, 0, 146, 77, -73, -77 }, { 146, 8, 156, 69, -78, -69 }, };
		frameSequence = new int[] { 0, 0, 1, 1 };
		frameIndex = 0;
		vx = MathUtils.ranNumInt(4, 8);
		vy = MathUtils.ranNumInt(30, 40);
		gravity = MathUtils.ranNumInt(3, 5);
		// It homes more slowly than the other rewards: 40 px per update instead of 60.
		speed = 40;
		playerXi = false;
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		if (x < 1380) {
			TOOL.paintImage(g, im, x + frames[frameSequence[frameIndex]][4], y + frames[frameSequence[frameIndex]][5],
					frames[frameSequence[frameIndex]][0], frames[frameSequence[frameIndex]][1],
					frames[frameSequence[frameIndex]][2], frames[frameSequence[frameIndex]][3], paint);
		}
	}

	@Override
	public void update(FaceGame game) {
		play();
		if (game.player.getIsAttract()) {
			if (x < 1280) {
				playerXi = true;
			}
		}

		// It homes only once attracted; until then it flies on its launch values, as GameReward2
		// does.
		if (playerXi) {
			float angle = TOOL.getAngle(game.player.x, game.player.y - game.player.height / 2, x, y);
			vx = (int) (speed * Math.cos(angle / 180 * Math.PI));
			vy = (int) (speed * Math.sin(angle / 180 * Math.PI));
			x -= vx;
			y -= vy;
			// On reaching the player it only snaps to the mid-body point. It pays nothing and sets
			// no destroy; the manager's hit test collects it there.
			if (x < game.player.x && y > game.player.y - game.player.height / 2) {
				x = game.player.x;
				y = game.player.y - game.player.height / 2;
			}
		} else {
			x -= vx;
			y -= vy;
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
