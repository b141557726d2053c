/*
 * Singleton wrapper around the market download SDK under package c.a.a.r, which may be absent. A
 * static class check sets sdkAvailable, and when it is false every public method other than
 * getInstance does nothing or returns false. init must run first, because register and cancel rely
 * on the client it stores. Callbacks are kept per package name, and one shared SDK listener,
 * created on the first register and removed once no package has callbacks, passes each status
 * change to that package's callbacks under the OapsManager.class lock.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.action;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.ad.overseas.base.monitor.CheckUtils;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.mix.api.AppDownloadConfig;
import com.ixtavio.overseas.ad.biz.mix.api.IAdData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OapsManager {

    /**
     * Client stored by init; while it is null, cancel returns early.
     */
    private c.a.a.r.d.a marketClient;
    /**
     * Taken from the client in init; isSupportDownload also requires it to be true.
     */
    private boolean supportDownload = false;
    private static boolean sdkAvailable = false;

    private c.a.a.r.d.DownloadListener changeListener = null;
    /**
     * Maps a package name to its callbacks; it is created lazily and guarded by the
     * OapsManager.class lock, and a package's entry is dropped once its list is empty.
     */
    private Map<String, List<ProgressCallback>> downloadInterceptors;

    static {
        // Class.forName throws when the class is missing; catching Throwable also covers linkage
        // errors, and in both cases sdkAvailable stays false.
        try {
            Class.forName("c.a.a.r.d.a");
            sdkAvailable = true;
        } catch (Throwable e) {
        }
    }

    public void pause(String pkgName) {

        if (!sdkAvailable) {
            return;
        }
        AdLogUtils.d("OapsManager", "pause..." + pkgName);
        c.a.a.r.d.a.getInstance().pause(pkgName);
    }

    /**
     * The instance is built on the first getInstance call, and JVM class initialisation makes that
     * creation thread-safe.
     */
    private static class SingletonHolder {
        private static final OapsManager instance = new OapsManager();
    }

    public static OapsManager getInstance() {
        return SingletonHolder.instance;
    }

    public void init(Context context, AppDownloadConfig appDownloadConfig) {
        if (!sdkAvailable) {
            return;
        }
        // A missing config or an empty key or secret leaves the SDK uninitialised, so marketClient
        // stays null.
        if (appDownloadConfig == null || TextUtils.isEmpty(appDownloadConfig.key) || TextUtils.isEmpty(appDownloadConfig.secret)) {
            return;
        }
        c.a.a.r.MarketSdk.init(appDownloadConfig.key, appDownloadConfig.secret);

        // 配置SDK
        c.a.a.r.d.DownloadConfig config = new c.a.a.r.d.DownloadConfig().setAppKey(appDownloadConfig.key).setAppSecret(appDownloadConfig.secret).setMaxDownloadCount(3).setAutoResume(true).setDebug(false);

        // 设置 Context SDK初始化
        marketClient = c.a.a.r.d.a.getInstance().init(context, config);
        // If init returns null, supportDownload keeps its previous value, which is false on first
        // use.
        if (marketClient != null) {
            supportDownload = marketClient.isSupportDownload();
        }
        AdLogUtils.d("OapsManager", "isSupportDownload...isMarketSdkAvailable=" + sdkAvailable + ", support = "
                + supportDownload);
    }

    public void unregister(final String pkgName, ProgressCallback progressCallback) {
        AdLogUtils.d("OapsManager", "unregister..." + pkgName);
        if (!sdkAvailable) {
            return;
        }
        synchronized (OapsManager.class) {
            if (downloadInterceptors != null) {
                List<ProgressCallback> downloadInterceptor = downloadInterceptors.get(pkgName);
                if (!CheckUtils.INSTANCE.isListEmpty(downloadInterceptor)) {
                    // List.remove drops only the first matching entry, so a callback registered
                    // twice needs two unregister calls.
                    downloadInterceptor.remove(progressCallback);
                }
                if (CheckUtils.INSTANCE.isListEmpty(downloadInterceptor)) {
                    downloadInterceptors.remove(pkgName);
                }
            }

            //若downloadInterceptors为空，则取消监听
            if (changeListener != null && CheckUtils.INSTANCE.isMapEmpty(downloadInterceptors)) {
                // Detaching the shared listener once no package has callbacks lets the next
                // register create and attach a fresh one.
                c.a.a.r.d.a.getInstance().unregisterListener(changeListener);
                changeListener = null;
            }
        }
    }

    public boolean isSupportDownload(IAdData iAdData) {
        // Returns true only for type code "2" with store type 1, when the SDK is present and init
        // reported download support; any exception from the ad data yields false.
        try {
            // 商店为1&&ADType == 2
            if (sdkAvailable && supportDownload && iAdData != null && "2".equals(iAdData.getTypeCode()) && 1 == iAdData.getStoreType()) {
                return true;
            }
        } catch (Throwable e) {
            AdLogUtils.w("OapsManager", "isSupportDownload...", e);
        }
        return false;
    }


    public void register(final String pkgName, ProgressCallback downloadInterceptor) {
        if (!sdkAvailable) return;
        // Any throwable in this block, including one raised when init has not stored a client, is
        // caught and logged as a warning.
        try {
            AdLogUtils.d("OapsManager", "register..." + pkgName + ", downloadInterceptor = " + downloadInterceptor);
            // 注册监听
            synchronized (OapsManager.class) {
                // Each call appends, so registering the same callback twice stores it twice; the
                // list is put back into the map even when it already existed.
                if (downloadInterceptors == null) {
                    downloadInterceptors = new HashMap<>(8);
                }
                List<ProgressCallback> interceptorList = downloadInterceptors.get(pkgName);
                if (interceptorList == null) {
                    interceptorList = new ArrayList<>(4);
                }
                interceptorList.add(downloadInterceptor);
                downloadInterceptors.put(pkgName, interceptorList);
            }
            if (changeListener == null) {
                // 注册下载状态监听，按包名分发给回调
                changeListener = new c.a.a.r.d.DownloadListener() {
                    @Override
                    public void onChange(c.a.a.r.d.DownloadInfo downloadInfo) {
                        AdLogUtils.d("OapsManager", "onChange..." + (downloadInfo == null ? null : downloadInfo.toString()));
                        if (downloadInterceptors == null || downloadInfo == null) return;
                        synchronized (OapsManager.class) {
                            AdLogUtils.d("OapsManager", "onChange...downloadInfo pkgName" + downloadInfo.getPkgName());
                            // Dispatch is keyed by the package name in the status info, and
                            // callbacks run while the class lock is held, so register and
                            // unregister on other threads wait until they return.
                            List<ProgressCallback> appNameInterceptorList = downloadInterceptors.get(downloadInfo.getPkgName());
                            if (!CheckUtils.INSTANCE.isListEmpty(appNameInterceptorList)) {
                                for (ProgressCallback progressCallback : appNameInterceptorList) {
                                    progressCallback.onProgressCallback(downloadInfo.getStatus(), downloadInfo.getProgress(), downloadInfo.getSpeed());
                                }
                            }
                        }
                    }
                };
                marketClient.registerListener(changeListener);
            }
            // Runs on every register, including when the listener already existed, so each new
            // registration requests the package's download info.
            c.a.a.r.d.a.getInstance().queryDownloadInfo(pkgName);
        } catch (Throwable e) {
            AdLogUtils.w("OapsManager", "register...", e);
        }
    }

    public void cancel(String pkgName) {
        if (!sdkAvailable || marketClient == null) {
            return;
        }
        AdLogUtils.d("OapsManager", "cancel..." + pkgName);
        // 构建请求并交给市场SDK处理
        c.a.a.r.d.DownloadRequest request = c.a.a.r.d.DownloadRequest.newBuilder().setPkgName(pkgName).setSilent(false).build();
        marketClient.download(request);
        marketClient.queryDownloadInfo(pkgName);
    }


}
