/*
 * Each text setter fills its view from the ad and tells the NativeAdView which view holds that
 * asset. setMediaView places a new MediaView in the given container and assigns it the same way.
 * registerClickView then attaches the raw ad to the NativeAdView, so the asset views should be set
 * before it. unregisterClickView detaches the ad by setting it to null, and destroy releases the
 * NativeAdView.
 */
package com.ixtavio.overseas.ad.third.interapi.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixtavio.overseas.ad.api.INativeAd;
import com.ixtavio.overseas.ad.api.widget.AbsNativeAdLayout;

import java.util.List;

/**
 * Native ad layout of a Google ad: the caller's ad view sits inside the network's NativeAdView,
 * which is told the asset views and, on registration, the ad.
 */
public class GoogleNativeAdLayout extends AbsNativeAdLayout {
    /**
     * Added at full size in the constructor. It is the parent of the caller's ad view, and every
     * asset view and the ad itself are given to it.
     */
    private final NativeAdView adView;

    public GoogleNativeAdLayout(Context context, INativeAd nativeAd) {
        super(context, nativeAd);
        adView = new NativeAdView(context);
        addView(adView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void setText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    @Override
    public void setAdView(View view) {
        // Skips views that already have a parent, since adding such a view to another parent
        // throws.
        if (view != null && view.getParent() == null) {
            adView.addView(view);
        }
    }

    @Override
    public void setHeadlineView(View view) {
        if (view != null && mNativeAd != null) {
            setText(view, mNativeAd.getHeadline());
            adView.setHeadlineView(view);
        }
    }

    @Override
    public void setAdvertiserView(View view) {
        if (view != null && mNativeAd != null) {
            setText(view, mNativeAd.getAdvertiser());
            adView.setAdvertiserView(view);
        }
    }

    @Override
    public void setBodyView(View view) {
        if (view != null && mNativeAd != null) {
            setText(view, mNativeAd.getBody());
            adView.setBodyView(view);
        }
    }

    @Override
    public void setCallToActionView(View view) {
        if (view != null && mNativeAd != null) {
            setText(view, mNativeAd.getAdCallToAction());
            adView.setCallToActionView(view);
        }
    }

    @Override
    public void setCloseView(View view) {
    }

    @Override
    public void setMediaView(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        // Clears the container so a repeated call leaves only one media view, and the newest one
        // replaces whatever the NativeAdView held.
        viewGroup.removeAllViews();
        MediaView mediaView = new MediaView(viewGroup.getContext());
        viewGroup.addView(mediaView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        adView.setMediaView(mediaView);
    }

    @Override
    public void setAdChoicesView(ViewGroup viewGroup) {
    }

    @Override
    public void registerClickView(List<View> list) {
        // The list argument is not used; clicks follow the asset views already given to the
        // NativeAdView. Raw data of any other type attaches nothing.
        if (mNativeAd != null && mNativeAd.getRawData() instanceof NativeAd) {
            adView.setNativeAd((NativeAd) mNativeAd.getRawData());
        }
    }

    @Override
    public void unregisterClickView() {
        adView.setNativeAd(null);
    }

    @Override
    public void destroy() {
        adView.destroy();
        adView.removeAllViews();
    }
}
