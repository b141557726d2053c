/*
 * Hosts the cast device list dialog and keeps its device search in step with the activity and the
 * network. setUpContent shows the dialog and registers a NetworkMonitor; onPause stops the search
 * and onResume starts it again. The monitor restarts the search on the UI thread when the network
 * is lost, or when it comes back after a loss, unless the activity is paused. onDestroy closes the
 * dialog, unregisters the monitor and clears its references.
 */
package com.oplus.video.cast

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import com.oplus.video.basic.component.BaseActivity
import com.oplus.video.utils.VideoUtils

class HeyCastDeviceListActivity : BaseActivity() {
    private var deviceDialog: CastDeviceListDialog? = null
    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: NetworkMonitor? = null
    /**
     * Read by NetworkMonitor so that no search starts while the activity is paused.
     */
    private var paused = false

    /**
     * Created once and shown only when it is not already on screen.
     */
    private fun showDeviceDialog() {
        if (deviceDialog == null) {
            deviceDialog = CastDeviceListDialog(this)
        }
        deviceDialog?.takeIf { !it.isShowing }?.show()
    }

    override fun setUpContent() {
        VideoUtils.setActivityLightStatusBar(this, !VideoUtils.isDarkMode(this))
        showDeviceDialog()
        val manager = applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager = manager
        val monitor = NetworkMonitor(this, deviceDialog)
        manager.registerNetworkCallback(NetworkRequest.Builder().build(), monitor)
        networkCallback = monitor
    }

    /**
     * The monitor's references are cleared, so a callback still queued finds no activity and does
     * nothing.
     */
    override fun onDestroy() {
        deviceDialog?.takeIf { it.isShowing }?.apply {
            close(false)
            deviceDialog = null
        }
        val monitor = networkCallback
        if (monitor != null) {
            connectivityManager?.unregisterNetworkCallback(monitor)
            monitor.setActivity(null)
            monitor.setDialog(null)
            networkCallback = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        paused = true
        deviceDialog?.stopSearch()
    }

    override fun onResume() {
        super.onResume()
        paused = false
        deviceDialog?.startSearch()
    }

    /**
     * disconnected marks a lost network, so onAvailable restarts the search only after a loss, not
     * when the network is first reported at registration.
     */
    private class NetworkMonitor(private var activity: HeyCastDeviceListActivity?, private var dialog: CastDeviceListDialog?) : ConnectivityManager.NetworkCallback() {
        private var disconnected = false

        fun getDialog(): CastDeviceListDialog? {
            return dialog
        }

        fun setActivity(activity: HeyCastDeviceListActivity?) {
            this.activity = activity
        }

        fun setDialog(dialog: CastDeviceListDialog?) {
            this.dialog = dialog
        }

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            val activity = activity
            activity?.runOnUiThread {
                if (!activity.paused && disconnected) {
                    getDialog()?.startSearch()
                }
                disconnected = false
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            disconnected = true
            val activity = activity
            activity?.runOnUiThread {
                if (!activity.paused) {
                    getDialog()?.startSearch()
                }
            }
        }
    }
}
