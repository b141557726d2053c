package com.heytap.browser.player.ui.gesture;

/**
 * Lets the host turn gestures on or off, choose which scroll axes and double tap are allowed, and
 * receive press, tap, double-tap, move start, move end and per-event scroll notifications.
 */
public interface GestureCallback {
    boolean enable();

    boolean isDoubleTapEnabled();

    boolean canScrollHorizontal();
    boolean canScrollVertical();

    /** 是否可移动。 */
    boolean canMove();
    
    void onMoveStart(boolean horizontal, float x, float y);
    void onMoveEnd(boolean horizontal);
    
    void onSingleClick();
    void onDoubleClick();

    void onDown(float x, float y);
    void onHorizontalScroll(float downX, float downY, float x, float y, float dx);
    void onVerticalScroll(float downX, float downY, float x, float y, float dy);
}
