/*
 * High-level playback contract: prepare a StreamInfo with a ParamMap, bind a video output through
 * a texture view, surface view or raw surface, then drive play, pause, seek, speed, volume and
 * repeat mode, plus release. Events reach callers through an EventCallback, PlayerListener
 * instances and an optional PlaybackListener.
 */
package app.player;

import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.ViewGroup;

import app.player.api.listener.PlaybackListener;
import media.playback.StreamInfo;

public interface Player {
    void prepare(StreamInfo streamInfo, ParamMap paramMap);
    void setEventCallback(EventCallback eventCallback);
    void setPlaybackSpeed(float speed);
    int getPlaybackState();
    float getPlaybackSpeed();
    /**
     * Without an override this reports false, and attach, detach and setStatsListener do nothing.
     */
    default boolean isPlaying() {return false;}
    void stop();
    default void attach(ViewGroup viewGroup) {}
    default void detach(ViewGroup viewGroup) {}
    void setRepeatMode(int mode);
    void setVideoTextureView(TextureView textureView);

    void setVideoSurfaceView(SurfaceView surfaceView);

    void setVideoSurface(Surface surface);
    void clearVideoSurfaceView(SurfaceView surfaceView);
    void clearVideoTextureView(TextureView textureView);

    void release();
    void setVolume(float volume);
    long getCurrentPosition();
    long getDuration();
    void seekTo(long ms);
    void addListener(PlayerListener listener);
    int getRepeatMode();

    void pause();
    float getVolume();

    void play();

    /**
     * The default answers false for every stream unless an implementation overrides it.
     */
    default boolean canPrepare(StreamInfo streamInfo) {return false;}
    default void setStatsListener(PlaybackListener playbackListener) {}
}
