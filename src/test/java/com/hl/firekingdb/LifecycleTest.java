/*
 * Checks MID's lifecycle. Pause and stop halt the game and its menu music and set canvasIndex to
 * 70; restart and resume bring both back. A homekey broadcast saves. A ringing call sets
 * canvasIndex to 70, while mid.id keeps the 2 that canvasIndex held.
 */
package com.hl.firekingdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Util.MediaUtil;
import com.hl.Util.TOOL;

import org.junit.Test;

public class LifecycleTest extends GameTest {
    @Test
    public void pauseStopsTheGameResumeRestartsItHomeSavesAndACallIsNoted() {
        MID mid = startAtMenu();
        // The first player in MediaUtil's private mediaP array is the one playing on the menu.
        MediaPlayer menuMusic = ((MediaPlayer[]) field(MediaUtil.getDis(), "mediaP"))[0];
        Launcher.controller.pause().stop();
        assertFalse(GameData.GameRunning);
        assertFalse(menuMusic.isPlaying());
        assertEquals(70, Data.canvasIndex);
        Launcher.controller.restart().resume();
        assertTrue(GameData.GameRunning);
        assertTrue(menuMusic.isPlaying());

        Data.setGold(4321);
        mid.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS").putExtra("reason", "homekey"));
        // Idled so the broadcast is delivered before the save is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TOOL.readString(Data.context).startsWith("0|4321|"));

        // Set to 2 first, so the change to 70 can only come from the call.
        Data.canvasIndex = 2;
        TelephonyManager phone = (TelephonyManager) mid.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(70, Data.canvasIndex);
        assertEquals(2, mid.id);
    }
}
