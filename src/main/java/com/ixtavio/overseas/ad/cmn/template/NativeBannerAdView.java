/*
 * Binds the templatead_native_banner layout's child views by fixed ids and exposes each one
 * through the ITemplateAdView getters. The superclass constructor calls bindViews before this
 * constructor's body runs, so the initView... log appears first and the layout-name log second.
 * The getters hand back the stored references as they are.
 */
package com.ixtavio.overseas.ad.cmn.template;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.cmn.base.R;
import com.ixtavio.overseas.ad.cmn.base.widget.AdFrameLayout;
import com.ixtavio.overseas.ad.cmn.base.widget.DownloadProgressButton;

public class NativeBannerAdView extends AbstractTemplateAdView {

    public NativeBannerAdView(Context context) {
        super(context, R.layout.templatead_native_banner);
        AdLogUtils.d("TemplateNativeIconO12", "templatead_native_banner");
    }


    @Override
    protected void bindViews(AdFrameLayout view) {
        // Called from the superclass constructor, so the object is only partly built here; only
        // the inherited fields should be touched.
        AdLogUtils.d("TemplateNativeIconO12", "initView...");
        // A missing id in the layout leaves the matching field, and its getter's result, null.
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
    public ViewGroup getContainerView() {
        return containerView;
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
    public void destroy() {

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
    public TextView getAdvertiserView() {
        return advertiserView;
    }

    @Override
    public TextView getAdLogoView() {
        return adLogoView;
    }

    @Override
    public ImageView getCloseView() {
        return closeView;
    }

    @Override
    public ViewGroup getMediaView() {
        return mediaView;
    }
}
