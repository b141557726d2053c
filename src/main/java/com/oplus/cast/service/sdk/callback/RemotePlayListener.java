/*
 * Declares the callbacks a remote player reports changes through, from time bounds, rate, mute and
 * tracks to buffering and errors. The interface holds no state and sets no call order, so each
 * method has to make sense when called on its own.
 */
package com.oplus.cast.service.sdk.callback;

import com.oplus.cast.service.sdk.model.PlayInfo;
import com.oplus.cast.service.sdk.model.PlayState;
import com.oplus.cast.service.sdk.model.RemoteDeviceInfo;

/**
 * Playback events from a remote player. Most methods also pass curTime alongside the changed
 * value.
 */
public interface RemotePlayListener {
    /**
     * The three time-bound callbacks carry only their value, with no curTime.
     */
    void onEndTimeChanged(long endTime);

    void onStartTimeChanged(long startTime);

    void onStopTimeChanged(long stopTime);

    void onLoopModeChanged(int loopMode, long curTime);

    void onRateChanged(int rate, long curTime);

    void onPauseChanged(long curTime);

    void onMuteChanged(boolean isMute, long curTime);

    void onPlayStateChanged(int playState, long curTime);

    void onSubtitleChanged(String subtitle, long curTime);

    void onDurationChanged(long duration);

    void onProgressUpdated(long curTime);

    void onAudioTrackChanged(String audioTrack, long curTime);

    void onTimeTick(long curTime);

    void onVolumeUp(long curTime);

    void onVolumeDown(long curTime);

    /**
     * Play info comes through two callbacks: this one with curTime, and onPlayInfoUpdated without
     * it.
     */
    void onPlayInfoChanged(PlayInfo playInfo, long curTime);

    void onVideoTrackChanged(String videoTrack, long curTime);

    void onSourceChanged(String source, long curTime);

    void onSeekStarted(long curTime);

    void onSeekEnded(long curTime);

    void onResolutionChanged(int resolution, long curTime);

    void onRemoteDeviceChanged(RemoteDeviceInfo remoteDeviceInfo, long curTime);

    void onPlayListChanged(String curPlayId, long curTime);

    /**
     * playerState is a long here, unlike the int playState in onPlayStateChanged.
     */
    void onPlaybackProgress(long curRecord, long duration, long playerState);

    /**
     * percent is a long, and the interface sets no range on it.
     */
    void onBufferProgress(long percent);

    void onPlaySpeedChanged(int newSpeed);

    void onErrorMessage(String errMsg);

    void onPlayInfoUpdated(PlayInfo playInfo);

    /**
     * Carries the state as a PlayState object, where onPlayStateChanged passes an int.
     */
    void onPlayStateUpdated(PlayState playState, long curTime);
}
