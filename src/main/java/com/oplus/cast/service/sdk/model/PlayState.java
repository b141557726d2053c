/*
 * Mutable box for one int play-state code that is 0 until set; PlayInfo holds one and writes to it
 * through setState.
 */
package com.oplus.cast.service.sdk.model;

public class PlayState {
    private int state = 0;

    public int getState() {
        return state;
    }

    public void setState(int i) {
        state = i;
    }
}
