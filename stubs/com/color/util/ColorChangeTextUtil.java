package com.color.util;

// Stands in for the phone maker's older framework class com.color.util.ColorChangeTextUtil; the same
// rule as com.oplus.util.OplusChangeTextUtil, to which it hands on.

import com.oplus.util.OplusChangeTextUtil;

public class ColorChangeTextUtil {
    public static float getSuitableFontSize(float size, float fontScale, int level) {
        return OplusChangeTextUtil.getSuitableFontSize(size, fontScale, level);
    }
}
