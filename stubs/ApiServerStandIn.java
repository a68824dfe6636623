package stubs;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the web API that app.api.ApiService talks to (POST {base}status).
 * A small HTTP server on loopback: it reads the app's JSON request
 * {"totpToken": PIN, "data": {connectionName, creationTimeStamp, location, phoneNumber,
 * statusData: [{temperature, pressure}]}}, refuses a request without a PIN, with another PIN than
 * the one it was started with, or without status data ({"success": false, "message": ...}),
 * stores every accepted status report and answers {"success": true, "data": {"id": n}}.
 * {@link #start(String)} points the app at it through the system property cargofloor.api.url,
 * which the app reads when its API service is first built.
 */
public final class ApiServerStandIn implements AutoCloseable {
    public static final String URL_PROPERTY = "cargofloor.api.url";

    private final HttpServer server;
    private final String pin;
    private final List<Map<String, Object>> reports = Collections.synchronizedList(new ArrayList<>());
    private final JsonAdapter<Map<String, Object>> json =
            new Moshi.Builder().build().adapter(Types.newParameterizedType(Map.class, String.class, Object.class));

    private ApiServerStandIn(String pin) throws IOException {
        this.pin = pin;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/status", this::status);
        server.start();
    }

    /** Starts the server accepting the given PIN and points the app at it. */
    public static ApiServerStandIn start(String pin) throws IOException {
        ApiServerStandIn standIn = new ApiServerStandIn(pin);
        System.setProperty(URL_PROPERTY, standIn.baseUrl());
        return standIn;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** The status reports accepted so far, in arrival order (each the request's "data" object). */
    public List<Map<String, Object>> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    private void status(HttpExchange exchange) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        int code = 200;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                code = 405;
                answer.put("success", false);
                answer.put("message", "Use POST.");
            } else {
                answer = handle(readBody(exchange));
            }
        } catch (Exception e) {
            code = 400;
            answer.put("success", false);
            answer.put("message", "Malformed request: " + e.getMessage());
        }
        byte[] body = json.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> handle(String body) throws IOException {
        Map<String, Object> request = json.fromJson(body);
        Map<String, Object> answer = new LinkedHashMap<>();
        Object token = request.get("totpToken");
        Object data = request.get("data");
        String refusal = null;
        if (!(token instanceof String) || ((String) token).isEmpty()) {
            refusal = "A PIN is required.";
        } else if (pin != null && !pin.equals(token)) {
            refusal = "The PIN is not valid.";
        } else if (!(data instanceof Map) || !(((Map<?, ?>) data).get("statusData") instanceof List)) {
            refusal = "The request holds no status data.";
        }
        if (refusal != null) {
            answer.put("success", false);
            answer.put("data", null);
            answer.put("message", refusal);
            return answer;
        }
        int id;
        synchronized (reports) {
            reports.add((Map<String, Object>) data);
            id = reports.size();
        }
        Map<String, Object> stored = new LinkedHashMap<>();
        stored.put("id", id);
        answer.put("success", true);
        answer.put("data", stored);
        answer.put("message", null);
        return answer;
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty(URL_PROPERTY);
    }
}
