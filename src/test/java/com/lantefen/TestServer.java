package com.lantefen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lantefen.Http.HttpConstant;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The replies a test serves: POST /name.php answers with the JSON given for name, and each request
 * is kept with its form fields and headers. start() points HttpConstant.BASEURL at it; call it in
 * a static initializer or @BeforeClass, before the application builds its API.
 */
public final class TestServer {

    public static final class Request {
        public final String name;
        public final Map<String, String> fields;
        public final Map<String, String> headers;
        public final String body;

        Request(String name, Map<String, String> fields, Map<String, String> headers, String body) {
            this.name = name;
            this.fields = fields;
            this.headers = headers;
            this.body = body;
        }
    }

    private static HttpServer server;
    private static final Map<String, String> replies = new HashMap<>();
    private static final List<Request> requests = new ArrayList<>();

    private TestServer() {
    }

    public static synchronized void start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                String name = path.substring(path.lastIndexOf('/') + 1).replace(".php", "");
                String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                Map<String, String> fields = new LinkedHashMap<>();
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    for (String pair : body.split("&")) {
                        if (!pair.isEmpty()) {
                            String[] kv = pair.split("=", 2);
                            fields.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                        }
                    }
                }
                Map<String, String> headers = new HashMap<>();
                for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
                    headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
                }
                String reply;
                synchronized (TestServer.class) {
                    requests.add(new Request(name, fields, headers, body));
                    reply = replies.get(name);
                }
                byte[] out = (reply == null ? "{\"success\":\"0\",\"response_msg\":\"no reply\"}" : reply).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            });
            server.start();
        }
        HttpConstant.BASEURL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static byte[] readAll(java.io.InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Clears the replies and the requests seen, and gives the device an ANDROID_ID (Robolectric has none). */
    public static synchronized void reset() {
        replies.clear();
        requests.clear();
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "device-1");
        if (com.lantefen.Utility.Constraints.deviceId == null) {
            com.lantefen.Utility.Constraints.deviceId = "device-1";
        }
    }

    /** The reply for name.php; single quotes stand for double quotes. */
    public static synchronized void reply(String name, String json) {
        replies.put(name, json.replace('\'', '"'));
    }

    public static synchronized List<Request> requests(String name) {
        List<Request> list = new ArrayList<>();
        for (Request r : requests) {
            if (r.name.equals(name)) {
                list.add(r);
            }
        }
        return list;
    }

    /** Waits for name.php to be requested and its reply handled on the main looper; returns the last such request. */
    public static Request await(String name) {
        waitFor(() -> !requests(name).isEmpty());
        List<Request> list = requests(name);
        return list.get(list.size() - 1);
    }

    /** Runs the main looper until condition holds, for up to ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                break;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Let the reply reach the screen: the network thread hands it to the main looper.
        for (int i = 0; i < 25; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
