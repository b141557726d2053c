/*
 * Exposes the ad's id, channel and creative, and takes the INativeAd to draw. It receives the
 * app's view for each part: headline, body, call to action, close, media and others.
 * registerClickView takes the views that respond to clicks, and unregisterClickView and destroy
 * are its counterparts.
 */
package com.ixtavio.overseas.ad.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The layout a native ad is drawn in; the app hands it the views of each ad part.
 */
public interface INativeAdLayout {

    String getAdId();

    int getChannel();

    int getCreative();

    void setNativeAd(INativeAd nativeAd);

    void destroy();

    View getAdView();

    View getNativeAdLayout();

    void setAdView(View view);

    void setAdTextView(View view);

    void setAdvertiserView(View view);

    void setBodyView(View view);

    void setCallToActionView(View view);

    void setCloseView(View view);

    void setHeadlineView(View view);

    void setMediaView(ViewGroup viewGroup);

    void setAdChoicesView(ViewGroup viewGroup);

    void registerClickView(List<View> list);

    void unregisterClickView();
}
