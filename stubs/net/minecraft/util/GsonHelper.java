// Stand-in for the host: Minecraft's JSON readers.
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    public static JsonObject m_13930_(JsonObject json, String key) {
        JsonElement e = required(json, key, "JsonObject");
        if (!e.isJsonObject()) {
            throw wrongType(key, "JsonObject", e);
        }
        return e.getAsJsonObject();
    }

    public static String m_13906_(JsonObject json, String key) {
        JsonElement e = required(json, key, "string");
        if (!e.isJsonPrimitive()) {
            throw wrongType(key, "string", e);
        }
        return e.getAsString();
    }

    public static int m_13927_(JsonObject json, String key) {
        return number(required(json, key, "Int"), key, "Int").intValue();
    }

    public static int m_13824_(JsonObject json, String key, int defaultValue) {
        return json.has(key) ? number(json.get(key), key, "Int").intValue() : defaultValue;
    }

    public static long m_13921_(JsonObject json, String key) {
        return number(required(json, key, "Long"), key, "Long").longValue();
    }

    private static JsonElement required(JsonObject json, String key, String expected) {
        if (!json.has(key)) {
            throw new JsonSyntaxException("Missing " + key + ", expected to find a " + expected);
        }
        return json.get(key);
    }

    private static Number number(JsonElement e, String key, String expected) {
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber()) {
            throw wrongType(key, expected, e);
        }
        return e.getAsNumber();
    }

    private static JsonSyntaxException wrongType(String key, String expected, JsonElement e) {
        // The message prints the element's JSON itself, where Minecraft's names only its kind,
        // such as "an array".
        return new JsonSyntaxException("Expected " + key + " to be a " + expected + ", was " + e);
    }
}
