/*
 * Keeps the hosting Activity's screen on from prepareFrameForPlayback until playback ends or
 * completes. It fades itself when the decoded video size matches the stored size of a
 * LocalVideoInfo. onVideoSizeChanged decides needGradualChange and runs the fade-in. The end and
 * completion callbacks run the fade-out only while that flag is still set.
 */
package com.oplus.video.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.WindowManager;

import com.heytap.browser.player.ui.PlayerView;
import com.oplus.video.model.LocalVideoInfo;
import com.sys.video.R;

public class LocalPlayerView extends PlayerView {

    private String TAG = "LocalPlayerView";
    /**
     * Duration in milliseconds for both fades.
     */
    private int fadeDuration = 600;
    /**
     * Kept between calls, so a playable that is not a LocalVideoInfo is compared against the last
     * local video's size, or 0 before any.
     */
    private float videoHeight = 0;
    private float videoWidth = 0;
    private boolean needGradualChange = false;

    public LocalPlayerView(final Context context) {
        super(context);
    }

    public LocalPlayerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalPlayerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void hidePlayerView() {
        if (isNeedGradualChange()) {
            Log.d(TAG, "hidePlayerView");
            // Animates alpha to 0 over 600 ms; setListener(null) drops any listener left on the
            // view's animator.
            animate().alpha(0)
                    .setDuration(fadeDuration)
                    .setListener(null);
        }
    }

    private void showPlayerView() {
        if (isNeedGradualChange()) {
            Log.d(TAG, "showPlayerView");
            // Resets alpha to 0 and sets a black background before animating to 1 over 600 ms, so
            // each fade-in starts from transparent even if an earlier fade left the view opaque.
            setAlpha(0);
            setBackgroundColor(getResources().getColor(R.color.yoli_localvideo_black_color));
            animate().alpha(1)
                    .setDuration(fadeDuration)
                    .setListener(null);
        }
    }

    /**
     * onPlaybackEnded() and onPlaybackCompleted() clear the keep-screen-on flag that
     * prepareFrameForPlayback() sets. getContext() must be an Activity, or the cast throws.
     */
    @Override
    protected void onPlaybackEnded() {
        super.onPlaybackEnded();
        hidePlayerView();
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Log.d(TAG, "onComplete");
    }

    @Override
    protected void prepareFrameForPlayback() {
        super.prepareFrameForPlayback();
        Log.d(TAG, "onPlay");
        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void fadeOutCover(boolean show) {
        // Delegates only; adds no behavior of its own.
        super.fadeOutCover(show);
    }

    @Override
    protected void onPlaybackCompleted() {
        super.onPlaybackCompleted();
        hidePlayerView();
        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Log.d(TAG, "onStop");
    }

    @Override
    protected void onVideoSizeChanged(final int width, final int height, final int unappliedRotationDegrees, final float pixelWidthHeightRatio) {
        super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        // Fade is enabled only when width/height matches videoWidth/videoHeight within 1e-7, e.g.
        // 1920x1080 gives about 1.7778 on both sides. A zero height on either side gives Infinity
        // or NaN, which never matches. The expected size is the playing video's record, rotated.
        if (playable instanceof LocalVideoInfo) {
            videoWidth = ((LocalVideoInfo) playable).getRealWidth();
            videoHeight = ((LocalVideoInfo) playable).getRealHeight();
        }
        float rlWH = (float) width / height;
        float videoInfoHW = videoWidth / videoHeight;
        Log.d(TAG, "rlWH = " + rlWH + ", videoInfoHW = " + videoInfoHW);
        // The flag stays until the next size change and also gates hidePlayerView on end or
        // completion.
        setNeedGradualChange(Math.abs(rlWH - videoInfoHW) < 0.0000001);
        showPlayerView();
    }

    public void setNeedGradualChange(final boolean needGradualChange) {
        // A later onVideoSizeChanged overwrites whatever is set here.
        this.needGradualChange = needGradualChange;
    }

    public boolean isNeedGradualChange() {
        return needGradualChange;
    }
}
