/*
 * Applies one app-wide base theme to each new activity through activity lifecycle callbacks, and
 * records a theme type read from that theme. init must run first: it keeps the Application,
 * registers the callbacks, applies the base style to the application theme and stores the base
 * theme id. On each activity creation the base theme is set when the activity's declared theme
 * differs, then the activity's own theme is layered back on top. The isThemeType checks compare
 * against the type read in init and are all false before it.
 */
package com.heytap.nearx.uikit

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.TypedValue
import com.heytap.nearx.uikit.log.UIKitLog

object NearThemeManager : Application.ActivityLifecycleCallbacks {
    /**
     * Holds an Application, which lives as long as the process, so this static reference ties no
     * activity.
     */
    @SuppressLint("StaticFieldLeak")
    private var application: Application? = null

    /**
     * Stays -1 unless init resolves a positive value.
     */
    private var themeType = -1

    /**
     * BaseTheme passed in the init function
     */
    private var baseTheme = -1

    /**
     * Packages whose activities get the base theme; when null, every activity gets it.
     */
    private var forcedThemePackages: Array<String>? = null

    @JvmStatic
    fun init(app: Application, themeId: Int) {
        application = app
        app.registerActivityLifecycleCallbacks(this)
        // Forcing the style lets its attributes override those already on the application theme
        // before the type attribute is resolved.
        app.theme.applyStyle(themeId, true)
        val tmpTypedValue = TypedValue()
        val value = 0
        app.theme.resolveAttribute(
                R.attr.NearThemeTypePleaseDoNotModify,
                tmpTypedValue,
                true
        )
        val themDataValue = tmpTypedValue.data
        // Only a positive value is kept; e.g. data 3 makes isThemeType3 true, while 0 or below
        // leaves -1 and every check false.
        if (themDataValue > value) {
            themeType = themDataValue
        }
        baseTheme = themeId
    }

    @JvmStatic
    fun isThemeType1(): Boolean {
        return themeType == 1
    }

    @JvmStatic
    fun isThemeType2(): Boolean {
        return themeType == 2
    }

    @JvmStatic
    fun isThemeType3(): Boolean {
        return themeType == 3
    }

    @JvmStatic
    fun isThemeType4(): Boolean {
        return themeType == 4
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        val appNowTheme =
                try {
                    // Flags 0 fetch the plain ActivityInfo, whose themeResource is the theme
                    // declared for this activity.
                    val activityInfo: ActivityInfo = activity.packageManager.getActivityInfo(activity.componentName, 0)
                    activityInfo.themeResource
                } catch (e: PackageManager.NameNotFoundException) {
                    // A failed lookup yields -1, so the activity's own theme is not re-applied
                    // below.
                    UIKitLog.e(e)
                    -1
                }
        // should set default `baseTheme` to current Activity
        if (appNowTheme != baseTheme) {
            // With a package list, only activities from a listed package get the base theme; the
            // elvis branch runs only when the list is null, since run returns the non-null Unit
            // from forEach.
            forcedThemePackages?.run {
                forEach {
                    if (activity.packageName == it) {
                        activity.setTheme(baseTheme)
                    }
                }
            } ?: activity.setTheme(baseTheme) // force set it to default
        }
        applyNearTheme(activity, themeType)

        // apply the activity's own theme again on top
        if (appNowTheme != -1) {
            // Forcing the activity's own style lets its attributes win over the base theme set
            // above.
            activity.theme.applyStyle(appNowTheme, true)
        }
    }

    /**
     * The remaining callbacks have no work here but must be implemented for the interface.
     */
    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        // currently do nothing
    }

    override fun onActivityDestroyed(activity: Activity) {
        // currently do nothing

    }

    private fun applyNearTheme(activity: Activity, themeType: Int) {
        // currently do nothing
    }
}
