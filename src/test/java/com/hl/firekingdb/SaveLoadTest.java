/*
 * Checks that what the menu changes survives a relaunch while what changes only in memory does
 * not. It also checks that a save from an earlier day has its daily counts reset. Sound is
 * switched off by keys, then gold and sound are changed in memory and lost on restart. Afterwards
 * the login date is pushed back and saved, so the next restart sees a new day.
 */
package com.hl.firekingdb;

import static org.junit.Assert.assertEquals;

import com.hl.CommData.Data;
import com.hl.Face.FaceManager;
import com.hl.Util.MathUtils;

import org.junit.Test;

public class SaveLoadTest extends GameTest {
    @Test
    public void whatTheMenuChangedIsThereAfterANewStartAndANewDayResetsTheDailyCounts() {
        savedEarlierToday();
        Data.writeTime = 0;
        Data.TodayLuckyTime = 2;
        Data.SaveData();
        Launcher.start();
        menuReady();
        // This ok answers the sign-in dialog, which gives the 1000 gold and the writeTime of 1
        // expected after restart.
        Launcher.key("ok");
        Launcher.key("up");
        Launcher.key("ok");
        menuReady();
        Launcher.key("left");
        Launcher.key("ok");
        assertEquals(0, Data.isSound);
        Launcher.key("right");
        Launcher.key("ok");
        waitFace(FaceManager.Face_ChooseLv);

        // Gold and sound are changed here without a save, so restart must bring back the saved
        // 1000 and 0.
        Data.setGold(-Data.getGold());
        Data.isSound = 1;
        restart();
        assertEquals(1000, Data.getGold());
        assertEquals(0, Data.isSound);
        assertEquals("a sign-in today is kept", 1, Data.writeTime);
        assertEquals(2, Data.TodayLuckyTime);

        menuReady(); // the game thread saves on its way to the menu; the save is changed after that
        // A past date makes the next start treat it as a new day. LoginDate becomes today's date,
        // the spins refill to 5 and writeTime clears.
        Data.LoginDate = "20000101";
        Data.SaveData();
        restart();
        assertEquals(MathUtils.getCurrentDate(), Data.LoginDate);
        assertEquals(5, Data.TodayLuckyTime);
        assertEquals(0, Data.writeTime);
    }
}
