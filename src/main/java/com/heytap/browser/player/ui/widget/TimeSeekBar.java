/*
 * Wraps the first TimeBar child found after inflation and keeps position and duration itself, so
 * values set before inflation reach the bar once it is found. Scrub callbacks from the bar are
 * forwarded to one listener as seek callbacks. The setters store each value and also forward it
 * whenever a bar is attached.
 */
package com.heytap.browser.player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame around the TimeBar of a layout: keeps position and duration, passes them on to the bar
 * and reports seeks to one TimeSeekListener.
 */
public class TimeSeekBar extends FrameLayout implements TimeBar.OnScrubListener {

    /**
     * Seek callbacks shared by the controller, the seek overlay and the cast panels.
     */
    public interface TimeSeekListener {
        void onSeekStart(TimeSeekBar seekBar, long position);

        void onSeekProgressChanged(TimeSeekBar seekBar, long position, boolean fromUser);

        void onSeekStop(TimeSeekBar seekBar, long position, boolean canceled);
    }

    /**
     * Only one listener is kept: setting another replaces it, and null silences the seek
     * callbacks.
     */
    private TimeSeekListener listener;
    /**
     * Null until onFinishInflate finds a TimeBar child, and stays null if there is none; the
     * setters then only store values.
     */
    private TimeBar timeBar;
    private long position;
    private long duration;
    private boolean touchVibrate = true;

    public TimeSeekBar(Context context) {
        this(context, null);
    }

    public TimeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only direct children are searched, and the first match wins.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TimeBar) {
                timeBar = (TimeBar) child;
                // Pushes the values stored before inflation, duration first and then position.
                timeBar.setDuration(duration);
                timeBar.setPosition(position);
                // Registering this frame routes the bar's scrub events into the forwarding methods
                // below.
                timeBar.addListener(this);
                break;
            }
        }
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
        if (listener != null) {
            listener.onSeekStart(this, position);
        }
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
        if (listener != null) {
            // Every scrub move is reported with fromUser true, since it comes from a touch on the
            // bar.
            listener.onSeekProgressChanged(this, position, true);
        }
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        if (listener != null) {
            listener.onSeekStop(this, position, canceled);
        }
    }

    public void setTimeSeekListener(TimeSeekListener listener) {
        this.listener = listener;
    }

    public void setTouchTimeBarVibrate(boolean vibrate) {
        this.touchVibrate = vibrate;
    }

    public void setPosition(long position) {
        this.position = position;
        if (timeBar != null) {
            timeBar.setPosition(position);
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
        if (timeBar != null) {
            timeBar.setDuration(duration);
        }
    }

    /**
     * Reads the stored value rather than the bar's, so it also works before a bar is attached.
     */
    public long getDuration() {
        return duration;
    }
}
