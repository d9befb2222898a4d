/*
 * Player bullet with a four-frame animation that moves right 30 pixels per update, whatever speed
 * is passed in, and draws each frame around its center.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

/*
 * 玩家子弹 多帧动画，水平直线移动
 */
public class GamePBullet4 extends GameBasicPBullet
{
	public GamePBullet4( int _id, int _x, int _y, int _w, int _h, int _speed, int _actVal, int _fireFps, float _angle, int _other )
	{
		super( _id, _x, _y, _w, _h, _speed, _actVal, _fireFps, _angle, _other );
		time = 0;
		// It starts with isHurt set, and setIshurt never clears it, so the flag stays true for
		// this bullet's whole life.
		isHurt = true;
		speed = 30;
		fm = new int[][] { 
								  { 7, 0, 114, 70, -62, -33 }, 
								  { 123, 0, 116, 70, -65, -33 },
								  { 243, 0, 115, 70, -65, -33 }, 
								  { 363, 0, 114, 70, -65, -33 } };
		fs = new int[] { 0, 1, 2, 3 };
		fi = 0;
		// The box size comes from the first frame, 114 by 70.
		w = fm[0][2];
		h = fm[0][3];
	}

	@Override
	public void render( Canvas g, Bitmap im, Paint paint )
	{
		TOOL.paintImage( g, im, this.x + this.fm[this.fs[this.fi]][4], this.y + this.fm[this.fs[this.fi]][5], this.fm[this.fs[this.fi]][0], this.fm[this.fs[this.fi]][1], this.fm[this.fs[this.fi]][2], this.fm[this.fs[this.fi]][3], paint );
	}

	@Override
	public void update()
	{
		this.fi++;
		if ( this.fi > this.fs.length - 1 )
		{
			this.fi = 0;
		}
		// From x = 0, 42 updates carry the bullet to 1260, past release's 1230 limit.
		this.x += this.speed;
		release( );
	}
}
