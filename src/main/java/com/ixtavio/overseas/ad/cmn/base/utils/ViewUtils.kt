/*
 * Changes system-bar visibility on the Activity behind a Context and judges whether a view is
 * effectively hidden. The bar helpers find the window through CmnUtils.scanForActivity and do
 * nothing when there is no Activity. isViewCovered runs cheap checks first, then walks up the tree
 * comparing the view with siblings drawn over it.
 */
package com.ixtavio.overseas.ad.cmn.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import com.ixtavio.overseas.ad.api.utils.AdLogUtils

object ViewUtils {

    private fun getActivityWindow(context: Context?):Window?{
        return CmnUtils.scanForActivity(context)?.window
    }

    @JvmStatic
    @SuppressLint("NewApi")
    fun showSystemUI(context: Context?, systemUi: Int) {
        // The value replaces all current system UI flags instead of adding to them.
        getActivityWindow(context)?.decorView?.systemUiVisibility = systemUi
    }

    @JvmStatic
    fun hideSystemUI(context: Context?) {
        // IMMERSIVE_STICKY exists only from KitKat, so older versions get plain fullscreen and
        // hidden navigation, which the first touch brings back.
        val visibility =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            } else {
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        getActivityWindow(context)?.decorView?.systemUiVisibility = visibility
    }

    @JvmStatic
    fun hideStatusBar(context: Context?) {
        getActivityWindow(context)?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    @JvmStatic
    @SuppressLint("RestrictedApi")
    fun showStatusBar(context: Context?) {
        getActivityWindow(context)?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        return try {
            val resources: Resources = context.resources
            val resourceId: Int =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            // If the dimension is missing, getIdentifier yields 0, the lookup throws, and the
            // catch returns 0 as the height.
            resources.getDimensionPixelSize(resourceId)
        } catch (e: Throwable) {
            0
        }
    }

    /**
     * view是否被覆盖
     * @param view 需要检测的view
     * @return true 认为覆盖或者view被移除了
     */
    fun isViewCovered(view: View?): Boolean {
        if(view == null){
            AdLogUtils.d("ViewUtils", "isViewCovered view == null")
            return true
        }
        if (!view.isShown || !view.isAttachedToWindow) {
            AdLogUtils.d("ViewUtils", "isViewCovered view isShown = false!")
            return true
        }

        var currentView: View = view
        val visibleRect = Rect()
        // getGlobalVisibleRect fills in the clipped on-screen rectangle and returns false when no
        // part of the view is visible.
        val partVisible = view.getGlobalVisibleRect(visibleRect)

        if (!partVisible) {
            AdLogUtils.d("ViewUtils", "isViewCovered partVisible is false")
            return true
        }
        //If visible area is smaller than half of this area, consider it covered
        if (visibleRect.width() * visibleRect.height() < view.measuredWidth * view.measuredHeight / 2) {
            AdLogUtils.d(
                    "ViewUtils",
                    "isViewCovered Visible rect is smaller than 50% area!"
                )
            return true
        }
        if (visibleRect.width() * visibleRect.height() < 200) {
            AdLogUtils.d("ViewUtils", "area < 200!")
            return true
        }
        // Area already hidden by clipping, taken once from the view itself: 100x100 measured with
        // 100x80 visible leaves 2000.
        val currentViewArea =
                currentView.measuredWidth * currentView.measuredHeight - visibleRect.width() * visibleRect.height()
        // Climbs until the parent is no longer a ViewGroup, which happens at the top of the view
        // tree.
        while (currentView.parent is ViewGroup) {
            val currentParent = currentView.parent as ViewGroup
            // Only siblings after the current view in child order are checked, since the default
            // drawing order paints them over it.
            var i = findChildIndex(currentView, currentParent) + 1
            val childCount = currentParent.childCount
            while (i < childCount) {
                //The view being considered.
                var mine = Rect()
                view.getGlobalVisibleRect(mine)

                //Someone else.
                val child = currentParent.getChildAt(i)
                var his = Rect()
                child.getGlobalVisibleRect(his)
                // Siblings that are mostly transparent or not VISIBLE are skipped.
                if (child.alpha < 0.5f || child.visibility != View.VISIBLE) {
                } else if (his.intersect(mine)) {
                    AdLogUtils.d(
                            "ViewUtils",
                            "isViewCovered view intersects its older brother(covered)"
                        )
                    // intersect has shrunk his to the overlap. With 2000 already hidden and 8000
                    // visible, an overlap of 2000 reaches 4000, half the visible area, and marks
                    // the view covered.
                    if (his.width() * his.height() + currentViewArea >= mine.width() * mine.height() shr 1) {
                        return true
                    }
                }
                i++
            }
            currentView = currentParent
        }
        return false
    }

    /**
     * Index of [view] among the children of [group], or the child count if it is not a child.
     */
    private fun findChildIndex(view: View, group: ViewGroup): Int {
        var i = 0
        // A view not found here gives the child count, so the caller checks no siblings at that
        // level.
        while (i < group.childCount && group.getChildAt(i) != view) {
            i++
        }
        return i
    }
}
