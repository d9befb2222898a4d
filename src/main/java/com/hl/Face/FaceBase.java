/*
 * Base for every game screen. LoadFace runs the InitClass, InitDatas and InitImage hooks with one
 * step number, and ExitFace hides the screen and runs the free hooks in reverse order. A subclass
 * fills btnPositionData and then calls initSfArrData so each button gets a scale factor. Key
 * presses move a wrapping selection, while a touch selects a button on press and fires enterFun on
 * release.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.KEY;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingdb.MC;

public abstract class FaceBase {
	public boolean show = false;
	
	public boolean isRenderStart		= false;
	public boolean isRenderEnd			= false;
	public boolean isFreeStart			= false;
	public boolean isFreeEnd			= false;
	
	/** 按钮缩放因子设置 */
	public float[]      				btn_sf;							//按钮缩放因子
	/**
	 * Does nothing while btnPositionData is null, so it must run after the subclass fills the
	 * positions.
	 */
	public void initSfArrData(){
		if(btnPositionData!=null){
			btn_sf = new float[btnPositionData.length];
			for(int i=0; i<btn_sf.length; i++){
				btn_sf[i] = 1;
			}
		}
	}
	/**********************************/
	public  int Intype;   //用于确定上一个界面是什么
	public  byte eFace;
	
	public  int     Option;							 //选项
	public  int     downOption;
	public  int     upOption;
	
	//按钮共用的数组
	public  int[][] btnPositionData;                 //按钮位置
	public  int[][] btnHitData;
	
	public void LoadFace(byte time){
		InitClass(time);
		InitDatas(time);
		InitImage(time);
	}
	
	/**
	 * paintSF receives the first two position entries as given and the third and fourth halved;
	 * btn_sf[index] must exist.
	 */
	public void paintSfButton(Canvas g, Bitmap im, int index, Paint paint){
		TOOL.paintSF(im, g, 
				btnPositionData[index][0],
				btnPositionData[index][1],
				btnPositionData[index][2]/2, btnPositionData[index][3]/2, btn_sf[index], paint);
	}
	
	public abstract void InitClass(byte time);
	public abstract void InitDatas(byte time);
	public abstract void InitImage(byte time);
	public abstract void render(Canvas g, Paint paint, MC Mc);
	public abstract void upData(MC Mc);
	public abstract void ComeFace(MC Mc, int Intype);

	public abstract void FreeClass();
	public abstract void FreeDatas();
	public abstract void FreeImage();

	public void ExitFace(MC Mc) {
		show = false;
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	/**
	 * Up and Left move the selection back and Down and Right move it forward, both wrapping
	 * around. Enter confirms. btnPositionData must be non-null.
	 */
	public void keyPressed(int pkey, MC Mc){
		switch(pkey){
		case KEY.MY_KEY_UP:
		case KEY.MY_KEY_LEFT:
			Option --;
			if(Option < 0)
				Option = btnPositionData.length-1;
			break;
		case KEY.MY_KEY_DOWN:
		case KEY.MY_KEY_RIGHT:
			Option ++;
			if(Option > btnPositionData.length -1)
				Option = 0;
			break;
		case KEY.MY_KEY_ENTER:
			SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK,0,0,1);
			enterFun(Option);
			break;
		}
	}
	public void keyRelease(int key, MC Mc) {}
	
	/**
	 * A hit shrinks that button's scale to 0.9 and records it in downOption. A miss leaves
	 * downOption at -1, so the next release fires nothing.
	 */
	public void onTouchDown(float tx, float ty){
		downOption = -1;
		if(btnPositionData!=null && btn_sf!=null){
			for(int i =0;i<btnPositionData.length;i++){
				if(TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1],
						btnPositionData[i][2], btnPositionData[i][3])){
					Option = i;
					btn_sf[Option] = 0.9f;
					SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK,0,0,1);
					downOption = Option;
					break;
				}
			}
		}
	}
	/**
	 * initSfArrData first restores every scale to 1. enterFun fires only when the release lands on
	 * the same button the press hit, so sliding off a button cancels it.
	 */
	public void onTouchUp(float tx, float ty){
		if(btnPositionData!=null && btn_sf!=null){
			initSfArrData();
			for(int i =0;i<btnPositionData.length;i++){
				if(TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1],
						btnPositionData[i][2], btnPositionData[i][3])){
					Option = i;
					if(downOption == Option){
						enterFun(Option);
					}
					break;
				}
			}
		}
	}
	public void onTouchMove(float tx, float ty){}
	
	public abstract void enterFun(int option); //确认事件
	public abstract void exitFun();  //取消事件
}
