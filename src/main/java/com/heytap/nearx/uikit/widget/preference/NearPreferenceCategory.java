/*
 * A PreferenceCategory with no added behavior. Its only constructor passes context, attributes and
 * default style straight to the superclass.
 */
package com.heytap.nearx.uikit.widget.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceCategory;

/**
 * The kit's preference category.
 */
public class NearPreferenceCategory extends PreferenceCategory {

    public NearPreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
