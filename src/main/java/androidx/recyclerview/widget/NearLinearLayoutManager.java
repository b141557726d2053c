/*
 * Linear layout manager that adds nothing to LinearLayoutManager; its only constructor keeps the
 * base class's default vertical orientation.
 */
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * The UI kit's vertical linear layout manager for NearRecyclerView.
 */
public class NearLinearLayoutManager extends LinearLayoutManager {

    public NearLinearLayoutManager(Context context) {
        super(context);
    }
}
