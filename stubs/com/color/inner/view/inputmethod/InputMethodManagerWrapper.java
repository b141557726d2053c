// Stands in for the phone maker's older (color) inner InputMethodManager wrapper (framework API,
// outside code).
package com.color.inner.view.inputmethod;

import android.view.inputmethod.InputMethodManager;

public class InputMethodManagerWrapper {

    public static int getInputMethodWindowVisibleHeight(InputMethodManager inputMethodManager) {
        return inputMethodManager.getInputMethodWindowVisibleHeight();
    }
}
