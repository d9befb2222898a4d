/*
 * Toggles sound with the menu's left button and checks both Data.isSound and the menu music. The
 * music player is the first entry of MediaUtil's private mediaP array, read by reflection. Each ok
 * flips the flag between 0 and 1, and the music stops and restarts with it.
 */
package com.hl.firekingdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import com.hl.CommData.Data;
import com.hl.Util.MediaUtil;

import org.junit.Test;

public class SoundTest extends GameTest {
    @Test
    public void theSoundButtonSwitchesTheMenuMusic() {
        startAtMenu();
        MediaPlayer menuMusic = ((MediaPlayer[]) field(MediaUtil.getDis(), "mediaP"))[0];
        assertTrue(menuMusic.isPlaying());

        Launcher.key("left");
        Launcher.key("ok");
        assertEquals(0, Data.isSound);
        assertFalse(menuMusic.isPlaying());

        Launcher.key("ok");
        assertEquals(1, Data.isSound);
        assertTrue(menuMusic.isPlaying());
    }
}
