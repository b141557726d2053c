/*
 * Implemented by StatementDialogImpl. The user's answer goes to the listener given through
 * setListener.
 */
package com.oplus.video.ui;

/**
 * The statement the user agrees to before first use, shown over the current screen.
 */
public interface StatementDialog {
    void setListener(StatementListener listener);

    boolean isShowing();

    void show();

    void dismiss();
}
