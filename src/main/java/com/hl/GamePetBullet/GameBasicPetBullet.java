/*
 * Base class for pet bullets. It holds position, size, velocity, damage, rotation and a destroy
 * flag. Subclasses supply update and render, and call release to flag bullets that leave the play
 * area.
 */
package com.hl.GamePetBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class GameBasicPetBullet {
	public int id;// id
	public int x, y;// x,y
	public int w, h;// 图片宽，高
	public int vx,vy;//x和y轴移动速度
	public int speed;// 速度
	public int actVal;// 伤害
	public float rotate;// 角度
	public int[] fs;// 序列数组
	public int fi;// 当前序列索引
	public int[][] fm;// 图片剪切数组
	public boolean destroy;// 是否销毁

	/**
	 * speed, actVal, vx and vy are not set here; each subclass sets them in its own constructor.
	 */
	public GameBasicPetBullet(int _id, int _x, int _y, int _w, int _h,float _rotate) {
		id = _id;
		x = _x;
		y = _y;
		w = _w;
		h = _h;
		rotate = _rotate;
	} 

	public abstract void update();

	public abstract void render(Canvas canvas, Bitmap image, Paint paint) ;

	public void release() {
		// Both axes use the same 0..1230 range; a bullet on an edge value is kept.
		if (x > 1230) {
			destroy = true;
		} else if (x < 0) {
			destroy = true;
		} else if (y < 0) {
			destroy = true;
		} else if (y > 1230) {
			destroy = true;
		}
	}
}
