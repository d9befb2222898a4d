/*
 * Holds the state shared by scrolling road segments. Subclasses set destroy in upData so the
 * manager can replace the segment.
 */
package com.hl.GameMain;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

//基础道路Class 基类
public abstract class GameLandBase{

	public int id;
	public int x, y, width;
	public int num;
	public boolean visible;
	public int [] widArr;
	public boolean destroy;

	public GameLandBase(int _id, int _x, int _y, int _num,boolean _visible) {
		id = _id;
		x = _x;
		y = _y;
		num = _num;
		visible = _visible;
		destroy = false;
	}

	//抽象方法 更新数据
	public abstract void upData();

	//渲染 由子类按需覆盖
	public void render(Canvas g, Bitmap[] im, Paint paint){ };
	/**
	 * Both render overloads do nothing here. A subclass overrides the one that matches its images,
	 * and the manager picks the overload by id.
	 */
	public void render(Canvas g, Bitmap im, Paint paint) {};
	
	
}
