// Stand-in for Minecraft's GsonHelper (not the real game): only what the mod and the host use.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import java.io.Reader;

public class GsonHelper {
    public static boolean isValidNode(JsonObject o, String key) { return o != null && o.has(key) && !o.get(key).isJsonNull(); }
    public static boolean isArrayNode(JsonObject o, String key) { return isValidNode(o, key) && o.get(key).isJsonArray(); }
    public static boolean isStringValue(JsonObject o, String key) {
        return isValidNode(o, key) && o.get(key).isJsonPrimitive() && o.get(key).getAsJsonPrimitive().isString();
    }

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

    public static boolean getAsBoolean(JsonObject o, String key, boolean fallback) {
        if (!o.has(key)) return fallback;
        JsonElement e = o.get(key);
        if (e.isJsonPrimitive()) return e.getAsBoolean();
        throw new JsonSyntaxException("Expected " + key + " to be a Boolean, was " + type(e));
    }

    public static JsonObject convertToJsonObject(JsonElement e, String key) {
        if (e.isJsonObject()) return e.getAsJsonObject();
        throw new JsonSyntaxException("Expected " + key + " to be a JsonObject, was " + type(e));
    }
    public static JsonObject m_13930_(JsonObject o, String key) { return convertToJsonObject(need(o, key, "JsonObject"), key); }

    public static JsonArray convertToJsonArray(JsonElement e, String key) {
        if (e.isJsonArray()) return e.getAsJsonArray();
        throw new JsonSyntaxException("Expected " + key + " to be a JsonArray, was " + type(e));
    }
    public static JsonArray m_13933_(JsonObject o, String key) { return convertToJsonArray(need(o, key, "JsonArray"), key); }

    public static JsonObject parse(Reader reader) { return convertToJsonObject(JsonParser.parseReader(reader), "json"); }
    public static JsonObject parse(String json) { return convertToJsonObject(JsonParser.parseString(json), "json"); }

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
