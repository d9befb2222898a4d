package com.hl.firekingdb;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
     * 控制类
     * 
     */
	public    class   Contrl {
        	// 构造方法
        	public    Contrl() {}

        	// 初始化子类
        	public  void  initClass() {}

        	// 载入数据
        	public  void  initData() {}

        	// 载入图片
        	public  void  initImage() {}

        	// 释放图片
        	public  void  freeImage() {}

        	// 显示
        	public  void  render(Canvas g, Paint paint) {}

        	// 按下触摸屏
        	public  void  onTouchDown(float tx, float ty) {}

        	// 抬起触摸屏
        	public  void  onTouchUp(float tx, float ty) {}

        	// 移动触摸屏
        	public  void  onTouchMove(float tx, float ty) {}

        }
