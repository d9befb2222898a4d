/*
 * Opens help on the menu, two steps to the right, with ok. It then checks that help closes by each
 * of ok, a tap mid-screen and back.
 */
package com.hl.firekingdb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HelpTest extends GameTest {
    @Test
    public void helpOpensOverTheMenuAndAKeyATapOrBackClosesIt() {
        startAtMenu();
        Launcher.key("right");
        Launcher.key("right");
        for (String close : new String[] {"ok", "tap", "back"}) {
            // Reopened on each pass, so every way of closing starts with help showing.
            Launcher.key("ok");
            assertTrue(MID.mc.Face.Menu.showHelp);
            if (close.equals("tap")) {
                Launcher.tap(640, 360);
            } else {
                Launcher.key(close);
            }
            assertFalse("closed by " + close, MID.mc.Face.Menu.showHelp);
        }
    }
}
