/*
 * Implemented by StatementActivity and called by StatementDialogImpl's buttons.
 */
package com.oplus.video.ui;

/**
 * What the user answers to the statement shown before first use.
 */
public interface StatementListener {
    void onAgree();

    void onDisagree();
}
