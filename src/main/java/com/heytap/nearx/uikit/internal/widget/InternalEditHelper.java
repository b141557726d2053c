/*
 * Interface that NearEditText hands its theme-specific work to. One call returns the theme's hint
 * colours, init binds the helper to an edit text and its attributes, and apply plus the two
 * setters update what is shown.
 */
package com.heytap.nearx.uikit.internal.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.heytap.nearx.uikit.widget.edittext.NearEditText;

/**
 * The theme-dependent part of NearEditText: its hint colours and how it shows enabled and hint
 * states.
 */
public interface InternalEditHelper {

    /**
     * The hint colours of the context's theme.
     */
    ColorStateList obtainHintConfig(Context context);

    void init(NearEditText editText, AttributeSet attrs, int defStyleAttr);

    void apply();

    void setEnabled(boolean enabled);

    void setHintEnabled(boolean enabled);
}
