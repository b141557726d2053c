/*
 * onReward reports that the reward was earned; onFailed carries a message when it was not.
 */
package com.ixtavio.overseas.ad.api;

public interface IRewardCallback {

    void onReward();

    void onFailed(String msg);
}
