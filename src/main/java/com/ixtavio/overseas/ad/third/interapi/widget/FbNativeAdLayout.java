/*
 * Fills the caller's views with the ad's texts and collects the views that should react to taps.
 * The headline and call-to-action setters and setMediaView add views to clickViews.
 * registerClickView then hands the layout, the media view and that list to the network ad, so the
 * setters must run before it. unregisterClickView detaches the ad and empties the list, and
 * destroy also clears the layout.
 */
package com.ixtavio.overseas.ad.third.interapi.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.ixtavio.overseas.ad.api.INativeAd;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.api.widget.AbsNativeAdLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Native ad layout of an Audience Network ad: the caller's ad view sits inside the network's
 * NativeAdLayout, the texts come from the ad, and the network's media and ad-choices views go into
 * the containers given.
 */
public class FbNativeAdLayout extends AbsNativeAdLayout {
    private static final String TAG = "FbNativeAdLayout";

    /**
     * Added at full size in the constructor. It holds the caller's ad view, is given to
     * AdOptionsView, and is registered as the ad's layout.
     */
    private final NativeAdLayout adLayout;
    /**
     * Set only by setMediaView and passed as is at registration, so it stays null if that setter
     * was never called.
     */
    private MediaView mediaView;
    /**
     * Grows with each setter call and each registerClickView call. Only unregisterClickView clears
     * it, whether called directly or through destroy.
     */
    private final List<View> clickViews = new ArrayList<>();

    public FbNativeAdLayout(Context context, INativeAd nativeAd) {
        super(context, nativeAd);
        adLayout = new NativeAdLayout(context);
        addView(adLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private NativeAdBase getFacebookAd() {
        // Null unless the raw data is a network NativeAdBase. When it is null, the ad-choices and
        // registration paths do nothing.
        if (mNativeAd != null && mNativeAd.getRawData() instanceof NativeAdBase) {
            return (NativeAdBase) mNativeAd.getRawData();
        }
        return null;
    }

    private void setText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    @Override
    public void setAdView(View view) {
        // Views that already have a parent are skipped, because adding a child that already has a
        // parent throws.
        if (view != null && view.getParent() == null) {
            adLayout.addView(view);
        }
    }

    @Override
    public void setHeadlineView(View view) {
        if (view != null && mNativeAd != null) {
            setText(view, mNativeAd.getHeadline());
            clickViews.add(view);
        }
    }

    @Override
    public void setAdvertiserView(View view) {
        // Unlike the headline and call-to-action views, the advertiser and body views only get
        // text and are never added to clickViews.
        if (view != null && mNativeAd != null) {
            setText(view, mNativeAd.getAdvertiser());
        }
    }

    @Override
    public void setBodyView(View view) {
        if (view != null && mNativeAd != null) {
            setText(view, mNativeAd.getBody());
        }
    }

    @Override
    public void setCallToActionView(View view) {
        if (view != null && mNativeAd != null) {
            setText(view, mNativeAd.getAdCallToAction());
            clickViews.add(view);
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
        viewGroup.removeAllViews();
        mediaView = new MediaView(viewGroup.getContext());
        viewGroup.addView(mediaView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        clickViews.add(mediaView);
    }

    @Override
    public void setAdChoicesView(ViewGroup viewGroup) {
        NativeAdBase ad = getFacebookAd();
        if (viewGroup == null || ad == null) {
            return;
        }
        viewGroup.removeAllViews();
        // The ad-choices view is built from this ad and the root layout, so without a network ad
        // the container is left as it was.
        viewGroup.addView(new AdOptionsView(viewGroup.getContext(), ad, adLayout));
    }

    @Override
    public void registerClickView(List<View> list) {
        NativeAdBase ad = getFacebookAd();
        if (ad == null) {
            AdLogUtils.d(TAG, "registerClickView: no facebook ad");
            return;
        }
        if (list != null) {
            clickViews.addAll(list);
        }
        // The registration call is made per concrete type, so a NativeAdBase of any other type is
        // not registered.
        if (ad instanceof NativeAd) {
            ((NativeAd) ad).registerViewForInteraction(adLayout, mediaView, clickViews);
        } else if (ad instanceof NativeBannerAd) {
            ((NativeBannerAd) ad).registerViewForInteraction(adLayout, mediaView, clickViews);
        }
    }

    @Override
    public void unregisterClickView() {
        NativeAdBase ad = getFacebookAd();
        if (ad != null) {
            ad.unregisterView();
        }
        // Cleared even when there is no network ad, so a later registration starts from an empty
        // list.
        clickViews.clear();
    }

    @Override
    public void destroy() {
        unregisterClickView();
        adLayout.removeAllViews();
    }
}
