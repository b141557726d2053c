/*
 * Contract of a scrubbable progress bar. Setters feed it position, buffered position and duration.
 * Listeners hear scrub start, move and stop, and the stop reports whether the scrub was canceled.
 */
package com.heytap.browser.player.ui.widget;

/**
 * A bar that shows the playback position against the duration and lets the user scrub it.
 */
public interface TimeBar {

    interface OnScrubListener {
        void onScrubStart(TimeBar timeBar, long position);

        void onScrubMove(TimeBar timeBar, long position);

        void onScrubStop(TimeBar timeBar, long position, boolean canceled);
    }

    void addListener(OnScrubListener listener);

    void setEnabled(boolean enabled);

    void setKeyTimeIncrement(long time);

    void setKeyCountIncrement(int count);

    void setPosition(long position);

    void setBufferedPosition(long bufferedPosition);

    void setDuration(long duration);

    long getDuration();
}
