/*
 * Lower-level engine contract opened by engine name with a MediaItem and start position, and
 * linked to a PlayerHolder that setController can swap later. Besides transport and video-output
 * calls, it exposes float and int parameters addressed by string key and a PlayerState holding
 * observable playback data.
 */
package app.player;

import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.ViewGroup;

public interface PlayerEngine {
    void open(String engineName, MediaItem item, long startPositionMs, PlayerHolder context);
    void play();
    void pause();
    void stop();
    void attach(ViewGroup container);
    void detach(ViewGroup container);
    void setVideoTextureView(TextureView textureView);
    void setVideoSurfaceView(SurfaceView surfaceView);
    void setVideoSurface(Surface surface);
    void clearVideoSurfaceView(SurfaceView surfaceView);
    void clearVideoTextureView(TextureView textureView);
    long getDuration();
    long getCurrentPosition();
    void seekTo(long ms);
    float getVolume();

    int getRepeatMode();
    void addListener(PlayerListener listener);
    void removeListener(PlayerListener listener);
    String getEngineName();
    MediaItem getCurrentMedia();
    int getPlayerType();
    /**
     * Parameters are addressed by string key, as with the constants in PlayerKeys; float
     * parameters can be read back, while int parameters have only a setter here.
     */
    void setFloatParam(String speedKey, float value);
    float getFloatParam(String speedKey);
    void setIntParam(String remoteKey, int mode);
    void setController(PlayerHolder playerController);
    PlayerHolder getController();
    int getPlaybackState();
    PlayerState getPlayerState();
}
