/*
 * Robolectric tests that drive a registered account's profile screens, in the default skin and
 * under the "night" qualifier. profileOf must run first in each test: it starts a guest game,
 * registers an account, switches to it, opens the profile and fills the game and id fields that
 * the helpers and assertions read. Each test then fills fields, clicks a button and waits for the
 * outcome, either with toast or by polling a view. It checks results by reading the saved user
 * data back as JSON or by asking Accounts.accepts which password logs in.
 */
package com.garvitia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.game.platform.GameActivity;
import com.game.platform.GameHost;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import java.util.List;
import java.util.Map;

import id.fn.R;
import id.fn.activity.AlertSentActivity;
import id.fn.activity.ChangePasswordActivity;
import id.fn.activity.ProfileSysActivity;
import id.fn.activity.UpdateProfileActivity;
import id.fn.controller.Common;
import id.fn.model.AdapterSpinner;

/**
 * Garvitia.profile for an official account: the profile screen's tabs (light skin), and the
 * dark skin's update-profile and change-password screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Set by profileOf; userData and Accounts.accepts need it, so using either before profileOf
     * fails.
     */
    private GameActivity game;
    /**
     * The id Accounts.register returned, which the ET_ID field must show.
     */
    private String id;

    /**
     * The order matters: the account is registered from the guest game, then switched to, so the
     * profile opened afterwards is the new account's, not the guest's.
     */
    private Activity profileOf(String username, String password) throws Exception {
        game = Accounts.guest();
        id = Accounts.register(game, username, password);
        Accounts.switchTo(game, username, password);
        Garvitia.profile(game);
        // The profile call must start ProfileSysActivity as its next screen, or the assertion
        // below fails the test.
        Activity profile = GameHost.showNext(game);
        assertTrue(profile instanceof ProfileSysActivity);
        return profile;
    }

    /**
     * Casting to TextView also covers the ET_ fields, since EditText extends TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Toasts appear after asynchronous work, so this polls the latest toast through
     * GameHost.runUntil; callers assert the boolean it returns.
     */
    private boolean toast(String text) {
        return GameHost.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Parses the string from Common.getStrk_JSONReadUserData, so the saved fields can be read by
     * key; a non-JSON string throws JSONException.
     */
    private JSONObject userData() throws Exception {
        return new JSONObject(Common.getStrk_JSONReadUserData(game));
    }

    @Test
    public void theProfileTabsShowTheAccountAndItsFragmentsSaveProfileAndPassword() throws Exception {
        Activity profile = profileOf("profiler", "pw1");
        TabLayout tabs = profile.findViewById(R.id.TL_TabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Profile", tabs.getTabAt(0).getText().toString());
        assertEquals("Password", tabs.getTabAt(1).getText().toString());
        assertEquals(id, text(profile, R.id.ET_ID));
        assertEquals("profiler", text(profile, R.id.ET_Username));
        assertEquals("profiler@mail.example", text(profile, R.id.ET_Email));

        Accounts.fill(profile, R.id.ET_Name, "Pro Filer");
        Accounts.fill(profile, R.id.ET_Phone, "0812345");
        Accounts.fill(profile, R.id.ET_City, "Bandung");
        profile.findViewById(R.id.RB_GenderFemale).performClick();
        // The female radio button is stored as gender "F", and the save is only read back after
        // the "Updated." toast.
        profile.findViewById(R.id.BTN_UpdateProfile).performClick();
        assertTrue(toast("Updated."));
        JSONObject saved = userData();
        assertEquals("Pro Filer", saved.getString("name"));
        assertEquals("0812345", saved.getString("phone"));
        assertEquals("Bandung", saved.getString("city"));
        assertEquals("F", saved.getString("gender"));

        ((ViewPager) profile.findViewById(R.id.VP_ViewPager)).setCurrentItem(1);
        // Runs after the ViewPager is moved to page 1, the Password tab, so the password fields
        // are on screen.
        Accounts.fill(profile, R.id.ET_CurrentPassword, "pw1");
        Accounts.fill(profile, R.id.ET_NewPassword, "pw2");
        Accounts.fill(profile, R.id.ET_ConfirmPassword, "pw2");
        profile.findViewById(R.id.BTN_ChangePassword).performClick();
        // The password tab shows success by clearing the current-password field, so the test waits
        // for that field to be empty.
        assertTrue(GameHost.runUntil(() -> text(profile, R.id.ET_CurrentPassword).isEmpty()));
        // Both checks are needed: the new password logs in and the old one no longer does.
        assertTrue(Accounts.accepts(game, "profiler", "pw2"));
        assertFalse(Accounts.accepts(game, "profiler", "pw1"));
    }

    @Test
    @Config(qualifiers = "night")
    public void updateProfileRefusesABadEmailAndSavesTheForm() throws Exception {
        // Under "night" the profile screen has an updateprofile button that opens a separate
        // UpdateProfileActivity instead of tabs.
        Activity profile = profileOf("updater", "pw1");
        profile.findViewById(R.id.updateprofile).performClick();
        Activity update = GameHost.showNext(profile);
        assertTrue(update instanceof UpdateProfileActivity);
        assertEquals(id, text(update, R.id.ET_ID));
        // The username shows but cannot be edited.
        assertFalse(update.findViewById(R.id.ET_Username).isEnabled());

        Accounts.fill(update, R.id.ET_name, "Up Dater");
        Accounts.fill(update, R.id.ET_Phone, "0899");
        Accounts.fill(update, R.id.ET_Email, "not-an-email");
        update.findViewById(R.id.imgmale).performClick();
        Spinner region = update.findViewById(R.id.spinnerregion);
        // The region is chosen by the index AdapterSpinner.getCountryIndex gives for "Indonesia".
        region.setSelection(((AdapterSpinner) region.getAdapter()).getCountryIndex("Indonesia"));
        update.findViewById(R.id.updateprofile).performClick();
        // The malformed e-mail is refused with a toast. The form stays open, so only the e-mail is
        // refilled below before the second click.
        assertTrue(toast("E-mail is invalid."));

        Accounts.fill(update, R.id.ET_Email, "updated@mail.example");
        update.findViewById(R.id.updateprofile).performClick();
        assertTrue(toast("Updated."));
        JSONObject saved = userData();
        assertEquals("Up Dater", saved.getString("name"));
        assertEquals("0899", saved.getString("phone"));
        assertEquals("M", saved.getString("gender"));
        assertEquals("Indonesia", saved.getString("region"));
        assertEquals("updated@mail.example", saved.getString("email"));

        // Opening the profile again shows the saved name and region in nametv and regiontv.
        Garvitia.profile(game);
        Activity again = GameHost.showNext(game);
        assertEquals("Up Dater", text(again, R.id.nametv));
        assertEquals("Indonesia", text(again, R.id.regiontv));
    }

    @Test
    @Config(qualifiers = "night")
    public void changePasswordRefusesAnEmptyFieldOrAWrongPasswordAndChangesWhatLoginAccepts() throws Exception {
        Activity profile = profileOf("changer", "old1");
        profile.findViewById(R.id.BTN_ChangePassword).performClick();
        Activity change = GameHost.showNext(profile);
        assertTrue(change instanceof ChangePasswordActivity);

        // Each row holds current, new and confirm passwords plus the expected toast, for example
        // {"old1", "new1", "new2"} gives "Confirm password does not match.".
        String[][] refused = {{"", "new1", "new1", "Current password must be filled."},
                {"old1", "", "new1", "New password must be filled."},
                {"old1", "new1", "new2", "Confirm password does not match."},
                {"nope", "new1", "new1", "Wrong password"}};
        for (String[] c : refused) {
            Accounts.fill(change, R.id.ET_CurrentPassword, c[0]);
            Accounts.fill(change, R.id.ET_NewPassword, c[1]);
            Accounts.fill(change, R.id.ET_ConfirmPassword, c[2]);
            change.findViewById(R.id.BTN_ChangePassword).performClick();
            // The expected text doubles as the failure message, so a failing row names itself. All
            // rows use the same screen and refill every field.
            assertTrue(c[3], toast(c[3]));
        }

        // Only after all four refusals does a valid change go through, which shows none of them
        // changed the password.
        Accounts.fill(change, R.id.ET_CurrentPassword, "old1");
        Accounts.fill(change, R.id.ET_NewPassword, "new1");
        Accounts.fill(change, R.id.ET_ConfirmPassword, "new1");
        change.findViewById(R.id.BTN_ChangePassword).performClick();
        assertTrue(toast("Updated."));
        assertEquals("", ((EditText) change.findViewById(R.id.ET_CurrentPassword)).getText().toString());
        assertTrue(Accounts.accepts(game, "changer", "new1"));
        assertFalse(Accounts.accepts(game, "changer", "old1"));
    }

    @Test
    @Config(qualifiers = "night")
    public void theVerificationButtonMailsTheAccountsEmail() throws Exception {
        Activity profile = profileOf("verifier", "pw1");
        profile.findViewById(R.id.btnsendemaila).performClick();
        Activity alert = GameHost.showNext(profile, AlertSentActivity.class);
        assertEquals("emailsent", alert.getIntent().getStringExtra("type"));
        // Reads the mail requests the server recorded and checks the latest one, since earlier
        // sends may also be recorded.
        List<Map<String, String>> mails = StandInServer.start(StandInServer.PORT).recorded.get("mail");
        Map<String, String> mail = mails.get(mails.size() - 1);
        assertEquals("verifier@mail.example", mail.get("to"));
        assertEquals("Verify your e-mail", mail.get("subject"));
    }
}
