/*
 * setOnDismissListener does more than store the listener. It asks PermissionDialogHelper to show a
 * new sheet for the required permissions and keeps that sheet in sheet. The listener goes straight
 * to that helper call.
 */
package com.oplus.video.ui

import android.app.Activity
import com.heytap.nearx.uikit.widget.panel.NearBottomSheetDialog
import com.oplus.video.utils.MediaKeyAdapter
import com.oplus.video.utils.PermissionDialogHelper
import com.oplus.video.utils.PermissionUtils

/**
 * The sheet listing the permissions the app needs, for the activity it is made for. Setting the
 * listener shows it (once at a time); its buttons report to the listener.
 */
class PermissionDialog(private val activity: Activity) {
    private var sheet: NearBottomSheetDialog? = null

    fun setOnDismissListener(listener: MediaKeyAdapter?) {
        // A sheet that is no longer showing is replaced rather than reused. A finishing activity
        // gets no sheet at all.
        if (sheet?.isShowing == true || activity.isFinishing) {
            return
        }
        sheet = PermissionDialogHelper().showPermissionDialog(activity, PermissionUtils.getRequiredPermissions(), listener)
    }
}
