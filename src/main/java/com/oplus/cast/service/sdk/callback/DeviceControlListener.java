/*
 * Playback callbacks that SdkManager forwards from its control callback under other names.
 * onPositionUpdate takes the total duration before the position, and errors arrive as an
 * IntHolder.
 */
package com.oplus.cast.service.sdk.callback;

import com.oplus.cast.service.sdk.model.IntHolder;

/**
 * Playback events of the connected device.
 */
public interface DeviceControlListener {
    void onLoading();

    void onStart();

    void onPause();

    void onStop();

    void onCompletion();

    void onPositionUpdate(long totalDuration, long position);

    /**
     * @param mediaType the play mode the device switched to
     */
    void onPlayMediaTypeChange(int mediaType);

    /**
     * @param percent the device's volume
     */
    void onSeekComplete(int percent);

    void onError(IntHolder error);

    void onInfo(String info);
}
