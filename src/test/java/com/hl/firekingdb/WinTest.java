/*
 * Wins the first level through winTheLevel and checks the result: gameResult 1, level 2 unlocked,
 * gold paid and stars stored for level one. One free spin on the result wheel lowers chouTime to 2
 * and pays gold. Closing the wheel and tapping next sets curLv to 2 and passes through Face_Gaps
 * into the game.
 */
package com.hl.firekingdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceManager;
import com.hl.Face.FaceWin;

import org.junit.Test;

public class WinTest extends GameTest {
    @Test
    public void killingTheBossWinsPaysUnlocksKeepsStarsSpinsTheWheelAndGoesOn() {
        startRun();
        int gold = Data.getGold();
        winTheLevel(MID.mc.Face.Game);
        FaceWin win = MID.mc.Face.Game.win;
        assertEquals(1, GameData.gameResult);
        assertEquals(2, Data.MaxLv);
        assertTrue(Data.getGold() > gold);
        assertTrue("stars kept", Data.getGameLevelStars()[0] > 0);

        gold = Data.getGold();
        Launcher.tap(640, 365);
        waitFor("the free spin", () -> intField(win, "chouTime") == 2);
        assertTrue("the spin's gold", Data.getGold() > gold);

        Launcher.tap(1230, 40);
        Launcher.tap(1163, 639);
        assertEquals(2, GameData.curLv);
        waitFace(FaceManager.Face_Gaps);
        waitFace(FaceManager.Face_Game);
    }
}
