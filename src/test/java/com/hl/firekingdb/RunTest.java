package com.hl.firekingdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.GameMain.GamePlayer;

import org.junit.Test;

public class RunTest extends GameTest {
    @Test
    public void grabTheRedPacketJumpFireSwitchGunsUseItemsCollectGoldGetHitAndMeetTheBoss() {
        startRun();
        FaceGame game = MID.mc.Face.Game;
        GamePlayer player = game.player;

        game.mainUI.setRed();
        Launcher.tap(640, 360);
        assertFalse("the packet is grabbed where it shows", game.mainUI.showRed);
        assertEquals(1, GameData.GameCurUseRed);

        waitFor("landing", () -> player.state == 0);
        Launcher.key("up");
        assertEquals(1, player.state);
        Launcher.key("up");
        assertEquals("one jump on foot", 1, intField(player, "jumpNum"));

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
        game.nBulletM.create((byte) 0, player.x, player.y - player.height / 2, 180);
        waitFor("the hit", () -> game.mainUI.getPlayerLifeNum() == life - 1);

        waitFor("the boss", () -> game.mainUI.hasCreateBoss);
        assertTrue("enemies hurt", GameData.GameCurKillNpc > 0);
        assertTrue("gold collected", GameData.GameCurGetGold > 0);
    }
}
