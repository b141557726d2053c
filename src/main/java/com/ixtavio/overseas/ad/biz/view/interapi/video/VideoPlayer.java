package com.ixtavio.overseas.ad.biz.view.interapi.video;

import android.view.Surface;

/**
 * Playback contract for ad video. setUp supplies the source before start; setMuted returns
 * whether the change was applied.
 */
public interface VideoPlayer {
    /**
     * Set up video.
     * 设置播放源
     */
    void setUp(VideoSource videoSource);

    /**
     * Start Play.
     */
    void start();

    /**
     * Pause the player.
     * 停止播放
     */
    void pause();

    /**
     * Returns the playing status.
     */
    boolean isPlaying();

    /**
     * Player current advancement .
     * 当前播放时间
     */
    long getCurrentPosition();

    /**
     * Total video duration.
     * 视频时长
     */
    long getDuration();

    /**
     * Release player.
     * 回收播放器
     */
    void release();

    /**
     * 设置渲染绑定视图
     */
    void setSurface(Surface surface);

    /**
     * 设置是否外放
     */
    boolean setMuted(boolean mute); //设置外放
}
