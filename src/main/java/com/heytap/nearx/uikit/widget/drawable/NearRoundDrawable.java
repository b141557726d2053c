/*
 * GradientDrawable fixed to the rectangle shape; the corner radius comes from setCornerRadius and
 * the fill from setSolidColor.
 */
package com.heytap.nearx.uikit.widget.drawable;

import android.graphics.drawable.GradientDrawable;

/**
 * A rounded rectangle filled with one colour.
 */
public class NearRoundDrawable extends GradientDrawable {

    public NearRoundDrawable() {
        setShape(RECTANGLE);
    }

    public void setSolidColor(int color) {
        setColor(color);
    }
}
