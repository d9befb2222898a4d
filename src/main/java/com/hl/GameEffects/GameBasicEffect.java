/*
 * Base class for short-lived on-screen effects. Subclasses draw themselves and advance each tick,
 * and they set destroy once they are finished so the owning list can drop them.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class GameBasicEffect
{
    public int id;
    public int num;
    public int x;
    public int y;
    // frame sequence: indices into fm
    public int[] fs;
    // frame rects: {srcX, srcY, width, height, offsetX, offsetY}
    public int[][] fm;
    // current position in fs
    public int fi;
    public boolean destroy;
    
    public GameBasicEffect(final int _id, final int _x, final int _y, final int _num) {
        this.id = _id;
        this.x = _x;
        this.y = _y;
        this.num = _num;
        this.fi = 0;
    }
    
    public abstract void render(final Canvas g, final Bitmap im, final Paint paint);
    
    public abstract void update();
    
    /**
     * Steps fi through fs and marks the effect finished after the last frame. With seven entries,
     * fi runs 0 to 6; the seventh call makes it 7, so it wraps to 0 and sets destroy. fs must be
     * set before the first call.
     */
    public void play() {
        ++this.fi;
        if (this.fi > this.fs.length - 1) {
            this.fi = 0;
            this.destroy = true;
        }
    }
}
