// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.syssvc.win;

import android.content.Context;

import com.ixtavio.cmn.an.syssvc.screen.ScreenTool;

public final class WinMgrTool {
    private WinMgrTool() {
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight(Context context) {
        return ScreenTool.getScreenHeight(context);
    }

    public static int getScreenWidth(Context context) {
        return ScreenTool.getScreenWidth(context);
    }
}
