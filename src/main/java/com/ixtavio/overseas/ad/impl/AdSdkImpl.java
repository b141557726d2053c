/*
 * Implements the SDK lifecycle. Each init overload checks its input, turns it into an InitParams
 * and hands it to a background task, which initializes the app manager, the native entry loader
 * and the monitor in that order. Because that work is queued, init returns before the components
 * are ready. exit only shuts down the native entry loader, and the debug-log and version methods
 * do not depend on init.
 */
package com.ixtavio.overseas.ad.impl;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.acs.st.STManager;
import com.ixtavio.cmn.an.tp.TaskExecutor;
import com.ixtavio.cmn.biz.monitor.MonitorManager;
import com.ixtavio.overseas.ad.api.params.InitParams;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.cmn.base.AppManager;
import com.ixtavio.overseas.ad.entry.nv.api.NativeEntryAdLoader;

public class AdSdkImpl implements AdSdk {

    /**
     * 初始化组件
     */
    private static void initComponents(InitParams initParams) {
        // Runs on a TaskExecutor thread, not on the thread that called init.
        AppManager.Companion.getInstance().init(initParams);
        NativeEntryAdLoader.init(initParams.getContext(), initParams.mixDownloadConfig);
        MonitorManager.getInstance().init(initParams.getContext());
    }

    @Override
    public void exit(Context context) {
        // Only the native entry loader is torn down, and context is not used.
        NativeEntryAdLoader.exit();
    }

    @Override
    public void init(Context context, String appId, String brand, String region) {
        // This check repeats the one in build, so bad input fails here with this message before
        // any builder is made.
        if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(brand) || TextUtils.isEmpty(region)) {
            throw new IllegalArgumentException(
                    "init params IllegalArgumentException");
        }
        init(new InitParams.Builder(context)
                .setAppId(appId)
                .setBrand(brand)
                .setRegion(region)
                .build());
    }

    @Override
    public void openDebugLog(Context context) {
        // Turns on both this module's log helper and STManager's debug logging.
        AdLogUtils.enableDebug();
        STManager.getInstance().enableDebugLog();
    }

    @Override
    public void init(InitParams initParams) {
        if (initParams == null) {
            throw new IllegalArgumentException(
                    "InitBaseParams IllegalArgumentException");
        }
        // Only the null check runs on the calling thread. Component setup is queued, so init
        // returns before it completes.
        TaskExecutor.execute(() -> initComponents(initParams));
    }

    @Override
    @Deprecated
    public void init(Context context, String appId, String brand, String region, InitParams initParams) {
        // initParams is not used: a new InitParams is built from the four values, so any isBrowser
        // flag or download config passed in is dropped.
        if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(brand) || TextUtils.isEmpty(region)) {
            throw new IllegalArgumentException(
                    "Deprecated init IllegalArgumentException");
        }
        init(new InitParams.Builder(context)
                .setAppId(appId)
                .setBrand(brand)
                .setRegion(region)
                .build());
    }

    @Override
    public int getSdkVerCode() {
        // Numeric form of the version name: 2.4.7 with the dots removed gives 247, and both values
        // must change together.
        return 247;
    }

    @Override
    public String getSdkVerName() {
        return "2.4.7";
    }

}
