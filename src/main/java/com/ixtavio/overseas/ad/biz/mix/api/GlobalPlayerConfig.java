package com.ixtavio.overseas.ad.biz.mix.api;

import com.ixtavio.overseas.ad.biz.view.interapi.player.AbsMediaPlayer;

/**
 * 全局播放器配置
 */
public class GlobalPlayerConfig {
    /**
     * Set only by the int constructor. With a custom player it stays 0, the same value as
     * PLAYER_TYPE_EXO.
     */
    private int playerType;
    /**
     * Null when an internal player type was chosen.
     */
    private AbsMediaPlayer mediaPlayer;

    public static final int PLAYER_TYPE_EXO = 0;
    public static final int PLAYER_TYPE_SYSTEM = 1;


    /**
     * 自定义播放器
     *
     * @param player 播放器
     */
    public GlobalPlayerConfig(AbsMediaPlayer player) {
        this.mediaPlayer = player;
    }

    /**
     * 使用内部播放器
     * should be one of {@link #PLAYER_TYPE_EXO}, {@link #PLAYER_TYPE_SYSTEM}
     *
     * @param playerType 内部播放器类型
     */
    public GlobalPlayerConfig(int playerType) {
        this.playerType = playerType;
    }


    public AbsMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public int getPlayerType() {
        return this.playerType;
    }
}
