/*
 * Wraps a channel-specific native ad layout inside a generic AbsNativeAdLayout. When an ad is set,
 * channel 1 gets a GoogleNativeAdLayout and channel 2 an FbNativeAdLayout, added as a full-size
 * child. View-binding calls are forwarded to that inner layout and dropped while it is null, for
 * example for any other channel. A supplied close view reports a close event, tells the ad's
 * listener it was dismissed, destroys the inner layout and removes all children.
 */
package com.ixtavio.overseas.ad.third.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixtavio.overseas.ad.api.INativeAd;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.api.widget.AbsNativeAdLayout;
import com.ixtavio.overseas.ad.strategy.api.EventReportUtils;
import com.ixtavio.overseas.ad.third.interapi.BaseAd;
import com.ixtavio.overseas.ad.third.interapi.widget.FbNativeAdLayout;
import com.ixtavio.overseas.ad.third.interapi.widget.GoogleNativeAdLayout;

import java.util.List;

public class ThirdNativeAdLayout extends AbsNativeAdLayout {

    /**
     * Created by the first setNativeAd call that has a supported channel; later calls reuse it, so
     * that channel decides the inner layout type.
     */
    private AbsNativeAdLayout adLayout;

    public ThirdNativeAdLayout(Context context) {
        super(context);
    }

    public ThirdNativeAdLayout(Context context, INativeAd nativeAd) {
        super(context, nativeAd);
        // Builds and attaches the inner channel layout at construction, so the view setters have a
        // target right away.
        setNativeAd(nativeAd);
    }

    @Override
    public void setHeadlineView(View headlineView) {
        if (adLayout != null) adLayout.setHeadlineView(headlineView);
    }

    @Override
    public void setAdTextView(View adTextView) {
        //do nothing
    }

    @Override
    public void setAdvertiserView(View advertiserView) {
        if (adLayout != null) adLayout.setAdvertiserView(advertiserView);
    }

    @Override
    public void setBodyView(View bodyView) {
        if (adLayout != null) adLayout.setBodyView(bodyView);
    }

    @Override
    public void setCallToActionView(View callToActionView) {
        if (adLayout != null) adLayout.setCallToActionView(callToActionView);
    }

    @Override
    public void setNativeAd(INativeAd nativeAd) {
        super.setNativeAd(nativeAd);
        // A channel other than 1 or 2 leaves adLayout null, so this branch runs again on the next
        // setNativeAd call.
        if (adLayout == null) {
            if (nativeAd.getChannel() == 1) {
                adLayout = new GoogleNativeAdLayout(getContext(), nativeAd);
            } else if (nativeAd.getChannel() == 2) {
                adLayout = new FbNativeAdLayout(getContext(), nativeAd);
            }
            if (adLayout != null) {
                addView(adLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            // Later ads go to the existing inner layout even when their channel differs from the
            // one that created it.
            adLayout.setNativeAd(nativeAd);
        }
    }

    @Override
    public void setMediaView(ViewGroup mediaView) {
        if (adLayout != null) adLayout.setMediaView(mediaView);
    }

    @Override
    public void setAdChoicesView(ViewGroup adChoicesView) {
        if (adLayout != null) adLayout.setAdChoicesView(adChoicesView);
    }

    @Override
    public void setAdView(View adView) {
        if (adLayout != null) adLayout.setAdView(adView);
    }

    @Override
    public void registerClickView(List<View> clickView) {
        AdLogUtils.d("ThirdNativeAdLayout", "registerClickView..." + clickView);
        if (adLayout != null) adLayout.registerClickView(clickView);
    }

    @Override
    public void unregisterClickView() {
        if (adLayout != null) adLayout.unregisterClickView();
    }

    @Override
    public void setCloseView(View closeView) {
        // A null close view is ignored; otherwise this handler replaces any click listener already
        // on the view.
        if (closeView != null) {
            closeView.setOnClickListener(this::onCloseClicked);
        }
    }

    private void onCloseClicked(View view) {
        EventReportUtils.reportClose(getContext(), mNativeAd);
        if (mNativeAd instanceof BaseAd) {
            // Listener failures are swallowed so the close still goes on to destroy and
            // removeAllViews.
            try {
                ((BaseAd) mNativeAd).getAdListener().onAdDismissed();
            } catch (Exception ignored) {
            }
        }
        // The inner layout is destroyed before the children are removed, but adLayout stays
        // referenced, so later setters still reach the detached layout.
        destroy();
        removeAllViews();
    }

    @Override
    public void destroy() {
        if (adLayout != null) adLayout.destroy();
    }
}
