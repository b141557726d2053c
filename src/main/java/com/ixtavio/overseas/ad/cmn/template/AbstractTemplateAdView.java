/*
 * Inflates a layout whose root must be an AdFrameLayout and passes that root to the subclass's
 * bindViews, which fills the package-private view fields that the interface getters return.
 */
package com.ixtavio.overseas.ad.cmn.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavio.overseas.ad.api.template.ITemplateAdView;
import com.ixtavio.overseas.ad.cmn.base.widget.AdFrameLayout;
import com.ixtavio.overseas.ad.cmn.base.widget.DownloadProgressButton;

public abstract class AbstractTemplateAdView implements ITemplateAdView {

    ViewGroup containerView;
    ViewGroup adChoicesView;
    AdFrameLayout adRootView;
    TextView headlineView;
    DownloadProgressButton callToActionView;
    TextView advertiserView;
    TextView adLogoView;
    ImageView closeView;
    ViewGroup mediaView;

    public AbstractTemplateAdView(Context context, int layout) {
        adRootView = (AdFrameLayout) (LayoutInflater.from(context).inflate(layout, null));
        // Runs before any subclass constructor body, so bindViews must not rely on subclass fields
        // set there.
        bindViews(adRootView);
    }

    protected abstract void bindViews(AdFrameLayout view);

}
