/*
 * Binds a remote restore service, reads package info from a content provider and routes restore
 * results to the main thread. Subclasses are the ServiceConnection handed to bindService and
 * implement handleMessageResult, which the shared main-looper handler calls for every message sent
 * to it. bindView keeps the clicked layout and, on an accepted click, dismisses the tips popup and
 * opens the install dialog. isRapidClick throttles those clicks. queryPackageInfo records the
 * package name found for one fixed package.
 */
package com.oplus.video.removable

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.widget.RelativeLayout

abstract class BaseRemovableModel : ServiceConnection {
    /**
     * Updated only when a click is accepted, so the window counts from the last accepted click:
     * accepted at 1000 ms, 1300 ms rejected, 1600 ms accepted since 600 >= 500.
     */
    private var lastClickTime: Long = 0
    private var installedPackage: String? = null

    var layout: RelativeLayout? = null
        private set

    /**
     * Bound to the main looper so handleMessageResult can change views even when messages come
     * from binder threads.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            handleMessageResult(msg)
        }
    }

    protected abstract fun handleMessageResult(msg: Message)

    // 距上次点击 1~499ms 内视为连点
    open fun isRapidClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        // A gap of 0 ms is not rapid, so two calls in the same millisecond both pass; a negative
        // gap also passes.
        if (1 <= currentTime - lastClickTime && currentTime - lastClickTime < 500) {
            return true
        }
        lastClickTime = currentTime
        return false
    }

    open fun bindView(activity: Activity, view: RelativeLayout, toolHelper: RemovableModeModel) {
        layout = view
        view.setOnClickListener {
            if (isRapidClick()) return@setOnClickListener
            toolHelper.requireTipsPopup().dismiss()
            toolHelper.saveLastTipsTime(System.currentTimeMillis())
            toolHelper.showInstallDialog(activity)
        }
    }

    /**
     * Passes this object as the connection, so the subclass's onServiceConnected receives the
     * binder; BIND_AUTO_CREATE starts the service if it is not running, and the boolean result of
     * bindService is ignored.
     */
    open fun bindRemoteService(activity: Activity, packageName: String, serviceClass: String) {
        Log.d("RemovableModeModel", "binderService: ")
        val mIntent = Intent()
        mIntent.component = ComponentName(packageName, serviceClass)
        activity.bindService(mIntent, this, Context.BIND_AUTO_CREATE)
    }


    open fun queryPackageInfo(activity: Activity, uri: Uri) {
        // Below API 26 nothing is queried and installedPackage stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Filters rows to package_name equal to the fixed package; a null resolver or a null
            // cursor skips the loop.
            val cursor = activity.contentResolver?.query(
                uri, null,
                "package_name=?",
                listOf<String>("com.heytap.yoli").toTypedArray(),
                null
            )
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks
                    // any of these columns.
                    val packageName = cursor.getString(cursor.getColumnIndexOrThrow("package_name"))
                    val versionCode = cursor.getLong(cursor.getColumnIndexOrThrow("version_code"))
                    val versionName = cursor.getString(cursor.getColumnIndexOrThrow("version_name"))
                    val codePath = cursor.getString(cursor.getColumnIndexOrThrow("code_path"))
                    val baseCodePath = cursor.getString(cursor.getColumnIndexOrThrow("base_code_path"))
                    val locale = cursor.getString(cursor.getColumnIndexOrThrow("locale"))
                    val label = cursor.getString(cursor.getColumnIndexOrThrow("label"))
                    val icon = cursor.getBlob(cursor.getColumnIndexOrThrow("icon"))
                    val fileSize = cursor.getLong(cursor.getColumnIndexOrThrow("file_size"))
                    // Overwritten per row, so it ends up holding the last row's name.
                    installedPackage = packageName
                    Log.d("RemovableModeModel", """
                            packageName = $packageName
                            versionCode = $versionCode
                            versionName = $versionName
                            codePath = $codePath
                            baseCodePath = $baseCodePath
                            locale = $locale
                            label = $label
                            fileSize = $fileSize
                            icon = $icon
                            """.trimIndent())
                }
                // Only reached if the loop finishes without throwing.
                cursor.close()
            }
        }
    }
}
