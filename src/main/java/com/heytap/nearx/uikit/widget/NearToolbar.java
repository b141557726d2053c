/*
 * Toolbar with a title-centre mode. In that mode the base class lays out the children first, then
 * the child TextView whose text equals the title is moved so it is centred across the full bar
 * width, keeping its vertical position. Switching the mode requests a new layout.
 */
package com.heytap.nearx.uikit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * The kit's toolbar. In title-centre style the title is laid out in the middle of the bar instead
 * of after the navigation button.
 */
public class NearToolbar extends Toolbar {
    private boolean titleCenterStyle;

    public NearToolbar(Context context) {
        super(context);
    }

    public NearToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NearToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsTitleCenterStyle(boolean centerStyle) {
        if (titleCenterStyle != centerStyle) {
            titleCenterStyle = centerStyle;
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        CharSequence title = getTitle();
        // With the mode off or no title there is nothing to move, and the base layout stands.
        if (!titleCenterStyle || TextUtils.isEmpty(title)) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The title view is found by its text, so the first TextView child showing the same
            // text is the one moved.
            if (child instanceof TextView && TextUtils.equals(((TextView) child).getText(), title)) {
                // Centred over the whole width rather than the space between buttons: a 1080 px
                // bar and a 300 px title give left 390.
                int left = (getWidth() - child.getMeasuredWidth()) / 2;
                child.layout(left, child.getTop(), left + child.getMeasuredWidth(), child.getBottom());
                break;
            }
        }
    }
}
