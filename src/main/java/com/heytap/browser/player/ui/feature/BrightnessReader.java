/*
 * Reads the system screen brightness setting through the content resolver, and returns 255 when
 * the setting is missing or not an integer.
 */
package com.heytap.browser.player.ui.feature;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

/**
 * 读取系统屏幕亮度。
 */
public class BrightnessReader {
    private ContentResolver resolver;
    /**
     * Returned when the setting cannot be read. The controller divides the result by 255, so this
     * fallback becomes full brightness.
     */
    private int defaultBrightness = 255;

    public BrightnessReader(Context context) {
        resolver = context.getContentResolver();
    }
    
    public int getBrightness() {
        return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, defaultBrightness);
    }
}
