/*
 * Tracks one of three int states, idle, playing or paused, starting idle; setters overwrite it and
 * the is-methods compare against the constants below.
 */
package com.ixtavio.overseas.ad.biz.view.interapi.mvp;

public final class PlayerState {
    private int state = IDLE;

    public void setIdle() {
        state = IDLE;
    }

    public void setPlaying() {
        state = PLAYING;
    }

    public void setPaused() {
        state = PAUSED;
    }

    public int getState() {
        return state;
    }

    public boolean isPaused() {
        return state == PAUSED;
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public boolean isIdle() {
        return state == IDLE;
    }

    /**
     * Values returned by getState: 0 idle, 1 playing, 2 paused.
     */
    private static final int IDLE = 0;
    private static final int PLAYING = 1;
    private static final int PAUSED = 2;
}
