/*
 * Draws a background used only while game.getIsChuan() is true: a sky tiled twice, a rainbow
 * image, and a ground strip tiled twice along the bottom. The layers move at different speeds: the
 * sky at 3 px, the rainbow at 5 px and the ground at the shared land speed. When getIsChuan() is
 * false, render and update do nothing.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

public class GameMapChuan {
	public int sky_x,hill_x,land_x;
	private int speed0,speed1;
	
	private Bitmap imMcMapChuanBack;
	private Bitmap imMcCaiHong;
	private Bitmap imMcMapChuanLand;
	
	public void initData(){
		this.speed0 = 3;
		this.speed1 = 5;
		// The rainbow starts at a random x, so its first position varies.
		this.hill_x = MathUtils.ranNumInt(0, 600);
		this.sky_x = 0;
		this.land_x = 0;
	}
	
	public void initImage(){
		this.imMcMapChuanBack = TOOL.readBitmapFromAssetFile("game/imMcBack00.jpg");
		this.imMcCaiHong = TOOL.readBitmapFromAssetFile("game/imMcCaiHong.png");
		this.imMcMapChuanLand = TOOL.readBitmapFromAssetFile("game/imMcMapChuanLand.png");
	}
	
	public void render(Canvas g,Paint paint, FaceGame game){
		if(game.getIsChuan()){
			TOOL.drawBitmap(g, this.imMcMapChuanBack, this.sky_x, 0, paint);
			TOOL.drawBitmap(g, this.imMcMapChuanBack, this.sky_x + 1280, 0, paint);
			
			TOOL.drawBitmap(g, this.imMcCaiHong, this.hill_x, 0, paint);
			// The strip's bottom edge is placed at y 720 by subtracting its own height.
			TOOL.drawBitmap(g, this.imMcMapChuanLand, this.land_x, 720 - this.imMcMapChuanLand.getHeight(), paint);
			TOOL.drawBitmap(g, this.imMcMapChuanLand, this.land_x + 1280, 720 - this.imMcMapChuanLand.getHeight(), paint);
		}
	}
	
	public void update(FaceGame game){
		if(game.getIsChuan()){
			this.sky_x -= speed0;
			if(this.sky_x <= -1280){
				this.sky_x= 0;
			}
			
			this.hill_x -= speed1;
			// Once the rainbow is wholly past the left edge, it re-enters a random 50 to 200 px
			// beyond x 1280.
			if(this.hill_x <= -imMcCaiHong.getWidth()){
				this.hill_x = MathUtils.ranNumInt(50, 200) + 1280;
			}
			
			this.land_x -= GameData.gameLandSpeed;
			// The ground wraps at -1280 just like the sky, relying on its second copy.
			if(this.land_x <= -1280){
				this.land_x= 0;
			}
		}
	}
	
	public void freeImage(){
		TOOL.releaseImg(imMcMapChuanBack);
		TOOL.releaseImg(imMcCaiHong);
		TOOL.releaseImg(imMcMapChuanLand);
	}

}
