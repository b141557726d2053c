/*
 * A container view that wraps one inner ad layout, picked by the ad's channel: MixNativeAdLayout
 * for channel 5, ThirdNativeAdLayout for every other channel. setNativeAd decides whether to keep,
 * update or replace the inner layout. Each view setter, click registration and destroy is
 * forwarded only when an inner layout exists, so those calls are ignored before the first
 * successful setNativeAd. The ad view is the exception: it is stored here and handed to each newly
 * created inner layout that can take it.
 */
package com.ixtavio.overseas.ad.entry.nv.interapi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixtavio.ad.overseas.base.monitor.CheckUtils;
import com.ixtavio.overseas.ad.api.INativeAd;
import com.ixtavio.overseas.ad.api.INativeAdLayout;
import com.ixtavio.overseas.ad.api.delegate.IMixAdActionDelegate;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.api.widget.AbsNativeAdLayout;
import com.ixtavio.overseas.ad.biz.mix.api.MixNativeAdLayout;
import com.ixtavio.overseas.ad.third.api.ThirdNativeAdLayout;

import java.util.List;

public class InterNativeAdLayout extends AbsNativeAdLayout {
    private final String TAG;
    /**
     * Kept on the container rather than only in the inner layout, so it survives layout swaps and
     * can be handed to the next new layout.
     */
    private View adView;
    /**
     * Null until the first successful setNativeAd. It is replaced only at the end of that method.
     */
    private AbsNativeAdLayout nativeAdLayout;

    public InterNativeAdLayout(Context context) {
        super(context);
        TAG = "InterNativeAdLayout";
    }

    public InterNativeAdLayout(Context context, View adView) {
        super(context);
        TAG = "InterNativeAdLayout";
        this.adView = adView;
        AdLogUtils.d(TAG, "InterNativeAdLayout...adView == " + adView);
    }

    /**
     * Destroys the inner layout only. The layout stays a child of this container and stays in the
     * field.
     */
    public void destroy() {
        AbsNativeAdLayout absNativeAdLayout = nativeAdLayout;
        if (absNativeAdLayout != null) {
            absNativeAdLayout.destroy();
        }
    }

    public View getAdView() {
        AdLogUtils.d(TAG, "getAdView..." + adView);
        return adView;
    }

    /**
     * Returns this container, not the inner layout.
     */
    public View getNativeAdLayout() {
        return this;
    }

    public void registerClickView(List<View> list) {
        AdLogUtils.d(TAG, "registerClickView..." + list);
        // Null or empty lists are not forwarded, as judged by CheckUtils.isListEmpty.
        if (nativeAdLayout != null && !CheckUtils.INSTANCE.isListEmpty(list)) {
            nativeAdLayout.registerClickView(list);
        }
    }

    public void setAdChoicesView(ViewGroup viewGroup) {
        INativeAdLayout iNativeAdLayout = nativeAdLayout;
        if (iNativeAdLayout != null) {
            iNativeAdLayout.setAdChoicesView(viewGroup);
        }
    }

    public void setAdTextView(View view) {
        AbsNativeAdLayout absNativeAdLayout = nativeAdLayout;
        if (absNativeAdLayout != null) {
            absNativeAdLayout.setAdTextView(view);
        }
    }

    public void setAdView(View view) {
        // The view is stored before forwarding, so even if the inner layout throws, the view is
        // still used for later layouts. The exception is logged and not rethrown.
        adView = view;
        try {
            INativeAdLayout iNativeAdLayout = nativeAdLayout;
            if (iNativeAdLayout != null) {
                iNativeAdLayout.setAdView(view);
            }
        } catch (Exception e) {
            AdLogUtils.d(TAG, "setAdView...", e);
        }
    }

    public void setAdvertiserView(View view) {
        INativeAdLayout iNativeAdLayout = nativeAdLayout;
        if (iNativeAdLayout != null) {
            iNativeAdLayout.setAdvertiserView(view);
        }
    }

    public void setBodyView(View view) {
        INativeAdLayout iNativeAdLayout = nativeAdLayout;
        if (iNativeAdLayout != null) {
            iNativeAdLayout.setBodyView(view);
        }
    }

    public void setCallToActionView(View view) {
        INativeAdLayout iNativeAdLayout = nativeAdLayout;
        if (iNativeAdLayout != null) {
            iNativeAdLayout.setCallToActionView(view);
        }
    }

    public void setCloseView(View view) {
        INativeAdLayout iNativeAdLayout = nativeAdLayout;
        if (iNativeAdLayout != null) {
            iNativeAdLayout.setCloseView(view);
        }
    }

    public void setHeadlineView(View view) {
        INativeAdLayout iNativeAdLayout = nativeAdLayout;
        if (iNativeAdLayout != null) {
            iNativeAdLayout.setHeadlineView(view);
        }
    }

    public void setMediaView(ViewGroup viewGroup) {
        INativeAdLayout iNativeAdLayout = nativeAdLayout;
        if (iNativeAdLayout != null) {
            iNativeAdLayout.setMediaView(viewGroup);
        }
    }

    public void setMixAdActionDelegate(IMixAdActionDelegate iMixAdActionDelegate) {
        AbsNativeAdLayout absNativeAdLayout = nativeAdLayout;
        // Only a channel 5 inner layout receives the delegate. For any other channel the call is
        // ignored.
        if (absNativeAdLayout != null && absNativeAdLayout.getChannel() == 5) {
            nativeAdLayout.setMixAdActionDelegate(iMixAdActionDelegate);
        }
    }

    public void setNativeAd(INativeAd iNativeAd) {
        try {
            AdLogUtils.d(TAG, "setNativeAd...nativeAdLayout = " + nativeAdLayout);
            if (nativeAdLayout != null) {
                // An ad with the same id as the current one changes nothing. A null ad, or a null
                // id from it, throws here, and the catch below only logs the exception.
                if (iNativeAd.getAdId().equals(nativeAdLayout.getAdId())) {
                    AdLogUtils.d(TAG, "the sam adId, return!");
                    return;
                } else if (iNativeAd.getChannel() != nativeAdLayout.getChannel() || iNativeAd.getCreative() != nativeAdLayout.getCreative()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(nativeAdLayout.getChannel());
                    sb.append(" nativeAdLayout destroy because of different channel or creative!");
                    AdLogUtils.d(TAG, sb.toString());
                    nativeAdLayout.destroy();
                } else {
                    AdLogUtils.d(TAG, "channel or creative is same!...update nativeAd");
                    nativeAdLayout.setNativeAd(iNativeAd);
                    return;
                }
            }
            AbsNativeAdLayout newLayout;
            if (iNativeAd.getChannel() == 5) {
                AdLogUtils.d(TAG, "setNativeAd...CHANNEL_ADSERVER");
                newLayout = new MixNativeAdLayout(getContext(), iNativeAd);
            } else {
                AdLogUtils.d(TAG, "setNativeAd..." + iNativeAd.getChannel());
                newLayout = new ThirdNativeAdLayout(getContext(), iNativeAd);
            }
            // adView is handed over only when it has no parent. An adView already attached
            // somewhere is left out, and the new layout starts without it.
            if (adView != null && adView.getParent() == null) {
                AdLogUtils.d(TAG, "setNativeAd...setAdView adView...");
                newLayout.setAdView(adView);
            }
            // The new layout is added and raised before the old one is removed, so the container
            // always has a child during the swap.
            addView(newLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            newLayout.bringToFront();
            // The old layout was already destroyed above, and here it is detached after the new
            // one is in place.
            if (nativeAdLayout != null) {
                removeView(nativeAdLayout);
            }
            // Assigned last, so if any earlier step throws, the field still refers to the previous
            // layout.
            nativeAdLayout = newLayout;
        } catch (Exception e) {
            AdLogUtils.d(TAG, "", e);
        }
    }

    /**
     * Forwarded only when an inner layout exists. Otherwise nothing happens.
     */
    public void unregisterClickView() {
        INativeAdLayout iNativeAdLayout = nativeAdLayout;
        if (iNativeAdLayout != null) {
            iNativeAdLayout.unregisterClickView();
        }
    }
}
