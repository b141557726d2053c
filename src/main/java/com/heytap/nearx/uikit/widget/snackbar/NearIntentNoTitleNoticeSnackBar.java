/*
 * Builds a notice bar with an icon, one content line and an action text, and can dismiss itself on
 * a timer. A DismissTask posted on the view with duration as the delay calls dismiss. setEnabled
 * re-arms that timer whenever duration is not 0. dismiss() cancels any pending timer, then fades
 * the root view out over hideDuration or hides it at once. In both paths it then removes the root
 * view from the stored parent if one is set. Setting empty content and detaching from the window
 * both cancel the timer.
 */
package com.heytap.nearx.uikit.widget.snackbar;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.darkmode.NearThemeUtils;
import com.heytap.nearx.uikit.widget.drawable.NearRoundDrawable;
import com.oplus.anim.EffectiveAnimationView;

public class NearIntentNoTitleNoticeSnackBar extends FrameLayout {
    

    private static final Interpolator hideInterpolator;  //离场动效 FadeOut
    private static final Interpolator enterInterpolator;
    /**
     * Static and shared by all instances; each init overwrites it, and it is 0 when there are no
     * attributes.
     */
    private static int bottomMargin;
    private ViewGroup parent;
    private EffectiveAnimationView iconView;
    private TextView contentTextView;
    private TextView actionView;
    private View rootView;
    /**
     * Auto-dismiss delay in milliseconds; 0 means setEnabled does not schedule a dismiss.
     */
    private int duration;
    private boolean dismissWithAnim = true;
    /**
     * Fade-out length in milliseconds for an animated dismiss.
     */
    private long hideDuration = 180;
    private long slideDuration = 250;
    private RelativeLayout displayLayout;
    /**
     * Created in init, so it is set from construction onward; the same instance is posted and
     * removed each time.
     */
    private Runnable dismissTask;
    private int iconRawRes = -1;

    static {
        hideInterpolator = PathInterpolatorCompat.create(0.1f, 0, 0.1f, 1);
        enterInterpolator = PathInterpolatorCompat.create(0.1f, 0, 0.1f, 1);
    }
    public NearIntentNoTitleNoticeSnackBar(Context context) {
        super(context);
        init(context, null);
    }


    public NearIntentNoTitleNoticeSnackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void fadeOut() {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rootView,
                "alpha", 1f, 0f);
        alphaAnimator.setInterpolator(hideInterpolator);
        alphaAnimator.setDuration(hideDuration);
        alphaAnimator.addListener(new Animator.AnimatorListener() {
            
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Set to GONE first so the bar stops showing even when no parent is set.
                rootView.setVisibility(View.GONE);
                if (null != parent) {
                    parent.removeView(rootView);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        alphaAnimator.start();

    }


    private void init(Context context, AttributeSet attrs) {
        // Inflating with a non-null root returns the root, so rootView refers to this bar itself.
        rootView = FrameLayout.inflate(context, R.layout.nx_snack_bar_no_title_notice_item, this);

        displayLayout = rootView.findViewById(R.id.rl_notice);
        iconView = rootView.findViewById(R.id.iv_notice_content);
        contentTextView = rootView.findViewById(R.id.tv_notice_content);
        actionView = rootView.findViewById(R.id.tv_notice_operate);

        // Reads layout_marginBottom from the XML attributes; without attributes the margin is 0.
        if (attrs != null) {
            MarginLayoutParams marginLayoutParams = new MarginLayoutParams(context, attrs);
            bottomMargin = marginLayoutParams.bottomMargin;
        } else {
            bottomMargin = 0;
        }

        displayLayout.setBackgroundResource(R.drawable.nx_snack_bar_intent_background);

        // Created GONE; none of this class's own methods set the bar back to VISIBLE.
        setVisibility(View.GONE);

        dismissTask = new DismissTask();
    }

    private void setActionColor(int color) {
        actionView.setTextColor(color);
    }

    private void setActionText(String text) {
        actionView.setText(text);
    }

    /**
     * Fills the icon with a rounded placeholder in the theme's disabled-neutral color, with bounds
     * taken from rect.
     */
    private void setDefaultImage(Rect rect) {
        NearRoundDrawable drawable = new NearRoundDrawable();
        drawable.setCornerRadius(getContext().getResources().getDimension(
                R.dimen.nx_snack_bar_notice_action_radius));
        drawable.setSolidColor(NearThemeUtils.getAttrColor(getContext(), R.attr.nxColorDisabledNeutral));
        drawable.setBounds(rect);
        iconView.setImageDrawable(drawable);
    }

    private void setParent(ViewGroup view) {
        this.parent = view;
    }

    public void dismiss() {
        if(dismissTask != null) {
            // Cancelling first stops a pending timer from calling dismiss again after this call.
            removeCallbacks(dismissTask);
        }
        if (dismissWithAnim) {
            fadeOut();
        } else {
            rootView.setVisibility(View.GONE);
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

    }

    public int getActionColor() {
        return actionView.getCurrentTextColor();
    }

    public String getActionText() {
        return String.valueOf(actionView.getText());
    }

    public TextView getActionView() {
        return actionView;
    }

    public int getDuration() {
        return duration;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending timer so dismiss does not run on a detached view.
        removeCallbacks(dismissTask);
        parent = null;

        iconView.clearAnimation();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setContentText(@StringRes int resid) {
        setContentText(getResources().getString(resid));
    }

    public void setDismissWithAnim(boolean dismissWithAnim) {
        this.dismissWithAnim = dismissWithAnim;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        actionView.setEnabled(enabled);
        iconView.setEnabled(enabled);
        if (getDuration() == 0) {
            return;
        }
        if (dismissTask != null) {
            // Removing before posting keeps at most one pending task; for example, with duration
            // 3000 each call restarts a full 3-second countdown.
            removeCallbacks(dismissTask);
            postDelayed(dismissTask, getDuration());
        }
    }

    public void setContentText(String content) {
        // Empty or null content hides the text and cancels any pending auto-dismiss, so the bar
        // stays until dismissed or re-armed through setEnabled.
        if (TextUtils.isEmpty(content)) {
            contentTextView.setVisibility(View.GONE);
            if(dismissTask != null) {
                removeCallbacks(dismissTask);
            }
        } else {
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText(content);
        }
        contentTextView.setText(content);
    }

    /** 定时消失 */
    private class DismissTask implements Runnable {
        public void run() {
            dismiss();
        }
    }
}
