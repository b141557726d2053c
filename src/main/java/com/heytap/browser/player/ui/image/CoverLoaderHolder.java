/*
 * Static holder of one optional CoverLoader callback, which loads a URL into an ImageView with a
 * placeholder and a fallback resource.
 */
package com.heytap.browser.player.ui.image;

import android.widget.ImageView;

/**
 * Holds the optional loader that puts a cover URL into an ImageView. No loader is
 * registered in this build, so covers come from resources only.
 */
public class CoverLoaderHolder {

    public interface CoverLoader {
        void load(ImageView view, String url, int placeHolderResId, int defaultResId);
    }

    private static CoverLoader instance;

    /**
     * Callers must check the result for null before loading.
     */
    public static CoverLoader getInstance() {
        return instance;
    }
}
