package com.oplus.cast.service.sdk.callback;

import com.oplus.cast.service.sdk.model.IntHolder;

/**
 * Control callback for cast playback. 播放控制相关回调
 */
public interface DeviceControlCallback {
    /**
     * Called when playback finished. 当播放完成后回调
     */
    void onFinished();

    /**
     * Called when playback paused. 暂停播放回调
     */
    void onPause();

    /**
     * Called when playback prepared. 播放准备回调
     */
    void onPrepared();

    /**
     * Called when playback started. 启动播放回调
     */
    void onStart();

    /**
     * Called when playback stopped. 停止播放回调
     */
    void onStop();

    /**
     * Called when the playback position changes. 当播放进度改变时回调
     *
     * @param curr Current position. 当前时长
     * @param total Total duration. 总时长
     */
    void onPositionChanged(long curr, long total);

    /**
     * Called when playback fails.
     *
     * @param error Error code.
     */
    void onError(IntHolder error);

    /**
     * 音量变化回调
     *
     * @param volume  音量变化信息
     */
    void onVolumeChanged(int volume);

    /**
     * Called when extra information is received.
     *
     * @param msg Message.
     */
    void onExtraInfo(String msg);

    /**
     * Play mode change callback. 播放模式改变回调
     *
     * @param mode 播放模式
     */
    void onModeChanged(int mode);
}
