/*
 * Adapts a wrapped INativeAd to the native template framework. The constructor passes the ad's
 * creative to the parent and keeps the ad. The getters forward to the ad and fall back to null, 0
 * or false once destroy has released it. setCallToActionView styles and labels the shared button;
 * subclasses call it first and then bind the button to their own SDK view. setAdListener and
 * destroy pair up: the first registers the listener on the ad and the second unregisters it.
 */
package com.ixtavio.overseas.ad.third.interapi.template;

import android.content.Context;
import android.view.Gravity;

import com.ixtavio.overseas.ad.api.IAdListener;
import com.ixtavio.overseas.ad.api.INativeAd;
import com.ixtavio.overseas.ad.api.template.AbstractNativeTemplateAd;
import com.ixtavio.overseas.ad.biz.third.nv.R;
import com.ixtavio.overseas.ad.cmn.base.widget.DownloadProgressButton;

/**
 * @description: 抽象模版原生广告
 */
public abstract class BaseNativeTemplateAd extends AbstractNativeTemplateAd {
    /**
     * The wrapped ad, shared with subclasses; destroy sets it to null, after which the getters
     * return their fallback values.
     */
    protected INativeAd nativeAd;

    public BaseNativeTemplateAd(Context context, INativeAd nativeAd) {
        // nativeAd must be non-null here, because its creative is read before the field is
        // assigned.
        super(context, nativeAd.getCreative());
        this.mContext = context;
        this.nativeAd = nativeAd;
    }

    @Override
    protected void setCallToActionView(DownloadProgressButton ctaButton) {
        if (ctaButton == null) {
            return;
        }
        ctaButton.setIsNormal(true);
        ctaButton.setGravity(Gravity.CENTER);
        // creative 8 is the banner style
        if (nativeAd.getCreative() == 8) {
            // Both drawables are loaded through mContext, so the context stored by the constructor
            // must be set before any build.
            ctaButton.setBackground(mContext.getDrawable(R.drawable.ad_bg_banner_cta));
        } else {
            ctaButton.setBackground(mContext.getDrawable(R.drawable.ad_bg_native_cta));
        }
        // The label is the ad's own call-to-action text, set after styling so it is the last
        // change to the button.
        ctaButton.setText(nativeAd.getAdCallToAction());
    }

    @Override
    public void destroy() {
        // Parent teardown runs first; then the listener added in setAdListener is removed before
        // the ad itself is destroyed.
        super.destroy();
        nativeAd.unregisterAdListener();
        // animClickListener is a parent field; it is cleared here so the template holds no click
        // handler after teardown.
        animClickListener = null;
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public String getAdId() {
        if (nativeAd != null) {
            return nativeAd.getAdId();
        }
        return null;
    }

    @Override
    public String getChainId() {
        if (nativeAd != null) {
            return nativeAd.getChainId();
        }
        return null;
    }

    @Override
    public int getChannel() {
        if (nativeAd != null) {
            return nativeAd.getChannel();
        }
        return 0;
    }

    @Override
    public int getCreative() {
        if (nativeAd != null) {
            return nativeAd.getCreative();
        }
        return 0;
    }

    @Override
    public String getPosId() {
        if (nativeAd != null) {
            return nativeAd.getPosId();
        }
        return null;
    }

    @Override
    public boolean isAdValid() {
        if (nativeAd != null) {
            return nativeAd.isAdValid();
        }
        return false;
    }

    @Override
    public void setAdListener(IAdListener listener) {
        super.setAdListener(listener);
        // The parent keeps the listener, and it is also registered on the wrapped ad so the ad's
        // own events reach it; destroy undoes this registration.
        nativeAd.registerAdListener(listener);
    }
}
