/*
 * Resolves a colour theme attribute through obtainStyledAttributes on a one-element array, so
 * index 0 is always that attribute.
 */
package com.heytap.nearx.uikit.darkmode;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Reads colours of the kit's theme attributes from a context's theme.
 */
public class NearThemeUtils {

    /**
     * Falls back to 0, a fully transparent colour, when the theme leaves the attribute unset.
     */
    public static int getAttrColor(Context context, int attr) {
        return getAttrColor(context, attr, 0);
    }

    /**
     * Returns defaultColor when the theme does not set the attribute.
     */
    public static int getAttrColor(Context context, int attr, int defaultColor) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        int color = a.getColor(0, defaultColor);
        // The colour is read before recycling, because the array must not be used after it is
        // recycled.
        a.recycle();
        return color;
    }
}
