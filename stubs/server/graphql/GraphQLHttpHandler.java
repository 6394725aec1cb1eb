// Part of the local replacement of the app's GraphQL servers (stubs/server, see README): not the real backend.
package stubs.server.graphql;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import stubs.server.HttpHost;

/**
 * The HTTP face of an {@link Executor}, as Apollo Android 2.x calls it: POST with a JSON body
 * {operationName, query, variables}, or GET with the same as query parameters (variables as JSON
 * text) when the client is set to send queries by GET. Answers 200 with {data, errors}.
 */
public final class GraphQLHttpHandler implements HttpHandler {
    private final Executor executor;

    public GraphQLHttpHandler(Schema schema) {
        this.executor = new Executor(schema);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> body;
        String method = exchange.getRequestMethod();
        if (method.equals("POST")) {
            Object parsed;
            try {
                parsed = Json.read(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                parsed = null;
            }
            if (!(parsed instanceof Map)) {
                HttpHost.send(exchange, 400, "application/json", Json.write(Map.of("errors",
                        java.util.List.of(Map.of("message", "Request body is not a GraphQL JSON request.")))));
                return;
            }
            body = (Map<String, Object>) parsed;
        } else if (method.equals("GET")) {
            body = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq < 0) continue;
                    String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    String key = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
                    body.put(key, key.equals("variables") || key.equals("extensions") ? Json.read(value) : value);
                }
            }
        } else {
            exchange.getResponseHeaders().add("Allow", "GET, POST");
            HttpHost.send(exchange, 405, "text/plain", "Method not allowed");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, values.isEmpty() ? "" : values.get(0)));
        Request request = new Request(headers, HttpHost.baseUrl(exchange));
        Object variables = body.get("variables");
        Map<String, Object> answer = executor.execute((String) body.get("query"), (String) body.get("operationName"),
                variables instanceof Map ? (Map<String, Object>) variables : null, request);
        HttpHost.send(exchange, 200, "application/json", Json.write(answer));
    }
}
