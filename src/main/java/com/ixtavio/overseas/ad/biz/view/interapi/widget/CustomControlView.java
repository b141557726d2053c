/*
 * Three bits of state, playing, mute and showTitle, are set by the player through the show and set
 * methods and decide what the taps report. The play button sends onCloseUi or onResumeUi by the
 * playing flag, and the mute button flips mute before passing the new value on. The inline and
 * full-screen modes differ in which parts are visible. The control bar hides itself after a delay
 * through one posted Runnable.
 */
package com.ixtavio.overseas.ad.biz.view.interapi.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtavio.overseas.ad.cmn.base.widget.DownloadProgressButton;

import java.util.Locale;

/**
 * Controls drawn over the video ad: title, play/pause, loading and error marks, remaining time,
 * mute and screen buttons, and in landscape full screen a call-to-action button. Taps go to the
 * OnControlViewClickListener; the player decides what they do.
 */
public class CustomControlView extends FrameLayout {

    public interface OnControlViewClickListener {
        /** The pause button was pressed while the video played. */
        void onCloseUi();

        /** The play button was pressed while the video was paused, ended or failed. */
        void onResumeUi();

        /** The video area itself was tapped. */
        void onGotoDetail();

        /** The screen button was pressed: switch between portrait and landscape. */
        void onClickScreen();

        /**
         * mute is the new state, already shown by the icon when this is called.
         */
        void onClickVolume(boolean mute);

        void onCtaClicked();
    }

    private final boolean verticalVideo;
    private final TextView titleView;
    private final ImageView playButton;
    private final ProgressBar loadingView;
    private final TextView errorView;
    private final LinearLayout controlBar;
    private final TextView remainingView;
    private final ImageView muteButton;
    private final ImageView screenButton;
    private final DownloadProgressButton ctaBtn;
    /**
     * One shared instance, so showControlBar can cancel a hide that is still pending.
     */
    private final Runnable hideControlBar = new Runnable() {
        @Override
        public void run() {
            controlBar.setVisibility(GONE);
        }
    };

    private OnControlViewClickListener listener;
    /**
     * Starts muted; the constructor also sets the matching icon.
     */
    private boolean mute = true;
    /**
     * Set by showPlaying and cleared by showPaused and showError; showLoading leaves it as it was.
     */
    private boolean playing;
    /**
     * Remembered so showNormalScreen can restore the title after showFullScreen may have turned it
     * on.
     */
    private boolean showTitle;

    /**
     * @param verticalVideo a portrait video, which has no landscape mode, so no screen button
     */
    public CustomControlView(Context context, boolean verticalVideo) {
        super(context);
        this.verticalVideo = verticalVideo;

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setPadding(dp(12), dp(8), dp(12), dp(8));
        titleView.setVisibility(GONE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            // The choice rests on playing, which only the show methods change, so a tap before any
            // of them sends onResumeUi.
            if (playing) {
                listener.onCloseUi();
            } else {
                listener.onResumeUi();
            }
        });
        addView(playButton, new LayoutParams(dp(48), dp(48), Gravity.CENTER));

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(dp(36), dp(36), Gravity.CENTER));

        errorView = new TextView(context);
        errorView.setTextColor(Color.WHITE);
        errorView.setText("Fail to play.");
        errorView.setVisibility(GONE);
        LayoutParams errorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        errorParams.topMargin = dp(60);
        addView(errorView, errorParams);

        controlBar = new LinearLayout(context);
        controlBar.setOrientation(LinearLayout.HORIZONTAL);
        controlBar.setGravity(Gravity.CENTER_VERTICAL);
        controlBar.setPadding(dp(12), dp(4), dp(12), dp(4));
        addView(controlBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        remainingView = new TextView(context);
        remainingView.setTextColor(Color.WHITE);
        remainingView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Width 0 with weight 1 lets the time take all spare width and pushes the buttons to the
        // right end.
        controlBar.addView(remainingView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        ctaBtn = new DownloadProgressButton(context);
        ctaBtn.setVisibility(GONE);
        ctaBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCtaClicked();
            }
        });
        controlBar.addView(ctaBtn, new LinearLayout.LayoutParams(dp(96), dp(32)));

        muteButton = new ImageView(context);
        muteButton.setOnClickListener(v -> {
            // The state flips before the listener call, so the listener receives the new value.
            setMuteState(!mute);
            if (listener != null) {
                listener.onClickVolume(mute);
            }
        });
        controlBar.addView(muteButton, new LinearLayout.LayoutParams(dp(32), dp(32)));

        screenButton = new ImageView(context);
        screenButton.setImageResource(android.R.drawable.ic_menu_crop);
        screenButton.setVisibility(verticalVideo ? GONE : VISIBLE);
        screenButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickScreen();
            }
        });
        controlBar.addView(screenButton, new LinearLayout.LayoutParams(dp(32), dp(32)));

        // Taps on the buttons go to their own listeners; a tap anywhere else on the overlay
        // reports onGotoDetail.
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onGotoDetail();
            }
        });
        setMuteState(true);
    }

    /**
     * The cast truncates: 12 dp at density 2.75 is 33 px, and 11 dp at density 1.5 gives 16.5, so
     * 16.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setCustomControlViewClick(OnControlViewClickListener listener) {
        this.listener = listener;
    }

    public void setMuteState(boolean mute) {
        this.mute = mute;
        muteButton.setImageResource(mute ? android.R.drawable.ic_lock_silent_mode
                : android.R.drawable.ic_lock_silent_mode_off);
    }

    public void setIsShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        titleView.setVisibility(showTitle ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setCtaBtnText(String text) {
        ctaBtn.setCurrentText(text);
    }

    public DownloadProgressButton getCtaBtn() {
        return ctaBtn;
    }

    /** Inline: no call-to-action here, the title only if it was asked for. */
    public void showNormalScreen() {
        ctaBtn.setVisibility(GONE);
        titleView.setVisibility(showTitle ? VISIBLE : GONE);
        screenButton.setVisibility(verticalVideo ? GONE : VISIBLE);
        controlBar.setVisibility(VISIBLE);
    }

    /** Full screen shows the title; landscape also shows the call-to-action in the bar. */
    public void showFullScreen(boolean landscape) {
        // Unlike the inline mode, the title shows whenever it has text, whatever setIsShowTitle
        // said.
        titleView.setVisibility(TextUtils.isEmpty(titleView.getText()) ? GONE : VISIBLE);
        // screenButton is left as it was; showNormalScreen resets it.
        ctaBtn.setVisibility(landscape ? VISIBLE : GONE);
        controlBar.setVisibility(VISIBLE);
    }

    /** Shows the control bar, then hides it after the given time. */
    public void showControlBar(int durationMs) {
        // Removing first restarts the timer: showControlBar(3000), called again 2000 ms later,
        // hides the bar 5000 ms after the first call, not 3000.
        removeCallbacks(hideControlBar);
        controlBar.setVisibility(VISIBLE);
        postDelayed(hideControlBar, durationMs);
    }

    public void updateLayout() {
        requestLayout();
    }

    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
        // hideLoading does not bring the play button back; a later showPlaying, showPaused or
        // showError does.
        playButton.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    public void showPlaying() {
        playing = true;
        errorView.setVisibility(GONE);
        playButton.setImageResource(android.R.drawable.ic_media_pause);
        playButton.setVisibility(VISIBLE);
    }

    public void showPaused() {
        playing = false;
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setVisibility(VISIBLE);
    }

    public void showError() {
        playing = false;
        loadingView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setVisibility(VISIBLE);
    }

    /** @param seconds what is left to play, shown as m:ss */
    public void setRemainingTime(long seconds) {
        // Negative input shows 0:00, and 125 seconds shows 2:05. Locale.US keeps the digits ASCII.
        long left = Math.max(0, seconds);
        remainingView.setText(String.format(Locale.US, "%d:%02d", left / 60, left % 60));
    }
}
