/*
 * Inflates a loading overlay with a play button and a loading indicator, and keeps its animation
 * tied to window attachment. During construction initViews picks the indicator by API level: on
 * API 23 and above the EffectiveAnimationView is shown and plays animationAsset, and on older
 * devices a NearLoadingView is shown instead. The animation restarts on each attach and is
 * cancelled on detach.
 */
package com.heytap.browser.player.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.heytap.nearx.uikit.widget.NearLoadingView;
import com.oplus.anim.EffectiveAnimationView;

/**
 * 播放器控制层，包含播放按钮和加载动画
 */
public class PlayerControlLayer extends FrameLayout {
    /**
     * Static and not final, so the asset name is shared by every instance and is read again on
     * each start.
     */
    private static String animationAsset = "loading_night.json";
    protected View playView;
    protected View loadingView;
    private EffectiveAnimationView loadingAnimation;
    /**
     * Read once by initViews during construction, so changing it later does not change playView
     * until a subclass applies it again.
     */
    protected boolean playVisible = true;
    public PlayerControlLayer(Context context) {
        this(context, null);
    }

    public PlayerControlLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerControlLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs, defStyle);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyle){
        LayoutInflater.from(context).inflate(R.layout.player_ui_control_layer, this);
        playView = findViewById(R.id.player_ui_play);
        loadingView = findViewById(R.id.player_ui_loading);
        loadingAnimation = findViewById(R.id.progress);
        NearLoadingView progressBar = findViewById(R.id.progress_low);
        // Only one indicator is VISIBLE after this branch, and startLoadingAnimation checks that
        // visibility, so on older devices the animation is never started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            loadingAnimation.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            startLoadingAnimation();
        } else {
            loadingAnimation.setVisibility(GONE);
            progressBar.setVisibility(VISIBLE);
        }
        playView.setVisibility(playVisible ? VISIBLE : GONE);
    }
    protected void startLoadingAnimation() {
        if (null != loadingAnimation && loadingAnimation.getVisibility() == VISIBLE) {
            // The animation is cleared and its asset set again before playing, so each call starts
            // it from the beginning.
            loadingAnimation.clearAnimation();
            loadingAnimation.setAnimation(animationAsset);
            loadingAnimation.playAnimation();
        }
    }

    protected void stopLoadingAnimation() {
        if (null != loadingAnimation) {
            loadingAnimation.cancelAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoadingAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here keeps the animation from running while the view is off-window;
        // onAttachedToWindow starts it again.
        stopLoadingAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }
}
