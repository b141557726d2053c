/*
 * Builds a custom snack bar card that inflates an icon, title, subtitle, action and close button
 * into itself and starts hidden. Callers fill in texts and icon through the setters. Every layout
 * pass reruns updateTextLayout: it hides an empty subtitle, and when the title wraps to two or
 * more lines it keeps the title at two lines and hides the subtitle. dismiss(), also wired to the
 * close button, either fades the view out over 180 ms or hides it at once, then removes it from
 * the stored parent if one is set.
 */
package com.heytap.nearx.uikit.widget.snackbar;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.darkmode.NearThemeUtils;
import com.heytap.nearx.uikit.widget.drawable.NearRoundDrawable;
import com.oplus.anim.EffectiveAnimationView;

public class NearCustomSnackBar extends FrameLayout {

    private static final Interpolator enterInterpolator;
    private static final Interpolator hideInterpolator;  // 离场动效, FadeOut
    /**
     * Static, so all instances share it, and each init overwrites it with that instance's bottom
     * margin.
     */
    private static int bottomMargin;
    private ViewGroup parent;
    private EffectiveAnimationView iconView;
    private TextView titleView;
    private TextView subTitleView;
    private TextView actionView;
    private ImageView closeView;
    private View contentView;
    /**
     * When true, dismiss fades out before removal; when false, it hides and removes at once.
     */
    private boolean dismissWithAnim = true;
    private int iconRawRes = -1;
    static {
        enterInterpolator = PathInterpolatorCompat.create(0.1f, 0, 0.1f, 1);
        hideInterpolator = PathInterpolatorCompat.create(0.1f, 0, 0.1f, 1);
    }

    public NearCustomSnackBar(Context context) {
        super(context);
        init(context, null);
    }


    public NearCustomSnackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void fadeOut() {

        // contentView is this bar itself, so the whole card fades from opaque to transparent.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 1f, 0f);
        alphaAnimator.setInterpolator(hideInterpolator);
        alphaAnimator.setDuration(180);
        alphaAnimator.addListener(new Animator.AnimatorListener() {
            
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
        alphaAnimator.start();

    }
    private void init(Context context, AttributeSet attrs) {

        // Inflating with a non-null root attaches the layout to this view and returns the root, so
        // contentView refers to this bar.
        contentView = FrameLayout.inflate(context, R.layout.nx_snack_custom_bar_item, this);

        titleView = contentView.findViewById(R.id.tv_title);
        subTitleView = contentView.findViewById(R.id.tv_sub_title);
        actionView = contentView.findViewById(R.id.tv_action);
        iconView = contentView.findViewById(R.id.iv_icon);
        closeView = contentView.findViewById(R.id.iv_close);

        // Reads layout_marginBottom from the XML attributes; without attributes the margin is 0.
        MarginLayoutParams marginLayoutParams = attrs == null
                ? new MarginLayoutParams(0, 0) : new MarginLayoutParams(context, attrs);
        bottomMargin = marginLayoutParams.bottomMargin;

        NearRoundDrawable actionDrawable = new NearRoundDrawable();
        actionDrawable.setCornerRadius(context.getResources()
                .getDimension(R.dimen.nx_snack_custom_bar_action_radius));
        // The action gets a rounded background filled with the theme's primary color.
        actionDrawable.setSolidColor(NearThemeUtils.getAttrColor(context, R.attr.nxColorPrimary));
        actionView.setBackground(actionDrawable);

        setBackgroundResource(R.drawable.nx_custom_snack_background);

        // Created GONE; none of this class's own methods set the bar back to VISIBLE.
        setVisibility(View.GONE);

        // The close button dismisses, with or without a fade depending on dismissWithAnim.
        closeView.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** 根据模板文案布局动态调整 */
    private void updateTextLayout() {

        // An empty or null subtitle is hidden so it takes no room.
        if (TextUtils.isEmpty(subTitleView.getText())) {
            subTitleView.setVisibility(View.GONE);
        } else {
            subTitleView.setVisibility(View.VISIBLE);
        }

        // 主要文案两行展示，副标题就不展示了
        int lineCount = titleView.getLineCount();
        // getLineCount reflects the last layout, which is why this runs from onLayout; for
        // example, a title wrapped to 3 lines is cut to 2 and the subtitle is hidden even if it
        // has text.
        if (lineCount >= 2) {
            titleView.setLines(2);
            subTitleView.setVisibility(View.GONE);
        } else {
            titleView.setLines(1);
        }
    }

    private void setActionText(String text) {
        actionView.setText(text);
    }

    private void setParent(ViewGroup view) {
        this.parent = view;
    }

    /**
     * With the fade, removal happens in the animator's end callback 180 ms later; without it, both
     * steps happen here.
     */
    public void dismiss() {
        if (dismissWithAnim) {
            fadeOut();
        } else {
            contentView.setVisibility(View.GONE);
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
    }

    public String getActionText() {
        return String.valueOf(actionView.getText());
    }

    public TextView getActionView() {
        return actionView;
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
        // Reruns after each layout so the visibility rules follow the current texts.
        updateTextLayout();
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

    public void setSubTitleText(@StringRes int resid) {
        setSubTitleText(getResources().getString(resid));
    }

    public void setTitleText(@StringRes int resId) {
        setTitleText(getResources().getString(resId));
    }

    /**
     * 设置图标，若为null，图标不展示
     */
    public void setIconDrawable(Drawable drawable) {
        // A null drawable hides the icon; any other drawable shows it.
        if(drawable == null) {
            iconView.setVisibility(GONE);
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
