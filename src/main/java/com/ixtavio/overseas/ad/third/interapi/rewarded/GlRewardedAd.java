/*
 * Wraps a Google Mobile Ads RewardedAd so it can be shown through the BaseRewardedAd contract,
 * with its outcome reported to an IRewardCallback. show attaches two listeners.
 * GlUserRewardListener sets the earned-reward flag when the SDK grants a reward.
 * GlRewardedContentCallback reads that flag on dismissal and calls onReward or onFailed. The
 * content callback also forwards clicks, impressions and errors to the ad listener and to
 * EventReportUtils. destroy drops the SDK reference, after which isLoaded and isAdValid return
 * false.
 */
package com.ixtavio.overseas.ad.third.interapi.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ixtavio.overseas.ad.api.IRewardCallback;
import com.ixtavio.overseas.ad.api.IRewardedAd;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.strategy.api.EventReportUtils;
import com.ixtavio.overseas.ad.third.interapi.BaseRewardedAd;

public final class GlRewardedAd extends BaseRewardedAd {
    private RewardedAd rewardedAd;

    public GlRewardedAd(RewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
        creative = 10;
    }

    public void setEarnedReward(boolean hasEarned) {
        // Written by GlUserRewardListener and read on dismissal, where it decides between onReward
        // and onFailed.
        earnedReward = hasEarned;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing the reference is what marks the ad as unloaded. getAdId dereferences this
        // field, so it must not be called after destroy.
        rewardedAd = null;
    }

    @Override
    public String getAdId() {
        return rewardedAd.getAdUnitId();
    }

    @Override
    public boolean isAdValid() {
        return isLoaded();
    }

    @Override
    public boolean isLoaded() {
        // Loaded only means the SDK reference is still held; the shown code clears it only in
        // destroy, not after showing.
        return rewardedAd != null;
    }

    @Override
    public void show(Activity activity, IRewardCallback rewardCallback) {
        // With a null callback there is nowhere to deliver the outcome, so show logs an error and
        // returns without showing.
        if (rewardCallback == null) {
            AdLogUtils.e("GlRewardedAd", "google rewardCallBack == null");
            return;
        }
        if (isLoaded()) {
            // The reward listener is passed to show, and the full-screen callback is set right
            // after; both are bound to this wrapper. An ad that is not loaded reports failure
            // through the callback instead.
            rewardedAd.show(activity, new GlUserRewardListener(this));
            rewardedAd.setFullScreenContentCallback(new GlRewardedContentCallback(activity.getApplicationContext(), this, rewardCallback));

        } else {
            rewardCallback.onFailed("google rewardAd is not loaded!");
        }

    }

    @Override
    public String getAdSource() {
        return "google";
    }

    @Override
    public int getChannel() {
        return 1;
    }

    @Override
    public IRewardedAd getRewardedAd() {
        return this;
    }


    /**
     * Routes SDK full-screen events to the reward callback, the ad listener and EventReportUtils,
     * using the application context taken in show.
     */
    private static class GlRewardedContentCallback extends FullScreenContentCallback {
        private final IRewardCallback rewardCallback;
        private final GlRewardedAd rewardedAd;
        private final Context context;

        public GlRewardedContentCallback(Context context, GlRewardedAd rewardedAd, IRewardCallback rewardCallback) {
            this.context = context;
            this.rewardedAd = rewardedAd;
            this.rewardCallback = rewardCallback;
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            if (rewardedAd.getAdListener() != null) {
                rewardedAd.getAdListener().onAdClick();
            }
            AdLogUtils.d("GlRewardedAd", "GlRewardedAd onAdClicked");
            EventReportUtils.reportClick(context, rewardedAd);
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            AdLogUtils.d("GlRewardedAd", "GlRewardedAd onAdDismissedFullScreenContent");
            if (rewardCallback != null) {
                // The flag set by onUserEarnedReward decides the outcome. If the SDK granted no
                // reward before dismissal, onFailed is called instead of onReward.
                if (rewardedAd.isEarnedReward()) {
                    rewardCallback.onReward();
                } else {
                    rewardCallback.onFailed("GlRewardedAd onAdDismissedFullScreenContent but can not EarnedReward.Maybe video play is not Completed!");
                }
            }
            if (rewardedAd.getAdListener() != null) {
                rewardedAd.getAdListener().onAdDismissed();
            }
            EventReportUtils.reportClose(context, rewardedAd);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            // Show failures go to both the reward callback and the ad listener with the SDK
            // message. No close event is reported on this path.
            AdLogUtils.d("GlRewardedAd", "GlRewardedAd onAdFailedToShowFullScreenContent errCode>>" + adError.getCode() + ",errMsg>>" + adError.getMessage());
            if (rewardCallback != null) {
                rewardCallback.onFailed(adError.getMessage());
            }
            if (rewardedAd.getAdListener() != null) {
                rewardedAd.getAdListener().onAdError(adError.getCode(), adError.getMessage());
            }
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            if (rewardedAd.getAdListener() != null) {
                rewardedAd.getAdListener().onAdExpose();
            }
            AdLogUtils.d("GlRewardedAd", "GlRewardedAd onAdImpression");
            // Impressions are recorded as exposure events, while onAdShowedFullScreenContent
            // separately reports a play.
            EventReportUtils.recordAdExpEvent(context, rewardedAd);
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            AdLogUtils.d("GlRewardedAd", "GlRewardedAd onAdShowedFullScreenContent");
            EventReportUtils.reportPlay(context, rewardedAd);
        }
    }

    private static class GlUserRewardListener implements OnUserEarnedRewardListener {
        private final GlRewardedAd rewardedAd;

        public GlUserRewardListener(GlRewardedAd rewardedAd) {
            this.rewardedAd = rewardedAd;
        }

        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            AdLogUtils.d("GlRewardedAd", "GlRewardedAd onUserEarnedReward rewardItem.Amount>>" + rewardItem.getAmount() + ",rewardItem.Type>>" + rewardItem.getType());
            // Only sets the flag; the reward callback itself fires later, on dismissal.
            rewardedAd.setEarnedReward(true);
        }
    }
}
