/*
 * A vertical LinearLayout built in code with two fixed children: a small rounded handle centred at
 * the top, and a FrameLayout that holds at most one content view. All sizes are dp values
 * multiplied by the display density.
 */
package com.heytap.nearx.uikit.widget.panel;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The inside of a panel: a drag handle on top and the content below it.
 */
public class NearPanelContentLayout extends LinearLayout {
    private final View dragView;
    private final FrameLayout contentFrame;

    public NearPanelContentLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        dragView = new View(context);
        GradientDrawable handle = new GradientDrawable();
        handle.setColor(0x33000000);
        handle.setCornerRadius(2 * density);
        dragView.setBackground(handle);
        // Example: at density 3.0 the handle is 96 by 12 pixels, with 24-pixel margins above and
        // below. The int casts drop any fraction.
        LayoutParams handleLp = new LayoutParams((int) (32 * density), (int) (4 * density));
        handleLp.gravity = Gravity.CENTER_HORIZONTAL;
        handleLp.topMargin = (int) (8 * density);
        handleLp.bottomMargin = (int) (8 * density);
        addView(dragView, handleLp);
        contentFrame = new FrameLayout(context);
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getDragView() {
        return dragView;
    }

    void setContent(View view) {
        // Any earlier content is removed first, so the frame holds one view at most; null only
        // empties it.
        contentFrame.removeAllViews();
        if (view != null) {
            contentFrame.addView(view);
        }
    }
}
