/*
 * Adapts a Google Mobile Ads NativeAd to the BaseNativeAd contract, reading call-to-action,
 * advertiser, body, headline, price and icon from the SDK and logging each value. Text getters
 * return an empty string if the SDK throws and pass an SDK null through. Validity depends on
 * elapsed time, not on SDK state, so the load time has to be set through setLoadTime after
 * construction. destroy reports the close and then destroys the SDK ad.
 */
package com.ixtavio.overseas.ad.third.interapi.nativead;

import com.google.android.gms.ads.nativead.NativeAd;
import com.ixtavio.overseas.ad.api.INativeAd;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.cmn.base.AppManager;
import com.ixtavio.overseas.ad.strategy.api.EventReportUtils;
import com.ixtavio.overseas.ad.third.interapi.BaseNativeAd;

public class GlNativeAd extends BaseNativeAd {

    private final NativeAd nativeAd;
    /**
     * Load timestamp in milliseconds, compared against System.currentTimeMillis. It stays 0 until
     * setLoadTime is called.
     */
    private long loadTime;

    public GlNativeAd(NativeAd nativeAd, int ecpmType) {
        this.nativeAd = nativeAd;
        setCreative(ecpmType);
    }

    @Override
    public String getAdSource() {
        return "google";
    }

    @Override
    public String getAdCallToAction() {
        String adCallToAction = "";
        try {
            adCallToAction = nativeAd.getCallToAction();
        } catch (Exception e) {
            AdLogUtils.w("GlNativeAd", "", e);
        }
        AdLogUtils.d("GlNativeAd", "getAdCallToAction=" + adCallToAction);
        return adCallToAction;
    }

    @Override
    public String getAdId() {
        // The ad id is just the request id; nothing from the SDK ad is added.
        return getReqId();
    }

    @Override
    public String getAdvertiser() {
        String advertiser = "";
        try {
            advertiser = nativeAd.getAdvertiser();
        } catch (Exception e) {
            AdLogUtils.w("GlNativeAd", "", e);
        }
        AdLogUtils.d("GlNativeAd", "getAdVertiser=" + advertiser);
        return advertiser;
    }

    @Override
    public String getAdTranslation() {
        // Returns the fixed label "Ad" without asking the SDK.
        return "Ad";
    }

    @Override
    public String getBody() {
        String body = "";
        try {
            body = nativeAd.getBody();
        } catch (Exception e) {
            AdLogUtils.w("GlNativeAd", "", e);
        }
        AdLogUtils.d("GlNativeAd", "getBody=" + body);
        return body;
    }

    @Override
    public String getHeadline() {
        String headline = "";
        try {
            headline = nativeAd.getHeadline();
        } catch (Exception e) {
            AdLogUtils.w("GlNativeAd", "", e);
        }
        AdLogUtils.d("GlNativeAd", "getHeadline=" + (headline != null ? headline : "null"));
        return headline;
    }

    @Override
    public String getIconUrl() {
        // Both the icon and its Uri are null-checked before toString. Any missing part, or an
        // exception, gives null.
        if (nativeAd != null && nativeAd.getIcon() != null && nativeAd.getIcon().getUri() != null) {
            try {
                return nativeAd.getIcon().getUri().toString();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    public String getPrice() {
        String price = "";
        try {
            price = nativeAd.getPrice();
        } catch (Exception e) {
            AdLogUtils.w("GlNativeAd", "", e);
        }
        AdLogUtils.d("GlNativeAd", "getPrice=" + price);
        return price;
    }

    @Override
    public Object getRawData() {
        return nativeAd;
    }

    /**
     * The ad stays valid for 3,600,000 ms after loadTime. An ad loaded at 1,000,000 ms is valid
     * until just before 4,600,000 ms. With loadTime left at 0, the difference is the whole epoch
     * time, so the ad reads as invalid.
     */
    @Override
    public boolean isAdValid() {
        //一个小时过期
        return System.currentTimeMillis() - loadTime < 1000 * 60 * 60;
    }

    @Override
    public boolean isVideo() {
        // Video is decided by the media content, and an ad with no media content is not video.
        if (nativeAd.getMediaContent() != null) {
            return nativeAd.getMediaContent().hasVideoContent();
        }
        return false;
    }

    @Override
    public int getChannel() {
        return 1;
    }

    @Override
    public INativeAd getNativeAd() {
        return this;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    @Override
    public void destroy() {
        // The base teardown runs before the try, so it is not skipped if the close report or the
        // SDK destroy throws.
        super.destroy();
        try {
            EventReportUtils.reportClose(AppManager.Companion.getInstance().getContext(), this);
            nativeAd.destroy();
        } catch (Exception e) {
            AdLogUtils.w("GlNativeAd", "", e);
        }
        AdLogUtils.d("GlNativeAd", "destroy");
    }
}
