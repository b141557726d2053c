/*
 * Extends the material BottomSheetBehavior with nothing but a pull-down listener.
 * NearBottomSheetDialog calls isPullDownRefused when the sheet reaches the hidden state, and
 * re-expands the sheet when it returns true.
 */
package com.heytap.nearx.uikit.widget.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet behaviour of the kit's panels. A pull-down listener can refuse a drag that would
 * close the panel: the panel then springs back open.
 */
public class NearBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /**
     * Null means no veto: isPullDownRefused returns false and the sheet may close.
     */
    private OnPullDownListener pullDownListener;

    public NearBottomSheetBehavior() {
        super();
    }

    public NearBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the listener asked when the panel is pulled down to close.
     */
    public void setOnPullDownListener(OnPullDownListener listener) {
        this.pullDownListener = listener;
    }

    /**
     * True when the listener refuses to let the pulled-down panel close.
     */
    boolean isPullDownRefused() {
        // The method is package-private, so only classes in this package can ask. The listener is
        // called afresh on every check.
        return pullDownListener != null && pullDownListener.onPullDown();
    }

    public interface OnPullDownListener {
        /**
         * @return true to keep the panel open
         */
        boolean onPullDown();
    }
}
