// Replacement for the festival's backend at AppConstants.BASE_URL, which can't be reached: serves
// GET /api/index, news, galleries, dramas, locations, bands, videos, push?id= and lang from a
// content file (stubs/backend/content.json) on 127.0.0.1. The app's requests reach it unchanged
// through the JVM's http.proxyHost and http.proxyPort, which use() points here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FestivalBackend {

    public static final String CONTENT = "stubs/backend/content.json";

    private final JsonObject content;
    private final Map<String, String> languages = new ConcurrentHashMap<>();
    private final HttpServer server;

    public FestivalBackend(String contentJson) throws IOException {
        content = JsonParser.parseString(contentJson).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static FestivalBackend fromContentFile() throws IOException {
        return new FestivalBackend(new String(Files.readAllBytes(Paths.get(CONTENT)), StandardCharsets.UTF_8));
    }

    /** Sends this JVM's plain HTTP requests, the app's included, to this server. */
    public FestivalBackend use() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return this;
    }

    /** The language that index or lang last sent for a device token. */
    public String languageOf(String token) {
        return languages.get(token);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonElement body = null;
        if (path.equals("/api/index") || path.equals("/api/lang")) {
            languages.put(String.valueOf(query.get("token")), String.valueOf(query.get("lang")));
            body = path.equals("/api/index") ? content.get("index") : new JsonArray();
        } else if (path.equals("/api/push")) {
            body = pushed(query.get("id"));
        } else if (path.matches("/api/(news|galleries|dramas|locations|bands|videos)")) {
            body = content.get(path.substring("/api/".length()));
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /** The drama or band with this id, with its type ("drama" or "band"); null when none has it. */
    private JsonElement pushed(String id) {
        String[][] kinds = {{"dramas", "drama"}, {"bands", "band"}};
        for (String[] kind : kinds) {
            JsonArray items = content.has(kind[0]) ? content.getAsJsonArray(kind[0]) : new JsonArray();
            for (JsonElement item : items) {
                JsonObject found = item.getAsJsonObject();
                if (found.has("id") && found.get("id").getAsString().equals(id)) {
                    JsonObject answer = found.deepCopy();
                    answer.addProperty("type", kind[1]);
                    return answer;
                }
            }
        }
        return null;
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(URLDecoder.decode(keyValue[0], "UTF-8"),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
        }
        return query;
    }
}
