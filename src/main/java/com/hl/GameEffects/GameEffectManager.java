/*
 * Keeps a fixed pool of effects. create puts a new effect in the first free slot, update advances
 * each effect and frees the finished ones, and render draws them. The effect id selects both the
 * class and the bitmap im[id]. initData must run before create, update or render, and initImage
 * must run before render.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameEffectManager {
	public GameBasicEffect[] effect;
	public Bitmap[] im;
	
	public void initData() {
		effect = new GameBasicEffect[30];
	}
	public void initImage() {
		im = new Bitmap[7];
		for (int i = 0; i < im.length; i++) {
			im[i] = TOOL.readBitmapFromAssetFile("gameEffect/imMcEffect" + i + ".png");
		}
	}
	
	public void render(Canvas g, Paint paint) {
		// effect 2 is drawn last, on top of the others
		for (byte i = 0; i < effect.length; i++) {
			if (effect[i] != null) {
				if (effect[i].id != 2)
					effect[i].render(g, im[effect[i].id], paint);
			}
		}
		for (byte i = 0; i < effect.length; i++) {
			if (effect[i] != null) {
				if (effect[i].id == 2)
					effect[i].render(g, im[effect[i].id], paint);
			}
		}
	}
	
	public void update() {
		for (byte i = 0; i < effect.length; i++) {
			if (effect[i] != null) {
				effect[i].update();
				// A finished slot is cleared in the same pass it finished in, so create can reuse
				// it during the next call.
				if (effect[i].destroy)
					effect[i] = null;
			}
		}
	}
	
	public void create(int _id, int _x,int _y, int _num) {
		// When all 30 slots are full, the loop ends and nothing is created.
		for (byte i = 0; i < effect.length; i++) {
			if (effect[i] == null) {
				switch (_id) {
				case 0:
				case 1:
					effect[i] = new GameEffect(_id, _x, _y, _num);
					break;
				case 2:
					effect[i] = new GameEffect2(_id, _x, _y, _num);
					break;
				case 3:
					effect[i] = new GameEffect3(_id, _x, _y, _num);
					break;
				case 4:
					effect[i] = new GameEffect4(_id, _x, _y, _num);
					break;
				case 5:
					effect[i] = new GameEffect5(_id, _x, _y, _num);
					break;
				case 6:
					effect[i] = new GameEffect6(_id, _x, _y, _num);
					break;
				}
				// The break exits the loop after the first free slot whatever the id; an id
				// outside 0 to 6 leaves that slot empty and creates nothing.
				break;
			}
		}
	}
	
	public void freeImage(){
		TOOL.releaseImgArr(im);
	}
}
