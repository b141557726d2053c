// Stands in for the TBL player SDK's media player interface (outside code); TBLPlayerManager hands
// out an ExoPlayer-backed implementation.
package com.oplus.tblplayer;

import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import com.oplus.tblplayer.misc.MediaUrl;
import com.oplus.tblplayer.monitor.Report;

public interface IMediaPlayer {

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);

        void onBufferedUpdate(IMediaPlayer mp, int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int rotationDegrees, float pixelRatio);

        void onDownstreamSizeChanged(IMediaPlayer mp, int width, int height, int rotationDegrees, float pixelRatio);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra, String msg);
    }

    interface OnPlaybackResultListener {
        boolean onPlaybackResult(IMediaPlayer mp, Report report);
    }

    interface OnPlayerEventListener {
        void onIsPlayingChanged(IMediaPlayer mp, boolean playWhenReady);

        void onPlayerStateChanged(IMediaPlayer mp, int playbackState);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, Object... args);
    }

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnPlaybackResultListener(OnPlaybackResultListener listener);

    void setOnPlayerEventListener(OnPlayerEventListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setSeekMode(int mode);

    void setDataSource(MediaUrl mediaUrl);

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    boolean isPause();

    void setLooping(boolean looping);

    boolean isLooping();

    void setPlaybackRate(float speed);

    float getSpeed();

    void setVolume(float volume);

    float getVolume();

    void enableDropFramePolicy(boolean enable);

    void setSurface(Surface surface);

    void setVideoSurfaceView(SurfaceView surfaceView);

    void setVideoTextureView(TextureView textureView);

    void clearVideoSurfaceView(SurfaceView surfaceView);

    void clearVideoTextureView(TextureView textureView);
}
