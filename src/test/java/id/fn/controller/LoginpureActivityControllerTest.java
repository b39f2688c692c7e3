/*
 * Drives the SDK's login screen inside a running game through each of its three ways in, and
 * checks the result on the server. Each login test starts the game, opens the login screen and
 * clicks one button. Where there is an outside sign-in screen, the test answers it by hand. It
 * then reads the user back through /user/read_user with the id and last token the game stored. The
 * last test checks that, once the terms control is clicked, all three buttons only show the
 * agree-first toast.
 */
package id.fn.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.game.platform.GameActivity;
import com.game.platform.GameHost;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import id.fn.R;

/**
 * The SDK's login screen as the game's start opens it: play now (guest), Google and Facebook.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginpureActivityControllerTest {

    @Test
    public void playNowLogsAGuestIn() throws Exception {
        // No button is clicked here: the test relies on startAsGuest having logged a guest in,
        // which the is_playnow field and the guest toast below confirm.
        GameActivity game = GameHost.startAsGuest();
        JSONObject user = GameHost.sdkApi("/user/read_user",
                "id_user=" + Common.getUserId(game) + "&token=" + Common.getLastSecurityToken(game));
        assertEquals(user.toString(), "1", user.getString("is_playnow"));
        assertTrue(ShadowToast.showedToast("Logged in with Guest"));
    }

    @Test
    public void googleSignInRegistersTheGoogleAccountAndLogsItIn() throws Exception {
        GameActivity game = GameHost.start();
        Activity login = GameHost.loginScreen(game);
        // The count of bridge calls before the click is passed to scriptGot below, so the wait is
        // tied to calls made after this point.
        int calls = Cocos2dxLuaJavaBridge.recordedCallsForTest().size();
        login.findViewById(R.id.BTN_LoginWithGoogle).performClick();
        // The click must have started the Google sign-in activity, and that intent is kept because
        // receiveResult needs it to route the answer back to the login screen.
        Intent signIn = shadowOf(game.getApplication()).getNextStartedActivity();
        assertEquals(SignInHubActivity.class.getName(), signIn.getComponent().getClassName());
        // the library's sign-in screen (this host has no Play services) answers with the account it
        // signed in, made by the library's own factory for it
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-4711", "id-token-4711", "ana@example.com", "Ana", "Ana", "", null,
                Long.MAX_VALUE, "g-4711", Collections.emptySet());
        // The result intent carries the signed-in account and a success status under the extras
        // that the sign-in library reads.
        Intent answer = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, answer);
        assertTrue(GameHost.runUntil(() -> GameHost.scriptGot("success|", calls)));
        JSONObject user = GameHost.sdkApi("/user/read_user",
                "id_user=" + Common.getUserId(game) + "&token=" + Common.getLastSecurityToken(game));
        // The server's record must hold login_type "3" and the email that the sign-in answer
        // carried.
        assertEquals(user.toString(), "3", user.getString("login_type"));
        assertEquals("ana@example.com", user.getString("email"));
    }

    @Test
    public void facebookLoginRegistersTheFacebookAccountAndLogsItIn() throws Exception {
        GameActivity game = GameHost.start();
        Activity login = GameHost.loginScreen(game);
        int calls = Cocos2dxLuaJavaBridge.recordedCallsForTest().size();
        login.findViewById(R.id.BTN_LoginWithFacebook).performClick();
        // The Facebook click must start FacebookActivity, and its intent holds the login request
        // that the result has to echo back.
        Intent signIn = shadowOf(game.getApplication()).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), signIn.getComponent().getClassName());
        // Facebook's login answers with an access token for the request it was given (the
        // library's LoginClient.Result, as FacebookActivity returns it) ...
        Parcelable request = signIn.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // The token's user id matches the id in the Graph profile given below, and its app id
        // comes from the project's own string resource.
        AccessToken token = new AccessToken("fb-token-5150", game.getString(R.string.facebook_app_id), "fb-5150",
                Arrays.asList("email", "public_profile"), null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        // The fields are written in the order that the library's creator reads them back: the
        // code, the token, one absent parcelable, two absent strings, the request, then two ints.
        Parcel p = Parcel.obtain();
        p.writeString("SUCCESS");
        p.writeParcelable(token, 0);
        p.writeParcelable(null, 0);
        p.writeString(null);
        p.writeString(null);
        p.writeParcelable(request, 0);
        p.writeInt(-1);
        p.writeInt(-1);
        // Rewinding to the start lets createFromParcel read from the first field; without it the
        // read would begin past the end.
        p.setDataPosition(0);
        // The creator is found by class name through its CREATOR field, and a write order that
        // differs from its read order would fail here or give a garbled result.
        Parcelable result = (Parcelable) ((Parcelable.Creator<?>) Class.forName("com.facebook.login.LoginClient$Result")
                .getField("CREATOR").get(null)).createFromParcel(p);
        // ... and its Graph server with the profile of that token's user
        GameHost.answerGraphMe("{\"id\":\"fb-5150\",\"first_name\":\"Ana\",\"last_name\":\"Lee\",\"email\":\"ana.lee@example.com\"}");
        // The answer goes back against the same started intent, so the login screen's result
        // handler sees the request that it sent.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("com.facebook.LoginFragment:Result", result));
        assertTrue(GameHost.runUntil(() -> GameHost.scriptGot("success|", calls)));
        JSONObject user = GameHost.sdkApi("/user/read_user",
                "id_user=" + Common.getUserId(game) + "&token=" + Common.getLastSecurityToken(game));
        // login_type "2" and the name joined from the profile's first and last names show that the
        // account came from Facebook's answer.
        assertEquals(user.toString(), "2", user.getString("login_type"));
        assertEquals("Ana Lee", user.getString("name"));
    }

    @Test
    public void withTheTermsUncheckedNoLoginStarts() throws Exception {
        GameActivity game = GameHost.start();
        Activity login = GameHost.loginScreen(game);
        // One click on the terms control is enough for all three buttons that follow to refuse.
        login.findViewById(R.id.eulabutton).performClick();
        for (int button : new int[] {R.id.BTN_LoginWithPlaynow, R.id.BTN_LoginWithGoogle, R.id.BTN_LoginWithFacebook}) {
            // Resetting the toasts before each button means that each assert sees only the toast
            // from that click.
            ShadowToast.reset();
            login.findViewById(button).performClick();
            assertEquals("Please agree to the terms first.", ShadowToast.getTextOfLatestToast());
        }
        // None of the three clicks started any activity, such as a sign-in screen.
        assertNull(shadowOf(game.getApplication()).getNextStartedActivity());
    }
}
