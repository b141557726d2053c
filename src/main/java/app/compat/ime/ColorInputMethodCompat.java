/*
 * Reads the input method window's visible height through the Color inner wrapper and returns it
 * untyped, as Object.
 */
package app.compat.ime;

import android.view.inputmethod.InputMethodManager;

import com.color.inner.view.inputmethod.InputMethodManagerWrapper;

public class ColorInputMethodCompat {

    public static Object getColorVisibleHeight(InputMethodManager inputMethodManager) {
        return InputMethodManagerWrapper.getInputMethodWindowVisibleHeight(inputMethodManager);
    }

}
