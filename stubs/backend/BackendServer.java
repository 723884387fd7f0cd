// Stand-in for the app's backend API server: serves the servers list, profile configs and the caller's address.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;

import jd.VpnCertificates;

/**
 * A small HTTP server on 127.0.0.1. GET /api/servers: the data file; GET /api/servers/{id}/config: an OpenVPN
 * config built from that server's row (404 for an unknown id; a row with "authUserPass": true asks for a username and
 * password); GET /api/ip: {"value": the caller's address}.
 * Start: {@code java backend.BackendServer [port] [data file]} (default 8089, stubs/backend/servers.json).
 */
public final class BackendServer {
    public static final int DEFAULT_PORT = 8089;
    public static final String DEFAULT_DATA = "stubs/backend/servers.json";

    private final HttpServer http;
    private final String serversJson;
    private final JsonArray servers;

    private BackendServer(HttpServer http, String serversJson) {
        this.http = http;
        this.serversJson = serversJson;
        this.servers = new Gson().fromJson(serversJson, JsonArray.class);
    }

    /** Port 0 picks a free port; see {@link #port()}. */
    public static BackendServer start(int port, Path dataFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, Files.readString(dataFile));
        http.createContext("/api/servers", server::servers);
        http.createContext("/api/ip", server::originalIp);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void servers(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (parts.length == 3) {
            send(exchange, 200, "application/json", serversJson);
        } else if (parts.length == 5 && parts[4].equals("config")) {
            JsonObject row = find(parts[3]);
            if (row == null) send(exchange, 404, "text/plain", "no such server\n");
            else send(exchange, 200, "text/plain", config(row));
        } else {
            send(exchange, 404, "text/plain", "not found\n");
        }
    }

    private void originalIp(HttpExchange exchange) throws IOException {
        JsonObject setting = new JsonObject();
        setting.addProperty("value", exchange.getRemoteAddress().getAddress().getHostAddress());
        send(exchange, 200, "application/json", setting.toString());
    }

    private JsonObject find(String id) {
        for (JsonElement element : servers) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("id").getAsString().equals(id)) return row;
        }
        return null;
    }

    private static String config(JsonObject row) {
        return "client\ndev tun\nnobind\npersist-key\npersist-tun\nremote-cert-tls server\nkey-direction 1\n"
                + "proto " + row.get("protocol").getAsString() + "\n"
                + "remote " + row.get("ip").getAsString() + " " + row.get("port").getAsInt() + "\n"
                + (row.has("authUserPass") && row.get("authUserPass").getAsBoolean() ? "auth-user-pass\n" : "")
                + "<ca>\n" + VpnCertificates.caCert + "</ca>\n"
                + "<cert>\n" + VpnCertificates.clientCert + "</cert>\n"
                + "<key>\n" + VpnCertificates.clientKey + "</key>\n"
                + "<tls-auth>\n" + VpnCertificates.tlsKey + "</tls-auth>\n";
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().put("Content-Type", Collections.singletonList(type + "; charset=utf-8"));
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer server = start(port, Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA));
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.port() + "/");
    }
}
