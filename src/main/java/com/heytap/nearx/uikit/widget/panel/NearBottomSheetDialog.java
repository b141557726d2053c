/*
 * Builds its whole view tree in the constructor. A CoordinatorLayout holds a full-size view that
 * catches outside touches and, above it, a FrameLayout sheet. The sheet is driven by a
 * NearBottomSheetBehavior and holds a NearPanelContentLayout. setContentView is redirected into
 * that panel, so callers never replace the coordinator. onStart sizes the window to the full
 * screen and expands the sheet; a drag to hidden lets the behavior's listener choose between
 * springing back and cancelling.
 */
package com.heytap.nearx.uikit.widget.panel;

import android.animation.ObjectAnimator;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.heytap.nearx.uikit.R;

/**
 * Bottom panel dialog: the content sits in a sheet at the bottom of the window, under a drag
 * handle, and slides away when pulled down. A touch outside the sheet goes to the outside-touch
 * listener when one is set, and otherwise closes the panel when it is cancelable on outside touch.
 */
public class NearBottomSheetDialog extends AppCompatDialog {
    private final CoordinatorLayout container;
    private final FrameLayout bottomSheet;
    private final NearPanelContentLayout panelView;
    private final NearBottomSheetBehavior<FrameLayout> behavior;
    private OnOutsideTouchListener outsideTouchListener;
    /**
     * Hold the values passed to setCancelable and setCanceledOnTouchOutside; onTouchOutside reads
     * them. Both start true.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    /**
     * Registered in onAttachedToWindow and removed in onDetachedFromWindow, so the context holds
     * it only while the window is attached.
     */
    private final ComponentCallbacks configurationCallbacks = new ComponentCallbacks() {
        @Override
        public void onConfigurationChanged(@NonNull Configuration newConfig) {
            onPanelConfigurationChanged(newConfig);
        }

        @Override
        public void onLowMemory() {
        }
    };

    public NearBottomSheetDialog(Context context) {
        this(context, R.style.NXDefaultBottomSheetDialog);
    }

    public NearBottomSheetDialog(Context context, int theme) {
        super(context, theme);
        // Must run before super.setContentView below, because window features can only be
        // requested before content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // getContext returns the dialog's themed context, so every view created here takes the
        // dialog's style.
        Context themed = getContext();
        container = new CoordinatorLayout(themed);
        // Added first, so it lies under the sheet in the coordinator; a touch that misses the
        // sheet lands on this view.
        View touchOutside = new View(themed);
        container.addView(touchOutside, new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        touchOutside.setOnTouchListener((v, event) -> onTouchOutside(event));

        bottomSheet = new FrameLayout(themed);
        bottomSheet.setBackgroundColor(0xFFFFFFFF);
        panelView = new NearPanelContentLayout(themed);
        bottomSheet.addView(panelView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        behavior = new NearBottomSheetBehavior<>();
        // Hideable lets a downward drag take the sheet to STATE_HIDDEN, which the callback below
        // turns into a close. Skipping collapsed sends a drag straight from expanded to hidden.
        behavior.setHideable(true);
        behavior.setSkipCollapsed(true);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View sheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // If refused, the sheet goes back to expanded and the dialog stays. Otherwise
                    // close(true) cancels the dialog, so its cancel listener runs.
                    if (behavior.isPullDownRefused()) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        close(true);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View sheet, float slideOffset) {
            }
        });
        CoordinatorLayout.LayoutParams sheetLp = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sheetLp.setBehavior(behavior);
        container.addView(bottomSheet, sheetLp);
        // The coordinator becomes the window content once; the overrides below send every later
        // setContentView call into the panel instead.
        super.setContentView(container);
    }

    private boolean onTouchOutside(MotionEvent event) {
        if (outsideTouchListener != null) {
            // A listener takes over completely: the default close is skipped, and its return value
            // becomes the touch result.
            return outsideTouchListener.onTouch(this, event);
        }
        // Closing only on ACTION_UP means a touch outside closes the panel once, at release, and
        // not on each move event.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && cancelable && canceledOnTouchOutside
                && isShowing()) {
            close(true);
        }
        // Returning true keeps the rest of the gesture coming to this view, so the ACTION_UP after
        // a down arrives here.
        return true;
    }

    @Override
    public void setContentView(View view) {
        panelView.setContent(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        // bottomSheet is passed as the parent only to build layout params and is not attached; the
        // inflated view then goes into the panel's content frame.
        setContentView(LayoutInflater.from(getContext()).inflate(layoutResID, bottomSheet, false));
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
        // A panel that cannot be cancelled cannot be dragged to hidden either, so a pull-down can
        // never close it.
        behavior.setHideable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        canceledOnTouchOutside = cancel;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // Filling the window lets the full-size touch catcher cover the whole screen around
            // the sheet.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Runs on each start, so the sheet always opens fully expanded.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerComponentCallbacks(configurationCallbacks);
    }

    @Override
    public void onDetachedFromWindow() {
        getContext().unregisterComponentCallbacks(configurationCallbacks);
        super.onDetachedFromWindow();
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    /**
     * The sheet that holds the panel; its layout height sizes the panel.
     */
    public View getBottomSheet() {
        return bottomSheet;
    }

    /**
     * The panel inside the sheet, with its drag handle.
     */
    public NearPanelContentLayout getPanelView() {
        return panelView;
    }

    /**
     * Sets the sheet's background.
     */
    public void setSheetBackground(Drawable background) {
        bottomSheet.setBackground(background);
    }

    /**
     * Sets the listener that receives touches outside the sheet instead of the default close.
     */
    public void setOnOutsideTouchListener(OnOutsideTouchListener listener) {
        this.outsideTouchListener = listener;
    }

    /**
     * Nudges the sheet up and back to show that it stays open.
     */
    public void nudge() {
        // Example: at density 2.0 the lift is -32, so the sheet rises 32 pixels and falls back
        // within 300 ms.
        float lift = -16 * getContext().getResources().getDisplayMetrics().density;
        ObjectAnimator.ofFloat(bottomSheet, View.TRANSLATION_Y, 0f, lift, 0f).setDuration(300).start();
    }

    /**
     * Closes the panel: cancels it when cancel is true, otherwise dismisses it.
     */
    public void close(boolean cancel) {
        if (cancel) {
            // cancel runs the cancel listener and then dismisses; dismiss alone does not run the
            // cancel listener.
            cancel();
        } else {
            dismiss();
        }
    }

    /**
     * Told when the configuration changes while the panel is attached.
     */
    public void onPanelConfigurationChanged(Configuration newConfig) {
        // A new layout pass lets the sheet's wrap-content height fit the new configuration.
        bottomSheet.requestLayout();
    }

    public interface OnOutsideTouchListener {
        boolean onTouch(DialogInterface dialog, MotionEvent event);
    }
}
