/*
 * Groups device lookups, window and system-bar helpers, and app-launch helpers. The market
 * package, SIM operator, SIM country and one system property are read once and then kept in
 * private fields, so later device changes are not seen. The Activity and window helpers, and
 * ViewUtils, resolve the Activity through scanForActivity.
 */
package com.ixtavio.overseas.ad.cmn.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import com.ixtavio.cmn.an.dvcinfo.DeviceInfoTool
import com.ixtavio.cmn.an.logan.LogTool
import com.ixtavio.cmn.an.syssvc.pkg.PackageTool
import com.ixtavio.cmn.an.syssvc.telephony.TelephonyTool
import com.ixtavio.overseas.ad.api.utils.AdLogUtils
import com.ixtavio.overseas.ad.cmn.base.AppManager
import com.ixtavio.overseas.ad.cmn.base.CmnConstants

object CmnUtils {
    private val logTag: String = CmnUtils::class.java.name

    private var cachedRsaSupport: String? = null

    /**
     * 通过url进行utf-8的encode，忽略encode中可能出现异常
     *
     * @param url
     * @return url
     */
    @JvmStatic
    fun encodeUrl(url: String): String {
        // Uri.encode percent-encodes in UTF-8 everything except unreserved characters and those
        // listed, so a b?x=1 becomes a%20b?x=1. On failure the input is returned unchanged.
        try {
            return Uri.encode(url, "-![.:/,%?&=]")
        } catch (e: Exception) {
            AdLogUtils.w(logTag, "", e)
        }
        return url
    }

    private var cachedMarketPkgName: String? = null

    /**
     * 获取应用商店应用的包名
     *
     * @param context
     * @return apkPackageName
     */
    @JvmStatic
    fun getAppMarketPkgName(context: Context?): String? {
        // Any non-null cache short-circuits, even the empty string meaning no store was found, so
        // the installed-package check runs only on the first call.
        if (cachedMarketPkgName != null) {
            return cachedMarketPkgName
        }
        var marketPkgNameNew = CmnConstants.MARKET_PKG_NAME_NEW
        var marketPkgName = CmnConstants.MARKET_PKG_NAME
        // The newer market package name wins when both are installed.
        if (PackageTool.hasPackage(context, marketPkgNameNew)) {
            cachedMarketPkgName = marketPkgNameNew
        } else if (PackageTool.hasPackage(context, marketPkgName)) {
            cachedMarketPkgName = marketPkgName
        } else {
            cachedMarketPkgName = ""
        }
        return cachedMarketPkgName
    }

    private var cachedSimOperator: String? = null
    private var cachedSimCountryIso: String? = null

    /**
     * sim卡的网络代码号码
     *
     * @param context
     * @return simOperator
     */
    @JvmStatic
    fun getSimOperator(context: Context?): String? {
        // Only a non-null result is cached; a null from TelephonyTool or a null context means
        // another attempt on the next call.
        if (cachedSimOperator == null && context != null) {
            cachedSimOperator = TelephonyTool.getSimOperator(context)
        }
        return cachedSimOperator
    }

    /**
     * 返回手机sim卡运营商所在国的iso代码
     *
     * @param context
     * @return simCountryIso
     */
    @JvmStatic
    fun getSimCountryIso(context: Context?): String? {
        // Same caching rule as getSimOperator: with a null context, whatever was cached is
        // returned, possibly null.
        if (cachedSimCountryIso == null && context != null) {
            cachedSimCountryIso = TelephonyTool.getTelephonyManager(context).simCountryIso
        }
        return cachedSimCountryIso
    }

    /**
     * 判断是否导航栏可见
     *
     * @param act
     * @return true is showen
     */
    @JvmStatic
    fun isNavigationBarShow(act: Activity): Boolean {
        // From API 17 the full display height is compared with the app-usable height. If
        // getRealSize reports 2400 and getSize 2280, a bar is taken as shown; widths are not
        // compared.
        if (Build.VERSION.SDK_INT >= 17) {
            val display = act.windowManager.defaultDisplay
            val point = Point()
            val realPoint = Point()
            display.getSize(point)
            display.getRealSize(realPoint)
            return realPoint.y != point.y
        } else {
            //首先判断该Android设备是否有物理的menu 键或back键，如果有则不存在导航栏
            var hasMenuKey = ViewConfiguration.get(act).hasPermanentMenuKey()
            var hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
            return !hasMenuKey && !hasBackKey
        }
    }

    /**
     * 判断状态栏是否可见
     *
     * @param context
     * @return true is show
     */
    @JvmStatic
    fun isStatusBarShown(context: Activity): Boolean {
        val flags = context.window.attributes.flags
        // Masking out FLAG_FULLSCREEN leaves flags unchanged only when that bit was clear, so the
        // bar counts as shown unless the window asked for fullscreen.
        return flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv() == flags
    }

    /**
     * 根据上下文获取其所属的activity
     *
     * @param context
     * @return activity
     */
    @JvmStatic
    fun scanForActivity(context: Context?): Activity? {
        // Walks the ContextWrapper chain through baseContext until it finds an Activity. An
        // application context or any non-wrapper ends in null.
        if (context == null) {
            return null
        } else if (context is Activity) {
            return context as Activity
        } else if (context is ContextWrapper) {
            return scanForActivity((context as ContextWrapper).baseContext)
        }
        return null
    }

    /**
     * 根据上下文获取其所属的window
     *
     * @param context
     * @return window
     */
    @JvmStatic
    fun getWindow(context: Context?): Window? {
        return scanForActivity(context)?.window
    }

    /**
     * 隐藏输入键盘
     *
     * @param activity
     */
    @JvmStatic
    fun hideInputKeyboard(activity: Activity) {
        val currentFocus = activity.currentFocus
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (currentFocus != null) {
            val service = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
            val methodManager = service as? InputMethodManager
            methodManager?.hideSoftInputFromWindow(
                currentFocus.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * 全屏布局
     *
     * @param activity
     */
    @SuppressLint("RestrictedApi")
    @JvmStatic
    fun gotoFullScreenActivity(activity: Activity) {
        // From KitKat the flags also hide the navigation bar in sticky immersive mode, so a swipe
        // shows the bars only briefly. The older branch lays content out behind the navigation bar
        // without hiding it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val decorView = activity.window.decorView
            decorView.systemUiVisibility = 8
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else {
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    fun assertInit() {
        // require throws IllegalArgumentException with this message when AppManager reports the
        // SDK is not yet initialised, so callers must run after init.
        require(AppManager.getInstance().isInit()) { "SDK is not init!You must init first!" }
    }

    /**
     * Get system property,contains OPlus method
     */
    @JvmStatic
    val rsaSupport: String?
        get() {
            // An empty or missing property is read again on every access, since only a non-empty
            // value stops the lookup.
            if (TextUtils.isEmpty(cachedRsaSupport)) cachedRsaSupport =
                DeviceInfoTool.getSystemProperty("ro.oplus.rsa3.support")
            return cachedRsaSupport
        }

    /**
     * 启用已安装的应用
     *
     * @param context
     * @param pkgName
     */
    fun enableAppPlatform(context: Context, pkgName: String) {
        try {
            val pm = context.packageManager
            // DONT_KILL_APP keeps the target process running while its state changes. Failures are
            // logged, not thrown, so callers get no signal.
            pm.setApplicationEnabledSetting(
                pkgName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        } catch (th: Exception) {
            AdLogUtils.w(logTag, "Failed to enable $pkgName", th)
        }
    }

    /**
     * 判断是否是当前host
     *
     *
     * @param url Redirected URL.
     * @param hostname Hostname to verify.
     * @return
     */
    fun isHostVerifier(url: String?, hostname: String): Boolean {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(hostname)) return false
        try {
            val myHost: String? = Uri.parse(url).host
            LogTool.debug(
                logTag,
                "isHostVerifier...url host=$myHost,hostname=$hostname"
            )
            return hostname == myHost
        } catch (e: java.lang.Exception) {
            LogTool.warn(logTag, "", e)
        }
        return false
    }

    /**
     * 判断是否是system app
     *

     * @param context [Context]
     * @param pkgName 包名
     * @return true为系统应用
     */
    fun isSystemApp(context: Context, pkgName: String?): Boolean {
        var packageInfo: PackageInfo? = null
        try {
            val pm: PackageManager = context.packageManager
            // A null pkgName throws at the non-null assertion, and an unknown package throws a
            // lookup error. Both are caught, so packageInfo stays null and the result is false.
            packageInfo = pm.getPackageInfo(pkgName!!, 0)
        } catch (th: Throwable) {
            AdLogUtils.w(logTag, th.message, th)
        }
        // Infix and binds tighter than ==, so this tests whether the FLAG_SYSTEM bit is set.
        return packageInfo != null && packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM == 1
    }

    /**
     * 通过Activity启动market下载[marketUrl]对应的应用
     * @param activity
     * @param marketUrl 应用商店的下载链接
     * @return true启动成功 false启动失败
     */
    fun launchMarketDownloadPage(activity: Activity?, marketUrl: String?): Boolean {
        // Returns false without launching when the link is empty, the activity is null, no known
        // market is installed, or starting the activity throws.
        if (TextUtils.isEmpty(marketUrl)) {
            AdLogUtils.e(logTag, "marketUrl is empty")
            return false
        }
        if (activity == null) {
            AdLogUtils.e(logTag, "activity is null")
            return false
        }
        return try {
            val applicationContext = activity.applicationContext
            val data = Uri.parse(marketUrl)
            val intent = Intent(Intent.ACTION_VIEW, data)
            val appMarketPkgName = getAppMarketPkgName(applicationContext)
            // An empty market name means neither store package exists; this return leaves the
            // whole function from inside try.
            if (TextUtils.isEmpty(appMarketPkgName)) {
                AdLogUtils.e(logTag, "not find market app")
                return false
            }
            // Pinning the package makes the store app itself handle the link instead of any other
            // handler.
            intent.setPackage(appMarketPkgName)
            activity.startActivityForResult(intent, 100)
            true
        } catch (e: Exception) {
            AdLogUtils.w(
                logTag,
                "launchDownloadPageForActivity",
                e
            )
            false
        }
    }
}
