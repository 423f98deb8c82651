// Stand-in for the app's REST API server: answers from a JSON data file, keyed by method and path.
// It also stands in for the OSS object service that the app uploads voice, video and images to.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The data file holds "users" (username and password pairs that may sign in) and "routes": keys
 * like "GET /v1/home/{id}" (a segment in braces, or "*", stands for any value) whose values are
 * the bodies that the real server would send. The token endpoint /oauth/access_token issues guest,
 * password, sign-up, social and refresh tokens. Every request is kept; a write that no route names
 * gets an empty success, a read that none names gets 404. A PUT signed for OSS ("OSS id:signature")
 * uploads an object: it is kept under its path and answered as OSS does.
 */
public class StandInServer {

    /** One request as the server got it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final String authorization;

        Request(String method, String path, Map<String, String> query, Map<String, String> form,
                String authorization) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.authorization = authorization;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + query + " " + form;
        }
    }

    private final HttpServer server;
    private final JsonObject routes;
    private final Map<String, String> users = new LinkedHashMap<>();
    private final List<String> refreshTokens = new ArrayList<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, byte[]> objects = Collections.synchronizedMap(new LinkedHashMap<>());

    private StandInServer(int port, String json) throws IOException {
        JsonObject data = new JsonParser().parse(json).getAsJsonObject();
        routes = data.has("routes") ? data.getAsJsonObject("routes") : new JsonObject();
        if (data.has("users")) {
            for (JsonElement user : data.getAsJsonArray("users")) {
                JsonObject u = user.getAsJsonObject();
                users.put(u.get("username").getAsString(), u.get("password").getAsString());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0: a free one) with the data file's text. */
    public static StandInServer start(int port, String json) throws IOException {
        return new StandInServer(port, json);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request to a path ending with the given text, or null. */
    public Request last(String method, String pathSuffix) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            Request r = all.get(i);
            if (r.method.equals(method) && r.path.endsWith(pathSuffix)) {
                return r;
            }
        }
        return null;
    }

    /** The object that a PUT to the path uploaded, or null. */
    public byte[] object(String path) {
        return objects.get(path);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        URI uri = exchange.getRequestURI();
        // OSS asks an IP endpoint for "//key", which URI reads as an authority and a path.
        String path = uri.getAuthority() == null ? uri.getPath() : "//" + uri.getAuthority() + uri.getPath();
        Map<String, String> query = parseForm(uri.getRawQuery());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                ? parseForm(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        requests.add(new Request(method, path, query, form, authorization));

        if (path.equals("/oauth/access_token")) {
            token(exchange, form);
            return;
        }
        if (method.equals("PUT") && String.valueOf(authorization).startsWith("OSS ")) {
            putObject(exchange, path, body);
            return;
        }
        JsonElement answer = find(method, path);
        if (answer != null) {
            send(exchange, 200, answer.toString());
        } else if (method.equals("GET")) {
            send(exchange, 404, "{\"message\":\"not found\"}");
        } else {
            send(exchange, 200, "{}");
        }
    }

    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        String grant = String.valueOf(form.get("grant_type"));
        String username = form.get("username");
        boolean ok;
        switch (grant) {
            case "client_credentials":
                ok = true;
                break;
            case "password":
                ok = username != null && users.containsKey(username)
                        && users.get(username).equals(form.get("password"));
                break;
            case "phone_signup":
                ok = username != null && form.get("password") != null && !users.containsKey(username);
                if (ok) {
                    users.put(username, form.get("password"));
                }
                break;
            case "refresh_token":
                ok = refreshTokens.contains(form.get("refresh_token"));
                break;
            default:
                // Social sign-in: the share/sign-in stand-in has already signed the user in.
                ok = grant.endsWith("_auth");
        }
        if (!ok) {
            send(exchange, 401, "{\"error\":\"invalid_credentials\",\"message\":\"invalid credentials\"}");
            return;
        }
        String refresh = UUID.randomUUID().toString();
        refreshTokens.add(refresh);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", UUID.randomUUID().toString());
        token.addProperty("token_type", "Bearer");
        token.addProperty("expires_in", 3600);
        token.addProperty("refresh_token", refresh);
        send(exchange, 200, new Gson().toJson(token));
    }

    /** Keeps the object; answers with what OSS sends: request id, MD5 (ETag, Content-MD5), CRC-64. */
    private void putObject(HttpExchange exchange, String path, byte[] body) throws IOException {
        objects.put(path, body);
        byte[] md5;
        try {
            md5 = MessageDigest.getInstance("MD5").digest(body);
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        exchange.getResponseHeaders().set("ETag", "\"" + String.format("%032X", new BigInteger(1, md5)) + "\"");
        exchange.getResponseHeaders().set("Content-MD5", Base64.getEncoder().encodeToString(md5));
        exchange.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    /** CRC-64/ECMA-182 as OSS computes it: reflected, all bits set before and after. */
    private static long crc64(byte[] data) {
        long crc = -1;
        for (byte b : data) {
            crc ^= b & 0xff;
            for (int i = 0; i < 8; i++) {
                crc = (crc >>> 1) ^ (0xC96C5795D7870F42L & -(crc & 1));
            }
        }
        return ~crc;
    }

    private JsonElement find(String method, String path) {
        String[] parts = path.split("/");
        for (Map.Entry<String, JsonElement> route : routes.entrySet()) {
            String[] key = route.getKey().split(" ", 2);
            if (key.length == 2 && key[0].equals(method) && matches(key[1].split("/"), parts)) {
                return route.getValue();
            }
        }
        return null;
    }

    private static boolean matches(String[] pattern, String[] parts) {
        if (pattern.length != parts.length) {
            return false;
        }
        for (int i = 0; i < parts.length; i++) {
            boolean any = pattern[i].equals("*") || (pattern[i].startsWith("{") && pattern[i].endsWith("}"));
            if (!any && !pattern[i].equals(parts[i])) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server alone: StandInServer [data.json] [port]. */
    public static void main(String[] args) throws IOException {
        String file = args.length > 0 ? args[0] : "stubs/server/data.json";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        StandInServer s = start(port, new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        System.out.println("Stand-in server at " + s.url());
    }
}
