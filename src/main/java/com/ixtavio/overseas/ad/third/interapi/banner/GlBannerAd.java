/*
 * Wraps a loaded Google Mobile Ads AdView as a BaseBannerAd with source "google" and channel 1,
 * the channel AdMobLoader also writes on its errors. AdMobLoader's listener creates it when the
 * banner loads and calls setLoadTime, and isAdValid measures the ad's age from that moment;
 * destroy releases the view and nulls it.
 */
package com.ixtavio.overseas.ad.third.interapi.banner;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.ixtavio.overseas.ad.api.IBannerAd;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.third.interapi.BaseBannerAd;

public class GlBannerAd extends BaseBannerAd {

    private static final String TAG = "GlBannerAd";

    private AdView adView;
    /**
     * Epoch milliseconds of the load; if setLoadTime is never called it stays 0, so the age is
     * huge and isAdValid is false.
     */
    private long loadTime;

    public GlBannerAd(AdView adView, int creative) {
        this.adView = adView;
        setCreative(creative);
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    @Override
    public void destroy() {
        super.destroy();

        try {
            if (adView != null) {
                adView.destroy();
                adView = null;
            }
        } catch (Exception e) {
            AdLogUtils.w(TAG, "", e);
        }
        AdLogUtils.d(TAG, "destroy");
    }

    @Override
    public String getAdId() {
        // Returns the view's ad unit id while the view exists; after destroy, or if reading it
        // throws, the inherited reqId is returned instead.
        String adId = reqId;

        try {
            if (adView != null) {
                return adView.getAdUnitId();
            }
        } catch (Exception e) {
            AdLogUtils.w(TAG, "", e);
        }

        AdLogUtils.d(TAG, "getPrice=" + adId);

        return adId;
    }

    @Override
    public View getAdView() {
        return adView;
    }

    /**
     * Valid for one hour after load: the limit is 3,600,000 ms, so a banner loaded at t is valid
     * at t + 3,599,999 and invalid from t + 3,600,000.
     */
    @Override
    public boolean isAdValid() {
        // 以此确保过期的banner广告无法展示
        return (System.currentTimeMillis() - loadTime) < 1 * 60 * 60 * 1000;
    }

    @Override
    public String getAdSource() {
        return "google";
    }

    @Override
    public IBannerAd getBannerAd() {
        return this;
    }

    @Override
    public int getChannel() {
        return 1;
    }
}
