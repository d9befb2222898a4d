/*
 * Every method of KeysHint has an empty body, so loading, updating, drawing, freeing or exiting
 * the hint does nothing at all.
 */
package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

public class KeysHint
{
    public void InitClass() {
    }
    
    public void InitDatas() {
    }
    
    public void InitImage() {
    }
    
    public void FreeClass() {
    }
    
    public void FreeDatas() {
    }
    
    public void FreeImage() {
    }
    
    public void render(final Canvas g, final Paint paint) {
    }
    
    public void upData() {
    }
    
    public void LoadHint() {
    }
    
    public void ExitHint() {
    }
}
