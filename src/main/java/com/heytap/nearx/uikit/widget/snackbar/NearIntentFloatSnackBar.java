/*
 * Builds a floating snack bar card with a round icon, title, subtitle, action button and close
 * button over an inner display layout that takes the background and press feedback. It starts
 * hidden; callers set texts, icon and an optional click listener for the whole card. Every layout
 * pass reruns updateTextLayout, which hides an empty subtitle and, when the title wraps to two or
 * more lines, keeps it to two lines and hides the subtitle. dismiss() either plays a 267 ms fade,
 * with a downward slide when animationSlideOut is set, or hides the bar at once. In both paths it
 * then removes the bar from the stored parent if one is set.
 */
package com.heytap.nearx.uikit.widget.snackbar;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.widget.NearButton;
import com.heytap.nearx.uikit.widget.NearRoundImageView;
import com.heytap.nearx.uikit.widget.feedback.NearTouchFeedback;

public class NearIntentFloatSnackBar extends FrameLayout {

    /**
     * Curve used by the dismiss animation set.
     */
    private static final Interpolator slideInInterpolator;
    private static final Interpolator fadeInterpolator;
    private static final Interpolator floatInterpolator;
    /**
     * Static and shared by all instances; each init overwrites it, and it sets how far the
     * slide-out moves.
     */
    private static int bottomMargin;
    private ViewGroup parent;
    private NearRoundImageView iconView;
    private TextView titleView;
    private TextView subTitleView;
    private NearButton actionButton;
    private ImageView closeView;
    private View contentView;
    private RelativeLayout displayLayout;
    private boolean dismissWithAnim = true;
    /**
     * When true, dismissing with animation also slides the card down; otherwise it only fades.
     */
    private boolean animationSlideOut = false;
    private int iconRawRes = -1;

    static {
        slideInInterpolator = PathInterpolatorCompat.create(0.3f, 0, 1, 1);
        fadeInterpolator = PathInterpolatorCompat.create(0.3f, 0, 0.1f, 1);
        floatInterpolator = PathInterpolatorCompat.create(0.4f, 0.01f, 0.2f, 1.01f);
    }

    public NearIntentFloatSnackBar(Context context) {
        super(context);
        init(context, null);
    }


    public NearIntentFloatSnackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void fadeOutAndSlide() {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 1f, 0f);
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(contentView,
                "translationY", 0F, bottomMargin + (float) getHeight());

        AnimatorSet percentAnimatorSet = new AnimatorSet();
        // Duration and interpolator set on the AnimatorSet apply to each child, so the fade and
        // slide stay in step.
        percentAnimatorSet.setDuration(267);
        percentAnimatorSet.setInterpolator(slideInInterpolator);

        if (animationSlideOut) {
            percentAnimatorSet.play(alphaAnimator)
                    .with(translationAnimator);
        } else {
            percentAnimatorSet.play(alphaAnimator);
        }
        percentAnimatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Set to GONE first so the card stops showing even when no parent is set.
                contentView.setVisibility(View.GONE);
                if (null != parent) {
                    parent.removeView(contentView);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        percentAnimatorSet.start();
    }
    private void init(Context context, AttributeSet attrs) {
        // Inflating with a non-null root returns the root, so contentView refers to this bar
        // itself.
        contentView = FrameLayout.inflate(context, R.layout.nx_snack_bar_float_item, this);

        displayLayout = contentView.findViewById(R.id.rl_float_display);
        titleView = contentView.findViewById(R.id.tv_float_title);
        subTitleView = contentView.findViewById(R.id.tv_float_sub_title);
        actionButton = contentView.findViewById(R.id.nb_float_action);
        iconView = contentView.findViewById(R.id.iv_float_icon);
        closeView = contentView.findViewById(R.id.iv_float_close);

        // Reads layout_marginBottom from the XML attributes; without attributes it is 0.
        MarginLayoutParams marginLayoutParams = attrs == null
                ? new MarginLayoutParams(0, 0) : new MarginLayoutParams(context, attrs);
        bottomMargin = marginLayoutParams.bottomMargin;

        // The background goes on the inner display layout, not on this frame.
        displayLayout.setBackgroundResource(R.drawable.nx_snack_bar_intent_background);

        // Created GONE; none of this class's own methods set the bar back to VISIBLE.
        setVisibility(View.GONE);

        // Touches on the card, title, subtitle or icon all drive press feedback on displayLayout,
        // so the whole card reacts as one surface.
        bindTouchFeedback(0, displayLayout, displayLayout);
        bindTouchFeedback(0, displayLayout, titleView);
        bindTouchFeedback(0, displayLayout, subTitleView);
        bindTouchFeedback(0, displayLayout, iconView);

        closeView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Creates a new feedback helper for view on each call and sets it as touchView's touch
     * listener. That replaces any earlier touch listener on touchView.
     */
    private static void bindTouchFeedback(final int duration, final View view, View touchView) {
        final NearTouchFeedback touchAnimatorUtil = new NearTouchFeedback(view, duration);
        touchView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // DOWN presses the card and UP or CANCEL releases it; moves and other actions
                // leave the pressed state as it is.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchAnimatorUtil.setPressed(true);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        touchAnimatorUtil.setPressed(false);
                        break;

                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the view still handles clicks,
                // such as the listener set by setOnAllAction.
                return false;
            }
        });
    }

    /** 根据模板文案布局动态调整 */
    private void updateTextLayout() {

        if (TextUtils.isEmpty(subTitleView.getText())) {
            subTitleView.setVisibility(View.GONE);
        } else {
            subTitleView.setVisibility(View.VISIBLE);
        }

        // 主要文案两行展示，副标题就不展示了
        int lineCount = titleView.getLineCount();
        if (lineCount >= 2) {
            titleView.setLines(2);
            subTitleView.setVisibility(View.GONE);
        } else {
            titleView.setLines(1);
        }
    }

    private void setActionText(String text) {
        actionButton.setText(text);
    }


    private void setParent(ViewGroup view) {
        this.parent = view;
    }

    /**
     * With the fade, removal happens in the set's end callback 267 ms later; without it, both
     * steps happen here.
     */
    public void dismiss() {
        if (dismissWithAnim) {
            fadeOutAndSlide();
        } else {
            contentView.setVisibility(View.GONE);
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
    }

    public String getActionText() {
        return String.valueOf(actionButton.getText());
    }

    public TextView getActionView() {
        // Returns the action button; the TextView return type compiles because NearButton is a
        // TextView.
        return actionButton;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the parent means a fade that ends after detach only hides the view and does not
        // try to remove it.
        parent = null;

        iconView.clearAnimation();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Reruns after each layout so the subtitle and title-line rules follow the current texts.
        updateTextLayout();
    }

    /**
     * Takes effect on the next animated dismiss, because the animator set is built inside
     * fadeOutAndSlide.
     */
    public void setAnimationSlideOut(boolean animationSlideOut) {
        this.animationSlideOut = animationSlideOut;
    }

    public void setDismissWithAnim(boolean dismissWithAnim) {
        this.dismissWithAnim = dismissWithAnim;
    }

    public void setIconDrawable(int resId) {
        setIconDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }

    public void setIconRawDrawable(int rawId) {
        this.iconRawRes = rawId;
    }

    /**
     * A null listener is ignored and leaves any earlier card listener in place; otherwise it
     * replaces it.
     */
    public void setOnAllAction(final OnClickListener listener) {
        if (listener != null) {
            /** 悬浮框，关闭,点击整个布局都执行该监听  */
            displayLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The caller's listener runs before dismiss starts, so it sees the card still
                    // in place.
                    listener.onClick(view);
                    dismiss();
                }
            });
        }
    }

    public void setSubTitleText(@StringRes int resid) {
        setSubTitleText(getResources().getString(resid));
    }

    public void setTitleText(@StringRes int resId) {
        setTitleText(getResources().getString(resId));
    }

    /**
     * 设置图标，若为null，加载默认图
     */
    public void setIconDrawable(Drawable drawable) {
        // A null drawable falls back to the default icon but leaves the icon's visibility
        // unchanged.
        if(drawable == null) {
            iconView.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_float_snack_bar));
        } else {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(drawable);
        }
    }

    public void setSubTitleText(String str) {
        subTitleView.setText(str);
    }

    public void setTitleText(String str) {
        titleView.setText(str);
    }



}
