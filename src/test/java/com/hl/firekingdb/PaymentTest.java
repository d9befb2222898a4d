/*
 * Places orders and checks each id's reward. pay starts an order and then settles, which runs the
 * pay activity and hands its result to MID. It then waits for the reward effect to end, so the
 * next order starts from a quiet screen.
 */
package com.hl.firekingdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceManager;
import com.hl.Tooltip.FaceGlobalEffect;

import org.junit.Test;

public class PaymentTest extends GameTest {
    static void pay(int id) {
        GameData.startPay(id, 0);
        Launcher.settle();
        // isCanPay and GameRunning both true again mean the order's handling has finished.
        assertTrue("payments work again", DangBeiPort.getInstance().isCanPay);
        assertTrue(GameData.GameRunning);
        waitFor("the reward effect to end", () -> !FaceGlobalEffect.show);
    }

    @Test
    public void anOrderReachesThePayActivityUnpaidGivesNothingAndPaidGivesEachIdsReward() {
        MID mid = startAtLevelSelect();
        Launcher.tap(237, 30);
        waitFace(FaceManager.Face_Pays);
        GameData.startPay(0, 0);
        // peek leaves the order queued, so the settle below still runs it.
        Intent order = shadowOf(mid).peekNextStartedActivityForResult().intent;
        assertEquals(DangBeiPayActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("hl0", order.getStringExtra("PID"));
        assertEquals("钻石200", order.getStringExtra("Pname"));
        assertEquals("2", order.getStringExtra("Pprice"));
        Launcher.settle();
        // Before answerPaid(true) the answer is unpaid, so no diamonds are added.
        assertEquals("unpaid", 0, Data.getStone());
        assertTrue(DangBeiPort.getInstance().isCanPay);

        DangBeiPayActivity.answerPaid(true);
        pay(0);
        pay(1);
        pay(2);
        // Ids 0, 1 and 2 add 200, 700 and 1300 diamonds.
        assertEquals(200 + 700 + 1300, Data.getStone());
        pay(GameData.PAYID_BOYMAXX);
        assertEquals(60, Data.PlayerLevel);
        // Set first, because the ITEMMAX reward goes to the gun named by curUpLvGunID.
        GameData.curUpLvGunID = 2;
        pay(GameData.PAYID_ITEMMAX);
        assertEquals(GameData.getItemGunLvMax(2), Data.ItemData[2]);
        pay(GameData.PAYID_HUIMIE);
        assertEquals(1, Data.ItemData[3]);
        pay(GameData.PAYID_LDS);
        assertEquals(1, Data.PetData[5]);
        assertEquals(5, Data.CurFightPetID);
        pay(GameData.PAYID_7BOX);
        // 2200 from the three diamond orders above, plus 150.
        assertEquals(2200 + 150, Data.getStone());
        int gold = Data.getGold();
        pay(GameData.PAYID_REDBOX);
        assertEquals(gold + 110000, Data.getGold());
        assertEquals(1, Data.OpenRedBoxTime);
    }
}
