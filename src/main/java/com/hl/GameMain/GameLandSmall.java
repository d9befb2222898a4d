/*
 * Draws a row of num identical small blocks that scrolls left at the shared land speed. It is
 * drawn only while visible and flagged destroy once its right end passes x 0.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Util.TOOL;

public class GameLandSmall extends GameLandBase {

	public GameLandSmall(int _id, int _x, int _y, int _num,boolean _visible) {
		super(_id, _x, _y, _num, _visible);
		// For num 1 the width is 134 + 50 = 184, and the manager uses it to place the next
		// segment. Blocks are drawn 98 px apart.
		width = num * 134 + 50;
	}
	
	@Override
	public void upData() {
		x -= GameData.gameLandSpeed;
		
		if(x + width < 0){
			destroy = true;
		}
	}

	@Override
	public void render(Canvas g, Bitmap im, Paint paint) {
		if(x >= 1330 || !visible){
			return;
		}
		
		//根据 num 确定需要绘制多少块
		for(int i = 0; i < this.num; i ++){
			TOOL.drawBitmap(g, im, this.x + i * 98, this.y, paint);
		}
	}
	
}
