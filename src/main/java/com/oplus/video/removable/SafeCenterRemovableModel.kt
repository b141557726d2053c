/*
 * Restores the fixed package through the security-side IRemovableAppService. The flow matches the
 * system-side model: onServiceConnected stores the interface, restoreApp sends the request with
 * restoreCallback, and the callback forwards the result code to the main-thread handler.
 * handleMessageResult logs each code. It hides the layout, resumes playback and toasts on code 1,
 * and otherwise shows a failure dialog.
 */
package com.oplus.video.removable

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.RemoteException
import android.util.Log
import android.view.View
import com.oplus.video.player.core.PlayerManager
import remote.service.security.removable.aidl.IRemovableAppService
import remote.service.security.removable.aidl.IRestoreCallback

class SafeCenterRemovableModel(activity: Activity, toolHelper: RemovableModeModel) : BaseRemovableModel() {
    private var serviceConnected = false
    private var service: IRemovableAppService? = null

    private var activity: Activity? = activity
    private var toolHelper: RemovableModeModel? = toolHelper

    /**
     * Runs on a binder thread, so view updates go through handler; it uses the constructor
     * parameter toolHelper.
     */
    private val restoreCallback = object : IRestoreCallback.Stub() {
        override fun onRestoreFinished(code: Int, packageName: String?, intent: Intent?) {
            Log.d("RemovableModeModel", "onRestoreFinished: $code\npackageName: $packageName")
            handler.sendEmptyMessage(code)
            // When the loading dialog is showing, the UI-mode check is set to true before the
            // dialog is dismissed.
            if (toolHelper.requireLoadingDialog().isShowing) {
                toolHelper.setUiModeChecked(true)
                toolHelper.requireLoadingDialog().dismiss()
            }
        }
    }

    override fun handleMessageResult(msg: Message) {
        val what: Int = msg.what
        Log.d("RemovableModeModel", "mHandler: $what")
        if (what == 1) { // 恢复成功
            layout?.visibility = View.GONE
            toolHelper?.requireTipsPopup()?.dismiss()
            PlayerManager.getInstance().play()
            toolHelper?.showInstallSuccessToast(activity!!)
        } else { // 恢复失败
            layout?.visibility = View.VISIBLE
            toolHelper?.showInstallFailDialog(activity!!, what)
        }
    }


    fun restoreApp() {
        // Without a connection the request is silently skipped.
        if (!serviceConnected) return
        try {
            val extraInfo = Bundle()
            extraInfo.putString("installer", activity?.packageName)
            // A RemoteException from the call is only logged; no result message is sent in that
            // case.
            service!!.restoreApp("com.heytap.yoli", restoreCallback, extraInfo)
        } catch (e: RemoteException) {
            Log.e("RemovableModeModel", "restoreApp: $e")
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        Log.d("RemovableModeModel", "onServiceConnected: $name")
        this.service = IRemovableAppService.Stub.asInterface(service)
        serviceConnected = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Log.d("RemovableModeModel", "onServiceDisconnected: $name")
        // The flag alone blocks later restores; a new connection sets it back to true.
        serviceConnected = false
    }
}
