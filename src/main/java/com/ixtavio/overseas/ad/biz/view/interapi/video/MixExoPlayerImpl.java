/*
 * Plays one ad video URL through ExoPlayer over a disk cache and turns engine callbacks into
 * VideoPlayerListener calls, each posted to mainHandler first. setUp stores the source and calls
 * prepare only for a new URL; prepare builds a fresh player on mainHandler's looper and posts the
 * source attachment, and start then sets play-when-ready. After a playback error the position is
 * saved, a network listener waits for connectivity, reload re-prepares the source, and the next
 * ready state seeks back and clears the error flag. release hands the player, cache and thread to
 * a posted task and nulls the player.
 */
package com.ixtavio.overseas.ad.biz.view.interapi.video;

import android.content.Context;
import android.net.Uri;
import android.os.HandlerThread;
import android.view.Surface;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.view.interapi.player.AbsMediaPlayer;
import com.ixtavio.overseas.ad.cmn.base.manager.BroadcastManager;
import com.ixtavio.overseas.ad.cmn.base.manager.NetworkReceiver;

import java.io.File;

/**
 * Player built on exoplayer core. Engine callbacks are reposted to mainHandler before
 * they reach playerListener. After a playback error it waits for the network, then resumes from
 * the last non-zero position.
 */
public class MixExoPlayerImpl extends AbsMediaPlayer implements Player.Listener {
    private static final String TAG = "MixExoPlayerImpl";
    private ExoPlayer player;
    /**
     * Last non-zero position seen when an error was reported; the ready state after a reload seeks
     * back to it.
     */
    private long currentPosition = 0;
    /**
     * Set by onPlayerError and cleared by the ready and ended states; while set, start reloads,
     * and a repeated error seeks instead of registering the network listener again.
     */
    private boolean isPlayError = false;
    private DataSource.Factory dataSourceFactory = null;
    /**
     * Holds the extractors factory passed, with the cache factory, to each ProgressiveMediaSource
     * built in reload and prepare.
     */
    private ExtractorsFactory bandwidthMeter = null;
    private SimpleCache cache = null;
    /**
     * Cache-backed factory used for all media sources; it falls back to the plain factory when
     * cache setup throws.
     */
    private DataSource.Factory cacheDataSourceFactory = null;

    public MixExoPlayerImpl(Context context) {
        super(context);
        AdLogUtils.d(TAG, "MixExoPlayerImpl...");

        try {
            bandwidthMeter = new DefaultExtractorsFactory();
            // The user agent is built from the app's package name and sent on the plain factory's
            // HTTP requests.
            dataSourceFactory = new DefaultDataSourceFactory(this.context, Util.getUserAgent(this.context, this.context.getPackageName()));

            // 文件夹设置为统一的cache缓存目录
            String cacheDir = this.context.getExternalCacheDir() != null ?
                    this.context.getExternalCacheDir().getAbsolutePath() : this.context.getCacheDir().getPath();
            File videoCacheFile = new File(cacheDir, "video");
            AdLogUtils.d(TAG, "PlayerWrapper  cache file:" + videoCacheFile.getAbsolutePath());
            // The evictor drops least recently used data once the cache passes 50 * 1024 * 1024 =
            // 52,428,800 bytes.
            cache = new SimpleCache(videoCacheFile, new LeastRecentlyUsedCacheEvictor(50 * 1024 * 1024));
            cacheDataSourceFactory = new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(dataSourceFactory);
        } catch (Exception e) {
            AdLogUtils.w(TAG, "", e);
            // If a step threw, cached playback is given up and sources read straight through the
            // plain factory, which is itself null when its own construction failed.
            if (cacheDataSourceFactory == null) {
                cacheDataSourceFactory = dataSourceFactory;
            }
        }

    }

    @Override
    public void pause() {
        AdLogUtils.d(TAG, "pause...");
        // Only clears play-when-ready; the player stays prepared, so start can resume from the
        // same position.
        if (player != null && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        AdLogUtils.e(TAG, "onLoadingChanged");
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        AdLogUtils.d(TAG, "onPlaybackParametersChanged...");
    }

    @Override
    public void onPlayerError(final PlaybackException playbackException) {
        // The player reports its failures as ExoPlaybackException, whose type is passed on.
        final ExoPlaybackException error = (ExoPlaybackException) playbackException;
        AdLogUtils.e(TAG, "onPlayerError" + error.type);
        AdLogUtils.e(TAG, "onPlayerError" + error.toString());
        // 网络断开之前记录当前断开时间点，网络恢复后seekTo到断开的那个点，直接reload无效，解码器会从第一帧开始
        long position = getCurrentPosition();
        if (position != 0) {
            currentPosition = position;
        }

        // On the first error the network listener is registered; on a repeat error while still
        // flagged, the saved position is sought instead.
        if (isPlayError) {
            seekTo(currentPosition);
        } else {
            BroadcastManager.getInstance().addNetworkListener(networkListener);
        }
        isPlayError = true;

        //确保在主线程回调,以上的逻辑处理不要放到主线程
        if (mainHandler == null) {
            return;
        }
        // The message is chosen when the task runs, so it reflects connectivity at delivery rather
        // than at the moment of the error.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playerListener != null) {
                    if (com.ixtavio.cmn.an.syssvc.net.NetworkUtils.isNetworkAvailable(context)) {
                        playerListener.onPlayError(error.type, "Fail to play.");
                    } else {
                        playerListener.onPlayError(error.type, "No network connection.");
                    }
                }
            }
        });
    }

    /**
     * Maps ExoPlayer states 1 to 4 onto listener states on mainHandler; the progress timer runs
     * only in the ready state with play-when-ready set, and every other handled state cancels it.
     */
    @Override
    public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
        AdLogUtils.d(TAG, "onPlayerStateChanged" + playbackState + ",ready=" + playWhenReady);
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (playbackState) {
                    case 2: // buffering
                        if (playerListener != null) {
                            playerListener.onPlayerState(playWhenReady, 2);
                        }
                        cancelProgressTimer();
                        break;
                    case 4: // ended
                        // Playback end clears the error, pauses and rewinds to 0, so the next
                        // start plays from the start.
                        isPlayError = false;
                        cancelProgressTimer();
                        pause();
                        seekTo(0);
                        if (playerListener != null) {
                            // 7: completed
                            playerListener.onPlayerState(false, 7);
                            playerListener.onProgress(0, getDuration());
                        }
                        break;
                    case 1: // idle
                        if (playerListener != null) {
                            playerListener.onPlayerState(playWhenReady, 1);
                        }
                        cancelProgressTimer();
                        break;
                    case 3: // ready
                        // Back to ready after an error: seek to the saved position, clear the flag
                        // and drop the network listener so later connectivity changes do not
                        // reload again.
                        if (isPlayError) {
                            seekTo(currentPosition);
                        }
                        AdLogUtils.d(TAG, "mIsPlayError=" + isPlayError + ",mCurrentPos=" + currentPosition);
                        isPlayError = false;
                        BroadcastManager.getInstance().removeNetworkListener(networkListener);
                        if (playerListener != null) {
                            // Example: resumed at 12,000 ms and playing, the listener gets
                            // onProgress(12000, duration), then state 3 and then state 4.
                            playerListener.onProgress(getCurrentPosition(), getDuration());
                            // 3: prepared, then 4: started or 5: paused
                            playerListener.onPlayerState(playWhenReady, 3);
                            playerListener.onPlayerState(playWhenReady, playWhenReady ? 4 : 5);
                        }
                        if (playWhenReady) {
                            // Reattaches the stored surface each time playback becomes ready with
                            // play-when-ready set.
                            if (surface != null) {
                                player.setVideoSurface(surface);
                            }
                            startProgressTimer();
                        } else {
                            cancelProgressTimer();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public void onPositionDiscontinuity(int reason) {
        AdLogUtils.d(TAG, "onPositionDiscontinuity...");
    }

    @Override
    public void onRenderedFirstFrame() {
        AdLogUtils.d(TAG, "onRenderedFirstFrame");
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playerListener != null) {
                    playerListener.onFirstFrame();
                }
            }
        });
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        AdLogUtils.e(TAG, "onRepeatModeChanged...");
    }

    public void onSeekProcessed() {
    }

    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        AdLogUtils.d(TAG, "onShuffleModeEnabledChanged...");
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        AdLogUtils.d(TAG, "onTimelineChanged");
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    /**
     * Unpacks the engine's VideoSize into the four-value overload below.
     */
    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        onVideoSizeChanged(videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees,
                videoSize.pixelWidthHeightRatio);
    }


    public void onVideoSizeChanged(final int width, final int height, final int rotationDegrees, final float pixelWidthHeightRatio) {
        AdLogUtils.d(TAG, "onVideoSizeChanged..."
                + "width=" + width
                + ",height=" + height
                + ",rotationDegrees=" + rotationDegrees
                + ",pixelWidthHeightRatio=" + pixelWidthHeightRatio);
        if (mainHandler == null) {
            return;
        }
        // Rotation and pixel ratio are only logged; the listener receives width and height.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playerListener != null) {
                    AdLogUtils.e(TAG, "mPlayerListener != null onVideoSizeChanged..."
                            + "width=" + width
                            + ",height=" + height
                            + ",rotationDegrees=" + rotationDegrees
                            + ",pixelWidthHeightRatio=" + pixelWidthHeightRatio);
                    playerListener.onVideoSizeChanged(width, height);
                }
            }
        });
    }

    /**
     * 网络监听器
     */
    private final NetworkReceiver.NetworkListener networkListener = new NetworkReceiver.NetworkListener() {
        @Override
        public void onNetChanged(boolean isNetAvailable, int netType) {
            AdLogUtils.d(TAG, "onNetConnect...isNetAvailable=" + isNetAvailable + ",netType=" + netType);
            // Any change event reporting a connection triggers reload; the listener is registered
            // between the first error and the next ready state.
            if (isNetAvailable) {
                reload();
            }
        }
    };

    /**
     * 重新加载视频
     */
    private void reload() {
        // Does nothing while prepared is set (release sets it, prepare's posted task clears it) or
        // without playerHandler; otherwise a new source for the current URL is prepared on
        // mainHandler, keeping the existing player.
        if (playerHandler == null || prepared) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MediaSource newVideoSource = new ProgressiveMediaSource
                        .Factory(cacheDataSourceFactory, bandwidthMeter)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(dataSource.url)));
                player.prepare(newVideoSource);
            }
        });
    }

    @Override
    public boolean isPlaying() {
        if (player != null) {
            AdLogUtils.d(TAG, "isPlaying..." + player.getPlayWhenReady());
            return player.getPlayWhenReady();
        }
        return false;
    }

    @Override
    public long getCurrentPosition() {
        AdLogUtils.d(TAG, "getCurrentPosition...");
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        AdLogUtils.d(TAG, "getCurrentPosition...");
        // ExoPlayer reports C.TIME_UNSET, not 0, until the duration is known; 0 here means only
        // that no player exists.
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public void release() {
        AdLogUtils.d(TAG, "release...");
        // References are copied into finals before the fields are cleared, so the posted task
        // releases exactly these objects even if prepare builds a new player meanwhile.
        if (playerHandler != null && playerThread != null && player != null) {
            final ExoPlayer current = player;
            final HandlerThread thread = playerThread;
            final SimpleCache currentCache = cache;
            surface = null;

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Runs on mainHandler's looper, the one the player was built on; the thread
                    // quits last, after player and cache are released.
                    current.release();
                    if (currentCache != null) {
                        currentCache.release();
                    }
                    thread.quit();
                }
            });
            player = null;
            playerThread = null;
            // Setting prepared blocks any reload the network listener could still trigger after
            // release.
            prepared = true;
        }
    }

    @Override
    public void setUp(VideoSource videoSource) {
        if (videoSource == null) {
            return;
        }
        AdLogUtils.d(TAG, "setUp:" + videoSource.url);
        // The same URL again only replaces the stored source object; the player keeps its current
        // preparation.
        boolean isNeedPrepared = (dataSource == null || !dataSource.url.equals(videoSource.url));
        AdLogUtils.d(TAG, "isNeedPrepared = true!");
        dataSource = videoSource;
        if (isNeedPrepared) {
            AdLogUtils.d(TAG, "isNeedPrepared = true!");
            prepare();
        }
    }

    @Override
    public void start() {
        AdLogUtils.d(TAG, "start...");
        if (player != null) {
            // After an error, start reloads the source instead of only resuming.
            if (isPlayError) {
                reload();
            } else if (!player.getPlayWhenReady()) {
                player.setPlayWhenReady(true);
            }
        }
    }

    @Override

    public void prepare() {
        super.prepare();
        AdLogUtils.d(TAG, "prepare...");
        // This local bandwidth meter shadows the field of the same name; the posted task reads the
        // field through MixExoPlayerImpl.this.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, videoTrackSelectionFactory);
        // Buffer memory is handed out in 64 * 1024 = 65,536-byte segments and trimmed when the
        // loader resets.
        DefaultAllocator allocator = new DefaultAllocator(true, 64 * 1024);
        // Buffers at least 360,000 ms (6 minutes) and at most 600,000 ms (10 minutes) ahead, needs
        // 1,000 ms to start and 5,000 ms after a rebuffer; -1 lets the target byte size follow the
        // track selection, and time limits win over size.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setAllocator(allocator)
                .setBufferDurationsMs(360 * 1000, 600 * 1000, 1000, 5000)
                .setTargetBufferBytes(-1)
                .setPrioritizeTimeOverSizeThresholds(true)
                .build();
        // ExoPlayer is used from one thread, its application looper: the main one, which the
        // calls below and the callers' state queries run on; the engine keeps its own thread.
        if (player != null) {
            // The old player loses this listener before release, so it delivers no further
            // callbacks here.
            player.removeListener(this);
            player.release();
        }
        player = new ExoPlayer.Builder(context, new DefaultRenderersFactory(context))
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .setBandwidthMeter(bandwidthMeter)
                .setLooper(mainHandler.getLooper())
                .build();
        // The new player starts paused; start begins playback.
        player.setPlayWhenReady(false);

        // Captured for addListener inside the Runnable, where this names the Runnable.
        final MixExoPlayerImpl self = this;
        // The source and listeners are attached on the player's looper, after the player itself is
        // created on the calling thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MediaSource mediaSource = new ProgressiveMediaSource
                        .Factory(cacheDataSourceFactory, MixExoPlayerImpl.this.bandwidthMeter)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(dataSource.url)));
                AdLogUtils.d(TAG, "URL Link = " + dataSource.url);
                player.addListener(self);
                // no repeat
                player.setRepeatMode(0);
                player.prepare(mediaSource);
                // Cleared only once the source is attached, which lets reload and network recovery
                // act from then on.
                prepared = false;
                // Attaches a surface that arrived while no player existed.
                if (surface != null) {
                    player.setVideoSurface(surface);
                }
            }
        });
    }

    @Override
    public void setSurface(Surface surface) {
        AdLogUtils.d(TAG, "setSurface..." + surface);
        // Stored even without a player, so prepare and the ready state can attach it later.
        this.surface = surface;
        if (player != null) {
            player.setVideoSurface(surface);
        }
    }

    public void seekTo(long time) {
        if (player == null) {
            return;
        }
        AdLogUtils.d(TAG, "seekTo..." + time);
        // Seek failures are logged and swallowed, so the error and ended handlers that call this
        // keep going.
        try {
            player.seekTo(time);
        } catch (Throwable e) {
            AdLogUtils.d(TAG, "seekTo...", e);
        }
    }

    @Override
    public boolean setMuted(boolean mute) {
        if (player == null) {
            return false;
        }
        // Volume is either 0 or full; false means no player existed to apply it to.
        if (mute) {
            player.setVolume(0f);
        } else {
            player.setVolume(1f);
        }
        return true;
    }

}
