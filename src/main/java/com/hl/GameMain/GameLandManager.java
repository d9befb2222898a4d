/*
 * Spawns and recycles six road segments from a table of segment rows, placing each new one just
 * behind the last one created. initDatas must run before initImage; initImage loads the images
 * and, when game.Intype is 0, fills every slot. update scrolls all segments. When one is flagged
 * destroy, it builds the next row in that same slot, with rewards, obstacles and moving NPCs.
 * After the last row the table switches between two layouts.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

public class GameLandManager {
	private int _x, _y;//用于 new 对象 作为构造函数的 x y 参数
	
	public GameLandBase[] land;
	private int maxNum;
	/**
	 * Index of the mapData1 and mapToNpcData row used for the next segment; resetLandData sets it
	 * back to 0.
	 */
	private int curLandIndex;
	private Bitmap[] imMcLand;
	private Bitmap imMcLandSmall;
	//起点位置相关数据以及 上一次生成的宽度、当前移动的距离
	private int middleX;
	private int middleWidth;
	/**
	 * Pixels scrolled since the last segment was created, so that segment's current x is middleX -
	 * runDistance.
	 */
	private int runDistance;
	
	//每段道路数据: {类型ID, 块数, 是否可见, 高度类型}
	private int [][]mapData1;
	//每段道路上的路障数据: {路障ID, x偏移, y偏移, ...}，{-1} 表示无路障
	private int [][]mapToNpcData;
	/**
	 * Selects the layout resetLandData loads. It starts at 1, so the first reset flips it to 0.
	 */
	private int ranMapDataId;
	
	public void initDatas(){
		maxNum = 6;
		land = new GameLandBase[maxNum];
		middleWidth = 0;
		middleX = 0;
		runDistance = 0;
		
		ranMapDataId = 1;
		
		resetLandData();
	}
	
	//变换 小路数据ID
	public void resetLandData(){
		
		curLandIndex = 0;
		
		// Turns 1 into 0 and any other value into value + 1, so the layouts alternate 0, 1, 0, 1.
		ranMapDataId = (ranMapDataId == 1) ? ranMapDataId - 1 : ranMapDataId + 1;
		
		// Level 1 in mode 0 always uses layout 0, whose rows hold no obstacles.
		if(GameData.curLv == 1 && GameData.curMode == 0 ){
			ranMapDataId = 0;
		}

		switch(ranMapDataId){
		case 0:
			mapData1 = new int[][]{
			{0,8,1,0},{0,8,1,1},{0,8,1,0},  {0,8,1,-1},{0,8,1,0},{0,8,1,1}, {0,8,1,0},{0,8,1,0},{0,8,1,1},
              {1,1,0,1},
			 };
			
			mapToNpcData = new int[][]{
					{-1},{-1},{-1},{-1},{-1},{-1},{-1},{-1},{-1},{-1},
			};		
			break;
			
		case 1:
			mapData1 = new int[][]{
			{0,8,1,0},{0,8,1,-1},{0,8,1,0},  {0,8,1,-1},{0,8,1,0},{0,8,1,-1}, {0,8,1,-1},{0,8,1,0},{0,8,1,1},
              {1,1,0,1},
			 };
			
			
			mapToNpcData = new int[][]{
					{-1},{2,233,32,2,533+200,32,12,483,-120 },
					{12,233,-120,12,233+120,-120,12,233+120*2,-120,12,233+120*3,-120},
					{2,233,32,2,433,32,2,633,32},
			        {2,533-50,32,12,233,-120,12,733,-120},{12,533,-120},{12,533,-120}
					,{12,533,-120},{-1}, {-1},
			};
			break;
		}
	}
	
	public void initImage(FaceGame game){
		imMcLand = new Bitmap[3];
		imMcLand[0] = TOOL.readBitmapFromAssetFile("game/imMcLand"+GameData.curGameLandID+"0.png");
		imMcLand[1] = TOOL.readBitmapFromAssetFile("game/imMcLand"+GameData.curGameLandID+"1.png");
		imMcLand[2] = TOOL.readBitmapFromAssetFile("game/imMcLand"+GameData.curGameLandID+"2.png");
		
		imMcLandSmall = TOOL.readBitmapFromAssetFile("game/imMcLand60.png");
		//New对象  初始化位置
		if(game.Intype == 0){
			for(int i = 0; i < maxNum; i ++){
				// Slots 0 to 2 get state 0 and spawn without obstacles or moving NPCs; slots 3 to
				// 5 get state 1.
				createOneWithData(game, i, (i <= (maxNum / 2 - 1)) ? 0 : 1); 
			}
		}

	}
	
	public void freeClass(){
		
	}
	
	public void freeDatas(){
		
		
	}
	
	public void freeImage(){
		TOOL.releaseImgArr(this.imMcLand);
		TOOL.releaseImg(this.imMcLandSmall);
	}
	
	
	/**
	 * Segments with id 1 use the single small image overload; the others use the three-piece image
	 * array.
	 */
	public void RenderZ(Canvas g, int id, FaceGame game, Paint paint){
		if(land[id] != null){
			if(land[id].id == 1){
				land[id].render(g, this.imMcLandSmall, paint);
			}else{
				land[id].render(g, this.imMcLand, paint);
			}
		}
	}
	
	public void update(FaceGame game){
		//累加移动的距离
		runDistance += GameData.gameLandSpeed;
		
		for(byte i = 0; i < maxNum; i ++){
			if(land[i] != null){
				land[i].upData();
				//检查是否被移除 
				if(land[i].destroy){
					//移除后 在回收的位置重新创建一段道路
					land[i] = null;
					//重新创建一个
					createOneWithData(game, i, 1);
				}
			}
		}
	}
	
	//根据 道路数据创建一个 
	private void createOneWithData(FaceGame game, int i, int state){
		// The position is computed into the fields _x and _y, which the obstacle and NPC spawning
		// below also reads.
		getNowLandX();
		int curID = mapData1[curLandIndex][0];
		getNowLandY(mapData1[curLandIndex][3]);	
		int curNum = mapData1[curLandIndex][1];
		// A 0 in column 2 makes the segment hidden; GameLandSmall then skips drawing it until
		// showLandSmall runs.
		boolean curVisible = (mapData1[curLandIndex][2] == 0) ? false : true;
		//new对象   
		if(curID == 1){
			land[i] = new GameLandSmall(1, _x, _y, curNum, curVisible);
		}else{
			land[i] = new GameLand(0, _x, _y, curNum, curVisible);
			
			//根据概率 创建奖励
			if(MathUtils.ranNumInt(0, 100) < 80){
				game.rewardM.createZl(_x, _y, curNum);
			}
		}
		
		if(state == 1){
			// Obstacles are read before curLandIndex advances below, so they come from this
			// segment's own row.
			createOfHinderNpc(game);
			if(curID == 0){
				createOfMoveNpc(game, _x, _y, curNum);
			}
		}

		// After the last of the ten rows, the index wraps to 0 and the other layout is loaded.
		if(++curLandIndex > mapData1.length - 1){
			curLandIndex = 0;
			//重置数据
			resetLandData();
		}
		
		//记录本次生成的位置和宽度 作为下一段的起点
		middleX = _x;
		middleWidth = land[i].width;
		// Starts counting scroll distance from this segment, so the next one lands at its right
		// end.
		runDistance = 0;
	}
	
	
	//生成路障
	private void createOfHinderNpc(FaceGame game){
		
		if(mapToNpcData[curLandIndex][0] == -1){
			return;
		}
		
		// Each obstacle takes three ints {id, x offset, y offset}. A nine-int row gives three
		// obstacles, placed relative to _x and _y.
		int num = mapToNpcData[curLandIndex].length/3;
		for(int i = 0; i < num; i ++){
			
			game.npcM.create(getHinderIDOfMapID(mapToNpcData[curLandIndex][i*3]), _x+mapToNpcData[curLandIndex][i*3+1], _y+mapToNpcData[curLandIndex][i*3+2]);
		}

	}
	
	
	private int getHinderIDOfMapID(int _hinderID){
		return _hinderID;
	}
	
	//在道路上生成移动的NPC
	private void createOfMoveNpc(FaceGame game, int _x, int _y, int _num){
		// Moving NPCs appear only on segments of at least 4 blocks.
		if(_num >= 4 ){
			game.npcM.createZlOfMoveNpc(_x, _y, _num);
		}
	}
	
	//new 对象时 用到的坐标值
	private void getNowLandX(){
		// Overlaps the previous segment by 50 px. The first call gives 0 + 0 - 50 - 0 = -50; an
		// 8-block segment after it starts at -50 + 1332 - 50 = 1232.
		_x = middleX + middleWidth - 50 - runDistance;
	}
	
	private void getNowLandY(int _type){
		// Height type 1 gives 440, 0 gives 500 and -1 gives 560.
		_y = (500 - (_type) * 60  );
	}
	
	public void showLandSmall(){
		for(int i = 0; i < maxNum; i ++){
			if(land[i] != null && !land[i].visible){
				land[i].visible = true;
			}
		}
	}
}
