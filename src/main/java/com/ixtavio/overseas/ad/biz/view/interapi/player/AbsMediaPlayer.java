/*
 * Base for concrete players, sharing listener handling and a progress timer. prepare gives each
 * playback a fresh HandlerThread with its handler and, once, a main-thread handler. The progress
 * timer then posts a task on that main handler every 500 ms, reporting position and duration to
 * the listener. Subclasses supply the playback calls of VideoPlayer.
 */
package com.ixtavio.overseas.ad.biz.view.interapi.player;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.view.interapi.video.VideoPlayer;
import com.ixtavio.overseas.ad.biz.view.interapi.video.VideoPlayerListener;
import com.ixtavio.overseas.ad.biz.view.interapi.video.VideoSource;

public abstract class AbsMediaPlayer implements VideoPlayer {
    private static final String TAG = "AbsMediaPlayer";
    private final ProgressTask progressTask = new ProgressTask();
    protected Context context;
    protected HandlerThread playerThread;
    protected Handler playerHandler;
    protected boolean prepared;
    protected VideoSource dataSource;
    protected Handler mainHandler;
    protected Surface surface;
    protected VideoPlayerListener playerListener;

    public AbsMediaPlayer(Context context) {
        // Keeps the application context rather than the given one; a null context throws here.
        this.context = context.getApplicationContext();

    }

    protected void startProgressTimer() {
        if (mainHandler != null && progressTask != null) {
            // Removes any pending task first, so repeated starts keep one timer; before prepare
            // the main handler is null and nothing is scheduled.
            cancelProgressTimer();
            AdLogUtils.d(TAG, "startProgressTimer");
            mainHandler.postDelayed(progressTask, 500);
        }
    }

    public void unbindPlayerListener(VideoPlayerListener listener) {
        AdLogUtils.d(TAG, "unbindPlayerListener...");
        if (playerListener == listener) {
            playerListener.onUnbind();
            playerListener = null;
        }

    }

    protected void notifyProgress() {
        AdLogUtils.d(TAG, "onProgressUpdate...");
        // Skipped while position or duration is 0 or less, e.g. position 0 of duration 30000 sends
        // nothing.
        if (playerListener != null && getCurrentPosition() > 0 && getDuration() > 0) {
            playerListener.onProgress(getCurrentPosition(), getDuration());
        }
    }

    protected void cancelProgressTimer() {
        if (mainHandler != null && progressTask != null) {
            AdLogUtils.d(TAG, "cancelProgressTimer");
            mainHandler.removeCallbacks(progressTask);
        }
    }

    /**
     * 准备播放
     */
    public void prepare() {
        AdLogUtils.d(TAG, "prepare...");
        // release is called first, then a new thread is started each time; mainHandler is created
        // only on the first call and reused.
        release();
        playerThread = new HandlerThread("MediaPlayer");
        playerThread.start();
        playerHandler = new Handler(playerThread.getLooper());
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }
    public void setPlayerListener(VideoPlayerListener listener) {
        AdLogUtils.d(TAG, "setPlayerListener listener=" + listener);
        VideoPlayerListener oldListener = playerListener;
        // Same listener again: no bind callbacks, just an immediate progress report. Otherwise the
        // old listener gets onUnbind before the new one gets onBind, e.g. swapping A for B calls
        // A.onUnbind then B.onBind.
        if (oldListener == listener) {
            notifyProgress();
            return;
        }
        playerListener = listener;
        if (oldListener != null) {
            oldListener.onUnbind();
        }
        if (listener != null) {
            AdLogUtils.d(TAG, "setPlayerListener listener onBind...");
            listener.onBind();
        }
    }
    private class ProgressTask implements Runnable {
        @Override
        public void run() {
            AdLogUtils.d(TAG, "ProgressTask running");
            notifyProgress();
            // Reposts itself, so reports continue every 500 ms until cancelProgressTimer removes
            // it.
            mainHandler.postDelayed(this, 500);
        }
    }
}
