package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's API server, which can't be had here. It serves, on a loopback port, the
 * endpoints of the app's RetrofitClass under /api/, the token refresh of AuthorizationInterceptor
 * at /api/user/getnewtoken, and the files its records name under /files/. The catalogue comes from
 * stubs/data/catalogue.json; its file names become URLs on this server.
 *
 * <p>Start it with {@code java -cp ... stubserver.StubApiServer [port] [access-token-seconds]}.
 */
public class StubApiServer {
    private static final Pattern REFRESH_FIELD =
            Pattern.compile("name=\"refresh_token\"\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([^\\r\\n]*)");
    private final HttpServer server;
    private final Path dataDir;
    private final Duration accessLifetime;
    private final JsonObject catalogue;
    /** Access token to the moment it expires. */
    private final Map<String, Instant> accessTokens = new ConcurrentHashMap<>();
    /** Refresh token to the device it was given to. */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    public StubApiServer(int port, Path dataDir, Duration accessLifetime) throws IOException {
        this.dataDir = dataDir;
        this.accessLifetime = accessLifetime;
        try (Reader reader = new InputStreamReader(Files.newInputStream(dataDir.resolve("catalogue.json")), StandardCharsets.UTF_8)) {
            catalogue = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/user/add-user", this::register);
        server.createContext("/api/user/getnewtoken", this::refresh);
        server.createContext("/api/category/getCategory", exchange -> list(exchange, "categories", null));
        server.createContext("/api/keyboard/getKeyboardFromCategory", exchange ->
                list(exchange, "keyboards", query(exchange, "category_id")));
        server.createContext("/api/font/getFont", exchange -> list(exchange, "fonts", null));
        server.createContext("/files/", this::file);
    }

    public StubApiServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The address the app's "api.base.url" setting takes. */
    public String apiUrl() {
        return baseUrl() + "api/";
    }

    private String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void register(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String deviceId = formValue(body, "device_id");
        if (!"POST".equals(exchange.getRequestMethod()) || deviceId == null || deviceId.isEmpty()) {
            send(exchange, 422, error("device_id is required"));
            return;
        }
        send(exchange, 200, tokenPair(deviceId));
    }

    private void refresh(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher field = REFRESH_FIELD.matcher(body);
        String deviceId = field.find() ? refreshTokens.remove(field.group(1)) : null;
        if (deviceId == null) {
            send(exchange, 401, error("unknown refresh token"));
            return;
        }
        send(exchange, 200, tokenPair(deviceId));
    }

    private JsonObject tokenPair(String deviceId) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, Instant.now().plus(accessLifetime));
        refreshTokens.put(refresh, deviceId);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", access);
        token.addProperty("refresh_token", refresh);
        JsonObject response = new JsonObject();
        response.add("data", token);
        return response;
    }

    /**
     * The catalogue's list, filtered by category_id when given, with its file names as URLs.
     */
    private void list(HttpExchange exchange, String name, String categoryId) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        Instant expiry = header != null && header.startsWith("Bearer ")
                ? accessTokens.get(header.substring("Bearer ".length())) : null;
        if (expiry == null || Instant.now().isAfter(expiry)) {
            send(exchange, 401, error("Unauthenticated."));
            return;
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray(name)) {
            JsonObject record = element.getAsJsonObject().deepCopy();
            if (categoryId != null && !categoryId.equals(record.get("category_id").getAsString())) {
                continue;
            }
            for (String key : new String[]{"file_keyboard", "file_background", "file_font", "file_image"}) {
                if (record.has(key)) {
                    record.addProperty(key, baseUrl() + "files/" + record.get(key).getAsString());
                }
            }
            data.add(record);
        }
        JsonObject response = new JsonObject();
        response.add("data", data);
        send(exchange, 200, response);
    }

    private void file(HttpExchange exchange) throws IOException {
        Path files = dataDir.resolve("files").normalize();
        Path file = files.resolve(exchange.getRequestURI().getPath().substring("/files/".length())).normalize();
        if (!file.startsWith(files) || !Files.isRegularFile(file)) {
            send(exchange, 404, error("not found"));
            return;
        }
        send(exchange, 200, file.toString().endsWith(".png") ? "image/png" : "application/octet-stream",
                Files.readAllBytes(file));
    }

    private static String query(HttpExchange exchange, String name) {
        String value = formValue(exchange.getRequestURI().getRawQuery(), name);
        return value == null ? "" : value;
    }

    /**
     * The named field of a URL-encoded form or query string, or null when it has none.
     */
    private static String formValue(String encoded, String name) {
        if (encoded != null) {
            for (String pair : encoded.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Duration lifetime = Duration.ofSeconds(args.length > 1 ? Long.parseLong(args[1]) : 3600);
        StubApiServer server = new StubApiServer(port, Paths.get("stubs", "data"), lifetime).start();
        System.out.println("Stub API server: " + server.apiUrl());
    }
}
