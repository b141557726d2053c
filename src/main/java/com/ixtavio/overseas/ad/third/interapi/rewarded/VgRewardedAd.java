/*
 * Wraps a Vungle placement as a BaseRewardedAd, with loading state and playback handled by the
 * static Vungle SDK and keyed on the placement id. show plays the placement with a
 * VgPlayAdCallback. That callback records the reward flag in onAdRewarded, and the single-argument
 * onAdEnd turns the flag into onReward or onFailed on the IRewardCallback. The callback also
 * forwards clicks, views and errors to the ad listener and EventReportUtils. When playback begins,
 * it requests a new load for the placement if the SDK reports it can no longer play. destroy
 * clears the placement id and unregisters the ad listener.
 */
package com.ixtavio.overseas.ad.third.interapi.rewarded;

import android.app.Activity;
import android.content.Context;

import com.ixtavio.overseas.ad.api.IRewardCallback;
import com.ixtavio.overseas.ad.api.IRewardedAd;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.strategy.api.EventReportUtils;
import com.ixtavio.overseas.ad.third.interapi.BaseRewardedAd;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public final class VgRewardedAd extends BaseRewardedAd {

    /**
     * Placement id passed to every Vungle call; it is null after destroy.
     */
    private String placementId2;

    public VgRewardedAd(String placementId2) {
        this.placementId2 = placementId2;
        // Sets the base-class creative field to the same fixed value as the Google rewarded
        // wrapper.
        creative = 10;
    }

    public void setEarnedReward(boolean earnedReward) {
        this.earnedReward = earnedReward;
    }

    @Override
    public void destroy() {
        super.destroy();
        placementId2 = null;
        unregisterAdListener();
    }

    @Override
    public String getAdId() {
        // The ad id is the base-class request id, not the placement id.
        return reqId;
    }

    @Override
    public boolean isAdValid() {
        return isLoaded();
    }

    @Override
    public boolean isLoaded() {
        // Readiness is whatever Vungle reports for the placement, so it can change without this
        // object being touched.
        return Vungle.canPlayAd(placementId2);
    }

    @Override
    public void show(Activity activity, IRewardCallback rewardCallback) {
        // Without a callback the outcome could not be delivered, so show only logs and returns.
        if (rewardCallback == null) {
            AdLogUtils.d("VgRewardedAd", "Vungle IRewardCallback is null!");
            return;
        }
        if (Vungle.canPlayAd(placementId2)) {
            // canPlayAd is checked here directly rather than through isLoaded. The callback gets
            // the application context, and no play configuration is passed.
            Vungle.playAd(placementId2, null, new VgPlayAdCallback(activity.getApplicationContext(), this, rewardCallback));
        } else {
            rewardCallback.onFailed("Vungle can not playAd!");
        }
    }

    @Override
    public String getAdSource() {
        return "vungle";
    }

    @Override
    public int getChannel() {
        return 6;
    }

    @Override
    public IRewardedAd getRewardedAd() {
        return this;
    }

    /**
     * A new instance is created on each show call, binding the wrapper, the caller's reward
     * callback and the application context for event reports.
     */
    private static class VgPlayAdCallback implements PlayAdCallback {
        private final VgRewardedAd vungleAd;
        private final IRewardCallback rewardCallback;
        private final Context context;

        public VgPlayAdCallback(Context context, VgRewardedAd vungleAd, IRewardCallback rewardCallback) {
            this.context = context;
            this.vungleAd = vungleAd;
            this.rewardCallback = rewardCallback;
        }

        /**
         * The creative id reported by the SDK is ignored.
         */
        @Override
        public void creativeId(String creativeId) {
        }

        /**
         * The three-argument end only logs; the reward decision is made in the single-argument
         * onAdEnd.
         */
        @Override
        public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
            AdLogUtils.d("VgRewardedAd", "VgRewardedAd onAdEnd placementReferenceId=" + placementReferenceId + ",completed=" + wasSuccessfulView + ",isCTAClicked=" + wasCallToActionClicked);
        }

        /**
         * Callback when the ad is clicked.
         *
         * @param placementReferenceId the placement that is accepting a tap/click.
         */
        @Override
        public void onAdClick(String placementReferenceId) {
            AdLogUtils.d("VgRewardedAd", "onAdClick placementReferenceId>>" + placementReferenceId);
            EventReportUtils.reportClick(context, vungleAd);
            // The listener call is wrapped so that an exception from it is logged inside this
            // callback rather than thrown into the SDK.
            try {
                if (vungleAd.getAdListener() != null) {
                    vungleAd.getAdListener().onAdClick();
                }
            } catch (Exception e) {
                AdLogUtils.d("VgRewardedAd", "", e);
            }
        }

        @Override
        public void onAdEnd(String placementId) {
            AdLogUtils.d("VgRewardedAd", "onAdEnd placementReferenceId>>" + placementId);

            // The close is reported first, then the reward outcome: onReward if onAdRewarded set
            // the flag earlier, onFailed otherwise. The ad listener then hears of the dismissal.
            EventReportUtils.reportClose(context, vungleAd);

            if (rewardCallback != null) {
                if (vungleAd.isEarnedReward()) {
                    rewardCallback.onReward();
                } else {
                    rewardCallback.onFailed("Vungle rewardAd is not completed or not isCTAClicked!");
                }
            }
            if (vungleAd.getAdListener() != null) {
                vungleAd.getAdListener().onAdDismissed();
            }
        }

        /**
         * Callback when the ad leaves the application.
         *
         * @param placementReferenceId the placement that is leaving the application.
         */
        @Override
        public void onAdLeftApplication(String placementReferenceId) {
            AdLogUtils.d("VgRewardedAd", "onAdLeftApplication placementReferenceId>>" + placementReferenceId);
        }

        /**
         * Callback when a Rewarded Ad is completed and the user should be rewarded.
         *
         * @param placementReferenceId the placement that has been successfully viewed.
         */
        @Override
        public void onAdRewarded(String placementReferenceId) {
            AdLogUtils.d("VgRewardedAd", "onAdRewarded placementReferenceId>>" + placementReferenceId);
            // Sets the flag that onAdEnd reads later; the reward callback is not notified here.
            vungleAd.setEarnedReward(true);
        }

        @Override
        public void onAdStart(String placementId) {
            AdLogUtils.d("VgRewardedAd", "VgRewardedAd onAdStart placementReferenceId>>" + placementId);

            // Once playback starts, if the placement reports it can no longer play, a new load is
            // requested so a later show can succeed. reportPlay follows in either case.
            if (!Vungle.canPlayAd(placementId)) {
                Vungle.loadAd(placementId, null);
            }
            EventReportUtils.reportPlay(context, vungleAd);
        }

        @Override
        public void onAdViewed(String placementReferenceId) {
            AdLogUtils.d("VgRewardedAd", "onAdViewed placementReferenceId>>" + placementReferenceId);
            // A view is recorded as an exposure event, and the ad listener call is guarded the
            // same way as in onAdClick.
            EventReportUtils.recordAdExpEvent(context, vungleAd);
            try {
                if (vungleAd.getAdListener() != null) {
                    vungleAd.getAdListener().onAdExpose();
                }
            } catch (Exception e) {
                AdLogUtils.d("VgRewardedAd", "", e);
            }
        }

        /**
         * Callback when an ad fails to display.
         *
         * @param placementReferenceId the placement that has received an error.
         * @param throwable            the error that occurred.
         */
        @Override
        public void onError(String placementReferenceId, VungleException throwable) {
            AdLogUtils.d("VgRewardedAd", "onAdEnd placementReferenceId>>" + placementReferenceId + " throwable>>" + (throwable != null ? throwable.getMessage() : null));

            // A null throwable notifies neither the reward callback nor the ad listener. Otherwise
            // both get the localized message, and the listener also gets the SDK exception code.
            if (throwable != null) {
                rewardCallback.onFailed(throwable.getLocalizedMessage());
            }

            if (vungleAd.getAdListener() != null && throwable != null) {
                vungleAd.getAdListener().onAdError(throwable.getExceptionCode(), throwable.getLocalizedMessage());
            }
        }
    }
}
