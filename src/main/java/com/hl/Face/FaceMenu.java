/*
 * Runs the game's main menu: an intro animation that scales in the logo and slides the player and
 * two pets into place, a row of menu buttons, and a daily sign-in dialog drawn over the menu.
 * InitDatas resets positions and sign-in state, InitImage loads bitmaps and starts the music, then
 * upData and render run repeatedly until FreeImage releases the bitmaps after a draw has
 * completed. Field hasGet picks which button table gets keys and touches, btnPositionData for the
 * menu or btnPackagePosition for the dialog, and Option indexes into whichever is active. Input is
 * blocked until the intro reaches step 2 and waitTime counts down, and goes to the FaceHelp
 * instance while showHelp is set.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.CommData.Global;
import com.hl.Tooltip.WARN;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingdb.MC;
import com.hl.firekingdb.MID;

public class FaceMenu extends FaceBase {
	private Bitmap imMcBack,imTextGameName,imMcPlayer,imMcPet0,imMcPet1,imMcIconHelp,imMcIconVoice,imMcHand,imMcBlock;
	private Bitmap imBtnClose,imBtnCicleBack,imMcIconClose,imMcIconBack,imBtnBackY,imBtnBackR,imTextLvMode,imTextChanllgeMode,imTextGetAll,imTextOK,imMcBackLogin,imMcIconVoice1;
	private Bitmap imBtnUpLv,imBtnEffect,imTextHasget,imBtnPacageClose,imBtnWrite,imIconVIP,imMcHasGet,imMcVipBox,imMcWriteBox,imMcWriteRect,imTextInfo,imTextVipWrite,imTextWrite,imTextWriteTitle,imMcLightBack,imMcCp;
	/**
	 * Each handFm row is one frame of the pointing-hand sprite: source x, y, width and height
	 * inside imMcHand, then an x and y offset added to the target button's position (all offsets
	 * here are 0).
	 */
	private int[][] handFm,btnPackagePosition;
	/**
	 * handFs lists frame indexes in play order, each repeated twice so every frame stays for two
	 * updates; handFi walks it and wraps to 0 after index 11.
	 */
	private int[] handFs;
	private int handFi;
	/**
	 * step is the intro phase (0 logo and player, 1 pets, 2 idle bobbing); offerY is the shared
	 * vertical bob added to all three characters, offerTime counts updates toward the next
	 * direction change, and waitTime is an input delay counted down only in step 2.
	 */
	private int step,speed,playerX,playerY,pet0X,pet0Y,pet1X,pet1Y,offerTime,offerY,waitTime;
	/**
	 * isUp is the current bob direction; isWrite records whether the normal sign-in has been
	 * claimed, which makes the VIP button the default dialog choice.
	 */
	private boolean isUp,isWrite;
	/**
	 * True while the main menu is active, false while the sign-in dialog is shown.
	 */
	public boolean hasGet;
	/**
	 * sf2 is the logo scale, growing to 1 during step 0; sfB is the scale of the shadow under the
	 * characters, swinging upward from 0.8 with the bob.
	 */
	public float sf2,sfB;
	private FaceHelp Help;
	public boolean showHelp = false;
	private int writeGold;
	/**
	 * showPNums counts pending package popups and showPTime the updates between them; while
	 * showPNums is above 0 with hasGet set, input is swallowed.
	 */
	private int showPNums,showPTime;
	private int comeMenuTimes = 0;
	/**
	 * Rotation in degrees of the light drawn behind the sign-in button.
	 */
	private int showAngle;

	@Override
	public void InitClass(byte time) {
		switch (time) {
		case 1:
			break;

		default:
			break;
		}
	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			Option = 2;
			// Each row is x, y, width and height for hit testing, indexed by Option: 0 exit, 1
			// sound, 2 start, 3 challenge, 4 help, 5 sign-in.
			btnPositionData = new int[][]{
					{53,665,78,78},//退出
					{147,665,78,78},//音效
					{442,658,301,122},//开始游戏
					{837,658,301,122},//挑战模式
					{1226,665,78,78},//帮助
					{1152,86,253,172},//签到
					{60,533,121,131},
			};
			initSfArrData();
			step = 0;
			speed = 60;
			playerX = 581;
			playerY = 334;
			pet0X = 136;
			pet0Y = -242;
			pet1X = 1280;
			pet1Y = 216;
			offerY = 0;
			offerTime = 0;
			isUp = true;
			Help = new FaceHelp();
			showHelp = false;
			waitTime = 0;			
			sf2 = 0.1f;
			sfB = 0.8f;
			if(comeMenuTimes==0){
				showPNums = 2;
			}else{
				showPNums = 1;
			}
			showPNums=0;
			comeMenuTimes ++;
			showPTime = 20;
			// Must run after Option = 2 above, since it overwrites Option to match the sign-in
			// state.
			initLoginRewardData();
			showAngle = 0;
			
			handFm = new int[][]{
					{0,4,110,82,0,0},
					{114,2,110,72,0,0},
					{224,0,112,72,0,0},
					{336,4,110,82,0,0},
					{450,2,110,70,0,0},
					{560,0,112,72,0,0},
			};
			handFs = new int[]{
					0,0,1,1,2,2,3,3,4,4,5,5
			};
			handFi = 0;
			
			// Clears the lifecycle flags so the render and free handshake starts fresh on each
			// visit.
			isFreeEnd = false;
			isFreeStart = false;
			isRenderEnd = false;
			isRenderStart = false;
			show = false;
			break;
		default:
			break;
		}
	}
	//初始化签到数据
	private void initLoginRewardData(){
		// Reward grows 300 per earlier sign-in and wraps every 30: GetLoginRewardTimes 5 gives
		// 5*300+1000 = 2500, and 30 gives back 1000.
		writeGold = (Data.GetLoginRewardTimes%30)*300+1000;
		// A nonzero writeTime means a sign-in was claimed, so the menu opens directly; at zero the
		// dialog opens first.
		if(Data.writeTime!=0){
			hasGet = true;
		} else {
			hasGet = false;
		}
		isWrite = hasGet;
		// Dialog hit rectangles indexed by Option: 0 close, 1 normal sign-in, 2 VIP sign-in.
		btnPackagePosition = new int[][]{
				{986,234,24,45},//关闭按钮
				{479,524,214,88},//普通签到
				{800,524,214,88},//vip签到
		};
		// Holds input and the dialog back for 20 updates once the intro reaches step 2.
		waitTime = 20;
		// Entering with Intype 1 forces the dialog open even after a sign-in.
		if (Intype == 1) {
			hasGet = false;
			Option = 1;
		}
		// Preselects VIP if already signed in, otherwise the normal button; index 2 is also the
		// start button when the menu is active, so the hand lands there if the dialog is skipped.
		if(isWrite){
			Option = 2;
		}else{
			Option = 1;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 1:
			break;
		case 2:
			// Loaded only in phase 2; each bitmap loaded here is released in FreeImage.
			imMcBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcBack.jpg");
			imTextGameName = TOOL.readBitmapFromAssetFile("faceMenu/imTextGameName.png");
			imMcPlayer = TOOL.readBitmapFromAssetFile("faceMenu/imMcPlayer.png");
			imMcPet0 = TOOL.readBitmapFromAssetFile("faceMenu/imMcPet0.png");
			imMcPet1 = TOOL.readBitmapFromAssetFile("faceMenu/imMcPet1.png");
			imMcIconHelp = TOOL.readBitmapFromAssetFile("faceMenu/imMcIconHelp.png");
			imMcIconVoice = TOOL.readBitmapFromAssetFile("faceMenu/imMcIconVoice.png");
			imMcIconVoice1 = TOOL.readBitmapFromAssetFile("faceMenu/imMcIconVoice1.png");
			imBtnClose = TOOL.readBitmapFromAssetFile("facePay/imBtnClose.png");
			imBtnCicleBack = TOOL.readBitmapFromAssetFile("faceMenu/imBtnCicleBack.png");
			imMcIconBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcIconBack.png");
			imMcHand = TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");
			imMcBlock = TOOL.readBitmapFromAssetFile("faceMenu/imMcBlock.png");
			imBtnBackY = TOOL.readBitmapFromAssetFile("faceMenu/imBtnBackY.png");
			imBtnBackR = TOOL.readBitmapFromAssetFile("faceMenu/imBtnBackR.png");
			imTextLvMode = TOOL.readBitmapFromAssetFile("faceMenu/imTextLvMode.png");
			imTextChanllgeMode = TOOL.readBitmapFromAssetFile("faceMenu/imTextChanllgeMode.png");
			imTextGetAll = TOOL.readBitmapFromAssetFile("faceMenu/imTextGetAll.png");
			imTextHasget = TOOL.readBitmapFromAssetFile("faceMenu/imTextHasget.png");
			imMcBackLogin = TOOL.readBitmapFromAssetFile("faceMenu/imMcBackLogin.png");
			imMcIconClose = TOOL.readBitmapFromAssetFile("faceMenu/imMcIconClose.png");
			imBtnUpLv = TOOL.readBitmapFromAssetFile("faceShop/imBtnUpLv.png");
			imBtnEffect = TOOL.readBitmapFromAssetFile("faceMenu/imBtnEffect.png");
			imTextOK = TOOL.readBitmapFromAssetFile("faceMenu/imTextOK.png");
			imBtnPacageClose = TOOL.readBitmapFromAssetFile("faceMenu/imBtnPacageClose.png");
			imBtnWrite = TOOL.readBitmapFromAssetFile("faceWrite/imBtnWrite.png");
			imIconVIP = TOOL.readBitmapFromAssetFile("faceWrite/imIconVIP.png");
			imMcHasGet = TOOL.readBitmapFromAssetFile("faceWrite/imMcHasGet.png");
			imMcVipBox = TOOL.readBitmapFromAssetFile("faceWrite/imMcVipBox.png");
			imMcWriteBox = TOOL.readBitmapFromAssetFile("faceWrite/imMcWriteBox.png");
			imMcWriteRect = TOOL.readBitmapFromAssetFile("faceWrite/imMcWriteRect.png");
			imTextInfo = TOOL.readBitmapFromAssetFile("faceWrite/imTextInfo.png");
			imTextVipWrite = TOOL.readBitmapFromAssetFile("faceWrite/imTextVipWrite.png");
			imTextWrite = TOOL.readBitmapFromAssetFile("faceWrite/imTextWrite.png");
			imTextWriteTitle = TOOL.readBitmapFromAssetFile("faceWrite/imTextWriteTitle.png");
			imMcLightBack = TOOL.readBitmapFromAssetFile("faceMenu/imMcLightBack.png");
			imMcCp = TOOL.readBitmapFromAssetFile("faceMenu/imMcCp.png");
			// Background music starts looping here, and the sound toggle in enterFun restarts the
			// same track.
			MediaUtil.getDis().play(MediaUtil.MEDIA_ID_BACK0, true, 0, 35000);
			// render draws nothing until these flags are set.
			isRenderStart = true;
			show = true;
			break;
		default:
			break;
		}
	}

	@Override
	public void FreeClass() {
		
	}

	@Override
	public void FreeDatas() {
		
	}

	@Override
	public void FreeImage() {
		// isRenderEnd is false only while render is mid-draw; a call then just hides the screen
		// instead of freeing bitmaps the draw may still use.
		if(!isRenderEnd){
			show = false;
		}else{
			// isFreeStart makes the release run once; isFreeEnd then reports that it finished.
			if(!isFreeStart){
				isFreeStart = true;
				TOOL.OutPut("menu>>>>>>>>>>>>>>>>>>>free Start");
				TOOL.releaseImg(imMcCp);
				TOOL.releaseImg(imMcBack);
				TOOL.releaseImg(imTextGameName);
				TOOL.releaseImg(imMcPlayer);
				TOOL.releaseImg(imMcPet0);
				TOOL.releaseImg(imMcPet1);
				TOOL.releaseImg(imMcIconClose);
				TOOL.releaseImg(imMcIconHelp);
				TOOL.releaseImg(imMcIconVoice);
				TOOL.releaseImg(imMcIconVoice1);
				TOOL.releaseImg(imBtnClose);
				TOOL.releaseImg(imBtnCicleBack);
				TOOL.releaseImg(imMcHand);
				TOOL.releaseImg(imMcBlock);
				TOOL.releaseImg(imBtnBackY);
				TOOL.releaseImg(imBtnBackR);
				TOOL.releaseImg(imTextLvMode);
				TOOL.releaseImg(imTextChanllgeMode);
				TOOL.releaseImg(imTextGetAll);
				TOOL.releaseImg(imTextOK);
				TOOL.releaseImg(imTextHasget);
				TOOL.releaseImg(imMcBackLogin);
				TOOL.releaseImg(imMcIconBack);
				TOOL.releaseImg(imBtnUpLv);
				TOOL.releaseImg(imBtnEffect);
				TOOL.releaseImg(imBtnPacageClose);
				TOOL.releaseImg(imBtnWrite);
				TOOL.releaseImg(imIconVIP);
				TOOL.releaseImg(imMcHasGet);
				TOOL.releaseImg(imMcVipBox);
				TOOL.releaseImg(imMcWriteBox);
				TOOL.releaseImg(imMcWriteRect);
				TOOL.releaseImg(imTextInfo);
				TOOL.releaseImg(imTextVipWrite);
				TOOL.releaseImg(imTextWrite);
				TOOL.releaseImg(imTextWriteTitle);
				TOOL.releaseImg(imMcLightBack);
				TOOL.OutPut("menu>>>>>>>>>>>>>>>>>>>free End");
				isFreeEnd = true;
			}
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		if(show){
			if(isRenderStart){
				// Cleared at the start and set at the end of drawing so FreeImage can tell whether
				// a draw is in progress.
				isRenderEnd = false;
				//背景
				TOOL.drawBitmap(g, imMcBack, 0, 0, paint);
				//开始阴影
				if(step>=2)TOOL.paintSF(imMcBlock, g, 648.0f, 587.0f, imMcBlock.getWidth()/2, imMcBlock.getHeight()/2, sfB, paint);
				// Pets and player share offerY, so they bob together; pet0 is drawn last and
				// overlaps the others.
				TOOL.drawBitmap(g, imMcPet1, pet1X, pet1Y+offerY, paint);
				TOOL.drawBitmap(g, imMcPlayer, playerX, playerY+offerY, paint);
				TOOL.drawBitmap(g, imMcPet0, pet0X, pet0Y+offerY, paint);
				//logo
				TOOL.paintSF(imTextGameName, g, 180.0f, 150.0f, 175.0f, 148.0f, sf2, paint);
				// Buttons appear only after the intro, matching the step check in enterFun.
				if(step>=2){
					//退出按钮
					paintSfButton(g, imBtnCicleBack, 0, paint);
					//音效按钮
					paintSfButton(g, imBtnCicleBack, 1, paint);
					//帮助按钮
					paintSfButton(g, imBtnCicleBack, 4, paint);
					//转动背景
					TOOL.drawBitmapAngle(g, imMcLightBack, 1192 - imMcLightBack.getWidth()/2, 88 - imMcLightBack.getHeight()/2, showAngle, imMcLightBack.getWidth()/2, imMcLightBack.getHeight()/2, paint);
					//签到按钮
					paintSfButton(g, imBtnWrite, 5, paint);
					// The icon follows Data.isSound, which enterFun case 1 flips.
					if(Data.isSound == 1){
						TOOL.drawBitmap(g, imMcIconVoice, 122, 637, paint);
					}else{
						TOOL.drawBitmap(g, imMcIconVoice1, 122, 637, paint);
					}
					TOOL.drawBitmap(g, imMcIconHelp, 1209, 638, paint);
					TOOL.drawBitmap(g, imMcIconClose, 32, 639, paint);
					//按钮
					paintSfButton(g, imBtnBackY, 2,paint);
					paintSfButton(g, imBtnBackR, 3,paint);
					//按钮文本
					TOOL.paintSF(imTextLvMode, g,btnPositionData[2][0], btnPositionData[2][1], imTextLvMode.getWidth()/2, imTextLvMode.getHeight()/2, btn_sf[2],paint);
					TOOL.paintSF(imTextChanllgeMode, g,btnPositionData[3][0], btnPositionData[3][1], imTextChanllgeMode.getWidth()/2, imTextChanllgeMode.getHeight()/2, btn_sf[3],paint);
					// The hand pointer is hidden while any of the three shared popups is shown, so
					// it does not cover them.
					if(Data.instance.twosTips.show || Data.instance.twosWindow.show || Data.instance.twosPackage.show){
						
					}else{
						if(hasGet){
							// The hand sits on button Option of btnPositionData, showing the
							// handFm frame picked by handFs[handFi]; handFi 5 gives frame 2, cut
							// from source x 224.
							if(showPNums<=0){
								//按钮
								TOOL.paintImage(g, imMcHand, btnPositionData[Option][0]+handFm[handFs[handFi]][4], btnPositionData[Option][1]+handFm[handFs[handFi]][5], handFm[handFs[handFi]][0], handFm[handFs[handFi]][1], handFm[handFs[handFi]][2], handFm[handFs[handFi]][3], paint);
							}
						}
					}
					// The dialog waits for waitTime so it appears only after the intro; its hand
					// points into btnPackagePosition instead.
					if(!hasGet && waitTime<=0){
						drawWriteTip(g, Mc, paint);
						if(Data.instance.twosTips.show || Data.instance.twosWindow.show || Data.instance.twosPackage.show){
							
						}else{
							TOOL.paintImage(g, imMcHand, btnPackagePosition[Option][0]+handFm[handFs[handFi]][4], btnPackagePosition[Option][1]+handFm[handFs[handFi]][5], handFm[handFs[handFi]][0], handFm[handFs[handFi]][1], handFm[handFs[handFi]][2], handFm[handFs[handFi]][3], paint);
						}
					}
				}
				//帮助界面
				if(showHelp){
					Help.render(g, paint, Data.instance);
					// Version text is drawn on top of the help screen.
					TOOL.drawText(g, Global.version, 1270, 20,-1,20,Paint.Align.RIGHT, 255, paint);
				}
				
				isRenderEnd = true;
			}
		}
	}
	
	//绘制每日签到奖励
	private void drawWriteTip(Canvas g, MC Mc, Paint paint){
		// Dims the full 1280x720 screen with black at alpha 150 before drawing the panel.
		TOOL.paintRect(g, 0, 0, 1280, 720, 0xff000000, 150, paint);
		TOOL.drawBitmap(g, imMcBackLogin, 640-imMcBackLogin.getWidth(), 360-imMcBackLogin.getHeight()/2, paint);
		// The panel image is one half: drawn ending at x 640, then drawn again from 640 with x
		// scale -1 to mirror it as the right half.
		TOOL.drawBitmapScale(g, imMcBackLogin, 640, 360-imMcBackLogin.getHeight()/2, -1, 1, paint);
		TOOL.drawBitmap(g, imTextWriteTitle, 451, 117, paint);
		TOOL.drawBitmap(g, imTextInfo, 640-imTextInfo.getWidth()/2, 257, paint);
		TOOL.drawBitmap(g, imMcWriteRect, 400, 307, paint);
		TOOL.drawBitmap(g, imMcWriteRect, 717, 307, paint);
		TOOL.drawBitmap(g, imMcWriteBox, 420, 310, paint);
		TOOL.drawBitmap(g, imMcVipBox, 728, 306, paint);
		TOOL.drawBitmap(g, imIconVIP, 815, 311, paint);
		// Stamp over the normal reward once the normal sign-in is claimed.
		if(isWrite){
			TOOL.drawBitmap(g, imMcHasGet, 419, 327, paint);
		}
		// Shows writeGold as computed in initLoginRewardData, the same amount enterFun pays.
		TOOL.drawText(g, "金币"+writeGold, 481.0f, 460.0f, 15,Paint.Align.CENTER, 0xffa80003, 255, paint);
		// Fixed 150, matching what getSevenDayReward grants.
		TOOL.drawText(g, "钻石150", 798.0f, 460.0f, 15,Paint.Align.CENTER, 0xffa80003, 255, paint);
		TOOL.drawBitmap(g, imBtnUpLv, 372, 480, paint);
		TOOL.drawBitmap(g, imTextWrite, 405, 505, paint);
		TOOL.drawBitmap(g, imBtnUpLv, 693, 480, paint);
		TOOL.drawBitmap(g, imTextVipWrite, 736, 505, paint);
		TOOL.drawBitmap(g, imBtnPacageClose, 974, 212, paint);
		TOOL.drawText(g, "提示：签到次数越多，奖励越多；VIP签到可重复签到", 640.0f, 580.0f, 12,Paint.Align.CENTER, 0xffa80003, 255, paint);
	}
	
	@Override
	public void upData(MC Mc) {
		play();
		switch (step) {
		case 0://游戏名，主角出现
			sf2 += 0.1f;
			if(sf2>=1){
				sf2 = 1;
			}
			// The player moves 70 up and left per update and is clamped at (274,110); the step
			// ends only when both the logo scale and x have reached their limits.
			playerX -= speed+10;
			playerY -= speed+10;
			if(playerX<274){
				playerX = 274;
			}
			if(playerY<110){
				playerY = 110;
			}
			if(sf2>=1 && playerX<=274){
				step++;
			}
			break;
		case 1://其他伙伴出现
			// From -242 at 60 per update pet0 reaches 265 after 9 updates and pet1 reaches 905
			// from 1280 after 7, so step 1 lasts 9 updates.
			pet0Y += speed;
			if(pet0Y > 265){
				pet0Y = 265;
			}
			pet1X -= speed;
			if(pet1X < 905){
				pet1X = 905;
			}
			if(pet0Y>=265 && pet1X<=905){
				step++;
			}
			break;
		case 2://所有人上下浮动
			// offerY moves 2 per update and flips direction every 20, so it swings between 0 and
			// 40 while sfB swings by about 0.2.
			if(isUp){
				offerY += 2;
				sfB += 0.01;
			}else{
				offerY -= 2;
				sfB -= 0.01;
			}
			offerTime++;
			if(offerTime == 20){
				offerTime = 0;
				isUp = !isUp;
			}
			// waitTime only counts down here, so input stays blocked through steps 0 and 1.
			if(waitTime>0){
				waitTime--;
				if(waitTime<=0){
					waitTime = 0;
				}
			}
			break;

		default:
			break;
		}
		// Shows one package popup every 20 updates while none is open, until showPNums reaches 0.
		if(showPNums>0 && hasGet){
			if(!Data.instance.twosPackage.show){
				showPTime--;
				if(showPTime<=0){
					showPTime = 20;
					showPNums--;
					Data.instance.twosPackage.Show(0, 0, 14);
				}
			}
		}
		// 10 degrees per update gives a full turn every 36 updates.
		showAngle +=10;
		if(showAngle>=360){
			showAngle = 0;
		}
		if(showHelp){
			Help.upData(Data.instance);
		}
		handFi++;
		if(handFi>handFs.length-1){
			handFi = 0;
		}
		
		if(isFreeStart){
			if(isRenderEnd){
				FreeImage();
			}
		}
	}
	
	private void play(){
		
	}

	@Override
	public void ComeFace(MC Mc,int _intype) {
		// Stores the entry type read by initLoginRewardData and the current face index in eFace,
		// then switches to the menu with phases {1,1,1,2}; InitDatas acts only on 1 and InitImage
		// only on 2.
		Intype = _intype;
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[]{1,1,1,2},FaceManager.Face_Menu);
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		// All keys are ignored until waitTime reaches 0; while package popups are pending with the
		// menu active, keys are swallowed.
		if(waitTime<=0){
			if(showHelp){
				Help.keyPressed(pkey, Mc);
			}else if(showPNums>0 && hasGet){
				
			}else {
				if(hasGet){
					// Menu navigation: left and right cycle 0 to 4 along the bottom row with
					// wraparound, up from that row goes to sign-in (5), and left or right from 5
					// or 6 lands on start (2).
					switch (pkey) {
					case KEY.MY_KEY_RIGHT:
						switch (Option) {
						case 0:
							Option = 1;
							break;
						case 1:
							Option = 2;
							break;
						case 2:
							Option = 3;
							break;
						case 3:
							Option = 4;
							break;
						case 4:
							Option = 0;
							break;
						case 5:
							Option = 2;
							break;
						case 6:
							Option = 2;
							break;
						default:
							break;
						}
						break;
					case KEY.MY_KEY_LEFT:
						switch (Option) {
						case 0:
							Option = 4;
							break;
						case 1:
							Option = 0;
							break;
						case 2:
							Option = 1;
							break;
						case 3:
							Option = 2;
							break;
						case 4:
							Option = 3;
							break;
						case 5:
							Option = 2;
							break;
						case 6:
							Option = 2;
							break;
						default:
							break;
						}
						break;
					case KEY.MY_KEY_UP:
						switch (Option) {
						case 0:
							Option = 5;
							break;
						case 1:
							Option = 5;
							break;
						case 2:
							Option = 5;
							break;
						case 3:
							Option = 5;
							break;
						case 4:
							Option = 5;
							break;
						case 5:
							Option = 2;
							break;
						case 6:
							Option = 5;
							break;
						default:
							break;
						}
						break;
					// Down from any of 0 to 5 selects 5, and from 6 selects 0.
					case KEY.MY_KEY_DOWN:
						switch (Option) {
						case 0:
							Option = 5;
							break;
						case 1:
							Option = 5;
							break;
						case 2:
							Option = 5;
							break;
						case 3:
							Option = 5;
							break;
						case 4:
							Option = 5;
							break;
						case 5:
							Option = 5;
							break;
						case 6:
							Option = 0;
							break;
						default:
							break;
						}
						break;
					case KEY.MY_KEY_ENTER:
						SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK, 0, 0, 1);
						enterFun(Option);
						break;
					// Only the menu branch handles Back; in the dialog branch it matches no case
					// and does nothing.
					case KEY.MY_KEY_BACK:
						exitFun();
						break;
					default:
						break;
					}
				}else{
					// Dialog navigation over 0 close, 1 normal, 2 VIP: up and down toggle between
					// close and a sign-in button, which is VIP once isWrite is set; left and right
					// move from close to that button, or swap 1 and 2.
					switch (pkey) {
					case KEY.MY_KEY_UP:
					case KEY.MY_KEY_DOWN:
						if(Option==0){
							Option = 1;
							if(isWrite){
								Option = 2;
							}
						}else{
							Option = 0;
						}
						break;
					case KEY.MY_KEY_LEFT:
					case KEY.MY_KEY_RIGHT:
						if(Option==0){
							Option = 1;
							if(isWrite){
								Option = 2;
							}
						}else{
							Option = Option==1?2:1;
						}
						break;
					case KEY.MY_KEY_ENTER:
						SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK, 0, 0, 1);
						enterFun(Option);
						break;
					}
				}
			}
		}
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		if(waitTime<=0){
			if(showHelp){
				Help.onTouchDown(tx, ty);
			}else if(showPNums>0 && hasGet){
				
			}else {
				if(hasGet){
					downOption = -1;
					for (int i = 0; i < btnPositionData.length; i++) {
						// Only the first matching rectangle counts; it is recorded in downOption
						// and its btn_sf shrinks to 0.9 as press feedback.
						if(TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2],btnPositionData[i][3])){
							Option = i;
							btn_sf[Option] = 0.9f;
							SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK, 0, 0, 1);
							downOption = Option;
							return;
						}
					}
				}else {
					// The dialog path neither resets downOption nor scales buttons, and onTouchUp
					// fires dialog buttons without checking downOption.
					for (int i = 0; i < btnPackagePosition.length; i++) {
						if(TOOL.hitTestPoint1(tx, ty, btnPackagePosition[i][0], btnPackagePosition[i][1], btnPackagePosition[i][2],btnPackagePosition[i][3])){
							Option = i;
							SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK, 0, 0, 1);
							downOption = Option;
							return;
						}
					}
				}
			}
		}
	}

	@Override
	public void onTouchUp(float tx, float ty) {
		if(waitTime<=0){
			if(showHelp){
				Help.onTouchUp(tx, ty);
			}else if(showPNums>0 && hasGet){
				
			}else {
				if(hasGet){
					initSfArrData();
					for (int i = 0; i < btnPositionData.length; i++) {
						if(TOOL.hitTestPoint1(tx, ty, btnPositionData[i][0], btnPositionData[i][1], btnPositionData[i][2],btnPositionData[i][3])){
							Option = i;
							// A menu button fires only when released over the same button it went
							// down on, so dragging off cancels the press.
							if(downOption == Option)enterFun(Option);
							return;
						}
					}
				}else {
					for (int i = 0; i < btnPackagePosition.length; i++) {
						if(TOOL.hitTestPoint1(tx, ty, btnPackagePosition[i][0], btnPackagePosition[i][1], btnPackagePosition[i][2],btnPackagePosition[i][3])){
							Option = i;
							// Dialog buttons fire on release alone.
							enterFun(Option);
							return;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Runs help's data then image init before setting showHelp, since render, upData and input
	 * delegate to Help as soon as it is set.
	 */
	private void faceHelp(int type){
		Help.Intype = type;
		Help.InitDatas((byte)1);
		Help.InitImage((byte)2);
		showHelp = true;
	}
	

	@Override
	public void enterFun(int _option) {
		Option = _option;
		// Nothing fires before the intro reaches step 2.
		if(step>=2) {
			// Menu actions apply only with the menu active and no package popups pending;
			// otherwise Option is read as a dialog button.
			if(hasGet && showPNums<=0){
				switch (Option) {
				case 0://退出游戏
					MID.mid.exitTs();
					break;
				case 1://音效
					// Toggles between 0 and 1; muting pauses all media and unmuting restarts the
					// looping background track.
					Data.isSound = Data.isSound==0?1:0;
					if(Data.isSound ==0){
						MediaUtil.getDis().pauseAll();
					}else{
						MediaUtil.getDis().play(MediaUtil.MEDIA_ID_BACK0, true, 0, 35000);
					}
					break;
				case 2://冒险模式
					GameData.curMode = 0;
					Data.instance.Face.ChooseLv.ComeFace(Data.instance, 0);
					break;
				case 3://挑战模式
					// Challenge mode stays locked until newGuideStep reaches 23.
					if(Data.newGuideStep>=23){
						GameData.curMode = 1;
						Data.instance.Face.rank.ComeFace(Data.instance, 0);
					}else{
						Data.instance.twosTips.ComeFace("系统提示", "新手引导未完成，请先到关卡1中完成新手引导",11);
					}
					break;
				case 4://帮助
					faceHelp(0);
					break;
				case 5://签到
					// Reopens the sign-in dialog with close preselected.
					hasGet = false;
					Option = 0;
					break;
				}
			}else{
				switch (Option) {
				case 0://退出
					// Closing returns to the menu with the start button preselected.
					hasGet = true;
					Option = 2;
					break;
				case 1://普通签到
					// isWrite blocks a repeat claim; a claim pays writeGold, adds to writeTime so
					// later visits start with isWrite set, bumps GetLoginRewardTimes so the next
					// reward is 300 higher (wrapping at 30), and stamps LoginDate.
					if(!isWrite){
						isWrite = true;
						Data.writeTime++;
						//领取金币
						Data.setGold(writeGold);
						Data.LoginDate = MathUtils.getCurrentDate();
						Data.GetLoginRewardTimes++;
						Data.instance.Effect.ComeFace(2,0,0);
					}else{
						WARN.ComeFace("今日已签到，请明日再来", 30, 0, 0,0xff3fe4fc);
					}
					break;
				case 2://vip
					// VIP opens a purchase window for PAYID_7BOX with its name and price; nothing
					// is granted here.
					Data.instance.twosWindow.ComeFace(GameData.payNameChinese[GameData.PAYID_7BOX], "是否购买"+GameData.payNameChinese[GameData.PAYID_7BOX], 107, GameData.getPriceToken(GameData.PAYID_7BOX),2);
					break;
				}
			}
		}
	}
	//七日签到，发放奖励
	public void getSevenDayReward(){
		// Grants the 150 stones shown under the VIP box in drawWriteTip and plays the same effect
		// as a normal sign-in.
		Data.setStone(150);
		Data.instance.Effect.ComeFace(2,0,0);
	}

	
	@Override
	public void exitFun() {
		// Back exits only with the menu active and input unblocked; with help open it goes to
		// Help.exitFun instead.
		if(waitTime<=0 && hasGet){
			if(showHelp){
				Help.exitFun();
			}else{
				MID.mid.exitTs();
			}
		}
	}
}
