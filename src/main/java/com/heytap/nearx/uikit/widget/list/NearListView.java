/*
 * A ListView subclass that adds no behaviour. Its three constructors pass straight to ListView, so
 * it can be created in code or inflated from XML with or without a default style.
 */
package com.heytap.nearx.uikit.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The kit's list view.
 */
public class NearListView extends ListView {

    public NearListView(Context context) {
        super(context);
    }

    public NearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NearListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
