/*
 * Limits text size against the user's font scale by passing each requested size through a platform
 * helper at level 2 and applying the result in pixels. The constructor passes the size already set
 * from XML back through setTextSize so that it is limited too.
 */
package com.oplus.video.mycenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.color.util.ColorChangeTextUtil;
import com.oplus.util.OplusChangeTextUtil;
import com.oplus.video.utils.DeviceUtils;

public class SuitableSizeG2TextView extends AppCompatTextView {
    public SuitableSizeG2TextView(Context context) {
        this(context, null);
    }

    public SuitableSizeG2TextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuitableSizeG2TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setTextSize(getTextSize());
    }

    @Override
    public void setTextSize(float size) {
        // fontScale is scaledDensity divided by density, for example 3.3 / 3.0 = 1.1. A density of
        // zero falls back to a divisor of 1 to avoid dividing by zero.
        float fontScale = getResources().getDisplayMetrics().scaledDensity
                / (Float.compare(getResources().getDisplayMetrics().density, 0.0f) == 0 ? 1.0f :
                getResources().getDisplayMetrics().density);
        // The incoming size is treated as pixels and is not converted from sp. The helper is
        // chosen by system type, and its result is cut to a whole pixel.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (DeviceUtils.isOplusSystem() ?
                OplusChangeTextUtil.getSuitableFontSize(size, fontScale, 2) :
                ColorChangeTextUtil.getSuitableFontSize(size, fontScale, 2)));
    }
}
