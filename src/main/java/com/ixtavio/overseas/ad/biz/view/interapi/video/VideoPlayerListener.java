package com.ixtavio.overseas.ad.biz.view.interapi.video;

/**
 * General Video Player Callback.
 * 视频播放状态回调接口
 */
public interface VideoPlayerListener {
    /**
     * Player status.
     *
     * @param playWhenReady Playing the marker
     * @param playbackState Playback state (1 idle, 2 buffering, 3 prepared, 4 started, 5 paused, 7 completed)
     */
    void onPlayerState(boolean playWhenReady, int playbackState);

    /**
     * 开始缓冲，此时播放暂停
     */
    void onBuffering();

    /**
     * 已经准备就绪，开始渲染持续播放
     */
    void onFirstFrame();

    /**
     * Playback progress
     * 播放进度
     */
    void onProgress(long position, long duration);

    /**
     * 视频宽高
     */
    void onVideoSizeChanged(int videoWidth, int videoHeight);

    /**
     * 播放失败
     *
     * @param exceptionReason Failure Exception
     */
    void onPlayError(int type, String exceptionReason);

    /**
     * This listener became the player's listener.
     */
    void onBind();

    /**
     * This listener stopped being the player's listener.
     */
    void onUnbind();

}
