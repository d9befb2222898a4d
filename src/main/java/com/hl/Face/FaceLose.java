/*
 * Drives the defeat screen that FaceManager shows for Face_Fail: ComeFace requests the switch,
 * InitDatas (step 1) resets the animation state, and InitImage (step 2) loads the bitmaps and
 * turns drawing on. Each upData tick slides the panel down and spins the backlight. It then
 * shrinks three stars to full size one after another, and finally counts gold and slides the three
 * buttons in from the right. render draws whatever stage has been reached. Keys and enterFun act
 * on Option, the selected button, which an animated hand points at.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Util.KEY;
import com.hl.Util.MathUtils;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.firekingdb.MC;

public class FaceLose extends FaceBase {
	/**
	 * Star scales start at 5, and each one shrinks toward 1 only after the previous one has
	 * reached 1; render uses the same threshold to decide which stars and whether the buttons
	 * appear.
	 */
	private float twinkleScale1,twinkleScale2,starScale1,starScale2,starScale3;
	/**
	 * curY is the panel's vertical offset, rising by 40 per tick from -720 to 0; curX offsets the
	 * buttons, dropping by 20 per tick from 200 to 0; showAngle is the backlight rotation in
	 * degrees.
	 */
	private int curY,curX,showAngle;
	/**
	 * Two twinkle points, each waiting hideTime ticks, growing to scale 1, shrinking to 0.1, then
	 * jumping to a new random position inside its own ranges.
	 */
	private int starX1,starY1,angle1,hideTime1,
				starX2,starY2,angle2,hideTime2;
	private boolean toSmall1,toSmall2;
	private Bitmap 
	imMcBackLight,imMcInfoBack,imMcTitleBack,imIconGold,imMcNum,imMcStarBlue;
	/**
	 * gold is the number shown on screen, raised by goldPerFrame each tick once all stars are in
	 * place and capped at GameData.GameCurGetGold.
	 */
	private int gold,goldPerFrame;
	private int[][] starPosition;
	private Bitmap imBtnPackagePay,imBtnPackageBig,imBtnGo;
	private Bitmap imMcIconBackEffect;
//	手指  
	private Bitmap  imMcHand;
	private int[][] handFrames;
	private int[]	handSequence;
	private int 	handIndex;
	@Override
	public void InitClass(byte time) {
		
	}
	@Override
	public void InitDatas(byte time) {
		switch(time){
		case 1:
			MediaUtil.getDis().pauseAll();
			// Preselects button 2, the one enterFun sends to the dialogue face, so the hand starts
			// there.
			Option = 2;
			showAngle = 0;
			// Rows are x, y, width, height per button; render adds curX to x and passes half the
			// width and height to paintSF, and the key handlers wrap Option within the row count.
			btnPositionData = new int[][]{
					{1163,277,219,137},
					{1163,458,219,133},
					{1163,639,200,110}
			};
			initSfArrData();
			starPosition = new int[][]{
					{505,208},
					{640,168},
					{775,208}
			};
			starScale1 = starScale2 = starScale3 = 5;
			// The panel starts a full screen height above its rest position and the buttons 200
			// pixels to the right, so both slide into place.
			curY = -720;
			curX = 200;
			
			starX1 = MathUtils.ranNumInt(680, 740);
			starY1 = MathUtils.ranNumInt(122, 172);
			angle1 = 0;
			twinkleScale1 = 0.1f;
			toSmall1 = false;
			hideTime1 = MathUtils.ranNumInt(20, 40);
			
			starX2 = MathUtils.ranNumInt(680, 740);
			starY2 = MathUtils.ranNumInt(236, 286);
			angle2 = 0;
			twinkleScale2 = 0.1f;
			toSmall2 = false;
			hideTime2 = MathUtils.ranNumInt(20, 40);
			GameData.GameCurGetGold = 0;
			gold = 0;
			goldPerFrame = GameData.GameCurGetGold/20;
			// source x, source y, width, height, offset x, offset y
			handFrames = new int[][]{
					{0,4,110,82,0,0},
					{114,2,110,72,0,0},
					{224,0,112,72,0,0},
					{336,4,110,82,0,0},
					{450,2,110,70,0,0},
					{560,0,112,72,0,0}
			};
			// Each frame index appears twice, so the hand holds each of its six frames for two
			// ticks over a 12-step loop.
			handSequence = new int[]{0,0,1,1,2,2,3,3,4,4,5,5};
			handIndex = 0;
			// Nothing draws until InitImage sets isRenderStart and show; clearing isFreeStart lets
			// FreeImage release the bitmaps again after a replay.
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

	@Override
	public void InitImage(byte time) {
		switch(time){
		case 2:
			imMcBackLight = TOOL.readBitmapFromAssetFile("faceWin/imMcBackLight.png");
			imMcInfoBack = TOOL.readBitmapFromAssetFile("faceWin/imMcInfoBack.png");
			imMcTitleBack = TOOL.readBitmapFromAssetFile("faceLose/imMcTitleBack.png");
			imIconGold = TOOL.readBitmapFromAssetFile("faceWait/imMcIconGold.png");
			imMcNum = TOOL.readBitmapFromAssetFile("faceWait/imMcNumMoney.png");
			imMcStarBlue = TOOL.readBitmapFromAssetFile("faceWin/imMcStarBlue.png");
			imBtnPackagePay = TOOL.readBitmapFromAssetFile("faceWait/imBtnPackagePay.png");
			imBtnPackageBig = TOOL.readBitmapFromAssetFile("faceWait/imBtnPackageBig.png");
			imBtnGo = TOOL.readBitmapFromAssetFile("faceWait/imBtnGo.png");
			imMcIconBackEffect = TOOL.readBitmapFromAssetFile("faceWait/imMcIconBackEffect.png");
//			手指
			imMcHand = TOOL.readBitmapFromAssetFile("faceMenu/imMcHand.png");	
			// Drawing is enabled only after every bitmap is loaded, since render calls getWidth on
			// them without null checks.
			isRenderStart = true;
			show = true;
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
		// While no render pass has completed, this only clears show so render stops drawing; the
		// bitmaps are released only when isRenderEnd is true, and isFreeStart keeps the release
		// from running twice.
		if(isRenderEnd == false){
			show = false;
		}else if(!isFreeStart){
			isFreeStart = true;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free Start");
			TOOL.releaseImg(imMcBackLight);
			TOOL.releaseImg(imMcInfoBack);
			TOOL.releaseImg(imMcTitleBack);
			TOOL.releaseImg(imIconGold);
			TOOL.releaseImg(imMcNum);
			TOOL.releaseImg(imMcStarBlue);
			TOOL.releaseImg(imBtnPackagePay);
			TOOL.releaseImg(imBtnPackageBig);
			TOOL.releaseImg(imBtnGo);
			TOOL.releaseImg(imMcIconBackEffect);
			TOOL.releaseImg(imMcHand);
			
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>free End");
			isFreeEnd = true;
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		if(show&&isRenderStart){
			// isRenderEnd becomes true again only at the end of the button branch, so it stays
			// false on every frame before the third star settles.
			isRenderEnd = false;
			TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render Start");
			TOOL.paintRect(g, 0, 0, 1280, 720, 0xff000000, 200, paint);			
			// The backlight is centred on (640, 350) shifted by curY and rotated by showAngle
			// around its half-size point.
			TOOL.drawBitmapAngle(g, imMcBackLight, 640-imMcBackLight.getWidth()/2, 
					350-imMcBackLight.getHeight()/2+curY, showAngle, imMcBackLight.getWidth()/2, 
					imMcBackLight.getHeight()/2, paint);
			
			TOOL.drawBitmap(g, imMcTitleBack, 348, 288+curY, paint);
			TOOL.drawBitmap(g, imMcInfoBack, 500, 458+curY, paint);
			TOOL.drawBitmap(g, imIconGold, 502, 456+curY, paint);
			TOOL.paintNums(g, imMcNum, gold, 18+748, curY+486+1, (byte)2, paint);			
			// Stars appear only once the panel has landed, and each later star appears only after
			// the one before it has shrunk to scale 1.
			if(curY>=0){
				TOOL.paintSF(imMcStarBlue, g, starPosition[0][0], starPosition[0][1], 
						imMcStarBlue.getWidth()/2, imMcStarBlue.getHeight()/2, starScale1, paint);
			if(starScale1<=1){
				TOOL.paintSF(imMcStarBlue, g, starPosition[1][0], starPosition[1][1], 
						imMcStarBlue.getWidth()/2, imMcStarBlue.getHeight()/2, starScale2, paint);
			}
			if(starScale2<=1){
				TOOL.paintSF(imMcStarBlue, g, starPosition[2][0], starPosition[2][1], 
						imMcStarBlue.getWidth()/2, imMcStarBlue.getHeight()/2, starScale3, paint);	
			}
				
			}
			// Buttons and the hand appear only after the third star has settled, offset
			// horizontally by curX as they slide in.
			if(starScale3<=1){
				TOOL.paintSF(imBtnPackageBig, g, btnPositionData[0][0]+curX, btnPositionData[0][1], 
						btnPositionData[0][2]/2, btnPositionData[0][3]/2, btn_sf[0], paint);
				TOOL.paintSF(imBtnPackagePay, g, btnPositionData[1][0]+curX, btnPositionData[1][1], 
						btnPositionData[1][2]/2, btnPositionData[1][3]/2, btn_sf[1], paint);
				TOOL.paintSF(imBtnGo, g, btnPositionData[2][0]+curX, btnPositionData[2][1], 
						btnPositionData[2][2]/2, btnPositionData[2][3]/2, btn_sf[2], paint);
				
				
//				手指
				if(!Data.instance.twosTips.show&&!Data.instance.twosPackage.show&&!Data.instance.twosWindow.show){
					if(curY>=0){
						if(curX<=0){
								TOOL.paintImage(g, imMcHand, btnPositionData[Option][0]+handFrames[handSequence[handIndex]][4], 
										btnPositionData[Option][1]+handFrames[handSequence[handIndex]][5], 
										handFrames[handSequence[handIndex]][0], handFrames[handSequence[handIndex]][1], 
										handFrames[handSequence[handIndex]][2], handFrames[handSequence[handIndex]][3], paint);						
						}
					}
				}
				TOOL.OutPut(">>>>>>>>>>>>>>>>>>>>>>>>>>>>render End");
				isRenderEnd = true;
			}
		}
	}
	@Override
	public void upData(MC Mc) {
//		手指
		if(handSequence!=null){
			handIndex++;
			if(handIndex>handSequence.length-1){
				handIndex = 0;
			}
		}
		// The panel moves down 40 per tick, so from -720 it lands after 18 ticks, and everything
		// below waits for that.
		curY += 40;
		if(curY>=0){
			curY = 0;
			// Rotates 60 degrees per tick; the value is kept at 360 for one tick, and on the next
			// tick it reaches 420 and resets to 0.
			showAngle +=60;
			if(showAngle>360){
				showAngle = 0;
			}
			// Each star shrinks by 0.8 per tick only after the one before it has been clamped at
			// 1, so starting from 5 each takes roughly five ticks in turn.
			float tScale = 0.8f;
			starScale1 -= tScale;
			if(starScale1<=1){
				starScale1 = 1;
				starScale2 -= tScale;
				if(starScale2<=1){
					starScale2 = 1;
					starScale3 -= tScale;
					if(starScale3<=1){
						starScale3 = 1;
						// After the third star settles, gold counts up and the buttons slide left
						// by 20 per tick, so curX goes from 200 to 0 in 10 ticks.
						gold += goldPerFrame;
						if(gold>GameData.GameCurGetGold){
							gold = GameData.GameCurGetGold;
						}
						curX -= 20;
						if(curX<=0){
							curX = 0;
						}
					}
				}
			}
		}
		// Twinkle 1 counts hideTime down to 0, grows by 0.2 per tick up to 1, shrinks back to 0.1,
		// and then picks a new position and a new random wait.
		if(hideTime1<=0){
			if(toSmall1){
				twinkleScale1 -= 0.2f;
				if(twinkleScale1<=0.1f){
					twinkleScale1 = 0.1f;
					toSmall1 = false;
					starX1 = MathUtils.ranNumInt(680, 740);
					starY1 = MathUtils.ranNumInt(122, 172);
					hideTime1 = MathUtils.ranNumInt(20, 40);
				}
			}else{
				twinkleScale1 += 0.2f;
				if(twinkleScale1>=1){
					twinkleScale1 = 1;
					toSmall1 = true;
				}
			}
		}else{
			hideTime1--;	
			if(hideTime1<=0){
				hideTime1 = 0;
			}
		}
		
		// Twinkle 2 runs the same cycle with its own lower y range.
		if(hideTime2<=0){
			if(toSmall2){
				twinkleScale2 -= 0.2f;
				if(twinkleScale2<=0.1f){
					twinkleScale2 = 0.1f;
					toSmall2 = false;
					starX2 = MathUtils.ranNumInt(680, 740);
					starY2 = MathUtils.ranNumInt(236, 286);
					hideTime2 = MathUtils.ranNumInt(20, 40);
				}
			}else{
				twinkleScale2 += 0.2f;
				if(twinkleScale2>=1){
					twinkleScale2 = 1;
					toSmall2 = true;
				}
			}
		}else{
			hideTime2--;
			if(hideTime2<=0){
				hideTime2 = 0;
			}
		}
		
		
		if(isFreeStart&&isRenderEnd){
			FreeImage();
		}
	}
	@Override
	public void ComeFace(MC Mc, int _intype) {
		// eFace keeps the face that was current before this one; the steps {1,1,1,2} passed to
		// GotoFace include 1, which InitDatas handles, and 2, which InitImage handles.
		Intype = _intype;
		eFace = FaceManager.CanvasIndex;
		Mc.Face.GotoFace(new byte[]{1,1,1,2}, FaceManager.Face_Fail);
	}
	@Override
	public void keyPressed(int pkey, MC Mc) {
		switch(pkey){
		case KEY.MY_KEY_UP:					
		case KEY.MY_KEY_LEFT:
			// Up and Left move the selection back, wrapping from the first button to the last.
			Option--;
			if(Option<0){
				Option = btnPositionData.length-1;
			}
			break;
		case KEY.MY_KEY_DOWN:					
		case KEY.MY_KEY_RIGHT:
			// Down and Right move it forward, wrapping from the last button to the first.
			Option++;
			if(Option>btnPositionData.length-1){
				Option = 0;
			}
			break;
		case KEY.MY_KEY_ENTER:
			// Enter plays the click sound and then activates whichever button Option selects.
			SoundUtil.getDis().play(SoundUtil.SOUND_ID_CLICK, 0, 0, 1);
			enterFun(Option);
			break;
		}
		
	}
	@Override
	public void enterFun(int _option) {
		// Storing _option moves the selection, so the hand points at the button that was
		// activated.
		Option = _option;
		switch(Option){
		case 0:
		case 1:
			// Buttons 0 and 1 open the package popup with ids 14 and 15 respectively; while that
			// popup shows, render hides the hand.
			Data.instance.twosPackage.Show(0, 0,Option==0?14:15);
			break;
		case 2:
			Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
			break;
		}
	}
	@Override
	public void exitFun() {
		// Leaving this screen returns to the main menu face.
		Data.instance.Face.Menu.ComeFace(Data.instance, 0);
	}
}
