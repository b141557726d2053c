/*
 * Connects the player's casting interface to a cast SDK service. It binds that service, goes
 * through the privacy and permission prompts, discovers devices, connects to one, and forwards
 * playback commands. SDK callbacks land on listener objects. These update the isOpened,
 * isSdkInitialized and isPlaying flags and post numbered Messages to a main-looper Handler, whose
 * callback turns each code into a CastCallback call or an event-bus post. A search asked for
 * before the service opens waits in pendingTasks until onOpen drains it. The content Uri being
 * played gets a read grant, which is revoked on completion or disconnect, and local media position
 * is polled every 1.2 s.
 */
package com.oplus.video.cast

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import com.heytap.browser.tools.net.NetworkUtils
import com.oplus.cast.service.sdk.callback.ClientManagerListener
import com.oplus.cast.service.sdk.callback.DeviceConnectListener
import com.oplus.cast.service.sdk.callback.DeviceControlListener
import com.oplus.cast.service.sdk.callback.DiscoveryListener
import com.oplus.cast.service.sdk.callback.PermissionListener
import com.oplus.cast.service.sdk.callback.SdkManager
import com.oplus.cast.service.sdk.model.DeviceSummary
import com.oplus.cast.service.sdk.model.IntHolder
import com.oplus.cast.service.sdk.model.MediaInfo
import com.oplus.video.basic.component.VideoApplication
import com.oplus.video.eventbus.EventBus
import com.oplus.video.utils.LogUtils
import com.oplus.video.utils.PrefUtils
import com.oplus.video.utils.VideoUtils
import java.util.Stack

/**
 * Whatever Context is passed in, the SDK manager and the Uri grants use the application context
 * from VideoApplication.
 */
class HeyCastHelper(private val context: Context) : NoOpCastDevice() {

    companion object {
        private const val TAG = "HeyCastHelper"
    }

    private val sdkManager: SdkManager = SdkManager(VideoApplication.getAppContext())
    /**
     * Assigned in the init block rather than here because property initializers run in order: at
     * this point handleCallback further down is still null, and the Handler would be built without
     * it.
     */
    private val handler: Handler


    /**
     * True from onOpen until onClose, binder death or onDestroy; while false, startSearch and
     * handleOpened bind the service instead of calling into it.
     */
    private var isOpened = false
    private var isPlaying = false
    /**
     * Set after initSdk(240) runs in onOpen or startSearch and cleared only in onClose, so
     * startSearch skips a second initSdk while it stays true.
     */
    private var isSdkInitialized = false

    /**
     * One shared instance, so pendingTasks.contains and remove can find it by identity and the
     * same search is never queued twice.
     */
    private val searchTask = Runnable { startSearchDevice() }

    /**
     * Only searchTask is ever pushed; onOpen pops and runs the entries last-in first-out.
     */
    private val pendingTasks = Stack<Runnable>()

    /**
     * Every access goes through synchronized(devices), in both updateDeviceList and startSearch.
     */
    private val devices = ArrayList<SimpleCastDevice>()

    /**
     * The Uri that currently holds a read grant; revokeCastUriPermission clears it, so a second
     * revoke does nothing.
     */
    private var castUri: Uri? = null

    private var activity: Activity? = null
    /**
     * Used both to start the device list activity and to finish it again in onConnect and
     * onDestroy.
     */
    private var requestCode = 0

    private var listener: CastCallback? = null

    /**
     * Set by setCastDevice and cleared on binder death; updateDeviceList compares fresh wrappers
     * against it to keep the connected flag.
     */
    private var castDevice: CastItem? = null

    /**
     * In seconds, taken from the millisecond metadata of local media; while it is 0, progress
     * polling neither starts nor continues.
     */
    private var duration: Long = 0


    /**
     * Receives service open and close; onOpen is reached after registerSdkCallbacks binds the
     * service.
     */
    private val clientManagerListener = object : ClientManagerListener {
        override fun onClose() {
            isOpened = false

            isSdkInitialized = false
            LogUtils.debug(TAG, "clientManagerDelegate onClose")
        }

        override fun onOpen() {
            LogUtils.debug(TAG, "initSdk DISPLAY_CONTENT from clientManagerDelegate.onOpen")
            isOpened = true

            // The SDK is initialised before handleOpened runs, so the privacy, permission and
            // readiness checks there query an initialised SDK.
            sdkManager.initSdk(240)
            // True only when privacy is agreed, permissions are at least partly held and the SDK
            // reports ready to cast; if no activity was passed to connect, nothing starts.
            if (handleOpened()) {
                startDeviceListActivity()
            }

            // Set before the queue is drained so that any startSearch called from now on runs the
            // search directly instead of queueing it.
            isSdkInitialized = true

            while (!pendingTasks.isEmpty()) {
                pendingTasks.pop().run()
            }
            LogUtils.debug(TAG, "clientManagerDelegate onOpen end")
        }
    }

    /**
     * Linked in registerSdkCallbacks and unlinked in unregisterSdkCallbacks.
     */
    private val deathRecipient = IBinder.DeathRecipient { onClientBinderDied() }

    /**
     * Only privacy agreement and full grant post true. Through handler code 2 that rebinds the
     * service, so onOpen runs handleOpened again with the new state.
     */
    private val permissionListener = object : PermissionListener {
        override fun onPrivacyRejected() {
            postOpenState(false)
        }

        override fun onPermissionDenied(arrayList: ArrayList<String>?) {
            postOpenState(false)
        }

        override fun onPermissionDeniedPermanently(arrayList: ArrayList<String>?) {
            postOpenState(false)
        }

        override fun onPrivacyAgreed() {
            postOpenState(true)
        }

        override fun onPermissionGranted(arrayList: ArrayList<String>?) {
            postOpenState(true)
        }

        override fun onPermissionPartiallyGranted(arrayList: ArrayList<String>?) {
            postOpenState(false)
        }

        override fun onPermissionCancelled() {
            postOpenState(false)
        }
    }

    /**
     * The first callback argument is ignored; every list goes through updateDeviceList.
     */
    private val discoveryListener =
        DiscoveryListener { _, deviceList -> updateDeviceList(deviceList) }

    /**
     * Registered in setCastDevice just before connectDevice, so the connect result arrives here.
     */
    private val deviceConnectListener = object : DeviceConnectListener {
        override fun onTalkbackStatus(status: Int) {
            LogUtils.debug(TAG, "DeviceConnectListener onTalkbackStatus")
        }

        override fun onError(error: IntHolder?) {
            LogUtils.debug(TAG, "DeviceConnectListener onError errorCode=$error")
        }

        override fun onConnect(deviceSummary: DeviceSummary?) {
            LogUtils.debug(TAG, "DeviceConnectListener onConnect")
            // Once connected, discovery stops and the device list activity opened with requestCode
            // is closed.
            stopSearch()
            activity?.finishActivity(requestCode)

            (castDevice as? SimpleCastDevice)?.let {
                it.isConnected = true
            }

            // Playback events only start flowing after a connect; onDisconnect unregisters this
            // listener again.
            sdkManager.registerDeviceControlListener(deviceControlListener)

            deviceSummary?.let {
                val simpleCastDevice = SimpleCastDevice(it)
                // Keeps the key of the connected device under the pref_recently_used_cast_device
                // preference.
                PrefUtils.putString("pref_recently_used_cast_device", simpleCastDevice.deviceKey)
            }
            // Code 14 makes the handler call listener.onConnect on the main thread; obj is null
            // here.
            Message.obtain(handler, 14, null).sendToTarget()
        }

        override fun onDeviceInfoChanged(deviceSummary: DeviceSummary?) {
            LogUtils.debug(TAG, "DeviceConnectListener alterDeviceInfo")
        }

        override fun onDisconnect(deviceSummary: DeviceSummary?) {
            LogUtils.debug(TAG, "DeviceConnectListener onDisconnect")
            // If any step throws, the remaining steps, including message 15, are skipped and only
            // a log line is written.
            try {
                sdkManager.stopPlay()
                (castDevice as? SimpleCastDevice)?.let {
                    it.isConnected = false
                }

                sdkManager.unregisterDeviceControlListener(deviceControlListener)
                // this is the connect listener object itself, so the next setCastDevice has to
                // register it again.
                sdkManager.unregisterDeviceConnectListener(this)
                revokeCastUriPermission()
                Message.obtain(handler, 15, null).sendToTarget()
            } catch (e: Throwable) {
                LogUtils.debug(TAG, "HeyCastHelper onDisconnect fail = ${e.message}")
            }
        }
    }

    /**
     * Each callback posts a handler code: onStart 5, onPause 6, onCompletion 7, onStop 8,
     * onSeekComplete 9, onError 10, onInfo 11, onLoading 12, onPlayMediaTypeChange 13.
     */
    private val deviceControlListener = object : DeviceControlListener {
        override fun onPlayMediaTypeChange(mediaType: Int) {
            LogUtils.debug(TAG, "DeviceControlListener onPlayMediaTypeChange mediaType=$mediaType")
            Message.obtain(handler, 13, mediaType).sendToTarget()
        }

        override fun onCompletion() {
            LogUtils.debug(TAG, "DeviceControlListener onCompletion")
            isPlaying = false
            revokeCastUriPermission()
            Message.obtain(handler, 7).sendToTarget()
        }

        override fun onSeekComplete(percent: Int) {
            LogUtils.debug(TAG, "DeviceControlListener onSeekComplete percent=$percent")
            Message.obtain(handler, 9, percent).sendToTarget()
        }

        override fun onLoading() {
            LogUtils.debug(TAG, "DeviceControlListener onLoading")
            Message.obtain(handler, 12).sendToTarget()
        }

        override fun onPositionUpdate(totalDuration: Long, position: Long) {
            LogUtils.debug(TAG, "DeviceControlListener onPositionUpdate duration=$totalDuration position=$position")
            // Posted as a Runnable rather than a Message so both Long values reach the listener on
            // the main thread without packing.
            postRunnable {
                listener?.onProgress(totalDuration, position)
            }
        }

        override fun onError(error: IntHolder?) {
            LogUtils.debug(TAG, "DeviceControlListener onError errorCode=$error")
            // Errors are forwarded only while isConnected holds; a null holder is sent as code 0.
            if (isConnected()) {
                val errorCode = error?.value ?: 0
                Message.obtain(handler, 10, errorCode).sendToTarget()
            }
        }

        override fun onInfo(info: String?) {
            LogUtils.debug(TAG, "DeviceControlListener onInfo info=$info")
            Message.obtain(handler, 11, info).sendToTarget()
        }

        override fun onPause() {
            LogUtils.debug(TAG, "DeviceControlListener onPause")
            isPlaying = false
            Message.obtain(handler, 6).sendToTarget()
        }

        override fun onStart() {
            LogUtils.debug(TAG, "DeviceControlListener onStart")
            isPlaying = true
            Message.obtain(handler, 5).sendToTarget()
        }

        override fun onStop() {
            LogUtils.debug(TAG, "DeviceControlListener onStop")
            isPlaying = false
            Message.obtain(handler, 8).sendToTarget()
        }
    }

    /**
     * Grants read access on the Uri to the package named in the call.
     */
    private fun setCastUri(uri: Uri?) {
        castUri = uri
        if (uri != null) {
            VideoApplication.getAppContext().grantUriPermission(
                "com.oplus.cast",
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    /**
     * Without a bound service it only binds and returns false, and the answer comes later through
     * onOpen. Without privacy agreement it requests it and returns false. Missing permissions are
     * requested inside checkPermissions. The permission listener is unregistered only on the path
     * that returns true.
     */
    private fun handleOpened(): Boolean {
        if (isOpened) {
            val hasAgreePrivacy = sdkManager.hasAgreedPrivacy()
            LogUtils.debug(TAG, "clientManagerDelegate onOpen hasAgreePrivacy=$hasAgreePrivacy")
            if (!hasAgreePrivacy) {
                sdkManager.registerPermissionListener(permissionListener)
                sdkManager.requestPrivacyAgreement()
                return false
            } else {
                if (checkPermissions()) {
                    return if(sdkManager.isReadyToCast()) {
                        sdkManager.unregisterPermissionListener(permissionListener)
                        true
                    } else false
                }
            }
        } else {
            registerSdkCallbacks()
        }
        return false
    }

    /**
     * Returns the SDK's answer from before any request. If the permissions are not already held,
     * the whole list is requested and false is returned; the result arrives later through
     * permissionListener.
     */
    private fun checkPermissions(): Boolean {
        val permissionList = ArrayList<String>()
        permissionList.add("android.permission.RECORD_AUDIO")
        permissionList.add("android.permission.ACCESS_FINE_LOCATION")
        permissionList.add("android.permission.ACCESS_BACKGROUND_LOCATION")
        permissionList.add("android.permission.READ_EXTERNAL_STORAGE")
        permissionList.add("android.permission.READ_MEDIA_IMAGES")
        permissionList.add("android.permission.READ_MEDIA_AUDIO")
        permissionList.add("android.permission.READ_MEDIA_VIDEO")

        val hasPartialPermission = sdkManager.hasPartialPermissions(permissionList)
        LogUtils.debug(TAG, "checkHasPartialPermissions:$hasPartialPermission")
        if (!hasPartialPermission) {
            sdkManager.requestPermissions(permissionList)
        }
        return hasPartialPermission
    }

    /**
     * Runs when the SDK service process dies: the device is forgotten and the callbacks and
     * binding are released, so the next search or connect binds again.
     */
    private fun onClientBinderDied() {
        LogUtils.debug(TAG, "clientDeathRecipient binderDied")
        castDevice = null
        isOpened = false

        unregisterSdkCallbacks()
    }

    /**
     * Code 2 carries the Boolean; the handler rebinds only when it is true.
     */
    private fun postOpenState(state: Boolean) {
        Message.obtain(handler, 2, state).sendToTarget()
    }

    private fun registerSdkCallbacks() {
        sdkManager.registerClientManagerListener(clientManagerListener)
        sdkManager.linkToDeath(deathRecipient)
        sdkManager.bindService()
    }

    private fun unregisterSdkCallbacks() {
        sdkManager.unregisterClientManagerListener(clientManagerListener)
        sdkManager.unlinkToDeath(deathRecipient)
        sdkManager.unbindService()
    }

    /**
     * Valid only when sourceType is 1 or 3 and a mediaUri is set; play always sets 3.
     */
    private fun isValidMedia(mediaInfo: MediaInfo?): Boolean {
        if (mediaInfo == null || (mediaInfo.sourceType != 1 && mediaInfo.sourceType != 3)) {
            return false
        }
        return mediaInfo.mediaUri != null
    }

    /**
     * Returns false without calling the SDK when the media is invalid or no device is connected.
     * After that it returns true once sdkManager.playMedia returns, even if the duration could not
     * be read.
     */
    private fun playMedia(media: MediaInfo?): Boolean {
        if (!isValidMedia(media)) {
            return false
        }
        if (!isConnected()) {
            return false
        }
        try {
            LogUtils.debug(TAG, "playMedia, position:" + media?.index)
            media?.subtitle = "video"
            sdkManager.playMedia(media)
            isPlaying = true
            // Local media: read the duration to drive the progress polling
            if (media?.sourceType == 3) {
                val mmr = MediaMetadataRetriever()
                try {
                    mmr.setDataSource(VideoApplication.getAppContext(), media?.mediaUri)
                    // If the key is missing, the !! throws and the catch below logs it, leaving
                    // duration unchanged.
                    val timeStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                    var time = timeStr.toInt()
                    // The duration is turned into whole seconds, rounding sub-second clips up to
                    // 1. For example, 500 ms gives 1, 1999 ms gives 1, 125000 ms gives 125, and 0
                    // stays 0.
                    time = if (time > 0 && time < 1000) {
                        1
                    } else {
                        time / 1000
                    }
                    duration = time.toLong()
                    LogUtils.debug(TAG, "playMedia duration:$duration")
                } catch (e: Exception) {
                    LogUtils.debugEx(TAG, "playMedia error", e)
                } finally {
                    mmr.release()
                }
                if (duration > 0) {
                    scheduleProgressUpdate()
                }
            }
            return true
        } catch (e: Exception) {
            LogUtils.debugEx(TAG, "playMedia error", e)
        }
        return false
    }


    /**
     * Summaries without a name are dropped and the rest are deduplicated by deviceKey. deviceList
     * keeps the wrapper of the first summary, while the map moves to a later summary whose extra
     * is lelink. For example, key K seen first with extra x and then with lelink leaves one
     * wrapper from the first summary and the lelink summary in the map.
     */
    private fun updateDeviceList(list: List<DeviceSummary>?) {
        synchronized(devices) {
            if (list == null) {
                return
            }

            val validDeviceList = ArrayList<DeviceSummary>()
            for (device in list) {
                if (device.deviceName != null) {
                    validDeviceList.add(device)
                }
            }

            val lelinkLibDeviceMap = mutableMapOf<String, DeviceSummary>()
            val deviceList = ArrayList<SimpleCastDevice>()
            for (deviceSummary in validDeviceList) {
                val device = SimpleCastDevice(deviceSummary)
                if (!lelinkLibDeviceMap.containsKey(device.deviceKey)) {
                    lelinkLibDeviceMap[device.deviceKey] = deviceSummary
                    deviceList.add(device)
                } else if (deviceSummary.extra == "lelink" && lelinkLibDeviceMap[device.deviceKey]?.extra != "lelink") {
                    lelinkLibDeviceMap[device.deviceKey] = deviceSummary
                }
            }

            val localCount = devices.size
            // Equals deviceList.size, because a wrapper is added exactly when its key first enters
            // the map.
            val remoteCount = lelinkLibDeviceMap.size

            // Skip the update when the known devices are unchanged
            if (localCount != 0 && localCount == remoteCount) {
                // Rebuilt wrappers are compared position by position, so the same devices in a new
                // order still count as a change and trigger an update.
                val localDevices = ArrayList<SimpleCastDevice>()
                for (device in devices) {
                    localDevices.add(SimpleCastDevice(device.device))
                }
                var changed = false
                for ((index, device) in localDevices.withIndex()) {
                    if (device != deviceList[index]) {
                        changed = true
                        break
                    }
                }
                if (!changed) {
                    return
                }
            }

            // Keys are never removed from the map, so every deviceList entry passes the
            // containsKey check below.
            devices.clear()
            for (device in deviceList) {
                if (lelinkLibDeviceMap.containsKey(device.deviceKey)) {
                    // A freshly built wrapper for the current device keeps that device's connected
                    // flag.
                    if (device == castDevice) {
                        device.isConnected = (castDevice as? SimpleCastDevice)?.isConnected ?: false
                    }

                    devices.add(device)

                }
            }

            // Debounce: each update cancels the pending event and posts a new one 1 s later, so a
            // burst of discovery callbacks yields one event. The message carries a snapshot of the
            // devices list.
            handler.removeMessages(17)
            val msg = Message.obtain(handler, 17, ArrayList(devices))
            handler.sendMessageDelayed(msg, 1000)
        }
    }

    /**
     * Only a SimpleCastDevice with a non-null device starts a connect; other CastItems are just
     * stored.
     */
    fun setCastDevice(castDevice: CastItem) {
        this.castDevice = castDevice
        (castDevice as? SimpleCastDevice)?.device?.let {
            sdkManager.registerDeviceConnectListener(deviceConnectListener)
            sdkManager.connectDevice(it)
        }
    }

    private fun revokeCastUriPermission() {
        if (castUri != null) {
            VideoApplication.getAppContext().revokeUriPermission(
                castUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            castUri = null
        }
    }

    /**
     * Polled by handler code 16 and compared against duration to detect the end of playback.
     */
    fun getCurrentProgress(): Long {
        val progress = sdkManager.getCurrentPosition()
        LogUtils.debug(TAG, "getCurrentProgress:$progress")
        return progress
    }

    /**
     * The list is cleared first. If the service is not open, searchTask is queued and the service
     * is bound, and onOpen runs it. If it is open and initialised, the search runs at once. If it
     * is open with privacy agreed, the SDK is initialised here and searchTask is removed from the
     * queue before running. Open without agreement does nothing more.
     */
    fun startSearch() {
        LogUtils.debug(
            TAG,
            "startSearch isHeyCastOpened=$isOpened isHeyCastSdkInitialed=$isSdkInitialized"
        )
        synchronized(devices) {
            devices.clear()
        }
        if (isOpened) {
            val hasAgreePrivacy = sdkManager.hasAgreedPrivacy()
            LogUtils.debug(TAG, "startSearch hasAgreePrivacy=$hasAgreePrivacy")
            if (isSdkInitialized) {
                searchTask.run()
            } else if (hasAgreePrivacy) {
                LogUtils.debug(TAG, "initSdk DISPLAY_CONTENT from startSearch")
                sdkManager.initSdk(240)
                isSdkInitialized = true
                if (pendingTasks.contains(searchTask)) {
                    pendingTasks.remove(searchTask)
                }
                searchTask.run()
            }
        } else {
            if (!pendingTasks.contains(searchTask)) {
                pendingTasks.push(searchTask)
            }
            registerSdkCallbacks()
        }
    }

    /**
     * Discovery is started only on Wi-Fi. If it throws, the discovery listener is removed and the
     * service unbound.
     */
    private fun startSearchDevice() {
        val isNetConnect = NetworkUtils.isWifiConnected(VideoApplication.getAppContext())
        LogUtils.debug(TAG, "startSearchDevice isWifiConnected=$isNetConnect")

        if (isNetConnect) {
            sdkManager.registerDiscoveryListener(discoveryListener)
            try {
                sdkManager.startDiscovery(1)
            } catch (e: Throwable) {
                LogUtils.errorEx(TAG, "startSearchDevice fail ", e)
                sdkManager.unregisterDiscoveryListener(discoveryListener)
                sdkManager.unbindService()
            }
        }
    }

    /**
     * Disconnecting only applies to a SimpleCastDevice target; the discovery listener is removed
     * in every case.
     */
    fun disconnectDevice() {
        (castDevice as? SimpleCastDevice)?.device?.let {
            sdkManager.disconnectDevice(it)
        }
        sdkManager.unregisterDiscoveryListener(discoveryListener)
    }

    fun stopSearch() {
        sdkManager.stopDiscovery()
        sdkManager.unregisterDiscoveryListener(discoveryListener)
    }

    private fun postRunnable(runnable: Runnable) {
        handler.post(runnable)
    }

    // Dispatches the cast events to the listener on the main thread
    private val handleCallback = Handler.Callback { msg ->
        when (msg.what) {
            // true means privacy or permissions were granted. Rebinding leads to onOpen, which
            // runs handleOpened again and may open the device list.
            2 -> {
                if (msg.obj as Boolean) registerSdkCallbacks()
            }
            // Sends the debounced device snapshot to subscribers of event_search_devices.
            17 -> EventBus.getInstance().getEvent("event_search_devices")
                .post(msg.obj)
            14 -> {
                listener?.onConnect(msg.obj)
            }
            15 -> {
                listener?.onDisconnect(msg.obj)
            }
            5 ->{
                listener?.onStart()
            }
            6 ->{
                listener?.onPause()
            }
            8 ->{
                listener?.onStop()
            }
            7 ->{
                listener?.onClearSession()
            }
            12 ->{
                listener?.onIdle()
            }
            13 ->{
                listener?.onStatusChanged(msg.obj as Int)
            }
            10 ->{
                listener?.onNetworkState(msg.obj as Int)
            }
            9 ->{
                listener?.onVolumeChanged(msg.obj as Int)
            }
            11 ->{
                listener?.onPlaybackUpdate(msg.obj)
            }
            // With duration 120, a position of 119 is above 118, so onClearSession is called and
            // polling stops. A position of 100 schedules the next poll. A missing listener, a lost
            // connection or a zero duration also ends polling.
            16 ->{
                if (listener != null && isConnected() && duration > 0) {
                    val currentPosition = getCurrentProgress()
                    listener?.onProgress(duration, currentPosition)
                    if (currentPosition > duration - 2) {
                        LogUtils.debug(TAG, "handleMessage onCompletion:$currentPosition")

                        listener?.onClearSession()
                    } else {
                        LogUtils.debug(TAG, "handleMessage onProgressUpdate:$currentPosition")
                        scheduleProgressUpdate()
                    }
                }
            }
        }
        // Returning true marks every message as handled, including unknown codes.
        true
    }

    init {
        handler = Handler(Looper.getMainLooper(), handleCallback)
    }

    /**
     * Keeps the activity and request code for the device list. If the SDK is not ready yet,
     * handleOpened has started binding or a prompt, and onOpen opens the list later.
     */
    override fun connect(activity: ComponentActivity, requestCode: Int) {
        super.connect(activity, requestCode)
        this.activity = activity
        this.requestCode = requestCode

        if (handleOpened()){
            startDeviceListActivity()
        }
    }

    /**
     * Removing the pending code 16 first keeps at most one poll queued, 1.2 s ahead.
     */
    private fun scheduleProgressUpdate() {
        handler.removeMessages(16)
        handler.sendEmptyMessageDelayed(16, 1200)
    }

    private fun startDeviceListActivity(){
        activity?.apply {
            // Started for a result so that onConnect and onDestroy can close it with
            // finishActivity(requestCode).
            startActivityForResult(Intent(this, HeyCastDeviceListActivity::class.java), requestCode)
        }
    }

    override fun setCallback(castListener: CastCallback) {
        super.setCallback(castListener)
        listener = castListener
    }

    override fun play(uri: Uri, index: Int): Boolean {
        var title: String? = null
        var path: String? = null
        var albumName: String?

        try {
            val cursor: Cursor? = VideoApplication.getAppContext().contentResolver
                .query(
                    uri,
                    arrayOf(
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.TITLE,
                        MediaStore.Video.Media.MIME_TYPE
                    ),
                    null,
                    null
                )
            if (VideoUtils.isCursorNotEmpty(cursor)) {
                cursor?.moveToFirst()
                path = cursor?.getString(0)
                title = cursor?.getString(1)
                albumName = cursor?.getString(2)
                cursor?.close()
            } else {
                path = null
                albumName = null
                title = null
            }
        }catch (e: Exception){
            albumName = "video/*"
            title = VideoUtils.getFileName(uri.path, true)
            LogUtils.errorEx(TAG, "playLocalVideo, uri = $uri", e)
        }
        setCastUri(uri)
        val mediaInfo = MediaInfo()
        mediaInfo.sourceType = 3
        mediaInfo.mediaUri = uri
        mediaInfo.thumbnail = title
        mediaInfo.album = albumName
        mediaInfo.coverUrl = VideoUtils.getFileSuffix(path)
        mediaInfo.index = index
        return playMedia(mediaInfo)
    }

    override fun disconnect() {
        super.disconnect()
        // Calls sdkManager.disconnect unless getConnectState returns 6.
        if (sdkManager.getConnectState() != 6) {
                sdkManager.disconnect()
        }
    }

    /**
     * Connected only when the SDK says so and its state is neither 1 nor 5.
     */
    override fun isConnected(): Boolean {
        val isConnect = sdkManager.isConnected()
        if (isConnect) {
            val state = sdkManager.getConnectState()
            LogUtils.debug(TAG, "isConnected state:$state")
            return state != 1 && state != 5
        }
        return false
    }

    override fun isPlaying(): Boolean {
        // Tracks the SDK's start, pause, stop and completion callbacks and playMedia's own
        // success.
        return isPlaying
    }

    override fun setVolume(volume: Int) {
        super.setVolume(volume)
        // After the base class call, each of these control methods is forwarded to the SDK
        // unchanged.
        sdkManager.setVolume(volume)
    }

    /**
     * Closes the device list if still open, then stops discovery, disconnects the current
     * device and releases the service binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (activity != null) {
            activity!!.finishActivity(requestCode)
            activity = null
        }
        stopSearch()
        disconnectDevice()
        // Cleared so that a later startSearch or connect binds the service again through
        // registerSdkCallbacks.
        isOpened = false
        unregisterSdkCallbacks()
    }

    override fun pause() {
        super.pause()
        sdkManager.pause()
    }

    override fun seekTo(position: Int) {
        super.seekTo(position)
        sdkManager.seekTo(position)
    }

    override fun stop() {
        super.stop()
        sdkManager.stopPlay()
    }
}
