/*
 * Runs and draws the player character of a side-scrolling game. Each update() call first advances
 * the animation frames and ticks the timed power-ups, then moves the player by its numeric state
 * (0–5), using the shared GameData.gameLandSpeed and the land list in game.landM. Input arrives
 * through setHandlerEvent as an event id plus a duration or argument. render() draws the layered
 * sprites from frame tables whose rows hold {sheetX, sheetY, w, h, offX, offY}. initData() must
 * run before render() and update(), and initImage() must run before render(), because both fill
 * the tables and bitmaps these read.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

public class GamePlayer {

	/**
	 * Anchor point of the player; frame offsets are added to it, mostly negative y offsets, so
	 * sprites are drawn up and left of it.
	 */
	public int x, y;
	public int width, height;
	/**
	 * state selects both the movement branch in update() and the row of frameSequence; stateTime
	 * is only ever reset here.
	 */
	public int state, stateTime;
	/**
	 * Outfit index 0–3; it picks the player bitmap, the frameMatrix table, the bullet type and the
	 * gun sound.
	 */
	private int stateOut;
	/**
	 * Vertical speed in pixels per update; its sign meaning depends on isJump in state 1.
	 */
	private int vy;

	private final int MAX_VY = 50;

	private final int G_SPEED = 9;

	/**
	 * Jumps used since last landing; setState(0) resets it to 0.
	 */
	private int jumpNum;

	private boolean isJump;
	private boolean canShoot;
	private boolean canJump;
	private boolean petCanShoot;

	private boolean isAttract;

	private boolean isSave;
	private boolean isFly;
	private boolean isGril;

	private int shootTime;

	private int jumpTime;
	private int saveTime;
	private int petShootTime;
	private int attractTime;
	private int grilTime;
	private int flyTime;

	private int[][] frameMatrix;
	private int[][] frameSequence;
	private int frameIndex;

	private Bitmap imMcPlayer;
	private Bitmap imMcShadow;

	private int[][] frameMatrixRun;
	private int[] frameSequenceRun;
	private int frameIndexRun;
	private int[][] frameMatrixSave;
	private int[] frameSequenceSave;
	private int frameIndexSave;
	private Bitmap imMcSave;
	private int[][] frameMatrixFly;
	private int[] frameSequenceFly;
	private int frameIndexFly;
	private Bitmap imMcFly;
	private int[][] frameMatrixPet;
	private int[] frameSequencePet;
	private int frameIndexPet;
	private Bitmap imMcPet;
	private Bitmap imMcGril;
	private int[][] frameMatrixGril;
	private int[] frameSequenceGril;
	private int frameIndexGril;
	/**
	 * Per-update tick counters for the timed effects; each effect loses one unit of its time every
	 * 20 ticks of its own counter.
	 */
	private int second0, second1, second2, second3, second4, second5, second6;

	private final int FLY_SPEED = 10;

	private int flySpeed;
	private int flyState;

	/**
	 * Updates spent in the current state; reset by setState and clamped at 5 in state 4.
	 */
	private int timeState = 0;
	private Bitmap imMcEffectRun;

	private boolean isRush;
	/**
	 * In state 4, whether the bobbing motion is currently heading up.
	 */
	private boolean runStateIsUp;
	/**
	 * In state 4, false while the player is still dropping to the bobbing band.
	 */
	private boolean isFall;

	private int rushTime;

	/**
	 * Spawns at (150, -50) falling: setState(1) would start a rise, so isJump is cleared after it;
	 * vy is set explicitly because setState does nothing when state is already 1. It also grants 3
	 * units of save time.
	 */
	public void initStartData() {
		x = 150;
		y = -50;
		setState(1);
		vy = getVy();
		isJump = false;
		stateOut = 0;
		setHandlerEvent(6, 3);
	}

	/**
	 * Timers are zeroed before initStartData so its setSave(3) passes the saveTime < time check
	 * and the shield is really granted.
	 */
	public void initData() {
		stateTime = 0;
		isGril = false;
		isAttract = false;
		canShoot = false;
		isFly = false;
		isSave = false;

		canJump = false;

		grilTime = 0;
		flyTime = 0;

		attractTime = 0;
		saveTime = 0;
		petShootTime = 0;

		jumpTime = 0;
		second4 = 0;
		second3 = 0;
		second2 = 0;
		second1 = 0;
		second0 = 0;
		shootTime = 0;

		flyState = 0;
		flySpeed = FLY_SPEED;

		jumpNum = 0;
		initStartData();
		initPlayerFmData();
		// Runs after isGril is cleared, so the size is always 80 by 120 here.
		setWidHei();

		frameMatrixRun = new int[][] { { 0, 44, 197, 206, -197, -98 },
				{ 217, 33, 211, 217, -211, -112 }, { 453, 22, 211, 228, -211, -123 },
				{ 671, 0, 209, 250, -209, -129 } };
		// Each of the 4 rush frames is shown for two updates.
		frameSequenceRun = new int[] { 0, 0, 1, 1, 2, 2, 3, 3 };

		frameIndexRun = 0;

		frameMatrixSave = new int[][] { { 1, 0, 204, 198, -102, -198 },
				{ 207, 0, 201, 198, -101, -198 },
				{ 408, 0, 203, 198, -102, -198 } };

		frameSequenceSave = new int[] { 0, 0, 1, 1, 2, 2 };
		frameIndexSave = 0;

		frameMatrixFly = new int[][] { { 0, 0, 129, 94, -129, -23 },
				{ 129, 0, 131, 106, -131, -85 },
				{ 260, 0, 110, 133, -110, -117 } };
		frameSequenceFly = new int[] { 0, 0, 1, 1, 1, 2, 2, 2 };
		frameIndexFly = 0;

		frameMatrixGril = new int[][] { { 0, 0, 269, 181, -136, -164 },
				{ 284, 0, 287, 181, -140, -164 },
				{ 571, 0, 287, 181, -142, -164 },
				{ 860, 0, 284, 181, -141, -164 }, };

		frameSequenceGril = new int[] { 0, 1, 2, 3 };
		frameIndexGril = 0;

		// With a pet, the run starts in rush state for the pet's distance and at full land speed;
		// setRush itself does not change the speed.
		if (Data.CurFightPetID >= 0) {

			setHandlerEvent(10, GameData
					.getPetRunDistance(Data.CurFightPetID));
			GameData.gameLandSpeed = GameData.GAME_MAX_SPEED;
			switch (Data.CurFightPetID) {
			case 0:
				frameMatrixPet = new int[][] { { 0, 0, 65, 54, -33, -54 },
						{ 65, 0, 60, 54, -32, -54} };

				frameSequencePet = new int[] { 0, 0, 1, 1, };
				break;
			case 1:

				frameMatrixPet = new int[][] { { 0, 6, 71, 61, -36, -61 },
						{ 72, 7, 79, 60, -37, -67 },
						{ 151, 4, 78, 63, -39, -63 },
						{ 229, 0, 74, 67, -40, -60 } };
				frameSequencePet = new int[] { 0, 0, 1, 1, 2, 2, 3, 3 };

				break;
			case 2:

				frameMatrixPet = new int[][] { { 2, 1, 109, 107, -63, -117 },
						{ 115, 22, 98, 88, -52, -97 },
						{ 216, 21, 86, 120, -40, -93 },
						{ 306, 22, 76, 114, -30, -97 } };
				frameSequencePet = new int[] { 0, 0, 1, 1, 2, 2, 3, 3 };

				break;

			case 3:
				frameMatrixPet = new int[][] { { 0, 0, 70, 76, -35, -76 },
						{ 70, 0, 70, 76, -35, -76 } };
				frameSequencePet = new int[] { 0, 0, 1, 1 };
				break;
			case 4:
				frameMatrixPet = new int[][] { { 1, 1, 60, 106, -30, -104 },
						{ 64, 2, 60, 95, -30, -104 },
						{ 128, 2, 60, 105, -30, -104 },
						{ 191, 2, 60, 105, -30, -104 } };
				frameSequencePet = new int[] { 0, 0, 1, 1, 2, 2, 3, 3 };

				break;
			case 5:
				frameMatrixPet = new int[][] { { 2, 1, 107, 99, -61, -99 },
						{ 112, 2, 109, 96, -55, -94 },
						{ 223, 5, 112, 95, -66, -95 },
						{ 338, 4, 102, 99, -53, -98 } };
				// Reversed order, so this pet plays frames 3 down to 0.
				frameSequencePet = new int[] { 3, 3, 2, 2, 1, 1, 0, 0 };

				break;
			}
			frameIndexPet = 0;
		} else {
			GameData.gameLandSpeed = GameData.GAME_NORMAL_SPEED;
		}

		runStateIsUp = false;
		isFall = false;
	}

	/**
	 * Loads the bitmap matching the current outfit, then rebuilds frameMatrix, because setStateOut
	 * may have changed stateOut since initData.
	 */
	public void initImage() {
		imMcPlayer = TOOL.readBitmapFromAssetFile("player/imMcPlayer"
				+ stateOut + ".png");
		imMcFly = TOOL.readBitmapFromAssetFile("player/imMcFly.png");
		imMcSave = TOOL.readBitmapFromAssetFile("player/imMcSave.png");
		imMcEffectRun = TOOL.readBitmapFromAssetFile("player/imMcEffectRun.png");

		if (Data.CurFightPetID >= 0) {
			imMcPet = TOOL.readBitmapFromAssetFile("pet/imMcPet"
					+ Data.CurFightPetID + ".png");
		}
		imMcGril = TOOL.readBitmapFromAssetFile("player/imMcMotoo.png");

		imMcShadow = TOOL.readBitmapFromAssetFile("player/imMcShadow.png");

		initPlayerFmData();
	}

	/**
	 * Outfits 0–3 each have 10 frames. frameSequence is indexed by state: states 0 and 5 loop
	 * frames 0–7, and states 1–4 alternate frames 8 and 9 for two updates each.
	 */
	private void initPlayerFmData() {
		switch (stateOut) {
		case 0:
			frameMatrix = new int[][] { { 0, 0, 152, 129, -76, -134 },
					{ 152, 0, 153, 131, -77, -131 },
					{ 305, 0, 152, 134, -76, -133 },
					{ 459, 0, 154, 130, -77, -128 },
					{ 614, 0, 153, 129, -77, -135 },
					{ 0, 131, 152, 130, -76, -130 },
					{ 153, 132, 152, 134, -76, -134 },
					{ 306, 135, 152, 132, -76, -129 },
					{ 459, 139, 152, 128, -76, -128 },
					{ 615, 137, 152, 124, -76, -124 }, };

			break;
		case 1:
			frameMatrix = new int[][] { { 0, 0, 162, 129, -81, -130 },
					{ 162, 0, 161, 127, -81, -127 },
					{ 323, 0, 163, 133, -82, -132 },
					{ 487, 0, 162, 130, -81, -129 },
					{ 649, 0, 164, 126, -82, -133 },
					{ 0, 130, 161, 126, -81, -127 },
					{ 162, 129, 161, 133, -81, -133 },
					{ 323, 133, 163, 129, -82, -129 },
					{ 486, 133, 162, 127, -80, -127 },
					{ 651, 139, 162, 120, -81, -120 } };

			break;

		case 2:
			frameMatrix = new int[][] { { 0, 0, 143, 126, -72, -128 },
					{ 143, 0, 144, 126, -75, -126 },
					{ 287, 0, 143, 131, -72, -131 },
					{ 430, 0, 145, 128, -73, -127 },
					{ 581, 0, 144, 124, -72, -130 },
					{ 0, 129, 143, 126, -72, -126 },
					{ 145, 129, 143, 131, -72, -131 },
					{ 291, 131, 145, 129, -73, -127 },
					{ 437, 128, 143, 124, -72, -124 },
					{ 580, 131, 144, 119, -74, -119 } };

			break;
		case 3:
			frameMatrix = new int[][] { { 0, 0, 153, 130, -77, -133 },
					{ 153, 0, 154, 127, -77, -127 },
					{ 308, 0, 153, 134, -77, -133 },
					{ 461, 0, 154, 131, -77, -128 },
					{ 617, 0, 154, 126, -77, -132 },
					{ 0, 131, 153, 127, -77, -127 },
					{ 153, 129, 153, 133, -77, -133 },
					{ 308, 134, 152, 130, -76, -128 },
					{ 461, 139, 151, 125, -76, -125 },
					{ 619, 136, 148, 121, -73, -120 } };

			break;
		}
		// 每个状态对应的帧序列
		frameSequence = new int[][] { { 0, 1, 2, 3, 4, 5, 6, 7 },
				{ 8, 8, 9, 9 }, { 8, 8, 9, 9 },
				{ 8, 8, 9, 9 }, { 8, 8, 9, 9 },
				{ 0, 1, 2, 3, 4, 5, 6, 7 } };
		frameIndex = 0;
	}

	/**
	 * width is later used to push the player back from the side of land by width / 2.
	 */
	private void setWidHei() {
		if (isGril) {
			width = 235;
			height = 155;
		} else {
			width = 80;
			height = 120;
		}
	}

	/**
	 * Nothing is drawn once lives reach zero. The draws run in this order: shadow, pet or the
	 * isGril sprite, player, fly overlay, save overlay, rush effect.
	 */
	public void render(Canvas g, Paint paint) {
		if (Data.instance.Face.Game.mainUI.getPlayerLifeNum() > 0) {

			drawShadow(g, paint);

			if (!isGril) {
				if (Data.CurFightPetID >= 0) {
					// The pet is placed 120 px right of and 150 px above the player anchor, plus
					// its own frame offsets.
					TOOL.paintImage(
							g,
							imMcPet,
							x
									+ frameMatrixPet[frameSequencePet[frameIndexPet]][4]
									+ 120,
							y
									+ frameMatrixPet[frameSequencePet[frameIndexPet]][5]
									- 150,
							frameMatrixPet[frameSequencePet[frameIndexPet]][0],
							frameMatrixPet[frameSequencePet[frameIndexPet]][1],
							frameMatrixPet[frameSequencePet[frameIndexPet]][2],
							frameMatrixPet[frameSequencePet[frameIndexPet]][3],
							paint);
				}

				// 人物
				TOOL.paintImage(
						g,
						imMcPlayer,
						x + frameMatrix[frameSequence[state][frameIndex]][4],
						y + frameMatrix[frameSequence[state][frameIndex]][5],
						frameMatrix[frameSequence[state][frameIndex]][0],
						frameMatrix[frameSequence[state][frameIndex]][1],
						frameMatrix[frameSequence[state][frameIndex]][2],
						frameMatrix[frameSequence[state][frameIndex]][3], paint);

			} else {
				// In isGril mode a single sprite replaces both pet and player.
				TOOL.paintImage(
						g,
						imMcGril,
						x
								+ frameMatrixGril[frameSequenceGril[frameIndexGril]][4],
						y
								+ frameMatrixGril[frameSequenceGril[frameIndexGril]][5],
						frameMatrixGril[frameSequenceGril[frameIndexGril]][0],
						frameMatrixGril[frameSequenceGril[frameIndexGril]][1],
						frameMatrixGril[frameSequenceGril[frameIndexGril]][2],
						frameMatrixGril[frameSequenceGril[frameIndexGril]][3], paint);
			}

			// The fly overlay is raised 60 px above the player and is hidden in isGril mode.
			if (isFly && !isGril) {
				// 瓢
				TOOL.paintImage(
						g,
						imMcFly,
						x + frameMatrixFly[frameSequenceFly[frameIndexFly]][4],
						y - 60
								+ frameMatrixFly[frameSequenceFly[frameIndexFly]][5],
						frameMatrixFly[frameSequenceFly[frameIndexFly]][0],
						frameMatrixFly[frameSequenceFly[frameIndexFly]][1],
						frameMatrixFly[frameSequenceFly[frameIndexFly]][2],
						frameMatrixFly[frameSequenceFly[frameIndexFly]][3], paint);
			}

			if (isSave) {
				// The save overlay is shifted 15 px down.
				TOOL.paintImage(
						g,
						imMcSave,
						x + frameMatrixSave[frameSequenceSave[frameIndexSave]][4],
						y + 15
								+ frameMatrixSave[frameSequenceSave[frameIndexSave]][5],
						frameMatrixSave[frameSequenceSave[frameIndexSave]][0],
						frameMatrixSave[frameSequenceSave[frameIndexSave]][1],
						frameMatrixSave[frameSequenceSave[frameIndexSave]][2],
						frameMatrixSave[frameSequenceSave[frameIndexSave]][3], paint);
			}
			// The rush effect is drawn 70 px right and 50 px up.
			if (state == 4) {
				// 气
				TOOL.paintImage(
						g,
						imMcEffectRun,
						x
								+ frameMatrixRun[frameSequenceRun[frameIndexRun]][4]
								+ 70,
						-50
								+ y
								+ frameMatrixRun[frameSequenceRun[frameIndexRun]][5],
						frameMatrixRun[frameSequenceRun[frameIndexRun]][0],
						frameMatrixRun[frameSequenceRun[frameIndexRun]][1],
						frameMatrixRun[frameSequenceRun[frameIndexRun]][2],
						frameMatrixRun[frameSequenceRun[frameIndexRun]][3], paint);
			}

		}
	}

	/**
	 * The shadow is only drawn in state 0 outside isGril mode, centred on the anchor.
	 */
	private void drawShadow(Canvas g, Paint paint) {
		if (state == 0 && !isGril) {
			TOOL.drawBitmap(
					g,
					imMcShadow,
					x - imMcShadow.getWidth() / 2,
					y - imMcShadow.getHeight() / 2,
					paint);
		}
	}

	/**
	 * Animation and all timers tick before movement, so an effect that expires this update already
	 * changes the state handled by the switch below.
	 */
	public void update(FaceGame game) {
		play();
		shootUpdate(game);
		jumpUpdate();

		petShootUpdate(game);
		saveUpdate();
		motoUpdate();
		flyUpdate();
		grilUpdate();
		rushUpdate();
		switch (state) {
		case 0:
			// The player creeps forward at half the land speed up to x = 280. For example, speed
			// 20 gives +10 px per update; this also walks the player back after a state 5 push.
			x += GameData.gameLandSpeed / 2;
			if (x > 280) {
				x = 280;
			}
			if (game.getIsChuan()) {
				if (y > 499) {
					y = 499;
				}

			} else {
				getHitLandRun(game);
			}
			break;
		case 1:// 跳起
			// Rising: with vy starting at 50 and G_SPEED 9, the player moves up 50, 41, 32, 23, 14
			// and 5 px. vy then reaches -4, is clamped to 0 and the fall begins, giving 165 px of
			// rise over 6 updates.
			if (isJump) {
				y -= vy;
				vy -= G_SPEED;
				if (vy <= 0) {
					vy = 0;
					isJump = false;
				}
			} else {

				// Falling speed grows by 9 per update but is capped at 40 px.
				y += vy;
				vy += G_SPEED;
				if (vy > MAX_VY - 10) {
					vy = MAX_VY - 10;
				}

				if (game.getIsChuan()) {
					if (y > 346) {
						y = 346;
						setState(0);
					}
				} else {
					getHitLand(game);
					// Falling to y 720 or lower means no land was hit.
					if (y >= 720) {
						setState(3);
					}

				}
			}
			break;
		case 2:
			// flyState 0 (set by event 0) rises at getFlySpeed up to y = 150; flyState 1 (event 3)
			// sinks until land or a floor is met.
			if (flyState == 0) {
				y -= getFlySpeed();
				if (y < 150) {
					y = 150;
				}

			} else {
				y += getFlySpeed();

				if (game.getIsChuan()) {
					if (y > 346) {
						y = 346;
						setState(0);
					}
				} else {
					if (y > 660) {
						y = 660;
					}
					getHitLand(game);

				}

			}

			break;
		case 3:// 坠落

			// No speed cap here; the player falls until off the bottom.
			vy += G_SPEED;
			y += vy;

			if (y > 720) {

				// Respawns above the screen falling; the life was already taken when setState(3)
				// ran without a shield.
				y = -100;

				runDown();
				if (!isSave) {
					setSave(2);
					game.landM.showLandSmall();
				}
			}
			break;
		case 4:
			timeState++;
			// timeState is clamped at 5, so the rush sound plays once on the second update after
			// entering state 4.
			if (timeState == 2) {
				SoundUtil.getDis().play(SoundUtil.SOUND_ID_Rush, 1, 0, 1);
			}
			if (timeState > 5) {
				timeState = 5;
			}
			if (!isFall) {

				// The player first drops 30 px per update to y 180, then bobs 10 px per update
				// between 180 and 260.
				if (y < 180) {
					y += 30;
				} else {
					isFall = true;
				}
			}

			else {
				if (!runStateIsUp) {
					y += 10;
					if (y > 260) {
						runStateIsUp = true;
					}
				} else {
					y -= 10;
					if (y < 180) {
						runStateIsUp = false;
					}

				}

			}
			isAttract = true;
			// Land speed grows by 5 each update; once it reaches 40 it is set to GAME_MAX_SPEED.
			GameData.gameLandSpeed += 5;
			if (GameData.gameLandSpeed >= 40) {
				GameData.gameLandSpeed = GameData.GAME_MAX_SPEED;
			}

			break;
		case 5:

			// The player is carried back with the land; leaving the left edge costs a life and
			// respawns at x 280 with 2 units of save.
			x -= GameData.gameLandSpeed;
			if (x < 0) {

				y = -100;
				x = 280;

				runDown();
				Data.instance.Face.Game.mainUI.setPlayerLifeNum(-1);
				setSave(2);
				game.landM.showLandSmall();
			}
			break;
		}
	}

	/**
	 * Landing test: the first visible land whose span holds x and which has y in (land.y, land.y +
	 * 50) snaps y to land.y + 22 and ends the fall. For example, land.y 400 and y 430 give y 422.
	 */
	public void getHitLand(FaceGame game) {
		byte length = (byte) game.landM.land.length;
		for (byte i = 0; i < length; i++) {
			if (game.landM.land[i] != null && game.landM.land[i].visible) {
				if (x >= game.landM.land[i].x
						&& x <= game.landM.land[i].x + game.landM.land[i].width) {
					if (y > game.landM.land[i].y && y < game.landM.land[i].y + 50) {
						y = game.landM.land[i].y + 22;
						setState(0);
						break;
					}
				}
			}
		}
	}

	/**
	 * Checks only the first visible land under x. Take land.y 400: y below 422 starts a fall, y
	 * above 430 means hitting its side, so the player is put left of it and enters state 5; y
	 * 422–430 snaps to 422.
	 */
	public void getHitLandRun(FaceGame game) {
		byte length = (byte) game.landM.land.length;
		for (byte i = 0; i < length; i++) {
			if (game.landM.land[i] != null && game.landM.land[i].visible) {
				if (x >= game.landM.land[i].x
						&& x <= game.landM.land[i].x + game.landM.land[i].width) {
					if (y < game.landM.land[i].y + 22) {
						runDown();
					}
					else if (y > game.landM.land[i].y + 30) {
						x = game.landM.land[i].x - width / 2;
						setState(5);
					} else {
						y = game.landM.land[i].y + 22;
					}
					return;
				}
			}
		}
		// 脚下没有地面时坠落
		setState(3);
	}

	/**
	 * Puts the player into state 1 already descending from vy 0. The lines after setState undo the
	 * rise it starts and also apply when state was already 1.
	 */
	private void runDown() {
		setState(1);
		isJump = false;
		vy = 0;
	}

	/**
	 * Each active animation index steps once per update and wraps to 0. In isGril mode frameIndex
	 * is held and frameIndexGril advances instead.
	 */
	public void play() {
		if (!isGril) {
			frameIndex++;
			if (frameIndex > frameSequence[state].length - 1) {
				frameIndex = 0;
			}
		} else {
			frameIndexGril++;
			if (frameIndexGril > frameSequenceGril.length - 1) {
				frameIndexGril = 0;
			}

		}

		if (Data.CurFightPetID >= 0) {
			frameIndexPet++;
			if (frameIndexPet > frameSequencePet.length - 1) {
				frameIndexPet = 0;
			}
		}
		if (isSave) {
			frameIndexSave++;
			if (frameIndexSave > frameSequenceSave.length - 1) {
				frameIndexSave = 0;
			}

		}
		if (isFly) {
			frameIndexFly++;
			if (frameIndexFly > frameSequenceFly.length - 1) {
				frameIndexFly = 0;
			}

		}
		if (state == 4) {
			frameIndexRun++;
			if (frameIndexRun > frameSequenceRun.length - 1) {
				frameIndexRun = 0;
			}
		}

	}

	/**
	 * Repeating the current state is a no-op, so entry effects run only on a real change: landing
	 * resets jumps, state 1 starts a rise at vy 50, and state 3 costs a life unless saved.
	 */
	public void setState(int _state) {
		if (state != _state) {
			timeState = 0;
			state = _state;
			frameIndex = 0;
			frameIndexGril = 0;
			switch (state) {
			case 0:
				jumpNum = 0;
				break;
			case 1:
				isJump = true;
				vy = getVy();
				break;
			case 3:
				if (!isSave) {
					Data.instance.Face.Game.mainUI.setPlayerLifeNum(-1);
				}

				break;
			}
		}
	}

	/**
	 * Only outfits 0–3 reload the bitmap and frame table; any other value changes only stateOut
	 * and frameIndex.
	 */
	public void setStateOut(int _stateOut) {
		if (stateOut != _stateOut) {
			stateOut = _stateOut;
			frameIndex = 0;
			switch (stateOut) {
			case 0:
				imMcPlayer = TOOL.readBitmapFromAssetFile("player/imMcPlayer"
						+ stateOut + ".png");
				initPlayerFmData();
				break;
			case 1:
				imMcPlayer = TOOL.readBitmapFromAssetFile("player/imMcPlayer"
						+ stateOut + ".png");
				initPlayerFmData();
				break;
			case 2:
				imMcPlayer = TOOL.readBitmapFromAssetFile("player/imMcPlayer"
						+ stateOut + ".png");
				initPlayerFmData();
				break;
			case 3:
				imMcPlayer = TOOL.readBitmapFromAssetFile("player/imMcPlayer"
						+ stateOut + ".png");
				initPlayerFmData();
				break;
			}
		}
	}

	public int getStateOut() {
		return stateOut;
	}

	/**
	 * _index is a duration in units of 20 updates for the timed events 4–10; events 0–3 ignore it.
	 */
	public void setHandlerEvent(int eventID, int _index) {
		switch (eventID) {
		case 0:
			// Jumps are refused while rushing or falling off-screen. While flying, event 0
			// switches the player to rising flight instead.
			if (state != 4
					&& state != 3) {
				if (isFly) {
					setState(2);
					flyState = 0;
				} else {
					// Two jumps are allowed in isGril mode, at player level 30 or more, or while
					// the jump power (read from the game's player object) is active; otherwise
					// one.
					int JUMP_MAX_NUM = isGril ? 2 : 1;
					if (Data.PlayerLevel >= 30
							|| Data.instance.Face.Game.player.getCanJump()) {
						JUMP_MAX_NUM = 2;
					}
					if (jumpNum < JUMP_MAX_NUM) {
						vy = getVy();
						jumpNum++;
						SoundUtil.getDis().play(SoundUtil.SOUND_ID_JumpMan, 0, 0, 1);
						// A mid-air jump restarts the rise directly, because setState(1) would do
						// nothing in state 1.
						if (state == 1) {
							isJump = true;

						} else {
							setState(1);
						}
					}
				}
			}

			break;
		case 1: // 开始攻击
			setShoot(true);
			break;
		case 2:// 结束攻击
			setShoot(false);
			break;
		case 3:
			flyState = 1;
			break;
		case 4:// 跳高
			setJump(_index);
			break;
		case 5:// 宠物攻击
			setPetShoot(_index);
			break;
		case 6:// 救命
			setSave(_index);
			break;
		case 7:// 磁力
			setAttract(_index);
			break;

		case 8:// 飞
			if (!isGril) {
				setFly(_index);
			}
			break;
		case 9:
			setGril(_index);
			// Event 9 also asks the game's effect manager to create effect 2 at (0, 0).
			Data.instance.Face.Game.effectM.create(2, 0, 0, 0);
			break;
		case 10:
			setRush(_index);
			break;
		}

	}

	/**
	 * Starting to shoot zeroes the countdown, so the next shootUpdate fires at once.
	 */
	private void setShoot(boolean boo) {
		canShoot = boo;
		if (canShoot) {
			shootTime = 0;
		}
	}

	/**
	 * Fires each time the countdown reaches zero, then reloads it from getFireFps for the outfit,
	 * or with 3 in isGril mode.
	 */
	public void shootUpdate(FaceGame game) {
		shootTime--;
		if (shootTime <= 0) {
			shootTime = game.pBulletM.getFireFps(stateOut);
			if (isGril) {
				shootTime = 3;
				game.pBulletM.createGunBullet(4, x
						+ 58, y
						- 40, 2);
				SoundUtil.getDis().play(SoundUtil.SOUND_ID_GUN0, 0, 0, 1);
			} else {
				int[][] playerBulletX = { { 54, 40 }, { 61, 60 }, { 50, 43 },
						{ 57, 30 } };
				int[][] playerBulletY = { { 54, 40 }, { 61, 60 }, { 50, 43 },
						{ 57, 30 } };
				// The muzzle is offset from the anchor by the outfit's row; outfit 1, for example,
				// fires from (x + 61, y - 60). The sound id is shifted by stateOut.
				game.pBulletM.createGunBullet(stateOut,
						x + playerBulletX[stateOut][0],
						y - playerBulletY[stateOut][1], 2);
				SoundUtil.getDis().play(SoundUtil.SOUND_ID_GUN0 + stateOut, 0, 0, 1);
			}
		}
	}

	/**
	 * Same pattern for all timed setters: a new duration only replaces a shorter remaining one and
	 * restarts its tick counter; durations are not added.
	 */
	private void setJump(int time) {
		if (jumpTime < time) {
			canJump = true;
			jumpTime = time;
			second0 = 0;
		}
	}

	private void jumpUpdate() {
		if (canJump) {
			second0++;
			if (second0 >= 20) {
				second0 = 0;
				jumpTime--;
				if (jumpTime <= 0) {
					jumpTime = 0;
					canJump = false;
				}
			}
		}
	}

	private void setPetShoot(int time) {
		if (petShootTime < time) {
			petCanShoot = true;
			petShootTime = time;
			second1 = 0;
		}
	}

	private void petShootUpdate(FaceGame game) {
		if (petCanShoot) {
			second1++;
			// The pet fires on ticks 5, 10, 15 and 20, four shots per unit. Shots start 100 px
			// right and 150 px up, less half the first pet frame's height; pet 0's height of 54
			// gives y - 177.
			if (second1 % 5 == 0) {
				game.petBullet.create(Data.CurFightPetID, x + 100, y - 150
						- frameMatrixPet[0][3] / 2);
			}
			if (second1 >= 20) {
				second1 = 0;
				petShootTime--;
				if (petShootTime <= 0) {
					petShootTime = 0;
					petCanShoot = false;
				}
			}
		}
	}

	private void setSave(int time) {
		if (saveTime < time) {
			isSave = true;
			saveTime = time;
			second2 = 0;
		}
	}

	/**
	 * Counts the shield down one unit per 20 updates; setSave(3), for example, keeps isSave on for
	 * 60 updates.
	 */
	private void saveUpdate() {
		if (isSave) {
			second2++;
			if (second2 >= 20) {
				second2 = 0;
				saveTime--;
				if (saveTime <= 0) {
					saveTime = 0;
					isSave = false;
				}
			}
		}
	}

	private void setAttract(int time) {
		if (attractTime < time) {
			isAttract = true;
			attractTime = time;
			second3 = 0;
		}
	}

	private void motoUpdate() {
		if (isAttract) {
			second3++;
			if (second3 >= 20) {
				second3 = 0;
				attractTime--;
				if (attractTime <= 0) {
					attractTime = 0;
					isAttract = false;
				}
			}
		}
	}

	private void setFly(int time) {
		if (flyTime < time) {
			isFly = true;
			flyTime = time;
			second4 = 0;
		}
	}

	private void flyUpdate() {
		if (isFly) {
			second4++;
			if (second4 >= 20) {
				second4 = 0;
				flyTime--;
				// When flight ends, 3 units of save are given and a flying player is dropped into
				// a fall.
				if (flyTime <= 0) {
					flyTime = 0;
					isFly = false;
					setSave(3);
					if (state == 2) {
						setState(1);
						isJump = false;
						Data.instance.Face.Game.landM.showLandSmall();
					}
				}
			}
		}
	}

	/**
	 * Resizes the hit box at once. Outside rush it cancels flight and drops a flying player into a
	 * fall.
	 */
	private void setGril(int time) {
		if (grilTime < time) {
			isGril = true;
			setWidHei();
			grilTime = time;
			second5 = 0;
			if (state != 4) {
				isFly = false;
				if (state == 2) {
					setState(1);
					isJump = false;
				}
			}
		}
	}

	private void grilUpdate() {
		if (isGril) {
			second5++;
			if (second5 >= 20) {
				second5 = 0;
				grilTime--;
				// When isGril mode ends, the hit box returns to 80 by 120.
				if (grilTime <= 0) {
					grilTime = 0;
					isGril = false;
					setWidHei();
				}
			}
		}
	}

	/**
	 * Starting a rush switches to state 4 at once; state 4 then also forces isAttract on each
	 * update.
	 */
	private void setRush(int time) {
		if (rushTime < time) {
			isRush = true;
			rushTime = time;
			second6 = 0;
			setState(4);
		}
	}

	private void rushUpdate() {
		if (isRush) {
			second6++;
			if (second6 >= 20) {
				second6 = 0;
				rushTime--;
				// When the rush ends, normal speed is restored and the player falls with 3 units
				// of save.
				if (rushTime <= 0) {
					rushTime = 0;
					isRush = false;
					GameData.gameLandSpeed = GameData.GAME_NORMAL_SPEED;
					setState(1);
					isJump = false;
					setSave(3);
					Data.instance.Face.Game.landM.showLandSmall();
				}
			}
		}
	}

	/**
	 * Also writes MAX_VY into vy as a side effect, so callers get 50 both from the return and from
	 * the field.
	 */
	private int getVy() {
		vy = MAX_VY;
		return vy;
	}

	/**
	 * Returns FLY_SPEED, 10, in both branches.
	 */
	private int getFlySpeed() {

		flySpeed = FLY_SPEED;
		if (isJump) {
			flySpeed = FLY_SPEED;
		}
		return flySpeed;
	}

	public boolean getCanJump() {
		return canJump;
	}

	public boolean getPetCanShoot() {
		return petCanShoot;
	}

	public boolean getIsSave() {
		return isSave;
	}

	public boolean getIsAttract() {
		return isAttract;
	}

	public boolean getIsFly() {
		return isFly;
	}

	public boolean getIsGril() {
		return isGril;
	}

	public int getJumpTime() {
		return jumpTime;
	}

	public int getPetShootTime() {
		return petShootTime;
	}

	public int getSaveTime() {
		return saveTime;
	}

	/**
	 * Adds num, which may be negative, to the remaining save units only while the shield is
	 * active, and ends the shield at zero. For example, 2 units plus -3 turns it off.
	 */
	public void setSaveTime(int num) {
		if (isSave) {
			saveTime += num;
			if (saveTime <= 0) {
				saveTime = 0;
				isSave = false;
			}
		}
	}

	public int getAttractTime() {
		return attractTime;
	}

	public int getFlyTime() {
		return flyTime;
	}

	public int getGrilTime() {
		return grilTime;
	}

	/**
	 * Releases every bitmap loaded by initImage; imMcPet is only loaded when a pet is fighting.
	 */
	public void freeImage() {
		TOOL.releaseImg(imMcFly);
		TOOL.releaseImg(imMcSave);
		TOOL.releaseImg(imMcPet);
		TOOL.releaseImg(imMcGril);
		TOOL.releaseImg(imMcPlayer);
		TOOL.releaseImg(imMcShadow);
		TOOL.releaseImg(imMcEffectRun);
	}
}
