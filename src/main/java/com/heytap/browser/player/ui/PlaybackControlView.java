/*
 * Playback controls in a FrameLayout: play/pause, a speed button, position and duration text and a
 * TimeSeekBar, all driven by one PlayerEngine whose callbacks this view receives. Child views are
 * inflated on the first show(), the controller layout first and then the bottom bar into its
 * placeholder, and the updaters check for them before touching them. A hide timer starts with each
 * show() and interaction, is cancelled by hide() and by detach, and resumes on attach from the
 * stored deadline. Progress callbacks are dropped while the user drags the seek bar and while
 * buffering suppression is on.
 */
package com.heytap.browser.player.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.player.MediaItem;
import app.player.PlayerEngine;
import app.player.PlayerListener;

import com.heytap.browser.player.kit.util.PlayerHelper;
import com.heytap.browser.player.ui.util.ViewPlaceholders;
import com.heytap.browser.player.ui.widget.TimeSeekBar;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.util.Util;

import java.util.Formatter;
import java.util.Locale;

public class PlaybackControlView extends FrameLayout
        implements TimeSeekBar.TimeSeekListener, View.OnClickListener, PlayerListener {
    private String tag = PlaybackControlView.class.getSimpleName();

    static {
        // Runs once, when the class is loaded, and adds this module name to ExoPlayerLibraryInfo's
        // registered modules.
        ExoPlayerLibraryInfo.registerModule("goog.exo.ui");
    }

    public interface VisibilityListener {
        void onVisibilityChanged(int visibility);
    }

    /**
     * Told the new visibility each time show() or hide() actually changes it.
     */
    private VisibilityListener visibilityListener;
    /**
     * Receives every TimeSeekBar event after this view has handled it.
     */
    private TimeSeekBar.TimeSeekListener scrubListener;
    /**
     * Auto-hide delay in ms: 3000 unless set by attribute or setShowTimeoutMs; zero or less turns
     * the timer off.
     */
    private int showTimeoutMs;

    /**
     * A single shared instance, so removeCallbacks cancels exactly the hide that postDelayed
     * queued.
     */
    private final Runnable hideRunnable = this::hide;

    /**
     * Layouts inflated on the first show(); attributes may replace the default controller and
     * bottom layouts.
     */
    private int controllerLayoutId;
    private int bottomLayoutId;
    private static final int defaultPlayIcon;
    private static final int defaultPauseIcon;

    static {
        // Fallback icons, used when the attributes name none.
        defaultPlayIcon = R.drawable.player_ui_img_controls_play;
        defaultPauseIcon = R.drawable.player_ui_img_controls_pause;
    }

    private int playIconResId;
    private int pauseIconResId;

    /**
     * Bound in ensureBottomView from one of two ids chosen by enablePlayButton; it is null until
     * then.
     */
    private ImageView playPauseButton;
    private TextView durationView;
    private TextView speedView;
    private TextView positionView;
    private TimeSeekBar progressBar;
    private View bottomView;
    private View controllerView;

    private StringBuilder timeBuilder;
    private Formatter timeFormatter;

    /**
     * Values 1, 2 and 3 select the normal, x2 and x4 speed labels. The value is derived from the
     * player in updateSpeedMode and cycled by speed clicks.
     */
    private int speedIndex = 1;
    private PlayerEngine player;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow; it gates posting of the hide timer
     * and the button and speed text updates.
     */
    private boolean attached;
    /**
     * Uptime in ms at which the controls should hide, or C.TIME_UNSET when no hide is pending. It
     * is kept so that onAttachedToWindow can reschedule the hide after a detach.
     */
    private long hideAtMs;
    /**
     * Set by hide() and cleared by show(); while it is true, lazy inflation and most updates are
     * skipped.
     */
    private boolean hidden;
    /**
     * True from onSeekStart until one second after onSeekStop; while it is true, onProgress leaves
     * the bar alone.
     */
    private boolean scrubbing;
    private boolean showSpeedButton;
    /**
     * True from onBufferingStart until onBufferingEnd or a new setPlayer; it blocks onProgress
     * updates.
     */
    private boolean suppressed;

    /**
     * Picks the controller's or the bottom bar's play button at bind time; when false,
     * setPlayButtonVisibility always shows the button.
     */
    private boolean enablePlayButton = true;

    public PlaybackControlView(Context context) {
        this(context, null);
    }

    public PlaybackControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaybackControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PlaybackControlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Reads the timeout, both layout ids, the speed-button flag and both icons, each with a
        // default; the finally block recycles the TypedArray even if a read throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PlaybackControlView, 0, defStyleAttr);
        try {
            showTimeoutMs = typedArray.getInt(R.styleable.PlaybackControlView_show_timeout, 3000);
            controllerLayoutId = typedArray.getResourceId(R.styleable.PlaybackControlView_controller_layout_view_id,
                    R.layout.player_ui_controller_view);
            bottomLayoutId = typedArray.getResourceId(R.styleable.PlaybackControlView_controller_bottom_layout_id,
                    R.layout.player_ui_controller_bottom);
            showSpeedButton = typedArray.getBoolean(R.styleable.PlaybackControlView_show_speed_button, true);
            playIconResId = typedArray.getResourceId(R.styleable.PlaybackControlView_player_ui_play_icon, defaultPlayIcon);
            pauseIconResId = typedArray.getResourceId(R.styleable.PlaybackControlView_player_ui_pause_icon, defaultPauseIcon);
        } finally {
            typedArray.recycle();
        }
        // Descendants are offered focus before this group, so the play button can take it in
        // requestPlayFocus.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    /**
     * Moves this view's listener registration from the old player to the new one, so only one
     * engine's callbacks arrive here. It then clears buffering suppression and refreshes every
     * display. With null, the updaters that read the player return early.
     */
    public void setPlayer(PlayerEngine player) {
        if ((this.player == player)) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(this);
        }
        this.player = player;
        if (player != null) {
            player.addListener(this);
        }
        endSuppressed();
        refreshAll();
    }

    private void endSuppressed() {
        // 清除禁止标示
        suppressed = false;
    }

    public void setVisibilityListener(VisibilityListener listener) {
        visibilityListener = listener;
    }

    public void setShowTimeoutMs(int showTimeoutMs) {
        // Takes effect at the next restartHideTimer call; a hide that is already pending keeps its
        // old deadline.
        this.showTimeoutMs = showTimeoutMs;
    }

    public void setControlActionListener(ControlActionListener controlActionListener) {
        this.controlActionListener = controlActionListener;
    }

    public void setScrubListener(TimeSeekBar.TimeSeekListener scrubListener) {
        this.scrubListener = scrubListener;
    }

    public int getShowTimeoutMs() {
        return showTimeoutMs;
    }

    private void updatePlayButton() {
        // Nothing is updated while the view is detached or hidden; show() and attach call
        // refreshAll to catch up.
        if (!attached ||
                player == null || hidden) {
            return;
        }
        if (null == playPauseButton) {
            return;
        }

        // Only state 2 shows the pause icon, and the same state makes onClick and the play/pause
        // key call pause(), so the icon matches the action. The other listed states show the play
        // icon, and unlisted values leave the icon as it was.
        switch (player.getPlaybackState()) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
                setPlayIcon(true);
                break;
            case 2:
                setPlayIcon(false);
                break;
            default:
                break;
        }
    }


    void updatePosition() {
        if (hidden || player == null
                || !hasControllerView()) {
            return;
        }
        // Reads the player's own position, whereas onProgress shows the position its callback
        // carries. Within this view, only refreshAll calls this.
        long position = player.getCurrentPosition();
        positionView.setText(Util.getStringForTime(timeBuilder, timeFormatter, position));
        progressBar.setPosition(position);

    }


    private void updateDuration() {
        if (player == null
                || !hasControllerView()) {
            return;
        }
        // Unlike updatePosition, this is not gated on hidden, so the duration text can change
        // while the controls are hidden once the views exist.
        long duration = player.getDuration();
        durationView.setText(Util.getStringForTime(timeBuilder, timeFormatter, duration));
        progressBar.setDuration(duration);
    }

    protected String getBusinessId() {
        return businessId;
    }

    protected void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public PlayerEngine getPlayer() {
        return player;
    }

    /**
     * Key passed to getFloatParam and setFloatParam for the speed value; it stays empty unless a
     * subclass sets it.
     */
    private String businessId = "";

    private void updateSpeedMode() {
        PlayerEngine engine = player;
        if (engine == null) {
            return;
        }
        // Maps the stored speed to an index: 1.5 gives 1, 2.0 and 3.9 give 2, and 4.0 or more
        // gives 3.
        float value = engine.getFloatParam(businessId);
        if (value < 2.0f) {
            speedIndex = 1;
        } else if (value < 4.0f) {
            speedIndex = 2;
        } else {
            speedIndex = 3;
        }
    }

    private ControlActionListener controlActionListener;

    /**
     * Only affects which play button ensureBottomView binds, so it has to be called before the
     * first show() to matter.
     */
    protected void setEnableCtlPlayButton(Boolean enableCtl) {
        enablePlayButton = enableCtl;
    }

    // Forced visible unless the controller's play button is enabled
    public void setPlayButtonVisibility(int visibility) {
        // Requires playPauseButton to have been bound by ensureBottomView, which happens on the
        // first show().
        playPauseButton.setVisibility(!enablePlayButton ? View.VISIBLE : visibility);
    }

    private void updateSpeedText() {
        if (hidden || !attached) {
            return;
        }
        // speedView is null when the speed button is turned off, so no text is set.
        if (speedView == null) {
            return;
        }
        switch (speedIndex) {
            case 1:
                speedView.setText(R.string.player_ui_speed_text_normal);
                break;
            case 2:
                speedView.setText(R.string.player_ui_speed_text_x2);
                break;
            case 3:
                speedView.setText(R.string.player_ui_speed_text_x4);
                break;
            default:
                break;
        }
    }

    /**
     * true shows the play icon and false the pause icon; either way the button is made visible,
     * undoing any earlier hiding through setPlayButtonVisibility.
     */
    protected void setPlayIcon(boolean play) {
        if (play) {
            playPauseButton.setImageResource(playIconResId);
        } else {
            playPauseButton.setImageResource(pauseIconResId);
        }
        playPauseButton.setVisibility(View.VISIBLE);
    }

    /**
     * Called from setPlayer, show() and attach. Each updater checks its own preconditions, so
     * calling this before the views exist does nothing harmful.
     */
    private void refreshAll() {
        // 先更新播放倍速
        updateSpeedMode();
        // 然后同步状态
        updateSpeedText();
        updatePlayButton();
        // 时间总长度
        updateDuration();
        // 当前位置
        updatePosition();
    }

    private void restartHideTimer() {
        // Removing the old callback first keeps hides from stacking up.
        removeCallbacks(hideRunnable);
        if (showTimeoutMs > 0) {
            // For example, a timeout of 3000 at uptime 10,000 gives hideAtMs 13,000. The hide is
            // posted only while attached; otherwise onAttachedToWindow posts it later from
            // hideAtMs.
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs;
            if (attached) {
                postDelayed(hideRunnable, showTimeoutMs);
            }
        } else {
            hideAtMs = C.TIME_UNSET;
        }
    }

    /**
     * true binds the controller's play button id and false the bottom bar's; if the id is missing,
     * the field stays null and no click listener is set.
     */
    private void bindPlayPauseButton(boolean ctl) {
        playPauseButton = findViewById(ctl ? R.id.player_ui_play_or_pause
                : R.id.player_ui_bottom_play_or_pause);
        if (playPauseButton != null) {
            playPauseButton.setOnClickListener(this);
        }
    }


    /**
     * Applies to direct children only; nested views keep their own flags.
     */
    private void setVisibilityRecursive(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }

    private void endScrubbing() {
        this.scrubbing = false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Media keys handled below are consumed here before normal dispatch sees them; all other
        // keys go through super.
        return handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    public boolean handleKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // While a player is set, every media key returns true, including ACTION_UP, repeats, and
        // fast-forward, rewind, next and previous, which trigger no action here.
        if (player == null || !isMediaKey(keyCode)) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getRepeatCount() == 0) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        if (2 == player.getPlaybackState()) {
                            player.pause();
                        } else {
                            player.play();
                        }
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        player.play();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        player.pause();
                        break;
                    default:
                        break;
                }
            }
        }
        return true;
    }


    /**
     * Moves focus to the play button only when the player is not in state 2.
     */
    private void requestPlayFocus() {
        boolean playing = player != null
                && 2 == player.getPlaybackState();
        if (!playing && playPauseButton != null) {
            playPauseButton.requestFocus();
        }
    }

    public void show() {
        // Inflation and the refresh happen only when the view is not VISIBLE; on a view that is
        // already visible, only the hide timer restarts.
        if (!isShowing()) {
            hidden = false;
            // 先显示
            ensureControllerView();
            ensureBottomView();
            refreshAll();
            setVisibility(VISIBLE);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChanged(getVisibility());
            }
            // 请求焦点
            requestPlayFocus();
        }
        // Runs on every call, so calling show() on visible controls just extends their time on
        // screen.
        restartHideTimer();
    }

    protected View ensureBottomView() {
        // Returns the existing bar, or null while hidden, without inflating anything.
        if (hidden || bottomView != null) {
            return bottomView;
        }
        // The bottom bar is placed inside the controller's container, so the controller must be
        // inflated first.
        if (ensureControllerView() == null) {
            return null;
        }
        ViewGroup parent = findViewById(R.id.player_ui_controller_container);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The bar is inflated against the container for its layout params but not attached;
        // ViewPlaceholders.insertView then puts it at the placeholder id.
        bottomView = inflater.inflate(bottomLayoutId, parent, false);
        ViewPlaceholders.insertView(this, R.id.player_ui_controller_container,
                bottomView, R.id.player_ui_controller_bottom_placeholder);

        durationView = findViewById(R.id.player_ui_duration);
        positionView = findViewById(R.id.player_ui_position);
        progressBar = findViewById(R.id.player_ui_progress);
        if (progressBar != null) {
            progressBar.setTimeSeekListener(this);
        }
        {
            bindPlayPauseButton(enablePlayButton);
        }
        // This builder and formatter are shared by every getStringForTime call in this view, so
        // the time text views stay unformatted until this runs.
        timeBuilder = new StringBuilder();
        timeFormatter = new Formatter(timeBuilder, Locale.getDefault());
        return bottomView;
    }

    protected View ensureControllerView() {
        if (hidden || controllerView != null) {
            return controllerView;
        }
        LayoutInflater lf = LayoutInflater.from(getContext());
        // Inflating with this view as root attaches the layout and returns the root, so
        // controllerView refers to this view itself; hasControllerView therefore only tells
        // whether inflation has happened.
        controllerView = lf.inflate(controllerLayoutId, this);
        speedView = findViewById(R.id.player_ui_control_speed);
        // With the speed button off, the view is hidden and the reference dropped, so
        // updateSpeedText and onClick ignore it.
        if (showSpeedButton) {
            if (speedView != null) {
                speedView.setOnClickListener(this);
            }
        } else {
            if (speedView != null) {
                speedView.setVisibility(View.GONE);
            }
            speedView = null;
        }
        return controllerView;
    }

    public boolean hasControllerView() {
        return null != controllerView;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        refreshAll();
        if (hideAtMs != C.TIME_UNSET) {
            // Resumes a pending hide: with hideAtMs 13,000, attaching at uptime 12,000 posts a
            // 1,000 ms delay, while attaching at 14,000 hides at once.
            long delay = hideAtMs - SystemClock.uptimeMillis();
            if (delay <= 0) {
                hide();
            } else {
                postDelayed(hideRunnable, delay);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        // hideAtMs is kept, so the next attach can resume the countdown.
        removeCallbacks(hideRunnable);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void onSeekStop(TimeSeekBar slider, long pos, boolean canceled) {
        // A canceled drag does not seek, but it still restarts the timer and notifies
        // scrubListener.
        if (!canceled && player != null) {
            slider.setPosition(pos);
            seekPlayer(pos);
        }
        restartHideTimer();
        // Scrubbing ends one second later, so progress callbacks in that second do not overwrite
        // the bar.
        postDelayed(this::endScrubbing, 1000);
        if (scrubListener != null) {
            scrubListener.onSeekStop(slider, pos, canceled);
        }
    }

    private void seekPlayer(long pos) {
        if (player != null) {
            player.seekTo(pos);
        }
    }

    @Override
    public void onSeekStart(TimeSeekBar slider, long pos) {
        // The controls stay up for the whole drag; onSeekStop() restarts the timer.
        removeCallbacks(hideRunnable);
        scrubbing = true;
        if (scrubListener != null) {
            scrubListener.onSeekStart(slider, pos);
        }
    }


    @Override
    public void onSeekProgressChanged(TimeSeekBar slider, long position, boolean atTime) {
        // Only the position text follows the drag; the bar itself is left to the TimeSeekBar.
        if (positionView != null) {
            positionView.setText(Util.getStringForTime(timeBuilder, timeFormatter, position));
        }
        if (scrubListener != null) {
            scrubListener.onSeekProgressChanged(slider, position, atTime);
        }
    }

    @Override
    public void onClick(View view) {
        if (player != null) {
            // Pauses when the player is in the buffering state used by PlayerHelper (2), and plays
            // otherwise, which matches the icon chosen in updatePlayButton.
            if (playPauseButton == view) {
                if (PlayerHelper.isBuffering(player)) {
                    // The listener hears of the request before the player is told.
                    if (controlActionListener != null) {
                        controlActionListener.onPauseRequested();
                    }
                    player.pause();
                } else {
                    if (controlActionListener != null) {
                        controlActionListener.onPlayRequested();
                    }
                    player.play();
                }
            } else if (speedView == view) {
                // 倍速控制
                float oldSpeed;
                float newSpeed;
                // Cycles the speed 1x to 2x to 4x and back to 1x. For example, with speedIndex 3
                // the player gets 1.0, the index becomes 4 and wraps to 1, the label reads normal,
                // and the listener gets (4.0, 1.0).
                if (speedIndex == 1) {
                    // 点击事件2x
                    oldSpeed = 1.0f;
                    newSpeed = 2.0f;
                    player.setFloatParam(businessId, newSpeed);
                } else if (speedIndex == 2) {
                    // 点击事件4x
                    oldSpeed = 2.0f;
                    newSpeed = 4.0f;
                    player.setFloatParam(businessId, newSpeed);
                } else if (speedIndex == 3) {
                    // 点击事件1x
                    oldSpeed = 4.0f;
                    newSpeed = 1.0f;
                    player.setFloatParam(businessId, newSpeed);
                } else {
                    // 默认1x
                    player.setFloatParam(businessId, 1.0f);
                    oldSpeed = 4.0f;
                    newSpeed = 1.0f;
                }
                // Advances the index locally instead of re-reading the player, so the label
                // changes even if setFloatParam does not take effect.
                speedIndex += 1;
                if (speedIndex > 3) {
                    speedIndex = 1;
                }
                updateSpeedText();
                if (controlActionListener != null) {
                    // 控制播放速度
                    controlActionListener.onSpeedChanged(oldSpeed, newSpeed);
                }
            }
        }
        // Any click restarts the hide timer, even when no player is set.
        restartHideTimer();
    }

    public void hide() {
        if (isShowing()) {
            // Marks the view as hidden, so later updates and lazy inflation stop until show().
            hidden = true;
            setVisibility(GONE);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChanged(getVisibility());
            }
            removeCallbacks(hideRunnable);
            // Clearing the deadline stops onAttachedToWindow from scheduling another hide.
            hideAtMs = C.TIME_UNSET;
        }
    }

    @SuppressLint("InlinedApi")
    private static boolean isMediaKey(int keyCode) {
        // Lists seven keys; handleKeyEvent consumes all of them but acts only on play/pause, play
        // and pause.
        return keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
                || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE
                || keyCode == KeyEvent.KEYCODE_MEDIA_NEXT
                || keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS;
    }

    @Override
    public void onBufferingEnd() {
        // 清除禁止标示
        endSuppressed();
        // 刷新播放按钮
        updatePlayButton();
    }

    @Override
    public void onBufferingStart() {
        // 禁止刷新
        suppressed = true;
        // 刷新播放按钮
        updatePlayButton();
    }

    /**
     * onStop, onComplete, onPlay and onPause each only re-derive the icon from getPlaybackState().
     */
    @Override
    public void onStop() {
        updatePlayButton();
    }

    @Override
    public void onComplete() {
        updatePlayButton();
    }

    @Override
    public void onPlay() {
        updatePlayButton();
    }

    @Override
    public void onPause() {
        updatePlayButton();
    }

    @Override
    public void onRenderingStart() {

    }

    @Override
    public void onSeek(long position) {
        if (hidden
                || player == null || !hasControllerView()) {
            return;
        }

    }

    @Override
    public void onError(int mediaType, String errCode, Object extra) {
    }

    @Override
    public void onPrepared() {
        // Refreshes the duration text and the seek bar's range; updateDuration does nothing until
        // the views exist.
        updateDuration();
    }

    @Override
    public void onProgress(long position) {
        // Skipped while dragging, for one second after a drag, and after onBufferingStart() until
        // suppression ends.
        if (player == null || hidden || scrubbing || suppressed
                || !hasControllerView()) {
            return;
        }
        // Shows the position carried by the callback rather than querying the player, unlike
        // updatePosition.
        positionView.setText(Util.getStringForTime(timeBuilder, timeFormatter, position));
        progressBar.setPosition(position);
    }

    @Override
    public void onVideoSizeChanged(int width, int height,
                                   int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    public void onMediaChanged(MediaItem item, String reason) {
    }

    /**
     * Notified before the player call for play and pause, and after setFloatParam for speed
     * changes, with the old and new rates.
     */
    public interface ControlActionListener {
        void onSpeedChanged(float oldSpeed, float newSpeed);

        void onPauseRequested();

        void onPlayRequested();
    }
}
