/*
 * Keeps up to five live NPC bullets in a fixed array and owns their images, indexed by bullet id.
 * initData and initImage must run before create, update or render, since each reads the arrays
 * they build. Each tick, update moves the bullets, clears destroyed slots, then tests the rest
 * against the player, while render draws whichever slots are filled.
 */
package com.hl.GameNpcBullets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

/*
 * 子弹管理类 一次支持5颗子弹
 */
public class GameNpcBulletManager
{
	public GameBasicNpcBullet[] bullet;// npc子弹数组
	public Bitmap[] im;// npc子弹图片数组

	public GameNpcBulletManager( )
	{

	}

	/**
	 * 初始化子弹数据
	 */
	public void initData( )
	{
		// Five slots; a create call made while all of them are filled is dropped.
		this.bullet = new GameBasicNpcBullet[5];
	}

	/**
	 * 初始化子弹图片
	 */
	public void initImage( )
	{
		this.im = new Bitmap[2];
		for ( int i = 0; i < this.im.length; i++ )
		{
			// Image i is drawn for bullets whose id is i, so ids 0 and 1 each have a picture.
			this.im[i] = TOOL.readBitmapFromAssetFile( "npc/imMcNpcBullet" + i + ".png" );
		}
	}

	/**
	 * 子弹的绘图
	 * 
	 * @param g
	 *            画布管理对象
	 * @param paint
	 *            画笔管理对象
	 */
	public void render( Canvas g, Paint paint )
	{
		for ( byte i = 0; i < this.bullet.length; i++ )
		{
			if ( this.bullet[i] != null )
			{
				this.bullet[i].render( g, this.im[this.bullet[i].id], paint );
			}
		}
	}

	/**
	 * 子弹的逻辑更新
	 * 
	 * @param m
	 *            游戏界面对象
	 */
	public void update( FaceGame m )
	{
		byte i;
		for ( i = 0; i < this.bullet.length; i++ )
		{
			if ( this.bullet[i] != null )
			{
				this.bullet[i].update();
				if ( this.bullet[i].destroy )
				{
					// Nulling frees the slot for create; a bullet flagged by the hit test below is
					// removed here on the following update, after one more move.
					this.bullet[i] = null;
				}
			}
		}
		// 子弹和主角的碰撞检测，命中后在下次更新时移除
		for ( i = 0; i < this.bullet.length; i++ )
		{
			if ( this.bullet[i] != null )
			{
				if ( m.player != null )
				{
					// The bullet box is centered on its x and y, while the player box rises from y
					// by its height, so the player's y is the bottom edge; a player at x = 400, y
					// = 600 with width 80 and height 120 spans 360 to 440 and 480 to 600.
					if ( MathUtils.IsRectCrossing( new int[] { this.bullet[i].x - this.bullet[i].width / 2,this.bullet[i].y - this.bullet[i].height / 2,this.bullet[i].x + this.bullet[i].width / 2,this.bullet[i].y + this.bullet[i].height / 2} , new int[] { m.player.x - m.player.width / 2,m.player.y - m.player.height,m.player.x + m.player.width / 2,m.player.y } ) )
					{
						// Each overlapping bullet costs one life, and marking it destroyed gets it
						// removed before the next hit test, so it scores only once.
						m.mainUI.setPlayerLifeNum( -1 );
						this.bullet[i].destroy = true;
					}
				}
			}
		}
	}

	/**
	 * 向子弹数组中添加子弹
	 * 
	 * @param _id
	 *            子弹ID
	 * @param _x
	 *            子弹X轴位置坐标
	 * @param _y
	 *            子弹Y轴位置坐标
	 * @param _angle
	 *            子弹角度
	 */
	public void create( byte _id, int _x, int _y, int _angle )
	{
		for ( byte i = 0; i < this.bullet.length; i++ )
		{
			// Only the first empty slot is used; an id other than 0 or 1 leaves it empty but still
			// returns.
			if ( bullet[i] == null )
			{
				switch ( _id )
				{
				case 0:
					// The passed width is a quarter of the image width, though both bullet
					// constructors set their own fixed size.
					bullet[i] = new GameNpcBullet0( _id, _x, _y, this.im[_id].getWidth() / 4, this.im[_id].getHeight(), _angle );
					break;
				case 1:
					bullet[i] = new GameNpcBullet1( _id, _x, _y, this.im[_id].getWidth() / 4, this.im[_id].getHeight(), _angle );
					break;
				default:
					break;
				}
				return;
			}
		}
	}

	/**
	 * 释放类
	 */
	public void freeClass( )
	{

	}

	/**
	 * 释放图片
	 */
	public void freeImage( )
	{
		TOOL.releaseImgArr( this.im );
	}
}
