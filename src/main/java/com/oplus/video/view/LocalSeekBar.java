/*
 * A custom Android View that draws a media progress bar (an unplayed track, a buffered segment, a
 * played segment and a scrubber) and lets the user seek by touch drag, D-pad keys or accessibility
 * scroll actions. The player pushes position, buffered position and duration through setters. Each
 * setter calls updateProgressRects, which turns these times into pixel rectangles inside trackRect
 * (set by onLayout) and invalidates the view. onDraw then paints either the resting bar or the
 * enlarged touch-mode bar. A drag calls startScrubbing, which notifies listeners and runs an
 * expand animator; releasing calls stopScrubbing, which runs a shrink animator and reports the
 * final position. animState, written by the animator listeners, keeps onDraw in touch mode until
 * the shrink finishes.
 */
package com.oplus.video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.PathInterpolator;

import com.heytap.browser.player.ui.widget.TimeBar;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.oplus.video.utils.LogUtils;
import com.sys.video.R;

import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A seek bar that shows the current position, buffered position and duration,
 * and enlarges while it is being dragged.
 */
public class LocalSeekBar extends View implements TimeBar {

    private static final String TAG = "LocalSeekBar";
    /**
     * Equals Long.MIN_VALUE + 1 and marks an unknown duration or an unset key time increment.
     * Because it is negative, the "duration <= 0" checks treat it like an empty duration.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    /**
     * Opaque white. When the matching attributes are absent, the scrubber, buffered and unplayed
     * colors are derived from the played color.
     */
    private static final int DEFAULT_PLAYED_COLOR = 0xFFFFFFFF;
    /**
     * Number of key presses that cover the whole duration. With a 60000 ms duration, each press
     * moves 60000 / 20 = 3000 ms.
     */
    private static final int DEFAULT_INCREMENT_COUNT = 20;
    /**
     * After each successful key scrub, stopScrubRunnable is reposted with this delay, so key
     * scrubbing ends one second after the last press.
     */
    private static final long STOP_SCRUBBING_TIMEOUT_MS = 1000L;
    /**
     * Length in milliseconds of both the expand animation and the shrink animation.
     */
    private static final long ANIMATION_DURATION = 300L;
    /**
     * Listener for scrubbing events.
     */
    private final CopyOnWriteArraySet<TimeBar.OnScrubListener> listeners;

    /*
     * 开启进度条流程:
     *
     * 1. 初始化状态-> 触摸动画放大
     * 2. 正在拖动->松手动画缩小
     */

    private final Rect thumbRect;
    /**
     * Paint used to draw the dragged scrubber.
     */
    private final Paint draggedThumbPaint;
    /**
     * Touches that lie this far above the bar move the scrubber at a third of the finger's speed.
     */
    private final int swipeThreshold;
    /**
     * the default display bar height
     */
    private final int barHeight;
    /**
     * Height of the touch band. onMeasure uses it as the preferred height, and onLayout centers
     * both the band and the track inside the view.
     */
    private final int touchTargetHeight;
    /**
     * Paint used to draw the scrubber when not dragged.
     */
    private final Paint thumbPaint;
    /**
     * Paint used to draw the unplayed section of the time bar.
     */
    private final Paint unplayedPaint;
    /**
     * Optional scrubber images. When they are null, the scrubber is drawn as a circle with
     * thumbPaint or draggedThumbPaint.
     */
    private final Drawable thumbDrawable;
    private final Drawable draggedThumbDrawable;
    /**
     * Scrubber circle diameters in pixels for the disabled, enabled and dragged looks. They also
     * set thumbHalfSize when no drawables are given.
     */
    private final int scrubberDisabledSize;
    private final int scrubberEnabledSize;
    private final int scrubberDraggedSize;
    /**
     * Reused buffer: timeFormatter writes into timeBuilder, so getProgressText allocates no new
     * formatter.
     */
    private final StringBuilder timeBuilder;
    private final Formatter timeFormatter;
    /**
     * Ends scrubbing without canceling. Key handling posts it with a delay, and ENTER or
     * DPAD_CENTER runs it at once.
     */
    private final Runnable stopScrubRunnable;
    private int downY;
    /**
     * Lazily allocated by getTouchPoint and reused for every touch event.
     */
    private int[] locationOnScreen;
    private int lastTouchX;
    private Point touchPoint;
    /**
     * Playback position, buffered position and duration, in the milliseconds that
     * Util.getStringForTime expects.
     */
    private long position;
    private long bufferedPosition;
    private long duration;
    /**
     * The frame passed to onLayout, used as the area to invalidate for focus changes and animation
     * frames.
     */
    private Rect barBounds;
    /**
     * Full-width touch band inside the horizontal padding; updateProgressRects invalidates this
     * area.
     */
    private Rect thumbMoveRect;
    /**
     * Half the scrubber's width; the track is inset by it on both sides.
     */
    private int thumbHalfSize;
    /**
     * The track that times map onto. It is inset by thumbHalfSize from thumbMoveRect so the
     * scrubber fits at both ends.
     */
    private Rect trackRect;
    /**
     * Both start from trackRect. Their right edges encode the played and buffered times as pixel
     * positions.
     */
    private Rect playedRect;
    private Rect bufferedRect;
    private Paint playedPaint;
    private Paint bufferedPaint;
    private int playedColor;
    private Rect scrubberRect;
    private Paint extraPaint;
    private Paint auxPaint;
    /**
     * if is focused
     */
    private boolean focused;
    /**
     * Whether touch input is handled.
     */
    private boolean enabled;
    /**
     * Position shown while scrubbing. updateProgressRects draws it instead of position whenever
     * scrubbing is true.
     */
    private long scrubPosition;
    /**
     * Only one of these two is active. setKeyCountIncrement sets the time increment to TIME_UNSET,
     * and setKeyTimeIncrement sets the count to -1.
     */
    private int keyCountIncrement;
    private long keyTimeIncrement;
    /**
     * Horizontal distance from the finger to the played edge when a touch or drag begins. The edge
     * then follows the finger's movement instead of jumping under it.
     */
    private int touchOffset;
    private int downX;
    /**
     * Whether the time bar is being dragged.
     */
    private boolean scrubbing;
    /**
     * Touch-mode colors and the target heights of the track and progress. A height of -1 means the
     * attribute was not set.
     */
    private int focusedColor = Color.WHITE;
    private int touchModeColor = Color.WHITE;
    private int touchModeProgressColor = Color.WHITE;
    private int touchModeHeight = -1;
    private int touchModeProgressHeight = -1;
    private Paint touchTrackPaint;
    private Paint touchProgressPaint;
    /**
     * Created on first use and reused. Their listeners write animState.
     */
    private ValueAnimator expandAnimator;
    private ValueAnimator stopAnimator;
    /**
     * ANIM_STATE_NONE is the resting state. SHRINKING and EXPANDING make onDraw use the touch-mode
     * bar even when scrubbing is false.
     */
    private int animState = 0;
    private final static int ANIM_STATE_NONE = 0;
    private final static int ANIM_STATE_SHRINKING = -1;
    private final static int ANIM_STATE_EXPANDING = 1;
    private final static int ANIM_STATE_EXPANDED = 2;

    /**
     * Heights at the start of the running animation. The update methods interpolate from these
     * toward their targets.
     */
    private int baseTouchHeight;
    // 播放进度在触摸模式下的透明度
    private int startAlpha;
    /**
     * Alpha of touchModeProgressColor. progressAlpha fades from startAlpha toward it during
     * expansion.
     */
    private int endAlpha;
    private int progressAlpha;
    private int baseProgressHeight;
    /**
     * Track and progress heights of the current animation frame, read by drawTouchModeBar.
     */
    private int curTouchHeight;
    private int curProgressHeight;
    /**
     * Horizontal movement, in pixels, needed before a touch becomes a drag. A field initializer
     * runs after the super constructor, so getContext already returns the context here.
     */
    private final int touchSlop = dpToPx(getContext(), 2.0f);
    /**
     * Animator value from 0 to 100, used as an integer percentage in the interpolation math.
     */
    private int animFraction;

    /**
     * Inflation constructor. It delegates with no default style attribute.
     */
    public LocalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // Supplies the default style resource, which gives the values for any attributes missing
        // from XML.
        this(context, attrs, defStyleAttr, R.style.yoliVideoComSeekTimeBar);
    }

    /**
     * Reads every attribute, builds the paints and derives the scrubber half-width. The paints
     * must exist before the TypedArray block sets their colors.
     */
    public LocalSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        touchProgressPaint = new Paint();
        touchProgressPaint.setAntiAlias(true);

        touchTrackPaint = new Paint();
        touchTrackPaint.setAntiAlias(true);

        thumbRect = new Rect();
        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);

        draggedThumbPaint = new Paint();
        draggedThumbPaint.setAntiAlias(true);

        playedPaint = new Paint();
        playedPaint.setAntiAlias(true);

        unplayedPaint = new Paint();
        unplayedPaint.setAntiAlias(true);

        bufferedPaint = new Paint();
        extraPaint = new Paint();
        auxPaint = new Paint();

        listeners = new CopyOnWriteArraySet<>();

        barBounds = new Rect();
        thumbMoveRect = new Rect();
        trackRect = new Rect();
        bufferedRect = new Rect();
        playedRect = new Rect();
        scrubberRect = new Rect();

        // Fixed pixel defaults from dp values. swipeThreshold is negative, so it lies above the
        // view's top edge; at density 3, -50 * 3 + 0.5 = -149.5, which truncates to -149.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        swipeThreshold = dpToPxFromMetrics(displayMetrics, -50);
        int barHeightDp = 4;
        int touchTargetHeightDp = 20;
        int scrubberScrubberEnabledSizeDp = 12;
        int scrubberDisabledSizeDp = 0;
        int scrubberDraggedSizeDp = 16;
        int defaultBarHeight = dpToPxFromMetrics(displayMetrics, barHeightDp);
        int defaultTouchTargetHeight = dpToPxFromMetrics(displayMetrics, touchTargetHeightDp);
        int defaultScrubberEnabledSize = dpToPxFromMetrics(displayMetrics, scrubberScrubberEnabledSizeDp);
        int defaultScrubberDisabledSize = dpToPxFromMetrics(displayMetrics, scrubberDisabledSizeDp);
        int defaultScrubberDraggedSize = dpToPxFromMetrics(displayMetrics, scrubberDraggedSizeDp);
        Resources.Theme theme = context.getTheme();
        // The TypedArray is recycled in finally, so it is released even when reading an attribute
        // throws.
        TypedArray a =
                theme.obtainStyledAttributes(attrs, R.styleable.LocalSeekBar, defStyleAttr, defStyleRes);
        try {
            touchModeColor = a.getColor(R.styleable.LocalSeekBar_scrubber_touchmode_color, touchModeColor);
            touchModeProgressColor = a.getColor(R.styleable.LocalSeekBar_scrubber_touchmode_progress_color, touchModeProgressColor);
            touchModeHeight = a.getDimensionPixelOffset(R.styleable.LocalSeekBar_scrubber_touchmode_height, touchModeHeight);
            touchModeProgressHeight = a.getDimensionPixelOffset(R.styleable.LocalSeekBar_scrubber_touchmode_progress_height, touchModeProgressHeight);
            enabled = a.getBoolean(R.styleable.LocalSeekBar_enable_touch, true);
            thumbDrawable = a.getDrawable(R.styleable.LocalSeekBar_scrubber_drawable);
            draggedThumbDrawable = a.getDrawable(R.styleable.LocalSeekBar_scrubber_drawable_dragged);
            // The touch band grows to hold the tallest scrubber drawable, so the thumb is never
            // clipped by a shorter default.
            if (thumbDrawable != null) {
                setDrawableLayoutDirection(thumbDrawable, getLayoutDirection());
                defaultTouchTargetHeight = Math.max(thumbDrawable.getMinimumHeight(), defaultTouchTargetHeight);
            }
            if (draggedThumbDrawable != null) {
                setDrawableLayoutDirection(draggedThumbDrawable, getLayoutDirection());
                defaultTouchTargetHeight =
                        Math.max(draggedThumbDrawable.getMinimumHeight(), defaultTouchTargetHeight);
            }
            barHeight = a.getDimensionPixelSize(R.styleable.LocalSeekBar_bar_height, defaultBarHeight);
            touchTargetHeight = a.getDimensionPixelSize(R.styleable.LocalSeekBar_touch_target_height, defaultTouchTargetHeight);
            scrubberEnabledSize = a.getDimensionPixelSize(R.styleable.LocalSeekBar_scrubber_enabled_size, defaultScrubberEnabledSize);
            scrubberDisabledSize = a.getDimensionPixelSize(R.styleable.LocalSeekBar_scrubber_disabled_size, defaultScrubberDisabledSize);
            scrubberDraggedSize = a.getDimensionPixelSize(R.styleable.LocalSeekBar_scrubber_dragged_size, defaultScrubberDraggedSize);
            // Colors are read as plain ints. The derived defaults keep the played RGB: 0xFFFFFFFF
            // gives a buffered color of 0xCCFFFFFF and an unplayed color of 0x33FFFFFF.
            playedColor = a.getInt(R.styleable.LocalSeekBar_played_color, DEFAULT_PLAYED_COLOR);
            int scrubberColor = a.getInt(R.styleable.LocalSeekBar_scrubber_color, opaqueColor(playedColor));
            int scrubbingColor = a.getInt(R.styleable.LocalSeekBar_scrubbing_color, opaqueColor(playedColor));
            int bufferedColor = a.getInt(R.styleable.LocalSeekBar_buffered_color, withBufferedAlpha(playedColor));
            int unplayedColor = a.getInt(R.styleable.LocalSeekBar_unplayed_color, withUnplayedAlpha(playedColor));

            playedPaint.setColor(playedColor);
            draggedThumbPaint.setColor(scrubbingColor);
            thumbPaint.setColor(scrubberColor);
            bufferedPaint.setColor(bufferedColor);
            unplayedPaint.setColor(unplayedColor);
            touchTrackPaint.setColor(touchModeColor);
            touchProgressPaint.setColor(touchModeProgressColor);
        } finally {
            a.recycle();
        }

        timeBuilder = new StringBuilder();
        timeFormatter = new Formatter(timeBuilder, Locale.getDefault());
        stopScrubRunnable =
                new Runnable() {
                    @Override
                    public void run() {
                        stopScrubbing(/* canceled= */ false);
                    }
                };

        // Half the widest scrubber, rounded up. With sizes of 24 and 32 px, (32 + 1) / 2 = 16, so
        // the track is inset 16 px on each side.
        if (thumbDrawable == null && draggedThumbDrawable == null) {
            int maxWidth = Math.max(scrubberDisabledSize, Math.max(scrubberEnabledSize, scrubberDraggedSize));
            thumbHalfSize = (maxWidth + 1) / 2;
        } else {
            int maxWidth = 0;
            if (thumbDrawable != null) {
                maxWidth = thumbDrawable.getMinimumWidth();
            }
            if (draggedThumbDrawable != null) {
                maxWidth = Math.max(maxWidth, draggedThumbDrawable.getMinimumWidth());
            }
            thumbHalfSize = (maxWidth + 1) / 2;
        }
        // Duration starts unknown and keys start in count mode. Until setDuration runs, nothing is
        // scrubbable and no scrubber is drawn.
        duration = TIME_UNSET;
        keyTimeIncrement = TIME_UNSET;
        keyCountIncrement = DEFAULT_INCREMENT_COUNT;
        // Focusable, so D-pad key events reach onKeyDown.
        setFocusable(true);
        if (Util.SDK_INT >= 16) {
            setImportantForAccessibilityIfNeeded();
        }
    }

    /**
     * 将触摸事件的屏幕坐标转换为本控件内的坐标
     *
     * @param motionEvent 触摸原始事件
     * @return 控件内的触摸点
     */
    private Point getTouchPoint(MotionEvent motionEvent) {
        // Built from raw screen coordinates minus the view's current location on screen. With raw
        // x 500 and the view's screen left at 100, this gives x 400.
        if (locationOnScreen == null) {
            locationOnScreen = new int[2];
            touchPoint = new Point();
        }
        getLocationOnScreen(locationOnScreen);
        int x = ((int) motionEvent.getRawX() - locationOnScreen[0]);
        int y = ((int) motionEvent.getRawY() - locationOnScreen[1]);
        touchPoint.set(x, y);
        return touchPoint;
    }

    /**
     * 触摸点击测试
     *
     * @param x x坐标
     * @param y y坐标
     * @return true if test success
     */
    private boolean hitTest(float x, float y) {
        // Accepts every point, so every touch delivered to the view qualifies for tapping or
        // dragging.
        return true;
    }

    /**
     * Keeps the RGB and forces alpha to 0xCC (about 80 percent opacity).
     */
    public static int withBufferedAlpha(int timebarColor) {
        return (timebarColor & 0x00FFFFFF) | 0xCC000000;
    }

    /**
     * Forces alpha to 0xFF and leaves the RGB unchanged.
     */
    public static int opaqueColor(int color) {
        return color | 0xFF000000;
    }


    /**
     * Keeps the RGB and forces alpha to 0x33 (about 20 percent opacity).
     */
    public static int withUnplayedAlpha(int color) {
        return (color & 0x00FFFFFF) | 0x33000000;
    }

    // View methods.

    @Override
    protected void drawableStateChanged() {
        // Passes pressed and focused states on to the stateful thumb drawable.
        super.drawableStateChanged();
        updateThumbState();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        // Only thumbDrawable is jumped to its current state; the dragged drawable is not touched
        // here.
        super.jumpDrawablesToCurrentState();
        if (thumbDrawable != null) {
            thumbDrawable.jumpToCurrentState();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // Touch-mode drawing continues while an animation runs. After release, scrubbing is
        // already false, but the shrink animation still draws until animState returns to NONE.
        if (!scrubbing && !isTouchAnimating()) {
            drawTrack(canvas);
            drawScrubber(canvas, focused, 0);
        } else {
            // 驱动进入触摸模式流程
            drawTouchModeBar(canvas);
        }
        canvas.restore();
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Selection events, sent after accessibility scrolls, carry the formatted position.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SELECTED) {
            event.getText().add(getProgressText());
        }
        event.setClassName(LocalSeekBar.class.getName());
    }

    @Override
    @TargetApi(21)
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(LocalSeekBar.class.getCanonicalName());
        info.setContentDescription(getProgressText());
        // Scroll actions are offered only when the duration is positive, which matches the check
        // in performAccessibilityAction.
        if (duration <= 0) {
            return;
        }
        if (Util.SDK_INT >= 21) {
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
        } else if (Util.SDK_INT >= 16) {
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key input depends on the View enabled flag, not on the touch flag set by setEnableTouch.
        if (!isEnabled()) {
            return super.onKeyDown(keyCode, event);
        }
        long positionIncrement = getPositionIncrement();
        switch (keyCode) {
            // LEFT negates the increment and RIGHT keeps it. ENTER or CENTER ends an active scrub
            // at once; when no scrub is active, they fall through to the default handling.
            case KeyEvent.KEYCODE_DPAD_LEFT:
                positionIncrement = -positionIncrement;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (scrubbing) {
                    removeCallbacks(stopScrubRunnable);
                    stopScrubRunnable.run();
                    return true;
                }
                // Fall through.
            default:
                return super.onKeyDown(keyCode, event);
        }

        // Reposting the stop runnable keeps a run of key presses in one scrub session.
        if (scrubBy(positionIncrement)) {
            removeCallbacks(stopScrubRunnable);
            postDelayed(stopScrubRunnable, STOP_SCRUBBING_TIMEOUT_MS);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The arguments are parent coordinates, so only the differences r - l and b - t are used
        // for sizes. With a height of 60, a touch band of 40 and a bar of 8: barY = 10 and trackY
        // = 10 + 16 = 26.
        barBounds.set(l, t, r, b);
        int barY = (b - t - touchTargetHeight) / 2;
        int left = getPaddingLeft();
        int right = r - l - getPaddingRight();
        int trackY = barY + (touchTargetHeight - barHeight) / 2;
        thumbMoveRect.set(left, barY, right, barY + touchTargetHeight);
        trackRect.set(
                thumbMoveRect.left + thumbHalfSize,
                trackY,
                thumbMoveRect.right - thumbHalfSize,
                trackY + barHeight);
        // The track has new bounds, so the played and buffered edges are recomputed from the
        // current times.
        updateProgressRects();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken straight from the spec. Height is touchTargetHeight when unconstrained,
        // the given size when exact, and the smaller of the two under AT_MOST.
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int height;
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            height = touchTargetHeight;
        } else if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = Math.min(touchTargetHeight, heightSize);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        updateThumbState();
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        // Only the resting thumb is re-mirrored, and the view is redrawn only when the drawable
        // reports a change.
        if (thumbDrawable != null && setDrawableLayoutDirection(thumbDrawable, layoutDirection)) {
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }
        Point point = getTouchPoint(event);
        int x = point.x;
        int y = point.y;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // DOWN returns true so the later events arrive. The offset equals playedRect.right
                // - x, so updateScrubberFromX leaves the edge where it was and a plain tap does
                // not seek.
                downX = x;
                downY = y;
                if (hitTest(x, y)) {
                    touchOffset = playedRect.right - x;
                    updateScrubberFromX(x);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrubbing) {
                    // Fine mode, for a finger more than 50 dp above the bar: the edge moves a
                    // third of the distance from the last normal-mode x. With lastTouchX 300 and
                    // the finger at 330, x becomes 310.
                    if (y < swipeThreshold) {
                        x = lastTouchX + (x - lastTouchX) / 3;
                        updateScrubberFromX(x);
                    } else {
                        lastTouchX = x;
                        updateScrubberFromX(x);
                    }
                    // The pixel edge is turned into a time, and updateProgressRects then rebuilds
                    // playedRect from that time. The edge drawn therefore matches the time
                    // reported.
                    scrubPosition = getScrubberPosition();
                    for (TimeBar.OnScrubListener listener : listeners) {
                        listener.onScrubMove(this, scrubPosition);
                    }
                    updateProgressRects();
                    invalidate();
                    return true;
                } else {
                    // Slop is measured from the last recorded point. Each move that does not
                    // exceed it resets downX, so a very slow drag never starts scrubbing.
                    boolean hasDrag = Math.abs(x - downX) > touchSlop;
                    if (hitTest(x, y) && hasDrag) {
                        touchOffset = playedRect.right - x;
                        // startScrubbing notifies onScrubStart before this move is applied, so
                        // listeners receive the position from before the move.
                        startScrubbing();
                        updateScrubberFromX(x);
                        scrubPosition = getScrubberPosition();
                        updateProgressRects();
                        invalidate();
                        return true;
                    } else {
                        downX = x;
                        downY = y;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // stopScrubbing does nothing when no scrub is active, so a tap's UP only consumes
                // the event.
                stopScrubbing(/* canceled= */ event.getAction() == MotionEvent.ACTION_CANCEL);
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    @TargetApi(16)
    public boolean performAccessibilityAction(int action, Bundle args) {
        if (super.performAccessibilityAction(action, args)) {
            return true;
        }
        if (duration <= 0) {
            return false;
        }
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
            if (scrubBy(-getPositionIncrement())) {
                stopScrubbing(/* canceled= */ false);
            }
        } else if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
            if (scrubBy(getPositionIncrement())) {
                stopScrubbing(/* canceled= */ false);
            }
        } else {
            return false;
        }
        // The selection event makes onInitializeAccessibilityEvent announce the formatted
        // position, which is the value last set by setPosition.
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        return true;
    }

    public void addListener(TimeBar.OnScrubListener listener) {
        // The set ignores duplicates, and iteration works on a snapshot, so a listener can remove
        // itself during a callback.
        listeners.add(listener);
    }

    public void removeListener(TimeBar.OnScrubListener listener) {
        listeners.remove(listener);
    }

    public void setBufferedPosition(long bufferedPosition) {
        // There is no equality check, so every call recomputes the rectangles and invalidates.
        this.bufferedPosition = bufferedPosition;
        updateProgressRects();
    }

    public void setDuration(long duration) {
        if (duration == this.duration) {
            return;
        }
        this.duration = duration;
        // A duration that becomes unknown during a drag ends the drag as canceled, because
        // pixel-to-time conversion would then return 0.
        if (scrubbing && duration == TIME_UNSET) {
            stopScrubbing(/* canceled= */ true);
        }
        updateProgressRects();
    }

    public void setEnableTouch(boolean enable) {
        // Affects only onTouchEvent. Keys and accessibility actions follow isEnabled.
        enabled = enable;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling the view during a drag ends it as canceled.
        if (scrubbing && !enabled) {
            stopScrubbing(/* canceled= */ true);
        }
    }

    public void setFocus(boolean focus) {
        // Switches the resting bar to focusedColor and a thicker shape in drawTrack. A touch
        // animation started while focused begins from double the track height.
        this.focused = focus;
        invalidate(barBounds);
    }

    public void setKeyCountIncrement(int count) {
        // Zero or negative counts throw IllegalArgumentException. Count mode makes each key step
        // duration / count.
        Assertions.checkArgument(count > 0);
        this.keyCountIncrement = count;
        this.keyTimeIncrement = TIME_UNSET;
    }

    public void setKeyTimeIncrement(long time) {
        // A fixed step in milliseconds, used whatever the duration is. Count mode is switched off.
        Assertions.checkArgument(time > 0);
        this.keyCountIncrement = -1;
        this.keyTimeIncrement = time;
    }

    public void setPosition(long position) {
        // An equal position returns early, so repeated updates do not reformat the content
        // description.
        if (this.position == position) {
            return;
        }
        this.position = position;
        // The description is the formatted position, so accessibility services read the current
        // time.
        setContentDescription(getProgressText());
        updateProgressRects();
    }

    private boolean isTouchAnimating() {
        return animState == ANIM_STATE_SHRINKING
                || animState == ANIM_STATE_EXPANDING;
    }

    /**
     * 未指定无障碍重要性时，将本控件设为对无障碍服务重要
     */
    @TargetApi(16)
    private void setImportantForAccessibilityIfNeeded() {
        // Only an AUTO setting is raised to YES; an explicit choice from XML or code is kept.
        if (getImportantForAccessibility() == IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    private void updateScrubberFromX(float x) {
        // Clamped to the track. With the track at 20..420 and x + offset = 500, the edge becomes
        // 420.
        playedRect.right = Util.constrainValue((int) x + touchOffset, trackRect.left, trackRect.right);
    }

    private boolean scrubBy(long offset) {
        // Returns false when the duration is unknown or the clamped result does not change. A
        // press at either end therefore starts no scrub and is passed to super.
        if (duration <= 0) {
            return false;
        }
        // Steps start from the pixel-derived position, so each step is measured from an edge
        // rounded to whole pixels. From 59000 ms, +3000 clamps to a 60000 duration.
        long scrubberPosition = getScrubberPosition();
        scrubPosition = Util.constrainValue(scrubberPosition + offset, 0L, duration);
        if (scrubPosition == scrubberPosition) {
            return false;
        }
        if (!scrubbing) {
            startScrubbing();
        }
        for (TimeBar.OnScrubListener listener : listeners) {
            listener.onScrubMove(this, scrubPosition);
        }
        updateProgressRects();
        return true;
    }

    private void updateProgressRects() {
        // Starts both rectangles as the full track, then trims their right edges. Multiplying
        // before dividing keeps precision: a 400 px track, a 15000 ms position and a 60000 ms
        // duration give 100 px.
        bufferedRect.set(trackRect);
        playedRect.set(trackRect);
        long displayedPosition = scrubbing ? scrubPosition : position;
        if (duration > 0) {
            int bufferedRight = (int) ((trackRect.width() * bufferedPosition) / duration);
            bufferedRect.right = Math.min(trackRect.left + bufferedRight, trackRect.right);
            int playedRight = (int) ((trackRect.width() * displayedPosition) / duration);
            // Clamped, so a position beyond the duration fills the track without overflowing it.
            playedRect.right = Math.min(trackRect.left + playedRight, trackRect.right);
        } else {
            // An unknown or zero duration shows empty played and buffered segments.
            bufferedRect.right = trackRect.left;
            playedRect.right = trackRect.left;
        }

        invalidate(thumbMoveRect);
    }

    private void startScrubbing() {
        // Setting pressed updates the drawable state. Blocking parent interception keeps a
        // scrolling parent from taking over the horizontal drag.
        scrubbing = true;
        setPressed(true);
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        startTouchAnimation();
        for (TimeBar.OnScrubListener listener : listeners) {
            listener.onScrubStart(this, getScrubberPosition());
        }
    }

    private void startTouchAnimation() {
        // The animation fades the progress alpha from the resting color to the touch-mode color,
        // and grows both heights from the resting track height (doubled when focused) to the
        // touch-mode heights.
        startAlpha = Color.alpha(focused ? focusedColor : playedColor);
        endAlpha = Color.alpha(touchModeProgressColor);
        baseTouchHeight = focused ? 2 * trackRect.height() : trackRect.height();
        baseProgressHeight = baseTouchHeight;

        if (expandAnimator == null) {
            expandAnimator = ValueAnimator.ofInt(0, 100);
            expandAnimator.setDuration(ANIMATION_DURATION);
            // Cubic Bezier easing, shared with the shrink animator.
            expandAnimator.setInterpolator(new PathInterpolator(0.3f, 0.f, 0.10f, 1.f));
            expandAnimator.addUpdateListener(animation -> onStartAnimationUpdate(animation));
            // Cancel also sets EXPANDED. When animateStop cancels a running expansion, the shrink
            // animator's start then sets SHRINKING.
            expandAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    animState = ANIM_STATE_EXPANDED;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animState = ANIM_STATE_EXPANDED;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    animState = ANIM_STATE_EXPANDING;
                }
            });
        }
        // Restarting a running animator starts it again from 0.
        expandAnimator.start();
    }

    private void stopScrubbing(boolean canceled) {
        // Returns early when no scrub is active, so UP, CANCEL, the timeout and setters can call
        // this freely.
        if (!scrubbing) {
            return;
        }
        scrubbing = false;
        setPressed(false);
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
        // The shrink animation keeps touch mode on screen after scrubbing becomes false.
        animateStop();

        invalidate();
        for (TimeBar.OnScrubListener listener : listeners) {
            // Listeners receive the pixel-derived final position and whether the drag was
            // canceled.
            listener.onScrubStop(this, getScrubberPosition(), canceled);
        }
    }

    private void updateThumbState() {
        // Only stateful thumbs are updated, and the view is redrawn only when the state change
        // alters the drawable.
        if (thumbDrawable != null && thumbDrawable.isStateful()) {
            int[] state = getDrawableState();
            if (thumbDrawable.setState(state)) {
                invalidate();
            }
        }
    }

    /**
     * 拖动前的轨道动画
     *
     * @param animation 动画类
     */
    private void onStartAnimationUpdate(ValueAnimator animation) {
        // Update callback of the expand animator.
        updateExpandInternal(animation);
    }

    /**
     * Update callback of the shrink animator.
     */
    private void onStopAnimationUpdate(ValueAnimator animation) {
        updateStopInternal(animation);
    }

    private void drawTrack(Canvas canvas) {
        // Color and shape depend on focus. With a top of 26 and a bottom of 34, focus gives
        // visualOffset 26 - (17 - 13) = 22 and playBottom 34 + (17 - 11) = 40.
        playedPaint.setColor(focused ? focusedColor : playedColor);
        int height = trackRect.height();
        float visualOffset = (trackRect.centerY()) - (height / 2);
        float playBottom = visualOffset + height;
        if (focused) {
            float halfBottom = playBottom / 2.f;
            visualOffset -= halfBottom - visualOffset / 2.f;
            playBottom += halfBottom - visualOffset / 2.f;
        }
        // With no usable duration, the whole track is drawn as unplayed and no progress segments
        // are drawn.
        if (duration <= 0) {
            canvas.drawRoundRect(trackRect.left, visualOffset, trackRect.right, playBottom, 6.f, 6.f, unplayedPaint);
            return;
        }
        int left = bufferedRect.left;
        int right = bufferedRect.right;
        // The three segments do not overlap: unplayed runs from the furthest of the buffered and
        // played ends to the track end, and buffered runs from the played end to the buffered end.
        int progressLeft = Math.max(Math.max(trackRect.left, right), playedRect.right);
        if (progressLeft < trackRect.right) {
            canvas.drawRoundRect(progressLeft, visualOffset, trackRect.right, playBottom, 6.f, 6.f, unplayedPaint);
        }
        left = Math.max(left, playedRect.right);
        if (right > left) {
            canvas.drawRoundRect(left, visualOffset, right, playBottom, 6.f, 6.f, bufferedPaint);
        }
        // The played segment is drawn last, with a larger corner radius, over the track's left
        // end.
        if (playedRect.width() > 0) {
            canvas.drawRoundRect(playedRect.left, visualOffset, playedRect.right, playBottom, 20.f, 20.f, playedPaint);
        }
    }

    private void drawTouchModeBar(Canvas canvas) {
        // 绘制待播放可视
        int barHeight = curTouchHeight;
        // The track is centered on the resting track's center line. A radius of half the height
        // gives a pill shape at every animation frame.
        int barTop = (trackRect.centerY()) - (barHeight / 2);
        int barBottom = barTop + barHeight;
        int barLeft = trackRect.left;
        int barRight = trackRect.right;
        int barRadius = barHeight / 2;

        LogUtils.debug(TAG, "drawTimeBarTouchMode: " +
                "barTop" + barTop + "\n" +
                "barBottom" + barBottom + "\n" +
                "barLeft" + barLeft + "\n" +
                "right" + barRight + "\n" +
                "radius" + barRadius
        );

        canvas.drawRoundRect(barLeft, barTop, barRight, barBottom, barRadius, barRadius, touchTrackPaint);

        // 绘制进度可视
        int progressHeight = (curTouchHeight - curProgressHeight) / 2;
        int progressTop = (trackRect.centerY()) - (curProgressHeight / 2);
        int progressBottom = progressTop + curProgressHeight;
        int progressLeft = Math.max(trackRect.left + progressHeight, playedRect.left);
        int progressRight = Math.min(playedRect.right, trackRect.right - progressHeight);
        int progressRadius = curProgressHeight / 2;

        // Keeps the progress at least one inset wide, so a position near zero still shows a small
        // rounded segment.
        int temp = progressHeight + progressLeft;
        if (temp > progressRight) {
            progressRight = temp;
        }
        // progressAlpha changes only during expansion, so the shrink keeps the last expanded
        // alpha.
        touchProgressPaint.setAlpha(progressAlpha);

        canvas.drawRoundRect(progressLeft, progressTop, progressRight, progressBottom, progressRadius, progressRadius, touchProgressPaint);
        // 绘制渐渐变换的脱落按钮
        int dragThumbHeight = draggedThumbDrawable != null
                ? draggedThumbDrawable.getIntrinsicHeight() : scrubberDraggedSize;
        // The scrubber is drawn only during the animations. While expanding it appears only when
        // focused, because baseTouchHeight differs from the track height only then. The shift
        // grows to half the thumb height while expanding and shrinks back while shrinking.
        if (animState == ANIM_STATE_EXPANDING) {
            if (baseTouchHeight != trackRect.height()) {
                drawScrubber(canvas, true, (int) (dragThumbHeight / 2.0 * animFraction / 100.0));
            }
        } else if (animState == ANIM_STATE_SHRINKING) {
            drawScrubber(canvas, true, (int) (dragThumbHeight / 2.0 * (100 - animFraction) / 100.0));
        }
    }

    /**
     * 渐现动画：绘制动画时设置进度条占比背景的尺寸
     */
    private void updateExpandInternal(ValueAnimator animation) {
        // Straight-line interpolation with an integer percentage. A base of 8, a target of 24 and
        // a fraction of 50 give 8 + 50 * 16 / 100 = 16.
        Object fraction = animation.getAnimatedValue();
        if (fraction != null) {
            animFraction = (int) fraction;
            progressAlpha = startAlpha + (endAlpha - startAlpha) * animFraction / 100;
            curTouchHeight = baseTouchHeight + animFraction * (touchModeHeight - baseTouchHeight) / 100;
            LogUtils.debug(TAG, "updateInternal -- mCurTouchHeight : " + curTouchHeight);
            curProgressHeight = baseProgressHeight + animFraction * (touchModeProgressHeight - baseProgressHeight) / 100;
            LogUtils.debug(TAG, "updateInternal -- mCurTouchProgressHeight : " + curProgressHeight);
        }
        // Only the frame area is invalidated for each animation frame.
        invalidate(barBounds);
    }

    /**
     * 渐出动画：绘制动画时设置进度条占比背景的尺寸
     */
    private void updateStopInternal(ValueAnimator animation) {
        // The shrink ends at twice the resting track height, not at the resting height. From a
        // base of 24 toward 16 at a fraction of 50, this gives 24 - 50 * 8 / 100 = 20.
        Object fraction = animation.getAnimatedValue();
        if (fraction != null) {
            int origin = trackRect.height() * 2;
            animFraction = (int) fraction;
            curTouchHeight = baseTouchHeight - animFraction * (baseTouchHeight - origin) / 100;
            LogUtils.debug(TAG, "updateStopInternal -- mCurTouchHeight: " + curTouchHeight);
            curProgressHeight = baseProgressHeight - animFraction * (baseProgressHeight - origin) / 100;
            LogUtils.debug(TAG, "updateStopInternal -- mCurTouchProgressHeight: " + curProgressHeight);
        }

        invalidate(barBounds);
    }

    /**
     * 渐出动画
     */
    private void animateStop() {
        // Captures the current heights, so a release during expansion shrinks from the heights on
        // screen without a jump.
        baseTouchHeight = curTouchHeight;
        baseProgressHeight = curProgressHeight;
        if (stopAnimator == null) {
            stopAnimator = ValueAnimator.ofInt(0, 100);
            stopAnimator.setDuration(ANIMATION_DURATION);
            stopAnimator.setInterpolator(new PathInterpolator(0.3f, 0.f, 0.10f, 1.f));
            stopAnimator.addUpdateListener(animation -> onStopAnimationUpdate(animation));
            stopAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    animState = ANIM_STATE_NONE;
                    LogUtils.debug(TAG, "onAnimationCancel -- animator.addListener: " + animState);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animState = ANIM_STATE_NONE;
                    LogUtils.debug(TAG, "onAnimationStart -- animator.addListener: " + animState);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    animState = ANIM_STATE_SHRINKING;
                    LogUtils.debug(TAG, "onAnimationStart -- animator.addListener: " + animState);
                }
            });
        }

        // The expansion is canceled first so its updates stop writing the heights. Its cancel
        // listener sets EXPANDED before the shrink's start sets SHRINKING.
        if (expandAnimator != null && expandAnimator.isRunning()) {
            expandAnimator.cancel();
        }
        stopAnimator.start();
    }

    private void drawScrubber(Canvas canvas, boolean isFocused, int resize) {
        // No scrubber is drawn while the duration is unknown or zero.
        if (duration <= 0) {
            return;
        }
        // Centered on the played edge, clamped to the track and shifted left by resize during
        // animations.
        int scrubberCenterX = Util.constrainValue(playedRect.right, playedRect.left, trackRect.right) - resize;
        int scrubberCenterY = playedRect.centerY();
        if (isFocused) {
            if (draggedThumbDrawable == null) {
                canvas.drawCircle(scrubberCenterX, scrubberCenterY, scrubberDraggedSize / 2, draggedThumbPaint);
            } else {
                drawThumb(draggedThumbDrawable, canvas, resize);
            }
        } else {
            if (thumbDrawable == null) {
                // The disabled diameter defaults to 0 dp, so a disabled view shows no circle
                // unless the attribute sets a size.
                canvas.drawCircle(scrubberCenterX, scrubberCenterY, isEnabled() ? scrubberEnabledSize / 2 : scrubberDisabledSize / 2,
                        thumbPaint);
            } else {
                drawThumb(thumbDrawable, canvas, resize);
            }
        }
    }

    private void drawThumb(Drawable thumb, Canvas canvas, int resize) {
        int scrubberCenterX =
                Util.constrainValue(playedRect.right, playedRect.left, trackRect.right) - resize;
        int scrubberCenterY = playedRect.centerY();
        int intrinsicWidth = thumb.getIntrinsicWidth();
        int intrinsicHeight = thumb.getIntrinsicHeight();
        // Clamped to the played start, then to the track end. With a width of 32, a center of 410
        // and a track right of 420, the bounds become 388..420.
        int thumbLeft = Math.max(scrubberCenterX - intrinsicWidth / 2, playedRect.left);
        int thumbRight = thumbLeft + intrinsicWidth;
        if (thumbRight > trackRect.right) {
            thumbRight = trackRect.right;
            thumbLeft = thumbRight - intrinsicWidth;
        }
        thumb.setBounds(
                thumbLeft, scrubberCenterY - intrinsicHeight / 2, thumbRight, scrubberCenterY + intrinsicHeight / 2);
        thumb.draw(canvas);
    }

    private String getProgressText() {
        // Formats position, not scrubPosition, into the shared builder.
        return Util.getStringForTime(timeBuilder, timeFormatter, position);
    }

    private long getScrubberPosition() {
        // Returns 0 before layout or with an unknown duration, which also avoids dividing by zero.
        if (trackRect.width() <= 0 || duration == TIME_UNSET) {
            return 0;
        }
        // Inverse of updateProgressRects: 100 px of a 400 px track with a 60000 ms duration gives
        // 15000 ms.
        return (playedRect.width() * duration) / trackRect.width();
    }

    private long getPositionIncrement() {
        // Count mode divides the duration, so 60000 / 20 = 3000. An unknown duration gives 0,
        // while a fixed time increment is returned as it is.
        return keyTimeIncrement == TIME_UNSET
                ? (duration == TIME_UNSET ? 0 : (duration / keyCountIncrement))
                : keyTimeIncrement;
    }

    /**
     * Converts a dp value into the equivalent pixel value.
     *
     * @param context 基类上下文
     * @param dps 数据单位
     * @return 目标像素值
     */
    public static int dpToPx(Context context, float dps) {
        // A null context returns the dp value truncated to an int, with no scaling.
        if (context == null) {
            return (int) dps;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values to the nearest pixel: 2 dp at density 2.75 gives 5.5 +
        // 0.5 = 6.
        return (int) (dps * scale + 0.5f);
    }

    private static int dpToPxFromMetrics(DisplayMetrics displayMetrics, int dps) {
        // The same scaling as dpToPx, but the int cast truncates toward zero, so negative inputs
        // end up one pixel closer to zero than exact rounding would give.
        return (int) (dps * displayMetrics.density + 0.5f);
    }

    private static boolean setDrawableLayoutDirection(Drawable drawable, int layoutDirection) {
        // Before API 23 this does nothing and returns false. Otherwise it returns whether the
        // drawable changed, so callers redraw only when needed.
        return Util.SDK_INT >= 23 && drawable.setLayoutDirection(layoutDirection);
    }
}
