/*
 * Stand-in for the mid-end server, which can't be had: a small HTTP server on 127.0.0.1 that
 * answers the module posts of unnamed.RequestDispatcher. Each request in a post is answered under
 * its name: "ip" with the caller's address, "new_user" with the activation record that it keeps
 * per device (made on the device's first request, with the channel that request carries), and
 * "config_<module>" with the config that a run or test has put for the module (an error without
 * one).
 */
package com.da.business.middle.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MidEndServer {
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, JsonObject> activations = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> configs = new ConcurrentHashMap<>();

    /** Port 0 takes a free port. */
    public MidEndServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/module", this::handle);
        server.setExecutor(executor);
    }

    public MidEndServer start() {
        server.start();
        return this;
    }

    /** The config, a JSON object, that "config_" and the module's name is answered with. */
    public void putConfig(String module, String config) {
        configs.put("config_" + module, JsonParser.parseString(config).getAsJsonObject());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = HttpURLConnection.HTTP_OK;
        JsonObject answer = new JsonObject();
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject body = JsonParser.parseReader(reader).getAsJsonObject();
            JsonObject common = body.getAsJsonObject("common");
            for (Map.Entry<String, JsonElement> request : body.getAsJsonObject("requests").entrySet()) {
                answer.add(request.getKey(), answer(request.getKey(), common, exchange));
            }
        } catch (RuntimeException e) {
            status = HttpURLConnection.HTTP_BAD_REQUEST;
            answer.addProperty("error", String.valueOf(e));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String name, JsonObject common, HttpExchange exchange) {
        JsonObject data = new JsonObject();
        if (name.equals("ip")) {
            data.addProperty("ip", exchange.getRemoteAddress().getAddress().getHostAddress());
        } else if (name.equals("new_user") && common.has("device_id")) {
            data = activations.computeIfAbsent(common.get("device_id").getAsString(), id -> newActivation(common));
        } else if (configs.containsKey(name)) {
            data = configs.get(name);
        } else {
            return result(1, null);
        }
        return result(0, data);
    }

    private static JsonObject newActivation(JsonObject common) {
        JsonObject record = new JsonObject();
        record.addProperty("jihuo_time", System.currentTimeMillis() / 1000);
        record.addProperty("match_type", 0);
        record.add("channel", common.get("channel"));
        record.addProperty("promotion_id", "");
        record.addProperty("advertiser_id", "");
        record.addProperty("project_id", "");
        return record;
    }

    private static JsonObject result(int errno, JsonObject data) {
        JsonObject result = new JsonObject();
        result.addProperty("errno", errno);
        if (data != null) {
            result.add("data", data);
        }
        return result;
    }
}
