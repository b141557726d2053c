// Stands in for the TBL player SDK's media player (outside code): the IMediaPlayer calls and
// callbacks handed on to ExoPlayer 2.19.1.
package com.oplus.tblplayer;

import android.content.Context;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;
import com.oplus.tblplayer.misc.MediaUrl;
import com.oplus.tblplayer.monitor.Report;

class ExoPlayerMediaPlayer implements IMediaPlayer, Player.Listener {
    // onInfo codes the SDK reports: buffering start and end, first frame rendered.
    private static final int INFO_BUFFERING_START = 701;
    private static final int INFO_BUFFERING_END = 702;
    private static final int INFO_RENDERING_START = 20003;

    private final Context context;
    private final ExoPlayer player;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnPlaybackResultListener onPlaybackResultListener;
    private OnPlayerEventListener onPlayerEventListener;
    private OnInfoListener onInfoListener;

    private MediaUrl mediaUrl;
    private long startPositionMs;
    private boolean preparing;
    private boolean prepared;
    private boolean seeking;
    private boolean buffering;
    private boolean dropFramePolicy;
    private long prepareStartMs;
    private long firstFrameTimeMs;

    ExoPlayerMediaPlayer(Context context) {
        this.context = context.getApplicationContext();
        DefaultRenderersFactory renderers = new DefaultRenderersFactory(this.context)
                .forceDisableMediaCodecAsynchronousQueueing();
        player = new ExoPlayer.Builder(this.context, renderers).build();
        player.addListener(this);
    }

    @Override public void setOnPreparedListener(OnPreparedListener l) { onPreparedListener = l; }
    @Override public void setOnCompletionListener(OnCompletionListener l) { onCompletionListener = l; }
    @Override public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) { onBufferingUpdateListener = l; }
    @Override public void setOnSeekCompleteListener(OnSeekCompleteListener l) { onSeekCompleteListener = l; }
    @Override public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { onVideoSizeChangedListener = l; }
    @Override public void setOnErrorListener(OnErrorListener l) { onErrorListener = l; }
    @Override public void setOnPlaybackResultListener(OnPlaybackResultListener l) { onPlaybackResultListener = l; }
    @Override public void setOnPlayerEventListener(OnPlayerEventListener l) { onPlayerEventListener = l; }
    @Override public void setOnInfoListener(OnInfoListener l) { onInfoListener = l; }

    @Override
    public void setSeekMode(int mode) {
        // 0 seeks to the exact position; other modes go to the closest key frame.
        player.setSeekParameters(mode == 0 ? SeekParameters.EXACT : SeekParameters.CLOSEST_SYNC);
    }

    @Override
    public void setDataSource(MediaUrl url) {
        this.mediaUrl = url;
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setDefaultRequestProperties(url.getHeaders());
        DefaultMediaSourceFactory factory =
                new DefaultMediaSourceFactory(new DefaultDataSource.Factory(context, http));
        MediaItem item = new MediaItem.Builder()
                .setUri(url.getUri())
                .setCustomCacheKey(url.getCacheKey())
                .build();
        player.setMediaSource(factory.createMediaSource(item), startPositionMs);
    }

    @Override
    public void prepareAsync() {
        preparing = true;
        prepared = false;
        prepareStartMs = SystemClock.elapsedRealtime();
        firstFrameTimeMs = 0;
        player.setPlayWhenReady(false);
        player.prepare();
    }

    @Override
    public void start() {
        // As with a media player, starting after the end plays again from the beginning.
        if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0);
        }
        player.play();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void stop() {
        reportResult(0, null);
        player.stop();
        preparing = false;
        prepared = false;
    }

    @Override
    public void reset() {
        player.stop();
        player.clearMediaItems();
        mediaUrl = null;
        startPositionMs = 0;
        preparing = false;
        prepared = false;
        seeking = false;
        buffering = false;
    }

    @Override
    public void release() {
        player.removeListener(this);
        player.release();
    }

    @Override
    public void seekTo(long positionMs) {
        // Before a source is set the position becomes the start position of the next source.
        if (mediaUrl == null) {
            startPositionMs = positionMs;
            return;
        }
        seeking = true;
        player.seekTo(positionMs);
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        long duration = player.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public boolean isPause() {
        return !player.getPlayWhenReady();
    }

    @Override
    public void setLooping(boolean looping) {
        player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
    }

    @Override
    public boolean isLooping() {
        return player.getRepeatMode() == Player.REPEAT_MODE_ONE;
    }

    @Override
    public void setPlaybackRate(float speed) {
        player.setPlaybackSpeed(speed);
    }

    @Override
    public float getSpeed() {
        return player.getPlaybackParameters().speed;
    }

    @Override
    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    @Override
    public float getVolume() {
        return player.getVolume();
    }

    @Override
    public void enableDropFramePolicy(boolean enable) {
        // ExoPlayer's video renderer always drops late frames; the flag is only kept.
        dropFramePolicy = enable;
    }

    @Override public void setSurface(Surface surface) { player.setVideoSurface(surface); }
    @Override public void setVideoSurfaceView(SurfaceView view) { player.setVideoSurfaceView(view); }
    @Override public void setVideoTextureView(TextureView view) { player.setVideoTextureView(view); }
    @Override public void clearVideoSurfaceView(SurfaceView view) { player.clearVideoSurfaceView(view); }
    @Override public void clearVideoTextureView(TextureView view) { player.clearVideoTextureView(view); }

    // ----- ExoPlayer callbacks -----

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY) {
            if (preparing) {
                preparing = false;
                prepared = true;
                if (onPreparedListener != null) onPreparedListener.onPrepared(this);
            } else if (seeking) {
                seeking = false;
                if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(this);
            } else if (buffering) {
                buffering = false;
                info(INFO_BUFFERING_END);
            }
        } else if (state == Player.STATE_BUFFERING) {
            if (prepared && !seeking && !buffering) {
                buffering = true;
                info(INFO_BUFFERING_START);
            }
        } else if (state == Player.STATE_ENDED) {
            if (seeking) {
                seeking = false;
                if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(this);
            }
            if (onCompletionListener != null) onCompletionListener.onCompletion(this);
        }
        if (onPlayerEventListener != null) onPlayerEventListener.onPlayerStateChanged(this, state);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        if (onPlayerEventListener != null) {
            onPlayerEventListener.onPlayerStateChanged(this, player.getPlaybackState());
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (onPlayerEventListener != null) onPlayerEventListener.onIsPlayingChanged(this, isPlaying);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        if (!isLoading && onBufferingUpdateListener != null) {
            onBufferingUpdateListener.onBufferedUpdate(this, player.getBufferedPercentage());
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize size) {
        if (onVideoSizeChangedListener != null) {
            onVideoSizeChangedListener.onVideoSizeChanged(this, size.width, size.height,
                    size.unappliedRotationDegrees, size.pixelWidthHeightRatio);
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        if (firstFrameTimeMs == 0) {
            firstFrameTimeMs = SystemClock.elapsedRealtime() - prepareStartMs;
        }
        info(INFO_RENDERING_START);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        preparing = false;
        reportResult(error.errorCode, error.getErrorCodeName());
        if (onErrorListener != null) {
            onErrorListener.onError(this, 1, error.errorCode, error.getMessage());
        }
    }

    private void info(int what, Object... args) {
        if (onInfoListener != null) onInfoListener.onInfo(this, what, args);
    }

    private void reportResult(int errorCode, String errorRenderer) {
        if (onPlaybackResultListener == null || mediaUrl == null) {
            return;
        }
        Format video = player.getVideoFormat();
        Format audio = player.getAudioFormat();
        Report report = new Report(String.valueOf(mediaUrl.getUri()),
                player.getCurrentMediaItem() == null ? 0 : 1,
                firstFrameTimeMs, SystemClock.elapsedRealtime() - prepareStartMs,
                video == null ? null : video.sampleMimeType, audio == null ? null : audio.sampleMimeType,
                errorCode, errorRenderer, player.getPlaybackState(), player.getCurrentPosition(),
                player.getTotalBufferedDuration());
        onPlaybackResultListener.onPlaybackResult(this, report);
    }
}
