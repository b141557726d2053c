/*
 * ProgressBar forced into indeterminate mode. The constructors are chained so every path ends in
 * the three-argument one.
 */
package com.heytap.nearx.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The kit's indeterminate loading spinner.
 */
public class NearLoadingView extends ProgressBar {

    public NearLoadingView(Context context) {
        this(context, null);
    }

    public NearLoadingView(Context context, AttributeSet attrs) {
        // The default style is the platform's progressBarStyle, so without a style attribute the
        // view is the platform spinner.
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public NearLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
