// Part of the stub server (stubs/server): small JSON helpers over Gson's tree.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

/**
 * Turns Java values into Gson trees, recursing through collections and using Gson's reflection for
 * anything else, and reads fields leniently: a null object, missing key or JSON null gives the
 * fallback, num and dbl fall back on non-numbers, num truncates through double, and child and
 * array give null and an empty array for other kinds.
 */
final class Json {
    static final Gson GSON = new Gson();

    private Json() {}

    /** An object from key, value pairs (values: String, Number, Boolean, JsonElement, Collection or null). */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], of(pairs[i + 1]));
        return o;
    }

    static JsonElement of(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof String) return new JsonPrimitive((String) value);
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        if (value instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object item : (Collection<?>) value) a.add(of(item));
            return a;
        }
        return GSON.toJsonTree(value);
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(of(item));
        return a;
    }

    /** The status block the freight server's answers open with. */
    static JsonObject status(int code, String message) {
        return obj("code", code, "message", message);
    }

    static JsonElement read(String resource) {
        try (Reader r = new InputStreamReader(StubServer.resource(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String key, long fallback) {
        try {
            JsonElement e = o == null ? null : o.get(key);
            return e == null || e.isJsonNull() ? fallback : (long) e.getAsDouble();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static double dbl(JsonObject o, String key, double fallback) {
        try {
            JsonElement e = o == null ? null : o.get(key);
            return e == null || e.isJsonNull() ? fallback : e.getAsDouble();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static JsonObject child(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
