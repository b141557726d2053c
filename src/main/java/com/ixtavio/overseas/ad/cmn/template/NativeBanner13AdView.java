/*
 * Binds the templatead_native_banner_13 layout's child views by fixed ids and exposes each one
 * through the ITemplateAdView getters. The superclass constructor inflates the layout and calls
 * bindViews before this constructor's own body runs, so the log line here runs after every field
 * is already set. The getters return the stored references unchanged. A view whose id the layout
 * lacks comes back as null.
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

public class NativeBanner13AdView extends AbstractTemplateAdView {

    public NativeBanner13AdView(Context context) {
        super(context, R.layout.templatead_native_banner_13);
        AdLogUtils.d("TemplateNativeIconO13", "templatead_native_banner_13");
    }

    @Override
    protected void bindViews(AdFrameLayout view) {
        // Each lookup searches the inflated root's subtree; a missing id leaves the field null
        // rather than failing here.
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
