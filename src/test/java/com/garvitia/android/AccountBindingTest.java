/*
 * Takes a fresh guest through the main-account, Google and Facebook binding paths. Each outcome is
 * checked twice: by the toast the step shows, and by the bindings that read binding reports when a
 * binding screen is opened again. Screens are reached by clicking buttons and launching the
 * Activity that was started next, through GameHost.showNext or Accounts.next. The sign-in helpers
 * answer the started sign-in Activity with a built result, then drain the remaining starts so
 * later showNext calls do not launch them. The night qualifier selects the dark skin's screens.
 */
package com.garvitia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;

import com.facebook.FacebookActivity;
import com.game.platform.GameActivity;
import com.game.platform.GameHost;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import id.fn.R;
import id.fn.activity.BindingAccountbkActivity;
import id.fn.activity.BindingGarvitiaActivity;
import id.fn.activity.BindingOfficialchooseActivity;
import id.fn.activity.BindingOfficialexistingActivity;
import id.fn.activity.BindingOfficialnewActivity;
import id.fn.activity.BindingarActivity;
import id.fn.activity.LoginMainAccountActivity;
import id.fn.activity.ProfileSysActivity;
import id.fn.activity.RegisterarActivity;
import id.fn.controller.Common;

/**
 * A guest account bound to a new or an existing main account, to Google and to Facebook, on the
 * light skin's binding screens (from the profile) and the dark skin's (from the user centre). The
 * sign-in services' answers are the test's: Google's result Intent, and the Facebook app's answer
 * and profile (Graph API) reply.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountBindingTest {

    /**
     * The current test's game Activity. The read-binding helpers open their screens from it, so
     * each test sets it before calling them.
     */
    private GameActivity game;

    /**
     * Runs the looper until the newest toast has exactly this text. Bind results arrive later than
     * the click, so reading the toast once could see an older one.
     */
    private static boolean toast(String text) {
        return GameHost.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The bindings that a binding screen was opened with: what read binding answered. */
    private JSONObject bindingsShown(Activity binding) throws Exception {
        // The screen gets read binding's answer as the api_response extra: a JSON string whose
        // is_bind_garvitia, is_bind_google and is_bind_facebook fields hold "0" or "1".
        return new JSONObject(binding.getIntent().getStringExtra("api_response"));
    }

    /** Read binding, through the profile's "Bind account" (light skin). */
    private Activity bindingFromProfile() {
        // Once something is bound, profile first shows ProfileSysActivity instead of going
        // straight to the binding screen as it does for a fresh guest, so its Bind account button
        // is pressed.
        Garvitia.profile(game);
        Activity profile = GameHost.showNext(game);
        assertTrue(profile instanceof ProfileSysActivity);
        profile.findViewById(R.id.BTN_BindAccount).performClick();
        // Accounts.next keeps running the looper until the screen started after read binding's
        // answer appears.
        return Accounts.next(profile);
    }

    /** Read binding, through the user centre's "Bind account" (dark skin). */
    private Activity bindingFromUserCentre() {
        // The user centre is opened with a null listener, and its bind entry must lead to
        // BindingAccountbkActivity.
        Garvitia.usercenter(game, null);
        Activity centre = GameHost.showNext(game);
        centre.findViewById(R.id.CV_BindOpen).performClick();
        Activity binding = Accounts.next(centre);
        assertTrue(binding instanceof BindingAccountbkActivity);
        return binding;
    }

    /** Drops the sign-in screens' starts, which ran outside the app (or were answered above). */
    private static void startedElsewhere(Activity activity) {
        // Pops and discards each started Intent until none remain, so the next showNext sees only
        // what the next click starts.
        while (shadowOf(activity.getApplication()).getNextStartedActivity() != null) {
            // nothing to launch
        }
    }

    /** Google's sign-in answer for the account: the result Intent that the sign-in screen returns. */
    private static void googleAnswers(Activity binding, String id, String email) {
        // The binding screen must have started Google's SignInHubActivity for a result, and the
        // test answers that request itself.
        ShadowActivity.IntentForResult request = shadowOf(binding).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                request.intent.getComponent().getClassName());
        // Builds the account through its parcel form. The id, an id token made from it, the email
        // and a display name are written as numbered safe-parcel fields, then read back through
        // CREATOR.
        Parcel p = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 1, 3);
        SafeParcelWriter.writeString(p, 2, id, false);
        SafeParcelWriter.writeString(p, 3, "google-id-token." + id, false);
        SafeParcelWriter.writeString(p, 4, email, false);
        SafeParcelWriter.writeString(p, 5, "Gee Player", false);
        SafeParcelWriter.finishObjectHeader(p, header);
        // Rewinds the parcel so CREATOR reads from the first byte written.
        p.setDataPosition(0);
        GoogleSignInAccount account = GoogleSignInAccount.CREATOR.createFromParcel(p);
        p.recycle();
        // Delivers the account under the googleSignInAccount extra with RESULT_OK, matched to the
        // original request's Intent.
        shadowOf(binding).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        startedElsewhere(binding);
    }

    /**
     * Facebook's login Activity runs as the SDK starts it; the Facebook app's answer and the Graph
     * API's profile are the test's; the login result goes back to the binding screen.
     */
    private static void facebookAnswers(Activity binding, String id, String email) {
        ShadowActivity.IntentForResult login = shadowOf(binding).getNextStartedActivityForResult();
        // Runs the real FacebookActivity on the Intent the binding screen started. The calling
        // activity is set before setup so FacebookActivity knows which screen to answer.
        ActivityController<FacebookActivity> controller = Robolectric.buildActivity(FacebookActivity.class, login.intent);
        shadowOf(controller.get()).setCallingActivity(binding.getComponentName());
        FacebookActivity facebook = controller.setup().get();
        // FacebookActivity in turn asks the com.facebook.katana app for a result. The test answers
        // as that app with a token, a lifetime, granted scopes and a signed request whose part
        // after the dot is URL-safe Base64 JSON holding the user id.
        ShadowActivity.IntentForResult app = shadowOf(facebook).getNextStartedActivityForResult();
        assertEquals("com.facebook.katana", app.intent.getComponent().getPackageName());
        String signed = "sig." + Base64.encodeToString(("{\"user_id\":\"" + id + "\"}").getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP);
        shadowOf(facebook).receiveResult(app.intent, Activity.RESULT_OK, new Intent().putExtra("access_token", "fb-token." + id)
                .putExtra("expires_in", "3600").putExtra("signed_request", signed).putExtra("granted_scopes", "email,public_profile"));
        // That answer makes FacebookActivity finish, leaving its own result code and Intent to
        // pass on.
        assertTrue(facebook.isFinishing());
        // The Graph profile reply is set before the login result is delivered, so it is ready when
        // the binding screen asks for the profile.
        GameHost.answerGraphMe("{\"id\":\"" + id + "\",\"first_name\":\"Fay\",\"last_name\":\"Book\",\"email\":\"" + email + "\"}");
        shadowOf(binding).receiveResult(login.intent, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        startedElsewhere(binding);
    }

    /**
     * A fresh guest's profile goes straight to BindingarActivity with is_bind_garvitia "0". A new
     * main account is registered and bound, then Google is bound. A reread shows the guest's own
     * id with Garvitia and Google set and Facebook not. A second Google tap is refused without
     * starting anything, and the server's login accepts the new password.
     */
    @Test
    public void aGuestBindsANewMainAccountAndGoogleFromTheProfile() throws Exception {
        game = Accounts.guest();
        // Kept to check that binding leaves the guest's id in place instead of switching to the
        // new account.
        String guest = Common.getUserId(game);
        Garvitia.profile(game);
        Activity binding = Accounts.next(game);
        assertTrue(binding instanceof BindingarActivity);
        assertEquals("0", bindingsShown(binding).getString("is_bind_garvitia"));

        binding.findViewById(R.id.BTN_LoginWithMainAccount).performClick();
        Activity choose = GameHost.showNext(binding);
        assertTrue(choose instanceof BindingGarvitiaActivity);
        choose.findViewById(R.id.BTN_NewAccount).performClick();
        Activity form = GameHost.showNext(choose);
        assertTrue(form instanceof RegisterarActivity);
        Accounts.fill(form, R.id.ET_Name, "New Main");
        Accounts.fill(form, R.id.ET_Username, "newmain");
        Accounts.fill(form, R.id.ET_Password, "pw1");
        Accounts.fill(form, R.id.ET_ConfirmPassword, "pw1");
        Accounts.fill(form, R.id.ET_Email, "newmain@mail.example");
        form.findViewById(R.id.BTN_RegisterMainAccount).performClick();
        // The register form binds at once, so the toast names the new username and the form
        // finishes.
        assertTrue(toast("Account bound to newmain"));
        assertTrue(form.isFinishing());

        // Google is bound from the same binding screen, which is still under the finished form.
        binding.findViewById(R.id.BTN_LoginWithGoogle).performClick();
        googleAnswers(binding, "g-1001", "gee@mail.example");
        assertTrue(toast("Account bound to Google"));

        Activity read = bindingFromProfile();
        JSONObject shown = bindingsShown(read);
        assertEquals(guest, shown.getString("id_user"));
        assertEquals("1", shown.getString("is_bind_garvitia"));
        assertEquals("1", shown.getString("is_bind_google"));
        assertEquals("0", shown.getString("is_bind_facebook"));
        // Starts left from opening this screen are drained so the null check below sees only what
        // the tap starts.
        startedElsewhere(read);
        read.findViewById(R.id.BTN_LoginWithGoogle).performClick();
        assertEquals("This account is already bound.", ShadowToast.getTextOfLatestToast());
        // A refused tap starts no Activity at all.
        assertNull(shadowOf(read.getApplication()).getNextStartedActivity());
        // Confirms on the server's login that the register form stored pw1 for newmain.
        assertTrue(Accounts.accepts(game, "newmain", "pw1"));
    }

    /**
     * The account is registered on the server first and then bound from the existing-account
     * login. A wrong password only shows a toast, the right one binds, and a reread shows
     * is_bind_garvitia "1".
     */
    @Test
    public void aGuestBindsAnExistingMainAccountOnlyWithItsPassword() throws Exception {
        game = Accounts.guest();
        Accounts.register(game, "existing", "pw2");
        Garvitia.profile(game);
        Activity binding = Accounts.next(game);
        binding.findViewById(R.id.BTN_LoginWithMainAccount).performClick();
        Activity choose = GameHost.showNext(binding);
        choose.findViewById(R.id.BTN_ExistingAccount).performClick();
        Activity login = GameHost.showNext(choose);
        assertTrue(login instanceof LoginMainAccountActivity);
        Accounts.fill(login, R.id.ET_Username, "existing");
        Accounts.fill(login, R.id.ET_Password, "wrong");
        login.findViewById(R.id.BTN_LoginWithMainAccount).performClick();
        assertTrue(toast("Wrong password"));
        // Common.isPlaynow stays true after the wrong password, so the failed bind left the
        // session's login kind unchanged.
        assertTrue(Common.isPlaynow);

        Accounts.fill(login, R.id.ET_Password, "pw2");
        login.findViewById(R.id.BTN_LoginWithMainAccount).performClick();
        assertTrue(toast("Account bound to existing"));
        assertTrue(login.isFinishing());
        assertEquals("1", bindingsShown(bindingFromProfile()).getString("is_bind_garvitia"));
    }

    /**
     * On the user centre's binding screen, the new-account form refuses a mismatched confirmation,
     * then binds once it matches. Facebook is bound next and a second Facebook tap is refused. A
     * reread shows Garvitia and Facebook bound, Google not.
     */
    @Test
    @Config(qualifiers = "night")
    public void theDarkSkinBindsANewMainAccountAndFacebook() throws Exception {
        game = Accounts.guest();
        Activity binding = bindingFromUserCentre();
        binding.findViewById(R.id.BTN_LoginWithMainAccount).performClick();
        Activity choose = GameHost.showNext(binding);
        assertTrue(choose instanceof BindingOfficialchooseActivity);
        choose.findViewById(R.id.BTN_NewAccount).performClick();
        Activity form = GameHost.showNext(choose);
        assertTrue(form instanceof BindingOfficialnewActivity);
        Accounts.fill(form, R.id.ET_Username, "darknew");
        Accounts.fill(form, R.id.ET_Password, "pw3");
        Accounts.fill(form, R.id.ET_ConfirmPassword, "pw4");
        Accounts.fill(form, R.id.ET_Email, "darknew@mail.example");
        form.findViewById(R.id.BTN_NewAccount).performClick();
        // The mismatch toast is present right after the click, without running the looper.
        assertEquals("Confirm password does not match.", ShadowToast.getTextOfLatestToast());
        Accounts.fill(form, R.id.ET_ConfirmPassword, "pw3");
        form.findViewById(R.id.BTN_NewAccount).performClick();
        assertTrue(toast("Account bound to darknew"));
        assertTrue(form.isFinishing());

        binding.findViewById(R.id.BTN_LoginWithFacebook).performClick();
        facebookAnswers(binding, "fb-2002", "fay@mail.example");
        assertTrue(toast("Account bound to Facebook"));
        // the screen shows the new binding: a second tap is refused
        shadowOf(Looper.getMainLooper()).idle();
        binding.findViewById(R.id.BTN_LoginWithFacebook).performClick();
        assertEquals("This account is already bound.", ShadowToast.getTextOfLatestToast());

        // A new read from the user centre confirms what the server stored.
        JSONObject shown = bindingsShown(bindingFromUserCentre());
        assertEquals("1", shown.getString("is_bind_garvitia"));
        assertEquals("1", shown.getString("is_bind_facebook"));
        assertEquals("0", shown.getString("is_bind_google"));
    }

    /**
     * Mirrors the light-skin existing-account test on BindingOfficialexistingActivity, whose bind
     * button is BTN_BindAccount. Afterwards the main-account button itself refuses a second
     * binding.
     */
    @Test
    @Config(qualifiers = "night")
    public void theDarkSkinBindsAnExistingMainAccountOnlyWithItsPassword() throws Exception {
        game = Accounts.guest();
        Accounts.register(game, "darkexisting", "pw5");
        Activity binding = bindingFromUserCentre();
        binding.findViewById(R.id.BTN_LoginWithMainAccount).performClick();
        Activity choose = GameHost.showNext(binding);
        choose.findViewById(R.id.BTN_ExistingAccount).performClick();
        Activity form = GameHost.showNext(choose);
        assertTrue(form instanceof BindingOfficialexistingActivity);
        Accounts.fill(form, R.id.ET_Username, "darkexisting");
        Accounts.fill(form, R.id.ET_Password, "wrong");
        form.findViewById(R.id.BTN_BindAccount).performClick();
        assertTrue(toast("Wrong password"));
        // As on the light skin, a wrong password leaves Common.isPlaynow true.
        assertTrue(Common.isPlaynow);

        Accounts.fill(form, R.id.ET_Password, "pw5");
        form.findViewById(R.id.BTN_BindAccount).performClick();
        assertTrue(toast("Account bound to darkexisting"));
        assertTrue(form.isFinishing());
        Activity read = bindingFromUserCentre();
        assertEquals("1", bindingsShown(read).getString("is_bind_garvitia"));
        // Once bound, the main-account entry refuses at once with a toast instead of opening the
        // chooser.
        read.findViewById(R.id.BTN_LoginWithMainAccount).performClick();
        assertEquals("This account is already bound.", ShadowToast.getTextOfLatestToast());
    }
}
