/*
 * Lets a native ad report video start, play, pause, end and mute changes to one listener.
 */
package com.ixtavio.overseas.ad.third.api;

/**
 * Video events of a third-party native ad.
 */
public interface IVideoLifecycleListener {

    void onVideoStart();

    void onVideoPlay();

    void onVideoPause();

    void onVideoEnd();

    void onVideoMute(boolean isMuted);

    /**
     * Does nothing for every event, so it can stand in where no listener is set and callers need
     * no null check.
     */
    IVideoLifecycleListener NONE = new IVideoLifecycleListener() {
        @Override
        public void onVideoStart() {
        }

        @Override
        public void onVideoPlay() {
        }

        @Override
        public void onVideoPause() {
        }

        @Override
        public void onVideoEnd() {
        }

        @Override
        public void onVideoMute(boolean isMuted) {
        }
    };
}
