/*
 * Renders a native ad inside the template through the Facebook Audience Network SDK.
 * generateAdViewRootContainer builds a NativeAdLayout once and converts the raw ad data into
 * either a NativeAd or a NativeBannerAd. The headline, call-to-action and media setters fill their
 * views and collect them in clickableViews. After the parent build, registerInteractionViews
 * passes the layout, the media view and that list to whichever SDK object exists. Views must
 * therefore be collected before registration to be clickable. destroy unregisters the SDK object
 * and drops the layout, the media view and the list.
 */
package com.ixtavio.overseas.ad.third.interapi.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.ixtavio.overseas.ad.api.INativeAd;
import com.ixtavio.overseas.ad.api.template.TemplateAdViewAttributes;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.cmn.base.widget.DownloadProgressButton;
import com.ixtavio.overseas.ad.third.interapi.AdSdkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @description: Facebook模版原生广告
 */
public class FacebookTemplateNativeAd extends BaseNativeTemplateAd {
    private static final String TAG = "FbTemplateNativeAdImpl";

    /**
     * Set only by generateAdViewRootContainer; at most one of this and facebookBannerAd is
     * assigned, and neither is assigned when the raw data is null.
     */
    private NativeAd facebookNativeAd;
    private NativeBannerAd facebookBannerAd;
    private NativeAdLayout adLayout;
    /**
     * Created on first use and reused; the getParent check below keeps it from being added to a
     * container a second time.
     */
    private AdOptionsView adOptionsView;
    private MediaView mediaView;

    /**
     * Views handed to the SDK as clickable; each setter checks contains first, so repeated builds
     * add no duplicate of the same view.
     */
    private List<View> clickableViews = new ArrayList<>(8);

    public FacebookTemplateNativeAd(Context context, INativeAd nativeAd) {
        super(context, nativeAd);
    }

    @Override
    protected void setAdChoicesView(ViewGroup adChoicesContainer) {
        if (adChoicesContainer == null) {
            AdLogUtils.d(TAG, "setAdChoicesContainer: mIsBanner || adChoicesContainer == null");
            return;
        }

        try {
            // The options view is built only once, from the raw data converted to the banner form
            // for creative 8 or to the full native form otherwise.
            if (adOptionsView == null) {
                if (getCreative() == 8) {
                    NativeBannerAd finalNativeBannerAd = AdSdkUtils.toNativeBannerAd(nativeAd.getRawData());
                    if (finalNativeBannerAd != null) {
                        adOptionsView = new AdOptionsView(adChoicesContainer.getContext(), finalNativeBannerAd, null);
                    }
                } else {
                    NativeAd finalNativeAd = AdSdkUtils.toFacebookNativeAd(nativeAd.getRawData());
                    if (finalNativeAd != null) {
                        adOptionsView = new AdOptionsView(adChoicesContainer.getContext(), finalNativeAd, null);
                    }
                }
            }
            // Any exception in this block is caught and logged, and the container then keeps its
            // current visibility.
            if (adOptionsView.getParent() == null) {
                adChoicesContainer.addView(adOptionsView);
            }
            adChoicesContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AdLogUtils.d(TAG, "setAdChoicesView>>" + e.getMessage());
        }
    }

    @Override
    public void setAdTextView(TextView adTextView) {
        if (adTextView == null) {
            AdLogUtils.d(TAG, "setAdText: mIsBanner || adTextView == null");
            return;
        }
        try {
            // TextUtils.isEmpty treats both null and "" as missing, so either case shows the
            // literal "AD".
            if (TextUtils.isEmpty(nativeAd.getAdTranslation())) {
                adTextView.setText("AD");
            } else {
                adTextView.setText(nativeAd.getAdTranslation());
            }
            // One line with a trailing ellipsis keeps a long label from growing the template.
            adTextView.setMaxLines(1);
            adTextView.setEllipsize(TextUtils.TruncateAt.END);
        } catch (Exception e) {
            AdLogUtils.d(TAG, "setAdText>>" + e.getMessage());
        }
    }

    @Override
    public void setAdvertiserView(TextView advertiserView) {
        if (advertiserView == null) {
            AdLogUtils.d(TAG, "setAdvertiserView: mIsBanner || advertiserView == null");
            return;
        }
        try {
            advertiserView.setText(nativeAd.getAdvertiser());
            advertiserView.setMaxLines(1);
            advertiserView.setEllipsize(TextUtils.TruncateAt.END);
        } catch (Exception e) {
            AdLogUtils.d(TAG, "setAdvertiserView>>" + e.getMessage());
        }
    }

    @Override
    public void setCallToActionView(DownloadProgressButton ctaButton) {
        // The parent has already styled the button and set its text; this override only adds the
        // button to the clickable views.
        super.setCallToActionView(ctaButton);
        if (ctaButton == null) {
            AdLogUtils.d(TAG, "setCallToActionView: mIsBanner || ctaButton == null");
            return;
        }
        try {
            if (!clickableViews.contains(ctaButton)) {
                clickableViews.add(ctaButton);
            }
        } catch (Exception e) {
            AdLogUtils.d(TAG, "setCallToActionView>>" + e.getMessage());
        }
    }

    @Override
    protected void setCloseView(ImageView closeView) {
        if (closeView == null) {
            AdLogUtils.d(TAG, "setCloseView: mIsBanner || closeView == null");
            return;
        }
        // A tap reports the close and then tears this ad down, through onCloseClicked.
        closeView.setOnClickListener(view -> onCloseClicked(view));
    }

    @Override
    protected void setHeadlineView(TextView headlineView) {
        if (headlineView == null) {
            AdLogUtils.d(TAG, "setAdChoicesContainer: mIsBanner || adChoicesContainer == null");
            return;
        }
        try {
            // The headline both shows the ad's text and becomes clickable through registration.
            headlineView.setText(nativeAd.getHeadline());
            if (!clickableViews.contains(headlineView)) {
                clickableViews.add(headlineView);
            }
        } catch (Exception e) {
            AdLogUtils.d(TAG, "setAdvertiserView>>" + e.getMessage());
        }
    }

    @Override
    protected void setMediaView(ViewGroup mediaContainer) {
        if (mediaContainer == null) {
            AdLogUtils.d(TAG, "setMediaContainer: mIsBanner || mediaContainer == null");
            return;
        }
        try {
            // Clearing the container first leaves exactly one MediaView in it, sized to fill it,
            // even when the build repeats.
            mediaContainer.removeAllViews();
            mediaView = new MediaView(mediaContainer.getContext());
            mediaContainer.addView(mediaView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (!clickableViews.contains(mediaView)) {
                clickableViews.add(mediaView);
            }
        } catch (Exception e) {
            AdLogUtils.d(TAG, "setMediaContainer>>" + e.getMessage());
        }
    }

    @Override
    protected ViewGroup generateAdViewRootContainer(Context context) {
        ViewGroup adViewRootContainer;
        // Null is returned only when no ad is wrapped; otherwise the cached NativeAdLayout is
        // returned.
        adViewRootContainer = null;
        if (nativeAd == null) {
            AdLogUtils.d("ThirdTemplateNativeAd", "buildTemplateView: NativeAd is null!");
            return adViewRootContainer;
        }
        // The layout and the SDK object are created on the first call only, so later calls return
        // the same NativeAdLayout and keep the same SDK object.
        if (adLayout == null) {
            adLayout = new NativeAdLayout(context);
            if (nativeAd.getRawData() != null) {
                // creatives 2 and 1 use a full native ad, the rest a native banner ad
                if (nativeAd.getCreative() == 2
                        || nativeAd.getCreative() == 1) {
                    facebookNativeAd = AdSdkUtils.toFacebookNativeAd(nativeAd.getRawData());
                } else {
                    facebookBannerAd = AdSdkUtils.toNativeBannerAd(nativeAd.getRawData());
                }
            }
        }
        adViewRootContainer = adLayout;
        return adViewRootContainer;
    }

    @Override
    public void destroy() {
        try {
            // Parent teardown runs first; any exception is logged with its stack trace and skips
            // the remaining steps.
            super.destroy();
            // At most one SDK object exists, so at most one unregisterView call is made.
            if (facebookNativeAd != null) {
                facebookNativeAd.unregisterView();
            } else if (facebookBannerAd != null) {
                facebookBannerAd.unregisterView();
            }
            if (adLayout != null) {
                adLayout.removeAllViews();
                adLayout = null;
            }
            if (mediaView != null) {
                mediaView.removeAllViews();
                mediaView = null;
            }
            if (clickableViews != null) {
                clickableViews.clear();
                clickableViews = null;
            }
        } catch (Exception e) {
            AdLogUtils.d(TAG, "destroy: " + Arrays.toString(e.getStackTrace()));
        }
    }

    private void onCloseClicked(View view) {
        AdLogUtils.d(TAG, "click closeView...");
        // onAdClose runs before destroy, which unregisters the ad listener and releases the ad.
        onAdClose();
        destroy();
    }

    /**
     * 添加交互view
     */
    private void registerInteractionViews() {
        try {
            AdLogUtils.d(TAG, "registerViewForInteraction...");
            if (facebookNativeAd != null) {
                // The SDK receives the root layout, the media view and the collected views;
                // nothing is registered if neither SDK object was created.
                facebookNativeAd.registerViewForInteraction(adLayout, mediaView, clickableViews);
            } else if (facebookBannerAd != null) {
                facebookBannerAd.registerViewForInteraction(adLayout, mediaView, clickableViews);
            }
        } catch (Exception e) {
            AdLogUtils.d(TAG, "setAdViewContainer: " + Arrays.toString(e.getStackTrace()));
        }
    }

    @Override
    public View buildTemplateView(Context context, TemplateAdViewAttributes attributes) {
        // Registration follows the parent build, so any views the setters collected by then are
        // included.
        super.buildTemplateView(context, attributes);
        registerInteractionViews();
        return templateAdViewRootContainer;
    }

    @Override
    public View buildTemplateView(Context context) {
        super.buildTemplateView(context);
        registerInteractionViews();
        return templateAdViewRootContainer;
    }
}
