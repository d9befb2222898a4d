/*
 * Builds a player bullet that travels along its angle at a constant speed and is drawn rotated by
 * that angle, until release flags it as off screen.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

/*
 * 玩家子弹 按角度直线移动
 */
public class GamePBullet6 extends GameBasicPBullet
{
	public GamePBullet6( int _id, int _x, int _y, int _w, int _h, int _speed, int _actVal, int _fireFps, float _angle, int _other )
	{
		super( _id, _x, _y, _w, _h, _speed, _actVal, _fireFps, _angle, _other );
		// 直线,匀速速度
		double _rotate = angle / 180 * Math.PI;
		// Truncation toward zero applies: speed 24 at 45 degrees gives vx = 16 and vy = 16, and at
		// -45 degrees vy = -16.
		vx = ( int ) ( this.speed * Math.cos( _rotate ) );
		vy = ( int ) ( this.speed * Math.sin( _rotate ) );
	}

	@Override
	public void render( Canvas g, Bitmap im, Paint paint )
	{
		TOOL.drawBitmapAngle( g, im, x - im.getWidth( ) / 2, y - im.getHeight( ) / 2, ( int ) this.angle, 0, 0, paint );
	}

	@Override
	public void update()
	{
		this.x += this.vx;
		this.y += this.vy;
		release( );
	}
}
