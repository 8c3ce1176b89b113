// Stand-in for Minecraft's GsonHelper (not the real game): only what the mod and the host use.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

/**
 * Reads typed values from Gson trees and throws JsonSyntaxException when a key is missing or a
 * value has the wrong type; the variants with a fallback use it only when the key is absent, not
 * when its value is JSON null.
 */
public class GsonHelper {
    public static String convertToString(JsonElement e, String key) {
        if (e.isJsonPrimitive()) return e.getAsString();
        throw new JsonSyntaxException("Expected " + key + " to be a string, was " + type(e));
    }
    public static String getAsString(JsonObject o, String key) { return convertToString(need(o, key, "string"), key); }
    public static String m_13851_(JsonObject o, String key, String fallback) {
        return o.has(key) ? convertToString(o.get(key), key) : fallback;
    }

    public static int convertToInt(JsonElement e, String key) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return e.getAsInt();
        throw new JsonSyntaxException("Expected " + key + " to be a Int, was " + type(e));
    }
    public static int m_13927_(JsonObject o, String key) { return convertToInt(need(o, key, "Int"), key); }
    public static int getAsInt(JsonObject o, String key, int fallback) { return o.has(key) ? convertToInt(o.get(key), key) : fallback; }

    public static JsonObject convertToJsonObject(JsonElement e, String key) {
        if (e.isJsonObject()) return e.getAsJsonObject();
        throw new JsonSyntaxException("Expected " + key + " to be a JsonObject, was " + type(e));
    }
    public static JsonObject m_13930_(JsonObject o, String key) { return convertToJsonObject(need(o, key, "JsonObject"), key); }

    public static JsonArray m_13933_(JsonObject o, String key) {
        JsonElement e = need(o, key, "JsonArray");
        if (e.isJsonArray()) return e.getAsJsonArray();
        throw new JsonSyntaxException("Expected " + key + " to be a JsonArray, was " + type(e));
    }

    private static JsonElement need(JsonObject o, String key, String what) {
        if (o.has(key)) return o.get(key);
        throw new JsonSyntaxException("Missing " + key + ", expected to find a " + what);
    }
    private static String type(JsonElement e) {
        if (e == null || e.isJsonNull()) return "null";
        if (e.isJsonArray()) return "an array";
        if (e.isJsonObject()) return "an object";
        if (e.getAsJsonPrimitive().isNumber()) return "a number";
        if (e.getAsJsonPrimitive().isBoolean()) return "a boolean";
        return e.toString();
    }
}
