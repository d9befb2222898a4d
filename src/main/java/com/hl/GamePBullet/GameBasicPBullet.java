package com.hl.GamePBullet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/*
 * 玩家子弹对象类
 */
public abstract class GameBasicPBullet
{
	public int id;// 子弹ID
	public int x;// 子弹的X轴中心坐标
	public int y;// 子弹的Y轴中心坐标
	public int vx;// 子弹X轴移动的速度，支持横向和斜向移动
	public int vy;// 子弹Y轴移动的速度，支持斜向移动
	public int w;// 子弹的宽
	public int h;// 子弹的高
	public int speed;// 子弹的速度
	public int actVal;// 子弹的伤害值
	public int fireFps;// 子弹的射速
	public float angle;// 子弹的角度
	public int other;// 子弹附带参数
	public int time;// 子弹的时间计时
	public boolean isHurt;// 是否造成伤害，如果true则表示不再造成伤害
	public boolean destroy;// 子弹是否需要摧毁
	public int fi;// 子弹动画多帧轮询当前帧
	public int[] fs;// 子弹动画每帧的顺序
	public int[][] fm;// 子弹动画每帧的图片区域以及修正值

	/**
	 * Leaves vx, vy, fs and fm unset; subclasses that move by them or animate must fill them.
	 */
	public GameBasicPBullet( int _id, int _x, int _y, int _w, int _h, int _speed, int _actVal, int _fireFps, float _angle, int _other )
	{
		id = _id;
		x = _x;
		y = _y;
		w = _w;
		h = _h;
		speed = _speed;
		actVal = _actVal;// 子弹的伤害值
		fireFps = _fireFps;
		angle = _angle;
		other = _other;
		destroy = false;
		isHurt = false;
	}

	/**
	 * 子弹绘图
	 * 
	 * @param g
	 *            画布管理对象
	 * @param im
	 *            图片对象
	 * @param paint
	 *            画笔管理对象
	 */
	public abstract void render( Canvas g, Bitmap im, Paint paint );

	/**
	 * 子弹逻辑更新
	 */
	public abstract void update();

	/**
	 * 子弹动画的轮询
	 */
	public void play( )
	{
		// Wraps fi to 0 after the last entry of fs; fs must be set before play.
		fi++;
		if ( fi > fs.length - 1 )
		{
			fi = 0;
		}
	}

	/**
	 * 检测子弹超出画面后，将其摧毁
	 */
	public void release( )
	{
		// Destroyed once the center leaves 0..1230 on either axis; exactly 0 or 1230 still counts
		// as inside.
		if ( x > 1230 )
		{
			destroy = true;
		}
		else if ( x < 0 )
		{
			destroy = true;
		}
		else if ( y < 0 )
		{
			destroy = true;
		}
		else if ( y > 1230 )
		{
			destroy = true;
		}
	}

	/**
	 * 设置子弹是否不再对怪物产生伤害，设为true后不再改变
	 * 
	 * @param _isHurt
	 *            true不再造成伤害，false继续造成伤害
	 */
	public void setIshurt( boolean _isHurt )
	{
		// Latches: once isHurt is true, later calls leave it true.
		if ( isHurt ) return;
		{
			if ( isHurt != _isHurt )
			{
				isHurt = _isHurt;
			}
		}
	}
}
