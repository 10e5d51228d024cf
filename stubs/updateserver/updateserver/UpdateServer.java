package updateserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's update server, which can't be had here. It holds the accounts given at
 * its start (username and token) and answers POST /update, the call of api.UPDATE: a known
 * username with its token gets its name and email stored; anything else is refused, saying why.
 *
 * Run: UpdateServer PORT USERNAME:TOKEN...
 */
public class UpdateServer {
    private final HttpServer server;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String[]> profiles = new ConcurrentHashMap<>();

    public UpdateServer(int port, Map<String, String> accounts) throws IOException {
        tokens.putAll(accounts);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/update", this::update);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The name and email stored for username, or null while none is. */
    public String[] profile(String username) {
        return profiles.get(username);
    }

    public void stop() {
        server.stop(0);
    }

    private void update(HttpExchange exchange) throws IOException {
        String username, token, name, email;
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject body = JsonParser.parseReader(reader).getAsJsonObject();
            username = body.get("username").getAsString();
            token = body.get("token").getAsString();
            name = body.get("name").getAsString();
            email = body.get("email").getAsString();
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        JsonObject answer = new JsonObject();
        if (!tokens.containsKey(username)) {
            answer.addProperty("status", false);
            answer.addProperty("message", "No account named " + username);
        } else if (!tokens.get(username).equals(token)) {
            answer.addProperty("status", false);
            answer.addProperty("message", "Wrong token for " + username);
        } else {
            profiles.put(username, new String[]{name, email});
            answer.addProperty("status", true);
            answer.addProperty("message", "Profile of " + username + " saved as " + name);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> accounts = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] account = args[i].split(":", 2);
            accounts.put(account[0], account[1]);
        }
        UpdateServer server = new UpdateServer(Integer.parseInt(args[0]), accounts);
        System.out.println("Update server listening on http://localhost:" + server.port() + "/");
    }
}
