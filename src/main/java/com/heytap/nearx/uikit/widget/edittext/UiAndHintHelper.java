/*
 * Draws NearEditText's stroke and top hint from the settings kept here and from the field's own
 * focus, enabled and drawable state. onLayout must run before onDraw so that backgroundRect holds
 * the view's size. onDraw then paints either a bottom bar or an outlined box, pushed down by the
 * hint's height, and draw paints the hint text at the top left. Every setter stores its value and
 * invalidates the field. The nested StateController keeps the error flag, which overrides both the
 * stroke and hint colours and notifies listeners when it changes.
 */
package com.heytap.nearx.uikit.widget.edittext;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws NearEditText's look: an underline (or an outlined box in box mode) whose colour follows the
 * field's state - error, disabled, focused or normal - and, when the top hint is enabled, the hint
 * text above the input.
 */
public class UiAndHintHelper {
    public static final int BOX_BACKGROUND_NONE = 0;
    /**
     * Only this value draws an outline; any other mode value draws the underline.
     */
    public static final int BOX_BACKGROUND_OUTLINE = 2;

    private final NearEditText editText;
    private final StateController stateController = new StateController();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect backgroundRect = new Rect();
    private boolean hintEnabled;
    private boolean hintAnimationEnabled = true;
    private boolean jumpStateChanged;
    private CharSequence topHint;
    private ColorStateList collapsedHintColor;
    private ColorStateList expandedHintColor;
    private int boxBackgroundMode = BOX_BACKGROUND_NONE;
    private int defaultStrokeColor = Color.parseColor("#33000000");
    private int focusedStrokeColor = Color.parseColor("#FF2F7BF5");
    private int disabledStrokeColor = Color.parseColor("#1A000000");
    private int errorColor = Color.parseColor("#FFEA3447");
    private int focusStrokeWidth;
    private int unFocusStrokeWidth;

    public UiAndHintHelper(NearEditText editText, AttributeSet attrs, int defStyleAttr,
                           boolean enableTopHint, ColorStateList hintColor) {
        this.editText = editText;
        this.hintEnabled = enableTopHint;
        this.collapsedHintColor = hintColor;
        this.expandedHintColor = hintColor;
        float density = editText.getResources().getDisplayMetrics().density;
        // The focused stroke is 2dp and the unfocused stroke 1dp, each clamped to at least 1 px.
        // Example: density 0.75 gives (int)1.5 = 1 and (int)0.75 = 0, raised to 1.
        focusStrokeWidth = Math.max(1, (int) (2 * density));
        unFocusStrokeWidth = Math.max(1, (int) density);
        // The hint is 12sp, scaled by scaledDensity so it follows the user's font scale.
        hintPaint.setTextSize(12 * editText.getResources().getDisplayMetrics().scaledDensity);
    }

    public StateController getStateController() {
        return stateController;
    }

    public boolean isHintEnabled() {
        return hintEnabled;
    }

    public void setHintEnabled(boolean enabled) {
        hintEnabled = enabled;
        editText.invalidate();
    }

    public CharSequence getTopHint() {
        return topHint;
    }

    public void setTopHint(CharSequence hint) {
        topHint = hint;
        editText.invalidate();
    }

    private boolean showsTopHint() {
        return hintEnabled && !TextUtils.isEmpty(topHint);
    }

    /**
     * The height taken by the top hint above the input, 0 when it does not show.
     */
    public int getLabelMarginTop() {
        if (!showsTopHint()) {
            return 0;
        }
        Paint.FontMetricsInt fm = hintPaint.getFontMetricsInt();
        // Uses the full font box from top to bottom so descenders fit. Example: top -32 and bottom
        // 9 reserve 41 px.
        return fm.bottom - fm.top;
    }

    public int getBoxStrokeColor() {
        // Priority is error, then disabled, then focused, then default, so an error colour shows
        // even on a disabled field.
        if (stateController.errorState) {
            return errorColor;
        }
        if (!editText.isEnabled()) {
            return disabledStrokeColor;
        }
        return editText.isFocused() ? focusedStrokeColor : defaultStrokeColor;
    }

    public Rect getBackgroundRect() {
        return backgroundRect;
    }

    /**
     * Draws the top hint, before the text is drawn.
     */
    public void draw(Canvas canvas) {
        if (!showsTopHint()) {
            return;
        }
        // Focused fields use the collapsed colour list and unfocused fields the expanded one.
        ColorStateList colors = editText.isFocused() ? collapsedHintColor : expandedHintColor;
        // The colour is resolved for the field's current drawable state and falls back to the
        // list's default. With no list at all, the default stroke colour is used.
        int color = colors != null ? colors.getColorForState(editText.getDrawableState(),
                colors.getDefaultColor()) : defaultStrokeColor;
        hintPaint.setColor(stateController.errorState ? errorColor : color);
        // The baseline is placed at minus the font's top so the glyph box starts at the view's top
        // edge. The scroll offsets keep the hint fixed while the content scrolls.
        canvas.drawText(topHint.toString(), editText.getScrollX() + editText.getPaddingLeft(),
                editText.getScrollY() - hintPaint.getFontMetricsInt().top, hintPaint);
    }

    /**
     * Draws the underline, or the box outline in box mode, in the current state's colour.
     */
    public void onDraw(Canvas canvas) {
        int strokeWidth = editText.isFocused() ? focusStrokeWidth : unFocusStrokeWidth;
        strokePaint.setColor(getBoxStrokeColor());
        strokePaint.setStrokeWidth(strokeWidth);
        // The canvas is translated by the scroll, so the scroll is added back to keep the stroke
        // on the visible bounds.
        int left = editText.getScrollX() + backgroundRect.left;
        int right = editText.getScrollX() + backgroundRect.right;
        // The top is moved down by the hint height so the outline starts below the hint.
        int top = editText.getScrollY() + backgroundRect.top + getLabelMarginTop();
        int bottom = editText.getScrollY() + backgroundRect.bottom;
        if (boxBackgroundMode == BOX_BACKGROUND_OUTLINE) {
            strokePaint.setStyle(Paint.Style.STROKE);
            // A stroke is centred on its edge, so the bottom is raised by half its width to keep
            // the lower half inside the view. Example: width 6 draws at bottom - 3.
            canvas.drawRect(left, top, right, bottom - strokeWidth / 2f, strokePaint);
        } else {
            strokePaint.setStyle(Paint.Style.FILL);
            // The underline fills the last strokeWidth pixels above the bottom edge.
            canvas.drawRect(left, bottom - strokeWidth, right, bottom, strokePaint);
        }
    }

    public void drawableStateChanged() {
        editText.invalidate();
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Stored in local coordinates starting at 0, sized to the view's width and height.
        backgroundRect.set(0, 0, right - left, bottom - top);
    }

    public void setBoxBackgroundMode(int boxBackgroundMode) {
        this.boxBackgroundMode = boxBackgroundMode;
        editText.invalidate();
    }

    public void setCollapsedHintColor(ColorStateList color) {
        collapsedHintColor = color;
        editText.invalidate();
    }

    public void setExpandedHintColor(ColorStateList color) {
        expandedHintColor = color;
        editText.invalidate();
    }

    public void setDefaultStrokeColor(int color) {
        defaultStrokeColor = color;
        editText.invalidate();
    }

    public void setDisabledStrokeColor(int color) {
        disabledStrokeColor = color;
        editText.invalidate();
    }

    public void setFocusedStrokeColor(int color) {
        focusedStrokeColor = color;
        editText.invalidate();
    }

    public void setEditTextErrorColor(int color) {
        errorColor = color;
        editText.invalidate();
    }

    public void setFocusStrokeWidth(int width) {
        focusStrokeWidth = width;
        editText.invalidate();
    }

    public void setUnFocusStrokeWidth(int width) {
        unFocusStrokeWidth = width;
        editText.invalidate();
    }

    public void setHintAnimationEnabled(boolean enabled) {
        hintAnimationEnabled = enabled;
    }

    public void setJumpStateChanged(boolean stateChanged) {
        jumpStateChanged = stateChanged;
    }

    /**
     * The error state of the field; listeners hear each change.
     */
    public class StateController {
        private final List<NearEditText.OnStateChangeListener> listeners = new ArrayList<>();
        /**
         * Read directly by the outer class for the stroke and hint colours.
         */
        private boolean errorState;

        public void addStateListener(NearEditText.OnStateChangeListener listener) {
            listeners.add(listener);
        }

        public void setErrorState(boolean error) {
            // Setting the same value does nothing, so listeners hear only real changes.
            if (errorState == error) {
                return;
            }
            errorState = error;
            for (NearEditText.OnStateChangeListener listener : listeners) {
                listener.onStateChanged(error);
            }
            // Redraws because both the stroke and hint colours depend on the error flag.
            editText.invalidate();
        }
    }
}
