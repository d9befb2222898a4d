/*
 * Tests the gift pack from level select. The first opening is free and gives exact amounts. Later
 * openings place order 14 or 15 and give nothing until the payment answers paid.
 */
package com.hl.firekingdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.CommData.Data;

import org.junit.Test;

public class GiftPackTest extends GameTest {
    @Test
    public void theFirstPackIsFreeAndGivesWhatItShowsLaterOnesGoThroughPayment14Or15() {
        startAtLevelSelect();
        int magnets = Data.ItemData[8];
        int shields = Data.ItemData[7];

        Launcher.tap(97, 656);
        assertTrue(MID.mc.twosPackage.show);
        Launcher.key("ok");
        assertEquals(100, Data.getGold());
        assertEquals(100, Data.getStone());
        assertEquals(magnets + 1, Data.ItemData[8]);
        assertEquals(shields + 1, Data.ItemData[7]);

        // Another spot, followed by ok, leads to the confirm window and order 15; unpaid, the gold
        // stays at 100.
        Launcher.tap(539, 653);
        Launcher.key("ok");
        assertTrue(MID.mc.twosWindow.show);
        Launcher.key("ok");
        assertEquals(15, DangBeiPort.getInstance().payId);
        assertEquals("unpaid", 100, Data.getGold());

        DangBeiPayActivity.answerPaid(true);
        Launcher.tap(97, 656);
        Launcher.key("ok");
        Launcher.key("ok");
        assertEquals(14, DangBeiPort.getInstance().payId);
        // Paid, so gold is 100 + 50000, diamonds are 100 + 100, and there are five more magnets
        // and shields on top of the free pack.
        assertEquals(50100, Data.getGold());
        assertEquals(200, Data.getStone());
        assertEquals(magnets + 6, Data.ItemData[8]);
        assertEquals(shields + 6, Data.ItemData[7]);
    }
}
