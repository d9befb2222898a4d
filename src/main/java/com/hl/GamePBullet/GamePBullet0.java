/*
 * Makes a player bullet that flies right, either straight or with a small fixed drift up or down
 * chosen by the sign of its angle. It is drawn rotated by that angle.
 */
package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

/*
 * 玩家子弹  子弹对象类
 */
public class GamePBullet0 extends GameBasicPBullet
{
	public GamePBullet0( int _id, int _x, int _y, int _w, int _h, int _speed, int _actVal, int _fireFps, float _angle, int _other )
	{
		super( _id, _x, _y, _w, _h, _speed, _actVal, _fireFps, _angle, _other );
		// 根据角度的正负设置水平或斜向的移动向量
		if ( angle == 0 )
		{
			vx = speed;
			vy = 0;
		}
		else if ( angle < 0 )
		{
			// With speed 20 and any negative angle, vx = 17 and vy = -3; a NaN angle matches no
			// branch and leaves both at 0.
			vx = speed - 3;
			vy = -3;
		}
		else if ( angle > 0 )
		{
			vx = speed - 3;
			vy = 3;
		}
	}

	@Override
	public void render( Canvas c, Bitmap im, Paint paint )
	{
		TOOL.drawBitmapAngle( c, im, x - im.getWidth( ) / 2, y - im.getHeight( ) / 2, ( int ) angle, 0, 0, paint );
	}

	@Override
	public void update()
	{
		this.x += this.vx;
		this.y += this.vy;
		release( );
	}
}
