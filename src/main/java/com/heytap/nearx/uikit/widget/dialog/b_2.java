package com.heytap.nearx.uikit.widget.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The kit's plain dialog.
 */
public class b_2 extends AppCompatDialog {

    public b_2(Context context) {
        super(context);
    }

    public b_2(Context context, int theme) {
        super(context, theme);
    }
}
