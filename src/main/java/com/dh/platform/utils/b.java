package com.dh.platform.utils;

import android.app.Activity;

import com.dh.framework.utils.DHSPUtils;

public final class b {
    /**
     * Preference under which DHPlatform keeps the last verified login (DHPlatformLoginResult JSON).
     */
    public static final String LOGIN_RESULT = "dh_login_result";

    private b() {
    }

    /**
     * The last verified login as JSON, or "" before any login.
     */
    public static String p(Activity activity) {
        return DHSPUtils.getInstance(activity).getString(LOGIN_RESULT, "");
    }
}
