package id.fn.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.game.platform.GameActivity;
import com.game.platform.GameHost;
import com.garvitia.android.Garvitia;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import custom.ListenerGetUserId;
import id.fn.R;
import id.fn.activity.LoginMainAccountActivity;
import id.fn.activity.SwitchAccountActivity;

/**
 * The main-account login as a game reaches it with no user yet: Garvitia.login_getUserIdusingui
 * opens the account switch, whose main-account button opens LoginMainAccountActivity; once a user
 * gets in there, the game's listener gets the user id, username, JSON and token.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginMainAccountActivityControllerTest {

    private final List<String> got = new ArrayList<>();

    @Test
    public void aRegisteredUserGetsInAndTheGameGetsTheUser() throws Exception {
        GameActivity game = GameHost.start();
        register("bima", "pw-bima");
        Activity screen = mainAccountScreen(game);
        login(screen, "bima", "pw-bima");
        assertTrue(GameHost.runUntil(() -> !got.isEmpty()));
        String[] user = got.get(0).split("\n", -1);
        assertEquals(Common.getUserId(game), user[0]);
        assertEquals("bima", user[1]);
        assertEquals(user[0], new JSONObject(user[2]).getString("id_user"));
        // the token is the session that the server has just issued
        JSONObject session = GameHost.sdkApi("/user/read_user", "id_user=" + user[0] + "&token=" + user[3]);
        assertEquals(session.toString(), "bima", session.getString("username"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyFieldAndAWrongPasswordAreRefusedWithTheirToasts() throws Exception {
        GameActivity game = GameHost.start();
        register("citra", "pw-citra");
        Activity screen = mainAccountScreen(game);
        login(screen, "", "pw-citra");
        assertEquals("Username must be filled.", ShadowToast.getTextOfLatestToast());
        login(screen, "citra", "");
        assertEquals("Password must be filled.", ShadowToast.getTextOfLatestToast());
        login(screen, "citra", "pw-other");
        assertTrue(GameHost.runUntil(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(got.isEmpty());
        assertFalse(screen.isFinishing());
        assertEquals("", Common.getUserId(game));
    }

    private static void register(String username, String password) throws Exception {
        // an account made elsewhere (the client sends the password's digest)
        JSONObject made = GameHost.sdkApi("/user/register_garvitia", "username=" + username
                + "&password=" + Common.c().psdEn(password, null) + "&name=" + username + "&email=" + username + "@example.com");
        assertEquals(made.toString(), "1", made.getString("s"));
    }

    /**
     * At the start (login screen open, no user yet) the game asks for its user with the SDK's
     * screens; the main-account screen, as the account switch opens it.
     */
    private Activity mainAccountScreen(GameActivity game) {
        GameHost.loginScreen(game);
        Garvitia.login_getUserIdusingui(new ListenerGetUserId() {
            @Override
            public void onSuccess(String userId, String username, String json, String token) {
                got.add(userId + "\n" + username + "\n" + json + "\n" + token);
            }

            @Override
            public void onFailure() {
                got.add("failure");
            }
        }, game);
        Activity switchAccount = GameHost.showNext(game, SwitchAccountActivity.class);
        switchAccount.findViewById(R.id.BTN_LoginWithMainAccount).performClick();
        return GameHost.showNext(switchAccount, LoginMainAccountActivity.class);
    }

    private static void login(Activity screen, String username, String password) {
        ((EditText) screen.findViewById(R.id.ET_Username)).setText(username);
        ((EditText) screen.findViewById(R.id.ET_Password)).setText(password);
        screen.findViewById(R.id.BTN_LoginWithMainAccount).performClick();
    }
}
