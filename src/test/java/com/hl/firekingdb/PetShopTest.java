/*
 * Tests the pet shop with 150 diamonds. The first pet costs 100 and starts fighting. The second is
 * refused with a warning. Tapping an owned pet switches it between -1 and fighting. The last pet
 * only places order 6.
 */
package com.hl.firekingdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.WARN;

import org.junit.Test;

public class PetShopTest extends GameTest {
    @Test
    public void petsAreBoughtTooLittleWarnsOwnedOnesToggleAndTheThunderBeastGoesThroughPayment6() {
        Data.setStone(150);
        startAtEquipment();
        Launcher.tap(1112, 543);
        waitFace(FaceManager.Face_PetShop);

        Launcher.tap(423, 576);
        assertEquals(1, Data.PetData[1]);
        assertEquals(1, Data.CurFightPetID);
        assertEquals(50, Data.getStone());

        Launcher.tap(567, 576);
        assertEquals(0, Data.PetData[2]);
        assertEquals(50, Data.getStone());
        assertTrue(WARN.Warn_Info.contains("钻石不足"));

        Launcher.tap(423, 576);
        assertEquals("resting", -1, Data.CurFightPetID);
        Launcher.tap(423, 576);
        assertEquals("fighting", 1, Data.CurFightPetID);

        Launcher.tap(1000, 576);
        Launcher.key("ok");
        assertEquals(6, DangBeiPort.getInstance().payId);
        assertEquals("unpaid", 0, Data.PetData[5]);

        // The top bar's button at x 503 opens the payment face on its gold list.
        Launcher.tap(503, 30);
        waitFace(FaceManager.Face_Pays);
        assertEquals("the gold list", 1, MID.mc.Face.Pays.Intype);
    }
}
