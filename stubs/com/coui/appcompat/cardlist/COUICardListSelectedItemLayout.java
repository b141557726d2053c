package com.coui.appcompat.cardlist;

// Stands in for the phone maker's UI kit item layout of a card list (a list row drawn as part of a
// card, with a selected state); a LinearLayout.

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class COUICardListSelectedItemLayout extends LinearLayout {
    private int positionInGroup;

    public COUICardListSelectedItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets where the row sits in its card (first, middle, last, alone). */
    public void d(int position) {
        positionInGroup = position;
        refreshDrawableState();
    }
}
