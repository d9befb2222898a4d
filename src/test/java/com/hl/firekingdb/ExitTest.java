/*
 * Checks the menu's quit dialog. The positive button closes it and stays on the menu; the neutral
 * button saves and ends the process with status 0.
 */
package com.hl.firekingdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.hl.CommData.Data;
import com.hl.Face.FaceManager;
import com.hl.Util.TOOL;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

public class ExitTest extends GameTest {
    @Test
    @SuppressWarnings("removal")
    public void backOpensTheQuitDialogStayClosesItQuitSavesAndEnds() {
        startAtMenu();
        Launcher.key("back");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        Launcher.dialog("positive");
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(FaceManager.Face_Menu, FaceManager.CanvasIndex);

        Launcher.key("back");
        // Set after the dialog opens and before quitting, so a save that starts with 0|1234| can
        // only come from the quit.
        Data.setGold(1234);
        // With this manager in place, System.exit throws instead of ending the test JVM; the empty
        // checkPermission lets the manager be set back to null.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            SecurityException exit = assertThrows(SecurityException.class, () -> Launcher.dialog("neutral"));
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Reset in finally, so later tests exit normally even when the assert fails.
            System.setSecurityManager(null);
        }
        assertTrue(TOOL.readString(Data.context).startsWith("0|1234|"));
    }
}
