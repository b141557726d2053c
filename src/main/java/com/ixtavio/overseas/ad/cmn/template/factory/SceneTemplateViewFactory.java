/*
 * Creates large native template ad views from the attributes' osStyle and scene.
 */
package com.ixtavio.overseas.ad.cmn.template.factory;

import android.content.Context;

import com.ixtavio.overseas.ad.api.template.AbstractTemplateViewFactory;
import com.ixtavio.overseas.ad.api.template.ITemplateAdView;
import com.ixtavio.overseas.ad.api.template.TemplateAdViewAttributes;
import com.ixtavio.overseas.ad.cmn.template.NativeLarge13FeedAdView;
import com.ixtavio.overseas.ad.cmn.template.NativeLargeAdView;
import com.ixtavio.overseas.ad.cmn.template.NativeLarge13NormalAdView;

/**
 * 模板广告View的创建工厂
 */
public class SceneTemplateViewFactory extends AbstractTemplateViewFactory {

    @Override
    public ITemplateAdView createTemplateView(Context context, TemplateAdViewAttributes templateAttrs) {
        // scene is read only when osStyle is non-zero: scene 1 gives NativeLarge13FeedAdView and
        // any other scene gives NativeLarge13NormalAdView. Null attributes or osStyle 0 give
        // NativeLargeAdView whatever the scene.
        if (templateAttrs != null && templateAttrs.osStyle != 0) {
            if(templateAttrs.scene == 1){
                return new NativeLarge13FeedAdView(context);
            }else{
                return new NativeLarge13NormalAdView(context);
            }
        }
        return new NativeLargeAdView(context);
    }
}
