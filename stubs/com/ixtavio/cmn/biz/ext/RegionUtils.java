// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.biz.ext;

import android.content.Context;

public final class RegionUtils {
    private RegionUtils() {
    }

    public static String getRegion(Context context) {
        return RegionTool.getRegion(context);
    }
}
