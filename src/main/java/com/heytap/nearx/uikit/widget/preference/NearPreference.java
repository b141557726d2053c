/*
 * A Preference that passes the same context, attributes and style to a delegate after the androidx
 * constructor has run. The delegate reads the kit's attributes. The shorter constructors chain to
 * the three-argument one, which defaults to the androidx preferenceStyle attribute.
 */
package com.heytap.nearx.uikit.widget.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import com.heytap.nearx.uikit.internal.widget.Delegates;
import com.heytap.nearx.uikit.internal.widget.preference.BasePreferenceAttributes;

/**
 * The kit's preference row; it reads the kit's preference attributes.
 */
public class NearPreference extends Preference {
    /**
     * Field initialisers run right after super returns and before the rest of the constructor, so
     * the delegate exists when bindAttributes is called.
     */
    private final BasePreferenceAttributes delegate = Delegates.createNearPreferenceDelegateDelegate();

    public NearPreference(Context context) {
        this(context, null);
    }

    public NearPreference(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.preference.R.attr.preferenceStyle);
    }

    public NearPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delegate.bindAttributes(context, attrs, defStyleAttr, 0);
    }
}
