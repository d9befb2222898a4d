/*
 * Runs out of lives twice in a run. Declining the revive, with order 11 left unpaid, loses the
 * run. With the payment answering paid, the run goes on with five lives and one revive counted.
 */
package com.hl.firekingdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;

import org.junit.Test;

public class LoseTest extends GameTest {
    static void loseAllLives(FaceGame game) {
        // The shield must be off before the lives are set.
        waitFor("the shield to end", () -> !game.player.getIsSave());
        game.mainUI.setPlayerLifeNum(-5);
        waitFor("the revive offer", () -> MID.mc.twosWindow.show);
    }

    @Test
    public void atNoLifeTheReviveIsOfferedDeclinedTheRunIsLostAndPaidItRevives() {
        startRun();
        FaceGame game = MID.mc.Face.Game;
        loseAllLives(game);
        // The first ok keeps the window up; the second places the order.
        Launcher.key("ok");
        assertTrue("the revive icon comes first", MID.mc.twosWindow.show);
        Launcher.key("ok");
        assertEquals(11, DangBeiPort.getInstance().payId);
        assertEquals("unpaid: lost", 2, game.gameState);
        assertEquals(0, GameData.gameResult);

        // The lost run's button back to the equipment screen.
        Launcher.tap(1163, 639);
        waitFace(FaceManager.Face_DIALOG);
        game = enterTheRun();
        loseAllLives(game);
        DangBeiPayActivity.answerPaid(true);
        Launcher.key("ok");
        Launcher.key("ok");
        assertEquals(5, game.mainUI.getPlayerLifeNum());
        assertEquals(0, game.gameState);
        assertEquals(1, GameData.GameCurUseFuhuo);
        assertEquals(0, GameData.GameCurUseGuoguan);
    }
}
