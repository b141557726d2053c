/*
 * Relays connectivity-change broadcasts to registered listeners. onReceive reacts only to the
 * connectivity action, reads availability and type from NetworkTool, and hands them to
 * notifyNetChanged. notifyNetChanged calls each listener in the order it was added. The list
 * exists only after the first add, so a notification before any add does nothing.
 */
package com.ixtavio.overseas.ad.cmn.base.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import com.ixtavio.cmn.an.syssvc.network.NetworkTool

/**
 * 监听网络变化及网络类型的广播接收器
 *
 */
class NetworkReceiver : BroadcastReceiver() {

    /**
     * 监听器集合,用于保存网络监听器
     */
    private var networkListeners: MutableList<NetworkListener>? = null

    /**
     * 网络监听器接口，提供网络变化、网络类型相关接口
     */
    interface NetworkListener {
        /**
         * 网络变化时的回到方法。
         *
         * @param isNetAvailable
         * @param netType
         */
        fun onNetChanged(isNetAvailable: Boolean, netType: Int)
    }

    /**
     * 接收广播
     *
     * @param context
     * @param intent
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            notifyNetChanged(NetworkTool.isNetAvailable(context), NetworkTool.getNetType(context))
        }
    }

    /**
     * 通知网络变化
     *
     * @param isNetAvailable
     * @param netType
     */
    fun notifyNetChanged(isNetAvailable: Boolean, netType: Int) {
        networkListeners?.let {
            if (it.size > 0) {
                for (listener in it) {
                    listener.onNetChanged(isNetAvailable, netType)
                }
            }
        }
    }

    /**
     * initialize when to use
     */
    private fun ensureListenerList() {
        if (networkListeners == null) {
            // Created lazily; releaseNetworkListener only clears it, so later adds reuse the same
            // list.
            networkListeners = ArrayList(3)
        }
    }

    /**
     * 释放监听器队列
     */
    fun releaseNetworkListener() {
        networkListeners?.clear()
    }

    /**
     * add network listener
     *
     * @param networkListener
     */
    fun addNetworkListener(networkListener: NetworkListener) {
        ensureListenerList()
        networkListeners?.let {
            // Duplicates are ignored, so a listener added twice is still called once per change.
            if (!it.contains(networkListener)) {
                it.add(networkListener)
            }
        }
    }

    /**
     * remove network listener
     *
     * @param networkListener
     */
    fun removeNetworkListener(networkListener: NetworkListener?) {
        // Removing before any add, or passing a null listener, does nothing.
        if (networkListeners != null && networkListener != null) {
            networkListeners?.remove(networkListener)
        }
    }
}
