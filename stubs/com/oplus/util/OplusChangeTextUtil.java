package com.oplus.util;

// Stands in for the phone maker's framework class com.oplus.util.OplusChangeTextUtil: a text size
// that follows the system font scale only up to the largest scale a level allows.

public class OplusChangeTextUtil {
    /** Largest font scale allowed at each level (index = level). */
    private static final float[] MAX_SCALES = {1.0f, 1.0f, 1.15f, 1.3f, 1.5f};

    /**
     * size is the text size at fontScale; the result is the same text at the scale, limited to the
     * level's largest scale.
     */
    public static float getSuitableFontSize(float size, float fontScale, int level) {
        if (level < 1 || level >= MAX_SCALES.length || fontScale <= MAX_SCALES[level]) {
            return size;
        }
        return size / fontScale * MAX_SCALES[level];
    }
}
