package com.dorrinix.hkrt.sharebenifit.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * Reads single fields of JSON text with Gson.
 */
public class GsonUtil {

    /**
     * The field of a JSON object as text, or "" when the text is missing or not a JSON object, or
     * the field is missing or null.
     */
    public static String getFieldValue(String json, String field) {
        try {
            // Malformed text throws a JsonParseException subclass, which is caught below.
            JsonElement root = json == null ? null : JsonParser.parseString(json);
            JsonElement value = root != null && root.isJsonObject() ? root.getAsJsonObject().get(field) : null;
            if (value == null || value.isJsonNull()) {
                return "";
            }
            // Primitives come back without quotes (12 gives "12"); objects and arrays come back as
            // their JSON text.
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        } catch (JsonParseException e) {
            return "";
        }
    }
}
