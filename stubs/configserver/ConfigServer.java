// Stand-in for the app's config server (the real one can't be had): answers api/queryConfigByKey,
// api/getPolicyInfo and m/<page> from a JSON configuration file and a folder m/ beside it.
// Start: java -cp target/classes configserver.ConfigServer <config.json> [port]   (port 8765 by default)
package configserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ConfigServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        start(new File(args[0]), port);
        System.out.println("config server on http://127.0.0.1:" + port + "/");
    }

    /** Starts the server on 127.0.0.1:port; stop it with stop(0). */
    public static HttpServer start(File config, int port) throws IOException {
        JsonObject root;
        try (Reader reader = new InputStreamReader(new FileInputStream(config), StandardCharsets.UTF_8)) {
            root = new Gson().fromJson(reader, JsonObject.class);
        }
        File pages = new File(config.getAbsoluteFile().getParentFile(), "m");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/queryConfigByKey", exchange -> {
            JsonElement answer = root.getAsJsonObject("configs").get(String.valueOf(fields(exchange).get("key")));
            json(exchange, answer != null ? answer : error("未找到配置"));
        });
        server.createContext("/api/getPolicyInfo", exchange -> {
            Map<String, String> fields = fields(exchange);
            JsonElement answer = error("未找到隐私政策");
            for (JsonElement element : root.getAsJsonArray("policies")) {
                JsonObject policy = element.getAsJsonObject();
                if (policy.get("umengid").getAsString().equals(fields.get("umengid"))
                        && policy.get("channelId").getAsString().equals(fields.get("channelId"))) {
                    JsonObject obj = new JsonObject();
                    obj.addProperty("pageUrl", policy.get("pageUrl").getAsString());
                    JsonObject ok = new JsonObject();
                    ok.addProperty("code", 200);
                    ok.addProperty("msg", "成功");
                    ok.add("obj", obj);
                    answer = ok;
                }
            }
            json(exchange, answer);
        });
        server.createContext("/m/", exchange -> {
            File page = new File(pages, exchange.getRequestURI().getPath().substring(3));
            if (!page.isFile()) {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            try (InputStream in = new FileInputStream(page)) {
                send(exchange, 200, "text/html; charset=utf-8", readAll(in));
            }
        });
        server.start();
        return server;
    }

    private static JsonObject error(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 404);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** Query fields and, for a form body, its fields. */
    private static Map<String, String> fields(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static void json(HttpExchange exchange, JsonElement answer) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
