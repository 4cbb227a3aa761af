/*
 * Stand-in for the task wall's server, for local runs and tests only. It is not the real service:
 * it serves the offers of stubs/offers.json, hands out a token per cid, answers 401 to a wrong token,
 * records every report it gets and checks the md5 sign of mpstatus against the cid's app key.
 */
package mdstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StandInServer {
    private final HttpServer server;
    private final JSONObject data;
    private final Map<String, String> tokens = new HashMap<>();
    /** Each report as "path?query" followed by its form body, in the order received. */
    public final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

    public StandInServer(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/offers.json")), StandardCharsets.UTF_8)
                .replace("{host}", baseUrl()));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The address to give the library's host setting (AppConstants.host). */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        String body = read(exchange.getRequestBody());
        String cid = query.get("cid");
        String answer;
        try {
            if (path.equals("/api/config")) {
                answer = config(cid);
            } else if (path.startsWith("/api/report/")) {
                reports.add(path + "?" + exchange.getRequestURI().getRawQuery() + "\n" + body);
                Map<String, String> form = parse(body);
                String token = form.containsKey("token") ? form.get("token") : query.get("token");
                answer = tokens.containsValue(token) ? "{\"code\":1}" : "{\"code\":0,\"msg\":\"invalid token\"}";
            } else if (path.equals("/api/mp/mpstatus")) {
                answer = rewardState(query);
            } else if (path.equals("/api/task/list") || path.equals("/api/wechat/list")) {
                if (!validToken(query)) {
                    send(exchange, 401, "{\"code\":401}");
                    return;
                }
                answer = path.equals("/api/task/list") ? taskList(query) : wechatList(query);
            } else {
                send(exchange, 404, "{\"code\":404}");
                return;
            }
        } catch (Exception e) {
            send(exchange, 500, "{\"code\":500,\"msg\":\"" + e + "\"}");
            return;
        }
        send(exchange, 200, answer);
    }

    private String config(String cid) throws Exception {
        if (cid == null || !data.getJSONObject("apps").has(cid)) {
            return "{\"code\":0,\"msg\":\"unknown cid\"}";
        }
        String token = UUID.randomUUID().toString();
        tokens.put(cid, token);
        return new JSONObject().put("code", 1).put("data", new JSONObject().put("token", token)).toString();
    }

    private boolean validToken(Map<String, String> query) {
        String token = query.get("token");
        return token != null && token.equals(tokens.get(query.get("cid")));
    }

    private String taskList(Map<String, String> query) throws Exception {
        String type = query.get("type");
        JSONArray tasks = data.getJSONArray("tasks");
        List<JSONObject> matching = new ArrayList<>();
        for (int i = 0; i < tasks.length(); i++) {
            if (type.equals(tasks.getJSONObject(i).optString("category"))) {
                matching.add(tasks.getJSONObject(i));
            }
        }
        JSONArray out = new JSONArray();
        if ("1".equals(type)) {
            int size = Integer.parseInt(query.get("size"));
            int from = (Integer.parseInt(query.get("page")) - 1) * size;
            for (int i = Math.max(from, 0); i < Math.min(from + size, matching.size()); i++) {
                out.put(matching.get(i));
            }
        } else {
            Map<String, JSONArray> byDay = new LinkedHashMap<>();
            for (JSONObject task : matching) {
                String day = task.optString("time");
                if (!byDay.containsKey(day)) {
                    byDay.put(day, new JSONArray());
                }
                byDay.get(day).put(task);
            }
            for (Map.Entry<String, JSONArray> day : byDay.entrySet()) {
                out.put(new JSONObject().put("time", day.getKey()).put("data", day.getValue()));
            }
        }
        return new JSONObject().put("code", 1).put("data", out).toString();
    }

    private String wechatList(Map<String, String> query) throws Exception {
        String status = query.get("status");
        JSONArray items = data.getJSONArray("wechat");
        JSONArray out = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            if ("-1".equals(status) || String.valueOf(items.getJSONObject(i).optInt("status")).equals(status)) {
                out.put(items.getJSONObject(i));
            }
        }
        return new JSONObject().put("code", 1).put("data", out).toString();
    }

    private String rewardState(Map<String, String> query) throws Exception {
        String appKey = data.getJSONObject("apps").optString(query.get("cid"), null);
        String expected = appKey == null ? null : md5("code=" + query.get("code") + "&time=" + query.get("time") + appKey);
        if (expected == null || !expected.equals(query.get("sign"))) {
            return "{\"code\":0,\"msg\":\"sign error\"}";
        }
        JSONArray items = data.getJSONArray("wechat");
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).optString("mycode").equals(query.get("code"))) {
                JSONObject state = new JSONObject().put("status", 1).put("price", items.getJSONObject(i).optString("price"));
                return new JSONObject().put("code", 1).put("data", state).toString();
            }
        }
        return "{\"code\":1,\"data\":{\"status\":0}}";
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return values;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
