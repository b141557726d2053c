/*
 * Runs work on a single shared background thread. The singleton starts a HandlerThread when first
 * used, and all posting and removal goes through one Handler on its looper, so queued tasks run
 * one at a time in order. release quits the thread, which is never restarted, so later posts to
 * this singleton do not run.
 */
package com.ixtavio.overseas.ad.cmn.base.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.ixtavio.overseas.ad.api.utils.AdLogUtils;

/**
 * 统一管理子线程
 */
public final class HandlerThreadManager {

    private final Handler handler;

    private final HandlerThread handlerThread = new HandlerThread("HandlerThreadManager");

    private HandlerThreadManager() {
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {

            @Override
            public void dispatchMessage(Message msg) {
                try {
                    // Any Throwable from a task is caught and logged so that one failing task does
                    // not end the shared thread.
                    super.dispatchMessage(msg);
                } catch (Throwable e) {
                    AdLogUtils.d("HandlerThreadManager", e.toString());
                }
            }
        };
    }

    private static final class HandlerThreadManagerHolder {
        private static final HandlerThreadManager instance = new HandlerThreadManager();
    }

    public static HandlerThreadManager getInstance() {
        return HandlerThreadManagerHolder.instance;
    }

    public Handler getHandler() {
        return handler;
    }

    public void postDelayRunnable(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public void postRunnable(Runnable runnable) {
        handler.post(runnable);
    }

    public void release() {
        handlerThread.quit();
        // A null token removes every pending callback and message, not only those posted with a
        // token.
        handler.removeCallbacksAndMessages(null);
    }

    public void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    public void removeCallbacksAndMessages() {
        handler.removeCallbacksAndMessages(null);
    }

}
