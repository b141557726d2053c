/*
 * A bound client casts the IBinder from onBind to AudioBinder and calls getService to reach this
 * service object in-process. play, pause and isPlaying each go to the engine singleton returned by
 * PlayerManager.getEngine. They act on whatever the app's player is doing, and the service keeps
 * no playback state of its own.
 */
package com.oplus.video.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.oplus.video.player.manager.PlayerManager;
import com.oplus.video.utils.PlaybackStateUtils;

/**
 * Keeps the player going while the video plays as audio only (the screen left, a media
 * notification shown); a bound client plays and pauses the current engine through it.
 */
public class AudioService extends Service {
    /**
     * Every client binding gets this same binder.
     */
    private final AudioBinder binder = new AudioBinder();

    public class AudioBinder extends Binder {
        public AudioService getService() {
            return AudioService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the system kills the service, it is not recreated to redeliver a start.
        return START_NOT_STICKY;
    }

    public void play() {
        PlayerManager.getEngine().play();
    }

    public void pause() {
        PlayerManager.getEngine().pause();
    }

    public boolean isPlaying() {
        return PlaybackStateUtils.isPlaying(PlayerManager.getEngine());
    }
}
