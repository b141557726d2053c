/*
 * Forwards status-bar click broadcasts to a listener. start registers a receiver on the activity
 * for two actions, and each broadcast it receives calls the current listener if one is set.
 * isRegistered stops start and unregisterReceiver from acting twice, so start should be paired
 * with unregisterReceiver before the activity goes away.
 */
package com.oplus.video.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * 状态栏点击的响应事件
 *
 */
public class StatusBarClickHelper {

    private final String TAG = "StatusBarResponseUtil";
    private Activity activity;
    private OnStatusBarClickListener listener;
    private BroadcastReceiver receiver;
    private boolean isRegistered;

    public StatusBarClickHelper(Activity yVideoCommonTitleActivity) {
        this.activity = yVideoCommonTitleActivity;
    }

    public interface OnStatusBarClickListener {
        void onStatusBarClicked();
    }

    //注册广播接受者
    private void registerReceiver() {
        if (!isRegistered) {
            // A new receiver is made on each registration, and the listener is read at delivery
            // time, so setListener works before or after start.
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    LogUtils.info(TAG, "The broadcast receiever was registered successfully and " +
                            "receives the broadcast");
                    if (listener != null) {
                        listener.onStatusBarClicked();
                        LogUtils.info(TAG, "onStatusBarClicked is called at time :" + System
                                .currentTimeMillis());
                    }
                }
            };
            IntentFilter intentFliter = new IntentFilter();
            intentFliter.addAction("com.oplus.clicktop");
            intentFliter.addAction(com.heytap.nearx.uikit.d.StatusBarClick.getInstance().getAction());
            isRegistered = true;
            // From API 33 an export flag can be passed; marking the receiver exported lets
            // broadcasts from other apps reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(receiver, intentFliter, Context.RECEIVER_EXPORTED);
            } else {
                activity.registerReceiver(receiver, intentFliter);
            }
        }
    }

    //注销广播接受者
    public void unregisterReceiver() {
        if (isRegistered) {
            // Cleared before unregistering, so a second call does nothing.
            isRegistered = false;
            activity.unregisterReceiver(receiver);
        }
    }

    public void start() {
        registerReceiver();
    }

    public void setListener(OnStatusBarClickListener onStatusBarClickListener) {
        this.listener = onStatusBarClickListener;
    }
}
