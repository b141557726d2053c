/*
 * Adapts a Facebook ads SDK NativeBannerAd to the BaseNativeAd contract, with the same text, icon
 * and validity getters as the full native ad wrapper. Text getters default to an empty string and
 * keep it when the SDK throws, logging a warning; SDK nulls pass through unchanged. Banner ads
 * never report video and always return an empty price. They get a fixed creative value at
 * construction. destroy reports the close and then releases the SDK object.
 */
package com.ixtavio.overseas.ad.third.interapi.nativead;

import com.facebook.ads.NativeBannerAd;
import com.ixtavio.overseas.ad.api.INativeAd;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.cmn.base.AppManager;
import com.ixtavio.overseas.ad.strategy.api.EventReportUtils;
import com.ixtavio.overseas.ad.third.interapi.BaseNativeAd;

public class FbNativeBannerAd extends BaseNativeAd {

    private final NativeBannerAd nativeBannerAd;

    /**
     * Unlike the full native ad wrapper, the creative value is fixed at 8 rather than supplied by
     * the caller.
     */
    public FbNativeBannerAd(NativeBannerAd nativeBannerAd) {
        this.nativeBannerAd = nativeBannerAd;
        setCreative(8);
    }


    @Override
    public String getAdSource() {
        return "facebook";
    }

    @Override
    public String getAdCallToAction() {
        String adCallToAction = "";
        try {
            adCallToAction = (nativeBannerAd.getAdCallToAction());
        } catch (Exception e) {
            AdLogUtils.w("FbNativeBannerAd", "", e);
        }
        AdLogUtils.d("FbNativeBannerAd", "getAdCallToAction=" + (adCallToAction != null ? adCallToAction : "null"));
        return adCallToAction;
    }

    @Override
    public String getAdId() {
        String adId;
        try {
            // Produces the request id, an underscore and the SDK id, e.g. "r7_456". If getId
            // throws, the bare request id is used, so callers still get an identifier.
            adId = getReqId() + "_" + nativeBannerAd.getId();
        } catch (Exception e) {
            AdLogUtils.w("FbNativeBannerAd", "", e);
            adId = getReqId();
        }
        AdLogUtils.d("FbNativeBannerAd", "getPrice=" + (adId != null ? adId : "null"));
        return adId;
    }

    @Override
    public String getAdTranslation() {
        String adTranslation = "";
        try {
            adTranslation = nativeBannerAd.getAdTranslation();
        } catch (Exception e) {
            AdLogUtils.w("FbNativeBannerAd", "", e);
        }
        AdLogUtils.d("FbNativeBannerAd", "getAdTranslation=" + (adTranslation != null ? adTranslation : "null"));
        return adTranslation;
    }

    @Override
    public String getAdvertiser() {
        String advertiser = "";
        try {
            advertiser = nativeBannerAd.getAdvertiserName();
        } catch (Exception e) {
            AdLogUtils.w("FbNativeBannerAd", "", e);
        }
        AdLogUtils.d("FbNativeBannerAd", "getAdVertiser=" + (advertiser != null ? advertiser : "null"));
        return advertiser;
    }

    @Override
    public String getBody() {
        String body = "";
        try {
            body = nativeBannerAd.getAdBodyText();
        } catch (Exception e) {
            AdLogUtils.w("FbNativeBannerAd", "", e);
        }
        AdLogUtils.d("FbNativeBannerAd", "getBody=" + (body != null ? body : "null"));
        return body;
    }

    @Override
    public String getHeadline() {
        String adHeadline = "";
        try {
            adHeadline = nativeBannerAd.getAdHeadline();
        } catch (Exception e) {
            AdLogUtils.w("FbNativeBannerAd", "", e);
        }
        AdLogUtils.d("FbNativeBannerAd", "getHeadline=" + (adHeadline != null ? adHeadline : "null"));
        return adHeadline;
    }

    @Override
    public String getIconUrl() {
        // Null is returned when the banner ad or its icon is absent, or when getUrl throws.
        if (nativeBannerAd != null && nativeBannerAd.getAdIcon() != null) {
            try {
                return nativeBannerAd.getAdIcon().getUrl();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    public String getPrice() {
        // Price is always the empty string here, with no SDK lookup.
        return "";
    }

    @Override
    public Object getRawData() {
        return nativeBannerAd;
    }

    @Override
    public boolean isAdValid() {
        try {
            // An ad the SDK has invalidated is reported as invalid, and an exception also gives
            // false.
            return !nativeBannerAd.isAdInvalidated();
        } catch (Exception e) {
            AdLogUtils.w("FbNativeBannerAd", "", e);
        }
        return false;
    }

    @Override
    public boolean isVideo() {
        // Banner ads are always reported as non-video, without asking the SDK.
        return false;
    }

    @Override
    public int getChannel() {
        return 2;
    }

    @Override
    public INativeAd getNativeAd() {
        return this;
    }


    @Override
    public void destroy() {
        try {
            // Here the base teardown sits inside the try together with the close report and the
            // SDK release, so an exception in any step skips the steps after it. The null check
            // guards only the SDK release.
            super.destroy();
            EventReportUtils.reportClose(AppManager.Companion.getInstance().getContext(), this);
            if (nativeBannerAd != null) {
                nativeBannerAd.unregisterView();
                nativeBannerAd.destroy();
            }
        } catch (Exception e) {
            AdLogUtils.w("FbNativeBannerAd", "", e);
        }
        AdLogUtils.d("FbNativeBannerAd", "destroy");
    }
}
