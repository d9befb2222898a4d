/*
 * Plays one normal run and checks its rules in turn against the live FaceGame and its player. It
 * covers the start shield, grabbing the red packet under the tap, and one jump on foot against two
 * after spending a boost item. A bullet fired at the player costs a life once the shield is gone,
 * and an enemy placed at the player's edge costs another. An upward shot is destroyed at the top,
 * and a balloon reward does not home until attracted. Setting the distance to the total brings
 * kills, gold and the boss.
 */
package com.hl.firekingdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.GameMain.GamePlayer;
import com.hl.GameNpcBullets.GameNpcBullet1;
import com.hl.GameReward.GameRewardBase;

import org.junit.Test;

import java.util.Arrays;

public class RunTest extends GameTest {
    @Test
    public void grabTheRedPacketJumpFireSwitchGunsUseItemsCollectGoldGetHitAndMeetTheBoss() {
        startRun();
        FaceGame game = MID.mc.Face.Game;
        GamePlayer player = game.player;
        assertTrue("a run starts under the shield", player.getIsSave());

        game.mainUI.setRed();
        Launcher.tap(640, 360);
        assertFalse("the packet is grabbed where it shows", game.mainUI.showRed);
        assertEquals(1, GameData.GameCurUseRed);

        // The second up comes while already in the air, so jumpNum staying at 1 is what proves a
        // player on foot has no double jump.
        waitFor("landing", () -> player.state == 0);
        Launcher.key("up");
        assertEquals(1, player.state);
        Launcher.key("up");
        assertEquals("one jump on foot", 1, intField(player, "jumpNum"));

        // ItemData index 5 is the count that the right-then-ok item use spends, as the assert
        // below expects exactly one fewer.
        int boosts = Data.ItemData[5];
        Launcher.key("right");
        Launcher.key("ok");
        assertEquals(boosts - 1, Data.ItemData[5]);
        assertTrue(player.getCanJump());
        waitFor("landing", () -> player.state == 0);
        Launcher.key("up");
        Launcher.key("up");
        assertEquals("the boost gives a double jump", 2, intField(player, "jumpNum"));

        Launcher.key("down");
        assertEquals(1, player.getStateOut());

        waitFor("the player's shots", () -> java.util.Arrays.stream(game.pBulletM.bullet).anyMatch(b -> b != null));
        waitFor("the shield to end", () -> !player.getIsSave());
        int life = game.mainUI.getPlayerLifeNum();
        // The wait for the shield to end comes first because the hit must cost a life; type 0 is
        // aimed at the player's middle height with angle 180.
        game.nBulletM.create((byte) 0, player.x, player.y - player.height / 2, 180);
        waitFor("the hit", () -> game.mainUI.getPlayerLifeNum() == life - 1);

        holdTheRun(game);
        // The enemy is placed past the player's half width by 30 plus one land-speed step; for
        // example x 200, width 100 and speed 10 give 290. A single npcM update must then cost the
        // second life.
        game.npcM.create(1, player.x + player.width / 2 + 30 + GameData.gameLandSpeed, player.y);
        game.npcM.update(game);
        assertEquals("an enemy drawn over the player's edge hurts", life - 2, game.mainUI.getPlayerLifeNum());

        // Built outside the bullet manager so that only its own update runs; 40 steps bound the
        // loop if it never reaches the top.
        GameNpcBullet1 shot = new GameNpcBullet1((byte) 1, player.x, 700, 90, 90, 0);
        for (int i = 0; i < 40 && !shot.destroy; i++) {
            shot.update();
        }
        assertTrue("a shot that misses upward ends at the top", shot.destroy);

        // Balloon id 4 starts at x 1000, so x still above 950 after three updates means it moved
        // under 50 without attraction.
        game.rewardM.create(4, 1000, 300);
        GameRewardBase balloon = Arrays.stream(game.rewardM.reward).filter(r -> r != null && r.id == 4).findFirst().get();
        for (int i = 0; i < 3; i++) {
            game.rewardM.update(game);
        }
        assertTrue("a balloon homes only once attracted", balloon.x > 950);
        // Turned back on after holdTheRun so the waits below run with the game marked running.
        GameData.GameRunning = true;

        waitFor("enemies hurt", () -> GameData.GameCurKillNpc > 0);
        waitFor("gold collected", () -> GameData.GameCurGetGold > 0);
        // Jumping curDistance to totalDistance brings the boss without playing the whole level.
        game.mainUI.curDistance = game.mainUI.totalDistance;
        waitFor("the boss", () -> game.mainUI.hasCreateBoss);
    }
}
