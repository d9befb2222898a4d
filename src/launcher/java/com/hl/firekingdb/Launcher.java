/*
 * Plays the game inside a JUnit run under Robolectric and reports the state as it goes. main runs
 * the one play test and exits 0 only when it passed. play restores the saved files, builds MID,
 * then turns each input line into a key, touch, wait, screenshot, dialog or lifecycle call. Every
 * input helper ends in settle, so the state printed after a line already shows that input's
 * effects. controller and mid are static and shared with the tests, so start must run before any
 * helper that uses them.
 */
package com.hl.firekingdb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.hl.CommData.Data;
import com.hl.Face.FaceManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Starts the game as Android would, under Robolectric (the host here), and plays it from lines on
 * standard input: up, down, left, right, ok, back (the remote's keys), tap X Y (in 1280x720),
 * wait N (frames of 50 ms), png FILE (the current frame), dialog positive|neutral|negative (a
 * button of the dialog that is showing), home (the Home key), return (back to the game). After
 * each line it prints the face, gold, diamonds and MaxLv. The save is kept in target/save between starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    public static ActivityController<MID> controller;
    public static MID mid;

    public static void main(String[] args) {
        // Set before runClasses, because the Robolectric runner reads it when it prepares the
        // Android classes for the test.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Launcher.class);
        // Failures go to standard error with their full traces, which leaves standard output to
        // the per-line report.
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        // Restored before start, so MID already finds the earlier session's files when it is
        // built; on a first run target/save is empty and nothing is copied.
        keepSave(RuntimeEnvironment.getApplication().getFilesDir(), new File("target/save"));
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Runs until the end of input. A missing argument or a non-number (tap with one value,
        // wait x) throws and fails the test, and that ends the session.
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            switch (w[0]) {
                case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                case "wait": waitFrames(Integer.parseInt(w[1])); break;
                case "png": png(w[1]); break;
                case "dialog": dialog(w[1]); break;
                case "home": home(); break;
                // restart brings MID back to started and resume brings it to resumed, which undoes
                // home's pause and stop.
                case "return": controller.restart().resume(); settle(); break;
                case "": break;
                // Any other word goes to key, which throws on an unknown name and so ends the
                // session.
                default: key(w[0]);
            }
            System.out.println("> " + line.trim() + ": face " + FaceManager.CanvasIndex + ", gold " + Data.getGold()
                    + ", diamonds " + Data.getStone() + ", MaxLv " + Data.MaxLv);
        }
    }

    /** The app's files outlive the process, as on a device: they are kept in {@code saved} between starts. */
    static void keepSave(File files, File saved) throws IOException {
        saved.mkdirs();
        copyAll(saved, files);
        // The copy back runs in a shutdown hook, so it also happens when System.exit ends the
        // process, as main does.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                copyAll(files, saved);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }));
    }

    /**
     * Copies only the direct entries of from and replaces same-named ones in to; the contents of
     * subdirectories are not followed.
     */
    private static void copyAll(File from, File to) throws IOException {
        for (File file : from.listFiles()) {
            Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The host's part: music files known to the MediaPlayer, then App and MID built as Android does. */
    public static MID start() {
        // Every data source reports 3000 ms of length and no preparation delay, so the game's
        // MediaPlayer calls have media info to work with.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        controller = Robolectric.buildActivity(MID.class).setup();
        mid = controller.get();
        return mid;
    }

    public static void key(String name) {
        int code;
        switch (name) {
            case "up": code = KeyEvent.KEYCODE_DPAD_UP; break;
            case "down": code = KeyEvent.KEYCODE_DPAD_DOWN; break;
            case "left": code = KeyEvent.KEYCODE_DPAD_LEFT; break;
            case "right": code = KeyEvent.KEYCODE_DPAD_RIGHT; break;
            case "ok": code = KeyEvent.KEYCODE_DPAD_CENTER; break;
            case "back": code = KeyEvent.KEYCODE_BACK; break;
            default: throw new IllegalArgumentException("unknown key " + name);
        }
        mid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        mid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        settle();
    }

    /** Home as Android delivers it: the system dialogs close with reason homekey, then MID is paused and stopped. */
    public static void home() {
        // The broadcast and its settle come before pause, so a receiver that saves on homekey acts
        // while MID is still resumed.
        mid.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS").putExtra("reason", "homekey"));
        settle();
        controller.pause().stop();
        settle();
    }

    public static void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up is stamped 50 ms after the down, one frame later, though both are sent at once.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        MID.mc.dispatchTouchEvent(down);
        MID.mc.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        settle();
    }

    public static void waitFrames(int frames) throws InterruptedException {
        for (int i = 0; i < frames; i++) {
            // A real sleep, because the game thread keeps its own time; the settle after it runs
            // what that thread posted to the main thread.
            Thread.sleep(50);
            settle();
        }
    }

    public static Bitmap frame() {
        // The same 1280x720 space that taps use. render runs on the calling thread, so the image
        // shows the game's state at this moment.
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        MID.mc.render(new Canvas(bitmap));
        return bitmap;
    }

    public static void png(String file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static void dialog(String button) {
        // Any word other than positive or neutral picks the negative button.
        int which = button.equals("positive") ? AlertDialog.BUTTON_POSITIVE
                : button.equals("neutral") ? AlertDialog.BUTTON_NEUTRAL : AlertDialog.BUTTON_NEGATIVE;
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        if (shown == null || !shown.isShowing()) {
            System.out.println("no dialog is showing");
            return;
        }
        shown.getButton(which).performClick();
        settle();
    }

    /** Runs what is posted to the main thread, and hands an activity started for a result its turn. */
    public static void settle() {
        // The first idle runs posted work, and that work may start an activity for a result.
        shadowOf(Looper.getMainLooper()).idle();
        // Only one started activity is handled per call; getNextStartedActivityForResult takes it
        // off the queue.
        ShadowActivity.IntentForResult started = shadowOf(mid).getNextStartedActivityForResult();
        if (started == null) {
            return;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.intent.getComponent().getClassName());
            // Built from the same intent and fully set up, so whatever result it sets while
            // launching is passed back to MID as its activity result.
            Activity other = Robolectric.buildActivity(type, started.intent).setup().get();
            shadowOf(mid).receiveResult(started.intent, shadowOf(other).getResultCode(), shadowOf(other).getResultIntent());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Idled again so that what MID posts while it handles the result runs before settle
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
