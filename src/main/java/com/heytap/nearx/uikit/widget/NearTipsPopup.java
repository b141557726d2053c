/*
 * PopupWindow whose content is a single TextView on a rounded, filled background, with padding and
 * corner radius given in dp. show measures that text to centre the bubble horizontally on the
 * anchor, then places it below or above the anchor according to the gravity. The text and the
 * content's visibility are set separately.
 */
package com.heytap.nearx.uikit.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.heytap.nearx.uikit.widget.drawable.NearRoundDrawable;

/**
 * A tip bubble shown next to an anchor view. Gravity 64 shows it below the anchor, any other value
 * above it.
 */
public class NearTipsPopup extends PopupWindow {
    private static final int GRAVITY_BELOW = 64;

    private final TextView contentView;

    public NearTipsPopup(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        contentView = new TextView(context);
        int padding = (int) (12 * density);
        // Vertical padding is half the horizontal: at density 2 that is 24 px left and right and
        // 12 px top and bottom.
        contentView.setPadding(padding, padding / 2, padding, padding / 2);
        contentView.setTextColor(0xFFFFFFFF);
        NearRoundDrawable background = new NearRoundDrawable();
        background.setCornerRadius(8 * density);
        background.setSolidColor(0xE6333333);
        contentView.setBackground(background);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the TextView's rounded background be the only
        // visible shape.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Sets the tip text.
     */
    public void setContent(String text) {
        contentView.setText(text);
    }

    /**
     * Whether a touch outside the bubble closes it.
     */
    public void setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        setOutsideTouchable(dismissOnTouchOutside);
        // Both flags change together; a focusable popup also receives key input such as back.
        setFocusable(dismissOnTouchOutside);
    }

    /**
     * Shows the bubble's content for a positive display state and hides it for 0.
     */
    public void setDisplayState(int displayState) {
        // INVISIBLE keeps the content's size, so the window does not shrink while hidden; negative
        // states hide the content too.
        contentView.setVisibility(displayState > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shows the bubble centred on the anchor, below it for gravity 64 and above it otherwise.
     */
    public void show(View anchor, int gravity) {
        // The raw UNSPECIFIED value serves as the spec, so the text is measured at its natural
        // size without wrapping.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        // Centres the bubble on the anchor: an anchor of 300 px and a bubble of 200 px give an x
        // offset of 50, and a wider bubble gives a negative offset.
        int xOffset = (anchor.getWidth() - width) / 2;
        // Going above moves the bubble up by the anchor's height plus its own: an anchor of 100
        // and a bubble of 60 give -160.
        int yOffset = gravity == GRAVITY_BELOW ? 0 : -(anchor.getHeight() + height);
        showAsDropDown(anchor, xOffset, yOffset);
    }
}
