/*
 * Image view whose drawing is clipped through an outline provider to a rounded rectangle with 8 dp
 * corners over the view's whole bounds.
 */
package com.heytap.nearx.uikit.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view clipped to a rounded rectangle.
 */
public class NearRoundImageView extends AppCompatImageView {

    public NearRoundImageView(Context context) {
        this(context, null);
    }

    public NearRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is converted to pixels once at construction: 8 dp at density 3 is 24 px.
        final float radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the current width and height each time the outline is requested, so the
                // rounding follows size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this flag the outline only shapes the shadow; clipping the content to it needs
        // the flag.
        setClipToOutline(true);
    }
}
