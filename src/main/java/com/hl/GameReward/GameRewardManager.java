/*
 * Keeps a fixed pool of up to 200 collectible pickups, spawning each into the first free slot,
 * then moving, drawing and testing them against the player every frame and applying coin, balloon
 * or red-icon effects on contact. initData must run before update or create because it allocates
 * the pool and sets the red-icon budget. initImage must run before create or render, since create
 * sizes each pickup from its bitmap and render draws by id. Each update clears finished pickups,
 * may spawn a timed red icon, checks hits, and in through mode spawns coin layouts by distance.
 * Coin layouts come from fixed offset tables, some picked at random.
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

public class GameRewardManager {

	/**
	 * A null entry is a free slot; update nulls an entry once its destroy flag is set, so create
	 * can reuse the slot.
	 */
	public GameRewardBase[] reward;
	/**
	 * Frames counted toward the next red icon; timeRan is the randomly drawn interval it is
	 * compared against.
	 */
	private int time;
	private int timeRan;
	private Bitmap[] rewardImages;
	
	/**
	 * Number of red icons still allowed to spawn; create lowers it for id 5 and updateTime stops
	 * counting at zero.
	 */
	private int createRedTime;
	
	/**
	 * Land distance scrolled during through mode since the last coin batch.
	 */
	private int throughDistance;
	
    /**
     * In mode 0, level 1 allows one red icon, levels 2 to 12 allow two and later levels three, at
     * intervals between 300 and 500 frames; other modes allow ten at intervals between 600 and
     * 800.
     */
    public void initData() {
    	reward = new GameRewardBase[200];
    	throughDistance=0;
    	time=0;
    	timeRan=MathUtils.ranNumInt(300, 500);
    	if(GameData.curMode==0){
    		createRedTime=GameData.curLv<=12?2:3;
    		if(GameData.curLv==1){
    			createRedTime=1;
    		}
    	}else{
    		createRedTime=10;
    		timeRan=MathUtils.ranNumInt(600, 800);
    	}
    }
	
    public void initImage() {
		// Index i holds the image for reward id i, so ids 0 to 5 each have a bitmap.
		rewardImages = new Bitmap[6];
		for (int i = 0; i < rewardImages.length; i++) {
			rewardImages[i] = TOOL.readBitmapFromAssetFile("playerReward/imMcReward" + i + ".png");
		}
	}
    
    public void render(Canvas g,Paint paint){
		for(int i=0;i<reward.length;i++){
			if(reward[i]!=null){
				reward[i].render(g,rewardImages[reward[i].id], paint);
			}
		}
    }
    
    /**
     * The counter only advances while red icons remain and the red UI is not showing, so the
     * countdown pauses while showRed is set. Because time is reset on firing, the modulo test
     * fires when time reaches timeRan, e.g. with timeRan 400 the icon appears on the 400th counted
     * frame at x 1300 and a random y between 200 and 250.
     */
    public void updateTime(FaceGame game){
    	if(createRedTime>0 && !game.mainUI.showRed){//红色图标的产生，数量由createRedTime限制
	    	time++;
	    	if(time%timeRan==0){
	    		time=0;
	    		if(GameData.curMode==0)
	    			timeRan=MathUtils.ranNumInt(300, 500);
	    		else
	    			timeRan=MathUtils.ranNumInt(600, 800);
	    		create(5,1300,MathUtils.ranNumInt(200, 250));
	    	}
    	}
    }
    
    public void update(FaceGame game){
		for(int i=0;i<reward.length;i++){
			if(reward[i] != null) {
				reward[i].update(game);
				// Clearing in the same pass keeps a destroyed pickup from being drawn or
				// hit-tested again.
				if (reward[i].destroy) {
					reward[i] = null;
				}
			}
		}
		updateTime(game);
		//碰撞检测
		for(int i=0;i<reward.length;i++){
			// Only pickups left of x 500 are tested, against the player box with its y shifted up
			// by half the player's height.
			if(reward[i]!=null && reward[i].x<500){
				if(game.player!=null){
					boolean isZz=TOOL.hitTestPoint1(reward[i].x, reward[i].y, game.player.x, game.player.y-game.player.height/2, game.player.width, game.player.height);
					if(isZz){
						switch (reward[i].id) {//碰到后的处理
						case 0://加金币
						case 1:
						case 2:
						case 3:
							// Ids 0 to 3 add their num from getNum, e.g. a diamond (id 1) adds 50
							// gold.
							GameData.GameCurGetGold+=reward[i].num;
							if(game.player!=null){
								game.effectM.create(1, reward[i].x, reward[i].y, 0);
							}
							reward[i].destroy=true;
						SoundUtil.getDis().play(SoundUtil.SOUND_ID_COIN, 0, 0, 1);
							break;
							case 4://气球
								reward[i].destroy=true;
								MathUtils.ranNumInt(0, 100);
								// Touching a balloon triggers player event 10 with a random
								// argument between 3 and 5.
								game.player.setHandlerEvent(10, MathUtils.ranNumInt(3, 5));
								break;
							case 5://红色图标
								game.mainUI.setRed();
								reward[i].destroy=true;
								break;
							default:
								break;
						}
						
					}
				}
			}
		}
	//穿越时按距离产生奖励
		if(game.getIsChuan()){
			// Distance grows by the land speed each frame; at 1280 a batch is spawned 1280 px
			// ahead and the count restarts from zero, dropping any excess. E.g. at speed 12 the
			// batch comes after 107 frames, at 1284.
			throughDistance+=GameData.gameLandSpeed;
			if(throughDistance>=1280){
				createThroughReward(1280);
				throughDistance=0;
			}
		}
    }
    
    /**
     * 在第一个空位产生一个奖励
     * @param _id
     * @param _x
     * @param _y
     */
	public void create(int _id, int _x,int _y) {
		// Linear search for the first null slot; if all 200 are taken the request is silently
		// dropped.
		int i,l;
		l=reward.length;
		for(i=0;i<l;i++){
			if(reward[i]==null){
				break;
			}
		}
		if(i>=reward.length){
			return;
		}
		switch (_id) {
		// 金币
		case 0:
			reward[i]=new GameReward0(_id, _x, _y, rewardImages[_id].getWidth(), rewardImages[_id].getHeight(),getNum(_id));
			break;
		// 钻石
		case 1:
			reward[i]=new GameReward1(_id, _x, _y, rewardImages[_id].getWidth(), rewardImages[_id].getHeight(),getNum(_id));
		break;
		// 飞机
		case 2:
			// For ids 2 and 4 the width passed is half the image width, and for id 3 a third;
			// other ids use the full width.
			reward[i]=new GameReward2(_id, _x, _y, rewardImages[_id].getWidth()/2, rewardImages[_id].getHeight(),getNum(_id));
		break;
		// 导弹
		case 3:
			reward[i]=new GameReward3(_id, _x, _y, rewardImages[_id].getWidth()/3, rewardImages[_id].getHeight(),getNum(_id));
		break;
		// 气球
		case 4:
			reward[i]=new GameReward4(_id, _x, _y, rewardImages[_id].getWidth()/2, rewardImages[_id].getHeight(),getNum(_id));
		break;
		case 5://红色图标
			reward[i]=new GameReward5(_id, _x, _y, rewardImages[_id].getWidth(), rewardImages[_id].getHeight(),getNum(_id));
			// The budget drops only when a slot was found, since a full pool returns before this
			// switch.
			createRedTime--;
		break;
		default:
			break;
		}
	}
	
	/**
	 * Value per reward id 0 to 5; create calls this only for those ids.
	 */
	private int getNum(int _id) {
		int[] arr={10,50,50,10,10,10,};
		return arr[_id];
	}
	
	/**
	 * 产生跳跃金币
	 * @param curx
	 * @param cury
	 * @param landLength 目前的地面长度 1,2,3,4,8
	 */
	public void createZl(int curx,int cury,int landLength){
		int i,len;
		int[][] curArr=getRewardPosition(landLength);
		len=curArr.length;
		for(i=0;i<len;i++){
			create(0, curArr[i][0]+curx, curArr[i][1]+cury);
		}
	}
	private int[][] getRewardPosition(int length) {
		int[][] arr2={{117,-97},{85,-97},{53,-97},{149,-97},{182,-97},{214,-97},};//双坡
		int[][] arr3={{134,-49},{134,-84},{134,-154},{134,-119},{134,-14},
			{235,-49},{235,-84},{235,-154},{235,-119},{235,-14},{181,-119},{181,-51}};//三坡
		
		int[][] arr5={{58,-8},{83,-8},{108,-8}};
		
		int[][] currentArr = null;
		// One roll serves both the length-1 and length-4/8 choices, e.g. length 1 with a roll of
		// 35 gives the second row, whose middle coin sits 36 px higher.
		int ran=MathUtils.ranNumInt(0, 100);
		switch (length) {
		case 1:
			if(ran<20){
				currentArr=new int[][]{{58,-8},{83,-8},{108,-8}};
			}else if(ran<50){
				currentArr=new int[][]{{58,-8},{83,-44},{108,-8}};
			}else if(ran<70){
				currentArr=new int[][]{{119,-88},{83,-88},{46,-88}};
			}
			else{
				currentArr=new int[][]{{83,-8},{83,-44},{83,-81}};
			}
			break;
		case 2:
			currentArr=arr2;
			break;
		case 3:
			currentArr=arr3;
			break;
		// Length 8 shares the length-4 layouts; lengths other than 1 to 4 and 8 fall to the
		// three-coin row.
		case 8:
		case 4:
			if(ran<30){
				currentArr=new int[][]{
						{98,-137},{51,-137},{289,-137},{193,-137},{241,-137},{146,-137},
						{217,-64},{170,-64},{408,-64},{312,-64},{360,-64},{265,-64},};//四坡
			}else if(ran<60){
				currentArr=new int[][]{
						{122,-4},{75,-4},{406,-7},{310,-7},{358,-7},{170,-4},
						{216,-80},{169,-80},{311,-80},{264,-80},};//四坡
			}
			else{
				currentArr=new int[][]{
						{116,2},{342,-42},{371,2},{146,-42},
						{216,-80},{169,-80},{311,-80},{264,-80},
						{237,-122},{191,-121},{279,-120},
						{219,-153},{253,-153},
						{235,-189}
						};
			}

			break;
		default:
			currentArr=arr5;
			break;
		}
		return currentArr;
	}
	//跳波产生
	public void createThroughReward(int curX){
		int i;
		int[][] point = getThroughRewardData();
		int length = point.length;
		for(i = 0; i < length; i++){
			create(0, point[i][0]+curX, point[i][1]+346);
		}
	}
	private int[][] getThroughRewardData() {
		// Any roll outside 0 to 5 uses the default table, which holds the same points as case 4.
		int curType = MathUtils.ranNumInt(0, 7);
		int[][] pointData = null;
		switch (curType) {
		case 0:
			pointData = new int[][]{{23, -12},{81, -12},{139, -12},{197, -12},
					{254, -12},{312, -12},{370, -12},{428, -12},
					{486, -12},{544, -12},{602, -12},{659, -12},
					{717, -12},{775, -12},
					{23, -127},{81, -127},{139, -127},{197, -127},
					{254, -127},{312, -127},{370, -127},{428, -127},
					{486, -127},{544, -127},{602, -127},{659, -127},
					{717, -127},{775, -127},
					{54, -68},{112, -68},{170, -68},{227, -68},
					{285, -68},{343, -68},{401, -68},{459, -68},
					{517, -68},{575, -68},{632, -68},{690, -68},
					{748, -68}};
		break;
		case 1:
			pointData = new int[][]{{23, -12},{81, -12},{220, -12},{278, -12},
					{336, -12},{452, -12},{510, -12},{568, -12},
					{717, -12},{775, -12},
					{23, -127},{81, -127},{220, -127},{278, -127},
					{336, -127},{452, -127},{510, -127},{568, -127},
					{717, -127},{775, -127},
					{54, -68},{251, -68},{309, -68},{483, -68},
					{541, -68},{748, -68}};
		break;
		case 2:
			pointData = new int[][]{{23, -12},{197, -12},{254, -12},{428, -12},
					{486, -12},{659, -12},{717, -12},
					{81, -127},{139, -127},{312, -127},{370, -127},
					{544, -127},{602, -127},{775, -127},
					{54, -68},{170, -68},{285, -68},{401, -68},
					{517, -68},{632, -68},{748, -68}};
		break;
		case 3:
			pointData = new int[][]{{23, -12},{81, -12},{197, -12},
					{254, -12},{312, -12},{370, -12},{486, -12},
					{544, -12},{659, -12},{717, -12},{775, -12},
					{23, -127},{81, -127},{139, -127},{254, -127},
					{312, -127},{428, -127},{486, -127},{544, -127},
					{602, -127},{54, -68},{170, -68},{285, -68},
					{401, -68},{517, -68},{632, -68}};
		break;
		case 4:
			pointData = new int[][]{{76, -126},{55, -104},{33, -81},{11, -58},//第一波
					{33, -58},{55, -81},{77, -104},
					{98, -104},{98, -81},
					{120, -81},{120, -58},{141, -58},
					{55, -35},{33, -35},{33, -12},{55, -12},
					{98, -12},{98, -35},{120, -35},{120, -12},
					{400, -126},{379, -104},{357, -81},{334, -58},//第二波
					{357, -58},{379, -81},{400, -104},
					{422, -104},{422, -81},
					{444, -81},{444, -58},{465, -58},
					{379, -35},{357, -35},{357, -12},{379, -12},
					{422, -12},{422, -35},{444, -35},{444, -12},
					{723, -126},{702, -104},{680, -81},{657, -58},//第三波
					{680, -58},{702, -81},{723, -104},
					{745, -104},{745, -81},
					{767, -81},{767, -58},{788, -58},
					{702, -35},{680, -35},{680, -12},{702, -12},
					{745, -12},{745, -35},{767, -35},{767, -12},
					{186, -21},{239, -21},{292, -21},
					{510, -22},{563, -22},{616, -22}};
		break;
		case 5:
			pointData = new int[][]{{117, -100},{151, -100},{219, -79},{196, -79},{196, -100},{176, -124},
					{151, -146},{176, -100},{196, -57},{176, -35},{151, -12},{176, -57},
					{82, -100},{47, -100},{11, -100},{117, -57},{151, -57},{82, -57},{47, -57},{11, -57},
					{682, -100},{716, -100},{784, -79},{761, -79},{761, -100},{741, -124},
					{716, -146},{741, -100},{761, -57},{741, -35},{716, -12},{741, -57},
					{647, -100},{612, -100},{576, -100},{682, -57},{716, -57},{647, -57},{612, -57},{576, -57},
					{376, -117},{377, -151},{398, -219},{398, -196},{377, -196},{353, -176},
					{331, -151},{377, -176},{420, -196},{442, -176},{465, -151},{420, -176},
					{377, -82},{377, -47},{377, -11},{420, -117},{420, -151},{420, -82},{420, -47},{420, -11}
					};
		break;
		default:
			pointData = new int[][]{
					{76, -126},{55, -104},{33, -81},{11, -58},//第一波
					{33, -58},{55, -81},{77, -104},
					{98, -104},{98, -81},
					{120, -81},{120, -58},{141, -58},
					{55, -35},{33, -35},{33, -12},{55, -12},
					{98, -12},{98, -35},{120, -35},{120, -12},
					{400, -126},{379, -104},{357, -81},{334, -58},//第二波
					{357, -58},{379, -81},{400, -104},
					{422, -104},{422, -81},
					{444, -81},{444, -58},{465, -58},
					{379, -35},{357, -35},{357, -12},{379, -12},
					{422, -12},{422, -35},{444, -35},{444, -12},
					{723, -126},{702, -104},{680, -81},{657, -58},//第三波
					{680, -58},{702, -81},{723, -104},
					{745, -104},{745, -81},
					{767, -81},{767, -58},{788, -58},
					{702, -35},{680, -35},{680, -12},{702, -12},
					{745, -12},{745, -35},{767, -35},{767, -12},
					{186, -21},{239, -21},{292, -21},
					{510, -22},{563, -22},{616, -22}};
		break;
		}
		return pointData;
	}
	/**
	 * Releases the six bitmaps loaded by initImage.
	 */
	public void freeImage() {
		TOOL.releaseImgArr(rewardImages);
	}
}
