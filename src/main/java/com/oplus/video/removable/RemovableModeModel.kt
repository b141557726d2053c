/*
 * Drives the UI for restoring a removable app during video playback: a tips popup shown at most
 * once per day, an install prompt, a loading dialog with a 30-second timeout, and a failure dialog
 * that offers a retry. Callers bind a host and video info through bindManager, and each positive
 * button calls the host's restoreApp and switches to the loading dialog. The prompts pause the
 * shared player and resume it only when soundEnabled is true, which records whether playback was
 * running. One main-looper handler runs both the tips auto-dismiss and the loading timeout. A
 * night-mode change cancels any showing dialog and builds it again.
 */
package com.oplus.video.removable

import android.app.Activity
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.heytap.nearx.uikit.widget.NearTipsPopup
import com.oplus.anim.EffectiveAnimationView
import com.oplus.video.model.LocalVideoInfo
import com.oplus.video.player.manager.PlayerManager
import com.oplus.video.utils.BrandUtils
import com.oplus.video.utils.NotificationPermissionUtils
import com.oplus.video.utils.PlaybackStateUtils
import com.oplus.video.utils.PrefUtils
import com.oplus.video.utils.UserActionReporter
import com.sys.video.R

class RemovableModeModel {
    /**
     * Used only through safe calls, so before bindManager the install buttons still open the
     * loading dialog but restore nothing.
     */
    private var removableManager: RemovableModelHost? = null
    /**
     * Supplies the path and name for reports. When null, click reports are skipped, but show
     * reports are still sent with null values.
     */
    private var videoInfo: LocalVideoInfo? = null

    private var tipsPopup: NearTipsPopup? = null
    private var installFailDialog: AlertDialog? = null
    private var loadingDialog: AlertDialog? = null
    private var installDialog: AlertDialog? = null
    /**
     * When true, showInstallFailDialog keeps the current soundEnabled instead of sampling it again
     * from the player.
     */
    private var uiModeChecked = false
    /**
     * Playing state sampled when a prompt opens; the dialogs resume playback on close only if it
     * is true.
     */
    private var soundEnabled = true
    /** 记录popup时间  */
    private var pendingTimeout: Runnable? = null

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            val displayFrame = msg.what
            // Uses requireTipsPopup, so createTipsPopup must have run before any message reaches
            // this handler.
            pendingTimeout = Runnable {
                requireTipsPopup().dismiss()
                saveLastTipsTime(System.currentTimeMillis())
                Log.d("RemovableModeModel", "save the time progress, do not display tips within day")
            }
            val pendingTimeoutCur = pendingTimeout!!
            // For example, updateTipsProgress(1) sends message 1, and 3000 ms later the popup is
            // dismissed and the current time is saved.
            if (displayFrame == 1) {
                postDelayed(pendingTimeoutCur, 3000)
            } else {
                removeCallbacks(pendingTimeoutCur)
            }
        }
    }

    /**
     * Time in epoch milliseconds; returns 0 when it was never saved.
     */
    private fun getLastTipsTime(): Long {
        return PrefUtils.getLong("pref_show_removable_tips_once_day", 0)
    }

    fun saveLastTipsTime(time: Long) {
        PrefUtils.putLong("pref_show_removable_tips_once_day", time)
    }

    fun sendHandlerMessage(what: Int) {
        handler.sendEmptyMessage(what)
    }

    fun bindManager(mRemovableManager: RemovableModelHost, videoInfo: LocalVideoInfo) {
        this.removableManager = mRemovableManager
        this.videoInfo = videoInfo
    }

    /**
     * The same value serves as the popup display state and as the handler message code. Does
     * nothing before createTipsPopup.
     */
    fun updateTipsProgress(progress: Int) {
        val tipsPopup = this.tipsPopup
        if (tipsPopup != null) {
            tipsPopup.setDisplayState(progress)
            handler.sendEmptyMessage(progress)
        }
    }

    fun showTipsPopup(activity: Activity, anchor: View, gravity: Int) {
        //判断是否需要展示提示
        if (tipsPopup == null || !tipsPopup!!.isShowing) {
            tipsPopup?.let {
                val tipId = when {
                    BrandUtils.isOnePlus() -> {
                        R.string.removable_uninstalled_and_retrieved_oneplus
                    }
                    BrandUtils.isRealme() -> {
                        R.string.removable_uninstalled_and_retrieved_realme
                    }
                    else -> {
                        R.string.removable_uninstalled_and_retrieved
                    }
                }
                // Replaces the outside-touch dismissal set in createTipsPopup, so the shown popup
                // stays on screen when the user touches outside it.
                it.setDismissOnTouchOutside(false)
                it.setContent(activity.getString(tipId))
                val curTime = System.currentTimeMillis()
                //判断是否是同一天
                if (NotificationPermissionUtils.isSameDay(curTime, getLastTipsTime())) return
                // Saves the time the popup was shown, not the time it was dismissed.
                it.setOnDismissListener { saveLastTipsTime(curTime) }
                it.show(anchor, gravity)
            }
        }
    }

    fun showInstallSuccessToast(activity: Activity) {
        Toast.makeText(
                activity,
                activity.resources.getString(R.string.removable_install_success_toast),
                Toast.LENGTH_SHORT
        ).show()
    }


    fun onUiModeChanged(newConfig: Configuration, activity: Activity) {
        // Keeps only the night bits. Only YES and NO rebuild the dialogs; UNDEFINED is ignored.
        val uiMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        Log.d("RemovableModeModel", "uiMode Change Listener: ")
        when (uiMode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                dismissDialogs(activity)
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                dismissDialogs(activity)
            }
            else -> {
            }
        }
    }


    fun showInstallDialog(activity: Activity) {
        val playerManager = PlayerManager.getInstance()
        // Sampled before the pause below, so it reflects whether the video was playing when the
        // prompt opened.
        soundEnabled = PlaybackStateUtils.isPlaying(playerManager)

        val builder = com.heytap.nearx.uikit.widget.dialog.NearAlertDialogBuilder(activity)
        val stringId = when {
            BrandUtils.isOnePlus() -> {
                R.string.removable_install_oppo_video_title_oneplus
            }
            BrandUtils.isRealme() -> {
                R.string.removable_install_oppo_video_title_realme
            }
            else -> {
                R.string.removable_install_oppo_video_title
            }
        }
        builder.setTitle(stringId)
        builder.setMessage(R.string.removable_install_oppo_video_message)
        // Action codes sent by the three callbacks: cancel sends "2", the negative button "0" and
        // the positive button "1".
        builder.setOnCancelListener { dialog ->
            if (soundEnabled) {
                playerManager.play()
            }
            reportInstallAction(activity, "2")
        }
        playerManager.pause()
        builder.setNegativeButton(R.string.cancel) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
            if (soundEnabled) {
                playerManager.play()
            }
            reportInstallAction(activity, "0")
        }
        // The loading dialog opens before this one closes. Playback resumes later through the
        // loading dialog's dismiss listener.
        builder.setPositiveButton(R.string.removable_install_btn) { dialog: DialogInterface, which: Int ->
            showLoadingDialog(activity)
            dialog.dismiss()
            removableManager?.restoreApp()
            // Cleared so that dismissDialogs does not rebuild a prompt the user already accepted.
            installDialog = null
            reportInstallAction(activity, "1")
        }
        installDialog = builder.show()
        Log.d("RemovableModeModel", "createRemovableFindAppInstallDialog: ")
        UserActionReporter.reportInstallDialogShow(activity, videoInfo?.localPath, videoInfo?.name)
    }

    fun showInstallFailDialog(activity: Activity, errorCode: Int) {
        // Samples the playing state again unless a caller has set uiModeChecked to true.
        if (!uiModeChecked) {
            val mediaPlayerManager = PlayerManager.getInstance()
            soundEnabled = PlaybackStateUtils.isPlaying(mediaPlayerManager)
            uiModeChecked = false
        }
        val builder = com.heytap.nearx.uikit.widget.dialog.NearAlertDialogBuilder(activity)
        builder.setTitle(R.string.removable_install_fail_dialog_title)
        builder.setCancelable(true)
        val mediaPlayerManager: PlayerManager = PlayerManager.getInstance()
        mediaPlayerManager.pause()
        builder.setOnCancelListener { dialog ->
            if (soundEnabled) {
                mediaPlayerManager.play()
            }
            reportInstallFailAction(activity, "2")
        }
        builder.setNegativeButton(R.string.cancel) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
            if (soundEnabled) {
                mediaPlayerManager.play()
            }
            reportInstallFailAction(activity, "0")
        }
        // Retry follows the same order as the install prompt: loading dialog first, then
        // restoreApp, then this dialog is dismissed.
        builder.setPositiveButton(R.string.removable_reinstall_btn) { dialog: DialogInterface, which: Int ->
            showLoadingDialog(activity)
            removableManager?.restoreApp()
            dialog.dismiss()
            installFailDialog = null
            reportInstallFailAction(activity, "1")
        }

        installFailDialog = builder.show()
        Log.d("RemovableModeModel", "createRemovableInstallFail: $errorCode")
        UserActionReporter.reportInstallFailDialogShow(activity, videoInfo?.localPath, videoInfo?.name, errorCode)
    }

    /**
     * Must run before showTipsPopup, updateTipsProgress and any handler message.
     */
    fun createTipsPopup(activity: Activity) {
        val popup = NearTipsPopup(activity)
        popup.setDismissOnTouchOutside(true)
        tipsPopup = popup
    }

    /**
     * If the restore does not finish in 30000 ms, the runnable closes this dialog and opens the
     * failure dialog with code 404.
     */
    private fun showLoadingDialog(activity: Activity): AlertDialog {
        val loadingDialog = com.heytap.nearx.uikit.widget.dialog.NearAlertDialogBuilder(activity, R.style.NearAlertDialog_Rotating)
        loadingDialog.setTitle(R.string.removable_install_loading)
        val show = loadingDialog.show()
        //检测dialog是否超时未安装完成
        val runnable = Runnable {
            show.dismiss()
            showInstallFailDialog(activity, 404)
        }
        handler.postDelayed(runnable, (30 * 1000).toLong())
        // Any dismissal, including one by the host, removes the pending timeout and resumes
        // playback if soundEnabled is true.
        show.setOnDismissListener {
            if (soundEnabled) {
                PlayerManager.getInstance().play()
                //播放视频
            }
            handler.removeCallbacks(runnable)
        }
        // The animation is started on window attach because the progress view has no window before
        // then.
        show.window?.decorView?.viewTreeObserver?.addOnWindowAttachListener(createWindowAttachListener())
        show.setCanceledOnTouchOutside(false)
        // Kept for requireLoadingDialog, the attach listener and dismissDialogs.
        this@RemovableModeModel.loadingDialog = show
        return show
    }

    fun setUiModeChecked(uiModeChecked: Boolean) {
        this.uiModeChecked = uiModeChecked
    }

    /**
     * Throws if no loading dialog has been shown yet.
     */
    fun requireLoadingDialog(): AlertDialog {
        return loadingDialog!!
    }

    fun requireTipsPopup(): NearTipsPopup {
        return tipsPopup!!
    }

    /**
     * Reads the loadingDialog field at callback time, so it acts on the most recently shown
     * loading dialog.
     */
    private fun createWindowAttachListener(): ViewTreeObserver.OnWindowAttachListener {
        return object : ViewTreeObserver.OnWindowAttachListener {
            override fun onWindowAttached() {
                loadingDialog?.let {
                    val progress = it.findViewById<EffectiveAnimationView>(R.id.progress)
                    if (progress != null) {
                        progress.playAnimation()
                    }
                }
            }

            override fun onWindowDetached() {
                loadingDialog?.let {
                    val progress = it.findViewById<EffectiveAnimationView>(R.id.progress)
                    if (progress != null) {
                        progress.playAnimation()
                    }
                }
            }
        }
    }

    /**
     * Cancelling fires each dialog's cancel listener, which resumes playback and reports action
     * "2", before the dialog is rebuilt. The rebuilt loading dialog starts a new 30-second timer.
     * The failure dialog is rebuilt with code 404 whatever its original code was.
     */
    private fun dismissDialogs(activity: Activity) {
        installDialog?.let {
            if (it.isShowing) {
                it.cancel()
                installDialog = null
                showInstallDialog(activity)
            }
        }
        loadingDialog?.let {
            if (it.isShowing) {
                it.cancel()
                loadingDialog = null
                showLoadingDialog(activity)
            }
        }
        installFailDialog?.let {
            if (it.isShowing) {
                it.cancel()
                installFailDialog = null
                showInstallFailDialog(activity, 404)
            }
        }
    }


    /**
     * Sends nothing until bindManager has supplied video info.
     */
    private fun reportInstallAction(activity: Activity, action: String) {
        videoInfo?.let {
            UserActionReporter.reportInstallDialogClick(activity, videoInfo?.localPath, videoInfo?.name, action)
        }
    }

    private fun reportInstallFailAction(activity: Activity, action: String) {
        videoInfo?.let {
            UserActionReporter.reportInstallFailDialogClick(activity, videoInfo?.localPath, videoInfo?.name, action)
        }
    }
}
