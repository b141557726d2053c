/*
 * Sets up process-wide state when the app starts. It publishes itself as a static context;
 * initializes system features, statistics, logging, config, theme and preferences; clears caches
 * on a background pool; and reports the app entry. Lifecycle callbacks pass each created and
 * destroyed activity to ExitAppUtils, and a font-scale change clears the cast toast. Ads are
 * initialized last through AdManager when the ad switch allows them.
 */
package com.oplus.video.basic.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.heytap.nearx.uikit.NearThemeManager;
import com.oplus.statistics.StatisticsAgent;
import com.oplus.video.AdManager;
import com.oplus.video.config.core.ConfigLoader;
import com.oplus.video.system.threadpool.AsyncExecutor;
import com.oplus.video.castcontrol.ScreenUtils;
import com.oplus.video.async.pool.ThreadPool;
import com.oplus.video.utils.DeviceUtils;
import com.oplus.video.utils.ExitAppUtils;
import com.oplus.video.utils.GlobalDeleteSoundUtil;
import com.oplus.video.utils.LogUtils;
import com.oplus.video.utils.PrefUtils;
import com.oplus.video.utils.UserActionReporter;
import com.oplus.video.utils.VideoUtils;
import debug.LogConfig;
import com.sys.video.R;

public class VideoApplication extends Application {
    /**
     * Null until onCreate runs; other components read it through getAppContext.
     */
    private static Context appContext;
    private AsyncExecutor asyncExecutor;
    /**
     * Starts at 0, so the first configuration change with any real font scale counts as a change.
     */
    private float lastFontScale = 0;

    public static Context getAppContext() {
        return appContext;
    }

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // Each created activity is passed to ExitAppUtils here and removed again when it
                // is destroyed.
                ExitAppUtils.addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ExitAppUtils.removeActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }
        });
    }

    /**
     * 获取异步操作工具。
     *
     * @return 操作工具
     */
    public synchronized AsyncExecutor getAsyncExecutor() {
        // Because the method is synchronized, concurrent first calls share one executor instead of
        // each creating its own.
        if (asyncExecutor == null) {
            asyncExecutor = new AsyncExecutor();
        }

        return asyncExecutor;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        float fontScale = newConfig.fontScale;
        // Moving from 1.0 to 1.15 clears the toast once; a later change that keeps 1.15 does
        // nothing.
        if (fontScale != lastFontScale) {
            lastFontScale = fontScale;
            ScreenUtils.clearToast();
        }
    }

    @Override
    public void onCreate() {
        LogUtils.traceBegin("Application.onCreate");
        super.onCreate();
        LogUtils.debug("VideoApplication", "onCreate");
        // Assigned before StatisticsAgent and LogConfig receive getAppContext(), which would
        // otherwise return null.
        appContext = this;
        VideoUtils.initSystemFeature(getApplicationContext());
        if (!DeviceUtils.isTabletDevice()) {
            GlobalDeleteSoundUtil.getInstance().requestLoad();
        }
        ScreenUtils.init(this);
        StatisticsAgent.init(getAppContext());
        LogConfig.configure(getAppContext(), false);
        ConfigLoader.init(this);
        // Cache removal runs on a cached pool thread so it does not delay startup on the main
        // thread.
        ThreadPool.executeCached(new Runnable() {
            @Override
            public void run() {
                VideoUtils.removeAllCache(VideoApplication.this.getApplicationContext());
            }
        });
        //init user action reporter
        UserActionReporter.setEnterTime(System.currentTimeMillis());
        // With WX support, the entry is reported only when isRuntimeAlertFirstShow() is false;
        // without WX support, it is always reported.
        if (VideoUtils.isWXSupported()) {
            if (!VideoUtils.isRuntimeAlertFirstShow()) {
                UserActionReporter.reportEntryType(getAppContext(), "open_app");
            }
        } else {
            UserActionReporter.reportEntryType(getAppContext(), "open_app");
        }

        NearThemeManager.init(this, R.style.NX_Theme_Red);

        PrefUtils.init(this);

        registerLifecycleCallbacks();

        // The trace section ends here, so the ad check below is not part of the measured onCreate
        // span.
        LogUtils.traceEnd();

        LogUtils.error("VideoApplication", "RealmeAdManager.isAdEnabled(sContext)=" + AdManager.isAdEnabled(appContext));
        // When the switch is off, init is skipped and RequestAdAdapter gets no context;
        // AdInitializer.init adds its own support and region checks.
        if (AdManager.isAdEnabled(appContext)) {
            AdManager.getInstance().getInitializer().init(getApplicationContext(), getAppContext());
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
