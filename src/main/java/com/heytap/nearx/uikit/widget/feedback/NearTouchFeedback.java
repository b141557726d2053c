/*
 * Scales the view to 92% on press and back to full size on release, animating both axes over the
 * stored duration. Any running scale animation is cancelled first, so the new one starts from the
 * current scale.
 */
package com.heytap.nearx.uikit.widget.feedback;

import android.view.View;

/**
 * Press feedback for a view: pressing scales it down a little, releasing scales it back, each over
 * the given duration in milliseconds.
 */
public class NearTouchFeedback {
    private static final float PRESSED_SCALE = 0.92f;

    private final View view;
    private final long duration;

    public NearTouchFeedback(View view, long duration) {
        this.view = view;
        this.duration = duration;
    }

    public void setPressed(boolean pressed) {
        float scale = pressed ? PRESSED_SCALE : 1f;
        view.animate().cancel();
        view.animate().scaleX(scale).scaleY(scale).setDuration(duration).start();
    }
}
