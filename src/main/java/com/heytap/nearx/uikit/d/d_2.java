package com.heytap.nearx.uikit.d;

import android.content.Context;

import com.heytap.nearx.uikit.darkmode.DarkModeUtils;

/**
 * Theme queries of the kit.
 */
public class d_2 {

    /**
     * Whether the context shows the dark theme.
     */
    public static boolean a(Context context) {
        return DarkModeUtils.isNightMode(context);
    }
}
