package com.dh.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dh.framework.callback.DHHttpCallBack;
import com.dh.framework.manager.CacheManager;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DHHttpUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created fresh before each test and stopped after it, so every test gets its own free port.
     */
    private HttpServer server;

    /** Waits for the answer: the body, or "failure N" with the failure's code. */
    private static class Answer extends DHHttpCallBack<String> {
        /**
         * A count of one: the first callback releases get(); a later callback would overwrite text
         * without blocking.
         */
        private final CountDownLatch done = new CountDownLatch(1);
        /**
         * Written on the HTTP callback thread and read after await; the latch's countDown and
         * await order these, so get() sees the value.
         */
        private String text;

        @Override
        public void onSuccess(String body) {
            text = body;
            done.countDown();
        }

        @Override
        public void onFailure(Throwable t, int errorNo, String strMsg) {
            // Only errorNo is kept, dropping the Throwable and message, so assertions compare
            // plain strings such as "failure 1".
            text = "failure " + errorNo;
            done.countDown();
        }

        String get() throws InterruptedException {
            // Fails the test after 20 seconds instead of hanging when no callback ever arrives.
            assertTrue(done.await(20, TimeUnit.SECONDS));
            return text;
        }
    }

    /** A local server that answers each request with what it received. */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, read back through getAddress(); a backlog of 0
        // means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                // The request body is read fully before the reply is written, so the echo includes
                // all of it.
                in.transferTo(body);
            }
            // Example echo for a form post: "POST /api channel_id=7
            // application/x-www-form-urlencoded channel=7"; a missing header prints as null, as
            // the GET test expects.
            byte[] echo = (exchange.getRequestMethod() + " " + exchange.getRequestURI()
                    + " channel_id=" + exchange.getRequestHeaders().getFirst("channel_id")
                    + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " " + body.toString(StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            // The length sent is the echo's byte count, matching what is written below.
            exchange.sendResponseHeaders(200, echo.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(echo);
            }
        });
        // The more specific /error context takes its requests from "/", answering 500 with length
        // -1, which means no body.
        server.createContext("/error", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        // CacheManager is static, so this overwrites a spare-host mapping a previous test may have
        // left behind.
        CacheManager.put("sparehosts", "");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String host) {
        return "http://" + host + ":" + server.getAddress().getPort() + "/api";
    }

    private static ConcurrentHashMap<String, String> params() {
        // The channel entry is expected back both as the channel_id request header and in the
        // query or body.
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("channel", "7");
        return params;
    }

    @Test
    public void getPutsTheVersionsAndTheParamsIntoTheQuery() throws Exception {
        ConcurrentHashMap<String, String> params = params();
        // A value holding +, /, = and & checks query encoding: the server must receive
        // a%2Bb%2Fc%3D%26d.
        params.put("data", "a+b/c=&d");
        Answer answer = new Answer();
        DHHttpUtils.get(app, url("127.0.0.1"), params, answer);
        String got = answer.get();
        // The query starts with the two version parameters; map iteration order is not fixed, so
        // the caller's params are matched with contains, and a GET with no Content-Type or body
        // ends in " null ".
        assertTrue(got, got.startsWith("GET /api?dhunion_version=2.64&dhfre_version=1.7.6.23&")
                && got.contains("&channel=7") && got.contains("&data=a%2Bb%2Fc%3D%26d") && got.endsWith(" channel_id=7 null "));
    }

    @Test
    public void postSendsAForm() throws Exception {
        Answer answer = new Answer();
        DHHttpUtils.post(app, url("127.0.0.1"), params(), answer);
        // A form post sends the params as an urlencoded body on the plain path with no query.
        assertEquals("POST /api channel_id=7 application/x-www-form-urlencoded channel=7", answer.get());
    }

    @Test
    public void postJsonSendsOneJsonObject() throws Exception {
        Answer answer = new Answer();
        DHHttpUtils.postJson(app, url("127.0.0.1"), params(), answer);
        // postJson serialises the whole map as a single JSON object with string values.
        assertEquals("POST /api channel_id=7 application/json; charset=utf-8 {\"channel\":\"7\"}", answer.get());
    }

    @Test
    public void aHostThatFailsIsTriedAgainOnItsSpareHost() throws Exception {
        // The server listens on 127.0.0.1 only, so 127.0.0.2 refuses the connection.
        Answer alone = new Answer();
        DHHttpUtils.post(app, url("127.0.0.2"), params(), alone);
        assertEquals("failure 1", alone.get());

        // Maps the refused host to the live one; the retry keeps path and port, so the echo equals
        // the plain form post's.
        CacheManager.put("sparehosts", "{\"127.0.0.2\":\"127.0.0.1\"}");
        Answer spare = new Answer();
        DHHttpUtils.post(app, url("127.0.0.2"), params(), spare);
        assertEquals("POST /api channel_id=7 application/x-www-form-urlencoded channel=7", spare.get());
    }

    @Test
    public void failuresThatNoSpareHostMendsReachTheCallback() throws Exception {
        Answer error = new Answer();
        // Swapping /api for /error gets a 500, which reports the same errorNo 1 as a refused
        // connection.
        DHHttpUtils.get(app, url("127.0.0.1").replace("/api", "/error"), params(), error);
        assertEquals("failure 1", error.get());

        // a spare host that is the failing host itself: the retries end
        CacheManager.put("sparehosts", "{\"127.0.0.2\":\"127.0.0.2\"}");
        Answer again = new Answer();
        // Each retry meets the same refusal; the expected single "failure 1", within get()'s
        // 20-second wait, shows the retries stop.
        DHHttpUtils.post(app, url("127.0.0.2"), params(), again);
        assertEquals("failure 1", again.get());
    }
}
