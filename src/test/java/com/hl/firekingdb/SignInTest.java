/*
 * Checks the daily sign-in from the menu once writeTime is cleared in the save. The dialog opens,
 * the first ok pays 1000 gold and sets writeTime to 1, and a second ok pays nothing and warns that
 * today is already signed in. The VIP sign-in to its right asks for confirmation and then places
 * order 7. The answer comes back unpaid, so the diamond count stays at 0.
 */
package com.hl.firekingdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.Tooltip.WARN;

import org.junit.Test;

public class SignInTest extends GameTest {
    @Test
    public void theDayGoldComesOnceAndVipSignInGoesThroughPayment7() {
        savedEarlierToday();
        Data.writeTime = 0;
        Data.SaveData();
        Launcher.start();
        menuReady();
        assertFalse("the sign-in dialog opens", MID.mc.Face.Menu.hasGet);

        Launcher.key("ok");
        assertEquals(1000, Data.getGold());
        assertEquals(1, Data.writeTime);
        // Waits out the reward effect, then checks that the game thread is still alive after the
        // payout.
        waitFor("the reward effect to end", () -> !com.hl.Tooltip.FaceGlobalEffect.show);
        assertTrue(gameThreadAlive());

        Launcher.key("ok");
        assertEquals(1000, Data.getGold());
        assertTrue(WARN.Warn_Info.contains("今日已签到"));

        Launcher.key("right");
        Launcher.key("ok");
        assertTrue("the VIP confirm", MID.mc.twosWindow.show);
        Launcher.key("ok");
        assertFalse(MID.mc.twosWindow.show);
        assertEquals(7, DangBeiPort.getInstance().payId);
        assertTrue("the unpaid answer came back", DangBeiPort.getInstance().isCanPay);
        assertEquals(0, Data.getStone());
    }
}
