/*
 * Process-wide singleton that maps a creative code to a template view factory and asks that
 * factory for an ITemplateAdView. Factories are created lazily on the first request for each code
 * and cached in a SparseArray, so later requests reuse the same factory. Codes with no factory
 * produce null.
 */
package com.ixtavio.overseas.ad.api.template;

import android.content.Context;
import android.util.SparseArray;

import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.cmn.template.factory.NativeIconTemplateViewFactory;
import com.ixtavio.overseas.ad.cmn.template.factory.SceneTemplateViewFactory;
import com.ixtavio.overseas.ad.cmn.template.factory.StyleTemplateViewFactory;

public class TemplateViewManager {

    private final SparseArray<AbstractTemplateViewFactory> factories = new SparseArray<>(4);

    private AbstractTemplateViewFactory createFactory(int creative) {
        if(creative== 2){
            return  new SceneTemplateViewFactory();
        }else if(creative == 1){
            return  new StyleTemplateViewFactory();
        }else if(creative == 8){
            return  new NativeIconTemplateViewFactory();
        }
        return null;
    }

    public static TemplateViewManager getInstance() {
        return TemplateViewManager.TemplateViewManagerHolder.instance;
    }

    private TemplateViewManager() {

    }

    public ITemplateAdView generateTemplateView(Context context,int creative, TemplateAdViewAttributes attributes) {
        AdLogUtils.d("TemplateViewManager", "generateTemplateView...creative="+creative);
        // An unknown code caches null as well, so every later request for it calls createFactory
        // again and again gets null.
        AbstractTemplateViewFactory factory = factories.get(creative);
        if (factory == null) {
            factory = createFactory(creative);
            factories.put(creative, factory);
        }
        if (factory != null) {
            return factory.createTemplateView(context, attributes);
        }
        return null;
    }

    /**
     * Holder idiom: instance is created when getInstance first touches this class, and class
     * initialization keeps concurrent first calls from creating two.
     */
    private static class TemplateViewManagerHolder {

        private static final TemplateViewManager instance = new TemplateViewManager();
    }
}
