package com.dh.platform.utils;

import android.app.Activity;

import com.dh.framework.callback.DHHttpCallBack;
import com.dh.framework.manager.CacheManager;
import com.dh.framework.utils.DHHttpUtils;
import com.dh.server.DHUrl;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The platform server's pages and tokens. Requests carry the app and channel ids and the caller's
 * JSON fields, and answer on the main thread.
 */
public final class PlatformPages {

    /**
     * The server's answer: code 1 means msg is the result (a page URL or a token), any other code
     * carries the reason in msg. onFail: the request itself failed.
     */
    public interface Answer {
        void onSuccess(int code, String msg);

        void onFail(String msg);
    }

    /** Pages that are documents to read: they have no controls of their own, so they get a Close bar. */
    private static final List<String> DOCUMENTS = Arrays.asList("userAgreement", "privacyPolicy",
            "childrenPrivacyPolicy", "personalInformation", "notice");

    private PlatformPages() {
    }

    public static boolean isDocument(String key) {
        return DOCUMENTS.contains(key);
    }

    /**
     * The URL of the page key, for the fields of json.
     */
    public static void pageUrl(Activity activity, String key, String json, Answer callback) {
        try {
            request(activity, new JSONObject(json).put("key", key).toString(), callback);
        } catch (JSONException ex) {
            callback.onFail("json: " + ex.getMessage());
        }
    }

    /**
     * With a "key" field, the URL of that page for the other fields; without one, a token in
     * exchange for the fields.
     */
    public static void request(Activity activity, String json, final Answer callback) {
        JSONObject fields;
        try {
            fields = new JSONObject(json);
        } catch (JSONException ex) {
            callback.onFail("json: " + ex.getMessage());
            return;
        }
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String name = keys.next();
            params.put(name, String.valueOf(fields.opt(name)));
        }
        params.put("appid", CacheManager.getString("dh_appId"));
        params.put("channel_id", CacheManager.getString("dh_channelId"));
        String url = DHUrl.queryUrl(activity, "loginHost", "")
                + (fields.has("key") ? "/platform/page/url" : "/platform/token/exchange");
        DHHttpUtils.post(activity, url, params, new DHHttpCallBack<String>() {
            @Override
            public void onSuccess(String body) {
                try {
                    JSONObject answer = new JSONObject(body);
                    callback.onSuccess(answer.optInt("code"), answer.optString("msg"));
                } catch (JSONException ex) {
                    callback.onFail("answer: " + body);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                callback.onFail(strMsg);
            }
        });
    }
}
