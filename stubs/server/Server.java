/*
 * Stand-in for the app's PHP server, which can't be had here. JDK only. It answers each
 * POST /<name>.php with the JSON kept for that name in a data folder (<name>.json), and prints
 * each request's headers and form fields, so a run shows what the app sent.
 *
 * Run: java stubs/server/Server.java stubs/server/data [port]   (default port 8080)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

public class Server {

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/server/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
        System.out.println("stub server on http://127.0.0.1:" + port + "/ serving " + data.toAbsolutePath());
    }

    private static void answer(HttpExchange exchange, Path data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = exchange.getRequestBody().readAllBytes();
        StringBuilder log = new StringBuilder(exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n");
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            log.append("  header ").append(header.getKey()).append(": ").append(String.join(", ", header.getValue())).append('\n');
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                String[] kv = pair.split("=", 2);
                log.append("  field ").append(URLDecoder.decode(kv[0], StandardCharsets.UTF_8)).append(" = ")
                        .append(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "").append('\n');
            }
        } else if (!text.isEmpty()) {
            log.append("  body (").append(type).append(", ").append(body.length).append(" bytes)\n");
        }
        System.out.print(log);
        Path reply = name.endsWith(".php") ? data.resolve(name.substring(0, name.length() - 4) + ".json") : null;
        byte[] out;
        int status;
        if (reply != null && Files.isRegularFile(reply)) {
            out = Files.readAllBytes(reply);
            status = 200;
        } else {
            out = ("{\"success\":\"0\",\"response_msg\":\"No reply kept for " + name + "\"}").getBytes(StandardCharsets.UTF_8);
            status = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }
}
