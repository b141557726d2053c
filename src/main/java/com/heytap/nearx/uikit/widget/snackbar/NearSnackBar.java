/*
 * Inflates its own layout. make places the bar under a parent frame found by walking up from a
 * given view. show adds the bar at the bottom of that parent when it is not already there, then
 * posts dismissTask after the duration. dismiss runs from the timer or from the action. It cancels
 * the task, removes the bar and notifies the status listener.
 */
package com.heytap.nearx.uikit.widget.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.heytap.nearx.uikit.R;

/**
 * A message bar shown at the bottom of a parent frame for a given time, with an optional action.
 * make builds it, t shows it, and it removes itself when the time is up or the action is tapped.
 */
public class NearSnackBar extends FrameLayout {
    private ViewGroup parent;
    private TextView contentView;
    private TextView actionView;
    private int duration;
    private OnStatusChangeListener statusChangeListener;
    /**
     * A single shared Runnable, so removeCallbacks can find and cancel the dismissal that show
     * posted.
     */
    private final Runnable dismissTask = this::dismiss;

    public NearSnackBar(Context context) {
        this(context, null);
    }

    public NearSnackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.nx_snack_bar_item, this, true);
        contentView = findViewById(R.id.tv_snack_bar_content);
        actionView = findViewById(R.id.tv_snack_bar_action);
    }

    /**
     * Builds a bar for the nearest frame at or above view (the window's decor view at the top).
     *
     * @param duration time shown, in milliseconds
     */
    public static NearSnackBar make(View view, String text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            // A view with no FrameLayout at or above it gives no parent, so make fails here rather
            // than later in show.
            throw new IllegalArgumentException("No suitable parent found from the given view.");
        }
        NearSnackBar bar = new NearSnackBar(parent.getContext());
        bar.parent = parent;
        bar.contentView.setText(text);
        bar.duration = duration;
        return bar;
    }

    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof FrameLayout) {
                // The content frame wins at once. Any other FrameLayout is kept as the fallback
                // and replaced by each one found higher up, so the topmost frame is used when no
                // content frame is met.
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            // The walk ends at the root, whose parent is not a View, or at a detached view, whose
            // parent is null.
            if (view.getParent() instanceof View) {
                view = (View) view.getParent();
            } else {
                view = null;
            }
        }
        return fallback;
    }

    public TextView getActionView() {
        return actionView;
    }

    public TextView getContentView() {
        return contentView;
    }

    /**
     * Sets the action: a tap runs listener and then dismisses the bar.
     */
    public void setAction(String actionText, final View.OnClickListener listener) {
        actionView.setText(actionText);
        actionView.setVisibility(VISIBLE);
        actionView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            // Dismisses even when no listener is given, so a tap on the action always closes the
            // bar.
            dismiss();
        });
    }

    /**
     * Shows the bar and schedules its dismissal after the duration.
     */
    public void show() {
        // A bar already in its parent is not added twice; calling show again only makes it visible
        // and restarts the timer.
        if (getParent() == null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            parent.addView(this, lp);
        }
        setVisibility(VISIBLE);
        if (statusChangeListener != null) {
            statusChangeListener.onShown(this);
        }
        removeCallbacks(dismissTask);
        // Example: a duration of 3000 removes the bar about three seconds after the last show. The
        // task is posted on this view, so it runs on the UI thread.
        postDelayed(dismissTask, duration);
    }

    /**
     * Hides and removes the bar; a bar that is not showing stays as it is.
     */
    public void dismiss() {
        removeCallbacks(dismissTask);
        // A repeated dismiss returns here, so onDismissed fires at most once per showing.
        if (getParent() == null) {
            return;
        }
        setVisibility(GONE);
        parent.removeView(this);
        if (statusChangeListener != null) {
            statusChangeListener.onDismissed(this);
        }
    }

    public boolean isShowing() {
        return getParent() != null && getVisibility() == VISIBLE;
    }

    public void setOnStatusChangeListener(OnStatusChangeListener listener) {
        this.statusChangeListener = listener;
    }

    /**
     * Told when the bar goes and when it shows.
     */
    public interface OnStatusChangeListener {
        void onDismissed(NearSnackBar bar);

        void onShown(NearSnackBar bar);
    }
}
