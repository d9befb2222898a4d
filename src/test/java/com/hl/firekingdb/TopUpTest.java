/*
 * Exercises the pay page opened from the level select. A diamond pack places order 1, and since it
 * comes back unpaid the 150 diamonds stay. On the gold tab one trade turns 100 diamonds into 10000
 * gold. With 50 left, the lower offer only warns of too few diamonds and leaves the page on the
 * diamond list. Closing returns to whichever page opened it: first the level select, then the rank
 * page.
 */
package com.hl.firekingdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.WARN;

import org.junit.Test;

public class TopUpTest extends GameTest {
    @Test
    public void diamondPacksGoThroughPaymentGoldTradesForDiamondsAndReturnGoesBackToTheOpener() {
        Data.setStone(150);
        startAtLevelSelect();
        Launcher.tap(237, 30);
        waitFace(FaceManager.Face_Pays);

        Launcher.tap(855, 381);
        Launcher.key("ok");
        assertEquals(1, DangBeiPort.getInstance().payId);
        assertEquals("unpaid", 150, Data.getStone());

        Launcher.tap(503, 30);
        int gold = Data.getGold();
        Launcher.tap(855, 237);
        assertEquals(50, Data.getStone());
        assertEquals(gold + 10000, Data.getGold());
        Launcher.tap(855, 381);
        assertEquals(50, Data.getStone());
        assertTrue(WARN.Warn_Info.contains("钻石不足"));
        assertEquals("the diamond list", 0, MID.mc.Face.Pays.Intype);

        Launcher.tap(1230, 40);
        waitFace(FaceManager.Face_ChooseLv);
        Launcher.key("back");
        menuReady();
        Launcher.key("right");
        Launcher.key("ok");
        waitFace(FaceManager.Face_Rank);
        Launcher.tap(503, 30);
        waitFace(FaceManager.Face_Pays);
        Launcher.tap(1230, 40);
        waitFace(FaceManager.Face_Rank);
    }
}
