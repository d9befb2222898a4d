/*
 * Draws and scrolls the level background chosen by GameData.curGameLandID, plus one fixed
 * decoration for land IDs 1 and 2.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Util.TOOL;

public class GameMapBack {
	public int sky_x,hill_x;
	int speed0,speed1;
	
	int curMapID;
	
	private Bitmap imMcBack;
	private Bitmap imMcElse;
	
	public void initData(){
		this.speed0 = 3;
		this.speed1 = 5;
		this.sky_x = 0;
		this.hill_x = 0;
	}
	
	
	public void initImage(){
		imMcBack = TOOL.readBitmapFromAssetFile("game/imMcBack0"+GameData.curGameLandID+".jpg");
		if(GameData.curGameLandID != 0){
			// The decoration is loaded for any non-zero land ID, but render draws it only for IDs
			// 1 and 2.
			this.imMcElse = TOOL.readBitmapFromAssetFile("game/imMcElse02.png");
		}
	}
	
	public void render(Canvas g,Paint paint){
		TOOL.drawBitmap(g,imMcBack,this.sky_x,0,paint);
		// The second copy, 1280 px to the right, fills the gap as the first scrolls off.
		TOOL.drawBitmap(g,imMcBack,this.sky_x+1280,0,paint);

		//临时处理其他装饰
		switch(GameData.curGameLandID){
		case 1:
		case 2:{
			TOOL.drawBitmap(g,this.imMcElse,628+0*168,12,paint);
			break;
		}
		}
	}
	
	public void update(){
		
		sky_x -= speed0;
		// At -1280 the second copy sits exactly at 0, so snapping back to 0 shows no jump.
		if(sky_x <= -1280){
			sky_x=0;
		}
		
	}
	
	public void freeImage(){
		TOOL.releaseImg(this.imMcElse);
		TOOL.releaseImg(this.imMcBack);
	}

}
