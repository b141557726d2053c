/*
 * Adds nothing to NearSwitchPreference. Its only constructor passes context, attributes and
 * default style straight to it.
 */
package com.heytap.nearx.uikit.widget.preference;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The kit's switch preference whose switch can show loading.
 */
public class NearSwitchLoadingPreference extends NearSwitchPreference {

    public NearSwitchLoadingPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
