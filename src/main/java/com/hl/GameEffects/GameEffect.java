/*
 * Frame-based animation effect: the constructor picks a frame table by id, and each update moves
 * one frame forward until the sequence ends.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameEffect extends GameBasicEffect
{
    public GameEffect(final int _id, final int _x, final int _y, final int _num) {
        super(_id, _x, _y, _num);
        switch (this.id) {
            case 0: {
                // id 0 sits 20 pixels lower and plays seven frames once; id 1 switches between two
                // frames twice.
                this.y += 20;
                this.fs = new int[] { 0, 1, 2, 3, 4, 5, 6 };
                this.fm = new int[][] { { 0, 15, 128, 204, -69, -140 }, { 128, 14, 144, 205, -72, -153 }, { 278, 0, 155, 219, -78, -198 }, { 439, 0, 153, 219, -77, -184 }, { 600, 0, 153, 219, -77, -185 }, { 758, 0, 124, 219, -62, -158 }, { 887, 0, 119, 219, -60, -136 } };
                break;
            }
            case 1: {
                this.fs = new int[] { 0, 1, 0, 1 };
                this.fm = new int[][] { { 0, 0, 94, 95, -48, -47 }, { 94, 23, 50, 51, -25, -25 } };
                break;
            }
        }
    }
    
    @Override
    public void render(final Canvas g, final Bitmap im, final Paint paint) {
        // Draws frame fm[fs[fi]] with its offsets added to the anchor. For id 0 frame 0, the
        // 128x204 region at (0, 15) is drawn at x - 69 and y - 140, and y already includes the
        // +20.
        TOOL.paintImage(g, im, this.x + this.fm[this.fs[this.fi]][4], this.y + this.fm[this.fs[this.fi]][5], this.fm[this.fs[this.fi]][0], this.fm[this.fs[this.fi]][1], this.fm[this.fs[this.fi]][2], this.fm[this.fs[this.fi]][3], paint);
    }
    
    @Override
    public void update() {
        super.play();
    }
}
