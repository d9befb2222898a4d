/*
 * Banner in two halves. The first 1280 pixels of the image slide in from the left, and the rest
 * slides in from the right to x 222, both at y 138. The banner then holds for twenty ticks and
 * slides on until the left half leaves the screen.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;

public class GameEffect2 extends GameBasicEffect
{
    private int x1;
    private int time;
    private int state;
    private int speed;
    
    public GameEffect2(final int _id, final int _x, final int _y, final int _num) {
        super(_id, _x, _y, _num);
        // The x passed to the constructor is overridden; the left half always starts one screen
        // width to the left.
        this.x = -1280;
        this.x1 = 1280;
        this.state = 0;
        this.time = 0;
        this.speed = 100;
    }
    
    @Override
    public void render(final Canvas g, final Bitmap im, final Paint paint) {
        TOOL.paintImage(g, im, this.x, 138, 0, 0, 1280, im.getHeight(), paint);
        TOOL.paintImage(g, im, this.x1, 138, 1280, 0, im.getWidth() - 1280, im.getHeight(), paint);
    }
    
    @Override
    public void update() {
        switch (this.state) {
            case 0: {
                this.x += this.speed;
                if (this.x >= 0) {
                    this.x = 0;
                }
                this.x1 -= this.speed;
                if (this.x1 <= 222) {
                    this.x1 = 222;
                }
                // The halves arrive at different times: x needs 13 ticks (-1280 + 1300 is clamped
                // to 0), while x1 needs 11 (180 is clamped to 222). The state moves on only when
                // both are in place.
                if (this.x >= 0 && this.x1 <= 222) {
                    ++this.state;
                }
                break;
            }
            case 1: {
                ++this.time;
                if (this.time >= 20) {
                    this.time = 0;
                    ++this.state;
                }
                break;
            }
            case 2: {
                this.x1 -= this.speed;
                this.x += this.speed;
                // Leaving takes 13 ticks, taking x from 0 to 1300; the effect is then marked
                // destroyed.
                if (this.x >= 1280) {
                    this.x = -1280;
                    ++this.state;
                    this.destroy = true;
                }
                break;
            }
        }
    }
}
