/*
 * AlertDialog.Builder that keeps a window gravity and a window animation and applies them to the
 * window of every dialog create builds. Both setters return the builder for chaining; gravity
 * defaults to centre and the animation to none.
 */
package com.heytap.nearx.uikit.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * Alert dialog builder of the kit. Besides the usual settings it takes the window gravity of the
 * dialog (dialog style) and its window animation, applied to every dialog it creates.
 */
public class NearAlertDialogBuilder extends AlertDialog.Builder {
    private int dialogStyle = Gravity.CENTER;
    /**
     * 0 means no animation was set; create then leaves the theme's window animation in place.
     */
    private int windowAnimStyle;

    public NearAlertDialogBuilder(@NonNull Context context) {
        super(context);
    }

    public NearAlertDialogBuilder(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * @param dialogStyle the window gravity, for example Gravity.BOTTOM
     */
    public NearAlertDialogBuilder setDialogStyle(int dialogStyle) {
        this.dialogStyle = dialogStyle;
        return this;
    }

    public NearAlertDialogBuilder setWindowAnimStyle(int windowAnimStyle) {
        this.windowAnimStyle = windowAnimStyle;
        return this;
    }

    @NonNull
    @Override
    public AlertDialog create() {
        // The settings go onto the window after super.create, once the dialog and its window
        // exist.
        AlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        // A dialog without a window gets neither gravity nor animation.
        if (window != null) {
            window.setGravity(dialogStyle);
            if (windowAnimStyle != 0) {
                window.setWindowAnimations(windowAnimStyle);
            }
        }
        return dialog;
    }
}
