/*
 * Starts a run with pet 0 owned and fighting, and checks its opening rush. It checks that right,
 * right, ok uses one pet fire item. It then holds the loop and fires one pet bullet by hand at a
 * fresh enemy.
 */
package com.hl.firekingdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.Face.FaceGame;
import com.hl.GameNpc.GameBasicNpc;

import org.junit.Test;

import java.util.Arrays;

public class PetTest extends GameTest {
    @Test
    public void aFightingPetRushesAtTheStartAndItsFireHurtsEnemies() {
        Data.PetData[0] = 1;
        Data.CurFightPetID = 0;
        startRun();
        FaceGame game = MID.mc.Face.Game;
        waitFor("the pet's rush", () -> (Boolean) field(game.player, "isRush"));

        int petFire = Data.ItemData[6];
        Launcher.key("right");
        Launcher.key("right");
        Launcher.key("ok");
        assertEquals(petFire - 1, Data.ItemData[6]);
        assertTrue((Boolean) field(game.player, "petCanShoot"));

        holdTheRun(game);
        // Old pet bullets are cleared so the new one lands in slot 0.
        Arrays.fill(game.petBullet.bullet, null);
        game.npcM.create(1, 800, 500);
        GameBasicNpc enemy = game.npcM.npc[0];
        int hp = enemy.hp;
        game.petBullet.create(0, 650, enemy.y - enemy.height / 2);
        // Ten updates at most, stopping at the first hit, so a bullet that misses fails the assert
        // instead of looping.
        for (int i = 0; i < 10 && enemy.hp == hp; i++) {
            game.petBullet.update(game);
        }
        assertTrue("the pet's bullet hit", enemy.hp < hp);
        assertTrue(game.petBullet.bullet[0].destroy);
    }
}
