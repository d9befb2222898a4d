/*
 * Plays a scripted intro of eleven pictures in three groups on a 1280x720 screen, then calls the
 * menu face's ComeFace. upData is a state machine on curStep: each step slides one picture toward
 * a fixed rest spot or fades one in, clamps it there, and sometimes holds for a counted number of
 * ticks before moving on. render uses the same curStep to choose which group to draw, so both
 * methods depend on the step boundaries 5 and 8. LoadFace runs all three init stages with one time
 * value; only time 1 sets the data and only time 2 loads the pictures.
 */
package com.hl.Face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.CommData.Data;
import com.hl.Util.TOOL;
import com.hl.firekingdb.MC;

public class FaceStory extends FaceBase{
	private Bitmap[] imMc;
	/**
	 * position[i] is the current {x, y} of imMc[i]; upData changes these entries in place, so
	 * InitDatas must run again to replay the intro.
	 */
	private int [][]position;

	private int curStep;
	private int speed;
	private float fadeProgress; 
	/**
	 * Counts hold ticks once a picture has reached its rest spot; each step that uses it sets it
	 * back to zero when it moves on.
	 */
	private int time;

	@Override
	public void InitClass(byte time) {
	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			curStep = 0;
			speed = 60;
			// Each start point lies off the screen on the side the picture enters from; for
			// example, imMc[0] starts at x -466 and slides right to 0.
			position = new int[][] { new int[] {-466, 0}, new int[] {51, 720}, new int[] {511, 309}, new int[] {1280, 180}, new int[] { 488, -121 }, new int[] {-623, 0}, new int[] {0, 720}, new int[] {1280, 135}, new int[] {-545, 0}, 
				new int[] {1280, 0}, new int[] {35, 723}};
			fadeProgress = 0.0f;
			break;
		}
		
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 2:
			imMc = new Bitmap[11];
			for (int i = 0; i < imMc.length; i++) {
				imMc[i] = TOOL.readBitmapFromAssetFile("faceStory/imMc" + i + ".png");
			}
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
		TOOL.releaseImgArr(imMc);
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		// Black over the whole screen clears the previous frame, because the three groups do not
		// cover each other.
		paint.setColor(0xff000000);
		g.drawRect(0, 0, 1280, 720, paint);
		if (curStep < 5) {
			TOOL.drawBitmap(g, imMc[0], position[0][0], position[0][1], paint);
			TOOL.drawBitmap(g, imMc[1], position[1][0], position[1][1], paint);
			TOOL.drawBitmap(g, imMc[3], position[3][0], position[3][1], paint);
			TOOL.drawBitmap(g, imMc[4], position[4][0], position[4][1], paint);
			// Picture 2 is drawn last in the first group, over the others, and is passed
			// fadeProgress, which rises from 0 to 1 during step 2.
			TOOL.paintSF(imMc[2], g, position[2][0], position[2][1], 211.0f, 50.0f, fadeProgress, paint);
		} else if (curStep < 8) {
			TOOL.drawBitmap(g, imMc[7], position[7][0], position[7][1], paint);
			TOOL.drawBitmap(g, imMc[5], position[5][0], position[5][1], paint);
			TOOL.drawBitmap(g, imMc[6], position[6][0], position[6][1], paint);
		} else {
			TOOL.drawBitmap(g, imMc[8], position[8][0], position[8][1], paint);
			TOOL.drawBitmap(g, imMc[9], position[9][0], position[9][1], paint);
			TOOL.drawBitmap(g, imMc[10], position[10][0], position[10][1], paint);
		}
	}

	@Override
	public void upData(MC Mc) {
		switch (curStep) {
		case 0 :
			position[0][0] += speed;
			// Starting at -466 and moving 60 per tick, x passes 0 on the eighth tick (reaching 14)
			// and is clamped to 0.
			if (position[0][0] >= 0) {
				position[0][0] = 0;
				curStep++;
			}
			break;
		case 1:
			position[1][1] -= speed / 2;
			// From 720 at 30 per tick, y passes 531 on the seventh tick; time then rises once per
			// tick at rest, so five ticks pass before step 2 starts.
			if (position[1][1] <= 531) {
				position[1][1] = 531;
				time++;
				if (time > 4) {
					curStep++;
					time = 0;
				}
			}
			break;
		case 2 :
			fadeProgress += 0.1f;
			if (fadeProgress >= 1.0) {
				fadeProgress = 1.0f;
				curStep++;
				time = 0;
			}
			break;
		case 3:
			position[3][0] -= speed;
			if (position[3][0] <= 510) {
				position[3][0] = 510;
				curStep++;
				time = 0;
			}
			break;
		case 4:
			position[4][1] += speed / 2;
			if (position[4][1] >= 37) {
				position[4][1] = 37;
				time++;
				// time was reset when step 3 ended, so this holds the first group on screen for
				// twenty ticks after picture 4 reaches y 37.
				if (time >= 20) {
					time = 0;
					curStep++;
				}
			}
			break;
		case 5:
			position[5][0] += speed;
			if (position[5][0] >= 0) {
				position[5][0] = 0;
				curStep++;
			}
			break;
		case 6:
			position[6][1] -= speed;
			if (position[6][1] <= 313) {
				position[6][1] = 313;
				curStep++;
			}
			break;
		case 7:
			position[7][0] -= speed;
			if (position[7][0] <= 510) {
				position[7][0] = 510;
				time++;
				if (time >= 20) {
					time = 0;
					curStep++;
				}
			}
			break;
		case 8:
			position[8][0] += speed;
			if (position[8][0] >= 0) {
				position[8][0] = 0;
				curStep++;
			}
			break;
		case 9:
			position[9][0] -= speed;
			if (position[9][0] <= 499) {
				position[9][0] = 499;
				curStep++;
				time = 0;
			}
			break;
		case 10:
			position[10][1] -= speed / 2;
			if (position[10][1] <= 635) {
				position[10][1] = 635;
				time++;
				if (time >= 40) {
					time = 0;
					curStep++;
					// After the last hold, curStep becomes 11, which no case handles, so upData
					// stops moving anything and render keeps drawing the third group.
					Data.instance.Face.Menu.ComeFace(Data.instance, 0); 
				}
			}
			break;
		}
	}

	@Override
	public void LoadFace(byte time) {
		InitClass(time);
		InitDatas(time);
		InitImage(time);
	}

	@Override
	public void ComeFace(MC Mc, int _intype) {
		Intype = _intype;
		// Stores the entry type, then passes the stage values 1, 1, 1, 2 and the story face id to
		// GotoFace.
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 }, FaceManager.Face_Story);
	}

	@Override
	public void enterFun(int option) {
		
	}

	@Override
	public void exitFun() {
		
	}

}
