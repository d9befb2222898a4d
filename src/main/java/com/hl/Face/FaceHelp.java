/*
 * Shows help as a full-screen image and closes on any key. ComeFace records the current face and
 * starts a gap transition with the lengths {1,1,1,2}. That transition's load phase passes 1 and
 * then 2, the two Fmode values InitDatas and InitImage act on. render and FreeImage share the
 * isRenderEnd flag, so the images are released only after a drawing pass has finished.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingdb.MC;

public class FaceHelp extends FaceBase {
	private String titleName;
	private String text;
	private int curY;

	private Bitmap imMcBack;
	private Bitmap imMcHelp;

	public FaceHelp() {
	}

	public void InitClass(byte Fmode) {
	}

	public void InitDatas(byte Fmode) {
		switch (Fmode) {
		case 1:
			Option = 0;
			btnPositionData = new int[][] { { 640, 360, 1280, 720 } };
			initSfArrData();
			titleName = "游戏帮助";
			text = "游戏操作介绍：#   上键：跳跃/切换选项；下键：切换武器/切换选项#   左右键：切换选项#     #"
					+ "游戏规则介绍：#" + "   选关模式：消灭BOSS，游戏胜利；生命值为0，游戏失败。#" + "   极限模式：生命值为0游戏结束。#     #"
					+ "游戏攻略：#" + "   <1> 游戏中使用道具可以有效的帮助你过关#" + "   <2> 升级玩家等级可以提升道具使用时间#" + "   <3> 升级玩家等级可以提升玩家生命值#"
					+ "   <4> 携带宠物出战可以获得开局冲刺#" + "   <5> 使用道具“无敌战车”会有意外惊喜#" + "   ";
			curY = -720;
			isFreeEnd = isFreeStart = isRenderEnd = isRenderStart = show = false;
			break;
		}
	}

	public void InitImage(byte Fmode) {
		switch (Fmode) {
		case 2:
			imMcBack = TOOL.readBitmapFromAssetFile("faceShop/imMcBackRect.png");
			imMcHelp = TOOL.readBitmapFromAssetFile("faceMenu/imMcHelp.jpg");
			isRenderStart = true;
			show = true;
			break;
		}
	}

	public void FreeClass() {
	}

	public void FreeDatas() {
	}

	/**
	 * A call made before any drawing pass has finished only hides the screen. Once a pass has
	 * finished, the images are released, and isFreeStart keeps this to a single release.
	 */
	public void FreeImage() {
		if (!isRenderEnd) {
			show = false;
		} else {

			if (!isFreeStart) {
				isFreeStart = true;
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
				TOOL.releaseImg(imMcBack);
				TOOL.releaseImg(imMcHelp);
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
				isFreeEnd = true;
			}
		}
	}

	public void render(Canvas g, Paint p, MC Mc) {
		if (show && isRenderStart) {
			// Stays false while drawing is in progress, so FreeImage does not release the images
			// during a draw.
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
			TOOL.drawBitmap(g, imMcHelp, 0, 0, p);
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
			isRenderEnd = true;
		}

	}

	public void upData(MC Mc) {
		// curY rises from -720 by 50 per tick and reaches 0 on the 15th tick.
		curY += 50;
		if (curY >= 0) {
			curY = 0;
		}

		if (isFreeStart && isRenderEnd) {
			FreeImage();
		}
	}

	public void ComeFace(MC Mc, int type) {
		Intype = type;
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 }, FaceManager.Face_Help);
	}

	public void keyPressed(int cmd, MC Mc) {
		// Any key plays the click sound and closes help through enterFun.
		SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK, 0, 0, 1);
		enterFun(Option);
	}

	@Override
	public void enterFun(int _option) {
		Option = _option;
		ExitFace(Data.instance);
		Data.instance.Face.Menu.showHelp = false;
	}

	@Override
	public void exitFun() {
		ExitFace(Data.instance);
		Data.instance.Face.Menu.showHelp = false;
		
	}

}
