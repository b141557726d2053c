/*
 * Turns the set of denied permissions into a one-off snackbar. setUpContent checks that something
 * is denied and anchors the bar to the window's decor view. The message is specific only when a
 * single permission is the subject. The bar's settings action opens app settings and finishes at
 * once, and dismissal closes the activity without a transition animation.
 */
package com.oplus.video

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.heytap.nearx.uikit.widget.snackbar.NearSnackBar
import com.oplus.video.basic.component.BaseActivity
import com.oplus.video.utils.PermissionUtils
import com.oplus.video.utils.VideoUtils
import com.sys.video.R

/**
 * Shows a snackbar about denied permissions and finishes once the bar reports through
 * SnackBarListener.onDismissed. setUpContent sets no layout, so the snackbar is anchored to the
 * decor view.
 */
class ToastActivity : BaseActivity() {
    class SnackBarListener(private val activity: Activity) : NearSnackBar.OnStatusChangeListener {
        override fun onDismissed(bar: NearSnackBar) {
            // Passing zero for both animation IDs suppresses the exit transition before finishing.
            activity.overridePendingTransition(0, 0)
            activity.finish()
        }

        override fun onShown(bar: NearSnackBar) {
            // no-op
        }
    }

    private fun showPermissionSnackBar(activity: Activity, view: View) {
        val bar = NearSnackBar.make(
            view, getPermissionMessage(activity),
            SNACK_SHOW_TIME
        )
        val actionView = bar.getActionView()
        if (actionView != null) {
            actionView.setTextColor(activity.getColor(R.color.permission_dialog_btn))
        }
        // The action does two things: it opens the app settings screen and closes this activity.
        bar.setAction(activity.getString(R.string.permission_settings)) {
            PermissionUtils.openAppSettings(activity)
            this.finish()
        }
        bar.show()
        // The listener is registered on the bar after show(), and it closes the activity that was
        // passed in.
        bar.setOnStatusChangeListener(SnackBarListener(activity))
    }

    private fun getPermissionMessage(activity: Activity): String {
        // The denied list is fetched again here rather than passed in from showSnackBarIfDenied.
        val permissions = PermissionUtils.getDeniedPermissions(activity)
        // The && binds tighter than the ||. So this is true when exactly one permission is denied,
        // or when isAllDenied holds for the list.
        val isOnlyPermissionDenied = permissions != null && permissions.size == 1 ||
            PermissionUtils.isAllDenied(permissions)
        return if (isOnlyPermissionDenied) {
            // Only the first entry picks the message. A lone READ_PHONE_STATE gives the phone
            // text, a storage permission gives the storage text, and an empty or other entry gives
            // the generic text.
            val permission = permissions!![0]
            if (TextUtils.isEmpty(permission)) {
                activity.getString(PermissionStrings.getPermissionDeniedText())
            } else if (PermissionUtils.isStoragePermission(permission)) {
                activity.getString(PermissionStrings.getPermissionStorageDeniedText())
            } else if (permission == "android.permission.READ_PHONE_STATE") {
                activity.getString(PermissionStrings.getPermissionPhoneDeniedText())
            } else {
                activity.getString(PermissionStrings.getPermissionDeniedText())
            }
        } else {
            activity.getString(PermissionStrings.getPermissionDeniedText())
        }
    }

    private fun showSnackBarIfDenied(activity: Activity) {
        val permissions = PermissionUtils.getDeniedPermissions(activity)
        if (PermissionUtils.isPermissionEmpty(permissions)) {
            return
        }
        val window = activity.window
        // Without a window there is no view to anchor to, so no snackbar is shown.
        if (window != null) {
            val view = window.decorView
            showPermissionSnackBar(activity, view)
        }
    }

    override fun setUpContent() {
        VideoUtils.setActivityLightStatusBar(this, !VideoUtils.isDarkMode(this))
        showSnackBarIfDenied(this)
    }

    companion object {
        /**
         * This is passed to NearSnackBar.make as the bar's display duration.
         */
        private const val SNACK_SHOW_TIME = 2000
    }
}
