// Part of the local replacement of the app's GraphQL servers (stubs/server, see README): not the real backend.
package stubs.server.graphql;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * The HTTP side of one GraphQL request, as resolvers see it: its headers (the app sends
 * "Authorization: Bearer token" and "Store: code"), the base URL it came in on (for links and
 * media URLs in answers), and a per-request cache for handlers.
 */
public final class Request {
    private final Map<String, String> headers = new HashMap<>();
    private final String baseUrl;
    private final Map<Object, Object> cache = new HashMap<>();

    public Request(Map<String, String> headers, String baseUrl) {
        // HTTP lets a header name repeat, but this map keeps one value per lowercased name, so
        // when names differ only in case, the last one iterated wins.
        headers.forEach((name, value) -> this.headers.put(name.toLowerCase(), value));
        this.baseUrl = baseUrl;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The token of "Authorization: Bearer token", or null when there is none. */
    public String bearerToken() {
        String value = header("Authorization");
        if (value == null || !value.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String token = value.substring(7).trim();
        return token.isEmpty() ? null : token;
    }

    /** Scheme, host and port the request came in on, without a trailing slash. */
    public String baseUrl() {
        return baseUrl;
    }

    /** Computes a value once per request (e.g. the store the Store header names). */
    @SuppressWarnings("unchecked")
    public <T> T cached(Object key, Function<Request, T> compute) {
        if (!cache.containsKey(key)) cache.put(key, compute.apply(this));
        return (T) cache.get(key);
    }
}
