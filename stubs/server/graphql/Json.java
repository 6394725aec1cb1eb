// Part of the local replacement of the app's GraphQL servers (stubs/server, see README): not the real backend.
package stubs.server.graphql;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** JSON in and out for the servers: nulls are written (GraphQL answers keep null fields). */
public final class Json {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    public static String write(Object value) {
        return GSON.toJson(value);
    }

    /** Parses JSON text into maps, lists, strings, booleans, Integer/Long for whole numbers, else Double. */
    public static Object read(String text) {
        return text == null || text.isBlank() ? null : toJava(JsonParser.parseString(text));
    }

    static Object toJava(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            element.getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), toJava(e.getValue())));
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            element.getAsJsonArray().forEach(e -> list.add(toJava(e)));
            return list;
        }
        var primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isString()) return primitive.getAsString();
        // Unlike Gson's default mapping to Object, which makes every number a Double, a value that
        // is whole after stripping zeros becomes an Integer, or a Long past the int range (1.0
        // gives Integer 1); anything else stays a Double.
        BigDecimal number = primitive.getAsBigDecimal();
        if (number.scale() <= 0 || number.stripTrailingZeros().scale() <= 0) {
            try {
                long whole = number.longValueExact();
                return whole == (int) whole ? (Object) (int) whole : (Object) whole;
            } catch (ArithmeticException e) {
                return number.doubleValue();
            }
        }
        return number.doubleValue();
    }
}
