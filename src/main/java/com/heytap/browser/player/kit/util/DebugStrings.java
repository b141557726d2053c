/*
 * Builds short debug labels for media items and arbitrary objects, returning the text "null" for
 * null input rather than throwing.
 */
package com.heytap.browser.player.kit.util;

import app.player.MediaItem;

public class DebugStrings {
    public static String idOrNull(MediaItem item) {
        return item == null ? "null" : item.getId();
    }

    public static String describe(Object value) {
        // Joins the simple class name and the hex hash code, so a String whose hashCode() is 255
        // gives "String@0xff".
        return value == null ? "null" :
                String.format("%s@0x%s", value.getClass().getSimpleName(),
                        Integer.toHexString(value.hashCode()));
    }
}
