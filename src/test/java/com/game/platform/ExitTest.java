/*
 * Checks both ways of leaving the game without ending the JVM. The test installs a security
 * manager that records every exit status and then refuses the exit. It checks the platform call
 * first, then the SDK's exit dialog twice: once declined, once confirmed. Each check looks at
 * whether the Activity is finishing and at the list of recorded statuses. The `finally` block
 * removes the manager even when an assertion fails, so later tests in the same JVM are not stopped
 * from exiting.
 */
package com.game.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.garvitia.android.Garvitia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import id.fn.R;

/**
 * Leaving the game: the platform's exit answer closes it, and so does the "yes" of the SDK's exit
 * question. The process exit is caught here (a security manager refuses it) so the tests go on.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    @Test
    @SuppressWarnings("removal")
    public void theGameClosesOnThePlatformsAnswerOrThePlayersYes() {
        GameActivity game = GameHost.start();
        List<Integer> exits = new ArrayList<>();
        // The empty permission check lets every other action through, so only exits are
        // intercepted.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                // Throwing is what refuses the exit; the status is added to the list first, so the
                // test can still see it.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The argument is not the exit status: the status recorded below is 0.
            PlatformDianhun.exitGame(3);
            assertTrue(game.isFinishing());
            assertEquals("[0]", exits.toString());

            // A new game is started because the first one is already finishing.
            GameActivity again = GameHost.start();
            Garvitia.exitapplication(again);
            AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(again.getString(R.string.translation_exitapp), shadowOf(question).getTitle().toString());
            assertEquals(again.getString(R.string.translation_exitappq), shadowOf(question).getMessage().toString());
            question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Running the main looper lets the work posted by the click finish before the dialog
            // and the Activity are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(question.isShowing());
            assertFalse(again.isFinishing());

            Garvitia.exitapplication(again);
            AlertDialog yes = ShadowAlertDialog.getLatestAlertDialog();
            // The refused exit surfaces as a `SecurityException` from either the click or the
            // looper run, so both sit inside the lambda.
            assertThrows(SecurityException.class, () -> {
                yes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            });
            assertTrue(again.isFinishing());
            // The second 0 comes from the confirmed exit; the declined dialog added none.
            assertEquals("[0, 0]", exits.toString());
        } finally {
            System.setSecurityManager(null);
        }
    }
}
