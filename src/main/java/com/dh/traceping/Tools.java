/*
 * Runs an MTR-style network diagnosis against a host and reports the result with device details.
 * doTrace may first show a consent dialog, then starts runTrace on a background thread;
 * TraceTask's TraceFinishedEvent arrives on the Otto bus at traceFinished, which starts a
 * continuous PingTask after a successful trace. A separate timer thread started by every doTrace
 * call waits traceTime seconds, reports the result through splicingUrl and reportResult unless
 * consent is still pending, and then calls onDestroy. The task fields are static and the hop
 * statistics live in the shared HopList, so all instances see the same trace and ping state.
 */
package com.dh.traceping;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.AsyncTask;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dh.framework.callback.DHHttpCallBack;
import com.dh.framework.exception.DHException;
import com.dh.framework.manager.CacheManager;
import com.dh.framework.utils.DHAPPUtils;
import com.dh.framework.utils.DHAndroidUtils;
import com.dh.framework.utils.DHDeviceUtils;
import com.dh.framework.utils.DHHttpUtils;
import com.dh.log.DHLogger;
import com.dh.log.base.util.DHLogJson;
import com.dh.log.server.util.Base64;
import com.dh.logsdk.log.Log;
import com.dh.traceping.mtr.MtrHop;
import com.dh.traceping.mtr.HopList;
import com.dh.traceping.mtr.PingTask;
import com.dh.traceping.mtr.PingUtils;
import com.dh.traceping.mtr.TraceTask;
import com.dh.traceping.mtr.PingConfig;
import com.dh.traceping.eventbus.BusProvider;
import com.dh.traceping.eventbus.TraceFinishedEvent;
import com.squareup.otto.Subscribe;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class Tools {
    /**
     * Resolved from host in runTrace and used by the pinger and the report; it stays null if
     * resolution fails before any success.
     */
    public InetAddress targetIp;

    private static ExecutorService executor = Executors.newCachedThreadPool();

    public static ExecutorService getExecutor() {
        return executor;
    }

    /**
     * Static, so a later instance's runTrace replaces the task seen by every other instance;
     * stopAll only drops this reference.
     */
    private static TraceTask traceTask;

    private static PingTask pingTask;

    private InetAddress localIp;

    /**
     * Signal strength in dBm as text, sent as report field 8; it stays "0" until the signal
     * listener stores a negative reading.
     */
    public String mobileNetworkSignal = "0";

    public String host = "";

    private String traceTag = "";

    /**
     * firstTtl and maxTtl are passed to the trace config only; packetSize goes to both the trace
     * and the ping config.
     */
    private int firstTtl = 5;

    private int maxTtl = 30;

    private int packetSize = 56;

    /**
     * noFragment, interval, payload and signature are used only by startPinger's config.
     */
    private boolean noFragment = true;

    private float interval = 1f;

    private String signature = "";

    private String payload = "";

    private boolean enabled = true;

    private boolean verbose = false;

    private String appId;
    private String areaId;
    private String uid;

    private Activity activity = null;
    private Context appContext = null;

    // 检测时间（秒）
    private int traceTime = 35;

    /**
     * Volatile because the UI thread writes it and the timer thread reads it.
     */
    private volatile boolean consentPending = false;

    /**
     * The activity doubles as the context used for reporting; the local address is looked up now,
     * and registering on the bus lets traceFinished receive events until onDestroy unregisters.
     */
    public Tools(Activity activity, String appid, String areaid, String uid, String host) {
        this.activity = activity;
        this.appContext = activity;
        localIp = getLocalIpAddress();
        appId = appid;
        areaId = areaid;
        this.uid = uid;
        this.host = host;
        BusProvider.getInstance().register(this);
    }

    public Tools(Activity activity, String appid, String areaid, String uid, String host, int trace_time) {
        this.activity = activity;
        this.appContext = activity;
        localIp = getLocalIpAddress();
        appId = appid;
        areaId = areaid;
        this.uid = uid;
        this.host = host;
        traceTime = trace_time;
        BusProvider.getInstance().register(this);
    }


    /**
     * activity stays null here, so doTrace never shows the consent dialog for instances built from
     * a plain Context.
     */
    public Tools(Context mContext, String appid, String areaid, String uid, String host, int trace_time) {
        this.appContext = mContext;
        localIp = getLocalIpAddress();
        appId = appid;
        areaId = areaid;
        this.uid = uid;
        this.host = host;
        traceTime = trace_time;
        BusProvider.getInstance().register(this);
    }

    /**
     * Three start paths: a Context-only instance traces at once, an activity in the China region
     * traces only after the user accepts the dialog, and any other activity traces at once. The
     * report timer starts here in every case, so time spent on the dialog counts against the
     * window.
     */
    public synchronized void doTrace() {
        if (activity == null && appContext != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    runTrace();
                }
            }).start();
        } else {
            // consentPending is set before the dialog is posted, so the timer thread sees it even
            // if the UI thread has not shown the dialog yet.
            if (DHAPPUtils.isChina(activity)) {
                consentPending = true;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);

                        // 设置dialog提示内容
                        builder.setMessage("\t\t\t为了提高、优化游戏网络设置和游戏体验，我们将会采集您的个人信息（包括：IP、设备名称、操作系统、系统版本、网络类型、信号强度）。您在点同意后，将开始采集。我们保证将保护好您的个人信息，不会使用于其他途径，请放心使用。");

                        // Back and outside taps cannot dismiss the dialog, so it closes only
                        // through one of the two buttons.
                        builder.setCancelable(false);

                        // 确定按钮点击事件，开始检测
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int arg1) {
                                // Cleared before the trace starts so the timer thread will report;
                                // declining leaves it true, so no report is sent and onDestroy
                                // still runs.
                                consentPending = false;
                                dialog.dismiss();

                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        runTrace();
                                    }
                                }).start();
                            }
                        });

                        // 取消按钮点击事件
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        });

                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                });
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runTrace();
                    }
                }).start();
            }
        }

        // 检测时间结束后上报结果并释放资源
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (Thread.currentThread()) {
                    try {
                        // Waits traceTime seconds on the thread's own monitor, for example 35
                        // becomes 35000 ms, and nothing else in this class notifies that monitor.
                        Thread.currentThread().wait(traceTime * 1000);
                        if (!consentPending) {
                            reportResult(appContext);
                        }
                        onDestroy();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Seconds; the timer thread reads it when it begins waiting, so it must be set before that
     * point to count.
     */
    public void setTraceTime(int time) {
        traceTime = time;
    }

    /**
     * Stops the pinger, resets and empties the hop list, then unregisters so a late
     * TraceFinishedEvent cannot start a new pinger.
     */
    public void onDestroy() {
        Log.d("onDestroy");
        stopAll();
        clearAll();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Builds one line per hop as hop text, a dash and the stats; a hop text shorter than 17
     * characters gets a second dash, and the final replace collapses that "--" to one dash and
     * strips spaces, giving the dash and colon separators that splicingUrl turns into table pipes.
     */
    public String getMTRMessage() {
        StringBuilder sb = new StringBuilder("");

        for (final MtrHop hop : HopList.getHops()) {
            sb.append(hop.toString());

            if (hop.toString().length() < 17) {
                sb.append("-");
            }
            sb.append("-");
            sb.append(hop.getStats()).append("\n");
        }

        return sb.toString().replaceAll("--", "-").replaceAll(" ", "");
    }

    /**
     * The ping task is stopped, dropped and PingUtils reset only when one exists and is still
     * running; otherwise all of it is skipped.
     */
    public void stopAll() {

        if (traceTask != null) {
            traceTask = null;
        }

        if (pingTask != null && !pingTask.isStopped()) {
            pingTask.stop();
            pingTask = null;
            PingUtils.reset();
        }
    }

    /**
     * The trace starts even if resolution fails, and targetIp then keeps any earlier value, which
     * is null on a fresh instance.
     */
    @SuppressLint("NewApi")
    private void runTrace() {
        traceTask = new TraceTask();
        try {
            targetIp = InetAddress.getByName(host);
            Log.d("" + targetIp.getHostAddress());
        } catch (UnknownHostException e1) {
            e1.printStackTrace();
        }
        Log.d("" + (localIp != null ? localIp.getHostAddress() : null));
        PingConfig config = new PingConfig(this.targetIp, this.localIp, 0f, 3, this.firstTtl, this.maxTtl, this.packetSize, false, "", "");
        // executeOnExecutor with the thread pool executor only exists from API 11; older devices
        // fall back to plain execute.
        if (Build.VERSION.SDK_INT >= 11) {
            traceTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new PingConfig[]{config});
        } else {
            traceTask.execute(new PingConfig[]{config});
        }
    }

    /**
     * Called only from traceFinished after a successful trace, so targetIp and the hop list come
     * from that trace.
     */
    @SuppressLint("NewApi")
    private void startPinger() {
        Log.d("startPinger");

        pingTask = new PingTask();
        pingTask.setVerbose(this.verbose);

        PingConfig config = new PingConfig(this.targetIp, this.localIp, this.interval, 0, 0, 0, this.packetSize, this.noFragment, this.payload, this.signature);

        if (Build.VERSION.SDK_INT >= 11) {
            pingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new PingConfig[]{config});
        } else {
            pingTask.execute(new PingConfig[]{config});
        }
    }

    /**
     * Resets every hop to its starting values, with loss at 100 and a high minRtt so any real
     * sample becomes the minimum, then empties the shared set that getMTRMessage reads.
     */
    public void clearAll() {
        SortedSet<MtrHop> hops = HopList.getHops();

        for (final MtrHop hop : hops) {
            hop.setAvgRtt(0.0);
            hop.setLastRtt(0.0);
            hop.setLossPercent(100.0);
            hop.setMaxRtt(0.0);
            hop.setStdDev(0.0);
            hop.setMinRtt(200000.0);
            hop.setSentCount(0);
            hop.setReceivedCount(0);
            hop.setJitterAvg(0.0);
            hop.setJitterMax(0.0);
            hop.setLastTime(0L);
            hop.setRttSum(0.0);
            hop.setRttSquareSum(0.0);
        }

        for (final MtrHop hop : hops) {

        }

        hops.clear();

    }

    /**
     * Returns the first non-loopback address in interface enumeration order, which may be IPv6 or
     * link-local; it returns null when there is none or the lookup throws.
     */
    public InetAddress getLocalIpAddress() {
        try {
            for (final Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                final NetworkInterface nif = en.nextElement();
                for (final Enumeration<InetAddress> inet = nif.getInetAddresses(); inet.hasMoreElements(); ) {
                    final InetAddress ip = inet.nextElement();
                    if (!ip.isLoopbackAddress()) {
                        Log.i("local address: " + ip.getHostAddress());
                        return ip;
                    }
                }
            }
        } catch (final SocketException e) {
            new DHException(e).log();
        }
        return null;
    }

    /**
     * Otto calls this on each TraceFinishedEvent; the error text is logged in every case, but the
     * pinger starts only on success.
     */
    @Subscribe
    public void traceFinished(final TraceFinishedEvent event) {
        Log.e("TraceFinishedEvent: " + event.getError());
        if (event.isSuccessful()) {
            this.startPinger();
        }
    }

    /**
     * From API 29 the active network's transports decide the result, with cellular checked before
     * Wi-Fi; any other transport or no capabilities leaves "UnKnown".
     */
    public String getNetworkType(Context context) {
        String strNetworkType = "UnKnown";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    strNetworkType = "CELLULAR";
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    strNetworkType = "WIFI";
                }
            }
        } else {
            strNetworkType = DHDeviceUtils.GetNetTypeName(context);
        }

        return strNetworkType;
    }

    /**
     * The reading arrives asynchronously in the callback, so a report built before it still
     * carries the previous value.
     */
    public void getMobileNetworkSignal(Context context) {

        final TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (mTelephonyManager != null) {
            mTelephonyManager.listen(new android.telephony.PhoneStateListener() {
                @Override
                public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                    super.onSignalStrengthsChanged(signalStrength);
                    int asu = signalStrength.getGsmSignalStrength();
                    // ASU 换算为 dBm
                    int lastSignal = -113 + 2 * asu;
                    // For example, asu 20 gives -113 + 40 = -73 dBm and is stored; asu 57 or more
                    // gives a non-negative result and is ignored.
                    if (lastSignal < 0) {
                        mobileNetworkSignal = lastSignal + "";
                    }
                    Log.d("Current mobileNetworkSignal：" + lastSignal + " dBm");
                    // Unsubscribes after the first callback, so only one reading is taken per
                    // call.
                    mTelephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
                }
            }, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }
    }

    /**
     * Returns twelve comma-joined fields encoded as Base64 and also logs a readable table of host,
     * target and hops. The constructor values win; otherwise areaId and roleId come from the
     * cached gameUserInfo JSON, and appid comes from the cache.
     */
    public String splicingUrl() {
        String[] arr = new String[12];
        String appidStr = "";
        String areaidStr = "";
        String uidStr = "";
        try {
            // A missing or malformed cache entry only logs, leaving the area and role values
            // empty.
            JSONObject obj = new JSONObject(CacheManager.getString("gameUserInfo"));
            areaidStr = obj.optString("areaId");
            uidStr = obj.optString("roleId");
        } catch (JSONException e) {
            Log.i("获取缓存gameUserInfo失败跳过");
        }

        // An exception here leaves the remaining slots null, and they append as "null".
        try {
            appidStr = TextUtils.isEmpty(appId) ? CacheManager.getString("appid") : appId;
            areaidStr = TextUtils.isEmpty(areaId) ? areaidStr : areaId;
            uidStr = TextUtils.isEmpty(uid) ? uidStr : uid;

            arr[0] = appidStr;
            arr[1] = areaidStr;
            arr[2] = uidStr;

            arr[3] = appContext.getPackageName();
            arr[4] = DHAndroidUtils.tool(appContext, "model");
            arr[5] = "android";
            arr[6] = DHAndroidUtils.tool(appContext, "release");
            arr[7] = getNetworkType(appContext);
            arr[8] = mobileNetworkSignal;
            arr[9] = host;
            arr[10] = targetIp != null ? targetIp.getHostAddress() : "";
            arr[11] = getMTRMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuilder sb = new StringBuilder("");
        // Each field gets a trailing comma, and the last one is cut off before encoding.
        for (String string : arr) {
            sb.append(string).append(",");
        }

        StringBuilder log = new StringBuilder("|Host|targetIp|\n");
        log.append("|-|:------:|:------:|\n");
        log.append("|" + arr[9] + "|" + arr[10] + "|");
        log.append("\n");
        log.append("------------------------------------------\n");
        log.append("|序号|Hop IP address|snt/rcv|loss%|StDev|RTT min/avg/max|Jitter avg/max,ms|\n");
        log.append("|-|:------:|:------:|\n");
        // Hop lines use dashes and colons between values, so both become column pipes in the
        // table.
        log.append(arr[11].replaceAll("-", "|").replaceAll(":", "|"));

        // The substring drops the last character, normally the final hop's newline.
        Log.d(Base64.encode(log.toString().substring(0, log.length() - 1).getBytes()));
        DHLogger.e("000000::SDK_CLIENT_MTR", "401", DHLogJson.Json().log(log.toString().substring(0, log.length() - 1)).toJson());

        String resultString64 = Base64.encode(sb.toString().substring(0, sb.length() - 1).getBytes());

        return resultString64;
    }

    /**
     * Sends the encoded data as a GET parameter beside a fixed appid of "mtr"; a successful
     * response is only logged, and failure is passed to the base callback.
     */
    private void reportResult(Context ctx) {
        String url = "http://api.example/clientnetwork";
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<String, String>();
        params.put("appid", "mtr");
        params.put("data", splicingUrl());

        DHHttpUtils.get(ctx, url, params, new DHHttpCallBack() {

            @Override
            public void onSuccess(Object text) {
                handleResponse((String) text);
            }

            public void handleResponse(String content) {
                super.onSuccess(content);
                Log.d(content);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
            }

        });
    }
}
