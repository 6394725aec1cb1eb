// Part of the local replacement of the app's GraphQL servers (stubs/server, see README): not the real backend.
package stubs.server.graphql;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The arguments of one field, variables already put in: strings, numbers, booleans, enum values
 * as strings, lists and maps for input objects. An argument whose variable was not sent is absent.
 */
public final class Args {
    private final Map<String, Object> values;

    public Args(Map<String, Object> values) {
        this.values = values;
    }

    public boolean has(String name) {
        return values.get(name) != null;
    }

    public Object get(String name) {
        return values.get(name);
    }

    public String string(String name) {
        Object value = values.get(name);
        return value == null ? null : value.toString();
    }

    public int integer(String name, int fallback) {
        Object value = values.get(name);
        // A string is parsed and a long or double is narrowed by intValue, where GraphQL's Int
        // coercion rejects strings, fractions and values beyond 32 bits; for example 2.9 gives 2
        // here.
        if (value instanceof Number) return ((Number) value).intValue();
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                throw GraphQLError.input("Argument \"" + name + "\" must be an integer.");
            }
        }
        return fallback;
    }

    public boolean bool(String name, boolean fallback) {
        Object value = values.get(name);
        return value instanceof Boolean ? (Boolean) value : fallback;
    }

    /** An input object argument, empty when absent. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> map(String name) {
        Object value = values.get(name);
        return value instanceof Map ? (Map<String, Object>) value : Collections.emptyMap();
    }

    /** A list argument; a single value stands for a list of one (GraphQL input coercion). */
    @SuppressWarnings("unchecked")
    public List<Object> list(String name) {
        Object value = values.get(name);
        if (value == null) return Collections.emptyList();
        return value instanceof List ? (List<Object>) value : List.of(value);
    }

    public Args nested(String name) {
        return new Args(map(name));
    }

    public Map<String, Object> asMap() {
        return values;
    }
}
