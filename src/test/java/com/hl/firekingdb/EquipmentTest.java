/*
 * Buys on the equipment screen from a fixed 100 diamonds and 20000 gold and checks exact counts
 * and costs. It then checks the list's end, the way back to level select and the top-up path.
 */
package com.hl.firekingdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.Face.FaceManager;

import org.junit.Test;

public class EquipmentTest extends GameTest {
    @Test
    public void weaponsAndItemsAreBoughtWithDiamondsOrGoldTooLittleOpensTopUpAndReturnGoesBack() throws Exception {
        Data.setStone(100);
        Data.setGold(20000);
        startAtEquipment();

        Launcher.tap(541, 402);
        assertEquals("weapon 1 bought with diamonds", 1, Data.ItemData[1]);
        // 100 - 48 = 52, so the first weapon costs 48 diamonds.
        assertEquals(52, Data.getStone());
        int gold = Data.getGold();
        // A second tap on the same spot upgrades the owned weapon, paid in gold.
        Launcher.tap(541, 402);
        assertEquals("and upgraded with gold", 2, Data.ItemData[1]);
        assertTrue(Data.getGold() < gold);

        int hp = Data.ItemData[4];
        gold = Data.getGold();
        for (String key : new String[] {"down", "down", "down", "ok"}) {
            Launcher.key(key);
        }
        assertEquals("an item bought with gold", hp + 1, Data.ItemData[4]);
        // Three downs and ok buy the item at that position for 5000 gold.
        assertEquals(gold - 5000, Data.getGold());

        Object equipment = MID.mc.Face.Dialog;
        // At most 12 presses, so a list that never reaches index 8 fails the assert below instead
        // of looping.
        for (int i = 0; i < 12 && intField(equipment, "curArrowsIndex") < 8; i++) {
            Launcher.key("down");
        }
        Launcher.tap(444, 546);
        Launcher.key("down");
        Launcher.waitFrames(3);
        assertEquals("the list stops at its end", 8, intField(equipment, "curArrowsIndex"));
        assertTrue(gameThreadAlive());

        Launcher.key("back");
        waitFace(FaceManager.Face_ChooseLv);
        Launcher.key("ok");
        waitFace(FaceManager.Face_DIALOG);
        // The 52 diamonds left are too few here, so the confirm window opens and its ok leads to
        // the top-up face.
        Launcher.tap(541, 546);
        assertTrue("too few diamonds for weapon 2", MID.mc.twosWindow.show);
        Launcher.key("ok");
        waitFace(FaceManager.Face_Pays);
    }
}
