package com.dalvebex.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON to bean conversion with one shared Gson. Malformed JSON throws Gson's JsonParseException.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    /** Parses a JSON object into clazz; null or empty text gives null. */
    public static <T> T parseJsonWithGson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /** Parses a JSON array into a modifiable list of clazz; null or empty text gives an empty list. */
    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        JsonElement element = JsonParser.parseString(json);
        if (element.isJsonNull()) {
            return list;
        }
        JsonArray array = element.getAsJsonArray();
        for (JsonElement item : array) {
            list.add(GSON.fromJson(item, clazz));
        }
        return list;
    }
}
