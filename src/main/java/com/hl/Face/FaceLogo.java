/*
 * Shows the logo on a white screen for 40 ticks, then opens the story on the first launch and the
 * menu on any later one. Loading counts the launch in Data.loginGameTime, and ExitFace releases
 * the logo image.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Util.TOOL;
import com.hl.firekingdb.MC;

public class FaceLogo  extends FaceBase{
	private Bitmap imMcLogo;
	private int waitTime;

	public FaceLogo() {
	}

	public void InitClass(byte Fmode) {
	}

	public void InitDatas(byte Fmode) {
		switch (Fmode) {
		case 1:
			waitTime = 0;
			imMcLogo = TOOL.readBitmapFromAssetFile("faceMenu/imMcLogo.png");
			// Counted once per logo load, so a value of 1 or less in upData means this is the
			// first launch.
			Data.loginGameTime++;
			break;
		}
	}
	public void InitImage(byte Fmode) {
	}
	public void FreeClass() {
	}
	public void FreeDatas() {
	}
	public void FreeImage() {
		TOOL.releaseImg(imMcLogo);
	}

	public void render(Canvas g, Paint p, MC Mc) {
		p.setColor(0xffffffff);
		g.drawRect(0, 0, 1280, 720, p);
		TOOL.drawBitmap(g, imMcLogo, 640 - imMcLogo.getWidth() / 2, 360 - imMcLogo.getHeight() / 2, p);
	}
	public void upData(MC Mc) {
		waitTime++;
		// Because the test uses ==, the next face is requested only once, on tick 40.
		if (waitTime == 40) {
			if (Data.loginGameTime<=1) {
				Mc.Face.Story.ComeFace(Data.instance, 0);
			} else {
				Mc.Face.Menu.ComeFace(Mc, 0);
			}
		}
	}

	public void LoadFace(byte Fmode) {
		InitClass(Fmode);
		InitDatas(Fmode);
		InitImage(Fmode);
	}
	
	public void ComeFace(MC Mc, int type) {
		Intype = type;
		// Of the two load steps in {1,1,1,2}, only step 1 does anything here.
		Mc.Face.GotoFace(new byte[] { 1,1,1,2}, FaceManager.Face_Logo);
	}
	public void ExitFace(MC Mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	public void enterFun(int _option) {
		Option = _option;
		
	}

	@Override
	public void exitFun() {
		
	}

	@Override
	public void onTouchMove(float tX, float tY) {
		
	}
}
