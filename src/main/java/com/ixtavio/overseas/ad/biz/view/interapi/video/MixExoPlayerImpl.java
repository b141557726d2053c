package com.ixtavio.overseas.ad.biz.view.interapi.video;

import android.content.Context;
import android.net.Uri;
import android.os.HandlerThread;
import android.view.Surface;

import com.ixtavio.exoplayer.core.g_2;
import com.ixtavio.exoplayer.core.k0.m;
import com.ixtavio.exoplayer.core.n0.h;
import com.ixtavio.exoplayer.core.n0.k;
import com.ixtavio.exoplayer.core.n0.l;
import com.ixtavio.exoplayer.core.n0.n;
import com.ixtavio.exoplayer.core.n0.x.i;
import com.ixtavio.exoplayer.core.n0.x.j;
import com.ixtavio.exoplayer.core.o0.w;
import com.ixtavio.exoplayer.core.p;
import com.ixtavio.exoplayer.core.r;
import com.ixtavio.exoplayer.core.video.e_2;
import com.ixtavio.exoplayer.core.y;
import com.ixtavio.exoplayer.core.z;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.view.interapi.player.AbsMediaPlayer;
import com.ixtavio.overseas.ad.cmn.base.manager.BroadcastManager;
import com.ixtavio.overseas.ad.cmn.base.manager.NetworkReceiver;

import java.io.File;

/**
 * Player built on the bundled exoplayer core. Engine callbacks are reposted to mainHandler before
 * they reach playerListener. After a playback error it waits for the network, then resumes from
 * the last non-zero position.
 */
public class MixExoPlayerImpl extends AbsMediaPlayer implements r.b_2,
        e_2 {
    private static final String TAG = "MixExoPlayerImpl";
    private y player;
    private long currentPosition = 0;
    private boolean isPlayError = false;
    private h.a dataSourceFactory = null;
    private com.ixtavio.exoplayer.core.g0.h bandwidthMeter = null;
    private j cache = null;
    private h.a cacheDataSourceFactory = null;

    public MixExoPlayerImpl(Context context) {
        super(context);
        AdLogUtils.d(TAG, "MixExoPlayerImpl...");

        // If any step fails, the remaining fields stay null and the failure is only logged.
        try {
            bandwidthMeter = new com.ixtavio.exoplayer.core.g0.c_2();
            dataSourceFactory = new n(this.context, w.v(this.context, this.context.getPackageName()));

            // 文件夹设置为统一的cache缓存目录
            String cacheDir = this.context.getExternalCacheDir() != null ?
                    this.context.getExternalCacheDir().getAbsolutePath() : this.context.getCacheDir().getPath();
            File videoCacheFile = new File(cacheDir, "video");
            AdLogUtils.d(TAG, "PlayerWrapper  cache file:" + videoCacheFile.getAbsolutePath());
            // The argument is 50 * 1024 * 1024 = 52,428,800 bytes, that is 50 MiB.
            cache = new j(videoCacheFile, new i(50 * 1024 * 1024));
            cacheDataSourceFactory = new com.ixtavio.exoplayer.core.n0.x.e_2(cache, dataSourceFactory);
        } catch (Exception e) {
            AdLogUtils.w(TAG, "", e);
        }

    }

    @Override
    public void pause() {
        AdLogUtils.d(TAG, "pause...");
        // Does nothing when there is no player or play-when-ready is already false.
        if (player != null && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        AdLogUtils.e(TAG, "onLoadingChanged");
    }

    @Override
    public void onPlaybackParametersChanged(p playbackParameters) {
        AdLogUtils.d(TAG, "onPlaybackParametersChanged...");
    }

    @Override
    public void onPlayerError(final com.ixtavio.exoplayer.core.h error) {
        AdLogUtils.e(TAG, "onPlayerError" + error.type);
        AdLogUtils.e(TAG, "onPlayerError" + error.toString());
        // 网络断开之前记录当前断开时间点，网络恢复后seekTo到断开的那个点，直接reload无效，解码器会从第一帧开始
        long position = getCurrentPosition();
        // A zero position is not stored, so a second error after a reset keeps the earlier resume
        // point.
        if (position != 0) {
            currentPosition = position;
        }

        // The first error registers the network listener. A repeated error only seeks back to the
        // saved point.
        if (isPlayError) {
            seekTo(currentPosition);
        } else {
            BroadcastManager.getInstance().addNetworkListener(networkListener);
        }
        // Set after the check above so that check sees the state from before this error.
        isPlayError = true;

        //确保在主线程回调,以上的逻辑处理不要放到主线程
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playerListener != null) {
                    if (com.ixtavio.cmn.an.syssvc.a.a.h(context)) {
                        playerListener.onError2(error.type, "Fail to play.");
                    } else {
                        playerListener.onError2(error.type, "No network connection.");
                    }
                }
            }
        });
    }

    @Override
    public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
        AdLogUtils.d(TAG, "onPlayerStateChanged" + playbackState + ",ready=" + playWhenReady);
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Engine states 1 to 4 map onto listener states; ended is reported as 7.
                switch (playbackState) {
                    case 2: // buffering
                        if (playerListener != null) {
                            playerListener.onPlayerState(playWhenReady, 2);
                        }
                        cancelProgressTimer();
                        break;
                    case 4: // ended
                        // Playback end clears the error, pauses and rewinds to 0, so the next
                        // start2 plays from the start.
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
                        // On recovery, playback resumes at the saved point. The network listener
                        // is dropped because playback works again.
                        if (isPlayError) {
                            seekTo(currentPosition);
                        }
                        AdLogUtils.d(TAG, "mIsPlayError=" + isPlayError + ",mCurrentPos=" + currentPosition);
                        isPlayError = false;
                        BroadcastManager.getInstance().removeNetworkListener(networkListener);
                        if (playerListener != null) {
                            playerListener.onProgress(getCurrentPosition(), getDuration());
                            // 3: prepared, then 4: started or 5: paused
                            playerListener.onPlayerState(playWhenReady, 3);
                            playerListener.onPlayerState(playWhenReady, playWhenReady ? 4 : 5);
                        }
                        // The progress timer runs only while play-when-ready is true.
                        if (playWhenReady) {
                            if (surface != null) {
                                player.x(surface);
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
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        AdLogUtils.e(TAG, "onRepeatModeChanged...");
    }

    @Override
    public void onSeekProcessed() {
    }

    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        AdLogUtils.d(TAG, "onShuffleModeEnabledChanged...");
    }

    @Override
    public void onTimelineChanged(z timeline, Object manifest, int reason) {
        AdLogUtils.d(TAG, "onTimelineChanged");
    }

    @Override
    public void onTracksChanged(m trackGroups, com.ixtavio.exoplayer.core.m0.g_2 trackSelections) {
    }


    @Override
    public void onVideoSizeChanged(final int width, final int height, final int rotationDegrees, final float pixelWidthHeightRatio) {
        AdLogUtils.d(TAG, "onVideoSizeChanged..."
                + "width=" + width
                + ",height=" + height
                + ",rotationDegrees=" + rotationDegrees
                + ",pixelWidthHeightRatio=" + pixelWidthHeightRatio);
        if (mainHandler == null) {
            return;
        }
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
            if (isNetAvailable) {
                reload();
            }
        }
    };

    /**
     * 重新加载视频
     */
    private void reload() {
        // prepared is true after release and false once the prepare task has run, so no reload
        // happens after release.
        if (playerHandler == null || prepared) {
            return;
        }
        // A fresh source is built from the cached factory on the player thread. The seek back
        // happens when the ready state arrives.
        playerHandler.post(new Runnable() {
            @Override
            public void run() {
                com.ixtavio.exoplayer.core.k0.c_2 newVideoSource = new com.ixtavio.exoplayer.core.k0.c_2
                        .b_2(cacheDataSourceFactory)
                        .c(bandwidthMeter)
                        .a(Uri.parse(dataSource.url));
                player.e(newVideoSource);
            }
        });
    }

    @Override
    public boolean isPlaying() {
        if (player != null) {
            AdLogUtils.d(TAG, "isPlaying..." + player.getPlayWhenReady());
            // Reports play-when-ready, so this is also true while buffering.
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
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public void release() {
        AdLogUtils.d(TAG, "release...");
        // A second call is a no-op because player is already null.
        if (playerHandler != null && playerThread != null && player != null) {
            // Copies are taken because the fields are cleared right away, before the posted task
            // runs on the player thread and quits it.
            final y current = player;
            final HandlerThread thread = playerThread;
            surface = null;

            playerHandler.post(new Runnable() {
                @Override
                public void run() {
                    current.release();
                    thread.quit();
                }
            });
            player = null;
            playerThread = null;
            // Blocks reload once released.
            prepared = true;
        }
    }

    @Override
    public void setUp(VideoSource videoSource) {
        if (videoSource == null) {
            return;
        }
        AdLogUtils.d(TAG, "setUp:" + videoSource.url);
        // The same url does not prepare again, but the new source object still replaces the old
        // one.
        boolean isNeedPrepared = (dataSource == null || !dataSource.url.equals(videoSource.url));
        AdLogUtils.d(TAG, "isNeedPrepared = true!");
        dataSource = videoSource;
        if (isNeedPrepared) {
            AdLogUtils.d(TAG, "isNeedPrepared = true!");
            prepare();
        }
    }

    @Override
    public void start2() {
        AdLogUtils.d(TAG, "start...");
        if (player != null) {
            // After an error, start2 reloads the source instead of only resuming.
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
        l bandwidthMeter = new l();
        com.ixtavio.exoplayer.core.m0.a.a_2 videoTrackSelectionFactory = new com.ixtavio.exoplayer.core.m0.a.a_2(bandwidthMeter);
        com.ixtavio.exoplayer.core.m0.c_2 trackSelector = new com.ixtavio.exoplayer.core.m0.c_2(videoTrackSelectionFactory);
        // Values passed here and below: 64 * 1024 = 65,536; 360 * 1000 = 360,000; 600 * 1000 =
        // 600,000.
        k allocator = new k(true, 64 * 1024);
        com.ixtavio.exoplayer.core.e_2 loadControl = new com.ixtavio.exoplayer.core.e_2(allocator, 360 * 1000, 600 * 1000, 1000, 5000, -1, true);
        player = com.ixtavio.exoplayer.core.j.a(new g_2(context), trackSelector, loadControl);
        // The new player starts paused; start2 begins playback.
        player.setPlayWhenReady(false);

        final MixExoPlayerImpl self = this;
        // The source and listeners are attached on the player thread, after the player itself is
        // created on the calling thread.
        playerHandler.post(new Runnable() {
            @Override
            public void run() {
                com.ixtavio.exoplayer.core.k0.c_2 mediaSource = new com.ixtavio.exoplayer.core.k0.c_2
                        .b_2(cacheDataSourceFactory)
                        .c(MixExoPlayerImpl.this.bandwidthMeter)
                        .a(Uri.parse(dataSource.url));
                player.c((e_2) self);
                AdLogUtils.d(TAG, "URL Link = " + dataSource.url);
                player.f((r.b_2) self);
                // no repeat
                player.setRepeatMode(0);
                player.e(mediaSource);
                // Re-enables reload for this player.
                prepared = false;
                // A surface given before the player existed is applied here.
                if (surface != null) {
                    player.x(surface);
                }
            }
        });
    }

    @Override
    public void setSurface(Surface surface) {
        AdLogUtils.d(TAG, "setSurface..." + surface);
        // Kept so that prepare and the ready state can apply it later.
        this.surface = surface;
        if (player != null) {
            player.x(surface);
        }
    }

    public void seekTo(long time) {
        if (player == null) {
            return;
        }
        AdLogUtils.d(TAG, "seekTo..." + time);
        try {
            player.seekTo(time);
        } catch (Throwable e) {
            AdLogUtils.d(TAG, "seekTo...", e);
        }
    }

    @Override
    public boolean setMuted(boolean mute) {
        // Returns false only when there is no player.
        if (player == null) {
            return false;
        }
        if (mute) {
            player.A(0f);
        } else {
            player.A(1f);
        }
        return true;
    }

}
