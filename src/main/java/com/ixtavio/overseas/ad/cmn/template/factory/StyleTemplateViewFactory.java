/*
 * Creates small native template ad views: a non-zero osStyle on non-null attributes selects
 * NativeSmall13AdView, and null attributes or osStyle 0 select NativeSmallAdView.
 */
package com.ixtavio.overseas.ad.cmn.template.factory;

import android.content.Context;

import com.ixtavio.overseas.ad.api.template.AbstractTemplateViewFactory;
import com.ixtavio.overseas.ad.api.template.ITemplateAdView;
import com.ixtavio.overseas.ad.api.template.TemplateAdViewAttributes;
import com.ixtavio.overseas.ad.cmn.template.NativeSmallAdView;
import com.ixtavio.overseas.ad.cmn.template.NativeSmall13AdView;

/**
 * 广告View的创建工厂
 */
public class StyleTemplateViewFactory extends AbstractTemplateViewFactory {

    @Override
    public ITemplateAdView createTemplateView(Context context, TemplateAdViewAttributes templateAttrs) {
        // Null attributes are checked first, so callers may omit them and still get the default
        // view.
        if (templateAttrs != null && templateAttrs.osStyle != 0) {
            return new NativeSmall13AdView(context);
        }

        return new NativeSmallAdView(context);
    }
}
