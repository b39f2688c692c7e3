/*
 * Stand-in for the two servers this code talks to and that can't be had here: the SDK's API server
 * (the paths of id.fn.model.UrlApi, answers read by id.fn.controller.ParseJson and the controllers)
 * and the platform server of com.dh (login verify, orders, page URLs, token exchange, network report).
 * A plain JDK HTTP server on 127.0.0.1 (port 18731 by default) with in-memory state only; answers are
 * computed from the request and that state. It also serves the small web pages and images whose URLs
 * it hands out. Not the real servers: no signature check, no e-mail is sent, no payment is completed.
 *
 * Start after a build (it needs Gson beside the classes):
 *   java -cp target/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar server.StandInServer [port]
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.imageio.ImageIO;

public class StandInServer {

    public static final int PORT = 18731;
    /** Prefix of every SDK API path (UrlApi.API_VERSION); crash info is the one path without it. */
    static final String API = "/2.5/idfn";

    private static final Map<Integer, StandInServer> RUNNING = new HashMap<>();

    final int port;
    /** This server's own URL, without a trailing slash; page and image URLs start with it. */
    final String base;
    private final HttpServer http;
    private final ExecutorService executor;
    /** Path to handler; every handler gets the request's parameters and returns the JSON answer. */
    final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();

    /** What the clients reported and nothing answers back: crash info, failed and pending payments, CDN status, role reports, network reports, e-mails. */
    public final Map<String, List<Map<String, String>>> recorded = Collections.synchronizedMap(new LinkedHashMap<>());

    final SdkApi sdk;
    final BtGames bt;
    final Platform platform;

    private int sequence = 100000;

    public static synchronized StandInServer start(int port) {
        StandInServer s = RUNNING.get(port);
        if (s == null) {
            try {
                s = new StandInServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            RUNNING.put(port, s);
        }
        return s;
    }

    public void stop() {
        synchronized (StandInServer.class) {
            RUNNING.remove(port);
        }
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        StandInServer s = start(port);
        System.out.println("Stand-in server listening on " + s.base);
    }

    private StandInServer(int port) throws IOException {
        this.port = port;
        this.base = "http://127.0.0.1:" + port;
        sdk = new SdkApi(this);
        bt = new BtGames(this);
        platform = new Platform(this);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> p = params(query, body);
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            if (path.startsWith("/page/")) {
                type = "text/html; charset=utf-8";
                out = page(path.substring(6), p).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/img/")) {
                type = "image/png";
                out = png(path.substring(5));
            } else {
                Function<Map<String, String>, JsonObject> h = routes.get(path);
                JsonObject answer;
                if (h == null) {
                    status = 404;
                    answer = fail("-404", "Unknown path " + path);
                } else {
                    synchronized (this) {
                        answer = h.apply(p);
                    }
                }
                out = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            out = fail("-500", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** Query parameters, then the body's: a JSON object (the SDK's plain-text posts) or a form. */
    static Map<String, String> params(String query, String body) {
        Map<String, String> p = new LinkedHashMap<>();
        form(query, p);
        String b = body.trim();
        if (b.startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(b).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
                }
            } catch (RuntimeException e) {
                p.put("_body", b);
            }
        } else {
            form(b, p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                v = URLDecoder.decode(v, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                // kept as sent
            }
            if (!k.isEmpty()) p.put(k, v);
        }
    }

    // ---- shared helpers --------------------------------------------------------------------

    static String get(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("s", "1");
        return o;
    }

    /** The SDK's failure shape: ParseJson.isS is false, doGetErrorCode/doGetErrorMessage read d.ec and d.m. */
    static JsonObject fail(String ec, String m) {
        JsonObject o = new JsonObject();
        o.addProperty("s", "0");
        JsonObject d = new JsonObject();
        d.addProperty("ec", ec);
        d.addProperty("m", m);
        o.add("d", d);
        return o;
    }

    synchronized String nextId(String prefix) {
        return prefix + (++sequence);
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    void record(String kind, Map<String, String> p) {
        recorded.computeIfAbsent(kind, k -> Collections.synchronizedList(new ArrayList<>())).add(new LinkedHashMap<>(p));
    }

    String pageUrl(String name, String... keyValues) {
        StringBuilder sb = new StringBuilder(base).append("/page/").append(name);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            sb.append(i == 0 ? '?' : '&').append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    String imageUrl(String name) {
        return base + "/img/" + name + ".png";
    }

    // ---- pages and images ------------------------------------------------------------------

    private static String page(String name, Map<String, String> p) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(name)).append("</title></head><body><h1>").append(escape(name)).append("</h1>");
        if (name.equals("pay")) {
            sb.append("<p>Payment page of the stand-in server. It shows the order and never completes a payment.</p>");
        } else {
            sb.append("<p>Page served by the stand-in server.</p>");
        }
        if (!p.isEmpty()) {
            sb.append("<ul>");
            for (Map.Entry<String, String> e : p.entrySet()) {
                sb.append("<li>").append(escape(e.getKey())).append(": ").append(escape(e.getValue())).append("</li>");
            }
            sb.append("</ul>");
        }
        return sb.append("</body></html>").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A solid 32x32 PNG whose colour follows from the name, so different images look different. */
    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 32; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", bos);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bos.toByteArray();
    }
}
