/*
 * Sends HTTP GET, form POST and JSON POST requests through OkHttp without blocking and hands the
 * body or an error to a DHHttpCallBack. Each full request method checks the URL and the network,
 * builds its own client, adds headers and enqueues the call. A 2xx body goes to handlerResponse. A
 * transport failure or a non-2xx code makes switchSpareUrl look up a spare host in the cached
 * sparehosts JSON, and the same method runs again with one fewer retry. When no spare host is
 * found or no retries remain, the failure is tracked and reported. Network results reach the
 * callback on the UI thread when the context is an Activity, and on OkHttp's worker thread
 * otherwise.
 */
package com.dh.framework.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.WebSettings;

import com.dh.framework.callback.DHHttpCallBack;
import com.dh.framework.manager.CacheManager;
import com.dh.log.DHLogger;
import com.dh.log.base.util.DHLogJson;
import com.dh.logsdk.log.Log;
import com.dh.platform.channel.tools.task.MTRTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.CookieStore;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.client.HttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求类
 */
@SuppressWarnings("deprecation")
public class DHHttpUtils {

    /**
     * Charset handed down by the overloads; the full methods only forward it to their retries.
     */
    protected static final String DEFAULT_CHARSET = null;
    /**
     * Connect timeout in seconds for overloads that take no timeout; a timeout of 0 becomes 30
     * seconds further down.
     */
    protected static final int DEFAULT_SINGLE_TRY_TIMEOUT = 20;
    /**
     * Upper bound on spare-host retries; with 3, one request can be sent up to four times in all.
     */
    protected static final int DEFAULT_RETRIES = 3;


    //----------------------------------Get请求------------------------------
    public static <T> HttpClient get(Context context, String url, ConcurrentHashMap<String, String> params,
                                     DHHttpCallBack<T> callback) {
        get(context, url, params, callback, DEFAULT_SINGLE_TRY_TIMEOUT, DEFAULT_RETRIES, DEFAULT_CHARSET);
        // Fills in the 20-second connect timeout, 3 retries and no charset or cookie store. The
        // result arrives only through callback, and null is returned because the call is still
        // running.
        return null;
    }

    public static <T> HttpClient get(Context context, String url, ConcurrentHashMap<String, String> params,
                                     DHHttpCallBack<T> callback, int timeout) {
        get(context, url, params, callback, timeout, DEFAULT_RETRIES, DEFAULT_CHARSET);
        // Same defaults as above except the caller's timeout; returns null.
        return null;
    }

    public static <T> HttpClient get(Context context, String url, ConcurrentHashMap<String, String> params,
                                     DHHttpCallBack<T> callback, int timeout, int retryCount) {
        get(context, url, params, callback, timeout, retryCount, DEFAULT_CHARSET);
        // Caller's timeout and retry cap with the default charset; returns null.
        return null;
    }

    public static <T> HttpClient get(Context context, String url, ConcurrentHashMap<String, String> params,
                                     DHHttpCallBack<T> callback, CookieStore cookieStore) {
        get(context, url, params, callback, DEFAULT_SINGLE_TRY_TIMEOUT, DEFAULT_RETRIES, DEFAULT_CHARSET, cookieStore);
        // Default timeout and retries, with the cookie store forwarded to the full method; returns
        // null.
        return null;
    }

    public static <T> HttpClient get(Context context, String url, ConcurrentHashMap<String, String> params,
                                     DHHttpCallBack<T> callback, int timeout, CookieStore cookieStore) {
        get(context, url, params, callback, timeout, DEFAULT_RETRIES, DEFAULT_CHARSET, cookieStore);
        // Caller's timeout with default retries and charset, plus the cookie store; returns null.
        return null;
    }

    /**
     * Every other GET overload that takes no cookie store ends here, which passes a null one on.
     */
    public static <T> HttpClient get(Context context, String url, ConcurrentHashMap<String, String> params,
                                     DHHttpCallBack<T> callback, int timeout, int retryCount, String charset) {
        get(context, url, params, callback, timeout, retryCount, charset, null);
        return null;
    }

    /**
     * A malformed URL fails with code 0 and a missing network with code -1, both on the calling
     * thread. Otherwise the call is enqueued and this returns at once. Example with retryCount 3
     * and sparehosts mapping h1 to h2 and h2 back to h1: repeated transport failures try h1, h2,
     * h1 and h2, and only the fourth failure reaches the callback.
     */
    public static <T> void get(final Context context, final String url, final ConcurrentHashMap<String, String> params,
                                final DHHttpCallBack<T> callback, final int timeout, int retryCount, String charset, CookieStore cookieStore) {
        if (TextUtils.isEmpty(url) || !Patterns.WEB_URL.matcher(url.toString()).matches()) {
            callback.onFailure(null, 0, "url is null "+url);
        } else {
            // When isNetValid returns false it has already notified callback, so this only stops.
            if (!isNetValid(context, callback)) {
                return;
            }

            StringBuilder newUrl = new StringBuilder();
            // The fixed version pair comes first. It is joined with '&' when url already has a
            // query and starts one with '?' otherwise, so every param below can be added with '&'.
            newUrl.append(url + (url.contains("?") ? "&dhunion_version=2.64&dhfre_v=1.7.6.23"
                    : "?dhunion_version=2.64&dhfre_version=1.7.6.23"));
            // Keys and values are URL-encoded into the query, in ConcurrentHashMap
            // iteration order.
            if (params != null && params.keySet().size() > 0) {
                Set<String> keys = params.keySet();
                for (String key : keys) {
                    newUrl.append("&");
                    newUrl.append(encodeQuery(key));
                    newUrl.append("=");
                    newUrl.append(encodeQuery(params.get(key)));
                }
            }
            // The log shows the caller's url and the unencoded params, not the assembled newUrl.
            Log.d("get url: " + url + ", params: " + DHHttpUtils.toString(params));
            OkHttpClient client;
            // Only https gets the explicit TLS setup with the system trust manager and hostname
            // verifier. Each call builds its own client, and only the connect timeout is set, with
            // 0 meaning 30 seconds.
            if (newUrl.toString().startsWith("https")) {
                client = new OkHttpClient.Builder().sslSocketFactory(createSSLSocketFactory(), trustManager)
                        .hostnameVerifier(new DefaultHostnameVerifier())
                        .connectTimeout(timeout == 0 ? 30 : timeout, TimeUnit.SECONDS)
                        .build();
            }else {
                client = new OkHttpClient.Builder()
                        .connectTimeout(timeout == 0 ? 30 : timeout, TimeUnit.SECONDS)
                        .build();
            }

            // addHeader also copies the 'channel' param into a channel_id header, while every
            // param still goes into the query.
            Request request = new Request.Builder()
                    .get()
                    .url(newUrl.toString())
                    .headers(DHHttpUtils.addHeader(context,params))
                    .build();

            Call call = client.newCall(request);

            // enqueue runs the call on OkHttp's dispatcher threads, so both methods below run
            // there and not on the caller's thread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On a transport failure the spare host is tried first, and the callback hears
                    // of the failure only when no spare host is configured for the current host
                    // or the retries are used up.
                    // The retry re-enters get() with the new URL, so a later failure looks up
                    // spare hosts again for the new host.
                    String newUrl=switchSpareUrl(context,url);
                    // retryCount is what remains for this attempt; at 0 a spare host is still
                    // looked up but ignored.
                    if(!TextUtils.isEmpty(newUrl) && retryCount > 0){
                        get(context,newUrl,params,callback,timeout,retryCount - 1,charset,cookieStore);
                    }else  if (e != null) {
                        Log.e(e.toString());
                        handlerResponseFail(context, callback, e, "url:"+url+" " + e.toString());
                    } else {
                        handlerResponseFail(context, callback, null, "url:"+url+" fail ");
                    }

                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Only 2xx counts as success; a 3xx still left after OkHttp's redirect
                    // handling also goes to the else branch.
                    int code = response.code();
                    if(code>=200&&code<300){
                        handlerResponse(context, callback, response);
                    }else {//服务器返回非2xx，上报数据到数据中心
                        // Non-2xx responses are tracked here. A configured spare host leads to
                        // another attempt; otherwise handlerResponse reports the failure.
                        trackHttpFail("url:"+url+" ,code: " + code);
                        //切换备用host
                        String newUrl=switchSpareUrl(context,url);
                        if(!TextUtils.isEmpty(newUrl) && retryCount > 0){
                            // The failed response is closed here because handlerResponse, which
                            // closes it on the other path, is not reached before the retry.
                            response.close();
                            get(context,newUrl,params,callback,timeout,retryCount - 1,charset,cookieStore);
                        } else {
                            // handlerResponse reads the error body and passes it to onFailure with
                            // code 1.
                            handlerResponse(context, callback, response);
                        }
                    }

                }
            });
        }
    }
    //--------------------------------------------------------------------------------------------------------------------------
    public static <T> HttpClient post(Context context, String url, ConcurrentHashMap<String, String> params, DHHttpCallBack<T> callback) {
        // Default timeout, retries and charset for a form POST; the result comes only through
        // callback, so null is returned.
        post(context, url, params, callback, DEFAULT_SINGLE_TRY_TIMEOUT, DEFAULT_RETRIES, DEFAULT_CHARSET);
        return null;
    }

    public static <T> HttpClient postJson(Context context, String url, ConcurrentHashMap<String, String> params, DHHttpCallBack<T> callback) {
        // Default timeout, retries and charset for a JSON POST; returns null.
        postJson(context, url, params, callback, DEFAULT_SINGLE_TRY_TIMEOUT, DEFAULT_RETRIES, DEFAULT_CHARSET);
        return null;
    }

    /**
     * retryCount caps the spare-host retries, and charset is only passed on to them.
     */
    public static <T> void postJson(final Context context, final String url, final ConcurrentHashMap<String, String> params, final DHHttpCallBack<T> callback, final int timeout, final int retryCount, String charset) {
        if (TextUtils.isEmpty(url) || !Patterns.WEB_URL.matcher(url.toString()).matches()) {
            callback.onFailure(null, 0, "url is null "+url);
        } else {
            // As in get, a false result has already been reported to callback.
            if (!isNetValid(context, callback)) {
                return;
            }
            OkHttpClient client;
            // The scheme test runs on the caller's url itself, since nothing is added to it for a
            // POST.
            if (url.startsWith("https")) {
                client = new OkHttpClient.Builder().sslSocketFactory(createSSLSocketFactory(), trustManager)
                        .hostnameVerifier(new DefaultHostnameVerifier())
                        .connectTimeout(timeout == 0 ? 30 : timeout, TimeUnit.SECONDS)
                        .build();
            } else {
                client = new OkHttpClient.Builder()
                        .connectTimeout(timeout == 0 ? 30 : timeout, TimeUnit.SECONDS)
                        .build();
            }

            Log.d("post url: " + url + ", params: " + DHHttpUtils.toString(params));
            // Each param becomes a JSON string member, so a map holding a=1 gives {"a":"1"}; null
            // or empty params give {}.
            JSONObject json = new JSONObject();
            if (params != null) {
                Set<String> keys = params.keySet();
                for (String key : keys) {
                    try {
                        json.put(key, params.get(key));
                    } catch (JSONException e1) {
                        // A failed put is only printed, and the remaining keys are still added.
                        e1.printStackTrace();
                    }
                }
            }
            // The body is sent as UTF-8 JSON whatever charset was passed.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            Request request = new Request.Builder()
                    .url(url)
                    .headers(DHHttpUtils.addHeader(context,params))
                    .post(requestBody)
                    .build();

            Call call = client.newCall(request);

            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // The retry re-enters postJson, so the body is rebuilt from the same params
                    // for the spare host.
                    String newUrl=switchSpareUrl(context,url);
                    if(!TextUtils.isEmpty(newUrl) && retryCount > 0){
                        postJson(context,newUrl,params,callback,timeout,retryCount - 1,charset);
                    }else  if (e != null) {
                        Log.e(e.toString());
                        handlerResponseFail(context, callback, e, "url:"+url+" " + e.toString());
                    } else {
                        handlerResponseFail(context, callback, null, "url:"+url+" fail ");
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    int code = response.code();
                    if(code>=200&&code<300){
                        handlerResponse(context, callback, response);
                    }else {//服务器返回非2xx，上报数据到数据中心
                        // Every non-2xx attempt is tracked, including ones followed by a retry.
                        trackHttpFail("url:"+url+" ,code: " + code);
                        //切换备用host
                        String newUrl=switchSpareUrl(context,url);
                        if(!TextUtils.isEmpty(newUrl) && retryCount > 0){
                            // Closed before the retry, since handlerResponse will not run for this
                            // response.
                            response.close();
                            postJson(context,newUrl,params,callback,timeout,retryCount - 1,charset);
                        } else {
                            handlerResponse(context, callback, response);
                        }
                    }

                }
            });
        }
    }
    //------------------------------------post请求------------------------------------------------------------------------------------------------------
    public static <T> HttpClient post(Context context, String url, ConcurrentHashMap<String, String> params, DHHttpCallBack<T> callback, int timeout) {
        // Caller's timeout, default retries and charset; returns null.
        post(context, url, params, callback, timeout, DEFAULT_RETRIES, DEFAULT_CHARSET);
        return null;
    }

    public static <T> HttpClient post(Context context, String url, ConcurrentHashMap<String, String> params, DHHttpCallBack<T> callback, int timeout, int retryCount) {
        // Caller's timeout and retry cap; returns null.
        post(context, url, params, callback, timeout, retryCount, DEFAULT_CHARSET);
        return null;
    }

    public static <T> HttpClient post(Context context, String url, ConcurrentHashMap<String, String> params, DHHttpCallBack<T> callback, CookieStore cookieStore) {
        // Default timeout and retries with the cookie store forwarded; returns null.
        post(context, url, params, callback, DEFAULT_SINGLE_TRY_TIMEOUT, DEFAULT_RETRIES, DEFAULT_CHARSET, cookieStore);
        return null;
    }

    public static <T> HttpClient post(Context context, String url, ConcurrentHashMap<String, String> params, DHHttpCallBack<T> callback, int timeout, CookieStore cookieStore) {
        // Caller's timeout and default retries with the cookie store; returns null.
        post(context, url, params, callback, timeout, DEFAULT_RETRIES, DEFAULT_CHARSET, cookieStore);
        return null;
    }

    public static <T> HttpClient post(Context context, String url, ConcurrentHashMap<String, String> params, DHHttpCallBack<T> callback, int timeout, int retryCount, String charset) {
        // Every form POST overload without a cookie store ends here and passes null on.
        post(context, url, params, callback, timeout, retryCount, charset, null);
        return null;
    }

    /**
     * Form POST with the same checks, failure codes and spare-host retry path as get; charset and
     * cookieStore are only forwarded to retries.
     */
    public static <T> void post(final Context context, final String url, final ConcurrentHashMap<String, String> params,
                                 final DHHttpCallBack<T> callback, final int timeout, final int retryCount, String charset, CookieStore cookieStore) {
        if (TextUtils.isEmpty(url) || !Patterns.WEB_URL.matcher(url.toString()).matches()) {
            callback.onFailure(null, 0, "url is null "+url);
        } else {
            if (!isNetValid(context, callback)) {
                return;
            }
            OkHttpClient client;
            // The scheme test uses the caller's url as given.
            if (url.startsWith("https")) {
                client = new OkHttpClient.Builder().sslSocketFactory(createSSLSocketFactory(), trustManager)
                        .hostnameVerifier(new DefaultHostnameVerifier())
                        .connectTimeout(timeout == 0 ? 30 : timeout, TimeUnit.SECONDS)
                        .build();
            } else {
                client = new OkHttpClient.Builder()
                        .connectTimeout(timeout == 0 ? 30 : timeout, TimeUnit.SECONDS)
                        .build();
            }

            Log.d("post url: " + url + ", params: " + DHHttpUtils.toString(params));
            // Starting from an empty form body means a null params map still sends a body, which
            // OkHttp requires for POST.
            RequestBody formBody = new FormBody.Builder().build();
            FormBody.Builder builder = new FormBody.Builder();
            if (params != null) {
                Set<String> keys = params.keySet();
                for (String key : keys) {
                    // ConcurrentHashMap holds no null values, so null here only means the key was
                    // removed after the key set was read; it is sent as an empty value.
                    builder.add(key, params.get(key) == null ? "" : params.get(key));
                }
                // An empty map also reaches this line and builds an empty form.
                formBody = builder.build();
            }
            Request request = new Request.Builder()
                    .url(url)
                    .headers(DHHttpUtils.addHeader(context,params))
                    .post(formBody)
                    .build();

            Call call = client.newCall(request);

            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    String newUrl=switchSpareUrl(context,url);
                    // A found spare host is used only while retries remain; at 0 the failure is
                    // reported instead.
                    if(!TextUtils.isEmpty(newUrl) && retryCount > 0){
                        post(context,newUrl,params,callback,timeout,retryCount - 1,charset,cookieStore);
                    }else  if (e != null) {
                        Log.e(e.toString());
                        handlerResponseFail(context, callback, e, "url:"+url+" " + e.toString());
                    } else {
                        handlerResponseFail(context, callback, null, "url:"+url+" fail ");
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    int code = response.code();
                    if(code>=200&&code<300){
                        handlerResponse(context, callback, response);
                    }else {//服务器返回非2xx，上报数据到数据中心
                        trackHttpFail("url:"+url+" ,code: " + code);
                        //切换备用host
                        String newUrl=switchSpareUrl(context,url);
                        if(!TextUtils.isEmpty(newUrl) && retryCount > 0){
                            // Closed here because handlerResponse, which closes it otherwise, is
                            // skipped on the retry path.
                            response.close();
                            post(context,newUrl,params,callback,timeout,retryCount - 1,charset,cookieStore);
                        } else {
                            handlerResponse(context, callback, response);
                        }
                    }

                }
            });
        }
    }

    /**
     * Returns true when context is null, since there is nothing to check with. Only a present
     * context with no connection fails; callback then gets code -1 and the event is logged, both
     * on the calling thread, and neither happens when callback is null.
     */
    public static <T> boolean isNetValid(Context context, DHHttpCallBack<T> callback) {
        if (context != null && !DHDeviceUtils.isNetConnected(context)) {
            if (callback != null) {
                callback.onFailure(null, -1, "device has no active network");
                DHLogger.e("000000::SDK_CLIENT_NETWORK_ERR", "401", DHLogJson.Json().log("device has no active network").toJson());
            }
            return false;
        }
        return true;
    }

    /**
     * Builds headers for every request type: the User-Agent, channel_id, and extra headers whose
     * names and values come from DHAndroidUtils.
     */
    private static Headers addHeader(Context context, ConcurrentHashMap<String, String> params) {
        Headers.Builder builder = new Headers.Builder();
        //添加的请求头信息
        builder.add("User-Agent", getUserAgent(context));
        // Empty when params is null or has no 'channel' key.
        builder.add("channel_id",
                (params == null) ? "" : (params.containsKey("channel") ? params.get("channel") : ""));
        // Names with an empty value are skipped, and a JSONException on one entry skips only that
        // entry.
        JSONArray list = DHAndroidUtils.headers();
        if (list != null && list.length() > 0) {
            for (int i = 0; i < list.length(); i++) {
                try {
                    String key = list.getString(i);
                    String value = DHAndroidUtils.tool(context, key);
                    if (!TextUtils.isEmpty(value)) {
                        builder.add(list.getString(i), DHAndroidUtils.tool(context, key));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return builder.build();
    }

    // 使用系统默认的主机名校验
    private static class DefaultHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Asks HttpsURLConnection for its default verifier on each call, so a later change to
            // that default applies here too.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /**
     * Built once when the class loads and shared by every HTTPS client and socket factory.
     */
    private static X509TrustManager trustManager = createTrustManager();

    // 使用系统默认的证书校验
    private static X509TrustManager createTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default CA certificates.
            factory.init((KeyStore) null);
            // The first X509TrustManager is returned; OkHttp's sslSocketFactory takes this X509
            // form next to the factory.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
        }
        // Reached when no X509 manager exists or any step throws, since the catch ignores the
        // error.
        return null;
    }

    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            // A fresh TLS context per call, with no key managers and the shared trust manager, so
            // servers are checked against the system CAs.
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new X509TrustManager[]{trustManager}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        // Null when getting or initialising the context throws.
        return ssfFactory;
    }

    /**
     * Tracks content, then calls onFailure with code 1. With an Activity context the callback is
     * posted to the UI thread; otherwise it runs on the current thread, which is an OkHttp worker
     * when called from a callback.
     */
    private static <T> void handlerResponseFail(final Context context, final DHHttpCallBack<T> callback, final IOException e, final String content) {
        trackHttpFail(content);
        if (context != null && context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFailure(e, 1, content);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onFailure(e, 1, content);
            }
        }
    }

    /**
     * This is reached for 2xx responses, and for non-2xx responses with no spare host. The whole
     * body is read into memory and decoded as UTF-8, whatever charset was requested.
     */
    private static <T> void handlerResponse(final Context context, final DHHttpCallBack<T> callback, final Response response) {
        String result = "";
        byte[] buffer = new byte[1024];
        int length;
        InputStream input = response.body().byteStream();
        ByteArrayOutputStream resultByte=new ByteArrayOutputStream();
        try {
            // Copies the body 1024 bytes at a time until read returns -1, so the whole body is
            // held in memory.
            while ((length = input.read(buffer)) != -1) {
                resultByte.write(buffer, 0, length);
            }
            result = resultByte.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A read error becomes a code 1 failure, and return skips the success path while
            // finally still closes the response.
            handlerResponseFail(context, callback, e, e.toString());
            return;
        } finally {
            // Closing here frees the connection on every path, including the early return.
            response.close();
        }
        final String fresult = result;
        // The status code stays readable after close, since it is not part of the body.
        final int code = response.code();
        // The same code check is done in both branches, whether the callback is posted to the UI
        // thread or not.
        if (context != null && context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        if(code>=200&&code<300){
                            // The cast is unchecked, so the callback always receives the body as a
                            // String.
                            callback.onSuccess((T)fresult);
                        }else {
                            // Non-2xx bodies go to onFailure with code 1, the same code used for
                            // transport failures.
                            callback.onFailure(null, 1, fresult);
                        }
                    }
                }
            });
        } else {
            if (callback != null) {
                if(code>=200&&code<300){
                    callback.onSuccess((T)fresult);
                }else {
                    callback.onFailure(null, 1, fresult);
                }
            }
        }
    }

    private static void trackHttpFail(String msg) {
        // Sends msg as a JSON log entry through DHLogger under a fixed tag and code. A single
        // request can log several times, once per non-2xx attempt and once more on a final
        // transport failure.
        DHLogger.e("000000::SDK_CLIENT_HTTP_ERR", "401", DHLogJson.Json().log(msg).toJson());
    }

    private static String encodeQuery(String s) {
        try {
            // Form-style UTF-8 encoding turns 'a b&c' into 'a+b%26c'. UTF-8 is always available,
            // so the catch that returns s unencoded is only a fallback.
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * 将参数拼接为 key=value&key=value 形式的字符串
     *
     * @param params
     * @return
     */
    public static String toString(ConcurrentHashMap<String, String> params) {
        // Used for log lines: entries are joined as key=value with '&' in the map's iteration
        // order and are not URL-encoded. Null or empty params give an empty string.
        StringBuilder result = new StringBuilder();
        if (params != null && params.size() > 0) {
            Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                if (result.length() > 0) {
                    result.append("&");
                }
                result.append(entry.getKey());
                result.append("=");
                result.append(entry.getValue());
            }
        }

        return result.toString();
    }

    @SuppressLint("NewApi")
    private static String getUserAgent(Context context) {
        String userAgent = "";
        // API 17 and up use the WebView default agent and fall back to the http.agent property if
        // that throws; older versions read the property directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            // '\037' is 31 and '\177' is 127. Control characters and anything past ASCII are
            // written as a backslash, a u and four hex digits, so 'é' (0xe9) ends in 00e9, and the
            // value then passes OkHttp's header check.
            if (c <= '\037' || c >= '\177') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }


    /**
     * Returns url with its host swapped for the configured spare, or an empty string when url is
     * empty, no host can be read, or no spare is configured. For example, sparehosts mapping h1 to
     * h2 turns a URL on host h1 into the same URL on h2.
     */
    public static String switchSpareUrl(Context context, String url) {
        String newUrl = "";
        if (!TextUtils.isEmpty(url)) {
            String host = parseHost(url);
            if (TextUtils.isEmpty(host)) {
                Log.d("获取host失败");
            } else {
                // Runs on every call, whether or not a spare host exists, so each failed attempt
                // starts one task.
                tryMtr(context, host);
                String newHost = getSpareHosts(host);
                if (TextUtils.isEmpty(newHost)) {
                    Log.i(host + ",未配置spare hosts");
                } else {
                    // String.replace swaps every occurrence of the host text in the URL, not only
                    // the one in the authority part.
                    newUrl = url.replace(host, newHost);
                    Log.d("newUrl:" + newUrl);
                }
            }
        }
        return newUrl;
    }

    private static void tryMtr(Context context, String host) {
        try {
            // Checks at runtime that MTRTask is present and returns before constructing it when it
            // is not, so its absence only logs.
            Class.forName("com.dh.platform.channel.tools.task.MTRTask");
        } catch (ClassNotFoundException e) {
            Log.d("MTRTask 不存在");
            return;
        }
        MTRTask task = new MTRTask(context, host, 15);
        task.enqueue();
    }

    /**
     * Reads the cached 'sparehosts' JSON object, which maps a host to its spare. An empty cache
     * entry, a missing key or JSON that fails to parse each give an empty string.
     */
    private static String getSpareHosts(String host) {
        String newHost = "";
        if (TextUtils.isEmpty(CacheManager.getString("sparehosts"))) {
            Log.i("未配置spare hosts");
        } else {
            try {
                JSONObject obj = new JSONObject(CacheManager.getString("sparehosts"));
                newHost = obj.optString(host, "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return newHost;
    }

    public static String parseHost(String url) {
        // Accepts http, https or ftp in any letter case followed by slashes, then dot-separated
        // labels, a path and an optional query of simple key=value pairs.
        String regex = "^([hH][tT]{2}[pP]:/*|[hH][tT]{2}[pP][sS]:/*|[fF][tT][pP]:/*)(([A-Za-z0-9-~]+).)+([A-Za-z0-9-~\\/])+(\\?{0,1}(([A-Za-z0-9-~]+\\={0,1})([A-Za-z0-9-~]*)\\&{0,1})*)$";
        Pattern pattern = Pattern.compile(regex);
        // When the pattern does not match or URL rejects the string, the input comes back
        // unchanged, so a caller may get a whole URL instead of a host.
        if (pattern.matcher(url).matches()) {
            try {
                URL uri = new URL(url);
                // getHost drops the scheme, port, path and query, so a URL on host h1 with port
                // 8080 gives h1.
                url = uri.getHost();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return url;
    }
}
