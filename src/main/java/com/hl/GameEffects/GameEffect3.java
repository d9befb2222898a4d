/*
 * Floating number popup: num is drawn above the given point and rises for a short time before it
 * is removed.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;

public class GameEffect3 extends GameBasicEffect
{
    private int time;
    private int speed;
    
    public GameEffect3(final int _id, final int _x, final int _y, final int _num) {
        super(_id, _x, _y, _num);
        // Both the starting lift and the rise per tick come from MathUtils.ranNumInt, so each
        // popup moves a little differently.
        this.y -= MathUtils.ranNumInt(30, 50);
        this.time = 1;
        this.speed = MathUtils.ranNumInt(3, 6);
    }
    
    @Override
    public void render(final Canvas g, final Bitmap im, final Paint paint) {
        TOOL.paintNumAddSym(g, im, this.num, this.x, this.y, paint);
        paint.reset();
    }
    
    @Override
    public void update() {
        this.y -= this.speed;
        ++this.time;
        // time starts at 1, so the popup lasts ten updates: the tenth makes time 11 and sets
        // destroy.
        if (this.time > 10) {
            this.destroy = true;
        }
    }
}
