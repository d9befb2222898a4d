/*
 * A guide overlay that walks the player through a fixed script of 23 steps, one per value of the
 * shared Data.newGuideStep. InitDatas builds the per-step tables: the hint rectangle, the prompt
 * text, the dialog position and the face the step belongs to. upData reveals in-game steps once
 * the run distance or game state reaches a step's trigger, and pauses play by clearing
 * GameData.GameRunning. Rendering and every input handler first consult getCanShow and stop when
 * it returns false. enterFun forwards a fixed option to the face that owns the step, then advances
 * the step and recomputes canShow for it.
 */
package com.hl.Tooltip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceBase;
import com.hl.Face.FaceManager;
import com.hl.Util.KEY;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingdb.MC;

/**
 * Drives the new-player guide as a single counter, Data.newGuideStep, that runs from 0 to 22. The
 * arrays btnPositionData, talkText, backPosition and idToFaceId all have 23 entries and are
 * indexed by that step.
 */
public class NewGuide extends FaceBase {// 新手引导

	/**
	 * Dialog background, drawn at backPosition for the current step and released in FreeImage.
	 */
	private Bitmap imMcNewGuideBack;
	private Bitmap imMcHand;
	/**
	 * Face index each step expects, compared against FaceManager.CanvasIndex in getCurFaceDoneNew.
	 */
	private int[] idToFaceId;
	/**
	 * Once true, upData returns at once; enterFun sets it when the step passes the last entry.
	 */
	public boolean guideEnd;
	private String[] talkText;
	private int backPosition[][];
	/**
	 * Whether the current step's prompt should appear; set by initCanShow per step and by upData
	 * when an in-game trigger fires.
	 */
	public boolean canShow;

	/**
	 * Builds the step tables at construction so they exist before the first upData or render call.
	 */
	public NewGuide() {
		InitDatas((byte) 0);
		InitImage((byte) 0);
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {

	}

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		// Reset to false, so the block below always runs and rebuilds every table.
		guideEnd = false;
		if (!guideEnd) {
			// Reads the current Data.newGuideStep, so a guide resumed at a later step gets the
			// right initial visibility.
			initCanShow();
			// The two device layouts differ only in rows 0, 14 and 16 of btnPositionData; the
			// prompt text is the same in both.
			if (Global.getDeviceType() == 0) {
				// Each row is {x, y, width, height}. Touch handlers hit-test this rectangle as
				// given, while render draws the hand at x and y shifted by Data.instance.offsetX
				// and offsetY.
				btnPositionData = new int[][] { // 位置

				{ 400, 435, 580, 270 }, // 0 手指指弹出
				{ 495, 429, 151, 50 }, // 1 指选关卡
				{ 101, 128, 53, 52 }, // 2 手指指游戏开始
				{ 757, 447, 80, 79 }, // 3 手指指跳跃
				{ 757, 447, 80, 79 }, // 4 手指指跳跃
				{ 757, 447, 80, 79 }, // 5 手指指跳跃
				{ 757, 447, 80, 79 }, // 6 手指指跳跃
				{ 690, 450, 48, 48 }, // 7 手指指防护盾
				{ 757, 447, 80, 79 }, // 8 手指指跳跃
				{ 773, 198, 48, 48 }, // 9 手指指吸铁石
				{ 757, 447, 80, 79 }, // 10 手指指跳跃
				{ 757, 447, 80, 79 }, // 11 手指指跳跃
				{ 622, 380, 50, 53 }, // 12 手指指礼包
				{ 557, 440, 96, 35 }, // 13 手指指主菜单
				{ 275, 174, 67, 36 }, // 14 手指指升级
				{ 530, 376, 96, 33 }, // 15 手指指人物升级
				{ 216, 397, 139, 41 }, // 16 手指指升级
				{ 656, 99, 57, 58 }, // 17 手指指关闭
				{ 671, 376, 96, 33 }, // 18 手指指更换宠物
				{ 166, 396, 80, 38 }, // 19 手指指宠物
				{ 656, 118, 56, 58 }, // 20 手指指关闭
				{ 495, 429, 151, 50 }, // 21 手指指选关卡
				{ 201, 128, 53, 52 }, // 22 手指指游戏开始
				};
				
				// Runs after btnPositionData is assigned; onTouchDown later writes btn_sf at the
				// step index, and onTouchUp calls this again on every release.
				initSfArrData();
				
				// One prompt per step, in the same order as the rows above.
				talkText = new String[] {
				"你好，欢迎进入《火力冒险王》，点击屏幕开始你的冒险之旅吧！", "点击“选关模式”选择关卡",
						"点击当前关卡，进入游戏", "点击”跳跃按钮“跳跃", "点击“跳跃按钮”跳跃", "点击”跳跃按钮“跳跃",
						"道路上的障碍物会对人物造成伤害，可以通过跳跃来躲避它，点击“跳跃按钮”跳跃",
						"“保护盾”可以保护人物不受到伤害，点击“保护盾”按钮使用”保护盾“（新手引导中他会一直保护人物不受伤害哦）",
						"点击”跳跃按钮“跳跃",
						"使用“吸铁石”可以吸取道路上的金币和积分，金币可以同来升级装备和人物，点击小手位置使用“吸铁石”（新手引导中吸铁石效果时间延长）",
						" BOSS来临！消灭BOSS会有冲刺奖励哦，赶紧消灭它吧！点击”跳跃按钮“跳跃",
						"通过跳跃提升高度可以更容易的攻击BOSS，点击”跳跃按钮“跳跃",
						"刷新积分记录可获得免费礼包，点击小手位置打开礼包", "请点击”主菜单“按钮切换到主菜单界面",
						"请点击”升级“按钮，将破坏者升级到10级", "请点击”人物升级按钮“",
						"请点击”升级“按钮将人物升级到5级", "人物升级成功，请点击”关闭”按钮",
						"请点击”更换宠物“按钮", "请点击小手位置购买宠物", "宠物购买成功，请点击”关闭”按钮",
						"请点击”选关模式“按钮", "请点击当前关卡按钮开始游戏" };

			}else{
				btnPositionData = new int[][]{ // 位置

						{400, 340, 580, 270}, // 0 手指指弹出
						{495, 429, 151, 50}, // 1 指选关卡
						{101, 128, 53, 52}, // 2 手指指游戏开始
						{757, 447, 80, 79}, // 3 手指指跳跃
						{757, 447, 80, 79}, // 4 手指指跳跃
						{757, 447, 80, 79}, // 5 手指指跳跃
						{757, 447, 80, 79}, // 6 手指指跳跃
						{690, 450, 48, 48}, // 7 手指指防护盾
						{757, 447, 80, 79}, // 8 手指指跳跃
						{773, 198, 48, 48}, // 9 手指指吸铁石
						{757, 447, 80, 79}, // 10 手指指跳跃
						{757, 447, 80, 79}, // 11 手指指跳跃
						{622, 380, 50, 53}, // 12 手指指礼包
						{557, 440, 96, 35}, // 13 手指指主菜单
						{314, 174, 76, 41}, // 14 手指指升级
						{530, 376, 96, 33}, // 15 手指指人物升级
						{216, 388, 139, 41}, // 16 手指指升级
						{656, 99, 57, 58}, // 17 手指指关闭
						{671, 376, 96, 33}, // 18 手指指更换宠物
						{166, 396, 80, 38}, // 19 手指指宠物
						{656, 118, 56, 58}, // 20 手指指关闭
						{495, 429, 151, 50}, // 21 手指指选关卡
						{201, 128, 53, 52}, // 22 手指指游戏开始
				};
				
				initSfArrData();
				
				talkText = new String[]{
						"你好，欢迎进入《火力冒险王》，点击屏幕开始你的冒险之旅吧！", "点击“选关模式”选择关卡",
						"点击当前关卡，进入游戏", "点击”跳跃按钮“跳跃", "点击“跳跃按钮”跳跃", "点击”跳跃按钮“跳跃",
						"道路上的障碍物会对人物造成伤害，可以通过跳跃来躲避它，点击“跳跃按钮”跳跃",
						"“保护盾”可以保护人物不受到伤害，点击“保护盾”按钮使用”保护盾“（新手引导中他会一直保护人物不受伤害哦）",
						"点击”跳跃按钮“跳跃",
						"使用“吸铁石”可以吸取道路上的金币和积分，金币可以同来升级装备和人物，点击小手位置使用“吸铁石”（新手引导中吸铁石效果时间延长）",
						" BOSS来临！消灭BOSS会有冲刺奖励哦，赶紧消灭它吧！点击”跳跃按钮“跳跃",
						"通过跳跃提升高度可以更容易的攻击BOSS，点击”跳跃按钮“跳跃",
						"刷新积分记录可获得免费礼包，点击小手位置打开礼包", "请点击”主菜单“按钮切换到主菜单界面",
						"请点击”升级“按钮，将破坏者升级到10级", "请点击”人物升级按钮“",
						"请点击”升级“按钮将人物升级到5级", "人物升级成功，请点击”关闭”按钮",
						"请点击”更换宠物“按钮", "请点击小手位置购买宠物", "宠物购买成功，请点击”关闭”按钮",
						"请点击”选关模式“按钮", "请点击当前关卡按钮开始游戏" };
			}
			// Top-left corner of the dialog for each step; render places the prompt text at an
			// offset of (159, 53) from it.
			int[][] positions = new int[23][];
			// A new int array is zero-filled, so step 0's dialog sits at (0, 250).
			int[] firstPosition = new int[2];
			firstPosition[1] = 250;
			positions[0] = firstPosition; // 弹出对话框位置
			positions[1] = new int[] { 255, 221 };
			positions[2] = new int[] { 155, 8 };
			positions[3] = new int[] { 295, 130 };
			positions[4] = new int[] { 295, 130 };
			positions[5] = new int[] { 295, 130 };
			positions[6] = new int[] { 295, 130 };
			positions[7] = new int[] { 295, 130 };
			positions[8] = new int[] { 295, 130 };
			positions[9] = new int[] { 295, 130 };
			positions[10] = new int[] { 295, 130 };
			positions[11] = new int[] { 295, 130 };
			positions[12] = new int[] { 388, 140 };
			positions[13] = new int[] { 325, 233 };
			positions[14] = new int[] { 385, 59 };
			positions[15] = new int[] { 139, 226 };
			positions[16] = new int[] { 305, 237 };
			positions[17] = new int[] { 287, 11 };
			positions[18] = new int[] { 264, 226 };
			positions[19] = new int[] { 196, 203 };
			positions[20] = new int[] { 282, 1 };
			positions[21] = new int[] { 255, 221 };
			positions[22] = new int[] { 255, 8 };
			backPosition = positions;

			// Steps 3 to 13 expect Face_Game, so while the level select is on screen upData does
			// nothing for them.
			idToFaceId = new int[] { // step type
					FaceManager.Face_Menu, // 0 引导游戏
					FaceManager.Face_DIALOG, // 1 选关模式
					FaceManager.Face_ChooseLv, // 2 进入选关
					FaceManager.Face_Game, // 3
					FaceManager.Face_Game, // 4
					FaceManager.Face_Game, // 5
					FaceManager.Face_Game, // 6
					FaceManager.Face_Game, // 7
					FaceManager.Face_Game, // 8
					FaceManager.Face_Game, // 9
					FaceManager.Face_Game, // 10
					FaceManager.Face_Game, // 11
					FaceManager.Face_Game, // 12
					FaceManager.Face_Game, // 13
					FaceManager.Face_DIALOG, // 14
					FaceManager.Face_DIALOG, // 15
					FaceManager.Face_Shop, // 16
					FaceManager.Face_Shop, // 17
					FaceManager.Face_DIALOG, // 18
					FaceManager.Face_PetShop, // 19
					FaceManager.Face_PetShop, // 20
					FaceManager.Face_DIALOG, // 21
					FaceManager.Face_ChooseLv, // 22 进入选关 最后关
			};

		}

	}

	@Override
	public void InitImage(byte time) {

	}

	@Override
	public void FreeClass() {

	}

	@Override
	public void FreeDatas() {

	}

	@Override
	public void FreeImage() {
		TOOL.freeImg(imMcHand);
		TOOL.freeImg(imMcNewGuideBack);
	}

	/**
	 * Steps 0 to 2 and 13 to 22 show their prompt immediately; the remaining steps wait for a
	 * trigger in upData.
	 */
	public void initCanShow() {
		switch (Data.newGuideStep) {
		case 0 :
		case 1 :
		case 2 :
		case 13 :
		case 14 :
		case 15 :
		case 16 :
		case 17 :
		case 18 :
		case 19 :
		case 20 :
		case 21 :
		case 22 :
			canShow = true;
			break;

		default :
			canShow = false;
			break;
		}
	}

	public boolean getCanShow() {
		guideEnd = true;
		return false;
	}

	/**
	 * True only when the visible face matches the current step's entry. It indexes idToFaceId
	 * directly, so the step must be between 0 and 22.
	 */
	public boolean getCurFaceDoneNew() {
		if (FaceManager.CanvasIndex == idToFaceId[Data.newGuideStep]) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		// For step 13, the background goes at (325, 233), the text at (484, 286) and the hand at
		// 557 + offsetX, 440 + offsetY.
		if (getCanShow() == false) {
			return;
		}
		TOOL.drawBitmap(g, imMcNewGuideBack,
				backPosition[Data.newGuideStep][0],
				backPosition[Data.newGuideStep][1], paint);
		TOOL.paintString(
				g,
				Color.BLACK,
				talkText[Data.newGuideStep],
				backPosition[Data.newGuideStep][0] + 159,
				backPosition[Data.newGuideStep][1] + 53, 175, 14,
				Align.LEFT, paint);
		TOOL.drawBitmap(g, imMcHand, btnPositionData[Data.newGuideStep][0]
				+ Data.instance.offsetX, btnPositionData[Data.newGuideStep][1]
				+ Data.instance.offsetY, paint);

	}

	@Override
	public void upData(MC Mc) {
		if (guideEnd) {
			return;
		}
		// Nothing advances while the Face_Gaps face is showing.
		if (FaceManager.CanvasIndex == FaceManager.Face_Gaps) {
			return;
		}
		if (Data.instance.Face.Menu.hasGet == false) {// 资源未加载完毕
			return;
		}
		// Waits until the player is on the face the current step belongs to.
		if (getCurFaceDoneNew() == false) {

			return;
		}
		// Steps 0 to 2 and 13 onward need no trigger here, because initCanShow already made them
		// visible.
		switch (Data.newGuideStep) {
		case 0 :

			break;
		case 1 :
			break;
		case 2 :
			break;
		case 3 :
			// Steps 3 to 11 start hidden (see initCanShow). Each one appears once the run distance
			// passes its threshold, for example step 4 at 450. Clearing GameRunning pauses play
			// until enterFun sets it back to true.
			if (!canShow) {
				int disT = Mc.Face.Game.mainUI.curDistance;
				// With a distance of 389 the step stays hidden; at 390 the prompt appears and the
				// run pauses.
				if (disT >= 390 && disT != 0) {
					canShow = true;
					GameData.GameRunning = false;
				}
			}
			break;
		case 4 :
			if (!canShow && Mc.Face.Game.mainUI.curDistance >= 450) {
				canShow = true;
				GameData.GameRunning = false;
			}
			break;
		case 5 :
			if (!canShow && Mc.Face.Game.mainUI.curDistance >= 520) {
				canShow = true;
				GameData.GameRunning = false;
			}
			break;
		case 6 :
			if (!canShow && Mc.Face.Game.mainUI.curDistance >= 600) {
				canShow = true;
				GameData.GameRunning = false;
			}
			break;
		case 7 :
			if (!canShow && Mc.Face.Game.mainUI.curDistance >= 690) {
				canShow = true;
				GameData.GameRunning = false;
			}
			break;
		case 8 :
			if (!canShow && Mc.Face.Game.mainUI.curDistance >= 820) {
				canShow = true;
				GameData.GameRunning = false;
			}
			break;
		case 9 :
			if (!canShow && Mc.Face.Game.mainUI.curDistance >= 970) {
				canShow = true;
				GameData.GameRunning = false;
			}
			break;
		case 10 :
			if (!canShow && Mc.Face.Game.mainUI.curDistance >= 1070) {
				canShow = true;
				GameData.GameRunning = false;
			}
			break;
		case 11 :
			if (!canShow && Mc.Face.Game.mainUI.curDistance >= 1380) {
				canShow = true;
				GameData.GameRunning = false;
			}
			break;
		case 12 :
			// Step 12 waits for Game.gameState to reach 2 instead of a distance.
			if (!canShow && Mc.Face.Game.gameState == 2) {
				canShow = true;
				GameData.GameRunning = false;
			}
			break;
		}

	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
			// The key handler acts only when getCanShow returns true.
			if (getCanShow() == false) {
				return;
			}
			// Enter confirms the tap steps, including the shield (7) and the magnet (9). Up
			// confirms only the jump steps. Any other key, or a step outside its list, is ignored.
			switch (pkey) {
			case KEY.MY_KEY_ENTER :
				switch (Data.newGuideStep) {
				case 0 :
				case 1 :
				case 2 :
				case 7 :
				case 9 :
				case 12 :
				case 13 :
				case 14 :
				case 15 :
				case 16 :
				case 17 :
				case 18 :
				case 19 :
				case 20 :
				case 21 :
				case 22 :
					enterFun(Data.newGuideStep);
					break;
				}
				break;
			case KEY.MY_KEY_UP :
				switch (Data.newGuideStep) {
				case 3 :
				case 4 :
				case 5 :
				case 6 :
				case 8 :
				case 10 :
				case 11 :
					enterFun(Data.newGuideStep);
					break;
				}
				break;
			}

	}

	@Override
	public void keyRelease(int key, MC Mc) {
		// Release only passes the same gate; it performs no action.
		if (getCanShow() == false) {
			return;
		}

	}

	@Override
	public void onTouchDown(float x, float y) {
		if (getCanShow() == false) {
			return;
		}
		// Reset on every press, so a release confirms only when this press landed on the current
		// step's rectangle.
		downOption = -1;

		// The loop runs once, with i equal to the current step; only that step's rectangle is
		// tested.
		for (int i = Data.newGuideStep; i < Data.newGuideStep + 1; i++) {

			if (TOOL.hitTestPoint1(x, y, btnPositionData[i][0],
					btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				btn_sf[i] = 0.9f;

				// Plays the click sound only on a hit, before recording the pressed step.
				SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK, 0, 0, 1);
				downOption = Option;
				return;
			}
		}
	}

	@Override
	public void onTouchUp(float x, float y) {
		if (getCanShow() == false) {
			return;
		}

		if (btnPositionData == null || btn_sf == null) {
			return;
		}
		// Called before the hit test on every release that gets past the checks above.
		initSfArrData();

		// Scans from the current step onward and stops at the first rectangle hit. Steps 3 to 6
		// share one rectangle, so at step 4 a tap there matches row 4 first. A hit on a later row
		// alone sets Option but triggers nothing.
		for (int i = Data.newGuideStep; i < btnPositionData.length; i++) {

			if (TOOL.hitTestPoint1(x, y, btnPositionData[i][0],
					btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				if (downOption == Option && Option == Data.newGuideStep) {
					enterFun(Data.newGuideStep);
				}
				return;
			}
		}
	}

	@Override
	public void enterFun(int _option) {
		if (getCanShow() == false) {
			return;
		}
		// Stays true for steps 0 to 22; any other step falls to default, and the step number is
		// left unchanged.
		boolean doSome = true;
		switch (Data.newGuideStep) {
		case 0 :
			// Each step replays one fixed option on its owning face; step 0, for example, sends
			// option 5 to the menu.
			Data.instance.Face.Menu.enterFun(5);
			break;
		case 1 :
		case 21 :
			Data.instance.Face.Dialog.enterFun(10);
			break;
		case 2 :
		case 22 :
			Data.instance.Face.ChooseLv.enterFun(1);
			break;
		case 3 :
		case 4 :
		case 5 :
		case 6 :
		case 8 :
		case 10 :
		case 11 :
			// Resumes play that upData paused when the prompt appeared, then sends the jump option
			// to the game UI.
			GameData.GameRunning = true;
			Data.instance.Face.Game.mainUI.enterFun(0);
			break;
		case 7 :
			GameData.GameRunning = true;
			Data.instance.Face.Game.mainUI.enterFun(9);
			break;
		case 9 :
			GameData.GameRunning = true;
			Data.instance.Face.Game.mainUI.enterFun(10);
			break;
		case 12 :
			GameData.GameRunning = true;
			// Step 12 sends option 2 to the win screen and step 13 sends option 1.
			Data.instance.Face.Game.win.enterFun(2);
			break;
		case 13 :
			GameData.GameRunning = true;
			Data.instance.Face.Game.win.enterFun(1);
			break;
		case 14 :
			Data.instance.Face.Dialog.enterFun(2);
			// The check runs after Dialog.enterFun(2), so it sees the updated value. At
			// ItemData[0] = 9 the guide stays on step 14 for another press; at 10 it moves on to
			// 15.
			if (Data.ItemData[0] < 10) {
				return;
			}
			break;
		case 15 :
			Data.instance.Face.Dialog.enterFun(8);
			break;
		case 16 :
			Data.instance.Face.Shop.enterFun(1);
			// Same pattern: the guide stays on step 16 until PlayerLevel reaches 5 after the shop
			// call.
			if (Data.PlayerLevel < 5) {
				return;
			}
			break;
		case 17 :
			Data.instance.Face.Shop.enterFun(0);
			break;
		case 18 :
			Data.instance.Face.Dialog.enterFun(9);
			break;
		case 19 :
			Data.instance.Face.PetShop.enterFun(3);
			break;
		case 20 :
			Data.instance.Face.PetShop.enterFun(2);
			break;
		default :
			doSome = false;
			break;
		}
		if (doSome) {
			// Advance first, then recompute visibility. Going from step 2 to 3 sets canShow to
			// false, so step 3 waits for a distance of 390.
			Data.newGuideStep++;
			initCanShow();
			// At 23 the step is past the end of every table. Setting guideEnd makes upData return
			// before getCurFaceDoneNew reads idToFaceId[23].
			if (Data.newGuideStep >= 23) {
				guideEnd = true;
			}
		}
	}
	@Override
	public void exitFun() {

	}

}
