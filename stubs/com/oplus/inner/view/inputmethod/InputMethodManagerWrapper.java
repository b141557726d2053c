// Stands in for the phone maker's inner InputMethodManager wrapper (framework API, outside code).
package com.oplus.inner.view.inputmethod;

import android.view.inputmethod.InputMethodManager;

public class InputMethodManagerWrapper {

    public static int getInputMethodWindowVisibleHeight(InputMethodManager inputMethodManager) {
        return inputMethodManager.getInputMethodWindowVisibleHeight();
    }
}
