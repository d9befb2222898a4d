/*
 * Runs the gameplay screen: it owns the map, UI, player, enemy, bullet, reward and effect
 * managers, builds them in numbered load steps, and updates and draws them in a fixed order each
 * frame. gameState routes update, drawing and input to play (0), the pause screen (1) or a result
 * screen (2); the lose screen is chosen when GameData.gameResult is 0. A timed Chuan mode, started
 * by setChuanData, hides the normal map, clears the field and counts down in frames, with a white
 * flash and a text banner on entry and exit.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.GameEffects.GameEffectManager;
import com.hl.GameMain.GameLandManager;
import com.hl.GameMain.GameMainUi;
import com.hl.GameMain.GameMapBack;
import com.hl.GameMain.GameMapChuan;
import com.hl.GameMain.GamePlayer;
import com.hl.GameMain.GameZBuffer;
import com.hl.GameNpc.GameNpcManager;
import com.hl.GameNpcBullets.GameNpcBulletManager;
import com.hl.GamePBullet.GamePBulletManager;
import com.hl.GamePetBullet.GamePetBulletManager;
import com.hl.GameReward.GameRewardManager;
import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.TOOL;
import com.hl.firekingdb.MC;

public class FaceGame extends FaceBase{

	public GameMapBack map;
	public GameMainUi mainUI;
	public GamePlayer player;
	public GameLandManager landM;
	public GameNpcManager npcM;
	public GamePBulletManager pBulletM;
	public GameEffectManager effectM;
	public GameRewardManager rewardM;
	public GamePetBulletManager petBullet;
	public GameNpcBulletManager nBulletM;
	public GameZBuffer zBuffer;
	public GameMapChuan mapChuan;		//穿越模式
	
	private boolean gameIsChuan;		//游戏是否进入穿越模式
	/**
	 * Counted in frames; renderClock shows it only while it is above zero.
	 */
	private int atChuanModeTime;		//进入穿越模式的时间
	/**
	 * -1 means no banner, 1 the entry text and 2 the time-over text.
	 */
	private int showWhile;				//显示穿越时间动态的类型
	/**
	 * Frames left for the banner; it also drives the flash alpha in renderWhile.
	 */
	private int showWhileTime;			//显示穿越时间动态的时间
	
	//文字动画
	private Bitmap imMcTextThrough;
	private Bitmap imMcTextTimeOver;
	
	//游戏状态，0：正常		1：暂停			2：失败或胜利
	public int gameState = 0;
	//暂停页面
	public FacePause pause;
	//获胜页面
	public FaceWin win;
	//失败页面
	public FaceLose lose;
	//时钟图片
	private Bitmap imMcClock;
	
	/**
	 * When Intype is not 0, classes and data are kept and only images reload, so the running round
	 * resumes instead of restarting.
	 */
	public void LoadFace(byte time){
		if(Intype==0){
			InitClass(time);
			InitDatas(time);
		}
		InitImage(time);
	}
	
	public void ComeFace(MC Mc,int _Intype){
		Intype=_Intype;
		Mc.Face.GotoFace(new byte[]{1,1,1,16}, FaceManager.Face_Game);
	}
	/**
	 * 初始项目数据
	 */
	private void init(){
		// Reached only from InitClass step 1, so each fresh load starts with play state and no
		// Chuan mode.
		gameState = 0;
		gameIsChuan = false;
		atChuanModeTime = 0;
		showWhile = -1;
		showWhileTime = 0;

	}

	public void InitClass(byte time){
		switch(time){
		case 1:
			init();
			MediaUtil.getDis().pauseAll();	//暂停所有声音
			map = new GameMapBack();
			mainUI = new GameMainUi();
			player = new GamePlayer();
			landM = new GameLandManager();
			npcM = new GameNpcManager();
			pBulletM = new GamePBulletManager();
			effectM = new GameEffectManager();
			rewardM = new GameRewardManager();
			petBullet = new GamePetBulletManager();
			nBulletM = new GameNpcBulletManager();
			zBuffer = new GameZBuffer();
			
			mapChuan = new GameMapChuan();
			pause = new FacePause();
			win = new FaceWin();
			lose = new FaceLose();
			
			break;
		}
	}
	public void InitDatas(byte time_){
		switch(time_){
		case 2:
			GameData.initData();//游戏数据初始化
			map.initData();
			mainUI.initData();
			rewardM.initData();
			player.initData();
			landM.initDatas();
			npcM.initData();
			pBulletM.initData();
			effectM.initData();
			petBullet.initData();
			nBulletM.initData();
			zBuffer.InitDatas(this);
			
			mapChuan.initData();
			break;
		}
	}

	public void InitImage(byte time){
		// Each step from 3 to 15 loads one group of images; step 6 has no case and loads nothing.
		switch(time){
		case 3:
			mapChuan.initImage();
			break;
		case 4:
			mainUI.initImage();
			break;
		case 5:
			map.initImage();
			break;
		case 7:
			rewardM.initImage();
			break;
		case 8:
			player.initImage();
			break;
		case 9:
			landM.initImage(this);
			break;
		case 10:
			npcM.initImage();
			break;
		case 11:
			pBulletM.initImage();
			break;
		case 12:
			effectM.initImage();
			break;
		case 13:
			petBullet.initImage();
			break;
		case 14:
			nBulletM.initImage();
			imMcTextThrough = TOOL.readBitmapFromAssetFile("game/imMcTextThrough.png");
			imMcTextTimeOver = TOOL.readBitmapFromAssetFile("game/imMcTextTimeOver.png");
			imMcClock = TOOL.readBitmapFromAssetFile("game/imMcClock.png");
			break;
			
		case 15:
			// Once a result is set, a win or lose screen may be drawn, so both get their images
			// back.
			if(GameData.gameResult!=-1){
				Data.instance.Face.Game.win.InitImage((byte) 2);
				Data.instance.Face.Game.lose.InitImage((byte) 2);
			}
			//生命为0时
			if(mainUI.getPlayerLifeNum()<=0){
				mainUI.setDelay(2, 0);
			}
		}
	}

	/**
	 * Draw order sets the layering: background and zBuffer first (skipped in Chuan mode), then
	 * enemies, bullets, player, rewards, effects, enemy bullets, clock, banner, and the main UI on
	 * top.
	 */
	public void render(Canvas g, Paint paint, MC Mc){

		//场景
		if(!gameIsChuan){
			map.render(g, paint);
			zBuffer.Render(g, this, paint);
		}
		mapChuan.render(g, paint, this);		//穿越地图
		//怪物
		npcM.render(g, paint);
		//子弹
		pBulletM.render(g, paint);
		petBullet.render(g, paint);
		//玩家
		player.render(g, paint);
		//物品
		rewardM.render(g, paint);
		//特效
		effectM.render(g, paint);
		//怪物子弹
		nBulletM.render(g, paint);
		//穿越模式(显示剩余时间)
		renderClock(g,paint);
		//闪现的文字动画
		renderWhile(g,paint);
		//主界面
		mainUI.render(g, paint, this);

		// Overlays are drawn after the whole scene, so pause, win and lose appear over a scene
		// that has stopped updating.
		switch(gameState){
		case 1:
			pause.render(g, paint, Mc);
			break;
		case 2:
			if(GameData.gameResult==0){
				lose.render(g, paint, Mc);
			}else{
				win.render(g, paint, Mc);
			}
			break;
		}
		
	}
	
	private void renderWhile(Canvas g, Paint paint) {
		if(showWhile!=-1){
			paint.setColor(Color.WHITE);
			// Alpha is showWhileTime times 14, capped at 255. A start of 20 gives 280, capped to
			// 255; then 10 gives 140 and 1 gives 14, so the flash fades out.
			paint.setAlpha(showWhileTime*14<=255?showWhileTime*14:255);
			g.drawRect(0, 0, Global.KF_SW, Global.KF_SH, paint);
			// Clears the white color and alpha before the text image is drawn.
			paint.reset();
			switch(showWhile){
			case 1:
				TOOL.drawBitmap(g, imMcTextThrough, Global.KF_SW/2-imMcTextThrough.getWidth()/2, 60, paint);
				break;
			case 2:
				TOOL.drawBitmap(g, imMcTextTimeOver, Global.KF_SW/2-imMcTextTimeOver.getWidth()/2, 60, paint);
				break;
			}
		}
	}
	
	
	private void renderClock(Canvas g, Paint paint) {
		if(atChuanModeTime>0){
			TOOL.drawBitmap(g, imMcClock, 360, 70, paint);
			// Frames divided by FPS gives whole seconds: 380 frames show 19.
			TOOL.paintNums(g, mainUI.imMcNumMoney, atChuanModeTime/Global.FPS,
					393, 90, (byte) 0, paint);
		}
	}

	public void upData(MC Mc){
		switch(gameState){
		case 0:
			// Play is frozen while any of the three pop-ups is showing.
			if(!Mc.twosTips.show && !Mc.twosWindow.show &&!Mc.twosPackage.show){
				mainUI.update(this);
				// While getTimedown is true, only the UI and zBuffer advance.
				if(mainUI.getTimedown()){
					zBuffer.upData(this);
				}else{
					// At zero life nothing below advances, so the scene stays frozen.
					if(mainUI.getPlayerLifeNum()>0){		//人物血量大于0
						//闪现的文字动画
						updateShowWhile();
						// In Chuan mode the normal map, land and zBuffer stop updating, while
						// mapChuan updates in both modes.
						if(!gameIsChuan){
							map.update();
							landM.update(this);
							zBuffer.upData(this);
						}
						updateChuan();						//穿越模式剩余时间
						mapChuan.update(this);				//穿越地图
						npcM.update(this);
						nBulletM.update(this);
						player.update(this);
						petBullet.update(this);
						pBulletM.update(this);
						rewardM.update(this);
						effectM.update();
					}
				}
			}
			break;
		case 1:
			pause.upData(Mc);
			break;
		case 2:
			if(GameData.gameResult==0){
				lose.upData(Mc);
			}else{
				win.upData(Mc);
			}
			break;
		}

	}

	/********************穿越模式开始**********************/
	/**
	 * 是否进入了穿越模式
	 * @return
	 */
	public boolean getIsChuan(){
		return gameIsChuan;
	}
	/**
	 * 设置穿越模式的数据
	 */
	public void setChuanData(){
		clearObject();
		gameIsChuan = true;
		// Duration is 15 seconds plus MathUtils.ranNumInt(0, 10), then turned into frames: 15 + 4
		// = 19 seconds becomes 380.
		atChuanModeTime = 15+MathUtils.ranNumInt(0, 10);	//进入穿越模式多少秒
		atChuanModeTime *=Global.FPS;
		rewardM.createThroughReward(0);
		rewardM.createThroughReward(1280);
		
		showWhile = 1;
		showWhileTime = 20;
	}
	/**
	 * 清除所有怪物、怪物子弹、物品
	 */
	public void clearObject(){
		// Sets every slot of the enemy, enemy-bullet and reward arrays to null and keeps the
		// player, its bullets and the effects. It runs both on entering and on leaving Chuan mode.
		for(int i=0; i<npcM.npc.length; i++){
			if(npcM.npc[i]!=null){
				npcM.npc[i] = null;
			}
		}
		for(int i=0; i<nBulletM.bullet.length; i++){
			if(nBulletM.bullet[i]!=null){
				nBulletM.bullet[i] = null;
			}
		}
		for(int i=0; i<rewardM.reward.length; i++){
			if(rewardM.reward[i]!=null){
				rewardM.reward[i] = null;
			}
		}
	}
	/**
	 * 穿越模式剩余时间
	 */
	private void updateChuan(){
		if(gameIsChuan){
			// Counts down once per play frame. At zero the mode ends, the time-over banner starts
			// for 20 frames and the field is cleared again.
			atChuanModeTime--;
			if(atChuanModeTime<=0){
				atChuanModeTime = 0;
				gameIsChuan = false;
				
				showWhile = 2;
				showWhileTime = 20;
				
				clearObject();
			}
		}
	}
	/**
	 * 更新穿越模式文字动画
	 */
	private void updateShowWhile(){
		if(showWhile!=-1){
			// Ticks only during play with life above zero, so the banner holds still while the
			// game is paused.
			showWhileTime--;
			if(showWhileTime<=0){
				showWhile = -1;
			}
		}
	}
	
	/**
	 * 获得穿越模式剩余时间
	 * @return
	 */
	public int getAtChuanModeTime(){
		return atChuanModeTime;
	}
	/********************穿越模式结束**********************/
	
	/**=================================
	 * 获得当前游戏状态
	 * @return
	 */
	public int getGameState(){
		return gameState;
	}
	/**
	 * 设置游戏状态
	 * @param _state
	 */
	public void setGameState(int _state){
		// Assigns only on a change; setting the current state again does nothing.
		if(gameState != _state){
			gameState = _state;
		}
	}
	
	
	
	
	

	public void FreeClass() {
		
	}
	public void FreeDatas() {
		
	}
	public void FreeImage() {
		map.freeImage();
		mainUI.freeImage();
		player.freeImage();
		landM.freeImage();
		npcM.freeImage();
		pBulletM.freeImage();
		effectM.freeImage();
		rewardM.freeImage();
		petBullet.freeImage();
		nBulletM.freeImage();
		mapChuan.freeImage();
		
		TOOL.releaseImg(imMcTextThrough);
		TOOL.releaseImg(imMcTextTimeOver);
		TOOL.releaseImg(imMcClock);
				
		// Also exits the win and lose screens through Data.instance, which must be set.
		lose.ExitFace(Data.instance);
		win.ExitFace(Data.instance);
	}
	@Override
	public void keyPressed(int key, MC Mc) {
		// Input uses the same routing as upData: the UI during play, the pause screen when paused,
		// and the lose or win screen chosen by gameResult.
		switch(gameState){
			case 0:
				mainUI.keyPressed(key, Mc);
				break;
			case 1:
				pause.keyPressed(key, Mc);
				break;
			case 2:
				if(GameData.gameResult==0){
					lose.keyPressed(key, Mc);
				}else{
					win.keyPressed(key, Mc);
				}
				break;
				
		}
	}
	@Override
	public void keyRelease(int key, MC Mc){
		// Key releases reach only the play UI; the other states ignore them.
		switch(gameState){
		case 0:
			mainUI.keyRelease(key, Mc);
			break;
		}
	}
	@Override
	public void onTouchDown(float tx, float ty){
		switch(gameState){
			case 0:
				mainUI.onTouchDown(tx, ty);
				break;
			case 1:
				pause.onTouchDown(tx, ty);
				break;
			case 2:
				if(GameData.gameResult==0){
					lose.onTouchDown(tx, ty);
				}else{
					win.onTouchDown(tx, ty);
				}
				break;
		}
	}
	@Override
	public void onTouchUp(float tx, float ty){
		switch(gameState){
			case 0:
				mainUI.onTouchUp(tx, ty);
				break;
			case 1:
				pause.onTouchUp(tx, ty);
				break;
			case 2:
				if(GameData.gameResult==0){
					lose.onTouchUp(tx, ty);
				}else{
					win.onTouchUp(tx, ty);
				}
				break;
		}
	}
	@Override
	public void onTouchMove(float tx, float ty){
	}
	@Override
	public void enterFun(int _option) {
		
	}
	@Override
	public void exitFun() {
		// The back action pauses during play, resumes from pause, and opens the dialog with type 0
		// once a result screen is up.
		switch(gameState){
		case 0:
			mainUI.gamePause();
			break;
		case 1:
			setGameState(0);
			break;
		case 2:
			//弹出对话框
			Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
			break;
		}
	}
}
