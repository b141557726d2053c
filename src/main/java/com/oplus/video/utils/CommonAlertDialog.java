/*
 * Builder keeps the cancelable flag, the title and the negative button, and create wraps those
 * settings. Each call to show builds a new AlertDialog on the given activity from those values and
 * keeps it, so dismiss can close it. Calling show twice keeps only the later dialog.
 */
package com.oplus.video.utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * An alert built before its activity is known; show(activity) puts it on that activity.
 */
public class CommonAlertDialog {
    private final Builder builder;
    private AlertDialog dialog;

    private CommonAlertDialog(Builder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity)
                .setCancelable(builder.cancelable)
                .setTitle(builder.title);
        // A text id of zero means setNegativeButton was never called, so no negative button is
        // added.
        if (builder.negativeTextId != 0) {
            alert.setNegativeButton(builder.negativeTextId, builder.negativeListener);
        }
        // AlertDialog.Builder.show creates and shows the dialog in one step.
        dialog = alert.show();
    }

    public void dismiss() {
        // Calling dismiss before any show does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static class Builder {
        /**
         * Cancelable unless setCancelable(false) is called. A title never set stays null.
         */
        private boolean cancelable = true;
        private CharSequence title;
        private int negativeTextId;
        private DialogInterface.OnClickListener negativeListener;

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            this.negativeTextId = textId;
            this.negativeListener = listener;
            return this;
        }

        public CommonAlertDialog create() {
            return new CommonAlertDialog(this);
        }
    }
}
