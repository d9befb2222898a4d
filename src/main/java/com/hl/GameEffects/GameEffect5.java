/*
 * Alert effect at a fixed spot that alternates between two frames and plays an alert sound at set
 * points in the sequence.
 */
package com.hl.GameEffects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;

public class GameEffect5 extends GameBasicEffect
{
    public GameEffect5(final int _id, final int _x, final int _y, final int _num) {
        super(_id, _x, _y, _num);
        this.x = 640;
        this.y = 220;
        this.fm = new int[][] { { 15, 3, 215, 61, -108, -31 }, { 246, 0, 242, 64, -121, -32 } };
        // The 24 entries show each frame for two ticks, giving six flashes before play sets
        // destroy.
        this.fs = new int[] { 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1 };
        this.fi = 0;
    }
    
    @Override
    public void render(final Canvas g, final Bitmap im, final Paint paint) {
        TOOL.paintImage(g, im, this.x + this.fm[this.fs[this.fi]][4], this.y + this.fm[this.fs[this.fi]][5], this.fm[this.fs[this.fi]][0], this.fm[this.fs[this.fi]][1], this.fm[this.fs[this.fi]][2], this.fm[this.fs[this.fi]][3], paint);
    }
    
    @Override
    public void update() {
        super.play();
        // After play, fi takes the values 1 to 23, then 0 on the last update, so the sound plays
        // at 7, 14, 21 and on the final wrap to 0.
        if (this.fi % 7 == 0) {
            SoundUtil.getDis().play(SoundUtil.SOUND_ID_ALERT, 0, 0, 1);
        }
    }
}
