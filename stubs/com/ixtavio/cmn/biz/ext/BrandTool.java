// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.biz.ext;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

/** The brand the app runs under: the one set at init, else the system's ro.product.brand. */
public final class BrandTool {
    public static final String BRAND_O = "O";
    public static final String BRAND_P = "P";
    public static final String BRAND_R = "R";

    private static volatile String brand;

    private BrandTool() {
    }

    public static void setBrand(Context context, String value) {
        brand = value;
    }

    public static String getBrand(Context context) {
        String value = brand;
        return TextUtils.isEmpty(value) ? Build.BRAND : value;
    }
}
