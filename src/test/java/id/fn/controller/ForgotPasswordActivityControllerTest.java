/*
 * Robolectric tests, all under the "night" qualifier, of the forgot-password form opened from the
 * login screen. forgotScreen goes from login to ForgotPasswordActivity, and send types an e-mail
 * and clicks the send button. The tests then check either the AlertSentActivity and the mail the
 * server recorded, or the toasts that refuse bad input.
 */
package id.fn.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.game.platform.GameActivity;
import com.game.platform.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import id.fn.R;
import id.fn.activity.AlertSentActivity;
import id.fn.activity.ForgotPasswordActivity;
import server.StandInServer;

/**
 * "Forgot password?" on the login screen: ForgotPasswordActivity sends the reset request for an
 * account's e-mail and AlertSentActivity says so (the dark theme's screens, which show that alert).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "night")
public class ForgotPasswordActivityControllerTest {

    @Test
    public void theResetMailIsSentAndTheAlertSaysSo() throws Exception {
        // The account is registered through the server API with the e-mail that is sent below, so
        // a reset mail has an account to go to.
        GameActivity game = GameHost.start();
        GameHost.sdkApi("/user/register_garvitia", "username=fajar&password=x&email=fajar@example.com");
        Activity form = forgotScreen(game);
        send(form, "fajar@example.com");
        // The alert shows translation_passwordrecoverinstruction, and the latest recorded mail
        // must be addressed to the account's e-mail.
        Activity alert = GameHost.showNext(form, AlertSentActivity.class);
        assertEquals(form.getString(R.string.translation_passwordrecoverinstruction),
                ((TextView) alert.findViewById(R.id.message)).getText().toString());
        List<Map<String, String>> mails = StandInServer.start(StandInServer.PORT).recorded.get("mail");
        assertEquals("fajar@example.com", mails.get(mails.size() - 1).get("to"));
        // back from the alert, the form has closed itself
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(form);
        assertTrue(form.isFinishing());
    }

    @Test
    public void anInvalidOrUnknownEMailIsRefusedWithItsToast() throws Exception {
        GameActivity game = GameHost.start();
        Activity form = forgotScreen(game);
        send(form, "not-an-e-mail");
        // The format check's toast is asserted at once, while the unknown address's answer is
        // waited for with runUntil.
        assertEquals("E-mail is invalid.", ShadowToast.getTextOfLatestToast());
        send(form, "nobody@example.com");
        assertTrue(GameHost.runUntil(() -> "No account uses this e-mail".equals(ShadowToast.getTextOfLatestToast())));
        // After both refusals no new screen has been started from the form.
        assertEquals(null, GameHost.showNext(form));
    }

    /**
     * Opens the form through the login screen's TV_ForgotPassword link, as a player would.
     */
    private static Activity forgotScreen(GameActivity game) {
        Activity login = GameHost.loginScreen(game);
        login.findViewById(R.id.TV_ForgotPassword).performClick();
        return GameHost.showNext(login, ForgotPasswordActivity.class);
    }

    /**
     * The same form is reused across calls; setText replaces any e-mail typed before.
     */
    private static void send(Activity form, String email) {
        ((EditText) form.findViewById(R.id.ET_Email)).setText(email);
        form.findViewById(R.id.BTN_ForgotPassword).performClick();
    }
}
