/*
 * Sound settings face whose drawing, update, input and exit hooks are empty, so entering it only
 * records the caller and switches the face. LoadFace runs InitClass, InitDatas and InitImage in
 * that order, and ExitFace frees in reverse: images, then data, then class.
 */
package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.firekingdb.MC;

public class FaceSetSound extends FaceBase{
	public void InitClass(byte _index) {
				
	}
	public void InitDatas(byte _index) {
	}

	public void InitImage(byte _index) {
	}

	public void FreeClass() {
	}
	public void FreeDatas() {
	}
	public void FreeImage() {
	}
	public void render(Canvas g, Paint paint, MC Mc) {
	}

	public void LoadFace(byte _index) {
		InitClass(_index);
		InitDatas(_index);
		InitImage(_index);
	}
	public void upData(MC Mc) {
	}
	
	@Override
	public void ComeFace(MC Mc, int _intype) {
		Intype = _intype;
		
		// eFace keeps the face that was showing before this one, so the caller is known when
		// leaving.
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 }, FaceManager.Face_SetSound);
	}	
	
	public void ExitFace(MC Mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}
	
	public void onTouchDown(float tx, float ty) {
	}

	public void onTouchUp(float tx, float ty) {
	}

	public void onTouchMove(float tx, float ty) {
	}
	
	public void keyPressed(int pkey, MC Mc) {
	}

	public void enterFun(int _option) {	
		Option = _option;
	}	
	
	public void exitFun() {
	}
}
