/*
 * Checks the launch sequence: a first start hands the app key to AdSystem, counts one login and
 * shows the story before the menu. A restart reads the save, so the login count becomes 2. The
 * final wait fails at once if the story face shows again on the way to the menu.
 */
package com.hl.firekingdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.db.android.api.AdSystem;
import com.hl.CommData.Data;
import com.hl.Face.FaceManager;

import org.junit.Test;

public class StartTest extends GameTest {
    @Test
    public void firstLaunchPlaysTheStoryThenTheMenuAndALaterLaunchOpensTheMenu() {
        MID mid = Launcher.start();
        assertEquals("YOUR_AD_APP_KEY", field(AdSystem.getInstance(mid), "appKey"));
        assertEquals(1, Data.loginGameTime);
        waitFace(FaceManager.Face_Story);
        menuReady();

        restart();
        assertEquals("the save was read", 2, Data.loginGameTime);
        waitFor("the menu", () -> {
            assertNotEquals(FaceManager.Face_Story, FaceManager.CanvasIndex);
            return FaceManager.CanvasIndex == FaceManager.Face_Menu;
        });
    }
}
