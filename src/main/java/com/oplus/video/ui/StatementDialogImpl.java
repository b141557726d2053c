/*
 * The constructor builds the shared statement view and wires both buttons once. Each button
 * dismisses the dialog first and then calls whichever listener is set at the moment of the click,
 * so setListener may be called after construction. show, dismiss and isShowing pass straight to
 * the Dialog.
 */
package com.oplus.video.ui;

import android.app.Activity;
import android.app.Dialog;

import com.heytap.nearx.uikit.widget.statement.NearFullPageStatement;
import com.sys.video.R;

/**
 * The statement in a dialog: agreeing or leaving reports to the listener and closes it.
 */
public class StatementDialogImpl implements StatementDialog {
    private final Dialog dialog;
    private StatementListener listener;

    public StatementDialogImpl(Activity activity) {
        dialog = new Dialog(activity);
        // Not cancelable, so back or a tap outside cannot close the dialog without an answer
        // reaching the listener.
        dialog.setCancelable(false);
        NearFullPageStatement statement = StatementActivity.createStatementView(activity);
        statement.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            // With no listener set, a click only closes the dialog.
            if (listener != null) {
                listener.onAgree();
            }
        });
        statement.findViewById(R.id.txt_exit).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onDisagree();
            }
        });
        dialog.setContentView(statement);
    }

    @Override
    public void setListener(StatementListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
