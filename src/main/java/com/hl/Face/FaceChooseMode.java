/*
 * A screen whose lifecycle, drawing and update hooks do nothing. It turns off the inherited key
 * navigation, and its enterFun only records the option passed in.
 */
package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.firekingdb.MC;

/**
 * 选择模式界面
 */
public class FaceChooseMode extends FaceBase{

	@Override
	public void InitClass(byte time) {
		
	}

	@Override
	public void InitDatas(byte time) {
		
	}

	@Override
	public void InitImage(byte time) {
		
	}

	@Override
	public void FreeClass() {
		
	}

	@Override
	public void FreeDatas() {
		
	}

	@Override
	public void FreeImage() {
		
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		
	}

	@Override
	public void upData(MC Mc) {
		
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
	}
	
	@Override
	public void keyPressed(int pkey, MC Mc){
	}
	
	
	@Override
	public void enterFun(int _option) {
		Option = _option;
	}

	@Override
	public void exitFun() {
	}

	@Override
	public void onTouchMove(float tx, float ty){
		
	}
}
