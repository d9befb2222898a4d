/*
 * Drives challenge mode from the menu through its rank page. A preset record of 300 pays at least
 * that much gold once, and a second refresh pays nothing and warns about refreshing the rank list.
 * The rank wheel then spends one of the day's spins, and the dialog is opened and closed. A run is
 * entered in which two bosses must alternate between ids 10 and 11. All lives are lost, and the
 * refused revive counts as a win whose distance is stored before the result screen leads back to
 * the rank page and the menu.
 */
package com.hl.firekingdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.GameNpc.GameBasicNpc;
import com.hl.Tooltip.WARN;

import org.junit.Test;

public class RankTest extends GameTest {
    /** Updates the enemies, as the run does, until a boss shows. */
    private static GameBasicNpc nextBoss(FaceGame game) {
        // The 500-update cap means a boss that never shows makes this return null, so the caller's
        // id check fails rather than looping forever.
        for (int i = 0; i < 500 && boss(game) == null; i++) {
            game.npcM.update(game);
        }
        return boss(game);
    }

    @Test
    public void challengeModeRecordsTheDistanceOnRankWhichPaysRecordsSpinsAndLeadsBack() {
        Data.setRankData(300);
        startAtMenu();
        Launcher.key("right");
        Launcher.key("ok");
        waitFace(FaceManager.Face_Rank);
        assertEquals(1, GameData.curMode);

        int gold = Data.getGold();
        Launcher.tap(733, 652);
        assertTrue("the record reward", Data.getGold() >= gold + 300);
        assertEquals(0, Data.RefreshRecordTime);
        gold = Data.getGold();
        Launcher.tap(733, 652);
        assertEquals("paid once", gold, Data.getGold());
        assertTrue(WARN.Warn_Info.contains("刷新排行榜"));

        Launcher.tap(320, 365);
        waitFor("the rank wheel's free spin", () -> Data.TodayLuckyTime == 4);

        Launcher.tap(320, 677);
        waitFace(FaceManager.Face_DIALOG);
        Launcher.tap(1230, 40);
        waitFace(FaceManager.Face_Rank);

        Launcher.tap(320, 677);
        waitFace(FaceManager.Face_DIALOG);
        FaceGame game = enterTheRun();
        waitFor("some distance", () -> game.mainUI.curDistance > 0);
        holdTheRun(game);
        GameBasicNpc first = nextBoss(game);
        assertEquals(10, first.id);
        // Passing minus the boss's current hp knocks it out, so nextBoss can look for the one that
        // follows it.
        first.setHp(-first.hp);
        assertEquals("challenge bosses take turns", 11, nextBoss(game).id);
        GameData.GameRunning = true;
        LoseTest.loseAllLives(game);
        Launcher.key("back");
        assertEquals("a declined revive ends a challenge as a win", 1, GameData.gameResult);
        int distance = game.mainUI.curDistance;
        // Element 1 of getRankData must hold exactly the distance the run ended on, not the 300
        // preset before launch.
        assertEquals(distance, Data.getRankData()[1]);

        waitFor("the wheel", () -> (Boolean) field(game.win, "showZhuan"));
        Launcher.tap(1230, 40);
        Launcher.tap(1163, 639);
        waitFace(FaceManager.Face_Rank);
        Launcher.key("back");
        waitFace(FaceManager.Face_Menu);
    }
}
