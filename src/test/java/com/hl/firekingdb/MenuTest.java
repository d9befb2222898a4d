/*
 * Opens the ranking with one step right and ok, returns with back, then taps the button that leads
 * to level select.
 */
package com.hl.firekingdb;

import com.hl.Face.FaceManager;

import org.junit.Test;

public class MenuTest extends GameTest {
    @Test
    public void keysMoveBetweenTheButtonsAndOkOrATapRunsOne() {
        startAtMenu();
        Launcher.key("right");
        Launcher.key("ok");
        waitFace(FaceManager.Face_Rank);
        Launcher.key("back");
        menuReady();

        Launcher.tap(442, 658);
        waitFace(FaceManager.Face_ChooseLv);
    }
}
