/*
 * A SwitchPreferenceCompat with no added behavior, and the parent of NearSwitchLoadingPreference;
 * its one constructor forwards all three arguments.
 */
package com.heytap.nearx.uikit.widget.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.SwitchPreferenceCompat;

/**
 * The kit's switch preference.
 */
public class NearSwitchPreference extends SwitchPreferenceCompat {

    public NearSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
