/*
 * Renders a native ad inside the template through the Google Mobile Ads NativeAdView.
 * generateAdViewRootContainer creates the NativeAdView once and converts the raw ad data into a
 * NativeAd. The setters copy text from the wrapped ad into the template views and register them on
 * adView as its advertiser, headline, call-to-action or media asset. setMediaView also attaches
 * the NativeAd to adView. Setters that touch adView rely on generateAdViewRootContainer having run
 * first. destroy destroys the NativeAd and the view.
 */
package com.ixtavio.overseas.ad.third.interapi.template;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixtavio.overseas.ad.api.INativeAd;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.cmn.base.widget.DownloadProgressButton;
import com.ixtavio.overseas.ad.third.interapi.AdSdkUtils;

import java.util.Arrays;

/**
 * @description: Google模版原生广告
 */
@SuppressLint("ViewConstructor")
public class GoogleTemplateNativeAd extends BaseNativeTemplateAd {
    private static final String TAG = "GlTemplateNativeAdImpl";

    /**
     * The root container returned by generateAdViewRootContainer; each asset setter registers its
     * view on it.
     */
    private NativeAdView adView;
    private NativeAd googleNativeAd;

    public GoogleTemplateNativeAd(Context context, INativeAd nativeAd) {
        super(context, nativeAd);
        AdLogUtils.d(TAG, "init thirdAd=" + nativeAd);
    }

    /**
     * The ad choices container is left as the layout supplies it.
     */
    @Override
    public void setAdChoicesView(ViewGroup adChoicesContainer) {

    }

    @Override
    public void setAdTextView(TextView adTextView) {
        if (nativeAd == null) {
            AdLogUtils.d(TAG, "setAdText: mNativeAd == null || mIsBanner || adChoicesContainer == null");
            return;
        }
        // A missing or empty translation (TextUtils.isEmpty) falls back to the literal "AD".
        if (TextUtils.isEmpty(nativeAd.getAdTranslation())) {
            adTextView.setText("AD");
        } else {
            adTextView.setText(nativeAd.getAdTranslation());
        }
    }

    @Override
    public void setAdvertiserView(TextView advertiserView) {
        if (nativeAd == null || advertiserView == null) {
            AdLogUtils.d(TAG, "setAdvertiserView: mNativeAd == null || mIsBanner || view == null");
            return;
        }
        advertiserView.setText(nativeAd.getAdvertiser());
        // Registering the view on adView marks it as the advertiser asset of this ad view.
        adView.setAdvertiserView(advertiserView);
    }

    @Override
    public void setCallToActionView(DownloadProgressButton ctaButton) {
        // The parent sets the background, gravity and text; this override then registers the
        // button as the call-to-action asset, logging any exception.
        super.setCallToActionView(ctaButton);
        if (nativeAd == null) {
            AdLogUtils.d(TAG, "setCallToActionView: mNativeAd == null || mIsBanner || ctaButton == null");
            return;
        }
        try {
            adView.setCallToActionView(ctaButton);
        } catch (Exception e) {
            AdLogUtils.d(TAG, "setCallToActionView...", e);
        }
    }

    @Override
    public void setCloseView(ImageView closeView) {
        if (nativeAd == null) {
            AdLogUtils.d(TAG, "setCloseView: NativeAd is null or closeView is null");
            return;
        }
        // The close view's layout params must be RelativeLayout.LayoutParams, or this cast throws;
        // the right margin is 24dp converted to pixels for the current display.
        RelativeLayout.LayoutParams closeViewLayoutParams =
                (RelativeLayout.LayoutParams) closeView.getLayoutParams();
        closeViewLayoutParams.rightMargin = com.ixtavio.cmn.an.syssvc.display.DisplayUtils.dipToPx(mContext, 24.0F);
        // A tap reports the close and then destroys this ad.
        closeView.setOnClickListener(view -> onCloseClicked(view));
    }

    @Override
    public void setHeadlineView(TextView headlineView) {
        if (nativeAd == null || headlineView == null) {
            AdLogUtils.d(TAG, "setHeadlineView: mNativeAd == null || mIsBanner || view == null");
            return;
        }
        try {
            headlineView.setText(nativeAd.getHeadline());
            adView.setHeadlineView(headlineView);
        } catch (Exception e) {
            AdLogUtils.d(TAG, "setHeadlineView..." + Arrays.toString(e.getStackTrace()));
        }
    }

    @Override
    protected void setMediaView(ViewGroup mediaContainer) {
        if (nativeAd == null) {
            AdLogUtils.d(TAG, "setMediaContainer: mNativeAd == null || mIsBanner || mediaContainer == null");
            return;
        }
        try {
            // Clearing the container first leaves a single MediaView in it that fills the
            // container.
            mediaContainer.removeAllViews();
            MediaView mediaView = new MediaView(mediaContainer.getContext());
            mediaContainer.addView(mediaView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adView.setMediaView(mediaView);
            // FIT_XY stretches the image to the media view's bounds, ignoring aspect ratio.
            mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);
            // The NativeAd is attached to adView only here, after the media view is registered,
            // and only when the raw data converted to one.
            if (googleNativeAd != null) {
                adView.setNativeAd(googleNativeAd);
            }
        } catch (Exception e) {
            AdLogUtils.d(TAG, "setMediaContainer..." + Arrays.toString(e.getStackTrace()));
        }
    }

    @Override
    protected ViewGroup generateAdViewRootContainer(Context context) {
        ViewGroup adViewRootContainer;
        adViewRootContainer = null;
        if (nativeAd == null) {
            AdLogUtils.d("ThirdTemplateNativeAd", "buildTemplateView: NativeAd is null!");
            return adViewRootContainer;
        }
        // Both the view and the NativeAd are created on the first call only; later calls return
        // the same NativeAdView.
        if (adView == null) {
            adView = new NativeAdView(context);
            googleNativeAd = AdSdkUtils.toNativeAd(nativeAd.getRawData());
        }
        adViewRootContainer = adView;
        return adViewRootContainer;
    }

    @Override
    public void destroy() {
        try {
            // Parent teardown runs first; any exception is logged with its stack trace and skips
            // the remaining steps.
            super.destroy();
            if (googleNativeAd != null) {
                googleNativeAd.destroy();
            }
            if (adView != null) {
                // The view is destroyed and emptied, and the field is cleared, so it is not
                // reused.
                adView.destroy();
                adView.removeAllViews();
                adView = null;
            }

        } catch (Exception e) {
            AdLogUtils.d(TAG, "destroy..." + Arrays.toString(e.getStackTrace()));
        }
    }

    //点击关闭广告
    private void onCloseClicked(View view) {
        AdLogUtils.d(TAG, "click closeView...");
        // onAdClose runs before destroy, which unregisters the ad listener and releases the ad.
        onAdClose();
        destroy();
    }
}
