/*
 * Chooses a template wrapper for a loaded ad. A native part gets the Google template for channel 1
 * and the Facebook template for channel 2; otherwise a banner part gets the banner template. It
 * returns null for a null ad, an unknown native channel, or an ad with neither part.
 */
package com.ixtavio.overseas.ad.third.api;

import android.content.Context;

import com.ixtavio.overseas.ad.api.IMultipleAd;
import com.ixtavio.overseas.ad.api.template.AbstractTemplateAd;
import com.ixtavio.overseas.ad.third.interapi.template.FacebookTemplateNativeAd;
import com.ixtavio.overseas.ad.third.interapi.template.GoogleTemplateNativeAd;
import com.ixtavio.overseas.ad.third.interapi.template.TemplateBannerAd;

public class ThirdTemplateAdFactory {

    public static AbstractTemplateAd createTemplateAd(Context context, IMultipleAd ad) {
        if (ad == null) {
            return null;
        }

        // Native takes precedence: when a native part exists, the banner part is never checked,
        // even if the native channel is unsupported.
        if (ad.getNativeAd() != null) {
            if (ad.getNativeAd().getChannel() == 1) {
                return new GoogleTemplateNativeAd(context, ad.getNativeAd());
            } else if (ad.getNativeAd().getChannel() == 2) {
                return new FacebookTemplateNativeAd(context, ad.getNativeAd());
            }
        } else if (ad.getBannerAd() != null) {
            return new TemplateBannerAd(context, ad.getBannerAd());
        }
        return null;
    }
}
