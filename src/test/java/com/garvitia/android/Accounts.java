package com.garvitia.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.game.platform.GameActivity;
import com.game.platform.GameHost;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import custom.SwitchAccountListener;
import id.fn.R;
import id.fn.controller.Common;

/**
 * The account tests' own input and steps: official accounts made on the server stand-in, a
 * guest start that waits for this start's own login, and switching accounts through the SDK's
 * screens.
 */
public final class Accounts {

    private Accounts() {
    }

    /** Starts the program and plays as a guest; the login screen that the start opened twice is not shown. */
    public static GameActivity guest() {
        GameActivity game = GameHost.startAsGuest();
        shadowOf(game.getApplication()).clearNextStartedActivities();
        return game;
    }

    /** How many login results reached the game's scripts so far. */
    public static int logins() {
        int n = 0;
        for (String call : org.cocos2dx.lib.Cocos2dxLuaJavaBridge.recordedCallsForTest()) {
            n += call.contains(", success|") ? 1 : 0;
        }
        return n;
    }

    /** Sends one request to the SDK API side of the stand-in, as the SDK's own requests do. */
    public static JSONObject api(String path, JSONObject body) throws Exception {
        return GameHost.sdkApi(path, body.toString());
    }

    /** Registers an official account (the password as the SDK sends it); returns its user id. */
    public static String register(Context context, String username, String password) throws Exception {
        JSONObject answer = api("/user/register_garvitia", new JSONObject().put("username", username)
                .put("password", Common.c().psdEn(password, context)).put("email", username + "@mail.example"));
        if (!"1".equals(answer.optString("s"))) {
            throw new IllegalStateException(answer.toString());
        }
        return answer.getString("id_user");
    }

    /** Tells whether the stand-in's login accepts the password. */
    public static boolean accepts(Context context, String username, String password) throws Exception {
        return "1".equals(api("/user/login_garvitia", new JSONObject().put("username", username)
                .put("password", Common.c().psdEn(password, context))).optString("s"));
    }

    /**
     * Logs in as another account through Garvitia.switch_account: the switch screen's own form
     * (dark skin) or its main-account login screen; returns once the listener heard of the login.
     */
    public static void switchTo(Activity game, String username, String password) {
        List<String> told = new ArrayList<>();
        Garvitia.switch_account(game, new SwitchAccountListener() {
            @Override
            public void OnSwitchAccountClicked() {
            }

            @Override
            public void OnAfterSuccessLoginFromSwitchAccount() {
                told.add(username);
            }
        });
        Activity form = GameHost.showNext(game);
        if (form.findViewById(R.id.ET_Username) == null) {
            form.findViewById(R.id.BTN_LoginWithMainAccount).performClick();
            form = GameHost.showNext(form);
        }
        fill(form, R.id.ET_Username, username);
        fill(form, R.id.ET_Password, password);
        form.findViewById(R.id.BTN_LoginWithMainAccount).performClick();
        if (!GameHost.runUntil(() -> !told.isEmpty())) {
            throw new IllegalStateException("no login as " + username);
        }
    }

    public static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Runs the looper until from (or another screen) started an Activity; launches it. */
    public static Activity next(Activity from) {
        Activity[] next = new Activity[1];
        GameHost.runUntil(() -> (next[0] = GameHost.showNext(from)) != null);
        return next[0];
    }
}
