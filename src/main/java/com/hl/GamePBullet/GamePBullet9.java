/*
 * Player bullet that moves right by its speed each update and is drawn unrotated around its
 * center; its angle and velocity fields are not used.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

/*
 * 玩家子弹 水平直线移动
 */
public class GamePBullet9 extends GameBasicPBullet
{
	public GamePBullet9( int _id, int _x, int _y, int _w, int _h, int _speed, int _actVal, int _fireFps, float _angle, int _other )
	{
		super( _id, _x, _y, _w, _h, _speed, _actVal, _fireFps, _angle, _other );
	}

	@Override
	public void render( Canvas g, Bitmap im, Paint paint )
	{
		TOOL.drawBitmap( g, im, x - im.getWidth( ) / 2, y - im.getHeight( ) / 2, paint );
	}

	@Override
	public void update()
	{
		// At speed 35 from x = 50, x passes 1230 on the 34th update, reaching 1240.
		this.x += this.speed;
		release( );
	}
}
