/*
 * Routes ad click actions (deep links, browser pages, store detail pages and downloads) to one
 * shared IActionDelegate, and creates a DefaultActionDelegate on first use if init was never
 * called. init replaces the delegate at any time, and null means the default. executeAppHome does
 * not use the delegate: it launches an installed app's home screen through AppTool directly.
 */
package com.ixtavio.overseas.ad.api.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.cmn.an.syssvc.app.AppTool;
import com.ixtavio.overseas.ad.api.IResultCallback;
import com.ixtavio.overseas.ad.api.delegate.IActionDelegate;
import com.ixtavio.overseas.ad.cmn.base.data.MarketParams;
import com.ixtavio.overseas.ad.cmn.base.delegate.DefaultActionDelegate;

public class ActionUtils {

    /**
     * Shared by every delegating static method; stays null until init or the first delegated call.
     */
    private static IActionDelegate actionDelegate;

    private static void ensureDelegate() {
        if(actionDelegate == null) {
            actionDelegate = new DefaultActionDelegate();
        }
    }

    /**
     * Returns true only when context is non-null, pkg is non-empty, the app is installed and
     * AppTool reports that the launch worked; any Throwable is logged and yields false.
     */
    public static boolean executeAppHome(final Context context, final String pkg) {
        boolean result = false;
        try {
            if (context != null && !TextUtils.isEmpty(pkg) && AppTool.isAppInstalled(context, pkg)) {
                result = AppTool.launchAppHome(context, pkg);
            }
        } catch (Throwable e) {
            AdLogUtils.w("DefaultActionDelegate", "executeAppHome fail", e);
        }
        AdLogUtils.d("DefaultActionDelegate", "launchAppHomePage pkgName="+(pkg == null ? "null" : pkg)+",result="+result);
        return result;
    }

    public static boolean executeDeepLink(final Context context, final String url) {

        ensureDelegate();

        if(actionDelegate != null) {
            return actionDelegate.executeDeepLink(context, url);
        }

        return false;
    }

    public static void executeBrowserWeb(String url, int intent, IResultCallback callback) {

        ensureDelegate();

        if(actionDelegate != null) {
            actionDelegate.executeBrowserWeb(url, intent, callback);
        }
    }

    public static boolean jumpDownloadDetail(MarketParams params) {

        ensureDelegate();

        if(actionDelegate != null) {
            return actionDelegate.jumpDownloadDetail(params);
        }

        return false;
    }

    public static boolean onDownloadImpl(MarketParams params) {

        ensureDelegate();

        if(actionDelegate == null) {
            return false;
        }

        return actionDelegate.onDownloadImpl(params);
    }

    public static void init(IActionDelegate iActionDelegate) {

        long timestamp = System.currentTimeMillis();

        // Unlike AdImageUtils.init, this replaces a delegate that is already set, so a later call
        // wins.
        if(iActionDelegate == null) {
            actionDelegate = new DefaultActionDelegate();
        } else {
            actionDelegate = iActionDelegate;
        }

        AdLogUtils.d("ActionUtils", "init cost time"+(System.currentTimeMillis() - timestamp));
    }

}
