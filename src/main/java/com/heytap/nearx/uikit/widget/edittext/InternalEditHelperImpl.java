/*
 * Supplies NearEditText's default helper behaviour: it reads the theme's hint colour, keeps the
 * field passed to init, removes that field's platform background in apply, and asks the field to
 * redraw when enabled or hint settings change. init must run before apply, setEnabled or
 * setHintEnabled, because those calls use the stored field.
 */
package com.heytap.nearx.uikit.widget.edittext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.heytap.nearx.uikit.internal.widget.InternalEditHelper;

/**
 * Default InternalEditHelper: the edit text draws its own underline (UiAndHintHelper), so its
 * platform background is dropped, and state changes redraw it.
 */
class InternalEditHelperImpl implements InternalEditHelper {
    private NearEditText editText;

    @Override
    public ColorStateList obtainHintConfig(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorHint});
        // Index 0 is the only attribute requested; the result is null when the theme defines no
        // hint colour.
        ColorStateList hintColor = a.getColorStateList(0);
        a.recycle();
        return hintColor;
    }

    @Override
    public void init(NearEditText editText, AttributeSet attrs, int defStyleAttr) {
        this.editText = editText;
    }

    @Override
    public void apply() {
        editText.setBackground(null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        editText.invalidate();
    }

    @Override
    public void setHintEnabled(boolean enabled) {
        editText.requestLayout();
        editText.invalidate();
    }
}
