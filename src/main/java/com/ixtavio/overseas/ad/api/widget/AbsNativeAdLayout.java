/*
 * Base FrameLayout for native ad views that keeps the INativeAd it shows and answers ad queries
 * from it. getAdId, getChannel and getCreative forward to that ad and fall back to null, 0 and 0
 * when none is set. The view itself serves as both the ad view and the layout, and destroy,
 * setAdTextView and setMixAdActionDelegate do nothing here, left for subclasses to override.
 */
package com.ixtavio.overseas.ad.api.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ixtavio.overseas.ad.api.IBaseAd;
import com.ixtavio.overseas.ad.api.INativeAd;
import com.ixtavio.overseas.ad.api.INativeAdLayout;
import com.ixtavio.overseas.ad.api.delegate.IMixAdActionDelegate;

public abstract class AbsNativeAdLayout extends FrameLayout implements INativeAdLayout {
    protected INativeAd mNativeAd;

    public AbsNativeAdLayout(Context context, INativeAd ad) {
        super(context);
        setNativeAd(ad);
    }

    @Override
    public String getAdId() {
        IBaseAd nativeAd = this.mNativeAd;
        if (nativeAd != null) {
            return nativeAd.getAdId();
        }
        return null;
    }

    @Override
    public int getChannel() {
        IBaseAd nativeAd = this.mNativeAd;
        if (nativeAd != null) {
            return nativeAd.getChannel();
        }
        return 0;
    }

    @Override
    public int getCreative() {
        IBaseAd nativeAd = this.mNativeAd;
        if (nativeAd != null) {
            return nativeAd.getCreative();
        }
        return 0;
    }

    @Override
    public void setNativeAd(INativeAd nativeAd) {
        this.mNativeAd = nativeAd;
    }

    /**
     * Leaves mNativeAd null until setNativeAd is called, so the getters return their fallbacks.
     */
    public AbsNativeAdLayout(Context context) {
        super(context);
    }

    @Override
    public void destroy() {}

    @Override
    public View getAdView() {
        return this;
    }

    @Override
    public View getNativeAdLayout() {
        return this;
    }

    @Override
    public void setAdTextView(View view) {}

    public void setMixAdActionDelegate(IMixAdActionDelegate delegate) {}
}
