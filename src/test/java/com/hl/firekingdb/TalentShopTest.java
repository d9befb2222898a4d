/*
 * Raises the player level in the talent shop opened from the equipment page. With 5000 gold the
 * first level costs 1000, leaving 4000. At level 40 the price is in diamonds, and with too few the
 * confirm window leads to the pay page's diamond list. With 60 diamonds one level costs 50,
 * leaving 10. The max button then places order 3, which comes back unpaid and leaves the level at
 * 41.
 */
package com.hl.firekingdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.Face.FaceManager;

import org.junit.Test;

public class TalentShopTest extends GameTest {
    @Test
    public void levelsRiseForGoldThenDiamondsTooLittleOffersTopUpMaxGoesThroughPayment3() {
        Data.setGold(5000);
        startAtEquipment();
        Launcher.tap(849, 543);
        waitFace(FaceManager.Face_Shop);

        Launcher.tap(436, 657);
        assertEquals(2, Data.PlayerLevel);
        assertEquals(4000, Data.getGold());

        Data.PlayerLevel = 40;
        Launcher.tap(436, 657);
        assertEquals(40, Data.PlayerLevel);
        assertTrue("too few diamonds", MID.mc.twosWindow.show);
        Launcher.key("ok");
        waitFace(FaceManager.Face_Pays);
        assertEquals(0, MID.mc.Face.Pays.Intype);
        Launcher.key("back");
        waitFace(FaceManager.Face_Shop);

        Data.setStone(60);
        Launcher.tap(436, 657);
        assertEquals(41, Data.PlayerLevel);
        assertEquals(10, Data.getStone());

        Launcher.tap(198, 657);
        Launcher.key("ok");
        assertEquals(3, DangBeiPort.getInstance().payId);
        assertEquals("unpaid", 41, Data.PlayerLevel);

        Launcher.tap(1230, 40);
        waitFace(FaceManager.Face_DIALOG);
    }
}
