/*
 * A callback set that a dialog host calls on visibility changes and on the user's confirm or
 * cancel choice.
 */
package com.oplus.video;

public interface DialogCallback {
    void onShow();
    void onHide();
    void dismiss();
    void onConfirm();
    void onCancel();
}
