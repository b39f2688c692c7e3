/*
 * Posts login verification and order creation to the platform server and unwraps each answer
 * before the caller hears of it. Both requests start from baseParams (app and channel ids from the
 * settings cache), add their own fields with null turned into "", and go through post, which takes
 * the host from DHUrl by host key, checks "code" and passes "data" as a string to an Answer. Each
 * public method then turns that string into its entity with Gson and calls its result callback, or
 * forwards the error code and message.
 */
package com.dh.platform;

import android.app.Activity;

import com.dh.framework.callback.DHHttpCallBack;
import com.dh.framework.manager.CacheManager;
import com.dh.framework.utils.DHHttpUtils;
import com.dh.framework.utils.DHSPUtils;
import com.dh.platform.callback.LoginResultCallback;
import com.dh.platform.callback.OrderResultCallback;
import com.dh.platform.entities.DHPlatformLoginResult;
import com.dh.platform.entities.DHPlatformPayInfo;
import com.dh.platform.entities.DHTransData;
import com.dh.platform.utils.LoginStore;
import com.dh.server.DHUrl;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The platform server: login verification and order creation, posted to the urlConfig hosts.
 * Each answer is {"code":0,"data":{...}} on success; any other code fails with "msg".
 */
public final class DHPlatform {
    private static final DHPlatform instance = new DHPlatform();

    private final SDKCfg sdkCfg = new SDKCfg();

    private DHPlatform() {
    }

    public static DHPlatform getInstance() {
        return instance;
    }

    public SDKCfg getSDKCfg() {
        return sdkCfg;
    }

    public static final class SDKCfg {

        private SDKCfg() {
        }

        /**
         * json holds the channel's username, userId and token. The verified login is kept
         * (LoginStore.lastLogin returns it) before the callback hears of it.
         */
        public void loginVerify(final Activity activity, JsonObject json, final LoginResultCallback callback) {
            ConcurrentHashMap<String, String> params = baseParams();
            // A missing key or JSON null is sent as ""; ConcurrentHashMap refuses null values, so
            // null must not reach put.
            for (String key : new String[]{"username", "userId", "token"}) {
                JsonElement value = json.get(key);
                params.put(key, value == null || value.isJsonNull() ? "" : value.getAsString());
            }
            post(activity, "loginHost", "/platform/login/verify", params, new Answer() {
                @Override
                void onData(String data) {
                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // a read of LOGIN_RESULT inside the callback already sees this data.
                    DHSPUtils.getInstance(activity).getSharedPreferences().edit().putString(LoginStore.LOGIN_RESULT, data).apply();
                    callback.onResult(new Gson().fromJson(data, DHPlatformLoginResult.class));
                }

                @Override
                void onFailed(int errorNo, String strMsg) {
                    callback.onFailed(errorNo, strMsg);
                }
            });
        }

        public void requestOrder(Activity activity, DHPlatformPayInfo payInfo, final OrderResultCallback callback) {
            ConcurrentHashMap<String, String> params = baseParams();
            // Each row pairs a request key with a pay info field; the loop below sends a null
            // field as "", so a null memo goes out as memo="".
            String[][] fields = {{"uid", payInfo.uid}, {"proId", payInfo.proId}, {"price", payInfo.price},
                    {"proNum", payInfo.proNum}, {"roleId", payInfo.roleId}, {"uname", payInfo.uname},
                    {"areaId", payInfo.areaId}, {"proName", payInfo.proName}, {"rate", payInfo.rate},
                    {"memo", payInfo.memo}, {"remark", payInfo.remark}, {"currency", payInfo.currency}};
            for (String[] field : fields) {
                params.put(field[0], field[1] == null ? "" : field[1]);
            }
            post(activity, "payHost", "/platform/order/create", params, new Answer() {
                @Override
                void onData(String data) {
                    callback.onResult(new Gson().fromJson(data, DHTransData.class));
                }

                @Override
                void onFailed(int errorNo, String strMsg) {
                    callback.onFailed(errorNo, strMsg);
                }
            });
        }

        /**
         * CacheManager gives "" for a key never set, never null, so these puts do not fail before
         * the config is loaded.
         */
        private static ConcurrentHashMap<String, String> baseParams() {
            ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
            params.put("appid", CacheManager.getString("dh_appId"));
            params.put("channel_id", CacheManager.getString("dh_channelId"));
            return params;
        }

        private static void post(Activity activity, String hostKey, String path,
                                 ConcurrentHashMap<String, String> params, final Answer answer) {
            // The URL is the host that DHUrl.queryUrl gives for hostKey, with path appended.
            DHHttpUtils.post(activity, DHUrl.queryUrl(activity, hostKey, "") + path, params, new DHHttpCallBack<String>() {
                @Override
                public void onSuccess(String body) {
                    try {
                        JSONObject obj = new JSONObject(body);
                        // A missing or non-numeric code reads as -1 and fails with "msg", which is
                        // "" when absent.
                        int code = obj.optInt("code", -1);
                        if (code == 0) {
                            // Code 0 without a "data" object throws here and ends in the bad
                            // answer case below.
                            answer.onData(obj.getJSONObject("data").toString());
                        } else {
                            answer.onFailed(code, obj.optString("msg"));
                        }
                    } catch (JSONException e) {
                        // A body that is not the expected JSON fails with -1 and the whole body as
                        // message.
                        answer.onFailed(-1, "bad answer: " + body);
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    // Logs through the base class, then forwards DHHttpCallBack's error code
                    // unchanged.
                    super.onFailure(t, errorNo, strMsg);
                    answer.onFailed(errorNo, strMsg);
                }
            });
        }
    }

    /**
     * Lets both requests share one unwrapping path while each maps data to its own entity and
     * callback.
     */
    private abstract static class Answer {
        abstract void onData(String data);

        abstract void onFailed(int errorNo, String strMsg);
    }
}
