// Part of the local replacement of the app's servers (stubs/server, see README): not a real server.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.SSLContext;

/**
 * One HTTP port on the loopback address, shared by the replacements: each mounts its handlers
 * under a path prefix (the longest matching prefix wins). Repeated slashes in paths are folded,
 * since the app joins cmsBaseUrl "http://localhost:4010/" with "/dynamic/...".
 */
public final class HttpHost {
    private final HttpServer server;
    private final ExecutorService threads = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "local-server");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, HttpHandler> routes = new ConcurrentHashMap<>();

    public HttpHost(int port) throws IOException {
        this(port, null);
    }

    /** With tls, the port speaks HTTPS with that context's certificate. */
    public HttpHost(int port, SSLContext tls) throws IOException {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        if (tls == null) {
            server = HttpServer.create(address, 0);
        } else {
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            server = https;
        }
        server.createContext("/", this::dispatch);
        server.setExecutor(threads);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Mounts a handler for every path that starts with prefix (e.g. "/graphql", "/dynamic/"). */
    public void route(String prefix, HttpHandler handler) {
        if (routes.putIfAbsent(prefix, handler) != null) throw new IllegalStateException("route mounted twice: " + prefix);
    }

    public void stop() {
        server.stop(0);
        threads.shutdownNow();
    }

    /**
     * The request's path, decoded, with repeated slashes folded. Read from the request target as
     * sent, since java.net.URI takes a target such as "//dynamic/block/1" for a host and a path.
     */
    public static String path(HttpExchange exchange) {
        URI target = exchange.getRequestURI();
        String raw = target.getScheme() != null ? target.getRawPath() : target.toString().replaceAll("[?#].*$", "");
        return URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8).replaceAll("/{2,}", "/");
    }

    /** "http://host:port" as the client addressed this server. */
    public static String baseUrl(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "localhost:" + exchange.getLocalAddress().getPort());
    }

    /** The request's query parameters, decoded (the first value of each name). */
    public static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> parameters = new java.util.LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return parameters;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            parameters.putIfAbsent(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return parameters;
    }

    public static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        send(exchange, status, contentType + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = path(exchange);
            String best = null;
            for (String prefix : routes.keySet()) {
                if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) best = prefix;
            }
            if (best == null) {
                send(exchange, 404, "text/plain", "Not found: " + path);
            } else {
                routes.get(best).handle(exchange);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", "Internal server error: " + e);
        } finally {
            exchange.close();
        }
    }
}
