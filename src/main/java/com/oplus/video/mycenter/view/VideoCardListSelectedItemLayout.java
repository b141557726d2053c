/*
 * Card-list selected-item layout that lets the system apply forced dark to it. Apart from the
 * empty override below, it keeps the base class behaviour.
 */
package com.oplus.video.mycenter.view;

import android.content.Context;
import android.util.AttributeSet;

import com.coui.appcompat.cardlist.COUICardListSelectedItemLayout;

public class VideoCardListSelectedItemLayout extends COUICardListSelectedItemLayout {
    public VideoCardListSelectedItemLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setForceDarkAllowed(true);
    }

    // Intentionally does nothing.
    @Override // com.coui.appcompat.cardlist.COUICardListSelectedItemLayout
    public final void d(int i) {
    }
}
