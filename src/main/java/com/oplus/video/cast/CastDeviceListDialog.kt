/*
 * Bottom-sheet dialog that searches for cast devices, lists them through CastDeviceAdapter and
 * switches among searching, list and no-device views. Device lists arrive on the
 * "event_search_devices" EventBus channel, observed with the activity as lifecycle owner.
 * startSearch starts the helper search and a timed check, and the check stops searching once the
 * list stops changing between checks. Picking a device stops the search, disconnects, and hands
 * the chosen device to the helper 3 seconds later. dismiss and close both release the observer,
 * the timers and the helper, and dismiss also finishes the host activity.
 */
package com.oplus.video.cast

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.NearLinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.heytap.nearx.uikit.widget.NearRecyclerView
import com.heytap.nearx.uikit.widget.panel.NearBottomSheetDialog
import com.oplus.video.basic.component.VideoApplication
import com.oplus.video.castcontrol.DeviceUtils
import com.oplus.video.eventbus.EventBus
import com.oplus.video.utils.DensityUtils
import com.oplus.video.utils.VideoUtils
import com.sys.video.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class CastDeviceListDialog(private val activity: ComponentActivity) : NearBottomSheetDialog(activity) {
    private var deviceListTitle: TextView? = null
    private var deviceList: RecyclerView? = null
    private var searchingAnim: LottieAnimationView? = null
    private var loadingAnim: LottieAnimationView? = null
    private var noDeviceLayout: View? = null

    private var exitButton: TextView? = null
    private var searchAgainButton: TextView? = null
    private var buttonSpace: Space? = null

    /**
     * Taken from CastManager in init. It is set to null by releaseSearch, so later calls through
     * it do nothing.
     */
    private var castController: HeyCastHelper? = null

    private var deviceAdapter: CastDeviceAdapter? = null

    /**
     * Created on demand by scheduleDiscovery. stopSearch disposes it and sets it to null, so the
     * next search starts with a fresh container.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Snapshot of the adapter's devices from the last check, compared every 10 seconds to see
     * whether discovery is still changing.
     */
    private val foundDevices: MutableList<Any> = ArrayList()

    init {
        // The dialog cannot be closed by tapping outside, by cancel or by dragging. Every exit
        // therefore goes through dismiss or close, which release the search.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        getBehavior().isDraggable = false
        val context = context
        val view = createContentView(context)
        setContentView(view)

        // Sets the initial sheet height from the current orientation. onPanelConfigurationChanged
        // repeats this on rotation.
        updateLayoutHeight(getBottomSheet().resources.configuration.orientation)

        // The drag handle is hidden because dragging is turned off above.
        getPanelView().dragView.visibility = View.GONE

        // 初始化
        castController = CastManager.getCastDevice() as HeyCastHelper
        // 监听设备搜索
        EventBus.getInstance().getOrCreate(
            "event_search_devices",
            ArrayList::class.java
        ).observe(activity) {
            // The channel is typed as a raw ArrayList, so its elements are cast to
            // SimpleCastDevice here.
            onDevicesUpdated(it as ArrayList<SimpleCastDevice>)
        }
    }

    private fun createContentView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.hey_cast_device_list, null)

        deviceListTitle = view.findViewById(R.id.device_list_title)

        val deviceList = view.findViewById<NearRecyclerView>(R.id.device_list)
        deviceList.setLayoutManager(NearLinearLayoutManager(context))
        val adapter = CastDeviceAdapter(context)
        deviceAdapter = adapter
        adapter.setDeviceSelectListener(object : CastDeviceAdapter.DeviceSelectListener {
            override fun onDeviceSelected(position: Int) {
                // 选择设备，停止搜索设备
                stopSearch()

                castController?.disconnectDevice()
                // The device is looked up when the delayed action runs, 3000 ms later, so it is
                // whatever sits at that position then. If the dialog was released by then,
                // castController is null and nothing happens.
                this@CastDeviceListDialog.deviceList?.postDelayed({
                    castController?.setCastDevice(adapter.getDevice(position))
                }, 3000)
            }
        })
        deviceList.setAdapter(adapter)
        this.deviceList = deviceList

        // 搜索动画
        val searchingAnim = view.findViewById<LottieAnimationView>(R.id.device_searching_anim)
        // The animation file follows dark mode. The searching animation starts at once, while the
        // loading one only starts in showDeviceList.
        if (VideoUtils.isDarkMode(VideoApplication.getAppContext())) {
            searchingAnim.setAnimation("sys_cast_device_searching_dark.json")
        } else {
            searchingAnim.setAnimation("sys_cast_device_searching.json")
        }
        searchingAnim.playAnimation()
        this.searchingAnim = searchingAnim

        // 加载动画
        val loadingAnim = view.findViewById<LottieAnimationView>(R.id.device_loading_anim)
        if (VideoUtils.isDarkMode(VideoApplication.getAppContext())) {
            loadingAnim.setAnimation("sys_cast_device_loading_dark.json")
        } else {
            loadingAnim.setAnimation("sys_cast_device_loading.json")
        }
        this.loadingAnim = loadingAnim
        noDeviceLayout = view.findViewById(R.id.no_device_layout)

        val exitButton = view.findViewById<TextView>(R.id.exit_btn)
        exitButton.setOnClickListener { view -> onExitClick(view) }
        this.exitButton = exitButton

        buttonSpace = view.findViewById<Space>(R.id.space)

        val searchAgainButton = view.findViewById<TextView>(R.id.search_device_again_btn)
        searchAgainButton.setOnClickListener { view -> onSearchAgainClick(view) }
        this.searchAgainButton = searchAgainButton

        return view
    }

    private fun onExitClick(view: View) {
        dismiss()
    }

    /**
     * While connected, this button reads "end" (set in showDeviceList) and disconnects, then
     * dismisses, which also finishes the activity. Otherwise it reads "search again".
     */
    private fun onSearchAgainClick(view: View) {
        if (castController?.isConnected() == true) {
            // 点击结束按钮，断开连接
            castController?.disconnectDevice()
            dismiss()
        } else {
            // 点击重新搜索
            startSearch()
        }
    }

    /**
     * After 5 seconds the current devices are added to foundDevices, which is not cleared first,
     * so entries from an earlier search count in the first comparison. Then every 10 seconds the
     * check repeats while the first snapshot was non-empty and the list changed in size or
     * contents. Once nothing changes, it stops the search. For example, 2 devices at 5s and 3 at
     * 15s repeat the check, and the same 3 at 25s stop it. If nothing was found at 5s, the check
     * at 15s always stops, and it shows no-device only if the list is still empty.
     */
    private fun scheduleDiscovery() {
        deviceAdapter?.let { adapter ->
            disposables = disposables ?: CompositeDisposable()
            // delay runs on RxJava's computation scheduler, so this outer block runs off the main
            // thread. Only the repeated check is moved to the main thread, where it touches views.
            val timer = Observable.just(true)
                .delay(5, TimeUnit.SECONDS)
                .subscribe { _: Boolean ->
                    val devices: Collection<SimpleCastDevice> = adapter.devices
                    foundDevices.addAll(devices)
                    val hasDevices = devices.isNotEmpty()
                    val checkTimer = Observable.just(true)
                        .delay(10, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .repeatUntil {
                            if (hasDevices && (foundDevices.size != adapter.devices.size ||
                                        !foundDevices.containsAll(adapter.devices))
                            ) {
                                foundDevices.clear()
                                foundDevices.addAll(adapter.devices)
                                return@repeatUntil false
                            } else {
                                stopSearch()
                                if (!hasDevices && adapter.devices.isEmpty()) {
                                    showNoDevices()
                                }
                                // Returning true ends repeatUntil. stopSearch has already disposed
                                // this subscription together with the container.
                                return@repeatUntil true
                            }
                        }
                        .subscribe()
                    disposables?.add(checkTimer)
                }
            disposables?.add(timer)
        }
    }

    /**
     * Dropping the helper also turns any pending delayed connect into a no-op.
     */
    private fun releaseSearch() {
        EventBus.getInstance().removeObserver("event_search_devices", activity, null)
        stopSearch()
        castController = null
    }

    /**
     * 窗口适配
     *
     * @param orientation 屏幕方向
     */
    private fun updateLayoutHeight(orientation: Int) {
        // Portrait and landscape on tablets or in folding mode use a fixed 396dp. A phone in
        // landscape wraps its content.
        val params = getBottomSheet().layoutParams
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.height = DensityUtils.dpToPx(context, 396f)
        } else {
            val isTablet = DeviceUtils.isTablet(context) || DeviceUtils.isFoldingModeOn(context)
            if (isTablet) {
                params.height = DensityUtils.dpToPx(context, 396f)
            } else {
                // 手机模式下自适应
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        getBottomSheet().layoutParams = params
    }

    /**
     * Converts the start and end margins from dp to pixels. A null view is ignored.
     */
    private fun setMargins(view: View?, startDp: Float, endDp: Float) {
        if (view != null) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = DensityUtils.dpToPx(context, startDp)
            params.marginEnd = DensityUtils.dpToPx(context, endDp)
            view.layoutParams = params
        }
    }

    private fun showDeviceList() {
        deviceListTitle?.setText(R.string.sys_cast_device_list_title)
        deviceList?.visibility = View.VISIBLE
        searchingAnim?.visibility = View.GONE
        // The loading animation keeps playing under the list while discovery runs. stopSearch
        // hides it.
        loadingAnim?.let {
            it.visibility = View.VISIBLE
            if (!it.isAnimating) {
                it.playAnimation()
            }
        }
        noDeviceLayout?.visibility = View.GONE
        exitButton?.visibility = View.VISIBLE

        // When connected, both buttons show, with a spacer between them, and the second one ends
        // the cast. Otherwise only the exit button shows, keeping the 70dp margins set by
        // showSearching.
        if (castController?.isConnected() == true) {
            setMargins(exitButton, 24f, 8f)

            buttonSpace?.visibility = View.VISIBLE
            searchAgainButton?.apply {
                visibility = View.VISIBLE
                setText(R.string.sys_cast_end)
            }
        } else {
            buttonSpace?.visibility = View.GONE
            searchAgainButton?.visibility = View.GONE
        }
    }

    /**
     * Used only by startSearch. The single exit button is centred with 70dp margins on each side.
     */
    private fun showSearching() {
        deviceListTitle?.setText(R.string.sys_cast_searching_title)
        deviceList?.visibility = View.GONE
        searchingAnim?.visibility = View.VISIBLE
        loadingAnim?.visibility = View.GONE
        noDeviceLayout?.visibility = View.GONE
        exitButton?.visibility = View.VISIBLE

        // 只有一个按钮时，距边70dp
        setMargins(exitButton, 70f, 70f)

        buttonSpace?.visibility = View.GONE
        searchAgainButton?.visibility = View.GONE
    }

    /**
     * Also shown when there is no network and when the timed check finds nothing.
     */
    private fun showNoDevices() {
        deviceListTitle?.setText(R.string.sys_cast_device_list_title)
        deviceList?.visibility = View.GONE
        searchingAnim?.visibility = View.GONE
        loadingAnim?.visibility = View.GONE
        noDeviceLayout?.visibility = View.VISIBLE
        exitButton?.visibility = View.VISIBLE

        setMargins(exitButton, 24f, 8f)

        buttonSpace?.visibility = View.VISIBLE

        searchAgainButton?.apply {
            visibility = View.VISIBLE
            setText(R.string.sys_cast_search_again)
        }
    }

    private fun onDevicesUpdated(list: ArrayList<SimpleCastDevice>) {
        // An empty update leaves the adapter's old rows in place and only switches to the
        // no-device view.
        if (list.size > 0) {
            deviceAdapter?.setDevices(list)
            showDeviceList()
        } else {
            showNoDevices()
        }
    }

    /**
     * scheduleDiscovery reuses an existing disposables container, so timers from an earlier search
     * that was not stopped keep running alongside the new ones.
     */
    fun startSearch() {
        if (!com.heytap.browser.tools.net.NetworkUtils.isNetworkAvailable(VideoApplication.getAppContext())) {
            // 断网提示
            showNoDevices()
        } else {
            castController?.startSearch()
            showSearching()
            scheduleDiscovery()
        }
    }

    /**
     * Disposing cancels both the 5-second timer and the repeating check.
     */
    fun stopSearch() {
        loadingAnim?.visibility = View.GONE
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        disposables = null
        castController?.stopSearch()
    }

    /**
     * Search is released before the sheet closes. The host activity is then finished unless it is
     * already finishing.
     */
    override fun dismiss() {
        releaseSearch()
        super.dismiss()
        val ac: Activity? = if (!activity.isFinishing) activity else null
        ac?.finish()
    }

    /**
     * Releases the search like dismiss does, but leaves the host activity running.
     */
    override fun close(cancel: Boolean) {
        releaseSearch()
        super.close(cancel)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Goes through dismiss, so the search is released and the activity finishes.
        dismiss()
    }

    override fun show() {
        super.show()
        // The background is applied after super.show.
        setSheetBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.shape_hey_cast_device_list_dialog_bg))
    }

    override fun onPanelConfigurationChanged(newConfig: Configuration) {
        // 配置发生变化重新适配屏幕
        updateLayoutHeight(newConfig.orientation)
        super.onPanelConfigurationChanged(newConfig)
    }

    companion object
}
