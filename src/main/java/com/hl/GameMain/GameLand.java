/*
 * Builds a road segment from a left cap, num middle blocks and a right cap. Each update scrolls it
 * left at the shared land speed, and it is flagged destroy once it is fully past x 0.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.Util.TOOL;

public class GameLand extends GameLandBase {

	public GameLand(int _id, int _x, int _y, int _num,boolean _visible) {
		super(_id, _x, _y, _num, _visible);
		//道路组成宽度：左边 + 中间 * num + 右边
		widArr = new int[]{50,154,50};
		// With widths 50, 154, 50 and num 8, the width is 50 + 1232 + 50 = 1332.
		width = widArr[0] + widArr[1] * num + widArr[2]; 
	}
	
	@Override
	public void upData() {
		x -= GameData.gameLandSpeed;
		if(x + width < 0){
			destroy = true;
		}
	}

	@Override
	public void render(Canvas g, Bitmap[] im, Paint paint) {
		// Drawing is skipped while the segment starts at x 1380 or further right.
		if(x >= 1380){
			return;
		}
		//先画左 在画中 再画右
		//画左
		TOOL.drawBitmap(g, im[0], this.x, this.y, paint);
		//画中
		//根据 num 确定中间需要绘制多少块
		for(byte i = 0; i < this.num; i ++){
			// Block i starts after the left cap, for example x + 50 + 154 * 2 for i = 2.
			TOOL.drawBitmap(g, im[1], this.x + widArr[0] + widArr[1] * i, this.y, paint);
		}
		//画右
		TOOL.drawBitmap(g, im[2], this.x + width - widArr[2], this.y, paint);
	}

}
