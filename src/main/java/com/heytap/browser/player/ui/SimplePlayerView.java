/*
 * Binds a player engine's observable state to a video view's overlays: a playback controller, a
 * thin bottom progress bar, a delayed loading indicator, a play button, a mute icon, and touch
 * overlays for seeking and for volume and brightness. Player state arrives through LiveData
 * observers registered in observePlayer and removed in unbindPlayerObservers, and through
 * superclass hooks such as attachPlayer, handleNewPlayer, showCover and fadeOutCover. Touch
 * gestures reach the view as SimpleGestureDetector callbacks, scrubbing on the controller's seek
 * bar as TimeSeekListener callbacks, and keys and trackball moves through the overridden dispatch
 * methods. Most overlays are inflated lazily on first need, and events are reported outward only
 * to a listener that implements PlaybackListener.
 */
package com.heytap.browser.player.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.player.MediaItem;
import app.player.PlayerEngine;
import app.player.PlayerState;

import com.heytap.browser.player.kit.util.PlayerHelper;
import com.heytap.browser.player.kit.util.TaggedLog;
import com.heytap.browser.player.ui.feature.SeekOverlay;
import com.heytap.browser.player.ui.feature.TipsCallback;
import com.heytap.browser.player.ui.feature.VolumeBrightnessController;
import com.heytap.browser.player.ui.gesture.GestureCallback;
import com.heytap.browser.player.ui.gesture.SimpleGestureDetector;
import com.heytap.browser.player.ui.util.ViewPlaceholders;
import com.heytap.browser.player.ui.widget.TimeSeekBar;
import com.heytap.nearx.uikit.widget.NearLoadingView;
import com.oplus.anim.EffectiveAnimationView;

/**
 * 播放器界面视图。
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SimplePlayerView extends PlayerView implements PlaybackControlView.VisibilityListener, TimeSeekBar.TimeSeekListener, GestureCallback, PlaybackControlView.ControlActionListener {

    /**
     * 播放状态派发接口
     */
    public interface PlaybackListener extends PlayerViewListener {

        /**
         * 音量或亮度手势调整结束（非音量模式）
         *
         * @param oldValue 调整前的值
         * @param newValue 调整后的值
         */
        default void onVolumeLightChanged(float oldValue, float newValue) {
        }

        /**
         * 控制层显示状态改变
         *
         * @param show true-显示； false-隐藏
         */
        default void onRenderStateChanged(boolean show) {
        }

        /**
         * 播放器和UI绑定
         */
        default void onPlayerAttached() {
        }

        /**
         * UI绑定的播放器被清理
         */
        default void onPlayerDetached() {
        }

        /**
         * 播放seek 到新的时间点
         */
        default void onSeekReported(String posFrom, long oriPosition, long newPosition) {
        }

        /**
         * 垂直滑动调整音量或亮度时回调
         */
        default void onControllerTapped() {
        }

        /**
         * 音量或亮度手势调整结束（音量模式）
         */
        default void onVolumeLightAdjusted(float oldValue, float newValue) {

        }

        /**
         * 屏幕滑动速度
         */
        default void onFlingDelta(float speedX, float speedY) {

        }

        /**
         * 播放完成时的回调
         */
        default void onComplete() {
        }

        /**
         * 播放停止时的回调
         */
        default void onStop() {
        }
    }

    /**
     * Asset name that playLoadingAnimation loads into the animation view on every restart; it is
     * static, so every instance shares it.
     */
    private static String loadingAnimationAsset = "loading_night.json";

    /**
     * Inflated once from a ViewStub by getCustomContainer. A non-null value also means the seek
     * overlay and the volume/brightness controller have had their one chance to be created.
     */
    private FrameLayout customContainer;

    /**
     * Set only when setOnClickListener wraps the listener. dispatchClick calls it directly and
     * falls back to performClick while it is null.
     */
    protected View.OnClickListener clickListener;

    /**
     * While true, handleTapEvent ignores taps. showCover sets it, and fadeOutCover or
     * onPlaybackReady clears it.
     */
    private boolean isLoading = true; //初始进入为true

    /**
     * Inflated by getLoadingView, and only while a loading show is pending.
     */
    private View loadingView;

    private EffectiveAnimationView loadingAnimation;

    private TipsCallback tipsView;
    /**
     * Created by initVolumeLightController once the custom container exists. It stays null when
     * both volume and brightness control are off.
     */
    protected VolumeBrightnessController volumeLightController;
    private boolean useController;
    //是否默认显示进度条控制器    true 默认 进度条显示
    private boolean autoShowController;
    //是否触摸后隐藏进度条控制器
    private boolean hideOnTouch;
    /**
     * Together with controlLight, this decides whether isInVolumeRegion and isInLightRegion can
     * ever return true, and so whether vertical swipes do anything.
     */
    private boolean controlVolume;
    private boolean controlLight;
    private boolean seekInTouchMode;
    /**
     * Last value from the player's buffering LiveData. While it is true, position updates to the
     * bottom bar are dropped and taps do not toggle the controller.
     */
    private boolean buffering = false;
    /**
     * Latest requested loading state. showLoadingView re-checks it when the delayed runnable
     * fires, so a later hide wins.
     */
    private boolean loading = false;
    //是否显示底部的进度条 true为显示
    private boolean useBottomTimeBar;
    private int showTimeoutMs;
    /**
     * Gate for creating the bottom bar in getBottomTimeBar. Only updateBottomTimeBarVisibility
     * writes it, so the bar cannot exist before that method is first called with true.
     */
    private boolean controllerShown = false;
    /**
     * Created only if seekInTouchMode is true at the moment the custom container is inflated.
     */
    private SeekOverlay seekTipsController;

    /**
     * The observers are kept as final fields so that unbindPlayerObservers removes the same
     * instances it registered. A new method reference would be a different object, and
     * removeObserver would not match it.
     */
    private final Observer<Boolean> bufferingObserver = this::onBufferingChanged;
    private final Observer<Long> durationObserver = this::onDurationChanged;
    private final Observer<Long> positionObserver = this::onPositionChanged;
    private final Observer<Boolean> loadingObserver = this::onLoadingChanged;
    private final Observer<Boolean> visibilityObserver = this::onBottomTimeBarRefresh;

    /**
     * Share of the width at each edge reserved for vertical gestures: the left edge adjusts
     * brightness and the right edge adjusts volume. With a 1080 px wide view and 1/3, x below 360
     * adjusts brightness, x above 720 adjusts volume, and the middle third adjusts neither.
     */
    private float verticalRegionRatio = 1 / 3f; // 音量、亮度手势区域占宽度的比例

    private boolean showPlayButton = false;

    /**
     * Posted by setLoadingVisible with a delay, and removed by it on every later call.
     */
    private final Runnable showLoadingRunnable = () -> showLoadingView();

    private PlaybackControlView controller;

    /**
     * Lazily created by getBottomTimeBar. It stays null until the controller has reported a shown
     * state at least once.
     */
    protected TimeSeekBar bottomTimeBar;

    protected boolean showMuteButton;
    protected ImageView muteButton;

    private View playButton;

    /**
     * Posted with a 5000 ms delay by showMuteIconNow. It is cancelled by hideMuteIconNow and by
     * onSeekStart.
     */
    private final Runnable hideMuteRunnable = () -> hideMuteIcon();


    public SimplePlayerView(Context context) {
        this(context, null);
    }

    public SimplePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,R.style.SimplePlayerView);
    }

    /**
     * Reads the styled attributes with their listed defaults, such as a 3000 ms controller
     * timeout, wires the mute and play buttons found in the inflated layout, and, when a
     * controller is used, swaps it into its placeholder. The controller must be assigned before
     * setShowTimeout runs, because that method calls into it whenever useController is true.
     */
    public SimplePlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // In the layout editor preview the constructor stops here, so every flag keeps its Java
        // default and there is no controller.
        if (isInEditMode()) {
            return;
        }
        int controllerId;
        TypedArray sta = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.SimplePlayerView, defStyleAttr, defStyleRes);
        // The finally block recycles the TypedArray even if a read throws.
        try {
            useController = sta.getBoolean(R.styleable.SimplePlayerView_use_controller, true);
            controllerId = sta.getResourceId(R.styleable.SimplePlayerView_controller_layout_id,
                    R.layout.player_ui_simple_controller);
            useBottomTimeBar = sta.getBoolean(R.styleable.SimplePlayerView_use_bottom_time_bar, true);
            autoShowController = sta.getBoolean(R.styleable.SimplePlayerView_auto_show, true);
            showMuteButton = sta.getBoolean(R.styleable.SimplePlayerView_show_mute_button, false);
            hideOnTouch = sta.getBoolean(R.styleable.SimplePlayerView_hide_on_touch, true);
            showTimeoutMs = sta.getInt(R.styleable.SimplePlayerView_show_timeout, 3000);
            controlVolume = sta.getBoolean(R.styleable.SimplePlayerView_control_volume, true);
            controlLight = sta.getBoolean(R.styleable.SimplePlayerView_control_light, true);
            seekInTouchMode = sta.getBoolean(R.styleable.SimplePlayerView_seek_in_touch_mode, true);
            showPlayButton = sta.getBoolean(R.styleable.SimplePlayerView_show_play_button, false);
        } finally {
            sta.recycle();
        }
        muteButton = findViewById(R.id.btn_player_heytap_player_mute);
        if (muteButton != null) {
            muteButton.setOnClickListener(this::onMuteClicked);
        }
        // The play button is made visible and clickable only when show_play_button is true.
        // Otherwise it keeps its layout visibility and has no click handler.
        playButton = findViewById(R.id.player_ui_play);
        if (playButton != null && showPlayButton) {
            playButton.setVisibility(View.VISIBLE);
            playButton.setOnClickListener(this::onPlayButtonClicked);
        }
        setUseController(useController);
        if (useController) {
            PlaybackControlView ctrlView;
            // A positive resource id is inflated as the controller layout. Otherwise a controller
            // is built in code from the same attributes and given a fixed id. Either way it
            // replaces the view with id player_ui_controller_placeholder.
            if (controllerId > 0) {
                LayoutInflater inflater = LayoutInflater.from(context);
                ctrlView = (PlaybackControlView) inflater.inflate(controllerId, null, false);
                ViewPlaceholders.replacePlaceholder(this, ctrlView, R.id.player_ui_controller_placeholder);
            } else {
                ctrlView = new PlaybackControlView(context, attrs, defStyleRes);
                ctrlView.setId(R.id.player_ui_controller);
                ViewPlaceholders.replacePlaceholder(this, ctrlView, R.id.player_ui_controller_placeholder);
            }
            if (ctrlView != null) {
                ctrlView.setBusinessId(businessId);
            }
            this.controller = ctrlView;
            bindControllerListeners();
            // The controller starts hidden. It is shown later through maybeShowController or
            // refreshController.
            hideController();
        }
        setShowTimeout(showTimeoutMs);
        setUseBottomTimeBar(useBottomTimeBar);
        setAutoShowController(autoShowController);
        setControllerHideOnTouch(hideOnTouch);
        this.controlVolume = controlVolume;
        this.controlLight = controlLight;
        this.seekInTouchMode = seekInTouchMode;
    }

    /**
     * Requires controller to be non-null; the constructor calls this only right after assigning
     * it.
     */
    private void bindControllerListeners() {
        this.controller.setVisibilityListener(this);
        this.controller.setScrubListener(this);
        this.controller.setControlActionListener(this);
    }

    @Override
    protected void observePlayer(LifecycleOwner lifecycleOwner, PlayerState state) {
        // Buffering goes to onBufferingChanged, position to onPositionChanged, buffered position
        // to onDurationChanged, the controls-locked flag to onLoadingChanged, and seeking to
        // onBottomTimeBarRefresh. Because of the controls-locked route, setPlayWhenReady drives
        // the loading indicator. Keep this list in step with unbindPlayerObservers.
        super.observePlayer(lifecycleOwner, state);
        state.getBufferingData().observe(lifecycleOwner, bufferingObserver);
        state.getPositionData().observe(lifecycleOwner, positionObserver);
        state.getBufferedPositionData().observe(lifecycleOwner, durationObserver);
        state.getControlsLockedData().observe(lifecycleOwner, loadingObserver);
        state.getSeekingData().observe(lifecycleOwner, visibilityObserver);
    }

    @Override
    protected void unbindPlayerObservers(PlayerState state) {
        super.unbindPlayerObservers(state);
        state.getBufferingData().removeObserver(bufferingObserver);
        state.getPositionData().removeObserver(positionObserver);
        state.getBufferedPositionData().removeObserver(durationObserver);
        state.getControlsLockedData().removeObserver(loadingObserver);
        state.getSeekingData().removeObserver(visibilityObserver);
    }

    /**
     * The flag is stored before showLoading runs, so later position updates and taps already see
     * it. True shows the loading indicator and false hides it, within the limits of
     * setLoadingVisible.
     */
    protected void onBufferingChanged(final boolean waiting) {
        buffering = waiting;
        TaggedLog.logDebug("PlayerUI", "SimplePlayerView", "onBuffering buff:%b", waiting);
        if (waiting) {
            showLoading(true);
        } else {
            showLoading(false);
        }
    }

    protected void onLoadingChanged(boolean loading) {
        showLoading(loading);
    }

    /**
     * Shows after a 1024 ms delay, and hides at once. A hide that comes within that window cancels
     * the pending show, so the indicator never appears.
     */
    protected void showLoading(boolean loading) {
        setLoadingVisible(loading, 1024);
    }

    /**
     * Skipped while buffering. Only a bar that already exists and is visible is moved.
     */
    public void onPositionChanged(final long pos) {
        if (buffering) {
            return;
        }
        TimeSeekBar bottomTimeBar = getBottomTimeBar();
        if (bottomTimeBar != null
                && bottomTimeBar.getVisibility() == View.VISIBLE) {
            bottomTimeBar.setPosition(pos);
        }
    }

    public void onDurationChanged(final long duration) {
        if (player == null) {
            return;
        }
        FrameLayout bottomTimeBar = getBottomTimeBar();
        if (bottomTimeBar != null && bottomTimeBar.getVisibility() != View.VISIBLE) {
            return;
        }
    }

    /**
     * With a player that has a state, the flag is written into the controls-locked LiveData, which
     * returns through loadingObserver to showLoading. Without one, the loading indicator is set
     * directly.
     */
    protected void setPlayWhenReady(final boolean playWhenReady) {
        if (player != null && player.getPlayerState() != null) {
            player.getPlayerState().setControlsLocked(playWhenReady);
        } else {
            //  如果没有player，则先触发loading
            showLoading(playWhenReady);
        }
    }

    /**
     * Order: install the gesture detector, hand the player to the controller, re-apply loading if
     * buffering was last seen, hide the play button while buffering, refresh the bottom bar, then
     * notify the listener.
     */
    @Override
    protected void attachPlayer(PlayerEngine newPlayer) {
        super.attachPlayer(newPlayer);
        updateTouchListener();
        PlaybackControlView controller = this.controller;
        if (controller != null) {
            controller.setPlayer(player);
        }
        updateLoadingForBuffering();
        hidePlayButton();
        refreshBottomTimeBar();
        notifyPlayerBound();
    }

    /**
     * Returns the view to its idle look: the screen may sleep, the controller is unbound and
     * hidden, the bottom bar is gone, the play button is requested, loading is cleared, the
     * listener is told, and the mute icon is hidden at once. updatePlayButton(true) leaves the
     * button alone if the player is still buffering the playable.
     */
    @Override
    protected void handleNewPlayer(PlayerEngine oldPlayer) {
        super.handleNewPlayer(oldPlayer);
        setKeepScreenOn(false);
        if (controller != null) {
            controller.setPlayer(null);
        }
        FrameLayout bottomTimeBar = getBottomTimeBar();
        if (bottomTimeBar != null) {
            //此时player为null，进行隐藏
            bottomTimeBar.setVisibility(View.GONE);
        }
        hideController();
        updatePlayButton(true);
        setPlayWhenReady(false);
        notifyPlayerUnbound();
        hideMuteIconNow();
    }

    @Override
    protected void unbindPlayer(PlayerEngine oldPlayer) {
        super.unbindPlayer(oldPlayer);
        PlaybackControlView controller = this.controller;

        if (controller != null) {
            controller.setPlayer(null);
        }
    }


    /**
     * 显示静音图标，5s隐藏
     */
    protected void showMuteIconNow() {
        // Acts only when the layout has a mute button and show_mute_button is set. The pending
        // hide is cancelled before it is posted again, so each call restarts the full 5000 ms
        // window instead of stacking timers.
        if (muteButton == null || !showMuteButton) {
            return;
        }
        //5s 隐藏
        removeCallbacks(hideMuteRunnable);
        updateMuteIcon();
        muteButton.setVisibility(View.VISIBLE);
        postDelayed(hideMuteRunnable, 5000);
    }

    private void hideMuteIcon() {
        if (muteButton != null && showMuteButton) {
            muteButton.setVisibility(View.GONE);
        }
    }

    /**
     * 立即隐藏静音图标
     */
    protected void hideMuteIconNow() {
        if (muteButton == null || !showMuteButton) {
            return;
        }
        removeCallbacks(hideMuteRunnable);
        muteButton.setVisibility(View.GONE);
    }

    /**
     * Refreshes the icon from the player's current volume. Without a player the click is ignored.
     */
    protected void onMuteClicked(View v) {
        if (player == null) {
            return;
        }
        updateMuteIcon();
    }

    /**
     * With both a player and a playable, starts playback through startPlayable. Otherwise the
     * click is forwarded as a click on the view.
     */
    protected void onPlayButtonClicked(View v) {
        if (getPlayer() != null && getPlayable() != null) {
            startPlayable(getPlayer(), getPlayable());
        } else {
            dispatchClick(v);
        }
    }

    /**
     * A volume of zero or below selects player_ui_volume_mute_off. Any higher volume selects
     * player_ui_volume_mute_on.
     */
    protected void updateMuteIcon() {
        if (player == null || muteButton == null || !showMuteButton) {
            return;
        }
        boolean isMute = player.getVolume() <= 0;
        if (isMute) {
            muteButton.setImageResource(R.drawable.player_ui_volume_mute_off);
        } else {
            muteButton.setImageResource(R.drawable.player_ui_volume_mute_on);
        }
    }

    /**
     * Reached from onPlayerStateChanged for state 3. It forces the controller on and lets the
     * screen turn off.
     */
    protected void onPlaybackStopped() {
        showControllerForUser();
        setKeepScreenOn(false);
    }

    /**
     * A listener that only implements PlayerViewListener gets no callback. Every notify method in
     * this class uses the same instanceof check.
     */
    protected void notifyPlayerBound() {
        final PlayerViewListener l = this.playerViewListener;
        if (l instanceof PlaybackListener) {
            ((PlaybackListener) l).onPlayerAttached();
        }
    }

    protected void notifyPlayerUnbound() {
        final PlayerViewListener l = this.playerViewListener;
        if (l instanceof PlaybackListener) {
            ((PlaybackListener) l).onPlayerDetached();
        }
    }

    private void notifySeekEvent(String posFrom, long oldPos, long newPos) {
        final PlayerViewListener l = this.playerViewListener;
        if (l instanceof PlaybackListener) {
            ((PlaybackListener) l).onSeekReported(posFrom, oldPos, newPos);
        }
    }

    private void notifyControllerTapped() {
        final PlayerViewListener l = this.playerViewListener;
        if (l instanceof PlaybackListener) {
            ((PlaybackListener) l).onControllerTapped();
        }
    }

    /**
     * Creates the custom container, and with it the seek overlay and the volume/brightness
     * controller, on the first touch so that later move callbacks find them. A touch that starts
     * in an edge region asks the parent to stop intercepting, so an enclosing scrolling container
     * does not take the vertical swipe.
     */
    @Override
    public void onDown(float x, float y) {
        if (!isCustomContainerCreated()) {
            getCustomContainer();
        }
        if (isInLightRegion(x, y) || isInVolumeRegion(x, y)) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * A horizontal move starts a seek preview from the current position, but only when the player
     * reports a positive duration; the volume tips and the controller are hidden so they do not
     * overlap it. A vertical move shows the tips and starts a gesture scaled to the view height
     * only when the touch is in an edge region, and it hides the seek preview.
     */
    @Override
    public void onMoveStart(boolean isHorizontal, float x, float y) {
        TaggedLog.logInfo("PlayerUI", "SimplePlayerView", "onMoveStart %b", isHorizontal);
        SeekOverlay feature = getSeekTipsController();
        VolumeBrightnessController vTip = getVolumeLightController();
        if (isHorizontal) {
            if (player.getDuration() <= 0) {
                return;
            }
            if (feature != null) {
                feature.setContainerVisibility(View.VISIBLE);
                feature.startSeek(player.getCurrentPosition(), player.getDuration());
            }
            if (vTip != null) {
                vTip.setTipsVisible(View.GONE);
            }
            hideController();
        } else {
            if (vTip != null) {
                if (isInVolumeRegion(x, y) || isInLightRegion(x, y)) {
                    vTip.setTipsVisible(View.VISIBLE);
                    vTip.beginGesture(this.getHeight());
                }
            }
            if (feature != null) {
                feature.setContainerVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onHorizontalScroll(float startX, float startY, float x, float y, float distX) {
        SeekOverlay feature = getSeekTipsController();
        if (feature != null) {
            feature.seekBy(x, distX);
        }
    }

    /**
     * Adjusts only while the start point and the current point lie in the same region, so sliding
     * out of a region hides the tips. The two regions are tested independently, so with both
     * enabled and a ratio above one half they overlap and a swipe adjusts both.
     */
    @Override
    public void onVerticalScroll(float startX, float startY, float x, float y, float distY) {
        notifyControllerTapped();
        VolumeBrightnessController v = getVolumeLightController();
        if (v != null) {
            boolean isInLightRegion = isInLightRegion(startX, startY);
            boolean isInVolumeRegion = isInVolumeRegion(startX, startY);
            boolean isCurInVolumeRegion = isInVolumeRegion(x, y);
            boolean isCurInLightRegion = isInLightRegion(x, y);
            boolean adjustVolume = isInVolumeRegion && isCurInVolumeRegion;
            boolean adjustLight = isInLightRegion && isCurInLightRegion;
            if (adjustVolume) {
                v.adjustVolume(distY);
            }
            if (adjustLight) {
                v.adjustBrightness(distY);
            }
            if (!adjustLight && !adjustVolume) {
                v.setTipsVisible(View.GONE);
            }
        }
    }


    /**
     * For a horizontal move, finishSeek supplies the target, and a negative target skips both the
     * seek and the report. For a vertical move, the start and end levels go to the listener. Both
     * overlays are hidden in every case.
     */
    @Override
    public void onMoveEnd(boolean isHorizontal) {
        SeekOverlay feature = getSeekTipsController();
        if (isHorizontal) {
            long seekTo = 0;
            if (feature != null) {
                seekTo = feature.finishSeek();
            }
            if (player != null && seekTo >= 0) {
                player.seekTo(seekTo);
                notifySeekEvent("screen", player.getCurrentPosition(), seekTo);
            }
        } else {
            notifyVolumeLightChanged();
        }
        if (feature != null) {
            feature.setContainerVisibility(View.GONE);
        }
        VolumeBrightnessController v = getVolumeLightController();
        if (v != null) {
            v.setTipsVisible(View.GONE);
        }
    }

    /**
     * A gesture starts only when the view is enabled, the player is buffering or ready for the
     * current playable, and at least one of seek, volume or brightness gestures is on.
     * canScrollVertical and canScrollHorizontal narrow this to their own features.
     */
    @Override
    public boolean canMove() {
        return enable() && (PlayerHelper.isBufferingFor(getPlayer(), getPlayable())
                || PlayerHelper.isReadyFor(getPlayer(), getPlayable()))
                && (seekInTouchMode || controlVolume || controlLight);
    }

    @Override
    public boolean canScrollVertical() {
        return canMove() && (controlVolume || controlLight);
    }

    @Override
    public boolean canScrollHorizontal() {
        return canMove() && seekInTouchMode;
    }

    /**
     * Only x is tested and y is ignored. It returns false whenever brightness control is off, so a
     * disabled side never claims touches.
     */
    private boolean isInLightRegion(float x, float y) {
        if (!controlLight) {
            return false;
        }
        int mPlayerWidth = this.getWidth();
        float lightRegion = mPlayerWidth * verticalRegionRatio;
        return x < lightRegion;
    }

    private boolean isInVolumeRegion(float x, float y) {
        if (!controlVolume) {
            return false;
        }
        int mPlayerWidth = this.getWidth();
        float volumeRegion = mPlayerWidth * (1 - verticalRegionRatio);
        return x > volumeRegion;
    }

    /**
     * Posted from initVolumeLightController onto the controller, so it runs after layout, when
     * both widths have been measured.
     */
    private void layoutTipsView() {
        tipsView.onLevelChanged(getWidth(), aspectRatioLayout.getWidth());
    }

    /**
     * In volume mode the start and current levels go to onVolumeLightAdjusted; otherwise they go
     * to onVolumeLightChanged.
     */
    private void notifyVolumeLightChanged() {
        VolumeBrightnessController vTip = getVolumeLightController();
        final PlayerViewListener l = this.playerViewListener;

        if (l instanceof PlaybackListener && vTip != null) {
            if (vTip.isVolumeMode()) {
                ((PlaybackListener) l).onVolumeLightAdjusted(vTip.getStartLevel(),
                        vTip.getCurrentLevel());
            } else {
                ((PlaybackListener) l).onVolumeLightChanged(vTip.getStartLevel(),
                        vTip.getCurrentLevel());
            }
        }
    }

    /**
     * Needs a non-null player; handleTapEvent checks for one before calling this. States 1, 2 and
     * 3 count as active, the same set that refreshBottomTimeBar uses.
     */
    private boolean isPlaybackActive() {
        final int state = getPlayer().getPlaybackState();
        return 1 == state || 3 == state || 2 == state;
    }

    //刷新底部进度条
    public void onBottomTimeBarRefresh(boolean seeking) {
        refreshBottomTimeBar();
    }

    @Override
    public boolean enable() {
        return isEnabled();
    }

    @Override
    public void onDoubleClick() {

    }

    @Override
    public boolean isDoubleTapEnabled() {
        return false;
    }

    /**
     * A tap first tries to toggle the controller. If that does not consume it, tryResumePlayback
     * decides whether the tap goes to the host as a click (true) or has already been handled by
     * resuming or ignoring it (false).
     */
    @Override
    public void onSingleClick() {
        if (!handleTapEvent() && tryResumePlayback()) {
            dispatchClick(this);
        }
    }

    /**
     * Returns true only when it hid or showed the controller. With no player, no controller, a
     * cover still loading, or buffering in progress, it declines so the tap can fall through. A
     * visible controller is hidden only if hide_on_touch is set, and a hidden one is shown,
     * forced, only while playback is active.
     */
    private boolean handleTapEvent() {
        if (player == null) {
            TaggedLog.logDebug("PlayerUI", "SimplePlayerView", "handleTapEvent mPlayer is null ");
            return false;
        }
        if (!useController) {
            TaggedLog.logDebug("PlayerUI", "SimplePlayerView", "handleTapEvent mUseController false ");
            return false;
        }
        if (isLoading) {
            TaggedLog.logDebug("PlayerUI", "SimplePlayerView", "handleTapEvent mIsLoading true ");
            return false;
        }
        if (buffering) {
            TaggedLog.logDebug("PlayerUI", "SimplePlayerView", "handleTapEvent mBuffering true ");
            return false;
        }
        //如果控制条已经显示并设置为touch时消失，则本次将消失控制条
        if (controller.getVisibility() == View.VISIBLE && hideOnTouch) {
            hideController();
            return true;
        }
        //如果控制条没有显示且正在播放，则显示控制条
        if (controller.getVisibility() != View.VISIBLE && isPlaybackActive()) {
            maybeShowController(true);
            return true;
        }
        return false;
    }

    protected boolean isCustomContainerCreated() {
        return customContainer != null;
    }

    /**
     * Every d-pad direction, every diagonal and the centre key count.
     */
    @SuppressLint("InlinedApi")
    private boolean isSeekKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_UP
                || keyCode == KeyEvent.KEYCODE_DPAD_UP_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_UP_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER;
    }

    /**
     * The wrapped host listener takes priority. Without one, performClick runs any listener that
     * was set on the view directly.
     */
    protected void dispatchClick(View v){
        if (clickListener != null) {
            clickListener.onClick(v);
        } else {
            this.performClick();
        }
    }

    /**
     * 获取控制器的可见性
     *
     * @return 控制器的可见性，无控制器时为 GONE
     */
    public int getControllerVisible(){
        if(controller!=null){
            return controller.getVisibility();
        }
        return View.GONE;
    }



    /**
     * States 1 and 3 get extra handling here. All other states get only the superclass behaviour.
     */
    @Override
    protected void onPlayerStateChanged(int state) {
        super.onPlayerStateChanged(state);
        switch (state) {
            case 1:
                onPlaybackReady();
                break;
            case 3:
                onPlaybackStopped();
                break;
            default:
                break;
        }
    }

    /**
     * Re-applies the loading indicator when the last buffering value recorded by the observer was
     * true.
     */
    private void updateLoadingForBuffering() {
        if (buffering) {
            showLoading(true);
        }
    }

    /**
     * The play button is hidden only while the new player is buffering. In any other state it
     * keeps its current visibility.
     */
    private void hidePlayButton() {
        if (player == null) {
            return;
        }
        if (playButton != null && playButton.getVisibility() == View.VISIBLE) {
            //缓冲中隐藏播放按钮
            if (PlayerHelper.isBuffering(player)) {
                playButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pauses rather than cancels, so onActivityResume continues the animation where it stopped.
     */
    @Override
    protected void onActivityPause(){
        super.onActivityPause();
        pauseLoadingAnimation();
    }

    @Override
    protected void onActivityResume(){
        super.onActivityResume();
        resumeLoadingAnimation();
    }

    /**
     * Prepares the view for a new playback. setPlayWhenReady(false) clears loading, and
     * maybeShowController(false) shows the controller only if it is already shown indefinitely or
     * auto-show applies.
     */
    @Override
    protected void prepareFrameForPlayback() {
        super.prepareFrameForPlayback();
        if(controller!=null){
            controller.setBusinessId(businessId);
        }
        showMuteIconNow();
        setPlayWhenReady(false);
        updatePlayButton(false);
        maybeShowController(false);
        setKeepScreenOn(true);
    }

    @Override
    public void onPlayRequested(){

    }

    @Override
    public void onPauseRequested() {
    }

    @Override
    public void onSpeedChanged(float oldSpeed, float newSpeed) {
    }

    /**
     * Marks the view as loading, which makes handleTapEvent ignore taps until the first frame or
     * the ready state. It also requests the loading indicator through setPlayWhenReady(true).
     */
    @Override
    protected void showCover() {
        super.showCover();
        isLoading = true;
        updatePlayButton(false);
        setPlayWhenReady(true);
        setKeepScreenOn(true);
    }

    @Override
    protected void onAttachedToWindow() {
        // Restarts the loading animation when the view is attached again after
        // onDetachedFromWindow cancelled it.
        super.onAttachedToWindow();
        playLoadingAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelLoadingAnimation();
    }

    private void cancelLoadingAnimation() {
        if (loadingAnimation != null) {
            loadingAnimation.cancelAnimation();
        }
    }

    private void pauseLoadingAnimation() {
        if (loadingAnimation != null) {
            loadingAnimation.pauseAnimation();
        }
    }

    private void resumeLoadingAnimation() {
        if (loadingAnimation != null) {
            loadingAnimation.resumeAnimation();
        }
    }

    /**
     * Only a visible animation view is restarted. clearAnimation and setAnimation reload the asset
     * so playback begins from the start.
     */
    private void playLoadingAnimation() {
        if (loadingAnimation != null && loadingAnimation.getVisibility() == View.VISIBLE) {
            loadingAnimation.clearAnimation();
            loadingAnimation.setAnimation(loadingAnimationAsset);
            loadingAnimation.playAnimation();
        }
    }

    /**
     * Reported to the listener as onComplete.
     */
    @Override
    protected void onPlaybackEnded() {
        super.onPlaybackEnded();
        setKeepScreenOn(false);
        final PlayerViewListener l = this.playerViewListener;
        if (l instanceof PlaybackListener) {
            ((PlaybackListener) l).onComplete();
        }
    }

    /**
     * Reported to the listener as onStop, after the same reset that handleNewPlayer does for the
     * bar, controller, play button and loading.
     */
    @Override
    protected void onPlaybackCompleted() {
        super.onPlaybackCompleted();
        setKeepScreenOn(false);
        TimeSeekBar bottomTimeBar = getBottomTimeBar();
        if (bottomTimeBar != null) {
            bottomTimeBar.setVisibility(GONE);
        }
        hideController();
        updatePlayButton(true);
        setPlayWhenReady(false);
        final PlayerViewListener l = this.playerViewListener;
        if (l instanceof PlaybackListener) {
            ((PlaybackListener) l).onStop();
        }
    }

    protected PlaybackControlView getControlView() {
        return this.controller;
    }

    /**
     * The ViewStub is inflated once, after which findViewById no longer finds it, so the null
     * check on customContainer is what prevents a second cast. The seek overlay is created only if
     * seek_in_touch_mode is true at this moment; turning it on later through setSeekInTouchMode
     * does not create one.
     */
    protected FrameLayout getCustomContainer(){
        if (customContainer == null) {
            customContainer = (FrameLayout) ((ViewStub) findViewById(R.id.player_ui_layer_inner_ext_stub)).inflate();
            if (seekInTouchMode) {
                seekTipsController = new SeekOverlay(customContainer, (ViewGroup) findViewById(R.id.touch_seek), this);
            }
            initVolumeLightController();
        }
        return customContainer;
    }

    /**
     * Creates the controller once, and only after the custom container exists and volume or
     * brightness is enabled. Calls from setControlVolume or setControlLight before the first touch
     * therefore wait for getCustomContainer. The Context must be an Activity, or the cast throws
     * ClassCastException.
     */
    protected void initVolumeLightController() {
        if (controlVolume || controlLight) {
            if (isCustomContainerCreated() && volumeLightController == null) {
                tipsView = (TipsCallback) findViewById(R.id.player_ui_tips);
                if (useController) {
                    this.controller.post(this::layoutTipsView);
                }
                volumeLightController = new VolumeBrightnessController((Activity) getContext(), tipsView);
            }
        }
    }

    /**
     * Forces the container into existence, but it can still return null when seek gestures were
     * off at inflation time.
     */
    private SeekOverlay getSeekTipsController() {
        if (!isCustomContainerCreated()) {
            getCustomContainer();
        }
        return seekTipsController;
    }

    private VolumeBrightnessController getVolumeLightController() {
        if (!isCustomContainerCreated()) {
            getCustomContainer();
        }
        return volumeLightController;
    }

    /**
     * Inflated into its placeholder only once useBottomTimeBar is on and controllerShown is true.
     * Until then callers receive null and skip their updates. The bar is created GONE, with touch
     * vibration switched off.
     */
    private TimeSeekBar getBottomTimeBar() {
        if (bottomTimeBar == null && useBottomTimeBar && controllerShown) {
            @SuppressLint("InflateParams")
            TimeSeekBar view = (TimeSeekBar) LayoutInflater.from(getContext()).inflate(R.layout.player_ui_controller_bottom_timebar, null);
            view.setTouchTimeBarVibrate(false);
            ViewPlaceholders.replacePlaceholder(this, view, R.id.player_ui_bottom_time_bar_placeholder);
            bottomTimeBar = view;
            bottomTimeBar.setVisibility(View.GONE);
        }
        return bottomTimeBar;
    }

    /**
     * Inflated only while a show is pending. From API 23 (M) upward the animation view is shown
     * and started; below that the NearLoadingView is shown instead. It returns null if nothing was
     * ever inflated and loading is false.
     */
    private View getLoadingView() {
        if (loadingView == null && this.loading) {
            View inflate = LayoutInflater.from(getContext()).inflate(
                    R.layout.player_ui_controller_loading_view, this);
            loadingView = inflate.findViewById(R.id.player_ui_loading);
            loadingAnimation = findViewById(R.id.progress);
            NearLoadingView nearLoadingView = findViewById(R.id.progress_low);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                loadingAnimation.setVisibility(View.VISIBLE);
                nearLoadingView.setVisibility(View.GONE);
                playLoadingAnimation();
            } else {
                loadingAnimation.setVisibility(View.GONE);
                nearLoadingView.setVisibility(View.VISIBLE);
            }
        }
        return loadingView;
    }

    /**
     * Runs from the delayed runnable. It re-checks loading, which guarantees that getLoadingView
     * does not return null here.
     */
    private void showLoadingView() {
        if (!this.loading) {
            return;
        }
        getLoadingView().setVisibility(View.VISIBLE);
    }

    /**
     * 是否用包装类包装点击监听
     *
     * @return true-包装后设置，false-直接设置
     */
    protected boolean shouldWrapClickListener(){
        return true;
    }

    /**
     * When wrapping, the delegate is also kept in clickListener so that dispatchClick can call it
     * without going through performClick.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        if (shouldWrapClickListener()) {
            clickListener = new ClickDelegate(listener);
            super.setOnClickListener(clickListener);
        } else {
            super.setOnClickListener(listener);
        }
    }

    protected void showControllerForUser() {
        maybeShowController(true);
    }

    /**
     * Sets the fraction of the view's width used on each side to adjust volume and brightness.
     *
     * @param verticalRegionRatio fraction of the total width.
     */

    public void setVerticalControlRegionModulus(float verticalRegionRatio) {
        this.verticalRegionRatio = verticalRegionRatio;
    }

    protected void startPlayable(PlayerEngine player, MediaItem playable) {
        player.open(businessId, playable, 0, this);
    }

    /**
     * Shows the controller if forced, if it is already showing with a timeout of zero or less, or
     * if auto-show applies. The auto-show result also chooses the timeout. While buffering with
     * the controller still hidden, the bottom bar is shown in its place.
     */
    private void maybeShowController(boolean isForced) {
        TaggedLog.logDebug("PlayerUI", "SimplePlayerView", "maybeShowController " + useController);
        if (!useController) {
            return;
        }
        boolean wasShowing = controller.isShowing();
        boolean wasShowForever = wasShowing && controller.getShowTimeoutMs() <= 0;
        boolean wasShowForEvent = shouldAutoShowController();
        if (isForced || wasShowForever || wasShowForEvent) {
            showControllerWithTimeout(wasShowForEvent);
        }
        if (PlayerHelper.isBuffering(getPlayer())
                && !controller.isShowing()) {
            //缓冲时显示BottomTimeBar
            updateBottomTimeBarVisibility(true);
        }
    }

    /**
     * With no player, showing is allowed. Otherwise it needs auto_show and a player that is not
     * buffering. The result doubles as keepShowing, so an auto-shown controller gets a timeout of
     * 0.
     */
    private boolean shouldAutoShowController() {
        PlayerEngine player = this.player;
        if (player == null) {
            return true;
        }
        if (!autoShowController) {
            return false;
        }
        return !PlayerHelper.isBuffering(player);
    }

    /**
     * Returns true, meaning the tap goes to the host, when there is no player or playable or the
     * playable is not the current media. For states 1 and 3 it calls play and returns false; state
     * 2 returns false without acting; any other state returns true.
     */
    private boolean tryResumePlayback() {
        if (getPlayer() == null || getPlayable() == null
                || !getPlayable().equals(getPlayer().getCurrentMedia())) {
            return true;
        }
        switch (getPlayer().getPlaybackState()) {
            case 1:
            case 3:
                getPlayer().play();
                return false;
            case 2:
                return false;
            default:
                return true;
        }
    }

    /**
     * 重置底部进度条的显示
     *
     */
    public void updateBottomTimeBarVisibility(boolean isShownController) {
        if (!useBottomTimeBar || getPlayer() == null) {
            return;
        }
        this.controllerShown = isShownController;
        TimeSeekBar bottomTimeBar = getBottomTimeBar();
        if (bottomTimeBar == null) {
            return;
        }
        //当controller不可见 && 用户需要显示控制器 则底部进度条隐藏
        if (!isShownController && useController) {
            bottomTimeBar.setVisibility(View.INVISIBLE);
        } else {
            bottomTimeBar.setDuration(player.getDuration());
            bottomTimeBar.setPosition(player.getCurrentPosition());
            bottomTimeBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the playback controls. Does nothing if {@link #useController} is false.
     */
    public void refreshController() {
        showControllerWithTimeout(shouldAutoShowController());
    }

    /**
     * Hides the playback controls. Does nothing if playback controls are disabled.
     */
    public void hideController() {
        if (controller != null) {
            controller.hide();
        }
    }

    /**
     * Show timeout
     *
     * @param keepShowing true 则一直显示，否则按超时时间隐藏
     */
    private void showControllerWithTimeout(boolean keepShowing) {
        if (!useController) {
            return;
        }
        controller.setShowTimeoutMs(keepShowing ? 0 : showTimeoutMs);
        controller.show();
        showMuteIconNow();
    }

    /**
     * 是否显示播放按钮
     *
     * @param showPlay true 则显示则播放按钮  否则反
     */
    public void updatePlayButton(boolean showPlay) {
        if (playButton == null) {
            return;
        }
        if (showPlay) {
            if (PlayerHelper.isBufferingFor(player, playable)) {
                return;
            }
            hideController();
            updateBottomTimeBarVisibility(false);
        }
        playButton.setVisibility(showPlay ? View.VISIBLE : View.GONE);
        if (showPlay) {
            setPlayWhenReady(false);
        }
    }

    /**
     * Sets whether the playback controls can be hidden by touching the player.
     *
     * @param hideOnTouch Whether the playback controls can be hidden by touching the player.
     */
    public void setControllerHideOnTouch(boolean hideOnTouch) {
        this.hideOnTouch = hideOnTouch;
    }

    public void setAutoShowController(boolean autoShowController) {
        this.autoShowController = autoShowController;
    }

    /**
     * When useController is true, this requires the controller to exist.
     */
    public boolean dispatchControllerKey(KeyEvent event) {
        return useController && controller.handleKeyEvent(event);
    }

    /**
     * Any key, not only d-pad keys, forces the controller to show. shouldShowController is read
     * before that, so a d-pad key that arrives while the controller is hidden is consumed just to
     * reveal it. Later keys go to the controller and then to the superclass.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean isDpadCenterEvent = isSeekKey(event.getKeyCode());
        boolean shouldShowController = isDpadCenterEvent && useController && !controller.isShowing();
        maybeShowController(true);
        return shouldShowController || dispatchControllerKey(event) || super.dispatchKeyEvent(event);
    }

    /**
     * 轨迹球事件时显示控制器
     *
     * @param event 轨迹球事件
     * @return 是否已处理
     */
    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        // Declined with no controller or no player. Otherwise any trackball movement forces the
        // controller on and is consumed.
        if (!useController || player == null) {
            return false;
        }
        maybeShowController(true);
        return true;
    }

    /**
     * Also tries to create the volume/brightness controller, which succeeds only if the custom
     * container already exists.
     */
    public void setControlVolume(boolean controlVolume) {
        this.controlVolume = controlVolume;
        initVolumeLightController();
    }

    public void setControlLight(boolean controlLight) {
        this.controlLight = controlLight;
        initVolumeLightController();
    }

    /**
     * Affects canScrollHorizontal at once, but a seek overlay appears only if the container has
     * not been inflated yet.
     */
    public void setSeekInTouchMode(boolean seekInTouchMode) {
        this.seekInTouchMode = seekInTouchMode;
    }

    private void setUseBottomTimeBar(boolean useBottomTimeBar) {
        this.useBottomTimeBar = useBottomTimeBar;
    }

    /**
     * Stored for later shows and pushed to the controller at once. The controller must already
     * exist when useController is true.
     */
    public void setShowTimeout(int mShowTimeoutMs) {
        showTimeoutMs = mShowTimeoutMs;
        if (useController) {
            controller.setShowTimeoutMs(mShowTimeoutMs);
        }
    }

    /**
     * Does nothing unless show_play_button is set. Any pending delayed show is cancelled first. A
     * show with a positive delay is posted, while a hide or a zero delay applies at once. Example:
     * a show at t=0 is posted for t=1024 ms, and a hide at t=500 cancels it, so the indicator
     * never appears.
     */
    private void setLoadingVisible(boolean loading, int delay) {
        if (!showPlayButton) return;
        removeCallbacks(showLoadingRunnable);
        this.loading = loading;
        if (delay > 0 && loading) {
            postDelayed(showLoadingRunnable, delay);
        } else {
            View loadingView = getLoadingView();
            if (loadingView != null) {
                loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void setUseController (boolean useController) {
        this.useController = useController;
    }

    /**
     * Installs a new gesture detector on every attach when any touch feature is on. Otherwise the
     * existing touch listener is left in place.
     */
    private void updateTouchListener() {
        if (useController || controlVolume || controlLight || seekInTouchMode) {
            setOnTouchListener(new SimpleGestureDetector(this, this));
        }
    }

    /**
     * Controller visibility drives the bottom bar the other way round: a VISIBLE controller hides
     * the bar, and any other visibility shows it. Ignored when there is no player.
     */
    @Override
    public void onVisibilityChanged(int visibility) {
        if (player == null) {
            return;
        }
        TaggedLog.logInfo("PlayerUI", "SimplePlayerView", "onVisibilityChange %b", visibility == View.VISIBLE);
        updateBottomTimeBarVisibility(visibility != View.VISIBLE);
        notifyControllerVisibility(visibility == View.VISIBLE);
    }

    protected void notifyControllerVisibility(boolean isShown) {
        final PlayerViewListener l = this.playerViewListener;
        if (l instanceof PlaybackListener) {
            ((PlaybackListener) l).onRenderStateChanged(isShown);
        }
    }

    /**
     * Reached for state 1. It unblocks taps and copies the duration into the bottom bar if that
     * bar exists.
     */
    public void onPlaybackReady() {
        isLoading = false;
        updateBottomTimeBarDuration();
    }


    /**
     * isLoading is cleared whether or not the cover hides. Only when it hides are loading cleared
     * and the mute icon refreshed.
     */
    @Override
    protected void fadeOutCover(boolean hide) {
        super.fadeOutCover(hide);
        TaggedLog.logDebug("PlayerUI", "SimplePlayerView", "onRenderFirstFrame render:%b", hide);
        isLoading = false;
        if (hide) {
            showLoading(false);
            updateMuteIcon();
        }
    }

    /**
     * 刷新底部进度条的显示
     *
     */
    private void refreshBottomTimeBar() {
        if (player == null || !useBottomTimeBar) {
            return;
        }
        TimeSeekBar bottomTimeBar = getBottomTimeBar();
        if (bottomTimeBar == null) {
            return;
        }
        boolean shouldRefresh = true;
        if (useController && bottomTimeBar.getVisibility() != View.VISIBLE) {
            shouldRefresh = false;
        }

        if (shouldRefresh) {
            final int status = player.getPlaybackState();
            if (1 == status || 3 == status || 2 == status) {
                bottomTimeBar.setDuration(player.getDuration());
                bottomTimeBar.setPosition(player.getCurrentPosition());
                bottomTimeBar.setVisibility(View.VISIBLE);
            } else {
                bottomTimeBar.setVisibility(View.GONE);
            }
        }
    }

    private void updateBottomTimeBarDuration() {
        if (this.player == null || getBottomTimeBar() == null) {
            return;
        }
        getBottomTimeBar().setDuration(player.getDuration());
    }

    /**
     * Forwarded to a PlaybackListener only. Other listeners receive nothing.
     */
    public void onFlingDelta(float speedX, float speedY) {
        final PlayerViewListener l = this.playerViewListener;
        if (l instanceof PlaybackListener) {
            ((PlaybackListener)l).onFlingDelta(speedX, speedY);
        }

    }

    /**
     * Needs both the overlay and the seek bar. The controller's play button is hidden while
     * scrubbing and restored in onSeekStop.
     */
    @Override
    public void onSeekStart(TimeSeekBar seekBar, long position) {
        SeekOverlay seekOverlay = getSeekTipsController();
        if (seekOverlay != null && seekBar != null) {
            seekOverlay.setContainerVisibility(View.VISIBLE);
            seekOverlay.startSeek(position, seekBar.getDuration());

            controller.setPlayButtonVisibility(View.INVISIBLE);
            // Keeps the mute icon from disappearing mid-scrub. onSeekStop restarts its timer.
            removeCallbacks(hideMuteRunnable);
        }
    }

    @Override
    public void onSeekProgressChanged(TimeSeekBar seekBar, long position, boolean fromUser) {
        SeekOverlay seekOverlay = getSeekTipsController();
        if (seekOverlay != null && seekBar != null) {
            seekOverlay.updateTime(position, seekBar.getDuration());
        }
    }

    /**
     * Hides the overlay, restores the play button and restarts the mute timer. Unless the scrub
     * was cancelled, a "seekBar" event is reported from the player's current position to the
     * released position; the seek itself is not issued here.
     */
    @Override
    public void onSeekStop(TimeSeekBar seekBar, long position, boolean canceled) {
        SeekOverlay feature = getSeekTipsController();
        if (feature != null && seekBar != null) {
            feature.setContainerVisibility(View.GONE);

            controller.setPlayButtonVisibility(View.VISIBLE);
            showMuteIconNow();
        }
        if (!canceled) {
            if (player != null && seekBar != null) {
                // seek开始的时间
                long from = player.getCurrentPosition();
                // seek结束时的时间
                long to = position;
                notifySeekEvent("seekBar", from, to);
            }
        }
    }


    /**
     * Forwards clicks to the wrapped listener and ignores them if it is null, so
     * setOnClickListener(null) still installs a delegate that does nothing.
     */
    private static class ClickDelegate implements OnClickListener {

        private View.OnClickListener delegate;

        public ClickDelegate(OnClickListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onClick(View v) {
            if (delegate != null) {
                delegate.onClick(v);
            }
        }
    }

}
