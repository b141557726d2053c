package com.heytap.nearx.uikit.widget.c;

import android.content.Context;

import androidx.annotation.NonNull;

import com.heytap.nearx.uikit.widget.dialog.NearAlertDialogBuilder;

/**
 * The kit's alert dialog builder under its short name.
 */
public class a extends NearAlertDialogBuilder {

    public a(@NonNull Context context) {
        super(context);
    }

    public a(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
