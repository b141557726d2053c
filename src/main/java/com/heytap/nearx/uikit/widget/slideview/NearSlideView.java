/*
 * A FrameLayout that keeps a reference to one content view and swaps it on each setContentView.
 * The view is added at full width and wrap-content height.
 */
package com.heytap.nearx.uikit.widget.slideview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A list row that holds one content view.
 */
public class NearSlideView extends FrameLayout {
    private View contentView;

    public NearSlideView(Context context) {
        super(context);
    }

    /**
     * Replaces the previous content view.
     */
    public void setContentView(View view) {
        if (contentView != null) {
            // Only the tracked view is removed; children added to the frame some other way stay.
            removeView(contentView);
        }
        contentView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getContentView() {
        return contentView;
    }
}
