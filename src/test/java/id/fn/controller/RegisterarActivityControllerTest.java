/*
 * Covers registration started from the login screen's Register link. Each test opens the form
 * through registerScreen, then fills all five fields and presses the button through fill. It
 * checks either a full login (bridge call, server record, stored last username) or the refusals
 * shown as toasts. The refusal test first creates its username directly on the server, so that the
 * form meets a taken name.
 */
package id.fn.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.game.platform.GameActivity;
import com.game.platform.GameHost;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import id.fn.R;
import id.fn.activity.RegisterarActivity;

/**
 * Registering from the login screen (its "Register" link to RegisterarActivity): the new account
 * is logged in and reaches the game.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterarActivityControllerTest {

    @Test
    public void aNewAccountIsRegisteredAndLoggedIn() throws Exception {
        GameActivity game = GameHost.start();
        Activity form = registerScreen(game);
        // The count is taken before the form is sent, so scriptGot only weighs calls that the
        // registration caused.
        int calls = Cocos2dxLuaJavaBridge.recordedCallsForTest().size();
        fill(form, "Dewi", "dewi", "pw-dewi", "pw-dewi", "dewi@example.com");
        assertTrue(GameHost.runUntil(() -> GameHost.scriptGot("success|", calls)));
        // the game's login carries the new account's name
        assertTrue(GameHost.scriptGot("|dewi)", calls));
        JSONObject user = GameHost.sdkApi("/user/read_user",
                "id_user=" + Common.getUserId(game) + "&token=" + Common.getLastSecurityToken(game));
        assertEquals(user.toString(), "dewi", user.getString("username"));
        // The record keeps the form's values: login_type "1" and the email typed into the form.
        assertEquals("1", user.getString("login_type"));
        assertEquals("dewi@example.com", user.getString("email"));
        assertTrue(form.isFinishing());
        // the login screens offer the new account next time
        assertEquals("dewi", Common.getLastUsername(game));
    }

    @Test
    public void theFormRefusesAMismatchedPasswordAndATakenUsername() throws Exception {
        GameActivity game = GameHost.start();
        // The password is sent as the client's psdEn digest, the same way register sends it in the
        // main-account test, so the username "eka" is taken before the form tries it.
        GameHost.sdkApi("/user/register_garvitia", "username=eka&password=" + Common.c().psdEn("pw-eka", null));
        Activity form = registerScreen(game);
        fill(form, "Eka", "eka", "pw-1", "pw-2", "eka@example.com");
        // This toast is checked right after the click without runUntil, so the mismatch is refused
        // before any waiting is needed.
        assertEquals("Confirm password does not match.", ShadowToast.getTextOfLatestToast());
        fill(form, "Eka", "eka", "pw-1", "pw-1", "eka@example.com");
        // A taken username is known only from the server's answer, so this toast needs the wait.
        assertTrue(GameHost.runUntil(() -> "Username is already taken".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(form.isFinishing());
        // An empty user id shows that neither attempt logged anyone in.
        assertEquals("", Common.getUserId(game));
        // the button can be used again
        assertTrue(RegisterarActivityController.isButtonRegisterReady);
    }

    /**
     * Opens the form from the login screen's Register link and returns it once it is the next
     * activity shown.
     */
    private static Activity registerScreen(GameActivity game) {
        Activity login = GameHost.loginScreen(game);
        login.findViewById(R.id.TV_Register).performClick();
        return GameHost.showNext(login, RegisterarActivity.class);
    }

    /**
     * All fields are set before the single click, so each call is one full submission on the same
     * form.
     */
    private static void fill(Activity form, String name, String username, String password, String confirm, String email) {
        ((EditText) form.findViewById(R.id.ET_Name)).setText(name);
        ((EditText) form.findViewById(R.id.ET_Username)).setText(username);
        ((EditText) form.findViewById(R.id.ET_Password)).setText(password);
        ((EditText) form.findViewById(R.id.ET_ConfirmPassword)).setText(confirm);
        ((EditText) form.findViewById(R.id.ET_Email)).setText(email);
        form.findViewById(R.id.BTN_RegisterMainAccount).performClick();
    }
}
