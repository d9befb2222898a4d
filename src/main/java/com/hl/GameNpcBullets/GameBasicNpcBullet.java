package com.hl.GameNpcBullets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/*
 * NPC子弹的基础类
 */
public abstract class GameBasicNpcBullet
{
	public int x;// 子弹的X轴中心坐标
	public int y;// 子弹的Y轴中心坐标
	public int vx;// 子弹X轴移动的速度
	public int vy;// 子弹Y轴移动的速度
	public int width;// 子弹的宽
	public int height;// 子弹的高
	public float angle;// 子弹的角度
	public int fi;// 子弹动画多帧轮询当前帧
	public int[] fs;// 子弹动画每帧的顺序
	public int[][] fm;// 子弹动画每帧的图片区域以及修正值
	public byte id;// 子弹的ID，对应子弹图片的索引
	public int time;// 子弹的时间计时
	public boolean canHurt;// 是否可以造成伤害
	public boolean destroy;// 子弹是否需要摧毁

	public GameBasicNpcBullet( byte _id, int _x, int _y, int _w, int _h, float _angle )
	{
		id = _id;
		x = _x;
		y = _y;
		width = _w;
		height = _h;
		angle = _angle;
		canHurt = true;
	}

	/**
	 * 绘图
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
	 * 更新逻辑
	 */
	public abstract void update();

	/**
	 * 子弹动画的轮询
	 */
	public void play()
	{
		// Wraps fi to 0 after the last entry of fs, so a four-entry fs cycles 0, 1, 2, 3, 0.
		fi++;
		if ( fi > fs.length - 1 )
		{
			fi = 0;
		}
	}

	/**
	 * 设置子弹是否可以造成伤害，一旦不能造成伤害便不再恢复
	 * 
	 * @param _hurt
	 *            true可以造成伤害，false不能造成伤害
	 */
	public void setCanhurt( boolean _hurt )
	{
		// Once false, canHurt stays false; only the constructor sets it true.
		if ( !canHurt ) return;
		if ( canHurt != _hurt )
		{
			canHurt = _hurt;
		}
	}
}
