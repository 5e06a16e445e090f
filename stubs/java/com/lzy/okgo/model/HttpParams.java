// Stand-in for the OkGo 3 library (com.lzy.okgo.model.HttpParams): ordered request parameters.
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parameters in insertion order. A put replaces the earlier values of the key unless isReplace is
 * given as false, in which case the value is added. A null key or value is ignored.
 */
public class HttpParams {

    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    /** Adds every parameter of params; null adds nothing. */
    public void put(HttpParams params) {
        if (params != null) {
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                List<String> values = urlParamsMap.get(entry.getKey());
                if (values == null) {
                    values = new ArrayList<>();
                    urlParamsMap.put(entry.getKey(), values);
                }
                values.addAll(entry.getValue());
            }
        }
    }

    public void put(String key, String value, boolean... isReplace) {
        putValue(key, value, isReplace == null || isReplace.length == 0 || isReplace[0]);
    }

    public void put(String key, int value, boolean... isReplace) {
        putValue(key, String.valueOf(value), isReplace == null || isReplace.length == 0 || isReplace[0]);
    }

    public void put(String key, long value, boolean... isReplace) {
        putValue(key, String.valueOf(value), isReplace == null || isReplace.length == 0 || isReplace[0]);
    }

    private void putValue(String key, String value, boolean isReplace) {
        if (key == null || value == null) {
            return;
        }
        List<String> values = urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        if (isReplace) {
            values.clear();
        }
        values.add(value);
    }
}
