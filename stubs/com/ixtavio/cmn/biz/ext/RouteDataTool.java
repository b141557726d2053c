// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.biz.ext;

import android.content.Context;

public final class RouteDataTool {
    private RouteDataTool() {
    }

    /** The routing hint sent to servers: the region the app runs in. */
    public static String getRouteDataValue(Context context) {
        return RegionTool.getRegion(context);
    }
}
