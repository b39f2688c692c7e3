package com.dh.platform;

import android.app.Activity;
import android.os.Bundle;

import com.dh.callback.IDHSDKCallback;
import com.dh.framework.manager.CacheManager;
import com.dh.platform.entities.DHPlatformGameUserInfo;
import com.dh.platform.entities.DHPlatformPayInfo;
import com.google.gson.Gson;

/**
 * A channel: DHSDKHelper finds each one by class name (dh_config.json "channels") through its static
 * getInstance(). A channel overrides what it supports; the rest does nothing here. The two JSON
 * forms of pay and setGameUserInfo are what the game sends: they become the entities.
 */
public abstract class IDHPlatformUnion {

    public abstract String sdkVersion();

    public void setDHSDKCallback(IDHSDKCallback dhsdkCallback) {
    }

    /**
     * The role is also cached as "gameUserInfo" (the network report reads areaId and roleId there).
     */
    public void setGameUserInfo(Activity activity, String type, String gameUserInfoJson) {
        CacheManager.put("gameUserInfo", gameUserInfoJson);
        setGameUserInfo(activity, type, new Gson().fromJson(gameUserInfoJson, DHPlatformGameUserInfo.class));
    }

    public void setGameUserInfo(Activity activity, String type, DHPlatformGameUserInfo gameUserInfo) {
    }

    public void init(Activity activity, IDHSDKCallback dhsdkCallback) {
    }

    public void login(Activity activity, IDHSDKCallback dhsdkCallback) {
    }

    public void pay(Activity activity, String payInfoJson, IDHSDKCallback dhsdkCallback) {
        pay(activity, new Gson().fromJson(payInfoJson, DHPlatformPayInfo.class), dhsdkCallback);
    }

    public abstract void pay(Activity activity, DHPlatformPayInfo dhsdkPayInfo, IDHSDKCallback dhsdkCallback);

    public void reservatMethod(String methodName, String param, IDHSDKCallback callback) {
    }

    public void logout(Activity activity, IDHSDKCallback dhsdkCallback) {
    }

    public void link(Activity activity, IDHSDKCallback dhsdkCallback) {
    }

    /**
     * Reports the exit (what 3, code 0), on which the game closes.
     */
    public void exit(Activity activity, IDHSDKCallback dhsdkCallback) {
        dhsdkCallback.onDHSDKResult(3, 0, "exit");
    }

    public abstract void execExtended(Activity activity, String param, IDHSDKCallback dhsdkCallback);

    public void realNameAuth(Activity activity, IDHSDKCallback callback) {
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void onStart(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }
}
