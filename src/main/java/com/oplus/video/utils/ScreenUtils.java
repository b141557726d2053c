package com.oplus.video.utils;

import android.content.Context;

public class ScreenUtils {

    /** The status bar height from the framework's dimension, 0 when it has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
