/*
 * Loads one template ad for a position id and shows it in the caller's RelativeLayout, reporting
 * to a DialogCallback. Static helpers decide whether ads apply (switch, phone rather than tablet,
 * region) and initialize the AdLoaderManager singleton with app id, brand and locale region. An
 * instance wraps a TemplateAdLoaderImpl that has this object as its listener. requestAd starts a
 * load; onTemplateAdLoaded puts the ad view in the container and calls onConfirm, while onError
 * calls onCancel. hideAd destroys the ad, empties and hides the container and calls onHide, and
 * closing the ad runs hideAd and then dismiss.
 */
package com.oplus.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixtavio.overseas.ad.api.AdLoaderManager;
import com.ixtavio.overseas.ad.api.IAdListener;
import com.ixtavio.overseas.ad.api.IErrorResult;
import com.ixtavio.overseas.ad.api.params.InitParams;
import com.ixtavio.overseas.ad.api.template.ITemplateAd;
import com.ixtavio.overseas.ad.api.template.ITemplateAdListener;
import com.ixtavio.overseas.ad.entry.nv.interapi.TemplateAdLoaderImpl;
import com.oplus.video.utils.BrandUtils;
import com.oplus.video.utils.DeviceUtils;
import com.oplus.video.utils.LogUtils;

import java.util.Locale;

/**
 * The app's bridge into the ad SDK: one template ad loader per position id, whose ad is shown in
 * the given container. The callback hears onConfirm when an ad shows, onHide when it is hidden,
 * onCancel when none came and dismiss when the user closed it.
 */
public class NativeBannerAdHelper implements ITemplateAdListener {
    private static final String TAG = "NativeBannerAdHelper";

    private final Context context;
    private final RelativeLayout container;
    private final DialogCallback callback;
    private final TemplateAdLoaderImpl loader;
    /**
     * Set in onTemplateAdLoaded and destroyed and nulled by hideAd; it is null while no ad is
     * held.
     */
    private ITemplateAd templateAd;

    public NativeBannerAdHelper(Context context, RelativeLayout container, DialogCallback callback, String posId) {
        this.context = context;
        this.container = container;
        this.callback = callback;
        // This object is passed as the listener, so load results come back as onTemplateAdLoaded
        // or onError.
        this.loader = new TemplateAdLoaderImpl(context, posId, this);
    }

    /** The RUS switch ("video_ad_status") that turns all ads on or off. */
    public static boolean isAdAllowed(Context context) {
        // Delegates entirely to RusConfigLoader.isAdEnabled.
        return RusConfigLoader.isAdEnabled(context);
    }

    /** Ads are shown on phones, not on tablets. */
    public static boolean isAdSupported(Context context) {
        return !DeviceUtils.isTabletDevice();
    }

    /** The regions the ad SDK serves. */
    public static boolean isSupportedRegion(Context context) {
        // Only the first locale in the configuration counts; for example, locale en-IN yields IN.
        String region = getRegion(context);
        return AdLoaderManager.REGION_OF_ID.equals(region) || AdLoaderManager.REGION_OF_IN.equals(region);
    }

    private static String getRegion(Context context) {
        // The same region string is passed to init in initAdSdk, so the check and the SDK setup
        // agree.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.getCountry().toUpperCase(Locale.ROOT);
    }

    public static void initAdSdk(Context context) {
        // realme is checked first and OnePlus second; any other device gets BRAND_OF_O.
        String brand = BrandUtils.INSTANCE.isRealme() ? AdLoaderManager.BRAND_OF_R
                : BrandUtils.INSTANCE.isOnePlus() ? AdLoaderManager.BRAND_OF_P : AdLoaderManager.BRAND_OF_O;
        AdLoaderManager.getInstance().init(new InitParams.Builder(context)
                .setAppId(AdConfig.APP_ID)
                .setBrand(brand)
                .setRegion(getRegion(context))
                .build());
    }

    public void requestAd() {
        // Returns nothing; the loader reports back through onTemplateAdLoaded or onError on this
        // object.
        loader.loadAd(null);
    }

    /**
     * Every step guards against null, and onHide is called even when no ad was showing.
     */
    public void hideAd() {
        if (templateAd != null) {
            // The ad is destroyed before the reference is dropped, so the SDK object is released.
            templateAd.destroy();
            templateAd = null;
        }
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
        if (callback != null) {
            callback.onHide();
        }
    }

    @Override
    public void onTemplateAdLoaded(ITemplateAd ad) {
        // Without a container the ad is destroyed at once, and the callback hears neither
        // onConfirm nor onCancel.
        if (container == null) {
            ad.destroy();
            return;
        }
        // Kept so that hideAd can destroy it later.
        templateAd = ad;
        ad.setAdListener(new IAdListener() {
            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                // hideAd runs first, so the callback hears onHide and then dismiss.
                hideAd();
                if (callback != null) {
                    callback.dismiss();
                }
            }

            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onAdError(int code, String msg) {
                // Errors after loading are only logged; the callback is not told.
                LogUtils.error(TAG, "onAdError " + code + " " + msg);
            }

            @Override
            public void onAdExpose() {
            }
        });
        View adView = ad.buildTemplateView(context);
        // Emptied first so only this ad's view is in the container.
        container.removeAllViews();
        container.addView(adView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // A container laid out with height 0 would show nothing, so its height is switched to
        // WRAP_CONTENT and the ad view sizes it.
        if (params != null && params.height == 0) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            container.setLayoutParams(params);
        }
        // Made visible only after the view is attached; hideAd sets it back to GONE.
        container.setVisibility(View.VISIBLE);
        if (callback != null) {
            callback.onConfirm();
        }
    }

    @Override
    public void onError(IErrorResult error) {
        // No ad is logged at debug level and reported as onCancel; the container is left as it
        // was.
        LogUtils.debug(TAG, "no ad: " + error.getErrCode() + " " + error.getErrMsg());
        if (callback != null) {
            callback.onCancel();
        }
    }
}
