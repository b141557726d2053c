/*
 * Chooses the view for native icon template ads: a non-zero osStyle picks NativeBanner13AdView,
 * while null attributes or osStyle 0 fall back to NativeBannerAdView.
 */
package com.ixtavio.overseas.ad.cmn.template.factory;

import android.content.Context;

import com.ixtavio.overseas.ad.api.template.AbstractTemplateViewFactory;
import com.ixtavio.overseas.ad.api.template.ITemplateAdView;
import com.ixtavio.overseas.ad.api.template.TemplateAdViewAttributes;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.cmn.template.NativeBanner13AdView;
import com.ixtavio.overseas.ad.cmn.template.NativeBannerAdView;

public class NativeIconTemplateViewFactory extends AbstractTemplateViewFactory {

    @Override
    public ITemplateAdView createTemplateView(Context context, TemplateAdViewAttributes templateAttrs) {
        AdLogUtils.d("TemplateNativeIconO12", "createTemplateView...");
        // Checking templateAttrs for null first lets callers pass no attributes and still get the
        // default banner; both branches log under the same tag.
        if (templateAttrs != null && templateAttrs.osStyle != 0) {
            AdLogUtils.d("TemplateNativeIconO12", "createTemplateView...o13 " + templateAttrs.osStyle);
            return new NativeBanner13AdView(context);
        }

        return new NativeBannerAdView(context);
    }
}
