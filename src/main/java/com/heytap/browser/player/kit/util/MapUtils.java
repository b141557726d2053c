/*
 * Reads a typed value from a string-keyed map and returns the caller's default when the map is
 * null or empty, the key is null or empty, or the value is absent or of another type.
 */
package com.heytap.browser.player.kit.util;

import android.text.TextUtils;

import java.util.Map;

public class MapUtils {
    public static <T> T getValueOr(Map<String, Object> params,
                                          String key, Class<T> t, T defValue) {
        if (params == null || params.isEmpty() || TextUtils.isEmpty(key)) {
            return defValue;
        }
        Object value = params.get(key);
        // isAssignableFrom accepts subclasses, so asking for Number returns a stored Integer,
        // while asking for Long when an Integer is stored returns the default.
        if (value != null && t.isAssignableFrom(value.getClass())) {
            return (T) value;
        }
        return defValue;
    }
}
