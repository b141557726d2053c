/*
 * Places a banner ad's own view inside an inflated template layout that has a close button.
 * buildTemplateView first inflates and caches the layout, picking it by OS style and channel, and
 * locates the ad container and close view in it. It then puts the banner's view into the
 * container, returning null if any step fails. The getters forward to the wrapped banner, except
 * getChannel. destroy clears the views, reports the close event and destroys the banner.
 */
package com.ixtavio.overseas.ad.third.interapi.template;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixtavio.overseas.ad.api.IAdListener;
import com.ixtavio.overseas.ad.api.IBannerAd;
import com.ixtavio.overseas.ad.api.template.AbstractTemplateAd;
import com.ixtavio.overseas.ad.api.template.TemplateAdViewAttributes;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.cmn.base.R;
import com.ixtavio.overseas.ad.strategy.api.EventReportUtils;

import java.util.Arrays;

/**
 * @description: 横幅广告模版类
 */
@SuppressLint("ViewConstructor")
public class TemplateBannerAd extends AbstractTemplateAd {
    private static final String TAG = "TemplateBannerAdImpl";

    /**
     * The ad_container view found in the inflated layout; it holds only the banner's view.
     */
    private FrameLayout adContainer;
    /**
     * Final and never cleared, so the getters and destroy read it directly, even after teardown.
     */
    private final IBannerAd bannerAd;

    public TemplateBannerAd(Context context, IBannerAd bannerAd) {
        super(context);
        AdLogUtils.d(TAG, "init bannerAd=" + bannerAd);
        this.mContext = context;
        this.bannerAd = bannerAd;
    }

    @Override
    public void switchUiMode(boolean isDarkMode) {

    }

    @Override
    public View buildTemplateView(Context context, TemplateAdViewAttributes attributes) {
        try {
            // Only the side effects are used: the cached root and adContainer are read next.
            generateTemplateView(context, attributes);
            if (adContainer != null) {
                // If either the container or the banner view is missing, the caller gets null
                // instead of an empty frame.
                if (bannerAd.getAdView() != null) {
                    // Emptying the container first detaches the banner view from a previous build,
                    // so adding it again does not fail.
                    adContainer.removeAllViews();
                    // The banner view takes the full width of the container and its own height.
                    ViewGroup.LayoutParams layoutParams =
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                    adContainer.addView(bannerAd.getAdView(), layoutParams);
                    // The parent's clickListener is attached to the whole root, and destroy clears
                    // it.
                    templateAdViewRootContainer.setOnClickListener(clickListener);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            AdLogUtils.w(TAG, "buildTemplateView...", e);
            return null;
        }
        return templateAdViewRootContainer;
    }

    /**
     * 获取模版广告view,并缓存
     */
    private View generateTemplateView(Context context, TemplateAdViewAttributes attributes) {
        if (bannerAd == null) {
            AdLogUtils.d(TAG, "generateTemplateView: BannerAd is null!");
            return null;
        }
        // The cached root is returned as is, so attributes only take effect on the first build.
        if (templateAdViewRootContainer != null) {
            return templateAdViewRootContainer;
        }
        // No attributes or an osStyle of 0 picks the default layouts; any other value picks the
        // _13 variants.
        int osStyle = 0;
        if (attributes != null) {
            osStyle = attributes.osStyle;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // banner广告布局
        if (templateAdViewRootContainer == null) {
            // channel 2 uses the Facebook layout, the rest the Google one
            if (osStyle == 0) {
                if (bannerAd.getChannel() == 2) {
                    templateAdViewRootContainer = (ViewGroup) inflater
                            .inflate(R.layout.templatead_banner_facebook, null);
                } else {
                    templateAdViewRootContainer =
                            (ViewGroup) inflater.inflate(R.layout.templatead_banner_google, null);
                    // A check of SDK_INT greater than 29 means API level 30 and up, where force
                    // dark is turned off for the Google layouts.
                    if (Build.VERSION.SDK_INT > 29) {
                        templateAdViewRootContainer.setForceDarkAllowed(false);
                    }
                }
            } else {
                if (bannerAd.getChannel() == 2) {
                    templateAdViewRootContainer = (ViewGroup) inflater
                            .inflate(R.layout.templatead_banner_facebook_13, null);
                } else {
                    templateAdViewRootContainer =
                            (ViewGroup) inflater.inflate(R.layout.templatead_banner_google_13, null);
                    if (Build.VERSION.SDK_INT > 29) {
                        templateAdViewRootContainer.setForceDarkAllowed(false);
                    }
                }
            }
            // Every layout must contain both ids; a missing close view throws here, which
            // buildTemplateView catches before it returns null.
            adContainer = templateAdViewRootContainer.findViewById(R.id.ad_container);
            ImageView closeView = templateAdViewRootContainer.findViewById(R.id.ad_close);
            closeView.setOnClickListener(view -> onCloseClicked(view));
        }
        return templateAdViewRootContainer;
    }

    @Override
    public View buildTemplateView(Context context) {
        // Null attributes lead to osStyle 0, the default layouts.
        return buildTemplateView(context, null);
    }

    //点击广告关闭
    private void onCloseClicked(View view) {
        AdLogUtils.d(TAG, "click closeView...");
        onAdClose();
        destroy();
    }

    @Override
    public void destroy() {
        try {
            // Parent teardown runs first, then the listener and views are dropped, then the close
            // is reported and the banner destroyed; an exception skips the remaining steps.
            super.destroy();
            AdLogUtils.d(TAG, "destroy...");
            clickListener = null;
            if (templateAdViewRootContainer != null) {
                templateAdViewRootContainer.removeAllViews();
                templateAdViewRootContainer = null;
            }
            if (bannerAd != null) {
                // The close event is reported on every destroy, including one started by the close
                // button.
                EventReportUtils.reportClose(mContext, bannerAd);
                bannerAd.destroy();
            }
        } catch (Exception e) {
            AdLogUtils.d(TAG, "destroy..." + Arrays.toString(e.getStackTrace()));
        }
    }

    @Override
    public String getAdId() {
        return bannerAd.getAdId();
    }

    @Override
    public String getChainId() {
        return bannerAd.getChainId();
    }

    @Override
    public int getChannel() {
        // Reports channel 1 for every banner, independent of bannerAd.getChannel(), which only
        // drives the layout choice.
        return 1;
    }

    @Override
    public int getCreative() {
        return bannerAd.getCreative();
    }

    @Override
    public String getPosId() {
        return bannerAd.getPosId();
    }

    @Override
    public boolean isAdValid() {
        return bannerAd.isAdValid();
    }

    @Override
    public void setAdListener(IAdListener listener) {
        super.setAdListener(listener);
        // The parent keeps the listener and the banner also receives it, so the banner's own
        // events reach the same listener.
        bannerAd.registerAdListener(listener);
    }
}
