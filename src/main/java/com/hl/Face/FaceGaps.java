/*
 * Runs the screen shown while the game moves from one face to another, spreading the switch over
 * several update ticks. FaceGoto sets up its state and makes it the current face. Each upData then
 * advances runTime and steps EXEID through five phases: save, release the exiting face, collect
 * garbage, load the entering face step by step, and set FaceManager.CanvasIndex to that face. The
 * phase end ticks come from InitTimes, which must have run before the first upData. Meanwhile
 * render shows either a tip with a running sprite or a spinning loading image, depending on the
 * two faces.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Tooltip.WARN;
import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.firekingdb.MC;

public class FaceGaps {
	/**
	 * Current phase: 0 waits, 1 saves, 2 releases the exiting face, 3 collects garbage, 4 loads
	 * the entering face, 5 switches to it. Each phase method sets the next value when runTime
	 * reaches its end tick.
	 */
	private byte EXEID;
	/**
	 * Ticks since the transition began. It is a byte, so the InitTimes durations must keep every
	 * end tick below 128.
	 */
	private byte runTime;
	/**
	 * sTime, fTime, pTime and lTime are the runTime values at which the save, free, collect and
	 * load phases end.
	 */
	private byte sTime;
	private byte fTime;
	private byte pTime;
	private byte lTime;
	private int totalTime;
	private byte FaceExitID;
	private byte FaceIntoID;

	/**
	 * One row per frame of the imMcPlayer sheet: source x, y, width and height, then the x and y
	 * offsets added to the anchor point when drawing.
	 */
	private int[][] fm;
	private int[] fs;
	private int frameIndex;
	private String Talk;
	private Bitmap imMcLoading;
	private Bitmap imMcPlayer;
	private int angle;

	public FaceGaps() {
	}

	public void InitClass() {
	}

	/**
	 * Resets the state for each transition. LoadFace calls this first, before render or upData can
	 * read fm, fs or frameIndex.
	 */
	public void InitDatas(byte _eface, byte _iface) {
		FaceExitID = _eface;
		FaceIntoID = _iface;
		runTime = 0;
		fm = new int[][] { { 0, 0, 152, 129, -76, -134 }, { 152, 0, 153, 131, -77, -131 }, { 305, 0, 152, 134, -76, -133 }, { 459, 0, 154, 130, -77, -128 }, { 614, 0, 153, 129, -77, -135 }, { 0, 131, 152, 130, -76, -130 }, { 153, 132, 152, 134, -76, -134 },
				{ 306, 135, 152, 132, -76, -129 }, { 459, 139, 152, 128, -76, -128 }, { 615, 137, 152, 124, -76, -124 } };
		fs = new int[] { 0, 1, 2, 3, 4, 5, 6, 7 };
		frameIndex = 0;
		WARN.Warn_Info = "";
		EXEID = 0;
		angle = 0;
	}

	public void InitImage() {
		imMcLoading = TOOL.readBitmapFromAssetFile("loading/imMcLoading.png");
		imMcPlayer = TOOL.readBitmapFromAssetFile("player/imMcPlayer0.png");
	}

	public void InitTalks() {
		String[] talk = { "使用道具可以更爽的体验游戏", "升级角色可以提升角色的综合战斗力", "宠物具有开局冲刺功能哦", "携带宠物可以获得更多金币", "合理安排游戏时间有利身体健康", "角色30级之后将获得双连跳技能" };
		Talk = talk[MathUtils.ranNumInt(0, talk.length - 1)];
	}

	/**
	 * Turns the four phase lengths into end ticks. Saving starts at tick 2, and each later phase
	 * gets one extra tick in which its end is reached and EXEID moves on. For {1,1,1,2} this gives
	 * sTime 3, fTime 5, pTime 7 and lTime 10: the save runs at tick 2, the free at 4, garbage
	 * collection at 6, loading at 8 and 9, and the switch at 11.
	 */
	public void InitTimes(byte[] _times) {
		sTime = (byte) (_times[0] + 2);
		fTime = (byte) (_times[1] + sTime + 1);
		pTime = (byte) (_times[2] + fTime + 1);
		lTime = (byte) (_times[3] + pTime + 1);
		totalTime = _times[0]+_times[1]+_times[2]+_times[3];
	}

	public void FreeClass() {
	}

	public void FreeDatas() {
	}

	public void FreeImage() {
		TOOL.releaseImg(imMcLoading);
		TOOL.releaseImg(imMcPlayer);
	}

	public void render(Canvas g, Paint p, MC Mc) {
		// Nothing is drawn when the exit ID is negative, to or from the logo or pause face, or into
		// the select face.
		if (FaceExitID >= 0 
			&& !(FaceIntoID == FaceManager.Face_Pause) && !(FaceIntoID == FaceManager.Face_Logo) 
			&& !(FaceExitID == FaceManager.Face_Logo) && !(FaceExitID == FaceManager.Face_Pause) 
			&& !(FaceIntoID == FaceManager.Face_Select)) {
			// Going into the game from the dialogue, level select, pause or the game, or from the
			// game to the dialogue, shows a black screen with a tip and the running sprite. Every
			// other transition shows the spinning loading image.
			if (((FaceExitID == FaceManager.Face_DIALOG || FaceExitID == FaceManager.Face_ChooseLv || FaceExitID == FaceManager.Face_Pause || FaceExitID == FaceManager.Face_Game) && FaceIntoID == FaceManager.Face_Game) 
				|| (FaceExitID == FaceManager.Face_Game && FaceIntoID == FaceManager.Face_DIALOG)
				) {
				p.setColor(0xff000000);
				g.drawRect(0, 0, 1280, 720, p);
				TOOL.drawText(g,"Tips:"+Talk,640,690,25,Paint.Align.CENTER,0xffffffff,0xff,p);

				// Frame 0 copies the 152x129 area at (0, 0) to (1082, 531), which places it
				// relative to the anchor (1158, 665) just above the loading text.
				TOOL.paintImage(g, imMcPlayer, fm[fs[frameIndex]][4]+1158, fm[fs[frameIndex]][5]+665, fm[fs[frameIndex]][0], fm[fs[frameIndex]][1], fm[fs[frameIndex]][2], fm[fs[frameIndex]][3],p);
				TOOL.drawText(g, "拼命加载中...", 1158, 690, 25, Paint.Align.CENTER, 0xffffffff, 255, p);			
			} else {
				// Centres the image horizontally and rotates it about its own centre by angle.
				TOOL.drawBitmapAngle(g, imMcLoading, 640 - imMcLoading.getWidth() / 2, 310, angle, imMcLoading.getWidth()/ 2f, imMcLoading.getHeight() / 2f, p);
			}
		}
	}

	/**
	 * Animations step first, then the tick counter, then the phase. Because upDataTime runs before
	 * the switch, the tick that reaches runTime 2 already does the save.
	 */
	public void upData(MC Mc) {
		// A full turn takes 12 ticks.
		angle += 30;
		if (angle >= 360) {
			angle = 0;
		}
		play();
		upDataTime(Mc);
		switch (EXEID) {
		case 1:
			TOOL.OutPut("保存数据开始-------------------->" + runTime);
			upDataSave(Mc);
			TOOL.OutPut("保存数据结束<---->" + runTime);
			break;
		case 2:
			TOOL.OutPut("释放资源开始-------------------->" + runTime);
			upDataFree(Mc);
			TOOL.OutPut("释放资源结束<---->" + runTime);
			break;
		case 3:
			TOOL.OutPut("垃圾回收开始-------------------->" + runTime);
			upDataPure(Mc);
			TOOL.OutPut("垃圾回收结束<---->" + runTime);
			break;
		case 4:
			TOOL.OutPut("加载数据开始-------------------->" + runTime);
			upDataLoad(Mc);
			TOOL.OutPut("加载数据结束<---->" + runTime);
			break;
		case 5:
			TOOL.OutPut("跳转界面开始-------------------->" + runTime);
			upDataInto(Mc);
			TOOL.OutPut("跳转界面结束<---->" + runTime);
			break;
		default:
			break;
		}
	}

	private void play(){
		frameIndex++;
		if (frameIndex > fs.length-1) {
			frameIndex = 0;
		}
	}
	
	
	/**
	 * Only tick 2 starts the phase chain. Each later phase is started by the phase before it.
	 */
	public void upDataTime(MC Mc) {
		runTime++;
		TOOL.OutPut("Gaps-->runTime-->"+runTime);
		switch (runTime) {
		case 2:
			EXEID = 1;
			break;
		default:
			break;
		}
	}

	/**
	 * Saves once, at tick 2, and only when FaceExitID is not negative. If the first phase length
	 * is 0, sTime is 2, so this skips the save and goes straight to phase 2.
	 */
	public void upDataSave(MC Mc) {
		if (runTime < sTime) {
			switch (runTime ) {
			case 2:
				System.out.println(">>>>>>>>>>>>>>>"+FaceExitID);
				if(FaceExitID>=0){
					System.out.println("保存数据");
					Data.SaveData();
				}
				break;
			}
		}
		if (runTime == sTime) {
			EXEID = 2;
		}
	}

	/**
	 * Calls ExitFace on every tick before fTime, so a phase length above 1 calls it more than
	 * once. An ID not listed here releases nothing, but the phase still advances.
	 */
	public void upDataFree(MC Mc) {
		if (runTime < fTime) {
			switch (FaceExitID) {
			case FaceManager.Face_Logo:
				Mc.Face.Logo.ExitFace(Mc);
				break;
			case FaceManager.Face_Menu:
				Mc.Face.Menu.ExitFace(Mc);
				break;
			case FaceManager.Face_Help:
				Mc.Face.Help.ExitFace(Mc);
				break;
			case FaceManager.Face_ChooseLv:
				Mc.Face.ChooseLv.ExitFace(Mc);
				break;
			case FaceManager.Face_Game:
				Mc.Face.Game.ExitFace(Mc);
				break;
			case FaceManager.Face_Past:
				Mc.Face.Past.ExitFace(Mc);
				break;
			case FaceManager.Face_Fail:
				Mc.Face.lose.ExitFace(Mc);
				break;
			case FaceManager.Face_Shop:
				Mc.Face.Shop.ExitFace(Mc);
				break;
			case FaceManager.Face_Pays:
				Mc.Face.Pays.ExitFace(Mc);
				break;
			case FaceManager.Face_Pause:
				Mc.Face.Pass.ExitFace(Mc);
				break;
			case FaceManager.Face_DIALOG:
				Mc.Face.Dialog.ExitFace(Mc);
				break;
			case FaceManager.Face_Rank:
				Mc.Face.rank.ExitFace(Mc);
				break;
			case FaceManager.Face_SetSound:
				Mc.Face.setSound.ExitFace(Mc);
				break;
			case FaceManager.Face_Select:
				Mc.Face.select.ExitFace(Mc);
				break;
			case FaceManager.Face_PetShop:
				Mc.Face.PetShop.ExitFace(Mc);
				break;
			case FaceManager.Face_Story:
				Mc.Face.Story.ExitFace(Mc);
				break;
			}
		}
		if (runTime == fTime) {
			EXEID = 3;
		}
	}

	public void upDataPure(MC Mc) {
		if (runTime < pTime) {
			System.gc();
		}
		if (runTime == pTime) {
			EXEID = 4;
		}
	}

	public void upDataLoad(MC Mc) {
		if (runTime < lTime) {
			// Step number for the entering face, starting at 1. With pTime 7, ticks 8 and 9 pass 1
			// and 2.
			byte cTime = (byte) (runTime - pTime);
			switch (FaceIntoID) {
			case FaceManager.Face_Logo:
				Mc.Face.Logo.LoadFace(cTime);
				break;
			case FaceManager.Face_Menu:
				Mc.Face.Menu.LoadFace(cTime);
				break;
			case FaceManager.Face_Help:
				Mc.Face.Help.LoadFace(cTime);
				break;
			case FaceManager.Face_ChooseLv:
				Mc.Face.ChooseLv.LoadFace(cTime);
				break;
			case FaceManager.Face_Game:
				Mc.Face.Game.LoadFace(cTime);
				break;
			case FaceManager.Face_Past:
				Mc.Face.Past.LoadFace(cTime);
				break;
			case FaceManager.Face_Fail:
				Mc.Face.lose.LoadFace(cTime);
				break;
			case FaceManager.Face_Shop:
				Mc.Face.Shop.LoadFace(cTime);
				break;
			case FaceManager.Face_Pays:
				Mc.Face.Pays.LoadFace(cTime);
				break;
			case FaceManager.Face_Pause:
				Mc.Face.Pass.LoadFace(cTime);
				break;
			case FaceManager.Face_DIALOG:
				Mc.Face.Dialog.LoadFace(cTime);
				break;
			case FaceManager.Face_Rank:
				Mc.Face.rank.LoadFace(cTime);
				break;
			case FaceManager.Face_SetSound:
				Mc.Face.setSound.LoadFace(cTime);
				break;
			case FaceManager.Face_Select:
				Mc.Face.select.LoadFace(cTime);
				break;
			case FaceManager.Face_PetShop:
				Mc.Face.PetShop.LoadFace(cTime);
				break;
			case FaceManager.Face_Story:
				Mc.Face.Story.LoadFace(cTime);
				break;
			}
		}
		if (runTime == lTime) {
			EXEID = 5;
		}
	}

	public void upDataInto(MC Mc) {
		ExitFace();
		FaceManager.CanvasIndex = FaceIntoID;
		TOOL.OutPut("==============================GAPS-End===============================");
	}
	
	
	public void LoadFace(byte _eface, byte _iface) {
		InitClass();
		InitDatas(_eface, _iface);
		InitImage();
		InitTalks();

	}

	/**
	 * Starts a transition and makes the gap the current face, so that its upData and render run
	 * from the next frame.
	 */
	public void FaceGoto(byte _eface, byte _iface) {
		TOOL.OutPut("==============================GAPS-Start================================");
		LoadFace(_eface, _iface);
		FaceManager.CanvasIndex = FaceManager.Face_Gaps;
	}

	public void ExitFace() {
		FreeImage();
		FreeDatas();
		FreeClass();
	}



	public void keyPressed(int cmd, MC Mc) {

	}

}
