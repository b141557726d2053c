/*
 * Keeps at most one instance each of three decode-problem alert dialogs: an unrecoverable error,
 * an unsupported-format notice and an oversize-video warning. Each show method returns early while
 * its own dialog is showing, so repeated calls do not stack dialogs. All three are built with
 * setCancelable(false). The references stay in fields so that recreateDialogs can rebuild the ones
 * showing after a day/night switch, and dismissDialogsForActivity can drop those owned by an
 * activity that is going away.
 */
package com.oplus.video.view

import android.app.Activity
import android.content.res.Configuration
import android.util.Log
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import com.heytap.nearx.uikit.widget.dialog.NearAlertDialogBuilder
import com.oplus.video.player.core.PlayerManager
import com.sys.video.R

/**
 * 异常弹窗管理
 */
class LocalExceptionDialog {
    /**
     * 异常弹窗（不可恢复）
     */
    private var errorDialog: AlertDialog? = null

    /**
     * 信息提示弹窗
     */
    private var infoDialog: AlertDialog? = null
    /**
     * Warning for a video that may be too large to decode; the user either continues playback or
     * leaves the activity.
     */
    private var oversizeDialog: AlertDialog? = null

    /**
     * The back key and the single button both finish the activity. The key listener returns false,
     * so the key event is not consumed.
     */
    fun showErrorDecodeDialog(activity: Activity) {
        if (null != errorDialog && errorDialog!!.isShowing) {
            return
        }
        Log.d(TAG, "createErrorDecodeUnSupportDialog: ")
        val builder = NearAlertDialogBuilder(activity)
        builder.setTitle(R.string.VideoView_error_text_unknown)
        builder.setCancelable(false)
        builder.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                activity.finish()
            }
            false
        }
        builder.setNegativeButton(R.string.dialog_button_one) { _, _ ->
            activity.finish()
            errorDialog = null
        }
        errorDialog = builder.show()
    }

    /**
     * Back cancels the dialog but leaves infoDialog set. A later call still shows a new dialog,
     * because the isShowing check fails and the field is replaced.
     */
    fun showInfoDecodeDialog(activity: Activity) {
        if (null != infoDialog && infoDialog!!.isShowing) {
            return
        }
        Log.d(TAG, "createInfoDecodeUnSupportDialog: ")
        val builder = NearAlertDialogBuilder(activity)
        builder.setTitle(R.string.decode_unsuport_tips_title)
        builder.setMessage(R.string.decode_unsuport_tips)
        builder.setCancelable(false)
        builder.setOnKeyListener { dialogInterface, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialogInterface.cancel()
            }
            false
        }
        builder.setNegativeButton(R.string.dialog_button_one) { dialogInterface, _ ->
            dialogInterface.dismiss()
            infoDialog = null
        }
        infoDialog = builder.show()
    }

    fun showOversizeDecodeDialog(activity: Activity) {
        if (null != oversizeDialog && oversizeDialog!!.isShowing) {
            return
        }
        Log.d(TAG, "createOversizeDecodeUnSupportDialog: ")
        // 超大视频兼容性提示
        val builder = NearAlertDialogBuilder(activity)
        builder.setTitle(R.string.decode_warning_tips)
        builder.setCancelable(false)
        // Cancel finishes the activity without clearing oversizeDialog. Continue resumes playback
        // through the PlayerManager singleton before it dismisses the dialog.
        builder.setNegativeButton(R.string.cancel) { _, _ ->
            // 退出Activity
            activity.finish()
        }
        builder.setPositiveButton(R.string.decode_warning_goon) { dialogInterface, _ ->
            PlayerManager.getInstance().play()
            dialogInterface.dismiss()
            oversizeDialog = null
        }
        oversizeDialog = builder.show()
    }

    fun onUiModeChanged(
        newConfig: Configuration,
        activity: Activity
    ) {
        // 当前是否深色模式.
        val nightModeFlags = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        Log.d(TAG, "uiMode Change Listener: ")
        // Only UI_MODE_NIGHT_YES and UI_MODE_NIGHT_NO trigger a rebuild; an undefined night mode
        // leaves the dialogs untouched.
        when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_YES ->                 // 开关打开
                recreateDialogs(
                    activity
                )
            Configuration.UI_MODE_NIGHT_NO ->                 // 关闭
                recreateDialogs(
                    activity
                )
        }
    }

    /**
     * 重建正在显示的弹窗
     */
    fun recreateDialogs(activity: Activity) {
        // 是否正在显示
        if (null != errorDialog && errorDialog!!.isShowing) {
            // Cancels and clears the field first; otherwise the show method would still see a
            // showing dialog and return without rebuilding it from resources under the new
            // configuration.
            errorDialog!!.cancel()
            errorDialog = null
            showErrorDecodeDialog(activity)
        }
        if (null != infoDialog && infoDialog!!.isShowing) {
            infoDialog!!.cancel()
            infoDialog = null
            showInfoDecodeDialog(activity)
        }
        if (null != oversizeDialog && oversizeDialog!!.isShowing) {
            oversizeDialog!!.cancel()
            oversizeDialog = null
            showOversizeDecodeDialog(activity)
        }
    }

    /**
     * 关闭属于该Activity的所有弹窗
     */
    fun dismissDialogsForActivity(deactivatedActivity: Activity) {
        // Dialogs owned by other activities are left alone. A matching field is cleared even when
        // its dialog is no longer showing.
        if (null != errorDialog) {
            val ownerActivity = errorDialog!!.ownerActivity
            if (deactivatedActivity == ownerActivity) {
                if (errorDialog!!.isShowing) {
                    errorDialog!!.cancel()
                }
                errorDialog = null
            }
        }
        if (null != infoDialog) {
            val ownerActivity = infoDialog!!.ownerActivity
            if (deactivatedActivity == ownerActivity) {
                if (infoDialog!!.isShowing) {
                    infoDialog!!.cancel()
                }
                infoDialog = null
            }
        }
        if (null != oversizeDialog) {
            val ownerActivity = oversizeDialog!!.ownerActivity
            if (deactivatedActivity == ownerActivity) {
                if (oversizeDialog!!.isShowing) {
                    oversizeDialog!!.cancel()
                }
                oversizeDialog = null
            }
        }
    }

    /**
     * Closes the oversize warning whatever activity owns it, and clears the field so the next show
     * call builds a new one.
     */
    fun dismissOversizeDialog() {
        if (null != oversizeDialog) {
            if (oversizeDialog!!.isShowing) {
                oversizeDialog!!.cancel()
            }
            oversizeDialog = null
        }
    }

    companion object {
        private const val TAG = "LocalExceptionDialog"
    }
}
