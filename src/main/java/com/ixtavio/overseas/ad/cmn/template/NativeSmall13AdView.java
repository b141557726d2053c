/*
 * Binds the templatead_native_small_13 layout's child views to the inherited fields and returns
 * them through the ITemplateAdView getters. The superclass constructor inflates the layout and
 * runs bindViews before returning, so each getter's value is fixed once construction ends. The
 * lookups use the same id set as the other template views, so this layout must define those ids
 * for the getters to return non-null views.
 */
package com.ixtavio.overseas.ad.cmn.template;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavio.overseas.ad.cmn.base.R;
import com.ixtavio.overseas.ad.cmn.base.widget.AdFrameLayout;
import com.ixtavio.overseas.ad.cmn.base.widget.DownloadProgressButton;

public class NativeSmall13AdView extends AbstractTemplateAdView {

    public NativeSmall13AdView(Context context) {
        super(context, R.layout.templatead_native_small_13);
    }

    @Override
    protected void bindViews(AdFrameLayout view) {
        // findViewById returns null for an id this layout lacks, and that null passes straight
        // through the getter.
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
