/*
 * Holds up to 20 pet bullets in fixed slots, where null marks an empty slot. create fills a slot
 * with a bullet aimed at an enemy, and update moves each bullet and tests it against the enemy
 * list. A bullet whose destroy flag is set after it moves is cleared from its slot, which frees
 * the slot for create. initData and initImage must run first, because they allocate the slot array
 * and load the one sheet that every bullet draws from.
 */
package com.hl.GamePetBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GamePetBulletManager {

	public GameBasicPetBullet[] bullet;
	private Bitmap[] images;

	public void initData() {
		bullet = new GameBasicPetBullet[20];
	}

	public void initImage() {
		images = new Bitmap[1];
		images[0] = TOOL.readBitmapFromAssetFile("pet/imMcPetBullet0.png");
	}

	public void render(Canvas g, Paint paint) {
		for (byte i = 0; i < bullet.length; i++) {
			if (bullet[i] != null) {
				bullet[i].render(g, images[0], paint);
			}
		}
	}

	public void update(FaceGame game) {
		for (byte i = 0; i < bullet.length; i++) {
			if (bullet[i] != null) {
				bullet[i].update();
				// A bullet flagged by a hit on an earlier frame, or by its own update, is dropped
				// here instead of being tested again.
				if (!bullet[i].destroy) {
					for (byte j = 0; j < game.npcM.npc.length; j++) {
						if (game.npcM.npc[j] != null) {
							// Only enemies left of x 1280 that getIsCanShootNpc accepts are
							// tested. A hit needs the bullet's x to have reached the enemy's x,
							// and the bullet's span y to y+h must overlap the enemy's span from y
							// - height up to y. For example, an enemy at y 600 with height 100
							// covers 500 to 600.
							if (game.npcM.npc[j].x < 1280
									&& game.npcM.getIsCanShootNpc(Data.instance.Face.Game.npcM.npc[j].id)) {
								if (bullet[i].x >= game.npcM.npc[j].x
										&& bullet[i].y + bullet[i].h >= game.npcM.npc[j].y - game.npcM.npc[j].height
										&& bullet[i].y <= game.npcM.npc[j].y) {
									// The damage is passed negated to setHp. The break means one
									// bullet hurts at most one enemy per frame.
									game.npcM.npc[j].setHp(-bullet[i].actVal);
									bullet[i].destroy = true;
									break;
								}

							}
						}
					}
				} else {
					bullet[i] = null;
				}
			}
		}
	}

	public void create(int _id, int _x, int _y) {
		// Takes the first empty slot. If all 20 slots are full, the request is dropped. Ids 0 to 5
		// all build a GamePetBullet0 and id 6 builds a GamePetBulletForGril. Any other id leaves
		// the slot empty, and the break after the switch ends the search in every case.
		for (byte i = 0; i < bullet.length; i++) {
			if (bullet[i] == null) {
				switch (_id) {
				case 0: {
					bullet[i] = new GamePetBullet0(_id, _x, _y, 30, 10, getRotate(_x, _y));
					break;
				}
				case 1: {
					bullet[i] = new GamePetBullet0(_id, _x, _y, 30, 10, getRotate(_x, _y));
					break;
				}
				case 2: {
					bullet[i] = new GamePetBullet0(_id, _x, _y, 30, 10, getRotate(_x, _y));
					break;
				}
				case 3: {
					bullet[i] = new GamePetBullet0(_id, _x, _y, 30, 10, getRotate(_x, _y));
					break;
				}
				case 4: {
					bullet[i] = new GamePetBullet0(_id, _x, _y, 30, 10, getRotate(_x, _y));
					break;
				}
				case 5: {
					bullet[i] = new GamePetBullet0(_id, _x, _y, 30, 10, getRotate(_x, _y));
					break;
				}
				case 6: {
					bullet[i] = new GamePetBulletForGril(_id, _x, _y, 30, 10, getRotate(_x, _y));
					break;
				}
				}
				break;
			}
		}
	}

	/**
	 * Returns the angle from (x1, y1) to the mid-height of the first enemy, in array order, that
	 * is shootable, left of x 1200 and right of the player. If no enemy matches, it returns 0.
	 */
	private float getRotate(int x1, int y1) {
		int leng = Data.instance.Face.Game.npcM.npc.length;
		float angle = 0;
		for (int i = 0; i < leng; i++) {
			if (Data.instance.Face.Game.npcM.npc[i] != null) {
				if (Data.instance.Face.Game.npcM.getIsCanShootNpc(Data.instance.Face.Game.npcM.npc[i].id)) {
					if (Data.instance.Face.Game.npcM.npc[i].x < 1200) {
						if (Data.instance.Face.Game.npcM.npc[i].x > Data.instance.Face.Game.player.x) {
							angle = TOOL.getAngle(x1, y1, Data.instance.Face.Game.npcM.npc[i].x,
									Data.instance.Face.Game.npcM.npc[i].y
											- Data.instance.Face.Game.npcM.npc[i].height / 2);
							break;
						}
					}
				}
			}
		}
		return angle;
	}

	/**
	 * After this call, render must not run again until initImage reloads the sheet.
	 */
	public void freeImage() {
		TOOL.releaseImgArr(images);
	}

}
