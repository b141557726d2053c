/*
 * Drives a drag-to-seek overlay. startSeek records the play position and duration, and turns that
 * position into a pixel offset along a track. The track is the parent width minus a 30 dp margin
 * on each side. startSeek then shows the overlay. Each seekBy call adds the horizontal drag
 * distance to the offset and maps it back to a clamped millisecond position. It then refreshes the
 * arrow, the texts and the progress bar, and reports the new position to the listener. Leaving the
 * track during a drag marks the seek cancelled. finishSeek reports either the final position or
 * the cancel, then clears state for the next gesture.
 */
package com.heytap.browser.player.ui.feature;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.heytap.browser.player.kit.util.PlayerHelper;
import com.heytap.browser.player.ui.R;
import com.heytap.browser.player.ui.util.DimensionUtils;
import com.heytap.browser.player.ui.widget.TimeSeekBar;

/**
 * 拖拽快速 Seek 浮层。
 */
public class SeekOverlay {
    /** seek浮层容器视图。 */
    private View container;

    /** 父容器。 */
    private ViewGroup parent;

    /** seek浮层视图。 */
    private View overlay;

    /** 箭头图标。 */
    private ImageView icon;

    /** 位置文本。 */
    private TextView positionText;

    /** 时长文本。 */
    private TextView durationText;

    /** 可视化进度。 */
    private ProgressBar progressBar;
    /**
     * Pixel margin kept off each side of the parent width. Finger x must stay between edgeMargin
     * and seekWidth + edgeMargin.
     */
    private float edgeMargin;

    /**
     * offsetPx is the finger's virtual place along the track and is never clamped. seekWidth is
     * the track length, fixed at startSeek.
     */
    private int offsetPx;
    private int seekWidth;

    private long position;
    private long duration;

    /**
     * dragging becomes true on the first seekBy. cancelled is set only by hideOverlay, and both
     * are cleared by reset.
     */
    private boolean dragging;
    private boolean cancelled;

    /** seek 回调。 */
    private TimeSeekBar.TimeSeekListener listener;

    public SeekOverlay(ViewGroup parent, ViewGroup container, TimeSeekBar.TimeSeekListener listener) {
        this.listener = listener;
        this.container = container;
        this.parent = parent;
        overlay = container.findViewById(R.id.seek_show);
        icon = (ImageView) container.findViewById(R.id.seek_img);
        positionText = (TextView) container.findViewById(R.id.seek_position);
        durationText = (TextView) container.findViewById(R.id.seek_duration);
        progressBar = (ProgressBar) container.findViewById(R.id.seek_lenth);

        edgeMargin = DimensionUtils.dip2px(this.container.getContext(), 30);
    }

    private void reset() {
        offsetPx = 0;
        position = 0;
        duration = 0;
        cancelled = false;
        dragging = false;
    }

    /**
     * 手指抬起的时候执行,返回seek的播放毫秒数，已取消时返回 -1
     */
    public long finishSeek() {
        // On cancel the listener gets onSeekStop with position 0 and cancelled true.
        if (this.cancelled) {
            reset();
            if (listener != null) {
                listener.onSeekStop(null, 0, true);
            }
            return -1;
        }

        // Copied first because reset zeroes position before the listener is called.
        long pos = position;

        reset();
        if (listener != null) {
            listener.onSeekStop(null, pos, false);
        }
        return pos;
    }

    /**
     * Example: a 1000 px parent with a 90 px margin gives seekWidth 820. A play position of 30000
     * of 120000 ms then starts offsetPx at 205. If the parent has no width yet, seekWidth is not
     * positive and seekBy ignores every drag.
     */
    public void startSeek(long currentPLayPosition, long durationPosition) {
        this.duration = durationPosition;
        this.position = currentPLayPosition;

        int middleWidth = this.parent.getWidth();
        seekWidth = (int) (middleWidth - (edgeMargin * 2));

        offsetPx = (int) ((currentPLayPosition / (float) durationPosition) * seekWidth);
        overlay.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onSeekStart(null, currentPLayPosition);
        }
    }

    /**
     * Changes only the texts and the stored values. offsetPx is untouched, so the next seekBy
     * still starts from the offset set in startSeek.
     */
    public void updateTime(long currentPLayPosition, long durationPosition) {
        position = currentPLayPosition;
        duration = durationPosition;
        positionText.setText(PlayerHelper.formatTime(position));
        durationText.setText(" / " + PlayerHelper.formatTime(duration));
    }

    /**
     * 根据手指滑动距离更新 seek 位置，滑出有效区域时取消。
     */
    public void seekBy(float lastX, float distanceX) {
        if (dragging) {
            // The edge check starts from the second call. Once the overlay is hidden, cancelled
            // stays true even if the finger comes back, so finishSeek still reports a cancel.
            if (lastX < edgeMargin || lastX > (seekWidth + edgeMargin)) {
                hideOverlay();
                return;
            }
        }

        dragging = true;
        if (seekWidth <= 0) {
            return;
        }

        // Example: with seekWidth 820 and offsetPx 205, a distanceX of 41 gives 246. That maps to
        // 246 / 820 = 0.3 of a 120000 ms duration, which is 36000 ms. Because the offset is not
        // clamped, dragging past an end takes the same distance to come back.
        offsetPx = (int) (offsetPx + distanceX);
        // 手指滑动距离转换为毫秒数
        position = (long) ((offsetPx / (float) seekWidth) * duration);
        if (position < 0) {
            position = 0;
        }
        if (position > duration) {
            position = duration;
        }

        int resId = R.drawable.player_ui_img_fast_forward;
        // The arrow follows the direction of this single step, not the net change since startSeek.
        if (distanceX < 0) {
            resId = R.drawable.player_ui_img_fast_reverse;
        }

        icon.setImageResource(resId);
        positionText.setText(PlayerHelper.formatTime(position));
        durationText.setText(" / " + PlayerHelper.formatTime(duration));
        // Percentage for the bar, e.g. 36000 of 120000 ms gives 30.
        progressBar.setProgress((int) ((position / (float) duration) * 100));
        
        if (listener != null) {
            listener.onSeekProgressChanged(null, position, false);
        }
    }

    /**
     * Shows or hides the whole container, whereas hideOverlay hides only the inner seek view.
     */
    public void setContainerVisibility(int visibility) {
        container.setVisibility(visibility);
    }

    public void hideOverlay() {
        cancelled = true;
        overlay.setVisibility(View.GONE);
    }
}
