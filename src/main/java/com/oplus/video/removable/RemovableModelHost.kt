/*
 * Chooses one restore model at construction from DeviceUtils.isExSystemServiceSupported. init and
 * restoreApp repeat that check on each call and forward to the matching model. init binds the
 * view, binds the matching remote service and queries package info from the matching URI.
 * restoreApp does nothing until that service has connected. If the check's result changed after
 * construction, the matching field is null and the safe calls do nothing.
 */
package com.oplus.video.removable

import android.app.Activity
import android.content.pm.PackageManager
import android.util.Log
import android.widget.RelativeLayout
import com.oplus.video.utils.DeviceUtils

/**
 * 可卸载应用恢复模块的宿主，按机型选择对应的服务。
 * 说明：
 * DeviceUtils.isExSystemServiceSupported() 为 true 时调用系统(com.oplus.exsystemservice)的服务，
 * 否则调用安全中心(com.oplus.safecenter)的服务。
 */
class RemovableModelHost(activity: Activity, toolHelper: RemovableModeModel, view: RelativeLayout) {
    private var layout: RelativeLayout? = view
    private var activity: Activity? = activity
    private var toolHelper: RemovableModeModel? = toolHelper

    private var exSystemModel: ExSystemRemovableModel? = null
    private var safeCenterModel: SafeCenterRemovableModel? = null

    /**
     * Exactly one of exSystemModel and safeCenterModel is set; the other stays null.
     */
    init {
        if (DeviceUtils.isExSystemServiceSupported()) { /* 连接com.oplus.exsystemservice服务 */
            exSystemModel = ExSystemRemovableModel(activity, toolHelper)
        } else { /* 连接com.oplus.safecenter服务 */
            safeCenterModel = SafeCenterRemovableModel(activity, toolHelper)
        }
    }

    private fun initSafeCenter() {
        // When activity is null nothing is bound; layout and toolHelper come from non-null
        // constructor arguments, so the !! do not throw here.
        activity?.let {
            /* 绑定控件相关事件 */
            safeCenterModel?.bindView(it, layout!!, toolHelper!!)
            /* 绑定远程服务 */
            safeCenterModel?.bindRemoteService(it, "com.oplus.safecenter", "com.oplus.safecenter.removableapp.service.RemovableAppService")
            /* 查询应用信息 */
            safeCenterModel?.queryPackageInfo(it, RemovableAppUris.colorRemovableUri)
        }
    }

    private fun initExSystem() {
        activity?.let {
            /* 绑定控件相关事件 */
            exSystemModel?.bindView(it, layout!!, toolHelper!!)
            /* 绑定远程服务 */
            exSystemModel?.bindRemoteService(it, "com.oplus.exsystemservice", "com.oplus.exsystemservice.removableapp.service.RemovableAppService")
            /* 查询应用信息 */
            exSystemModel?.queryPackageInfo(it, RemovableAppUris.oplusRemovableUri)
        }
    }


    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which yields false.
     */
    fun isVideoInstalled(): Boolean {
        // check video installed or not
        return try {
            activity?.packageManager?.getPackageInfo("com.heytap.yoli", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("RemovableModeModel", "checkVideoInstalled: $e")
            false
        }
    }

    fun init() {
        if (DeviceUtils.isExSystemServiceSupported()) {
            initExSystem()
        } else {
            initSafeCenter()
        }
    }

    /**
     * Returns immediately with no result; the outcome arrives later through the model's restore
     * callback.
     */
    fun restoreApp() {
        if (DeviceUtils.isExSystemServiceSupported()) {
            exSystemModel?.restoreApp()
        } else {
            safeCenterModel?.restoreApp()
        }
    }
}
