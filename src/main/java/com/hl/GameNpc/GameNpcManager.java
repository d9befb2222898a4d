/*
 * Keeps up to 30 live npcs in fixed slots and drives them every frame. update advances each npc
 * and clears destroyed ones, running death rewards only when hp is 0 or less. Then, unless
 * game.getIsChuan() is true, it checks player and land collisions and advances the boss, sky-drop
 * and boss-explosion timers. create fills the first empty slot with the class for the id, using
 * per-id tables for size, speed, hp and a y offset. initData and initImage must run before update
 * or render, since those index npc by slot and imMcNpc by id.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

/**
 *
 * npc管理类
 *
 */
public class GameNpcManager {
	// -- data
	public GameBasicNpc[] npc;
	/**
	 * Pool of ids for getCurId, rebuilt on every call.
	 */
	private int[] npcIdArr;
	/**
	 * Frame counter for updateTimeOfSky; reset whenever it spawns.
	 */
	private int timeSky;// npc降落物品的时间
	public Bitmap[] imMcNpc; // --npc图片
	public Bitmap imMcNpc12_0; // --npc图片
	/**
	 * Frames left of the boss death explosion. deathFunction sets it to 15, and playEffectOfBoss
	 * counts it down around effectX, effectY.
	 */
	private int effectTime;
	public Bitmap imMcBossHpBack;
	public Bitmap imMcBossHpUp;
	public Bitmap imMcSmappHpBack;
	public Bitmap imMcSmappHpUp;
	private int effectX;
	private int effectY;
	/**
	 * Frame counter toward the next boss in mode 1; it only advances while no boss is alive.
	 */
	private int time;
	public int curHp;
	public int totalHp;
	/**
	 * Set by createBossHappenFun and cleared when a boss dies; while true it stops the boss timer.
	 */
	private boolean hasBoss;
	/**
	 * Chooses the next boss id; the cycle is traced in updateTimeOfBoss.
	 */
	private int bossNum;

	public void initData() {
		 //创建可添加的数组
		 npc = new GameBasicNpc[30];
		 hasBoss = false;
		 bossNum = 0;
		 time = 0;
		 effectTime = 0;
		 totalHp = 20000;
		 curHp = 20000;
	}

	public void initImage() {
		// 13 images, one for each npc id 0 to 12, because render picks imMcNpc[npc.id].
		imMcNpc = new Bitmap[13];
		for (int i = 0; i < imMcNpc.length; i++) {
			imMcNpc[i] = TOOL.readBitmapFromAssetFile("npc/npc" + i + ".png");
		}
		imMcNpc12_0 = TOOL.readBitmapFromAssetFile("npc/npc12_0.png");

		imMcBossHpBack = TOOL.readBitmapFromAssetFile("npc/imMcBossHpBack.png");
		imMcBossHpUp = TOOL.readBitmapFromAssetFile("npc/imMcBossHpUp.png");
		imMcSmappHpBack = TOOL.readBitmapFromAssetFile("npc/imMcSmappHpBack.png");
		imMcSmappHpUp = TOOL.readBitmapFromAssetFile("npc/imMcSmappHpUp.png");
	}


	public void render(android.graphics.Canvas g, android.graphics.Paint paint) {
		byte i;
		for (i = 0; i < npc.length; i++) {
			if (npc[i] != null) {
				npc[i].render(g, imMcNpc[npc[i].id], paint);
			}
		}
	}

	public void update(FaceGame game) {
		byte i;
		for (i = 0; i < npc.length; i++) {
			if (npc[i] != null) {
				npc[i].update(game);
				// A destroyed npc that still has hp (gone off screen or having hit the player) is
				// removed without effects or rewards.
				if (npc[i].destroy == true) {
					if (npc[i].hp <= 0) {
						deathFunction(game, i);
					}
					npc[i] = null;
				}
			}
		}

		if (!game.getIsChuan()) {
			getHitForPlayer(game);
			getHitForLand(game);
			updateTimeOfBoss();
			updateTimeOfSky();

			playEffectOfBoss();
		}
	}

	/**
	 * 死亡特效
	 */
	private void deathFunction(FaceGame game, int index) {
		// Every death spawns effect 0. Ids 10 and 11 are handled as bosses.
		game.effectM.create(0, npc[index].x, npc[index].y, 0);
		if (npc[index].id == 10 || npc[index].id == 11) {
			// Sets 15 frames of follow-up bursts, centred half the sprite height above y.
			effectTime = 1 * 15;
			effectX  = npc[index].x;
			effectY = npc[index].y - npc[index].height / 2;
			if (GameData.curMode == 1) {
				game.rewardM.create(4, npc[index].x, npc[index].y - npc[index].height / 2);
			}

			hasBoss = false;
			if (GameData.curMode == 0) {
				Data.instance.Face.Game.mainUI.setDelay(15, 1);
			}
			GameData.GameCurKillBoss += 1;
		} else {
			// For an ordinary npc, a draw below 10 drops reward 2 and any other draw drops reward
			// 3.
			int ran = MathUtils.ranNumInt(0, 100);
			if(ran < 10){
				game.rewardM.create(2, npc[index].x, npc[index].y - npc[index].height / 2);
			}else{
				game.rewardM.create(3, npc[index].x, npc[index].y - npc[index].height / 2);
			}
			GameData.GameCurKillNpc += 1;
		}
	}

	private void playEffectOfBoss() {
		if (effectTime > 0) {
			effectTime --;
			// After the first decrement, effectTime runs from 14 down to 0, so bursts fire at 12,
			// 8, 4 and 0. That makes four bursts, each spreading its effects up to 70 px sideways
			// and 90 px vertically.
			if(effectTime % 4 == 0){
				int ran = MathUtils.ranNumInt(3, 5);

				for (int i = 0; i < ran; i++){
					Data.instance.Face.Game.effectM.create(0, effectX + MathUtils.ranNumInt(-70, 70), effectY + MathUtils.ranNumInt(-90, 90), 0);
				}
			}
		}
	}

	/**
	 * 计算npc攻击玩家的碰撞
	 *
	 * @param game
	 */
	private void getHitForPlayer(FaceGame game) {
		byte i;
		for (i = 0; i < npc.length; i++) {
			if (npc[i] != null) {
				// Bosses (10, 11) and npcs at x 600 or beyond never hurt the player. The test
				// overlaps the player span [x-w/2, x+w/2] with the npc span [x-width/2, x+width/2].
				if (npc[i].x < 600) {
					if ((npc[i].id != 10) && (npc[i].id != 11)) {
						if (((game.player.x + game.player.width / 2) >= npc[i].x - npc[i].width / 2)
								&& ((game.player.x - game.player.width / 2) <= (npc[i].x + npc[i].width / 2))) {
							// Vertically both sprites span y - height to y. On overlap the player
							// loses one life and the npc is destroyed without losing hp, so no
							// reward follows.
							if ((game.player.y >= npc[i].y - npc[i].height)
									&& ((game.player.y - game.player.height) <= npc[i].y)) {// --碰撞
								game.mainUI.setPlayerLifeNum(-1);
								game.effectM.create(0, npc[i].x, npc[i].y, 0);
								npc[i].destroy = true;
							}


						}
					}
				}
			}
		}
	}

	/**
	 * 计算npc攻击地板的碰撞
	 *
	 * @param game
	 */
	public void getHitForLand(FaceGame game) {
		byte i, j;
		boolean atLand = true;
		for (i = 0; i < npc.length; i++) {
			if (npc[i] != null) {
				// Only ids 4 to 8, the GameNpc4 walkers, check their footing.
				if ((npc[i].id < 9) && (npc[i].id > 3)) {
					for (j = 0; j < game.landM.land.length; j++) {
						if (game.landM.land[j] != null) {
							// An npc stands on a land piece when its x lies inside it with 40 px
							// trimmed from each end. For example, land at x 100 with width 300
							// accepts x from 140 to 360.
							if (npc[i].x >= game.landM.land[j].x + 40
									&& npc[i].x <= game.landM.land[j].x + game.landM.land[j].width - 40) {
								atLand = true;
								break;
							}
							atLand = false;
						}
					}
					// Off every land piece, the npc steps 5 px back the way it came and reverses
					// direction.
					if (!atLand) {
						if (npc[i].direction == 0) {
							npc[i].x += 5;
							npc[i].setDirection(1);
						} else {
							npc[i].x -= 5;
							npc[i].setDirection(0);
						}
					}
				}
			}
		}
	}

	/**
	 * 创建npc
	 *
	 * @param _id
	 * @param _x
	 * @param _y
	 */
	public void create(int _id, int _x, int _y) {
		byte i;
		// Per-id y shift; for example, id 5 asked for at y 400 is placed at 425.
		int[] yArr = new int[] { 0, 25, 0, 0, 25, 25, 25, 25, 25, 0, 0, 0, 0 };
		_y += yArr[_id];
		// Takes the first empty slot and stops. With all 30 slots filled nothing is created, so id
		// 9's effect 5 and the boss setup also do not run.
		for (i = 0; i < npc.length; i++) {
			if (npc[i] == null) {
				switch (_id) {
				case 0:
					npc[i] = new GameNpc0(_id, _x, _y, getWidHei(_id)[0], getWidHei(_id)[1], getNpcSpeed(_id),
							getNpcHp(_id));
					break;
				case 1:
					npc[i] = new GameNpc1(_id, _x, _y, getWidHei(_id)[0], getWidHei(_id)[1], getNpcSpeed(_id),
							getNpcHp(_id));
					break;
				case 2:
					npc[i] = new GameNpc2(_id, _x, _y, getWidHei(_id)[0], getWidHei(_id)[1], getNpcSpeed(_id),
							getNpcHp(_id));
					break;
				case 3:
					npc[i] = new GameNpc3(_id, _x, _y, getWidHei(_id)[0], getWidHei(_id)[1], getNpcSpeed(_id),
							getNpcHp(_id));
					break;
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
					npc[i] = new GameNpc4(_id, _x, _y, getWidHei(_id)[0], getWidHei(_id)[1], getNpcSpeed(_id),
							getNpcHp(_id));
					break;
				case 9:
					Data.instance.Face.Game.effectM.create(5, 0, 0, 0);
					npc[i] = new GameNpc9(_id, _x, _y, getWidHei(_id)[0], getWidHei(_id)[1], getNpcSpeed(_id),
							getNpcHp(_id));
					break;
				case 10:
					npc[i] = new GameNpc10(_id, _x, _y, getWidHei(_id)[0], getWidHei(_id)[1], getNpcSpeed(_id),
							getNpcHp(_id));
					createBossHappenFun();
					break;
				case 11:
					npc[i] = new GameNpc11(_id, _x, _y, getWidHei(_id)[0], getWidHei(_id)[1], getNpcSpeed(_id),
							getNpcHp(_id));
					createBossHappenFun();
					break;
				case 12:
					npc[i] = new GameNpc12(_id, _x, _y, getWidHei(_id)[0], getWidHei(_id)[1], getNpcSpeed(_id),
							getNpcHp(_id));
					break;
				default:
					break;
				}
				break;
			}
		}
	}

	/**
	 * Flags the boss for mainUI, blocks the boss timer and fires effect 4. It then advances
	 * bossNum through 0, 1, 2 before wrapping.
	 */
	private void createBossHappenFun() {
		Data.instance.Face.Game.mainUI.hasCreateBoss = true;
		hasBoss = true;
		bossNum ++;
		if (bossNum > 2) {
			bossNum = 0;
		}
		Data.instance.Face.Game.effectM.create(4, 0, 0, 0);
	}

	/*
	 * 生成生命值
	 */
	private int getNpcHp(int id) {
		int hp = 0;
		int[] hpArr = new int[] { 
				300,  300,  300, // 0-2
				600,  600,  600, // 3、4  5
				400,  400,  400,  // 6、7、8
				800,  800,  800, // 9、10 11
				900,  900,  1000,
				1000, 1000, 1500,
				2000, 2000, 2000, 
				2000, 2000, 2000,
				2000, 2000, 2000,
				2000, };
		int time;
		int bei;
		// In mode 0, base hp is hpArr[curLv - 1], halved below level 15. In mode 1 it is hpArr at
		// elapsed seconds / 30, capped at index 21; for example, 95 s gives index 3, so 600.
		if(GameData.curMode == 0){
			hp = hpArr[GameData.curLv - 1];
			if (GameData.curLv < 15) {
				bei = 2;
			}else{
				bei = 1;
			}
		}else{
			time = Data.instance.Face.Game.mainUI.getCurSecond();
			hp = hpArr[time / 30 > 21 ? 21 : time / 30];
			bei = 1;
		}
		// Bosses get five times the base: mode 0 level 2 with id 10 gives 300 * 5 / 2 = 750. Id 9
		// is fixed at 200 before the divide, so it becomes 100 below level 15 in mode 0.
		if ((id == 10) || (id == 11)) {
			hp *= 5;
		}
		if(hp <= 0){
			hp = 300;
		}
		if (id == 9) {
			hp = 200;
		}
		return hp / bei;
	}

	/*
	 * 生成速度
	 */
	private int getNpcSpeed(int id) {
		int[] speedArr = new int[] { 
				0, 0, 0,
				0, 3, 3, 
				3, 3, 3,
				10, 10, 10, 
				0, 0, 0, 0 };
		// Indexed by id: walkers 4 to 8 use 3, and ids 9 to 11 use 10.
		return speedArr[id];
	}

	/*
	 * 生成宽高
	 */
	private int[] getWidHei(int _id) {
		int[][] npcWidHeiArr = new int[][] { 
				{ 50,47 },
				{ 78,76 },
				{ 40,55 }, 
				{ 50,64 },
				{ 45,59 },
				{ 83,59 }, 
				{ 45,63 },
				{ 50,63 },
				{ 62,61 },
				{ 57,37 },
				{ 206,180 },
				{ 147,180 },
				{ 120,112 } };

		// Width and height for each id 0 to 12, passed to every npc constructor.
		return npcWidHeiArr[_id];
	}

	public void createBoss(int id) {
		int _x = 1380;
		int bossID = id;
		// Mode 0 ignores id and picks by level: odd levels get 10 and even levels get 11. Boss 10
		// spawns at y 450 and any other at 425, both at x 1380.
		if(GameData.curMode == 0){
			bossID = (GameData.curLv + 1) % 2;
			bossID += 10;
		}
		create(bossID, _x, bossID == 10 ? 450 : 425);

	}

	/**
	 * boss出现的时间
	 */
	private void updateTimeOfBoss() {
		// --boss
		if (!Data.instance.Face.Game.getIsChuan() && (GameData.curMode == 1) && (!hasBoss)) {
			// Counts only in mode 1 while no boss is alive.
			time ++;
			int jiange = 20;
			if (GameData.curMode == 0 && GameData.curLv == 1 && Data.newGuideStep < 12) {//新手导航固定第13秒 boss
				jiange = 13;
			}
			// Fires every 20 seconds' worth of frames at Global.FPS. From bossNum 0,
			// createBoss(10) raises it to 1. The next createBoss(11) raises it to 2, and the check
			// below resets it to 0, so bosses alternate 10, 11.
			if (time % (jiange * Global.FPS) == 0) {
				time = 0;
				createBoss(bossNum + 10);
				if (bossNum > 1) {
					bossNum = 0;
				}
			}
		}
	}

	/**
	 * npc降落物品的时间
	 */
	private void updateTimeOfSky() {
		if (!Data.instance.Face.Game.getIsChuan()) {
			timeSky++;
			// Every 15 * Global.FPS frames, spawns id 9 at x 1360 and a random y from 200 to 400.
			if (timeSky % (15 * Global.FPS) == 0) {
				timeSky = 0;
				int _y = MathUtils.ranNumInt(200,400);
				create(9, 1360, _y);
			}
		}

	}

	/**
	 * 生成移动的npc
	 *
	 * @param _x
	 * @param _y
	 * @param mapW
	 */
	public void createZlOfMoveNpc(int _x, int _y, int mapW) {
		int ran = MathUtils.ranNumInt(0, 100);
		int[] npcNumArr = new int[] { 25, 25, 25, 26, 26, 8, 9, 12, 14, 16, 18, 20, 24, 26, 28, 30, 32, 34, 36, 38, 40, 45, 45, 45, 45 };
		// Mode 0 always spawns the group. Mode 1 spawns it only when ran is below a threshold that
		// grows with elapsed seconds: at 120 s the window under 150 applies with threshold 60, and
		// from 200 s on the threshold is 80.
		if (GameData.curMode == 0) {
			createCurNp(_x, _y, mapW);
		} else {				
			int[] ranArr = new int[] { 30, 40, 50, 60, 70 , 80 , 90};
			if (Data.instance.Face.Game.mainUI.getCurSecond() < getChallengeTimeArr()[0]) {
				if(ran < ranArr[0]){
					createCurNp(_x, _y, mapW);
				}
			}else if(Data.instance.Face.Game.mainUI.getCurSecond() < getChallengeTimeArr()[1]){
				if (ran < ranArr[1]) {
					createCurNp(_x, _y, mapW);
				}
			}else if(Data.instance.Face.Game.mainUI.getCurSecond() < getChallengeTimeArr()[2]){
				if(ran < ranArr[2]){
					createCurNp(_x, _y, mapW);
				}
			}else if(Data.instance.Face.Game.mainUI.getCurSecond() < getChallengeTimeArr()[3]){
				if(ran < ranArr[3]){
					createCurNp(_x, _y, mapW);
				}
			}else if(Data.instance.Face.Game.mainUI.getCurSecond() < getChallengeTimeArr()[4]){
				if(ran < ranArr[4]){
					createCurNp(_x, _y, mapW);
				}
			}else{
				if(ran < ranArr[5]){
					createCurNp(_x, _y, mapW);
				}
			}
		}
	}

	/**
	 * 创建npc
	 *
	 * @param _x
	 * @param _y
	 * @param num
	 */
	private void createCurNp(int _x, int _y, int num){
		// mapW from the caller sets the group size, except on mode 0 levels 1 to 3, where a count
		// from 2 to 4 is drawn.
		if(GameData.curMode == 0 && GameData.curLv <= 3){
			num = MathUtils.ranNumInt(2,4);
		}
		int i;
		for (i = 0; i < num; i++) {
			// Members are spaced 94 px apart starting at _x + 107; for example, _x 500 with three
			// npcs gives 607, 701 and 795.
			create(getCurId(),  _x + 107 + i * 94, _y);
		}
	}

	/**
	 * 随机出现npc的id
	 *
	 * @return
	 */
	private int getCurId() {
		npcIdArr = new int[] {
				1, 4, 5, 6, 7, 8,
				};
		// Picks one of ids 1, 4, 5, 6, 7 or 8 by random index.
		int ran = MathUtils.ranNumInt(0, npcIdArr.length - 1);
		return npcIdArr[ran];
	}

	/*
	 * 挑战模式下的时间节点
	 */
	private int[] getChallengeTimeArr(){
		return new int[]{30, 60, 100, 150, 200};
	}

	public boolean  getIsCanShootNpc(int id){
		// Ids 0, 2, 3 and 12 report false; every other id reports true.
		return( id != 0 && id != 2 && id != 3 && id != 12);
	}

	public void freeClass() {

	}

	public void freeData() {
		
	}

	public void freeImage() {
		// Releases each bitmap that initImage loaded.
		TOOL.releaseImgArr(imMcNpc);
		TOOL.releaseImg(imMcNpc12_0);
		TOOL.releaseImg(imMcBossHpBack);
		TOOL.releaseImg(imMcBossHpUp);
		TOOL.releaseImg(imMcSmappHpBack);
		TOOL.releaseImg(imMcSmappHpUp);
	}
}
