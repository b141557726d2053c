/*
 * Small static helpers for the mixed-ad code. They check coordinate ranges, translate
 * creative-type and switch-flag strings into int codes, pick a pixel height per creative code,
 * check an ad-type range and safely cast to IAdData. The methods share no state.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.action2;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.cmn.an.syssvc.display.DisplayUtils;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.mix.api.IAdData;

public class MixUtils {
    /**
     * The boxed Double is unboxed for the comparison, so a null argument throws
     * NullPointerException. Both bounds are inclusive, so -180 and 180 pass.
     */
    public static boolean isLongitudeValid(Double longitude) {
        return longitude >= -180 && longitude <= 180;
    }

    public static boolean isLatitudeValid(Double latitude) {
        return latitude >= -90 && latitude <= 90;
    }

    /**
     * Maps string codes to int codes: "1"→2, "2"→1, "5"→8, "8"→10, "11"→3, "12"→4 and "13"→5.
     * Null, empty and any other string give 0.
     */
    public static int mapCreativeType(String creativeType) {
        if (TextUtils.isEmpty(creativeType)) {
            return 0;
        }
        if ("1".equals(creativeType)) {
            return 2;
        }
        if ("2".equals(creativeType)) {
            return 1;
        }
        if ("5".equals(creativeType)) {
            return 8;
        }
        if ("8".equals(creativeType)) {
            return 10;
        }
        if ("11".equals(creativeType)) {
            return 3;
        }
        if ("12".equals(creativeType)) {
            return 4;
        }
        if ("13".equals(creativeType)) {
            return 5;
        }
        return 0;
    }

    /**
     * Swaps "1" and "2" into 2 and 1. Null and any other value give 0, because equals is called on
     * the literal.
     */
    public static int mapSwitchFlag(String switchFlag) {
        if ("1".equals(switchFlag)) {
            return 2;
        } else if ("2".equals(switchFlag)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Returns only a height. Codes 3, 4 and 5, the ones mapCreativeType gives for "11", "12" and
     * "13", use DisplayUtils.dip2px of 50, 100 or 250. Every other code gives 0.
     */
    public static int getAdSizeInPx(Context context, int creativeType) {
        int height;
        if (creativeType == 3) {
            height = DisplayUtils.dip2px(context, 50.0f);
        } else if (creativeType == 4) {
            height = DisplayUtils.dip2px(context, 100.0f);
        } else if (creativeType == 5) {
            height = DisplayUtils.dip2px(context, 250.0f);
        } else {
            height = 0;
        }
        return height;
    }

    /**
     * Returns null for null or for any object that is not an IAdData, because instanceof is false
     * for null.
     */
    public static IAdData toMixAdData(Object adData) {
        IAdData mixAdData = null;
        try {
            if (adData instanceof IAdData) {
                mixAdData = (IAdData) adData;
            }
        } catch (Exception e) {
            AdLogUtils.w("MixUtils", "getMixAdData", e);
        }
        return mixAdData;
    }

    /**
     * Accepts 3 to 9 inclusive except 8, so the valid set is 3, 4, 5, 6, 7 and 9.
     */
    public static boolean isValidAdType(int adType) {
        if (adType == 8) {
            return false;
        }
        return adType >= 3 && adType <= 9;
    }
}
