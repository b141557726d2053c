// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.syssvc.window;

import android.content.Context;

import com.ixtavio.cmn.an.syssvc.screen.ScreenTool;

public final class WindowTool {
    private WindowTool() {
    }

    /** The Configuration orientation: 1 portrait, 2 landscape. */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static int getScreenHeight(Context context) {
        return ScreenTool.getScreenHeight(context);
    }

    public static int getScreenWidth(Context context) {
        return ScreenTool.getScreenWidth(context);
    }
}
