package com.ixtavio.overseas.ad.api.template;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavio.overseas.ad.cmn.base.widget.AdFrameLayout;
import com.ixtavio.overseas.ad.cmn.base.widget.DownloadProgressButton;

/**
 * Gives access to each element of one inflated template. Getters for media and AdChoices may
 * return null, and callers check for it.
 */
public interface ITemplateAdView {

    /**
     * The view in adTemplate layout individually which displays the ad headline.
     */
    TextView getHeadlineView();

    /**
     * The view in adTemplate layout individually which displays the ad advertiser.
     */
    TextView getAdvertiserView();

    /**
     * The view in adTemplate layout individually which displays the call to action button.
     */
    DownloadProgressButton getCallToActionView();

    /**
     * The view in adTemplate layout individually which displays the ad logo.
     */
    TextView getAdLogoView();

    /**
     * The view in adTemplate layout individually in which media content will be placed.
     */
    ViewGroup getMediaView();

    /**
     * The view in adTemplate layout individually to display AdChoices.
     */
    ViewGroup getAdChoicesView();

    /**
     * The root view in adTemplate layout individually which presents ad templates and ad elements.
     */
    AdFrameLayout getAdRootView();

    /**
     * The view in adTemplate layout individually which to close ad and can call back to close ad.
     */
    ImageView getCloseView();

    /**
     * The view whose background switchUiMode resets.
     */
    ViewGroup getContainerView();

    void destroy();
}
