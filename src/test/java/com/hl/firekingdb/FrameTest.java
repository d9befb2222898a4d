/*
 * Renders the menu and counts the distinct colours on an 8-pixel grid over 1280x720, which gives
 * 160 x 90 samples. More than 20 colours shows the assets were drawn; the game thread must also
 * still be alive.
 */
package com.hl.firekingdb;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class FrameTest extends GameTest {
    @Test
    public void theMenuFrameIsDrawnFromTheAssets() {
        startAtMenu();
        Bitmap frame = Launcher.frame();
        Set<Integer> colours = new HashSet<>();
        for (int y = 0; y < 720; y += 8) {
            for (int x = 0; x < 1280; x += 8) {
                colours.add(frame.getPixel(x, y));
            }
        }
        assertTrue("colours on the menu: " + colours.size(), colours.size() > 20);
        assertTrue(gameThreadAlive());
    }
}
