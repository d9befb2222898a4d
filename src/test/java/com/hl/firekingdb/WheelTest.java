/*
 * Spends the day's lucky-wheel spins from the level select. The first tap starts the wheel, but
 * GetTenGoldTime rises only once it stops and TodayLuckyTime drops to 4. Three more free spins
 * take the count to 1. The last spin needs order 13: unpaid, it neither spins nor uses the count.
 * After answerPaid(true) the paid spin takes the count to 0, and a further tap only warns that
 * today's draws are used up.
 */
package com.hl.firekingdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.CommData.Data;
import com.hl.Tooltip.WARN;

import org.junit.Test;

public class WheelTest extends GameTest {
    @Test
    public void freeSpinsPayWhenTheWheelStopsTheLastGoesThroughPayment13AndNoneLeftWarns() {
        startAtLevelSelect();
        Object levels = MID.mc.Face.ChooseLv;

        Launcher.tap(320, 365);
        assertTrue((Boolean) field(levels, "isZhuan"));
        assertEquals("paid when the wheel stops", 0, Data.GetTenGoldTime);
        waitFor("the first spin", () -> Data.TodayLuckyTime == 4);
        assertEquals(1, Data.GetTenGoldTime);
        for (int left = 3; left >= 1; left--) {
            // Copied to a local that is never reassigned because the lambda cannot capture the
            // changing loop variable.
            int expected = left;
            Launcher.tap(320, 365);
            waitFor("a free spin", () -> Data.TodayLuckyTime == expected);
        }

        Launcher.tap(320, 365);
        assertTrue(MID.mc.twosWindow.show);
        Launcher.key("ok");
        assertEquals(13, DangBeiPort.getInstance().payId);
        assertFalse("unpaid: no spin", (Boolean) field(levels, "isZhuan"));
        assertEquals(1, Data.TodayLuckyTime);

        DangBeiPayActivity.answerPaid(true);
        Launcher.tap(320, 365);
        Launcher.key("ok");
        waitFor("the paid spin", () -> Data.TodayLuckyTime == 0);

        Launcher.tap(320, 365);
        assertTrue(WARN.Warn_Info.contains("今日抽奖次数已经用完"));
    }
}
