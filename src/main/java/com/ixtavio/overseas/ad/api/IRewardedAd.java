/*
 * Adds isLoaded and show to IBaseAd; show needs an Activity, and callers can check isLoaded before
 * calling it.
 */
package com.ixtavio.overseas.ad.api;

import android.app.Activity;

/**
 * A rewarded video ad; show plays it and tells the callback whether the reward was earned.
 */
public interface IRewardedAd extends IBaseAd {

    boolean isLoaded();

    void show(Activity activity, IRewardCallback rewardCallback);
}
