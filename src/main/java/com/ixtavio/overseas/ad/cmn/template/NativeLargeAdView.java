/*
 * Binds the templatead_native_large layout's child views to the inherited fields and returns them
 * through the ITemplateAdView getters. Inflation and binding both happen inside the superclass
 * constructor, so a caller can use any getter as soon as construction finishes. The root returned
 * by getAdRootView is inflated without a parent and is not attached anywhere by this code.
 */
package com.ixtavio.overseas.ad.cmn.template;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavio.overseas.ad.cmn.base.R;
import com.ixtavio.overseas.ad.cmn.base.widget.AdFrameLayout;
import com.ixtavio.overseas.ad.cmn.base.widget.DownloadProgressButton;

public class NativeLargeAdView extends AbstractTemplateAdView {

    public NativeLargeAdView(Context context) {
        super(context, R.layout.templatead_native_large);
    }

    @Override
    protected void bindViews(AdFrameLayout view) {
        // Lookups search only the inflated root's subtree; an id the layout lacks gives null.
        containerView = view.findViewById(R.id.ad_container_root);
        headlineView = view.findViewById(R.id.ad_title);
        callToActionView = view.findViewById(R.id.ad_cta_btn);
        advertiserView = view.findViewById(R.id.ad_advertiser);
        adLogoView = view.findViewById(R.id.ad_logo_text);
        closeView = view.findViewById(R.id.ad_close);
        mediaView = view.findViewById(R.id.ad_media_container);
        adChoicesView = view.findViewById(R.id.ad_choices_container);
    }

    @Override
    public AdFrameLayout getAdRootView() {
        return adRootView;
    }

    @Override
    public ViewGroup getAdChoicesView() {
        return adChoicesView;
    }

    @Override
    public ImageView getCloseView() {
        return closeView;
    }

    @Override
    public ViewGroup getMediaView() {
        return mediaView;
    }

    @Override
    public TextView getHeadlineView() {
        return headlineView;
    }

    @Override
    public DownloadProgressButton getCallToActionView() {
        return callToActionView;
    }

    @Override
    public ViewGroup getContainerView() {
        return containerView;
    }

    @Override
    public TextView getAdvertiserView() {
        return advertiserView;
    }

    @Override
    public TextView getAdLogoView() {
        return adLogoView;
    }

    @Override
    public void destroy() {
    }
}
