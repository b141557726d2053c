/*
 * Wraps ad data in a template ad object. A multiple ad is first converted with
 * MixUtils.toMixAdData. The ad type comes from the video spec for video ads and from the style
 * code for others. Valid types get a MixTemplateBannerAd and all others a MixTemplateAdImpl, while
 * null input yields null.
 */
package com.ixtavio.overseas.ad.biz.mix.api;

import android.content.Context;

import com.ixtavio.overseas.ad.api.IMultipleAd;
import com.ixtavio.overseas.ad.api.template.AbstractTemplateAd;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixUtils;
import com.ixtavio.overseas.ad.biz.mix.interapi.template.MixTemplateAdImpl;
import com.ixtavio.overseas.ad.biz.mix.interapi.template.MixTemplateBannerAd;

public class MixTemplateAdFactory {

   public static AbstractTemplateAd createTemplateAd(Context context, IMultipleAd ad) {
      if (ad == null) {
         return null;
      }
      // If the conversion returns null, the overload below returns null too.
      return createTemplateAd(context, MixUtils.toMixAdData(ad.getRawData()));
   }

   public static AbstractTemplateAd createTemplateAd(Context context, IAdData adData){

      if (adData != null ) {
         int adType;
         if (adData.isVideo()) {
            // Video ads must carry extended video data; a null value throws NullPointerException,
            // which is not caught here.
            adType = MixUtils.mapSwitchFlag(adData.getExtVideoData().getVideoSpec());
         } else {
            adType = MixUtils.mapCreativeType(adData.getStyleCode());
         }

         // Any type that MixUtils.isValidAdType rejects still gets the generic MixTemplateAdImpl
         // rather than null.
         if (MixUtils.isValidAdType(adType)) {
            return new MixTemplateBannerAd(context, adData);
         }

         return new MixTemplateAdImpl(context, adData);
      }

      return null;
   }
}
