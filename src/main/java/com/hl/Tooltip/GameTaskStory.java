/*
 * Runs a story dialogue between the player and a boss, showing one line at a time. Show stores the
 * dialogue index and the vertical centre, builds the line table and turn order, and loads the box
 * and two portrait bitmaps. render draws the current line, and keyPressed or onTouchDown advance
 * it. When the last line is passed, step is reset and exitFace drops the table and bitmaps, so the
 * next Show rebuilds both.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.CommData.Global;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

/**
 * 
 * @ClassName: GameTaskStory
 * @Description: 剧情对话框
 * 
 */
public class GameTaskStory {

	/**
	 * Single shared instance handed out by getDis, created on the first request.
	 */
	private static GameTaskStory task;

	public static GameTaskStory getDis() {
		if (null == task) {
			task = new GameTaskStory();
		}
		return task;
	}

	/**
	 * Rows are indexed by TaskID and columns by step; the last two rows hold one line each, picked
	 * at random when the table is built.
	 */
	public String[][] info; // 他們說的話

	public int TaskID = 0;

	/**
	 * For each row, the parity of step on which the player speaks; the other parity belongs to the
	 * boss.
	 */
	private int[] whoFirst;
	// 誰先説話...

	Bitmap imRect, imGood, imBad;

	/**
	 * Index of the line shown from info[TaskID]; render draws nothing while it is -1.
	 */
	public int step = 0;

	private int y;

	/**
	 * _taskID must be a valid row of both info and whoFirst, since render and the input methods
	 * index both arrays with it.
	 */
	public void Show(int _taskID, int _y) {
		TaskID = _taskID;
		y = _y;
		initData();
		initImage();
	}

	public void initData() {
		step = 0;
		// The table is built only when absent, so the random picks in the last two rows are rolled
		// again only after freeData has cleared it.
		if (info == null) {
			info = new String[][] {
					{ "不好，海盗又来了，胆子也太大了，不过让我发现了就别想跑了，哈哈...",
							"咦？居然被人发现了，赶紧跑。",
							"往哪跑！！！你跑不掉的！",
							"哈哈，等你追上我再说吧！", "我一定会追上你，干死你们！！" },
					{ "嘿嘿...没想到你还在追啊！", "让我发现了你们就别想跑了！",
							"呵呵..小小年纪还真是大言不惭，我看你是不见棺材不落泪啊！",
							"少废话，等死吧！！！", "嘿嘿...想打败我没那么容易！！",
							"哼！那我就不客气了..." },
					{ "没想到你还真有两下子，我这么多部队都还没拦住你！",
							"哈哈哈...你那些也叫部队啊，散兵游勇而已！", "口气还是这么大啊，本来不想和你动真格的，不过现在看来不动真格的是不行了。",
							"还有什么本事尽管使出来吧！我今天就让你看看什么叫“自古英雄出少年”",
							"有意思，那么骚年你准备好了吗？", "尽管放马过来吧！",
							"嘿嘿...你可别后悔！" },
					{ "这就是你说的动真格的吗？感觉一点挑战性都没有呢，嘻嘻...",
							"不得不说你的确很厉害，不过我也不是吃素的。下面就让我的精英部队和你好好玩玩",
							"好啊，让我看看你口中的“精英部队”有多厉害！" },
					{ "精英部队也不过如此吗！你已经没路可走了，认输吧",
							"哼！没想到你能把我逼到这种地步，算你厉害，不过这样就想让我认输是不可能的",
							"你还有什么招数吗？",
							"哼！接下来让你见识见识我真正厉害的地方",
							"到了现在了你还不认输？看来只能把你打败，让你输的心服口服了。", "来决一胜负吧！" },
					// 随机选一句
					{ (new String[] { "就这点能耐吗？太弱了！啊~~哈~~", "必胜！！！哈哈哈....",
							"正义必将战胜邪恶！嘻~嘻~嘻~" })[MathUtils.ranNumInt(0, 2)] },
					{ (new String[] { "小样！跟我斗你还太嫩了。", "哈哈哈哈，你，太弱了！",
							"哈哈~~~~ 小盆友，你是战胜不了我的。" })[MathUtils.ranNumInt(0, 2)] }

			};
			whoFirst = new int[] { 0, 1, 1, 0, 0, 0, 1 };
		}
	}

	public void initImage() {
		if (imRect == null) {
			imRect = TOOL.readBitmapFromAssetFile("imtalk/talk.png");
		}
		if (imGood == null) {
			imGood = TOOL.readBitmapFromAssetFile("imtalk/player.png");
		}
		if (imBad == null) {
			imBad = TOOL.readBitmapFromAssetFile("imtalk/boss.png");
		}
	}

	public void render(Canvas canvas, Paint paint) {
		if (imRect != null && imGood != null && imBad != null && info != null
				&& step != -1) {
			TOOL.drawBitmap(canvas, imRect, 0, y - imRect.getHeight() / 2,
					paint);
			// Example: TaskID 1 has whoFirst 1, so step 0 gives 0 != 1 and the boss opens, then
			// step 1 switches to the player; TaskID 0 opens with the player.
			if (step % 2 == whoFirst[TaskID]) {
				// The player portrait sits at the left and its text starts at x 200; the boss
				// portrait sits against the right edge and its text starts at x 30.
				TOOL.drawBitmap(canvas, imGood, 0, y - imGood.getHeight() / 2
						- 15, paint);
				TOOL.paintString(canvas, Color.BLACK, info[TaskID][step], 200,
						y + 20, 1020, 30, Paint.Align.LEFT, paint);
			} else {
				TOOL.drawBitmap(canvas, imBad, 1280 - imBad.getWidth(), y
						- imBad.getHeight() / 2 - 50, paint);
				TOOL.paintString(canvas, Color.BLACK, info[TaskID][step], 30,
						y + 20, 1020, 30, Paint.Align.LEFT, paint);
			}

			// Device type 1 prompts for the confirm key; any other type prompts for a tap.
			if (Global.getDeviceType() == 1) {
				TOOL.paintString(canvas, Color.RED, "确认键继续", 1280 / 2, y
						+ imRect.getHeight() / 2 - 50, 1020, 30,
						Paint.Align.CENTER, paint);
			} else {
				TOOL.paintString(canvas, Color.RED, "点屏幕任何位置继续",
						1280 / 2, y + imRect.getHeight() / 2 - 50, 1020, 30,
						Paint.Align.CENTER, paint);
			}
		}
	}

	public void update() {
	}

	public void keyPressed(int key) {
		if (imRect == null || imGood == null || imBad == null || info == null) {
			return;
		}
		switch (key) {
		case KEY.MY_KEY_ENTER:
			SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK, 0, 0, 1);
			// Example: TaskID 3 has three lines, so presses move step from 0 to 1 to 2, and the
			// press on step 2 resets step to 0 and closes the dialogue.
			if (step < info[TaskID].length - 1) {
				step++;
			} else {
				step = 0;
				exitFace();
				DoSomething();
			}
			break;

		default:
			break;
		}
	}

	public void onTouchDown(float tx, float ty) {
		// Any tap on the 1280 by 720 screen advances like MY_KEY_ENTER, without the sound.
		if (!(tx >= 0 && tx <= 1280 && ty >= 0 && ty <= 720)) {
			return;
		}
		if (step < info[TaskID].length - 1) {
			step++;
		} else {
			step = 0;
			exitFace();
			DoSomething();
		}
	}

	/**
	 * Every TaskID reaches the default branch and returns, so closing has no further effect here.
	 */
	private void DoSomething() {
		switch (TaskID) {
		default:
			return;
		}
	}

	public void exitFace() {
		freeData();
		freeImage();
	}

	public void freeData() {
		info = null;
		whoFirst = null;
	}

	/**
	 * Only the references are dropped; initImage reloads the bitmaps on the next Show.
	 */
	public void freeImage() {
		if (imGood != null) {
			imGood = null;
		}
		if (imRect != null) {
			imRect = null;
		}
		if (imBad != null) {
			imBad = null;
		}
	}
}
