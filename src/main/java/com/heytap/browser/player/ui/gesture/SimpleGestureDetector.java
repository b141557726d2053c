/*
 * Acts as a touch listener that sorts raw events into single tap, double tap, horizontal drag or
 * vertical drag, and forwards them to a GestureCallback. On a down, if a tap is still pending, a
 * second down close in time and distance becomes a double tap. Otherwise the pending single tap is
 * delivered first. Moves within touch slop of the last accepted point are ignored. The first real
 * move fixes the axis and asks the ancestor not to intercept. An up ends a drag. When double tap
 * is enabled, the up instead posts the single click on a main-looper handler after the double-tap
 * timeout, so a later down can cancel it.
 */
package com.heytap.browser.player.ui.gesture;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.heytap.browser.player.kit.util.TaggedLog;

/**
 * 简单手势识别。
 * - 单击
 * - 双击
 * - 横向与纵向滑动
 */
public class SimpleGestureDetector implements View.OnTouchListener {
    private static final int longPressTimeout = ViewConfiguration.getLongPressTimeout();
    private static final int tapTimeout = ViewConfiguration.getTapTimeout();
    private static final int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
    /**
     * These are static but filled by each constructor from its context. All instances share the
     * values of the most recently constructed one.
     */
    private static int doubleTapSlop;
    private static int touchSlop;

    /**
     * The last accepted touch point. It is the reference for both the slop test and the double-tap
     * distance, and reset sets it to 0.
     */
    private float  lastX;
    private float  lastY;
    /**
     * The gesture origin, set on the first accepted move and passed to every scroll callback.
     */
    private float  downX;
    private float  downY;

    /**
     * The wall-clock time of the last down. While a tap is pending, the double-tap window is
     * measured from the first down to the second.
     */
    private long    downTime;

    /** 是否正在移动 */
    private boolean moving;

    /**
     * Set by a double tap and cleared only by the next down, so move, up and cancel for the rest
     * of the second tap are ignored.
     */
    private boolean doubleClicked;
    private boolean waitingDoubleTap;

    /** 方向，是否横向 */
    private boolean horizontal;

    /** 第一次移动，需要特别处理 */
    private boolean firstMove = true;

    private GestureCallback callback;
    private ViewGroup    parent;

    /**
     * A single clickAction instance, so removeCallbacks can cancel the exact runnable that was
     * posted.
     */
    private Handler  handler = new Handler(Looper.getMainLooper());
    private Runnable clickAction = () -> handleClick();

    public SimpleGestureDetector(ViewGroup parent, GestureCallback callback) {
        this.parent = parent;

        ViewConfiguration config = ViewConfiguration.get(parent.getContext());
        doubleTapSlop = config.getScaledDoubleTapSlop();
        touchSlop = config.getScaledTouchSlop();

        this.callback = callback;

        TaggedLog.logDebug("PlayerUI", "SimpleGesture", "tap:%d, doubletap:%d, maxdis:%d. slop:%d", tapTimeout,
                doubleTapTimeout, doubleTapSlop, touchSlop);
    }

    /**
     * Euclidean distance, e.g. (3, 4) against (0, 0) gives 5.
     */
    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    /**
     * A cancel reports onMoveEnd only when a drag was in progress. A pending delayed click is left
     * to fire.
     */
    private boolean handleActionCancel(MotionEvent event) {
        // 双击过程中忽略。
        if (doubleClicked) {
            TaggedLog.logDebug("PlayerUI", "SimpleGesture", "handleActionCancel in double click, ignore");
            return false;
        }

        // 取消，移动结束。
        if (moving) {
            callback.onMoveEnd(horizontal);
            return true;
        }
        return false;
    }

    private boolean handleActionDown(MotionEvent event) {
        long currentTime = System.currentTimeMillis();
        final float x = event.getX();
        final float y = event.getY();

        TaggedLog.logDebug("PlayerUI", "SimpleGesture", "handleActionDown wait:%b, timeout:%d, dis:%.2f",
                waitingDoubleTap, (currentTime - downTime), distance(x, y, lastX, lastY));

        // 如果为快速双击，则处理双击逻辑。
        if (waitingDoubleTap) {
            // Example: with a 300 ms timeout, a first down at 1000 and a second at 1250, 10 px
            // apart within slop, give a double tap.
            if (((currentTime - downTime) <= doubleTapTimeout)
                    && (distance(x, y, lastX, lastY) <= doubleTapSlop)) {
                TaggedLog.logDebug("PlayerUI", "SimpleGesture", "handleDoubleClick");
                handleDoubleClick();
                return true;
            }
            // 不是双击，先完成上一次的单击。
            handler.removeCallbacks(clickAction);
            handleClick();
        }

        // Starts a fresh gesture. Clearing doubleClicked here is what re-enables move and up
        // handling after a double tap.
        waitingDoubleTap = false;
        doubleClicked = false;
        firstMove = true;
        moving = false;
        downTime = currentTime;
        lastX = x;
        lastY = y;

        callback.onDown(x, y);
        return true;
    }

    private boolean handleActionMove(MotionEvent event) {
        if (!callback.canMove()) {
            return false;
        }

        // 双击过程中忽略。
        if (doubleClicked) {
            TaggedLog.logDebug("PlayerUI", "SimpleGesture", "handleActionMove in double click, ignore");
            return false;
        }

        final float x = event.getX();
        final float y = event.getY();

        TaggedLog.logDebug("PlayerUI", "SimpleGesture", "handleActionMove last[%.0f, %.0f]", lastX, lastY);

        // 移动距离未超过 touchSlop 时忽略。
        if (distance(x, y, lastX, lastY) <= touchSlop) {
            TaggedLog.logDebug("PlayerUI", "SimpleGesture", "handleActionMove ignore");
            return false;
        }

        float dx = x - lastX;
        float dy = y - lastY;

        // 第一次移动，特殊处理。
        if (firstMove) {
            downY = lastY;
            downX = lastX;

            // A tie goes vertical, e.g. dx 10 and dy 10.
            if (Math.abs(dy) >= Math.abs(dx)) {
                horizontal = false;
            } else {
                horizontal = true;
            }

            firstMove = false;
            if (horizontal && callback.canScrollHorizontal()) {
                // Asks the ancestor of the parent, not the parent itself, to stop intercepting, so
                // a scrolling container does not take the drag.
                parent.getParent().requestDisallowInterceptTouchEvent(true);
                callback.onMoveStart(true, x, y);
            } else if (!horizontal && callback.canScrollVertical()) {
                parent.getParent().requestDisallowInterceptTouchEvent(true);
                callback.onMoveStart(false, x, y);
            } else {
                // The axis is not allowed. firstMove is already false, so later moves of this
                // gesture keep the same axis and are rejected while it stays disabled.
                return false;
            }
        }

        lastX = x;
        lastY = y;

        if (horizontal) {
            if (!callback.canScrollHorizontal()) {
                return false;
            }

            // Set only when a scroll is actually delivered, so up and cancel report onMoveEnd only
            // for real drags.
            moving = true;
            parent.getParent().requestDisallowInterceptTouchEvent(true);
            // 滑动距离
            callback.onHorizontalScroll(downX, downY, x, y, dx);
        } else {
            if (!callback.canScrollVertical()) {
                return false;
            }

            moving = true;
            parent.getParent().requestDisallowInterceptTouchEvent(true);
            callback.onVerticalScroll(downX, downY, x, y, dy);
        }

        return true;
    }

    private boolean handleActionUp(MotionEvent event) {
        // 双击过程中忽略。
        if (doubleClicked) {
            TaggedLog.logDebug("PlayerUI", "SimpleGesture", "handleActionUp in double click, ignore");
            return false;
        }

        // 处理拖拽情况。
        if (moving) {
            TaggedLog.logDebug("PlayerUI", "SimpleGesture", "handleActionUp in move, invoke onMoveEnd, hor:%b",
                    horizontal);
            callback.onMoveEnd(horizontal);
            return true;
        }

        // 如果支持双击，需要延时后才能确定为单击。
        TaggedLog.logDebug("PlayerUI", "SimpleGesture",
                "handleActionUp tap time: %d, max time:%d, enable double click:%b",
                (System.currentTimeMillis() - downTime), tapTimeout, callback.isDoubleTapEnabled());

        if (callback.isDoubleTapEnabled()) {
            // 延期处理单击。
            waitingDoubleTap = true;
            // If no down arrives within the timeout, clickAction runs handleClick, which delivers
            // the single click.
            handler.postDelayed(clickAction, doubleTapTimeout);
        } else {
            waitingDoubleTap = false;
            // Without double tap, the click fires on the up at once, and there is no tap-time
            // limit.
            handleClick();
        }
        return true;
    }

    private void handleClick() {
        TaggedLog.logDebug("PlayerUI", "SimpleGesture", "handleClick");

        callback.onSingleClick();
        // reset clears waitingDoubleTap, so the next down starts a new gesture rather than a
        // double tap.
        reset();
    }

    private void handleDoubleClick() {
        // Set before reset, which does not clear it.
        doubleClicked = true;
        handler.removeCallbacks(clickAction);

        callback.onDoubleClick();
        reset();
    }

    /**
     * Leaves doubleClicked, firstMove, horizontal and the origin alone; the next down resets
     * those.
     */
    private void reset() {
        waitingDoubleTap = false;
        moving = false;
        downTime = 0;
        lastX = 0;
        lastY = 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While disabled, events pass through untouched and no state changes, but a click already
        // posted still fires.
        if (!callback.enable()) {
            return false;
        }

        boolean retVal = false;
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            retVal = handleActionDown(event);
            break;
        case MotionEvent.ACTION_MOVE:
            retVal = handleActionMove(event);
            break;
        case MotionEvent.ACTION_UP:
            retVal = handleActionUp(event);
            break;
        case MotionEvent.ACTION_CANCEL:
            retVal = handleActionCancel(event);
            break;
        }
        // Down always returns true when enabled, which keeps the rest of the gesture coming to
        // this view.
        return retVal;
    }
}
