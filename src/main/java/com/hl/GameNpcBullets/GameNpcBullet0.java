/*
 * Draws and moves an NPC bullet that plays a four-frame animation and slides left by a fixed 30
 * pixels per update. The manager calls update once per tick, which advances the frame and the
 * position, and render, which draws the current frame around the bullet's center point.
 */
package com.hl.GameNpcBullets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

/*
 * NPC子弹。向左水平移动的多帧动画子弹
 */
public class GameNpcBullet0 extends GameBasicNpcBullet
{
	public int rotation;// 旋转角度
	private int speed;// 子弹速度

	public GameNpcBullet0( byte _id, int _x, int _y, int _w, int _h, float _angle )
	{
		super( _id, _x, _y, _w, _h, _angle );
		rotation = 0;
		speed = 30;
		// 计算移动向量
		double _a = angle / 180.0f * Math.PI;
		vx = ( int ) ( speed * Math.cos( _a ) );
		vy = ( int ) ( speed * Math.sin( _a ) );
		// Each row holds the frame's region in the image (x, y, width, height) followed by offsets
		// added to the center; with x = 500, the 106-wide frame is placed at 447 and reaches 553.
		fm = new int[][] { 
								  { 0, 0, 106, 106, -53, -53 }, 
								  { 108, 0, 106, 106, -53, -53 },
								  { 215, 0, 106, 106, -53, -53 }, 
								  { 323, 0, 106, 106, -53, -53 } };
		fs = new int[] { 0, 1, 2, 3 };
		fi = 0;
		// A fixed 110 by 110 box replaces the size passed in, and the manager builds the collision
		// rectangle from it.
		height = 110;
		width = 110;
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
		// Starting from x = 1000, x reaches 0 or less after 34 updates and the bullet is flagged
		// for removal.
		this.x -= speed;
		if ( this.x <= 0 || this.y >= 720 )
		{
			this.destroy = true;
		}
	}
}
