/*
 * Black container that hosts a PlayerWidgetView for one ad and makes sure the shared video player
 * exists. The constructor checks its inputs, keeps the screen on, and adds the player view centred
 * and filling the widget. It then asks PlayerWrapper to create its process-wide player. The
 * attach, focus and visibility overrides only call through, and most of them log; getVideoAdView
 * hands the widget itself to callers for placement.
 */
package com.ixtavio.overseas.ad.biz.view.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.mix.api.IAdData;
import com.ixtavio.overseas.ad.biz.view.interapi.mvp.PlayerWidgetView;
import com.ixtavio.overseas.ad.biz.view.interapi.mvp.PlayerWrapper;

public class CustomVideoAdWidget extends RelativeLayout {
    private static final String TAG = "CustomVideoWidget";

    public CustomVideoAdWidget(Context context, IAdData adData, AdConfig adConfig) {
        super(context);
        // adConfig is not checked and reaches PlayerWidgetView as given, possibly null.
        if (context == null || adData == null) {
            throw new IllegalArgumentException("context == null || adData == null");
        }
        // Keeps the display from sleeping while this view is visible in a window.
        setKeepScreenOn(true);
        initView(adData, adConfig);
        AdLogUtils.d(TAG, "mAdData>>" + adData.toString());
        // initMediaPlayer only creates a player when none exists, so every later widget shares the
        // first one; the null config is ignored by createMediaPlayer, which always builds a
        // MixExoPlayerImpl.
        PlayerWrapper.getInstance().initMediaPlayer(context, null);

    }

    /**
     * Adds exactly one child: a PlayerWidgetView given the same ad data and config, centred and
     * stretched to both parent dimensions on a black background.
     */
    private void initView(IAdData adData, AdConfig adConfig) {
        AdLogUtils.d(TAG, "initView... ");
        setBackgroundColor(Color.BLACK);
        PlayerWidgetView playerWidgetView = new PlayerWidgetView(getContext(), adData, adConfig);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        addView(playerWidgetView, params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AdLogUtils.d(TAG, "onAttachedToWindow...");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AdLogUtils.d(TAG, "onDetachedFromWindow...");
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        AdLogUtils.d(TAG, "onWindowVisibilityChanged=" + visibility);
    }

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        private String pausedActivityName = null;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            AdLogUtils.d(TAG, "onActivityCreated...activity=" + activity.getLocalClassName());

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

            if (activity == null) {
                return;
            }
            AdLogUtils.d(TAG, "onActivityResumed...activity=" + activity.getLocalClassName());
            AdLogUtils.d(TAG, "onActivityResumed " + pausedActivityName);

        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (activity == null) {
                return;
            }
            AdLogUtils.d(TAG, "onActivityPaused " + pausedActivityName + ",activity.getLocalClassName()" + activity.getLocalClassName());

            pausedActivityName = activity.getLocalClassName();

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

            pausedActivityName = null;

        }
    };

    /**
     * Returns this widget, not the inner PlayerWidgetView, so callers attach the whole black
     * container.
     */
    public View getVideoAdView() {
        return this;
    }

}
