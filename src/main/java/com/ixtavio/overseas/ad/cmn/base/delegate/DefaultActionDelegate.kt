/*
 * Carries out ad click actions: opening an app market download page, firing a deep link, or
 * opening a web URL in a browser. The market path first looks up the market package through
 * CmnUtils. It then launches directly from an Activity context, or goes through OwnTransActivity
 * when the context is not an Activity. A companion flag shared by all instances is cleared while a
 * market launch runs, and a call that arrives while it is cleared returns true without launching.
 * Deep links and browser URLs are sent as ACTION_VIEW intents in a new task, and browser results
 * are reported through a callback rather than returned.
 */
package com.ixtavio.overseas.ad.cmn.base.delegate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import com.ixtavio.cmn.an.syssvc.pkg.PackageTool
import com.ixtavio.cmn.biz.ext.BrowserTool
import com.ixtavio.overseas.ad.api.IResultCallback
import com.ixtavio.overseas.ad.api.delegate.IActionDelegate
import com.ixtavio.overseas.ad.api.utils.AdLogUtils
import com.ixtavio.overseas.ad.cmn.base.AppManager
import com.ixtavio.overseas.ad.cmn.base.data.MarketParams
import com.ixtavio.overseas.ad.cmn.base.utils.CmnUtils

class DefaultActionDelegate() : IActionDelegate {

    companion object {
        private val TAG: String = "DefaultActionDelegate"
        /**
         * Shared by every instance. onDownloadImpl clears it before launching and sets it back on
         * each path that follows, so it is false only while a launch is under way.
         */
        private var transActivityFinish = true
    }

    override fun onDownloadImpl(marketParams: MarketParams): Boolean {
        val context = marketParams.context
        // A null context or an empty deep URL fails at once with false, before the flag is
        // touched.
        if (context == null || TextUtils.isEmpty(marketParams.marketDeepUrl)) {
            AdLogUtils.d(TAG , "marketParams param error!")
            return false
        }
        var result = false
        // A call made while another launch holds the flag reports true even though it starts
        // nothing.
        if (! transActivityFinish) {
            AdLogUtils.d(TAG , "isTransActivityFinish false!")
            return true
        }
        transActivityFinish = false
        var appMarketPkgName = CmnUtils.getAppMarketPkgName(marketParams.context)
        if (TextUtils.isEmpty(appMarketPkgName)) {
            AdLogUtils.d(TAG , "jump2Market: appMarketPkgName is null!")
            // The flag must be restored before this early return, or every later call would stop
            // at the check above.
            transActivityFinish = true
            return false
        }
        try {
            AdLogUtils.d(TAG , "appMarketPkgName>>" + appMarketPkgName + ",marketDeepUrl>>" + marketParams.marketDeepUrl)
            // An Activity can open the market page itself; any other context hands the link to
            // OwnTransActivity, which opens it from its own onCreate.
            if (marketParams.context is Activity) {
                AdLogUtils.d(TAG , "MarketDLTool launchDownloadPage...")
                CmnUtils.launchMarketDownloadPage(marketParams.context as Activity? , marketParams.marketDeepUrl)
            } else {
                AdLogUtils.d(TAG , "OwnTransActivity startTransActivity...")
                OwnTransActivity.startTransActivity(marketParams.context , marketParams.marketDeepUrl)
            }
            result = true
        } catch (e: Throwable) {
            AdLogUtils.d(TAG , "jump2Market:" + e.message)
        }
        transActivityFinish = true
        return result
    }

    override fun jumpDownloadDetail(marketParams: MarketParams): Boolean {
        return onDownloadImpl(marketParams)
    }

    /**
     * Returns true only when the URL is non-empty, some activity resolves the intent and
     * startActivity does not throw; every other case gives false.
     */
    override fun executeDeepLink(context: Context , deepLinkUrl: String): Boolean {
        var result = false
        if (! TextUtils.isEmpty(deepLinkUrl)) {
            try {
                val intent = Intent(Intent.ACTION_VIEW , Uri.parse(deepLinkUrl))
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing component and selector leaves resolution to the action, category and
                // data alone.
                intent.component = null
                if (Build.VERSION.SDK_INT >= 15) {
                    intent.selector = null
                }
                // NEW_TASK lets the intent start even when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (PackageTool.canResolveIntent(context , intent)) {
                    context.startActivity(intent)
                    result = true
                } else {
                    result = false
                }
            } catch (e: Throwable) {
                result = false
                AdLogUtils.w(TAG , "executeDeepLink fail" , e)
            }
        }
        AdLogUtils.d(TAG , "launchAppDetailPage url=" + deepLinkUrl + "result=" + result)
        return result
    }

    /**
     * Uses the context held by AppManager, not one from the caller. urlType 1 follows the same
     * resolvable-intent path as executeDeepLink, and 0 targets the browser package through an
     * explicit class. Any other urlType, a null context or an empty URL yields false. onResult is
     * called once in every case with urlType and the result.
     */
    override fun executeBrowserWeb(url: String , urlType: Int , onResult: IResultCallback) {
        var result = false
        val context = AppManager.getInstance().context
        if (context != null && ! TextUtils.isEmpty(url)) {
            if (1 == urlType) {
                if (! TextUtils.isEmpty(url)) {
                    try {
                        // 创建Intent，使用ACTION_VIEW action，并设置浏览器接收的URL
                        val intent = Intent(Intent.ACTION_VIEW , Uri.parse(url))
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        if (Build.VERSION.SDK_INT >= 15) {
                            intent.selector = null
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        if (PackageTool.canResolveIntent(context , intent)) {
                            context.startActivity(intent)
                            result = true
                        } else {
                            result = false
                        }
                    } catch (e: Exception) {
                        result = false
                        AdLogUtils.w(TAG , "executeDeepLink fail" , e)
                    }
                }
            } else if (0 == urlType) {//打开浏览器
                val browserPkgName = BrowserTool.getBrowserPkgName(context)
                AdLogUtils.d(TAG , "getBrowserName=" + browserPkgName)
                // An empty browser package name leaves result false without trying to start
                // anything.
                if (! TextUtils.isEmpty(browserPkgName)) {
                    try {
                        // 创建Intent，使用ACTION_VIEW action，并设置浏览器接收的URL
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        // The class name is fixed, so a browser package without that activity
                        // makes startActivity throw and the result false.
                        intent.setClassName(browserPkgName , "com.android.browser.BrowserActivity")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // 启动Activity
                        context.startActivity(intent)
                        result = true
                    } catch (e: Exception) {
                        AdLogUtils.e(TAG , "executeBrowserWeb fail" , e)
                        result = false
                    }
                }
            }
        }
        AdLogUtils.d(TAG , "launchAppDetailPage url=" + url + ",urlType" + urlType + "result=" + result)
        onResult.onResult(urlType , result)
    }
}
