/*
 * Builds and runs a single-image banner ad from one IAdData. The root view is inflated once and
 * cached, and the first material's image is loaded into it. Tapping the image starts the ad
 * action, and the close icon ends the ad. A view monitor is opened on the ad container. When it
 * reports the container as visible, onExpose sends one exposure report and closes the monitor.
 * destroy tears the views down, reports the close and releases the ad data.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.template;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtavio.overseas.ad.api.IViewMonitorListener;
import com.ixtavio.overseas.ad.api.template.AbstractTemplateAd;
import com.ixtavio.overseas.ad.api.template.TemplateAdViewAttributes;
import com.ixtavio.overseas.ad.api.utils.AdImageUtils;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.mix.api.IAdData;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixAdActionUtils;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixReportUtils;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixUtils;
import com.ixtavio.overseas.ad.cmn.base.R;
import com.ixtavio.overseas.ad.cmn.base.utils.NoDoubleClickListener;
import com.ixtavio.overseas.ad.cmn.base.widget.AdFrameLayout;

import java.util.Arrays;

public class MixTemplateBannerAd extends AbstractTemplateAd implements IViewMonitorListener {

    private static final String TAG = "MixTemplateBannerAdImpl";

    private final IAdData adData;
    /**
     * Computed once from the style code. The container height later comes from
     * adData.getCreative(), a separate value.
     */
    private final int creative;

    private AdFrameLayout adContainer = null;

    public MixTemplateBannerAd(Context context, IAdData adData) {
        super(context);
        this.adData = adData;
        this.creative = MixUtils.mapCreativeType(adData.getStyleCode());
    }

    @Override
    public int getChannel() {
        // Returns a fixed channel value for every ad of this class.
        return 5;
    }

    @Override
    public View buildTemplateView(Context context) {
        // Delegates with null attributes, so the default banner layout is chosen.
        return buildTemplateView(context, null);
    }

    @Override
    public void destroy() {
        // Steps run in order: stop monitoring, empty the container and collapse it, collapse the
        // root, destroy the base class, report the close, then release adData. Any exception is
        // only logged, so later steps are skipped after a failure.
        try {
            if (adContainer != null) {
                adContainer.closeViewMonitor();
                adContainer.removeAllViews();
                adContainer.getLayoutParams().height = 0;
                // Clearing the field makes a second destroy skip the container work. It also makes
                // a later onExpose send no exposure report.
                adContainer = null;
            }
            if (templateAdViewRootContainer != null) {
                templateAdViewRootContainer.getLayoutParams().width = 0;
                templateAdViewRootContainer.getLayoutParams().height = 0;
            }
            super.destroy();
            AdLogUtils.d(TAG, "destroy..." );
            MixReportUtils.reportAdClose(mContext, adData);
            adData.destroy();
        } catch (Exception e) {
            AdLogUtils.d(TAG, "destroy..." + Arrays.toString(e.getStackTrace()));
        }
    }

    @Override
    public String getAdId() {
        return adData.getId();
    }

    @Override
    public String getChainId() {
        return adData.getChainId();
    }

    @Override
    public int getCreative() {
        return creative;
    }

    @Override
    public String getPosId() {
        return adData.getPosId();
    }

    @Override
    public boolean isAdValid() {
        return adData.isAdValid();
    }

    /**
     * The report is sent and the monitor closed only while the container exists, meaning after the
     * view is built and before destroy. onAdExpose still runs even when there is no container.
     */
    @Override
    public void onExpose() {
        AdLogUtils.d(TAG, "onExpose...");
        try {
            if (adContainer != null) {
                if (adData != null) {
                    MixReportUtils.reportAdExpose(mContext, adData);
                }
                adContainer.closeViewMonitor();
            }
            onAdExpose();
        } catch (Exception e) {
            AdLogUtils.d(TAG, "onExpose", e);
        }
    }

    @Override
    public void switchUiMode(boolean isDarkMode) {
    }

    @Override
    public void isViewCover(boolean isViewVisible) {
    }

    /**
     * The close is signalled to the base class before destroy, so onAdClose runs while the ad data
     * is still alive.
     */
    private void onCloseClick(View closeView) {
        AdLogUtils.d(TAG, "click closeView..." );
        onAdClose();
        destroy();
    }

    @Override
    public View buildTemplateView(Context context, TemplateAdViewAttributes attributes) {
        // Repeated calls return the cached root, so the listeners, image load and monitor are set
        // up only once.
        if (templateAdViewRootContainer != null) {
            return templateAdViewRootContainer;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // An osStyle of 1 picks the alternate layout. Both layouts must contain ad_container,
        // ad_media_view and ad_close, or the code below will fail.
        if (attributes != null && attributes.osStyle == 1) {
            templateAdViewRootContainer = (ViewGroup) inflater.inflate(R.layout.templatead_banner_mix_13, null);
        } else {
            templateAdViewRootContainer = (ViewGroup) inflater.inflate(R.layout.templatead_banner_mix, null);
        }

        if (templateAdViewRootContainer != null) {
            adContainer = templateAdViewRootContainer.findViewById(R.id.ad_container);
            // The container height is derived from the creative value so the banner has its final
            // size before the image loads.
            adContainer.getLayoutParams().height = MixUtils.getAdSizeInPx(context, adData.getCreative());

            ImageView adMediaView = templateAdViewRootContainer.findViewById(R.id.ad_media_view);

            adMediaView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    try {
                        AdLogUtils.d(TAG, "onViewClickListener..." + mMixAdActionTemplateDelegate);
                        // A template delegate, when present, handles the click. Otherwise the
                        // default action runs. onAdClick fires in both cases, unless an exception
                        // is thrown first.
                        if (mMixAdActionTemplateDelegate != null) {
                            MixAdActionUtils.onClickAreaTemplate(mContext, "7", adData, mMixAdActionTemplateDelegate);
                        } else {
                            MixAdActionUtils.onClickAreaDefault(mContext, "7", adData);
                        }
                        onAdClick();
                    } catch (Exception e) {
                        AdLogUtils.w(TAG, "onViewClickListener..." , e);
                    }
                }
            });
            // 读取url
            AdImageUtils.loadImageIntoView(context, adData.getMats()[0].getUrl(), adMediaView, context.getDrawable(R.drawable.ad_bg_media_fail));
            AdLogUtils.d(TAG, "loadImageIntoView url >> " + adData.getMats()[0].getUrl());

            ImageView adClose = templateAdViewRootContainer.findViewById(R.id.ad_close);
            adClose.setOnClickListener(view -> MixTemplateBannerAd.this.onCloseClick(view));
            // Force dark is turned off only on Android API levels above 29. The layout keeps its
            // own colours under system dark mode.
            if(Build.VERSION.SDK_INT > 29){
                templateAdViewRootContainer.setForceDarkAllowed(false);
            }
            // The monitor is opened last, after the listeners and image are in place. It reports
            // back to this instance through onExpose.
            adContainer.openViewMonitor(MixTemplateBannerAd.this);
        }
        return templateAdViewRootContainer;
    }

}
