package com.game.platform;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import id.fn.R;
import id.fn.activity.LoginpureActivity;
import id.fn.controller.Common;
import server.StandInServer;

/**
 * What Android does for the program in the tests: starts the server stand-in that the settings
 * name, creates the manifest's providers, launches Activities that the code starts, runs the main
 * looper while answers come in, and reads or draws the screen.
 */
public final class GameHost {

    private GameHost() {
    }

    /** Starts the program from its launcher Activity, as a tap on the game's icon does. */
    public static GameActivity start() {
        return start(null);
    }

    /** Starts the program with the launcher Activity's intent, as a link that opens the game does. */
    public static GameActivity start(Intent launch) {
        StandInServer.start(StandInServer.PORT);
        Robolectric.setupContentProvider(FacebookInitProvider.class, "id.fn.FacebookInitProvider");
        return Robolectric.buildActivity(GameActivity.class, launch).setup().get();
    }

    /**
     * Starts the program and plays as a guest on the SDK's login screen ("Play now"), as a person
     * does at first start; returns once the login answer has reached the game's script.
     */
    public static GameActivity startAsGuest() {
        GameActivity game = start();
        Activity[] login = new Activity[1];
        if (!runUntil(() -> (login[0] = showNext(game)) instanceof LoginpureActivity)) {
            throw new IllegalStateException("the login screen did not open");
        }
        int from = Cocos2dxLuaJavaBridge.recordedCallsForTest().size();
        login[0].findViewById(R.id.BTN_LoginWithPlaynow).performClick();
        if (!runUntil(() -> scriptGot("success|", from))) {
            throw new IllegalStateException("the game got no login: " + Cocos2dxLuaJavaBridge.recordedCallsForTest());
        }
        return game;
    }

    /**
     * Posts a form to the SDK API on the server stand-in, as another client of that server would
     * (e.g. an account made or used elsewhere: a test's own input); returns the JSON answer.
     */
    public static JSONObject sdkApi(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + StandInServer.PORT + "/2.5/idfn" + path).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Tells whether a line of the game's log (PlatformDianhun's tag) carries the text. */
    public static boolean gameLogged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JNI_GameSdk")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Tells whether a call that reached the game's scripts carries the text. */
    public static boolean scriptGot(String text) {
        return scriptGot(text, 0);
    }

    /**
     * Tells whether a call that reached the game's scripts after the first {@code from} calls
     * (from = {@code Cocos2dxLuaJavaBridge.recordedCallsForTest().size()} before an action) carries the text.
     */
    public static boolean scriptGot(String text, int from) {
        List<String> calls = Cocos2dxLuaJavaBridge.recordedCallsForTest();
        for (String call : calls.subList(Math.min(from, calls.size()), calls.size())) {
            if (call.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the main looper until done holds, for 20 seconds at most; tells whether it holds. The
     * looper's clock goes on with the time waited, so delayed tasks run when they are due.
     */
    public static boolean runUntil(BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Runs until the start has opened the SDK's login screen (both of its openings) with the SDK's
     * init done; returns the login screen on top.
     */
    public static Activity loginScreen(GameActivity game) {
        Activity[] top = new Activity[1];
        if (!runUntil(() -> {
            for (Activity next; (next = showNext(game)) != null; ) {
                top[0] = next;
            }
            return top[0] instanceof LoginpureActivity && Common.isDoInitIndosdk;
        })) {
            throw new IllegalStateException("the login screen did not open");
        }
        return top[0];
    }

    /**
     * Runs until the code has started an Activity of the type and launches it (with those started
     * before it), as Android would; returns it.
     */
    public static <T extends Activity> T showNext(Activity from, Class<T> type) {
        Activity[] shown = new Activity[1];
        if (!runUntil(() -> type.isInstance(shown[0] = showNext(from)))) {
            throw new IllegalStateException(type.getSimpleName() + " did not open");
        }
        return type.cast(shown[0]);
    }

    /** Launches the next Activity that the code started and Android has not shown yet, or null when there is none. */
    public static Activity showNext(Activity from) {
        Intent intent = shadowOf(from.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the shown TextViews (buttons and fields included), one a line. */
    public static String screenText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }

    /** Draws the Activity's window into a PNG file. */
    public static void savePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The Firebase Analytics events logged from now on ("name Bundle[...]"), as the measurement
     * library hands them to its own listeners. The library works only with the network permissions
     * that a device grants at install and Robolectric does not; call this before the start.
     */
    public static List<String> firebaseEvents() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        AppMeasurementSdk.getInstance(app).registerOnMeasurementEventListener((origin, name, params, time) -> events.add(name + " " + params));
        return events;
    }

    /**
     * Refuses from now on every connection to a host other than this machine, before it is
     * resolved or opened, and lists the paths asked for there.
     */
    public static List<String> refuseOutsideConnections() {
        List<String> refused = Collections.synchronizedList(new ArrayList<>());
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (!"127.0.0.1".equals(uri.getHost())) {
                    refused.add(uri.getPath());
                    throw new IllegalArgumentException("refused: a connection to another host than this machine");
                }
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        return refused;
    }

    /**
     * Answers https requests in this JVM as Facebook's Graph server would answer the profile
     * request (/me); other https hosts can't be reached here (once a JVM: Java takes one factory).
     */
    public static void answerGraphMe(String profile) {
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (!url.getHost().startsWith("graph.") || !url.getPath().endsWith("/me")) {
                    throw new UnknownHostException(url.getHost());
                }
                return new HttpURLConnection(url) {
                    @Override
                    public void connect() {
                    }

                    @Override
                    public void disconnect() {
                    }

                    @Override
                    public boolean usingProxy() {
                        return false;
                    }

                    @Override
                    public int getResponseCode() {
                        return HTTP_OK;
                    }

                    @Override
                    public InputStream getInputStream() {
                        return new ByteArrayInputStream(profile.getBytes(StandardCharsets.UTF_8));
                    }
                };
            }
        });
    }
}
