/*
 * Manages the player's bullets in a fixed pool of 50 slots, with null marking a free slot.
 * initData must run before any other call, and initImage must run before create or render, because
 * both read from the images array. createGunBullet turns a gun id and its level into one or more
 * bullets of types 0–9, splitting the gun's damage among them. update moves the bullets, frees the
 * slots of destroyed ones, then tests each live bullet against enemies and applies damage. render
 * draws each live bullet with the image chosen by its type id.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.TOOL;

public class GamePBulletManager {
	/**
	 * The pool is capped at 50 bullets; when every slot is taken, create finds no null slot and
	 * the shot is dropped.
	 */
	public GameBasicPBullet[] bullet;
	/**
	 * Ten sprites indexed by bullet type id 0–9, loaded from playerBullet/imMcBullet<i>.png.
	 */
	private Bitmap[] images;

	/**
	 * 初始化数据
	 */
	public void initData() {
		bullet = new GameBasicPBullet[50];
	}

	/**
	 * 初始化图片
	 */
	public void initImage() {
		images = new Bitmap[10];
		for (int i = 0; i < images.length; i++) {
			images[i] = TOOL.readBitmapFromAssetFile("playerBullet/imMcBullet"
					+ i + ".png");
		}
	}

	public void render(Canvas canvas, Paint paint) {
		// A byte index is enough here because the pool has only 50 slots.
		for (byte i = 0; i < bullet.length; i++) {
			if (bullet[i] != null) {
				bullet[i].render(canvas, images[bullet[i].id], paint);
			}
		}
	}

	/**
	 * A bullet marked destroyed by a hit in the second pass keeps its slot until the first pass of
	 * the next update call.
	 */
	public void update(FaceGame game) {
		byte i,j;
		for (i = 0; i < bullet.length; i++) {
			if (bullet[i] != null) {
				bullet[i].update();
				if (bullet[i].destroy) {
					bullet[i] = null;
				}
			}
		}
		for(i=0;i<bullet.length;i++){
			if (bullet[i] != null) {
				// The inner loop does not stop after a hit, so one bullet can damage every enemy
				// it overlaps in the same pass.
				for(j=0;j<game.npcM.npc.length;j++){
					// Enemies count only if x < 1280, hp is above 0 and getIsCanShootNpc accepts
					// their id.
					if(game.npcM.npc[j]!=null&&game.npcM.npc[j].x<1280&&game.npcM.npc[j].hp>0&&game.npcM.getIsCanShootNpc(Data.instance.Face.Game.npcM.npc[j].id)){
						// The vertical test checks that the bullet's span y..y+h overlaps the
						// enemy's span y-height..y. Example: an enemy at y=400 with height 100
						// spans 300..400, so a bullet at y=290 with h=17 reaches 307 and hits.
						if(bullet[i].x>=game.npcM.npc[j].x&&//子弹x大于等于敌人x
							bullet[i].y +bullet[i].h>=game.npcM.npc[j].y-game.npcM.npc[j].height&&//子弹在敌人纵向范围内
							bullet[i].y<=game.npcM.npc[j].y){
							// Every bullet type except 4 passes the negative of its actVal to
							// setHp; type 4 ignores actVal and uses the enemy's totalHp instead.
							if(bullet[i].id!=4){
								game.npcM.npc[j].setHp(-bullet[i].actVal);
							}else{
								if(game.npcM.npc[j].id==10||game.npcM.npc[j].id==11){//id为10、11的敌人只扣除1/50血量
									// Integer division: an enemy with totalHp 5000 loses 100 per
									// type-4 hit.
									game.npcM.npc[j].setHp(-game.npcM.npc[j].totalHp/50);
								}else{
									game.npcM.npc[j].setHp(-game.npcM.npc[j].totalHp);
								}
								
							}
						    // Effect 6 is spawned at the bullet only when the enemy is still above
						    // 0 hp after the hit.
						    if(game.npcM.npc[j].hp>0){
						    	game.effectM.create(6, bullet[i].x, bullet[i].y, 0);
						    }
							bullet[i].destroy = true;
						}
					}
				}
			}
		}
		
	}

	/**
	 * 创建子弹
	 * 
	 * @param id
	 *            子弹类ID
	 * @param _x
	 *            当前x
	 * @param _y
	 *            当前y
	 * @param _speed
	 *            速度
	 * @param _attack
	 *            伤害值
	 * @param _angle
	 *            角度
	 * @param _other
	 *            附加参数
	 */
	private void create(int id, int _x, int _y, int _speed, int _attack,
			float _angle, int _other) {
		// Takes the first null slot and fills it, using the sprite's width and height from
		// images[id]. When no slot is free, nothing is created.
		for (byte i = 0; i < bullet.length; i++) {
			if (bullet[i] != null) {
				continue;
			}
			switch (id) {
			case 0:
				bullet[i] = new GamePBullet0(id, _x, _y,
						images[id].getWidth(), images[id].getHeight(), _speed,
						_attack, getFireFps(id), _angle, _other);
				break;
			case 1:
				bullet[i] = new GamePBullet1(id, _x, _y,
						images[id].getWidth(), images[id].getHeight(), _speed,
						_attack, getFireFps(id), _angle, _other);
				break;
			case 2:
				bullet[i] = new GamePBullet2(id, _x, _y,
						images[id].getWidth(), images[id].getHeight(), _speed,
						_attack, getFireFps(id), _angle, _other);
				break;
			case 3:
				bullet[i] = new GamePBullet3(id, _x, _y,
						images[id].getWidth(), images[id].getHeight(), _speed,
						_attack, getFireFps(id), _angle, _other);
				break;
			case 4:
				bullet[i] = new GamePBullet4(id, _x, _y,
						images[id].getWidth(), images[id].getHeight(), _speed,
						_attack, getFireFps(id), _angle, _other);
				break;
			case 5:
				bullet[i] = new GamePBullet5(id, _x, _y,
						images[id].getWidth(), images[id].getHeight(), _speed,
						_attack, getFireFps(id), _angle, _other);
				break;
			case 6:
				bullet[i] = new GamePBullet6(id, _x, _y,
						images[id].getWidth(), images[id].getHeight(), _speed,
						_attack, getFireFps(id), _angle, _other);
				break;
			case 7:
				bullet[i] = new GamePBullet7(id, _x, _y,
						images[id].getWidth(), images[id].getHeight(), _speed,
						_attack, getFireFps(id), _angle, _other);
				break;
			case 8:
				bullet[i] = new GamePBullet8(id, _x, _y,
						images[id].getWidth(), images[id].getHeight(), _speed,
						_attack, getFireFps(id), _angle, _other);
				break;
			case 9:
				bullet[i] = new GamePBullet9(id, _x, _y,
						images[id].getWidth(), images[id].getHeight(), _speed,
						_attack, getFireFps(id), _angle, _other);
				break;
			}
			// This break ends the scan after the first free slot is filled. An id outside 0–9 also
			// stops here, and no bullet is created.
			break;
		}
	}

	public void createGunBullet(int id, int _x, int _y, int _other) {
		// Mode 0, level 1 always fires at the gun's max level. getAttack() applies the same
		// override so damage matches.
		int curGunLv = Data.ItemData[id];
		if (GameData.curMode == 0) {
			if (GameData.curLv == 1) {
				curGunLv = GameData.getItemGunLvMax(id);
			}
		}
		// Each gun has four tiers: level below 10, below 20, below 30, and 30 or more. Where a
		// tier fires several bullets, getAttack is divided among them with integer truncation.
		// Example: gun 0 at level 25 with attack 100 fires three bullets of 33 each.
		switch (id) {
		case 0:
			if (curGunLv < 10) {
				create(0, _x, _y, getSpeed(id), getAttack(id), 0f, 0);
			} else if (curGunLv < 20) {
				create(0, _x, _y - 5, getSpeed(id), getAttack(id) / 2, 0f, 0);
				create(0, _x, _y + 5, getSpeed(id), getAttack(id) / 2, 0f, 0);
			} else if (curGunLv < 30) {
				create(0, _x, _y - 10, getSpeed(id), getAttack(id) / 3, -5f,
						0);
				create(0, _x, _y, getSpeed(id), getAttack(id) / 3, 0f, 0);
				create(0, _x, _y + 10, getSpeed(id), getAttack(id) / 3, 5f, 0);
			} else {
				create(0, _x, _y - 10, getSpeed(id), getAttack(id) / 6, -5f,
						0);
				// In the top tier of gun 0, the centre bullet is type 5 and gets attack/3*2, while
				// each side bullet gets attack/6. With attack 100 that is 66 plus 16 and 16.
				create(5, _x, _y, getSpeed(id), getAttack(id) / 3 * 2, 0f, 0);
				create(0, _x, _y + 10, getSpeed(id), getAttack(id) / 6, 5f, 0);
			}
			break;
		case 1:
			// 瞄准敌人发射
			if (curGunLv < 10) {
				// Every bullet of gun 1 is angled by getRotate from the unshifted (_x, _y), even
				// when the bullet spawns at an offset such as _x + 30.
				create(1, _x, _y, getSpeed(id), getAttack(id),
						getRotate(_x, _y), 0);
			} else if (curGunLv < 20) {
				create(1, _x, _y - 6, getSpeed(id), getAttack(id) / 2,
						getRotate(_x, _y), 0);
				create(1, _x, _y + 6, getSpeed(id), getAttack(id) / 2,
						getRotate(_x, _y), 0);
			} else if (curGunLv < 30) {
				create(6, _x, _y - 12, getSpeed(id), getAttack(id) / 3,
						getRotate(_x, _y), 0);
				create(1, _x + 30, _y, getSpeed(id), getAttack(id) / 3,
						getRotate(_x, _y), 0);
				create(6, _x, _y + 12, getSpeed(id), getAttack(id) / 3,
						getRotate(_x, _y), 0);
			} else {
				create(6, _x, _y - 18, getSpeed(id), getAttack(id) / 6,
						getRotate(_x, _y), 0);
				create(1, _x + 30, _y - 6, getSpeed(id), getAttack(id) / 3,
						getRotate(_x, _y), 0);
				create(1, _x + 30, _y + 6, getSpeed(id), getAttack(id) / 3,
						getRotate(_x, _y), 0);
				create(6, _x, _y + 18, getSpeed(id), getAttack(id) / 6,
						getRotate(_x, _y), 0);
			}
			break;
		case 2:
			// Gun 2 always fires one bullet at full attack; only its type changes per tier: 2, 7,
			// 8, then 9.
			if (curGunLv < 10) {
				create(2, _x, _y, getSpeed(id), getAttack(id), 0f, 0);
			} else if (curGunLv < 20) {
				create(7, _x, _y, getSpeed(id), getAttack(id), 0f, 0);
			} else if (curGunLv < 30) {
				create(8, _x, _y, getSpeed(id), getAttack(id), 0f, 0);
			} else {
				create(9, _x, _y, getSpeed(id), getAttack(id), 0f, 0);
			}
			break;
		case 3:
			// Gun 3 fires 3, 4, 5 or 7 type-3 bullets at fixed offsets, splitting attack evenly.
			// Example: attack 70 at the top tier gives 10 per bullet.
			if (curGunLv < 10) {
				create(3, _x, _y - 6, getSpeed(id), getAttack(id) / 3, 0f, 0);
				create(3, _x + 17, _y, getSpeed(id), getAttack(id) / 3, 0f, 0);
				create(3, _x, _y + 6, getSpeed(id), getAttack(id) / 3, 0f, 0);
			} else if (curGunLv < 20) {
				create(3, _x, _y - 14, getSpeed(id), getAttack(id) / 4, 0f, 0);
				create(3, _x + 17, _y - 5, getSpeed(id), getAttack(id) / 4,
						0f, 0);
				create(3, _x + 17, _y + 5, getSpeed(id), getAttack(id) / 4,
						0f, 0);
				create(3, _x, _y + 14, getSpeed(id), getAttack(id) / 4, 0f, 0);
			} else if (curGunLv < 30) {
				create(3, _x, _y - 14, getSpeed(id), getAttack(id) / 5, 0f, 0);
				create(3, _x + 17, _y - 5, getSpeed(id), getAttack(id) / 5,
						0f, 0);
				create(3, _x - 5, _y, getSpeed(id), getAttack(id) / 5, 0f, 0);
				create(3, _x + 17, _y + 5, getSpeed(id), getAttack(id) / 5,
						0f, 0);
				create(3, _x, _y + 14, getSpeed(id), getAttack(id) / 5, 0f, 0);
			} else {
				create(3, _x - 15, _y - 22, getSpeed(id), getAttack(id) / 7,
						0f, 0);
				create(3, _x, _y - 14, getSpeed(id), getAttack(id) / 7, 0f, 0);
				create(3, _x + 17, _y - 5, getSpeed(id), getAttack(id) / 7,
						0f, 0);
				create(3, _x - 5, _y, getSpeed(id), getAttack(id) / 7, 0f, 0);
				create(3, _x + 17, _y + 5, getSpeed(id), getAttack(id) / 7,
						0f, 0);
				create(3, _x, _y + 14, getSpeed(id), getAttack(id) / 7, 0f, 0);
				create(3, _x - 15, _y + 22, getSpeed(id), getAttack(id) / 7,
						0f, 0);
			}
			break;
		case 4:
			// The hit code in update gives type-4 bullets damage based on the enemy's totalHp, so
			// the attack passed here is not used on a hit.
			create(4, _x, _y, getSpeed(id), getAttack(id), 0f, 0);
			break;
		}
	}
	/**
	 * 获取旋转角度：依据第一个可攻击敌人的坐标;
	 * x1：发射点x
	 * y1：发射点y
	 * @return 角度，没有目标时为0
	 */
	private float getRotate(int x1,int y1){
		// The result stays 0 when no enemy qualifies.
		float angle = 0;
		int leng = Data.instance.Face.Game.npcM.npc.length;
		for(int i=0;i<leng;i++){
			// Takes the first enemy, in array order, that is non-null, shootable, left of 1230 and
			// right of the player. It aims at the enemy's vertical middle, y - height/2.
			if(Data.instance.Face.Game.npcM.npc[i]!=null&&
				Data.instance.Face.Game.npcM.getIsCanShootNpc(Data.instance.Face.Game.npcM.npc[i].id)&&
				Data.instance.Face.Game.npcM.npc[i].x<1230
				&&Data.instance.Face.Game.npcM.npc[i].x>Data.instance.Face.Game.player.x){
				angle = TOOL.getAngle(x1,y1,Data.instance.Face.Game.npcM.npc[i].x,
						Data.instance.Face.Game.npcM.npc[i].y-Data.instance.Face.Game.npcM.npc[i].height/2);
				break;
			}
		}
		return angle;
	}

	public int getSpeed(int id) {
		// Indexed by gun id 0–4, not by bullet type; createGunBullet only ever passes a gun id.
		int[] value = new int[] { 35, 30, 45, 55, 45 };
		return value[id];
	}

	public int getAttack(int id) {
		// Applies the same mode 0, level 1 override as createGunBullet, so damage follows the tier
		// that was fired.
		int curLv = Data.ItemData[id];
		if (GameData.curMode == 0) {
			if (GameData.curLv == 1) {
				curLv = GameData.getItemGunLvMax(id);
			}
		}
		return GameData.getItemGunFire(id, curLv);
	}

	public int getFireFps(int id) {
		int[] value = new int[] { 4, 3, 6, 10, 5, 10, 10, 10, 10, 10, 10 };
		// Indexed by bullet type, with integer division. Example: type 0 gives 20/4 = 5, and type
		// 3 gives 20/10 = 2.
		return 20 / value[id];
	}

	public void freeImage() {
		TOOL.releaseImgArr(images);
	}

}
