/*
 * Lazily built process-wide front for one AbsMediaPlayer. Every playback call is forwarded only
 * once initMediaPlayer has created the player; before that, commands do nothing and getters return
 * false or 0. It also remembers the current listener, handing it over when the player is created,
 * and the last forwarded source, so repeated setUp calls with an equal source are skipped.
 */
package com.ixtavio.overseas.ad.biz.view.interapi.mvp;

import android.content.Context;
import android.view.Surface;

import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.mix.api.GlobalPlayerConfig;
import com.ixtavio.overseas.ad.biz.view.interapi.player.AbsMediaPlayer;
import com.ixtavio.overseas.ad.biz.view.interapi.video.MixExoPlayerImpl;
import com.ixtavio.overseas.ad.biz.view.interapi.video.VideoPlayer;
import com.ixtavio.overseas.ad.biz.view.interapi.video.VideoPlayerListener;
import com.ixtavio.overseas.ad.biz.view.interapi.video.VideoSource;

public class PlayerWrapper implements VideoPlayer {

    private static final String TAG = "PlayerWrapper";
    private AbsMediaPlayer mediaPlayer;
    private VideoPlayerListener playerListener;
    private VideoSource dataSource;

    /**
     * Holder idiom: the instance is created when getInstance first loads this class, which the JVM
     * does once and thread-safely.
     */
    private static class InstanceHolder {
        private static final PlayerWrapper instance = new PlayerWrapper();
    }

    public static PlayerWrapper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The config argument is ignored; every call builds a new MixExoPlayerImpl from the context.
     */
    private AbsMediaPlayer createMediaPlayer(Context context, GlobalPlayerConfig config) {
        AdLogUtils.d(TAG, "createMediaPlayer...");
        return new MixExoPlayerImpl(context);
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public long getCurrentPosition() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public void release() {

    }

    public void initMediaPlayer(Context context, GlobalPlayerConfig config) {

        // Creates the player only on the first call; later calls, including ones with another
        // context, keep the first player. A listener registered earlier is handed over here, which
        // makes the player call its onBind.
        if (mediaPlayer == null) {
            mediaPlayer = createMediaPlayer(context, config);
            if (playerListener != null) {
                mediaPlayer.setPlayerListener(playerListener);
            }
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void setSurface(Surface surface) {
        AdLogUtils.d(TAG, "setSurface: surface:" + surface);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public void removePlayerListener(VideoPlayerListener playerListener) {
        // Identity check: only the current listener can remove itself; on a match the player calls
        // its onUnbind before the field is cleared.
        if (this.playerListener == playerListener) {
            if (mediaPlayer != null) {
                AdLogUtils.d(TAG, "setPlayerListener ...playerListener=" + playerListener + ",mediaPlayer=" + mediaPlayer);
                mediaPlayer.unbindPlayerListener(playerListener);
            }
            this.playerListener = null;
        }

    }

    @Override
    public boolean setMuted(boolean muted) {
        AdLogUtils.d(TAG, "setMute: flag:" + muted);
        if (mediaPlayer != null) {
            // Returns the player's own result, and false with no player so the presenter leaves
            // its view unchanged.
            return mediaPlayer.setMuted(muted);
        }
        return false;
    }

    public void setPlayerListener(VideoPlayerListener playerListener) {
        // Stored so that removePlayerListener can find it, and handed to the player. Before
        // initMediaPlayer it is only stored, and handed over when the player is created.
        this.playerListener = playerListener;
        if (mediaPlayer != null) {
            AdLogUtils.d(TAG, "setPlayerListener ...playerListener=" + playerListener + ",mediaPlayer=" + mediaPlayer);
            mediaPlayer.setPlayerListener(playerListener);
        }

    }

    @Override
    public void setUp(VideoSource source) {
        AdLogUtils.d(TAG, "setUp..." + source);
        // Uses VideoSource.equals, so a different object that compares equal is also skipped.
        if (dataSource != null && dataSource.equals(source)) {
            AdLogUtils.d(TAG, "setUp...same source");
            return;
        }
        // Recorded only once forwarded, so the same source set again after initMediaPlayer is
        // forwarded.
        if (mediaPlayer != null) {
            this.dataSource = source;
            mediaPlayer.setUp(source);
        }
    }
}
