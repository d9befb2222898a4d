/*
 * Creates an NPC bullet that aims once at the player when it is built and then flies in a straight
 * line, cycling four animation frames. The constructor reads the player through the shared Data
 * instance, so the player must exist at that moment. The _angle argument is replaced by the aimed
 * angle, and update moves by the resulting vector each tick.
 */
package com.hl.GameNpcBullets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Util.TOOL;

/*
 * NPC子弹。创建时瞄准玩家，之后沿直线移动
 */
public class GameNpcBullet1 extends GameBasicNpcBullet
{
	public int rotation;// 旋转角度
	private int speed;// 子弹速度

	public GameNpcBullet1( byte _id, int _x, int _y, int _w, int _h, float _angle )
	{
		super( _id, _x, _y, _w, _h, _angle );
		rotation = 0;
		speed = 30;
		// 朝向玩家身体中部计算角度和移动向量
		angle = TOOL.getAngle( x, y, Data.instance.Face.Game.player.x, Data.instance.Face.Game.player.y - Data.instance.Face.Game.player.height / 2 );
		// Degrees become radians, and the components are truncated toward zero, so aiming straight
		// left (180 degrees) gives vx = -30 and vy = 0.
		double _rotation = angle / 180.0f * Math.PI;
		vx = ( int ) ( speed * Math.cos( _rotation ) );
		vy = ( int ) ( speed * Math.sin( _rotation ) );
		fm = new int[][] { 
								  { 0, 0, 133, 131, -67, -66 },
								  { 133, 0, 128, 131, -64, -66 },
								  { 261, 0, 132, 131, -66, -66 },
								  { 393, 0, 132, 131, -66, -66 } };
		fs = new int[] { 0, 1, 2, 3 };
		fi = 0;
		// The 90 by 90 box replaces the passed size and is what the manager tests against the
		// player.
		height = 90;
		width = 90;
	}

	@Override
	public void render( Canvas g, Bitmap im, Paint paint )
	{
		TOOL.paintImage( g, im, this.x + this.fm[this.fs[this.fi]][4], this.y + this.fm[this.fs[this.fi]][5], this.fm[this.fs[this.fi]][0], this.fm[this.fs[this.fi]][1], this.fm[this.fs[this.fi]][2], this.fm[this.fs[this.fi]][3], paint );
	}

	@Override
	public void update()
	{
		this.x += vx;
		this.y += vy;
		play();
		// The bullet ends once it leaves the screen on any side.
		if ( this.x <= 0 || this.x >= 1280 || this.y <= 0 || this.y >= 720 )
		{
			destroy = true;
		}
	}
}
