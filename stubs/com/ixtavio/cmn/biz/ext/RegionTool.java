// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.biz.ext;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.cmn.an.dvcinfo.SysProps;

import java.util.Locale;

/**
 * The region the app runs in: the one set at init, else the system property
 * ro.product.locale.region, else the default locale's country.
 */
public final class RegionTool {
    private static volatile String region;

    private RegionTool() {
    }

    public static void setRegion(Context context, String value) {
        region = value;
    }

    public static String getRegion(Context context) {
        String value = region;
        if (TextUtils.isEmpty(value)) {
            value = SysProps.get("ro.product.locale.region");
        }
        if (TextUtils.isEmpty(value)) {
            value = Locale.getDefault().getCountry();
        }
        return value.toUpperCase(Locale.ROOT);
    }
}
