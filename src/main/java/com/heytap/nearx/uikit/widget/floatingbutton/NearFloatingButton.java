/*
 * Builds a 56dp round ImageView in code and pins it to the bottom end of this frame. Its fill is
 * the theme's nxColorPrimary, with a fixed fallback colour. Callers reach it through
 * getMainFloatingButton.
 */
package com.heytap.nearx.uikit.widget.floatingbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.heytap.nearx.uikit.widget.drawable.NearRoundDrawable;
import com.heytap.nearx.uikit.darkmode.NearThemeUtils;
import com.heytap.nearx.uikit.R;

/**
 * A floating action button: a round main button at the bottom end of this frame.
 */
public class NearFloatingButton extends FrameLayout {
    private ImageView mainFloatingButton;

    public NearFloatingButton(Context context) {
        this(context, null);
    }

    public NearFloatingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearFloatingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        mainFloatingButton = new ImageView(context);
        NearRoundDrawable background = new NearRoundDrawable();
        // A radius of half the side turns the square into a circle. Example: density 3 gives a 168
        // px side and an 84 px radius.
        background.setCornerRadius(size / 2f);
        background.setSolidColor(NearThemeUtils.getAttrColor(context, R.attr.nxColorPrimary, 0xFF2F7BF5));
        mainFloatingButton.setBackground(background);
        // CENTER draws the icon unscaled in the middle of the circle.
        mainFloatingButton.setScaleType(ImageView.ScaleType.CENTER);
        addView(mainFloatingButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    public ImageView getMainFloatingButton() {
        return mainFloatingButton;
    }
}
