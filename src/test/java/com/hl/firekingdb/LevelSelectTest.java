/*
 * Walks through level select. A locked level warns and keeps the face, the page buttons turn the
 * page, back returns to the menu, and an open level leads to equipment. With MaxLv 21, both the
 * focus and a won run carry on to level 22.
 */
package com.hl.firekingdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.WARN;

import org.junit.Test;

public class LevelSelectTest extends GameTest {
    @Test
    public void anUnlockedLevelOpensTheEquipmentScreenALockedOneWarnsThePageTurnsAndBackLeaves() {
        startAtLevelSelect();
        Object levels = MID.mc.Face.ChooseLv;

        // One step right lands on a level that is still locked in this save.
        Launcher.key("right");
        Launcher.key("ok");
        assertTrue(WARN.Warn_Info.contains("请先解锁"));
        assertEquals(FaceManager.Face_ChooseLv, FaceManager.CanvasIndex);

        Launcher.tap(1043, 676);
        assertEquals(1, intField(levels, "curPage"));
        Launcher.tap(879, 676);
        assertEquals(0, intField(levels, "curPage"));

        Launcher.key("back");
        menuReady();
        Launcher.key("ok");
        waitFace(FaceManager.Face_ChooseLv);
        Launcher.tap(741, 258);
        waitFace(FaceManager.Face_DIALOG);
        assertEquals(1, GameData.curLv);

        // Set directly; going back and selecting again makes the screen pick up the new value.
        Data.MaxLv = 21;
        Launcher.key("back");
        waitFace(FaceManager.Face_ChooseLv);
        Launcher.key("ok");
        waitFace(FaceManager.Face_DIALOG);
        assertEquals("the focus starts on the last open level", 21, GameData.curLv);
        FaceGame game = enterTheRun();
        winTheLevel(game);
        // Taps through the win screen until the free spin is done, then out to the next level.
        Launcher.tap(640, 365);
        waitFor("the free spin", () -> intField(game.win, "chouTime") == 2);
        Launcher.tap(1230, 40);
        Launcher.tap(1163, 639);
        assertEquals("a win on level 21 goes on to 22", 22, GameData.curLv);
    }
}
