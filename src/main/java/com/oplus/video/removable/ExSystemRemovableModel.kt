/*
 * Restores the fixed package through the system-side IRemovableAppService. Binding stores the
 * service and sets the connected flag; restoreApp calls it with restoreCallback. The callback
 * posts the result code to the base handler, so handleMessageResult updates views on the main
 * thread. Code 1 hides the layout, resumes playback and shows a success toast; any other code
 * keeps the layout visible and shows a failure dialog with that code.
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
import remote.service.system.removable.aidl.IRemovableAppService
import remote.service.system.removable.aidl.IRestoreCallback

class ExSystemRemovableModel(activity: Activity, toolHelper: RemovableModeModel) : BaseRemovableModel() {
    private var serviceConnected = false
    private var service: IRemovableAppService? = null

    private var activity: Activity? = activity
    private var toolHelper: RemovableModeModel? = toolHelper

    /**
     * This uses the non-null constructor parameter toolHelper, not the nullable field.
     */
    private val restoreCallback = object : IRestoreCallback.Stub() {
        override fun onRestoreFinished(code: Int, packageName: String?, intent: Intent?) {
            Log.d("RemovableModeModel", "onRestoreFinished: $code\npackageName: $packageName")
            // The code becomes msg.what for handleMessageResult.
            handler.sendEmptyMessage(code)
            if (toolHelper.requireLoadingDialog().isShowing) {
                toolHelper.setUiModeChecked(true)
                toolHelper.requireLoadingDialog().dismiss()
            }
        }
    }

    override fun handleMessageResult(msg: Message) {
        val what: Int = msg.what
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
        // Calls made before onServiceConnected are dropped, not queued or retried.
        if (!serviceConnected) return
        try {
            val extraInfo = Bundle()
            // The installer value is this app's package name, or null if activity is null.
            extraInfo.putString("installer", activity?.packageName)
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
        // The stale service reference is kept, but the flag stops restoreApp from using it.
        serviceConnected = false
    }
}
