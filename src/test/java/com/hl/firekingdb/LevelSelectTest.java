package com.hl.firekingdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.GameData;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.WARN;

import org.junit.Test;

public class LevelSelectTest extends GameTest {
    @Test
    public void anUnlockedLevelOpensTheEquipmentScreenALockedOneWarnsThePageTurnsAndBackLeaves() {
        startAtLevelSelect();
        Object levels = MID.mc.Face.ChooseLv;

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
    }
}
