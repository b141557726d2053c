/*
 * Holds one IImageDelegate for loading ad images into ImageViews. Whichever init call first stores
 * a delegate wins, and later calls leave it unchanged; until then loadImageIntoView does nothing.
 */
package com.ixtavio.overseas.ad.api.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ixtavio.overseas.ad.api.delegate.IImageDelegate;
import com.ixtavio.overseas.ad.cmn.base.delegate.ImageLoaderDelegate;

public class AdImageUtils {

    private static IImageDelegate imageDelegate;

    /**
     * Any Throwable from the delegate is logged and swallowed, so a failed load never reaches the
     * caller.
     */
    public static void loadImageIntoView(Context context, String url, ImageView imageView, Drawable defaultPlaceholder) {

        if(imageDelegate != null) {
            try {
                AdLogUtils.w("AdImageUtils", "loadImageIntoView..."+url);
                imageDelegate.loadImageIntoView(context, url, imageView, defaultPlaceholder);
            }catch (Throwable throwable) {
                AdLogUtils.w("AdImageUtils", "loadImageIntoView...", throwable);
            }
        }
    }

    public static void init(Context context, IImageDelegate iImageDelegate) {
        AdLogUtils.w("AdImageUtils", "init..."+iImageDelegate);
        if(imageDelegate == null) {
            // With a Context available, a null delegate falls back to an ImageLoaderDelegate built
            // on that Context.
            if(iImageDelegate == null) {
                imageDelegate = new ImageLoaderDelegate(context);
            } else {
                imageDelegate = iImageDelegate;
            }
        }
    }

    public static boolean isInit(){
        return imageDelegate != null;
    }

    public static void init(IImageDelegate iImageDelegate) {
        AdLogUtils.w("AdImageUtils", "init..."+iImageDelegate);
        // Without a Context there is no fallback, so a null delegate is ignored and isInit stays
        // false.
        if(imageDelegate == null && iImageDelegate != null) {
            imageDelegate = iImageDelegate;
        }
    }
}
