package com.dh.platform.utils;

import android.app.Activity;

import com.dh.framework.utils.DHSPUtils;

public final class LoginStore {
    /**
     * Preference under which DHPlatform keeps the last verified login (DHPlatformLoginResult JSON).
     */
    public static final String LOGIN_RESULT = "dh_login_result";

    private LoginStore() {
    }

    /**
     * The last verified login as JSON, or "" before any login.
     */
    public static String lastLogin(Activity activity) {
        return DHSPUtils.getInstance(activity).getString(LOGIN_RESULT, "");
    }
}
