/*
 * Wraps an already loaded Facebook Audience Network AdView as a BaseBannerAd with source
 * "facebook" and channel 2. The getters read the stored view until destroy releases it and sets it
 * to null, after which they fall back to defaults.
 */
package com.ixtavio.overseas.ad.third.interapi.banner;

import android.view.View;

import com.facebook.ads.AdView;
import com.ixtavio.overseas.ad.api.IBannerAd;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.third.interapi.BaseBannerAd;

public class FbBannerAd extends BaseBannerAd {

    private static final String TAG = "FbBannerAd";

    private AdView adView;

    public FbBannerAd(AdView adView, int creative) {
        this.adView = adView;
        setCreative(creative);
    }

    @Override
    public void destroy() {
        super.destroy();
        try {
            if (adView != null) {
                adView.destroy();
                // Nulling the field makes a second destroy a no-op; afterwards getAdView returns
                // null and isAdValid returns false.
                adView = null;
            }
        } catch (Exception e) {
            AdLogUtils.w(TAG, "", e);
        }
        AdLogUtils.d(TAG, "destroy");
    }

    @Override
    public String getAdId() {
        // Starts from the inherited reqId and replaces it with the view's numeric id as text while
        // the view exists; if reading it throws, reqId is kept.
        String adId = reqId;

        try {
            if (adView != null) {
                adId = String.valueOf(adView.getId());
            }
        } catch (Exception e) {
            AdLogUtils.w(TAG, "", e);
        }

        AdLogUtils.d(TAG, "getAdId=" + adId);

        return adId;
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public boolean isAdValid() {
        try {
            if (adView != null) {
                // A destroyed view, or an exception during the check, yields false.
                return !adView.isAdInvalidated();
            }
        } catch (Exception e) {
            AdLogUtils.w(TAG, "", e);
        }

        return false;
    }

    @Override
    public String getAdSource() {
        return "facebook";
    }

    @Override
    public IBannerAd getBannerAd() {
        return this;
    }

    @Override
    public int getChannel() {
        return 2;
    }
}
