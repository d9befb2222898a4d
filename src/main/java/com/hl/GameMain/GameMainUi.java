/*
 * Runs the in-level HUD and controls. initData resets the counters and starts the intro, and
 * initImage loads the bitmaps; both must run before update or render. After that, update is called
 * once per tick and render once per frame. Key and touch handlers, and touch handlers, pick a
 * button index and pass it to enterFun, which switches weapons, uses stocked items or buys them.
 * setPlayerLifeNum and setDelay set a countdown that delayUpdate later turns into a revive offer,
 * a win or a loss. State is shared through static Data and GameData fields. freeImage releases
 * every bitmap that initImage loaded.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Face.FaceGame;
import com.hl.Tooltip.WARN;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingdb.MC;

/**
 * One instance holds HP, distance, timers, the intro animation state and the red-envelope popup
 * state for the current level. Its methods reach the player, effects, NPCs and popups through
 * Data.instance.Face.Game.
 */
public class GameMainUi
{
	/**当前距离*/
	public int curDistance;
	/**总距离*/
	public int totalDistance;
	/**当前游戏时间*/
	public int curPlayTime;
	
	/**按钮坐标数据*/
	private int btnPositionData[][];
	/**
	 * One scale per button, indexed like btnPositionData. Touch-down sets a button to 0.9 and
	 * touch-up sets it back to 1.0. Only buttons 0 and 1 are drawn with this scale.
	 */
	private float btn_sf[];
	
	/**
	 * 出场动画信息
	 */
	private int frameIndex;
	/**
	 * Each value is a row of frameRects, and each row is held for ten entries. The 30 entries
	 * therefore make the intro last 30 updates.
	 */
	private int frameSequence[];
	/**
	 * Each row is {srcX, srcY, width, height, offsetX, offsetY}. The offsets are minus half the
	 * size, so each frame is centred on 640,360. For example, row 2 is 74 wide and shifted -37.
	 */
	private int frameRects[][];
	/** 出场动画状态 */
	private boolean timeDown;
	
	/**
	 * -1 means no delayed action is pending. A positive value is the number of updates left before
	 * delayUpdate acts on delayToDoType.
	 */
	private int delay;
	/**
	 * Counts update ticks while the level runs. updateTaskTime resets it to 0 every 200 ticks.
	 */
	public int timeForTask;
	
	public boolean hasCreateBoss;
	
	public static final int DIS_TIME = 5;
	private int playerCurHp, playerTotalHp;
	// 当前选中的按钮、攻击按下时间、当前枪械序号
	private int Option, downShootTime,curGunIndex;
	/**攻击按钮是否按下*/
	private boolean downShootBtn;
	// 数字
	public Bitmap imMcNumMoney, imMcNumItem;
	// 物品图标
	public Bitmap imMcItemIcon[];
	// 物品锁
	public Bitmap imMcIconNot;
	// UI背景
	public Bitmap imMcMainUiBack;
	// 现有HP
	public Bitmap imMcIconHp0;
	// 总HP
	public Bitmap imMcIconHp1;
	public Bitmap imMcIconGold;
	public Bitmap imMcIconDistance;
	public Bitmap imBtnCicleJump, imBtnPause;
	public Bitmap imBtnIconBack;
	public Bitmap imMcKeyTips;
	public Bitmap imMcPoint;
	/**出场*/
	public Bitmap imMcTWOG;
	/**钻石*/
	public Bitmap imMcIconStone;
	/**暂停图标*/
	public Bitmap imIconPause;
	/**跳关卡*/
	public Bitmap imBtnGuoguan;
	/**千亿*/
	public Bitmap imTextMax;
	//当前是否是红包状态的展示
	public boolean showRed;
	/**
	 * Ticks left before the red envelope closes itself. render divides it by Global.FPS to show
	 * the remaining seconds.
	 */
	private int showTime;
	
	/**
	 * Popup scale. It grows by 0.1 per update up to 1.0, and the countdown and text appear only
	 * after it reaches 1.
	 */
	private float showRedSf;
	
	//当前延迟操作的类型
	public int delayToDoType=-1;
	public Bitmap imMcRed;
	/**
	 * 初始化数据
	 */
	public void initData()
	{
		// The selected button index. Starting at 6 selects item 4, the medical kit, because button
		// i maps to item i - 2.
		Option = 6;
		/**0跳，1暂停，2-13道具*/
		btnPositionData = new int[][] {
				{64, 661, 129, 127}
				, {1240, 40, 78, 78}
				, {161, 678, 69, 69}
				, {233, 678, 69, 69}
				, {304, 678, 69, 69}
				, {376, 678, 69, 69}
				, {742, 678, 69, 69}
				, {813, 678, 69, 69}
				, {885, 678, 69, 69}
				, {957, 678, 69, 69}
				, {1028, 678, 69, 69}
				, {1100, 678, 69, 69}
				, {1171, 678, 69, 69}
				, {1244, 678, 69, 69}
		};
		btn_sf = new float[] {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,1,1,1,1,1};
		playerTotalHp = 5;
		// Both HP values start at 5. For level 1 the distance target below works out to
		// (1*5+20)*20*15/5 = 1500.
		playerCurHp = playerTotalHp;
		// 当前游戏距离
		curDistance = 0;
		// 总游戏距离
		totalDistance = (GameData.curLv*5+20)*20*15/5;
		// 当前游戏时间
		curPlayTime = 0;

		// frameIndex is reset here and then set again by setTimedown. That resets it even when
		// timeDown is already true and setTimedown would leave it untouched.
		frameRects = new int[][] { { 0, 0, 150, 148,-75,-74 }, { 151, 0, 144, 148,-72,-74 }, { 307, 0, 74,148 ,-37,-74} };
		frameSequence = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 };
		frameIndex = 0;
		setTimedown(true);
		//进入游戏后没有延迟需要执行
		delayToDoType=-1;
		// Clears any delayed revive or end left from a previous run, so setDelay can arm again.
		delay = -1;
		hasCreateBoss=false;
		showRed=false;
		showTime=0;
		showRedSf=0.1f;
		
		timeForTask = 0;
		// 玩家攻击时间
		downShootTime = 0;
		//玩家按下攻击按钮时
		downShootBtn=false;
		curGunIndex=0;
	}
	
	/**
	 * 图像资源初始化
	 */
	public void initImage()
	{
		imBtnCicleJump = TOOL.readBitmapFromAssetFile("gameUi/imBtnCicleJump.png");
		imBtnPause = TOOL.readBitmapFromAssetFile("faceMenu/imBtnCicleBack.png");
		imBtnIconBack = TOOL.readBitmapFromAssetFile("gameUi/imMcIconBackCicle.png");
		imMcKeyTips = TOOL.readBitmapFromAssetFile("gameUi/imMcKeyTips.png");
		imMcPoint = TOOL.readBitmapFromAssetFile("gameUi/imMcPoint.png");
		imMcNumMoney = TOOL.readBitmapFromAssetFile("faceWait/imMcNumMoney.png");
		imMcNumItem = TOOL.readBitmapFromAssetFile("gameUi/imMcNumItem.png");
		// Slots 0 to 10 come from numbered files and slot 11 is the skip-level icon. render draws
		// all 12 slots, so every slot must be loaded.
		imMcItemIcon = new Bitmap[12];
		// 前11个图片
		for (int i = 0; i < imMcItemIcon.length - 1; i++) {
			imMcItemIcon[i] = TOOL.readBitmapFromAssetFile("faceWait/imMcIcon" + i + ".png");
		}
		// 跳关卡图，位置不一样
		imMcItemIcon[11] = TOOL.readBitmapFromAssetFile("gameUi/imMcGuo.png");
		imMcIconNot = TOOL.readBitmapFromAssetFile("gameUi/imMcIconNot.png");
		imMcMainUiBack = TOOL.readBitmapFromAssetFile("faceWait/imMcUpBack.png");
		imMcIconHp0 = TOOL.readBitmapFromAssetFile("gameUi/imMcIconHp0.png");
		imMcIconHp1 = TOOL.readBitmapFromAssetFile("gameUi/imMcIconHp1.png");
		imMcIconGold = TOOL.readBitmapFromAssetFile("faceWait/imMcIconGold.png");
		// Mode 0 is stage mode, which shows remaining distance. Other modes show distance
		// travelled, so a different icon is loaded.
		if(GameData.curMode==0)
		{
			imMcIconDistance = TOOL.readBitmapFromAssetFile("gameUi/imMcIconDistance1.png");
		}
		else
		{
			imMcIconDistance = TOOL.readBitmapFromAssetFile("gameUi/imMcIconDistance.png");
		}
		imMcTWOG = TOOL.readBitmapFromAssetFile("gameUi/imMcTWOG.png");
		imMcIconStone=TOOL.readBitmapFromAssetFile("faceWait/imMcIconStone.png");
		imIconPause=TOOL.readBitmapFromAssetFile("gameUi/imIconPause.png");
		imBtnGuoguan=TOOL.readBitmapFromAssetFile("gameUi/imBtnGuoguan.png");
		imTextMax=TOOL.readBitmapFromAssetFile("faceWait/imTextMax.png");
		imMcRed=TOOL.readBitmapFromAssetFile("gameUi/imMcRed.png");
	}
	
	/**
	 * 绘制
	 * 
	 * @param g
	 * @param paint
	 */
	public void render(Canvas g, Paint paint, FaceGame game)
	{
		//绘制UI背景条
		for(int i=0;i<4;i++)
		{
			// Four 244 px strips laid side by side form the top bar.
			TOOL.drawBitmap(g, imMcMainUiBack, 2+244*i, 0, paint);
		}
		
		//进入游戏绘制钻石信息
		TOOL.drawBitmap(g, imMcIconStone, 1, 3, paint);
		// Values above Global.TOKEN_SHOW_MAX are replaced by the imTextMax image instead of
		// digits.
		if(Data.getStone()<=Global.TOKEN_SHOW_MAX)
		{
			TOOL.paintNums(g, imMcNumMoney, Data.getStone(), 211, 31, (byte) 2, paint);
		}
		else
		{
			TOOL.drawBitmap(g, imTextMax,104, 18, paint);
		}
		// 绘制数字UI背景图
		TOOL.drawBitmap(g, imMcIconGold, 244, 0, paint);
		//绘制当前本关卡携带的金币
		if(GameData.GameCurGetGold<=Global.TOKEN_SHOW_MAX)
		{
			TOOL.paintNums(g, imMcNumMoney, GameData.GameCurGetGold, 455, 31, (byte) 2, paint);
		}
		else
		{
			TOOL.drawBitmap(g, imTextMax,339, 18, paint);
		}
		
		// 绘制当前血量情况
		for (int i = 0; i < playerTotalHp; i++) {
			// The empty heart is drawn in every slot and the filled heart is drawn over it for the
			// first playerCurHp slots. For example, 3 of 5 HP shows three filled hearts and two
			// empty ones.
			TOOL.drawBitmap(g, imMcIconHp1, 505 + 40 * i, 14, paint);
			if (playerCurHp > i) {
				TOOL.drawBitmap(g, imMcIconHp0, 505 + 40 * i, 14, paint);
			}
		}

		// Stage mode counts down totalDistance - curDistance. updateDistance clamps curDistance to
		// totalDistance, so the displayed value stops at 0.
		if (GameData.curMode == 0) {
			TOOL.drawBitmap(g, imMcIconDistance, 734 + 5, 6, paint);
			//闯关模式显示剩余距离
			TOOL.paintNums(g, imMcNumMoney, (totalDistance - curDistance), 944, 31, (byte) 2, paint);
		} else {
			TOOL.drawBitmap(g, imMcIconDistance, 734 + 5, 6, paint);
			//连续模式逐渐累积距离
			TOOL.paintNums(g, imMcNumMoney, curDistance, 944, 31, (byte) 2, paint);
		}

		// 绘制按钮

		// 绘制跳
		TOOL.paintSF(imBtnCicleJump, g, btnPositionData[0][0], btnPositionData[0][1], btnPositionData[0][2] / 2,
				btnPositionData[0][3] / 2, btn_sf[0], paint);
		// 绘制暂停
		TOOL.paintSF(imBtnPause, g, btnPositionData[1][0], btnPositionData[1][1], btnPositionData[1][2] / 2,
				btnPositionData[1][3] / 2, btn_sf[1], paint);
		
		TOOL.drawBitmap(g, imIconPause, 1208, 3, paint);

		// 根据按钮大小，适当绘制其他图像
		for (int i = 0; i < 12; i++) {
			// 绘制背景
			TOOL.drawBitmap(g, imBtnIconBack, btnPositionData[i + 2][0] - btnPositionData[i + 2][2] / 2,
					btnPositionData[i + 2][1] - btnPositionData[i + 2][3] / 2, paint);
			// 绘制不同的ICON
			TOOL.drawBitmap(g, imMcItemIcon[i], btnPositionData[i + 2][0] - imMcItemIcon[i].getWidth() / 2,
					btnPositionData[i + 2][1] - imMcItemIcon[i].getHeight() / 2, paint);
			// 绘制对应道具数量
			if (!(i < 4 || i == 12 - 1)) {
				// Counts are drawn only for items 4 to 10. Weapon buttons 0 to 3 and the
				// skip-level button 11 show no number.
				TOOL.paintNums(g, imMcNumItem, Data.ItemData[i], btnPositionData[i + 2][0],
						btnPositionData[i + 2][1] + btnPositionData[i + 2][3] / 2 - imMcNumItem.getHeight(),
						(byte) 1, paint);
			}

			// 没有宠物出战时锁住宠物道具
			if (Data.CurFightPetID == -1) {
				// Button 8 is item 6, pet firepower. This lock is drawn inside the loop, so it is
				// redrawn on every iteration while no pet is fighting.
				TOOL.drawBitmap(g, imMcIconNot, btnPositionData[8][0] - imMcIconNot.getWidth() / 2,
						btnPositionData[8][1] - imMcIconNot.getHeight() / 2, paint);
			}
			//玩家处于出场状态时
			if(Data.instance.Face.Game.player.getIsGril())
			{
				// During the entry-invincibility state the icon indices 0, 1, 2, 3, 6 and 9 are
				// covered, which are buttons 2, 3, 4, 5, 8 and 11.
				if (i == 0 || i == 1 || i == 2 || i == 3 || i==6 || i==9) {
					TOOL.drawBitmap(g, imMcIconNot, btnPositionData[i + 2][0] - imMcIconNot.getWidth() / 2,
							btnPositionData[i + 2][1] - imMcIconNot.getHeight() / 2, paint);
				}
			}
			
			
		}
		//连续模式时，跳过关卡锁
		if(GameData.curMode==1)
		TOOL.drawBitmap(g, imMcIconNot,btnPositionData[13][0] - imMcIconNot.getWidth() / 2, btnPositionData[13][1] - imMcIconNot.getHeight() / 2, paint);
		// 绘制指针图
		TOOL.drawBitmap(g, imMcPoint, btnPositionData[Option][0], btnPositionData[Option][1] - 35, imMcPoint.getWidth(),
				imMcPoint.getHeight(), paint);
		// 绘制快捷栏指示
		TOOL.drawBitmap(g, imMcKeyTips, 413, 639, paint);

		// 绘制左上角物品时间提示
		if (game.player.getCanJump()) {
			// Active timed effects appear as 0.7-scale icons in a row at the top left, spaced 40
			// px apart, each with its remaining time from the player.
			TOOL.paintSF(imMcItemIcon[5], g, 50, 100, imMcItemIcon[5].getWidth(), imMcItemIcon[5].getHeight(), 0.7f,
					paint);
			TOOL.paintNums(g, imMcNumItem, game.player.getJumpTime(), 35, 115, (byte) 1, paint);
		}
		if (game.player.getPetCanShoot()) {
			TOOL.paintSF(imMcItemIcon[6], g, 90, 100, imMcItemIcon[6].getWidth(), imMcItemIcon[6].getHeight(), 0.7f,
					paint);
			TOOL.paintNums(g, imMcNumItem, game.player.getPetShootTime(), 75, 115, (byte) 1, paint);
		}
		if (game.player.getIsSave()) {// 护盾
			TOOL.paintSF(imMcItemIcon[7], g, 130, 100, imMcItemIcon[7].getWidth(), imMcItemIcon[7].getHeight(), 0.7f,
					paint);
			TOOL.paintNums(g, imMcNumItem, game.player.getSaveTime(), 115, 115, (byte) 1, paint);
		}
		if (game.player.getIsAttract()) {// 吸铁
			TOOL.paintSF(imMcItemIcon[8], g, 170, 100, imMcItemIcon[8].getWidth(), imMcItemIcon[8].getHeight(), 0.7f,
					paint);
			TOOL.paintNums(g, imMcNumItem, game.player.getAttractTime(), 155, 115, (byte) 1, paint);
		}
		if (game.player.getIsFly()) {// 飞翔
			TOOL.paintSF(imMcItemIcon[9], g, 210, 100, imMcItemIcon[9].getWidth(), imMcItemIcon[9].getHeight(), 0.7f,
					paint);
			TOOL.paintNums(g, imMcNumItem, game.player.getFlyTime(), 195, 115, (byte) 1, paint);
		}
		if (game.player.getIsGril()) {// 出场无敌
			TOOL.paintSF(imMcItemIcon[10], g, 250, 100, imMcItemIcon[10].getWidth(), imMcItemIcon[10].getHeight(), 0.7f,
					paint);
			TOOL.paintNums(g, imMcNumItem, game.player.getGrilTime(), 235, 115, (byte) 1, paint);
		}

		// 出场动画
		if (timeDown) {
			// The black overlay fades as the intro runs: alpha is 255 - 5*frameIndex, so at
			// frameIndex 29 it is 110.
			paint.setColor(0xff000000);
			paint.setAlpha(255 - frameIndex * 5);
			g.drawRect(0, 0, 1280, 720, paint);
			// The shared Paint is reset so the colour and alpha set for the overlay do not carry
			// into the frame image or later draws.
			paint.reset();
			TOOL.paintImage(g, imMcTWOG, 640 + frameRects[frameSequence[frameIndex]][4],
					360 + frameRects[frameSequence[frameIndex]][5], frameRects[frameSequence[frameIndex]][0],
					frameRects[frameSequence[frameIndex]][1], frameRects[frameSequence[frameIndex]][2],
					frameRects[frameSequence[frameIndex]][3], paint);
		}
		
		if(GameData.curMode==0)
		{
			if(GameData.curLv==1)//第1关
			{
				if(Data.newGuideStep<12)
				{
					// Shown only in stage mode level 1 while Data.newGuideStep is below 12.
					// enterFun uses the same threshold to run the shield and magnet demos without
					// using up items.
					TOOL.paintImage(g, game.effectM.im[8] , 380, 73,0,0, 519, 76, paint);
					TOOL.drawText(g, "新手引导中，无法进行其他操作", 640, 120, 0xffffffff, 30, Paint.Align.CENTER, 255, paint);
				}
			}
		}
		
		if(showRed)
		{
			TOOL.paintSF(imMcRed, g, 640,360,imMcRed.getWidth()/2, imMcRed.getHeight()/2, showRedSf, paint);
			// The countdown and the offer text appear only once the popup has finished growing to
			// full scale.
			if(showRedSf>=1)
			{
				TOOL.drawText(g,showTime/Global.FPS+"秒后消失", 640.0f, 371.0f, 30, Paint.Align.CENTER, 0xffffffff, 255, paint);
				if(Data.OpenRedBoxTime==0)//未开启过红包
				{
					TOOL.paintString(g, 0xffffffff, "百万金币红包任意撒，先抢先得，多枪多得。点击抢红包后获得金币奖励，本次抢红包免费。", 485, 460, 310, 12, Paint.Align.LEFT, paint);
				}
				else
				{
					TOOL.paintString(g, 0xffffffff, "百万金币红包任意撒，先抢先得，多枪多得。点击抢红包后获得金币奖励，仅需"+GameData.getPriceToken(GameData.PAYID_REDBOX)+"元", 486, 460, 310, 12, Paint.Align.LEFT, paint);
				}
				
			}
		}
	}

	/**
	 * During the intro only the animation advances. After the intro, time, distance, the red
	 * envelope and task prompts advance only while HP is above 0. delayUpdate runs on every call
	 * so that a death countdown still finishes after HP reaches 0.
	 */
	public void update(FaceGame game)
	{
		// 出场期间暂停一切运动
		if (timeDown) {
			playTWOG();
		} else {
			if (getPlayerLifeNum() > 0)//玩家生命大于0方可进行游戏 
			{
				curPlayTime++;
				updateDistance();
				updateRedShow();//红包显示
				updateTaskTime();

				if (downShootBtn) {
					downShootTime++;
					if (downShootTime >= 40) {
						downShootTime = 40;
					}
				}
			}

		}
		// Stays outside both branches because the HP-above-0 branch stops running exactly when a
		// death delay is pending.
		delayUpdate();
	}
	//获得当前游戏已经进行的秒数
	public int getCurSecond()
	{
		// update() adds one to curPlayTime per call, so dividing by Global.FPS assumes 20 updates
		// per second. The same rate makes showTime 100 in setRed last five seconds.
		return curPlayTime/Global.FPS;
	}
	/**
	 * Adds GameData.gameLandSpeed / 5 per tick, in integer division, except while the player is on
	 * the boat. In stage mode it also triggers the boss once the target distance is reached.
	 */
	private void updateDistance()
	{
		//乘坐小船时不更新距离
		if(!Data.instance.Face.Game.getIsChuan())
		{
			// Integer division, so a land speed below 5 adds nothing. A speed of 12 adds 2 per
			// tick.
			curDistance += GameData.gameLandSpeed/5;
			// 闯关模式下达到一定的距离
			if (GameData.curMode == 0) {
				// 如果当前距离达到总距离
				if (curDistance >= totalDistance) {
					// 逻辑处理
					curDistance = totalDistance;
					if(!hasCreateBoss)
					{
					// Called on every tick at the target distance while hasCreateBoss is false.
					// The flag is read here but not set in this class.
					Data.instance.Face.Game.npcM.createBoss(10);
					}
				}
				
			} 
		}	
	}

	/**
	 * Negative num is damage and positive num is healing. Damage is ignored while the shield is
	 * active, while player.state is 4, during entry invincibility, or while a delayed action is
	 * pending. Healing passes none of these checks and is only capped at playerTotalHp.
	 */
	public void setPlayerLifeNum(int num) {
		if (num < 0)
		{
			//处于保护罩状态时，无法掉血
			if(Data.instance.Face.Game.player.getIsSave())
			{
				// A hit against the shield passes -2 to setSaveTime instead of removing HP.
				Data.instance.Face.Game.player.setSaveTime(-2);
				if(GameData.curMode==0)
				{
					if(GameData.curLv==1)//第1关
					{
						WARN.ComeFace("碰到小怪后保护盾时间将减少", 20, 640, 120, 0xff3fe4fc);
					}
				}
				
				return;
			}
			if (Data.instance.Face.Game.player.state == 4) 
			{
				return;
			}
			// 为出场状态也不算生命改变
			if (Data.instance.Face.Game.player.getIsGril())
			{
				return;
			}
			//当前已经处于死亡状态时
			if(delay!=-1)
				return;
		} 
		// Reaching 0 HP clamps the value and sets a 2-tick delay of type 0. Later damage then
		// returns early at the pending-delay check, so the revive flow is armed only once.
		playerCurHp += num;
		if (playerCurHp > playerTotalHp)
		{
			playerCurHp = playerTotalHp;
		}
		if (playerCurHp <= 0) 
		{
			playerCurHp = 0;
			//延迟后弹出复活窗口
			setDelay(2,0);
		} 
		else if (num < 0) {
			if(GameData.curMode==0)
			{
			if(GameData.curLv==1)//第1关
			{
				WARN.ComeFace("使用“生命恢复”可增加生命值", 20, 640, 120, 0xff3fe4fc);
			}
			}
			//玩家受到伤害音效
			SoundUtil.getDis().play(SoundUtil.SOUND_ID_HurtBoy, 0, 0,1);
			// 生成红色血迹
			Data.instance.Face.Game.effectM.create(3, Data.instance.Face.Game.player.x, Data.instance.Face.Game.player.y- Data.instance.Face.Game.player.height,
					Math.abs( num));
		}
	}
	//生命值为0时延迟复活处理
	public void setDelay(int _delay,int doType) {
		// Only the first request is kept while a delay is pending; later calls are ignored until
		// delayUpdate resets delay to -1.
		if(delay==-1)
		{
			delay = _delay;
			//当前延迟类型-复活类型
			delayToDoType=doType;
		}
	}

	/**
	 * Counts delay down once per update. On reaching 0, type 0 (death) offers a paid revive if the
	 * guide step is at least 23 and fewer than 5 revives were used. Otherwise it ends the level: a
	 * loss in stage mode, a win in other modes. Any other type goes straight to gameWin.
	 */
	private void delayUpdate() 
	{
		if (delay > 0)
		{
			delay--;
			if (delay == 0)
			{
				if(delayToDoType==0)
				{
					//判定新手引导进行到哪一步
					if(Data.newGuideStep>=23)
					{
						//判断复活次数是否已经到达上限
						if(GameData.playerReviveNums<5)
						{
							int price = GameData.getPriceToken(GameData.PAYID_RELIVE);
							Data.instance.twosWindow.ComeFace(GameData.payNameChinese[GameData.PAYID_RELIVE],"名称：复活/价格："+price+"元/", 111, price, 2);
						}
						else
						{
							if(GameData.curMode==0)
							{
								Data.instance.Face.Game.mainUI.gameLose();
							}
							else
							{
								Data.instance.Face.Game.mainUI.gameWin();
							}
						}
					}
					else
					{
						if(GameData.curMode==0)
						{
							gameLose();
						}
						else
						{
							gameWin();
						}
					}
				}
				else
				{
					gameWin();
				}
				
				
				delay = -1;
			}
		}
	}

	public int getPlayerLifeNum() {
		return playerCurHp;
	}

	/**
	 * frameIndex is incremented before the check, so the sound and the task prompt fire on the
	 * first update of the intro. When frameIndex passes 29 it wraps to 0 and ends the intro.
	 */
	private void playTWOG() 
	{
		frameIndex++;
		if (frameIndex == 1) 
		{
			// 播放音效
			MediaUtil.getDis().play(MediaUtil.MEDIA_ID_ReadyGo, false, 0, 1000);
			if(GameData.curMode==0)
			{
				if(GameData.curLv==1)//第1关
				{
					WARN.ComeFace("任务：" + GameData.getTaskTextInfo() + "；奖励：100金币；进度：" + GameData.getCurTaskData()[0] + "/" + GameData.getCurTaskData()[1],80, 640, 120, 0xffff0000);
				}
				else
				{
					WARN.ComeFace("任务：" + GameData.getTaskTextInfo() + "；奖励：500金币；进度：" + GameData.getCurTaskData()[0] + "/" + GameData.getCurTaskData()[1], 80, 640, 120, 0xffff0000);
				}
			}
			else
			{
				WARN.ComeFace("任务：" + GameData.getTaskTextInfo() + "；奖励：500金币；进度：" + GameData.getCurTaskData()[0] + "/" + GameData.getCurTaskData()[1], 80, 640, 120, 0xffff0000);
			}
		}
		if (frameIndex > frameSequence.length-1) {
			frameIndex = 0;
			setTimedown(false);
		}
	}

	/**
	 * The level-1 free-weapon hint fires when the counter is a multiple of 100. At 200 both that
	 * hint and the task-progress prompt fire, in that order, before the counter resets.
	 */
	private void updateTaskTime()
	{
		timeForTask++;
		if(GameData.curMode==0)
		{
			if(GameData.curLv==1)//第1关
			{
				if(timeForTask%100==0)
				{
					WARN.ComeFace("本关可免费体验所有满级武器", 80, 640, 120, 0xffff0000);
				}
			}
		}
		// Resetting at 200 keeps the counter small. The task prompt is shown only while the
		// current task is not done.
		if (timeForTask % 200 == 0) 
		{
			timeForTask = 0;
			if (!GameData.getTaskDone())
			{
				if(GameData.curMode==0)
				{
					if(GameData.curLv==1)//第1关
					{
						WARN.ComeFace("任务：" + GameData.getTaskTextInfo() + "；奖励：100金币；进度：" + GameData.getCurTaskData()[0] + "/" + GameData.getCurTaskData()[1],80, 640, 120, 0xffff0000);
					}
					else
					{
						WARN.ComeFace("任务：" + GameData.getTaskTextInfo() + "；奖励：500金币；进度：" + GameData.getCurTaskData()[0] + "/" + GameData.getCurTaskData()[1], 80, 640, 120, 0xffff0000);
					}
				}
				else
				{
					WARN.ComeFace("任务：" + GameData.getTaskTextInfo() + "；奖励：500金币；进度：" + GameData.getCurTaskData()[0] + "/" + GameData.getCurTaskData()[1], 80, 640, 120, 0xffff0000);
				}
			}

		}
	}

	/**
	 * 进入功能
	 * 
	 * @param i
	 */
	public void enterFun(int i) {
		// 按钮序号对应的道具序号
		int curItemID = i - 2;

		// i is a button index and curItemID = i - 2 is the matching item. Button 1 has no case, so
		// pause is handled only on touch-up or the back key. Jump goes directly to a player event,
		// and the other buttons use the item if in stock or call buyItem.
		switch (i) {
		// 跳
		case 0:
			Data.instance.Face.Game.player.setHandlerEvent(0, 0);
			break;
		case 2:// 火神
			Data.instance.Face.Game.player.setStateOut(0);
			break;
		case 3:// 火箭炮
		case 4:// 冰冻炮
		case 5:// 闪电枪
			// In stage mode level 1 the weapon is switched without checking stock, so it works
			// even with a count of 0.
			if (GameData.curMode == 0 && GameData.curLv == 1)// 闯关模式并且为第1关时
			{
				// 只允许交换枪不允许购买子弹
				useItem(curItemID, 0);
			} else if (Data.ItemData[curItemID] >= 1) {
				// 只允许交换枪不允许购买子弹
				useItem(curItemID, 0);
			}
			else
			{
				buyItem(curItemID);
			}
			break;
		// 医药箱
		case 6:
			// HP is checked first so a full-health player neither uses nor buys a medical kit.
			if (playerCurHp >= playerTotalHp) {
				WARN.ComeFace("生命值已满，无需补充", 30, 0, 200, 0xff3fe4fc);
			} else {
				if (Data.ItemData[4] > 0) {
					useItem(curItemID, 0);
				}
				else
				{
					buyItem(curItemID);
				}
			}
			break;
		case 7:// 双连跳
		case 11:// 飞翔
			if (Data.ItemData[curItemID]> 0)
            {
				useItem(curItemID, 0);
			} else {
				buyItem(curItemID);
			}
			
			break;
		case 8:// 宠物火力
			if (Data.CurFightPetID < 0) {
				WARN.ComeFace("当前没有宠物出战，无法使用该道具", 30, 0, 0, 0xff3fe4fc);
			} else if (Data.ItemData[curItemID]> 0)
            {
				useItem(curItemID, 0);
			} else {
				buyItem(curItemID);
			}
			break;
		case 10:// 吸铁石
		case 9:// 保护盾
			
			// During the guide, button 9 sends event 6 and button 10 sends event 7, the same
			// events useItem sends for the shield and the magnet. The duration is fixed at 60 and
			// the stock is not touched.
			if(Data.newGuideStep<12)
			{
				//新手演示不消耗道具
				Data.instance.Face.Game.player.setHandlerEvent(i-3, 60);
				break;
			}
				
			if (Data.ItemData[curItemID] > 0) {
				useItem(curItemID, 0);
			} else {
				buyItem(curItemID);
			}
			break;
		case 12:// 无敌战车
			if (Data.ItemData[curItemID]> 0)
            {
				useItem(curItemID, 0);
			} else {
				buyItem(curItemID);
			}
			break;
		case 13:// 跳关
			// Skipping a level is offered only in stage mode. In other modes the button does
			// nothing and render draws a lock over it.
			if(GameData.curMode==0)
			{
				//提示付费跳过本关卡
				Data.instance.twosWindow.ComeFace(GameData.payNameChinese[GameData.PAYID_GUOGUAN],"是否马上通过本关卡？", 110, GameData.getPriceToken(GameData.PAYID_GUOGUAN), 2);
			}
			break;
		default:
			break;
		}
	}
	
	
	
	public boolean getTimedown() {
		return timeDown;
	}

	public void setTimedown(boolean _boo) {
		// Setting the same value again changes nothing. frameIndex resets only on a change to
		// true, which restarts the intro.
		if (timeDown != _boo) {
			timeDown = _boo;
			if (timeDown) {
				frameIndex = 0;
			}
		}
	}
	
	//游戏中偶发红包，奖励金币数
	public void setRed() 
	{
		// Ignored while a popup is already showing, so the countdown is not restarted. With
		// showTime at 100 the popup lasts 100 updates.
		if(showRed==false)
		{
			showRed = true;
			//五秒后消失
			showTime=100;
			showRedSf=0.1f;
		}
	}
	
	private void updateRedShow()
	{
		if(showRed)
		{
			// Scale and countdown advance only through update, and only while HP is above 0 and
			// the intro is over.
			showRedSf+=0.1f;
			if(showRedSf>=1.0f)
			{
				showRedSf=1.0f;
			}
			showTime--;
			if(showTime<=0)
			{
				showTime=0;
				showRed = false;
			}
		}
	}
	
	
	/**
	 * 按键响应
	 */
	public void keyPressed(int pkey, MC Mc) {

		// LEFT and RIGHT move the selection over item buttons 6 to 12 and wrap around; stage mode
		// also reaches 13. DOWN cycles the gun. UP jumps, ENTER activates the selection or grabs
		// an open envelope, and BACK pauses.
		switch (pkey)
		{
		// 道具选择左移
		case KEY.MY_KEY_LEFT:
			Option--;
			if (Option < 6) {
				Option = 12;
			}
			break;
		// 道具选择右移
		case KEY.MY_KEY_RIGHT:
			Option++;
			// Moving right from 12 gives 13. That is kept only in stage mode; otherwise, or when
			// moving past 13, the selection wraps to 6.
			if (Option > 12) {
				// 闯关模式下可选中跳关按钮，之后回到第一个道具
				if(GameData.curMode!=0 || Option > 13)
				{
					Option = 6;
				}
			}
			break;
		// 枪切换
		case KEY.MY_KEY_DOWN:
			// Incremented before use, so with the starting value 0 the first press selects button
			// 3. Buttons 2 to 5 follow each other cyclically.
			curGunIndex++;
			if(curGunIndex>3)
			{
				curGunIndex=0;
			}
			enterFun(curGunIndex+2);
			break;

		// 跳
		case KEY.MY_KEY_UP:
			enterFun(0);
			break;
		case KEY.MY_KEY_ENTER:
			// An open envelope takes ENTER first, and the break skips the click sound and
			// enterFun. The first envelope pays 1000 to 2000 gold for free.
			if(showRed)
			{
				//抢红包
				showRed = false;// 点击抢红包之后消失
				//未开启过红包
				if(Data.OpenRedBoxTime==0)
				{
					int ranGold = MathUtils.ranNumInt(1000, 2000);
					Data.setGold(ranGold);
					WARN.ComeFace("恭喜获得红包奖励"+ranGold+"金币", 20, 640, 120, 0x00ffffff);
					GameData.GameCurUseRed++;
					Data.OpenRedBoxTime++;
				}
				else
				{
					// Later envelopes open the purchase dialog with id 112. The touch path calls
					// GameData.startPay directly instead.
					Data.instance.twosWindow.ComeFace(GameData.payNameChinese[GameData.PAYID_REDBOX],"是否购买"+GameData.payNameChinese[GameData.PAYID_REDBOX], 112, GameData.getPriceToken(GameData.PAYID_REDBOX), 2);
				}
				break;
			}
			SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK, 0, 0, 1);
			enterFun(Option);
			break;

		// 暂停
		case KEY.MY_KEY_BACK:
			gamePause();
			break;

		}
	}
	
	
	/**
	 * 按键松开
	 */
	public void keyRelease(int key, MC Mc) {
		// Releasing UP sends event 3, which the existing comment describes as ending the excited
		// state.
		switch (key) {
		// 结束兴奋状态
		case KEY.MY_KEY_UP:
			Data.instance.Face.Game.player.setHandlerEvent(3, 0);
			break;

		}
	}

	/** 获得点击位置信息 */
	public void onTouchDown(float tx, float ty) 
	{
		// 点击抢红包按钮时
		if (showRed && TOOL.hitTestPoint1(tx, ty, 640, 360, 140, 174)) 
		{
			// 抢红包
			showRed = false;// 点击抢红包之后消失
			// 未开启过红包
			if (Data.OpenRedBoxTime == 0)
			{
				// The grab logic is the same as for ENTER, but a later envelope goes straight to
				// payment.
				int ranGold = MathUtils.ranNumInt(1000, 2000);
				Data.setGold(ranGold);
				WARN.ComeFace("恭喜获得红包奖励" + ranGold + "金币", 20, 640, 120, 0x00ffffff);
				GameData.GameCurUseRed++;
				Data.OpenRedBoxTime++;
			} else {
				GameData.startPay(GameData.PAYID_REDBOX, 0);
			}

			return;
		}

		
		// The first button whose hit area contains the point is selected, shrunk to 0.9 and
		// activated immediately. The return stops any other button from handling the same touch.
		for (int i = 0; i < btnPositionData.length; i++)
		{
			// 匹配点击位置
			if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) 
			{
				Option = i;
				// Only buttons 0 and 1 are drawn with btn_sf, so this visual press shows only on
				// jump and pause.
				btn_sf[i] = 0.9f;
				enterFun(i);
				return;
				
			}
		}
	}

	/**
	 * 购买物品
	 * 
	 * @param itemId
	 */
	public void buyItem(int itemId) {
		// GetPriceOfItem returns {type, price}. Type 0 costs stones and type 1 costs gold; any
		// other type opens the 毁灭者 offer instead.
		int priceType = GameData.GetPriceOfItem(itemId)[0];
		
		String itemPriceType;
		if(GameData.GetPriceOfItem(itemId)[0]==0)
		{
			itemPriceType = "钻石";
		}
		else
		{
			itemPriceType = "金币";
		}
		int itemPrice = GameData.GetPriceOfItem(itemId)[1];

		// On a successful purchase the price is passed as a negative amount to the currency
		// setter, and the item is used at once with type 1.
		if (priceType == 0) 
		{
			if (itemPrice <= Data.getStone()) {
				Data.setStone(-itemPrice);
				useItem(itemId, 1);
				WARN.ComeFace("恭喜您成功购买并使用当前选中道具", 40, 0, 0, 0xffff0000);
			} else {
				WARN.ComeFace("钻石不足"+itemPrice +"，请先获得足够的钻石", 40, 0, 0, 0xffff0000);
			}
		} 
		else if (priceType == 1) 
		{
			
			if(itemPrice <=Data.getGold())
			{
				Data.setGold(-itemPrice);
				useItem(itemId, 1);
			}
			else
			{
				// Gold shortfall opens a dialog with id 80 offering more gold. A stone shortfall
				// only shows a warning.
				Data.instance.twosWindow.ComeFace("系统提示", itemPriceType+"不足"+itemPrice+"，是否马上获得更多"+itemPriceType+"？", 80, 0, priceType);
			}
			
		} 
		else 
		{
			// This offer always shows item 3's name and the PAYID_HUIMIE price, whatever itemId
			// was passed.
			Data.instance.twosWindow.ComeFace(GameData.getItemName(3),"是否马上获得毁灭者？/", 105, GameData.getPriceToken(GameData.PAYID_HUIMIE), 2);
		}

	}

	/**
	 * 使用物品
	 */
	public void useItem(int itemId, int type) {
		// Type 1 means just bought. Adding one first means the consuming cases below, which
		// subtract one, leave the stock unchanged.
		if (type == 1) {
			Data.ItemData[itemId]++;
		}

		switch (itemId) {
		// 更换武器
		case 1:
		case 2:
		case 3:
			// Weapon items switch the player's weapon without subtracting from ItemData.
			Data.instance.Face.Game.player.setStateOut(itemId);
			WARN.ComeFace("武器更换成功", 20, 640, 120, 0xff3fe4fc);
			break;
		// 生命值提升
		case 4:
			// Healing goes through setPlayerLifeNum with a positive value, so it skips the damage
			// checks and is capped at total HP.
			Data.ItemData[4]--;
			setPlayerLifeNum(1);
			WARN.ComeFace("生命值增加", 20, 640, 120, 0xff3fe4fc);
			break;
		case 5:
			Data.ItemData[itemId]--;
			// Items 5 to 9 take their duration from GetPlayerCurLvData(PlayerLevel) at index
			// itemId - 5. For example, the magnet (item 8) uses index 3.
			Data.instance.Face.Game.player.setHandlerEvent(4,
					GameData.GetPlayerCurLvData(Data.PlayerLevel)[0]); // 双连跳
			WARN.ComeFace("获得双连跳技能", 20, 640, 120, 0xff3fe4fc);
			break;
		case 6:
			Data.ItemData[itemId]--;
			Data.instance.Face.Game.player.setHandlerEvent(5,
					GameData.GetPlayerCurLvData(Data.PlayerLevel)[1]);
			WARN.ComeFace("宠物开始火力支援", 20, 640, 120, 0xff3fe4fc);
			break;
		case 7:// 保护盾
			Data.ItemData[itemId]--;
			Data.instance.Face.Game.player.setHandlerEvent(6,
					GameData.GetPlayerCurLvData(Data.PlayerLevel)[2]);
			WARN.ComeFace("成功开启保护盾", 20, 640, 120, 0xff3fe4fc);
			break;
		case 8:// 吸铁石
			Data.ItemData[itemId]--;
			Data.instance.Face.Game.player.setHandlerEvent(7,
					GameData.GetPlayerCurLvData(Data.PlayerLevel)[3]);
			WARN.ComeFace("吸铁石使用成功", 20, 640, 120, 0xff3fe4fc);
			break;
		case 9:// 飞翔
			Data.ItemData[itemId]--;
			Data.instance.Face.Game.player.setHandlerEvent(8,GameData.GetPlayerCurLvData(Data.PlayerLevel)[4]);
			WARN.ComeFace("获得飞翔技能，按跳跃键可飞翔", 20, 640, 120, 0xff3fe4fc);
			break;

		case 10:// 无敌
			Data.ItemData[itemId]--;
			// Invincibility sends two events: 9 with value 30 and 10 with value 3.
			Data.instance.Face.Game.player.setHandlerEvent(9, 30);
			Data.instance.Face.Game.player.setHandlerEvent(10, 3);
			WARN.ComeFace("无敌战车更换成功", 20, 640, 120, 0xff3fe4fc);
			break;

		}
		
		//道具使用情况统计
		switch (itemId) 
		{
		// Counts are kept per level for items 0 to 10. Any other id changes nothing.
		case 0:
			GameData.GameCurUseItem0++;
			break;
		case 1:
			GameData.GameCurUseItem1++;
			break;
		case 2:
			GameData.GameCurUseItem2++;
			break;
		case 3:
			GameData.GameCurUseItem3++;
			break;
		case 4:
			GameData.GameCurUseItem4++;
			break;
		case 5:
			GameData.GameCurUseItem5++;
			break;
		case 6:
			GameData.GameCurUseItem6++;
			break;
		case 7:
			GameData.GameCurUseItem7++;
			break;
		case 8:
			GameData.GameCurUseItem8++;
			break;
		case 9:
			GameData.GameCurUseItem9++;
			break;
		case 10:
			GameData.GameCurUseItem10++;
			break;
		}
		
	}

	/** 获得点击位置信息 */
	public void onTouchUp(float tx, float ty) {

		// 点击抢红包按钮时
		if (showRed && TOOL.hitTestPoint1(tx, ty, 640, 360, 140, 174)) {
			// An envelope still open at touch-up goes straight to payment. onTouchDown already
			// closes it on a hit, so this path matters only when no down event took it first.
			showRed = false;// 点击抢红包之后消失
			GameData.startPay(GameData.PAYID_REDBOX, 0);
			return;
		}

		for (int i = 0; i < btnPositionData.length; i++) {
			// 匹配点击位置
			if (TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2],
					btnPositionData[i][3])) {
				Option = i;
				// Releasing restores the button's scale set by onTouchDown. Pause acts here on
				// release, and jump release sends event 3 like keyRelease.
				btn_sf[i] = 1.0f;
				// 点击确定后需要进入某些功能
				switch (i) {
				// 暂停
				case 1:
					// Pause happens on release, so the down event for button 1 reaches enterFun,
					// which ignores it.
					gamePause();
					break;
				// 跳
				case 14:
				case 0:
					// Releasing jump sends event 3, matching keyRelease for MY_KEY_UP.
					Data.instance.Face.Game.player.setHandlerEvent(3, 0);
					break;
				}
				return;
			}
		}
	}

	/**
	 * 游戏暂停
	 */
	public void gamePause()
	{
		//停止产生红包
		showTime=0;
		// Each end-of-play path clears the envelope first, so the popup neither stays open nor
		// keeps counting during pause, win or lose screens.
		showRed = false;
		Data.instance.Face.Game.setGameState(1);
		Data.instance.Face.Game.pause.InitDatas((byte) 1);
		Data.instance.Face.Game.pause.InitImage((byte) 2);
	}
	/**
	 * 游戏胜利
	 */
	public void gameWin()
	{
		//停止产生红包
		showTime=0;
		showRed = false;
		// gameResult is 1 for a win and 0 for a loss. Both use game state 2 and set up their own
		// screen.
		GameData.gameResult = 1;
		SoundUtil.getDis().play(SoundUtil.SOUND_ID_WIN, 0, 0, 1);
		Data.instance.Face.Game.setGameState(2);
		Data.instance.Face.Game.win.InitDatas((byte) 1);
		Data.instance.Face.Game.win.InitImage((byte) 2);
	}

	/**
	 * 游戏失败
	 */
	public void gameLose() 
	{
		showTime=0;
		showRed = false;
		// Plays the lose sound and opens the lose screen with the same init order used for the win
		// screen.
		GameData.gameResult = 0;
		
		SoundUtil.getDis().play(SoundUtil.SOUND_ID_LOSE, 0, 0, 1);
		
		Data.instance.Face.Game.setGameState(2);
		Data.instance.Face.Game.lose.InitDatas((byte) 1);
		Data.instance.Face.Game.lose.InitImage((byte) 2);
		
	}

	/**
	 * Releases each bitmap loaded by initImage, including the item icon array. initImage must run
	 * again before the next render.
	 */
	public void freeImage() {
		TOOL.releaseImg(imBtnCicleJump);
		TOOL.releaseImg(imBtnPause);
		TOOL.releaseImg(imMcNumMoney);
		TOOL.releaseImg(imMcNumItem);
		TOOL.releaseImgArr(imMcItemIcon);
		TOOL.releaseImg(imMcIconNot);
		TOOL.releaseImg(imMcMainUiBack);
		TOOL.releaseImg(imMcIconHp0);
		TOOL.releaseImg(imMcIconHp1);
		TOOL.releaseImg(imMcIconGold);
		TOOL.releaseImg(imMcIconDistance);
		TOOL.releaseImg(imBtnIconBack);
		TOOL.releaseImg(imMcKeyTips);
		TOOL.releaseImg(imMcPoint);
		TOOL.releaseImg(imMcTWOG);
		TOOL.releaseImg(imMcIconStone);
		TOOL.releaseImg(imIconPause);
		TOOL.releaseImg(imBtnGuoguan);
		TOOL.releaseImg(imTextMax);
		TOOL.releaseImg(imMcRed);
	}

}
