/*
 * Checks the pause menu in a run. Back pauses and resumes, and continue resumes. The gift pack's
 * unpaid order 14 leaves the run paused. Restart passes through Face_Gaps into a fresh run, and
 * the last item returns to the equipment screen.
 */
package com.hl.firekingdb;

import static org.junit.Assert.assertEquals;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;

import org.junit.Test;

public class PauseTest extends GameTest {
    @Test
    public void backPausesAndContinueRestartMainMenuAndBackDoWhatTheySay() {
        // Marks the pack as opened once, so from the pause menu it goes through order 14 instead
        // of being free.
        Data.openPackageTime = 1;
        startRun();
        FaceGame game = MID.mc.Face.Game;

        Launcher.key("back");
        assertEquals(1, game.gameState);
        Launcher.key("back");
        assertEquals("Back resumes", 0, game.gameState);

        Launcher.key("back");
        Launcher.key("ok");
        assertEquals("continue", 0, game.gameState);

        Launcher.key("back");
        Launcher.key("down");
        Launcher.key("ok");
        Launcher.key("ok");
        Launcher.key("ok");
        assertEquals(14, DangBeiPort.getInstance().payId);
        assertEquals("a cancelled gift pack leaves the paused run", 1, game.gameState);
        assertEquals(-1, GameData.gameResult);

        Launcher.key("up");
        Launcher.key("right");
        Launcher.key("ok");
        waitFace(FaceManager.Face_Gaps);
        waitFace(FaceManager.Face_Game);
        assertEquals("restart", 0, MID.mc.Face.Game.gameState);

        Launcher.key("back");
        Launcher.key("right");
        Launcher.key("right");
        Launcher.key("ok");
        waitFace(FaceManager.Face_DIALOG);
    }
}
