/*
 * Lists the events a cast device reports back, from connect and disconnect to progress and network
 * state; CastManager and CastControlPanel both implement it.
 */
package com.oplus.video.cast

import android.os.IInterface

interface CastCallback : IInterface {
    fun onConnect(bundle: Any?)

    fun onDisconnect(bundle: Any?)

    fun onPlaybackUpdate(bundle: Any?)

    fun onStatusChanged(i: Int)

    fun onClearSession()

    fun onVolumeChanged(i: Int)

    fun onIdle()

    fun onProgress(j: Long, j2: Long)

    fun onNetworkState(i: Int)

    fun onPause()

    fun onStart()

    fun onStop()
}
