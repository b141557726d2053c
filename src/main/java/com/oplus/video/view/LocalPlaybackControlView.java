/*
 * Hooks ensureBottomView and ensureControllerView: each finds buttons in the built view and
 * attaches click listeners. Those listeners call forwarding methods, which reach the
 * LocalPlaybackListener only when one is set. VideoUtils.isExp() picks the bottom layout: either
 * an overseas row with backward and forward buttons, or the standard fullscreen button. The
 * orientation saved in onConfigurationChanged selects the lock margin. setIsFromList should be
 * called before the bottom view is built, because that build reads fromList.
 */
package com.oplus.video.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.logging.Logger;
import com.heytap.browser.player.ui.PlaybackControlView;
import com.oplus.video.basic.component.VideoApplication;
import com.oplus.video.castcontrol.DeviceUtils;
import com.oplus.video.utils.UserActionReporter;
import com.oplus.video.utils.VideoUtils;
import com.sys.video.R;

/**
 * Player control bar that routes button clicks to a LocalPlaybackListener. It keeps the lock
 * margin and side paddings so show() can reapply them.
 */
public class LocalPlaybackControlView extends PlaybackControlView {

    /**
     * Null until setLocalPlayBackClickListener is called; while null, every click is ignored.
     */
    private LocalPlaybackListener localPlaybackListener;

    public boolean fromList;
    /**
     * Stored values that show() reapplies; all start at zero.
     */
    private int lockMarginStart = 0;
    private int paddingStart = 0;
    private int paddingEnd = 0;
    /**
     * Read once in the constructor and used as the bottom padding by setPaddings.
     */
    private int bottomPadding;
    /**
     * Starts at 0, which is Configuration.ORIENTATION_UNDEFINED, so updateLockMargin uses the
     * non-landscape margin until the first configuration change.
     */
    private int orientation;
    /**
     * View references filled by the ensure methods and null before they run; fullScreenBtn is
     * assigned only in the non-overseas branch.
     */
    private ImageView fullScreenBtn;
    private ImageView controlLockView;
    private ImageView playOrPauseBtn;
    private RelativeLayout btmRelativeLayoutView;

    public LocalPlaybackControlView(final Context context) {
        this(context, null);
    }

    public LocalPlaybackControlView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocalPlaybackControlView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LocalPlaybackControlView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        bottomPadding = (int) getResources().getDimension(R.dimen.yoli_localvideo_play_view_padding_btn);
    }

    private void onBackwardClick(View v) {
        // The cast assumes the clicked view is an ImageView, which holds for the backward and
        // forward buttons this is attached to.
        onBackward((ImageView) v);
    }

    private void onForwardClick(View v) {
        onForward((ImageView) v);
    }

    /**
     * This and the following forwarding methods do nothing when no listener is set, and callers
     * may invoke them directly.
     */
    public void onBackward(ImageView view) {
        if (localPlaybackListener != null) {
            localPlaybackListener.onBackward(view);
        }
    }

    public void onForward(ImageView view) {
        if (localPlaybackListener != null) {
            localPlaybackListener.onForward(view);
        }
    }

    public void onFullScreen(ImageView view) {
        if (localPlaybackListener != null) {
            localPlaybackListener.onFullScreen(view);
        }
    }

    public void onLock(ImageView view) {
        if (localPlaybackListener != null) {
            localPlaybackListener.onLock(view);
        }
    }
    public void onPlayPause(ImageView view) {
        if (localPlaybackListener != null) {
            localPlaybackListener.onPlayPause(view);
        }
    }

    public void updateLockMargin() {
        if (controlLockView != null) {
            // The cast requires the lock view's parent to be a RelativeLayout; landscape picks the
            // _land dimension.
            RelativeLayout.LayoutParams controlLockParams = (RelativeLayout.LayoutParams) controlLockView.getLayoutParams();
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                controlLockParams.setMarginStart((int) getResources().getDimension(R.dimen.yoli_localvideo_header_margin_start_land));
            } else {
                controlLockParams.setMarginStart((int) getResources().getDimension(R.dimen.yoli_localvideo_header_margin_start));
            }
            // Reassigning the params requests a new layout, so the margin takes effect.
            controlLockView.setLayoutParams(controlLockParams);
        }
    }

    /**
     * Both values are required; if either is null, nothing changes. They are stored so show() can
     * reapply them.
     */
    public void setPaddings(Integer l, Integer r) {
        if (l != null && r != null) {
            paddingStart = l.intValue();
            paddingEnd = r.intValue();
            // ensureBottomView() runs this class's override, so visibility and click listeners on the bottom view
            // are set again on every call.
            View bottomView = ensureBottomView();
            if (bottomView != null) {
                // Top padding is always 0; for example, setPaddings(24, 24) gives padding 24, 0,
                // 24, bottomPadding.
                bottomView.setPadding(l.intValue(), 0, r.intValue(), bottomPadding);
            }
        }
    }

    public RelativeLayout getBtmRelativeLayoutView() {
        return btmRelativeLayoutView;
    }

    public ImageView getControlLockView() {
        return controlLockView;
    }

    public ImageView getFullScreenBtn() {
        return fullScreenBtn;
    }

    @Override
    protected View ensureBottomView() {
        // Every change below repeats each time the base build returns a view, including the calls
        // made from setPaddings.
        View bottomView = super.ensureBottomView();
        if (bottomView != null) {
            // In the overseas branch, the progress line shrinks to its content height with no
            // vertical margins. The standard fullscreen and play/pause buttons are hidden, and the
            // overseas row is shown.
            if (VideoUtils.isExp()) {
                LinearLayout progressLine = bottomView.findViewById(R.id.local_video_local_progress_line);
                RelativeLayout.LayoutParams linearLayoutParams = (RelativeLayout.LayoutParams) progressLine.getLayoutParams();
                linearLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                linearLayoutParams.topMargin = 0;
                linearLayoutParams.bottomMargin = 0;
                progressLine.setLayoutParams(linearLayoutParams);
                bottomView.findViewById(R.id.player_ui_fullscreen).setVisibility(GONE);
                bottomView.findViewById(R.id.player_ui_play_or_pause_btn).setVisibility(GONE);
                bottomView.findViewById(R.id.control_button_overseas).setVisibility(VISIBLE);

                // Play/pause comes from the overseas row here; fullScreenBtn is left untouched.
                playOrPauseBtn = bottomView.findViewById(R.id.btn_play_or_pause);
                ImageView playBack = bottomView.findViewById(R.id.btn_backward);
                ImageView playForward = bottomView.findViewById(R.id.btn_forward);
                playBack.setOnClickListener(v -> onBackwardClick(v));
                playForward.setOnClickListener(v -> onForwardClick(v));
                // Outside a list, backward and forward are disabled. When fromList is true they
                // are not re-enabled here, so they keep their current state.
                if (!fromList){
                    playBack.setEnabled(false);
                    playForward.setEnabled(false);
                }
            } else {
                fullScreenBtn = bottomView.findViewById(R.id.player_ui_fullscreen);
                playOrPauseBtn = bottomView.findViewById(R.id.player_ui_play_or_pause_btn);
                // Folding mode hides the fullscreen button, otherwise it is shown; this is
                // rechecked on every build.
                if (DeviceUtils.isFoldingModeOn(VideoApplication.getAppContext())) {
                    fullScreenBtn.setVisibility(GONE);
                } else {
                    fullScreenBtn.setVisibility(VISIBLE);
                }
            }
            btmRelativeLayoutView = bottomView.findViewById(R.id.local_video_bottom_control_view);
            // Setting a listener replaces the previous one, so repeated builds leave a single
            // handler per button.
            if (playOrPauseBtn != null) {
                playOrPauseBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (v == null) {
                            Logger.warn("LocalPlaybackControlView", "playOrPauseView == null");
                        } else {
                            LocalPlaybackControlView.this.onPlayPause((ImageView) v);
                        }
                    }
                });
            }
            if (fullScreenBtn != null) {
                fullScreenBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (v == null) {
                            Logger.warn("LocalPlaybackControlView", "fullScreenView == null");
                        } else {
                            LocalPlaybackControlView.this.onFullScreen((ImageView) v);
                        }
                    }
                });
            }
        }
        return bottomView;
    }

    @Override
    protected View ensureControllerView() {
        View controllerView = super.ensureControllerView();
        if (controllerView != null) {
            // The lock view lives in the controller view, not the bottom view, so its margin and
            // click handler are set up here.
            controlLockView = (ImageView)controllerView.findViewById(R.id.player_ui_control_lock);
            // Applies the orientation-based margin right after lookup, overriding any value set
            // through setLockMarginStart until show() reapplies it.
            updateLockMargin();
            if (controlLockView != null) {
                controlLockView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (v == null) {
                            Logger.warn("LocalPlaybackControlView", "lockView == null");
                        } else {
                            LocalPlaybackControlView.this.onLock((ImageView) v);
                        }
                    }
                });
            }
        }
        return controllerView;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation is saved before updateLockMargin reads it; swapping the two lines would
        // apply the previous orientation's margin.
        orientation = newConfig.orientation;
        updateLockMargin();
    }

    public void setIsFromList(boolean z) {
        this.fromList = z;
    }

    public void setLocalPlayBackClickListener(LocalPlaybackListener localPlaybackListener) {
        this.localPlaybackListener = localPlaybackListener;
    }

    /**
     * The value is stored even when the lock view does not exist yet, so show() can apply it
     * later. The params are edited in place without calling setLayoutParams.
     */
    public final void setLockMarginStart(Integer margin) {
        if (margin != null) {
            lockMarginStart = margin.intValue();
            ImageView imageView = controlLockView;
            if (imageView != null && imageView.getLayoutParams() != null)
                ((ViewGroup.MarginLayoutParams) controlLockView.getLayoutParams()).setMarginStart(
                        margin.intValue());
        }
    }

    @Override
    protected void setPlayIcon(boolean needPlay) {
        // If needPlay is true, this sets the play drawable and reports touch_play with "1"; if
        // false, the pause drawable with "0". Reports fire on every icon update, not only on
        // clicks, and only when the button exists.
        super.setPlayIcon(needPlay);
        if (needPlay) {
            if (playOrPauseBtn != null) {
                playOrPauseBtn.setImageResource(R.drawable.yoli_localvideo_lv_play);
                UserActionReporter.reportClickEvent(VideoApplication.getAppContext(), "touch_play", "1");
            }
        } else {
            if (playOrPauseBtn != null) {
                playOrPauseBtn.setImageResource(R.drawable.yoli_localvideo_lv_pause);
                UserActionReporter.reportClickEvent(VideoApplication.getAppContext(), "touch_play", "0");
            }
        }
    }

    @Override
    public void show() {
        // Reapplication follows super.show(), so the stored values land on the views as they stand
        // after showing.
        super.show();
        setLockMarginStart(lockMarginStart);
        // The ints autobox to non-null Integers, so setPaddings always applies here and re-runs
        // ensureBottomView, rewiring the bottom buttons.
        setPaddings(paddingStart, paddingEnd);
    }

    public interface LocalPlaybackListener {
        void onFullScreen(ImageView imageView);

        void onBackward(ImageView imageView);

        void onForward(ImageView imageView);

        void onLock(ImageView imageView);

        void onPlayPause(ImageView imageView);
    }
}
