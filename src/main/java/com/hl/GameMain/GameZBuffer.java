/*
 * Fixes the drawing order of road segments. Each update copies every slot's x into a table of
 * {slot index, x} pairs and sorts it by x. Render then draws the segments in that order, so a
 * segment further right is painted over the overlap with its left neighbour. InitDatas needs
 * landM.land to be allocated first.
 */
package com.hl.GameMain;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;

/***
 * 地图遮挡 
 * Z-buffer
 */
public class GameZBuffer {

	private int[][] Zbuf;//构建二维数组  [N][2]  [i][0] 道路下标 [i][1] 道路 x 坐标，2013 表示空
	
	/**初始化数据****/
	public void InitDatas(FaceGame Game){
		
		byte NM = (byte) Game.landM.land.length;
		// One row per land slot; an x of 2013 marks an empty slot, which Render skips.
		Zbuf = new int[NM][2];
		for (byte i = 0; i < NM; i++) {
			Zbuf[i][0] = i;
			Zbuf[i][1] = 2013;
		}
		
	}
	
	/**销毁数据****/
	public void FreeDatas(){
		Zbuf = null;
	}
	
	/**
	 * 渲染
	 */
	public void Render(Canvas g, FaceGame game, Paint paint){
		
		for (int i = 0; i < Zbuf.length; i++) {
			if(Zbuf[i][1] != 2013){
				game.landM.RenderZ(g, Zbuf[i][0], game, paint);
			}
		}
		
	}
	
	/**更新数据****/
	public void upData(FaceGame Game){
		upDataZzxy(Game);
		upDataSort();
	}

	
	
	private void upDataZzxy(FaceGame game){
		for (int i = 0; i < Zbuf.length; i++) {
			
			{
				if(game.landM.land[Zbuf[i][0]] != null){
					Zbuf[i][1] = game.landM.land[Zbuf[i][0]].x;
				}else{
					Zbuf[i][1] = 2013;
				}
			}
			
		}
	}
	
	//按 x 坐标从小到大排序
	private void upDataSort(){
		
		for (int i = 0; i < Zbuf.length; i++) {
			for (int j = i+1; j < Zbuf.length; j++) {
					// Swaps both columns so each index stays with its x; for example, x values
					// 1232 and -50 end up ordered -50, 1232.
					if (Zbuf[i][1] > Zbuf[j][1]) {
						int TEMP = Zbuf[i][0];
						Zbuf[i][0] = Zbuf[j][0];
						Zbuf[j][0] = TEMP;
						
						TEMP = Zbuf[i][1];
						Zbuf[i][1] = Zbuf[j][1];
						Zbuf[j][1] = TEMP;
					}
			}
		}
	}
}
