// Stand-in for the Audience Network SDK (com.facebook.ads), which no registry serves: no ads are served here.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/**
 * Common part of NativeAd and NativeBannerAd. A load answers "no fill" through the listener of
 * its LoadAdConfig, on the main thread, as the real SDK does when nothing is served.
 */
public abstract class NativeAdBase implements Ad {
    private final String placementId;

    NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig.Builder buildLoadAdConfig() {
        return new LoadAdConfig.Builder();
    }

    public void loadAd(LoadAdConfig config) {
        answerNoFill(this, config);
    }

    static void answerNoFill(final Ad ad, final LoadAdConfig config) {
        if (config == null || config.listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> config.listener.onError(ad, AdError.NO_FILL));
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public String getId() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getAdTranslation() {
        return null;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdHeadline() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    @Override
    public boolean isAdInvalidated() {
        return true;
    }

    public void unregisterView() {
    }

    @Override
    public void destroy() {
    }

    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
    }

    public static class Image {
        private final String url;

        public Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
