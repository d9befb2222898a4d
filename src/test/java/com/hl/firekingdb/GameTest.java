/*
 * Shared steps for the game tests. Inputs go through Launcher, and the game thread changes state
 * on its own. Because of that, each step then polls frame by frame with waitFor until the face or
 * field it needs appears, and it fails after 2400 frames. The navigation helpers build on one
 * another, from a seeded save through the menu, level select and equipment screen into a run.
 * field reads a screen's private state by reflection for those polls.
 */
package com.hl.firekingdb;

import static org.junit.Assert.fail;

import com.hl.CommData.Data;
import com.hl.CommData.GameData;
import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.GameNpc.GameBasicNpc;
import com.hl.Util.MathUtils;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Starts the game as the launcher does and waits on what the game thread does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest {

    /** The save an earlier launch today left, signed in, so that the game opens on the menu. */
    static void savedEarlierToday() {
        Data.context = RuntimeEnvironment.getApplication();
        Data.loginGameTime = 1;
        Data.LoginDate = MathUtils.getCurrentDate();
        Data.writeTime = 1;
        // Saved before Launcher.start, so MID loads these values when it is built.
        Data.SaveData();
    }

    static MID startAtMenu() {
        savedEarlierToday();
        MID mid = Launcher.start();
        menuReady();
        return mid;
    }

    /** From the menu through level select (level 1) and the equipment screen into the run. */
    static void startRun() {
        startAtEquipment();
        enterTheRun();
    }

    /** From the equipment screen into the run, once its intro has played. */
    static FaceGame enterTheRun() {
        // The tap that starts the run; the face must then turn to Face_Game.
        Launcher.tap(1150, 655);
        waitFace(FaceManager.Face_Game);
        waitFor("the run's intro", () -> !MID.mc.Face.Game.mainUI.getTimedown());
        return MID.mc.Face.Game;
    }

    /** From the menu to level select. */
    static MID startAtLevelSelect() {
        MID mid = startAtMenu();
        Launcher.key("ok");
        waitFace(FaceManager.Face_ChooseLv);
        return mid;
    }

    /** From the menu through level select to the equipment screen. */
    static void startAtEquipment() {
        startAtLevelSelect();
        Launcher.key("ok");
        waitFace(FaceManager.Face_DIALOG);
    }

    /** The living boss, if one is on the field. */
    static GameBasicNpc boss(FaceGame game) {
        for (GameBasicNpc npc : game.npcM.npc) {
            // Only ids 10 and 11 count. One with hp 0 or below is skipped, so once the boss is
            // killed this returns null.
            if (npc != null && (npc.id == 10 || npc.id == 11) && npc.hp > 0) {
                return npc;
            }
        }
        return null;
    }

    /** Holds the game loop's updates and clears the enemies, so that the test steps the run itself. */
    static void holdTheRun(FaceGame game) {
        // The two frames let a pass already under way finish before the array is emptied
        // underneath the game thread.
        GameData.GameRunning = false;
        try {
            Launcher.waitFrames(2);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        Arrays.fill(game.npcM.npc, null);
    }

    /**
     * Runs the rest of the level at once, kills its boss and waits for the win screen's wheel, which
     * shows once the screen has credited the run (the game thread sets the state before that).
     */
    static void winTheLevel(FaceGame game) {
        // Jumps to the end of the level, where the wait below expects the boss to appear.
        game.mainUI.curDistance = game.mainUI.totalDistance;
        waitFor("the boss", () -> boss(game) != null);
        GameBasicNpc boss = boss(game);
        boss.setHp(-boss.hp);
        waitFor("the wheel", () -> (Boolean) field(game.win, "showZhuan"));
    }

    /** Stops the running game's thread, as the end of its process would, and starts the game again. */
    @SuppressWarnings("removal")
    static MID restart() {
        // Requires a live game thread. stop ends it at once, so it does not keep running beside
        // the new MID.
        gameThread().stop();
        return Launcher.start();
    }

    static Thread gameThread() {
        // Picks the thread whose current stack is running MC.run. If two such threads exist,
        // whichever the map yields first wins; if there are none, the result is null.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : thread.getStackTrace()) {
                if (frame.getClassName().equals(MC.class.getName()) && frame.getMethodName().equals("run")) {
                    return thread;
                }
            }
        }
        return null;
    }

    /** The game thread dies on an exception while drawing, and the screen freezes. */
    static boolean gameThreadAlive() {
        Thread thread = gameThread();
        return thread != null && thread.isAlive();
    }

    static void waitFor(String what, BooleanSupplier done) {
        try {
            // 2400 polls of one 50 ms frame each, so at least two minutes pass before the wait
            // fails.
            for (int i = 0; i < 2400; i++) {
                // Checked before any wait, so a condition that is already true returns at once.
                if (done.getAsBoolean()) {
                    return;
                }
                Launcher.waitFrames(1);
            }
        } catch (InterruptedException e) {
            // Wrapped as unchecked so the helpers need no throws clause.
            throw new IllegalStateException(e);
        }
        fail("timed out waiting for " + what);
    }

    static void waitFace(int face) {
        waitFor("face " + face, () -> FaceManager.CanvasIndex == face);
    }

    /** The menu takes input once its intro has played. */
    static void menuReady() {
        waitFace(2);
        Object menu = MID.mc.Face.Menu;
        // Ready means step has reached 2 and waitTime has run down to 0 or below.
        waitFor("the menu's intro", () -> intField(menu, "step") >= 2 && intField(menu, "waitTime") <= 0);
    }

    static int intField(Object owner, String name) {
        // The field must hold an Integer; any other type throws ClassCastException.
        return (Integer) field(owner, name);
    }

    static Object field(Object owner, String name) {
        try {
            // Walks from the runtime class up through its superclasses, so inherited private
            // fields are found; when names repeat, the nearest declaration wins.
            for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (field.getName().equals(name)) {
                        field.setAccessible(true);
                        return field.get(owner);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Reached when no class in the chain declares the name.
        throw new IllegalArgumentException(name);
    }
}
