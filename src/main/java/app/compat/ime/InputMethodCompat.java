/*
 * Reads the input method window's visible height by trying sources in a fixed order. It tries the
 * public API first, then the Oplus inner wrapper, then the Color wrapper on Q and later, then the
 * manager's own call on N and later. If none applies, it throws.
 */
package app.compat.ime;

import android.view.inputmethod.InputMethodManager;

import com.oplus.inner.view.inputmethod.InputMethodManagerWrapper;

import app.compat.base.CompatException;
import app.compat.base.VersionCheck;

import lombok.SneakyThrows;

/**
 * compat input method
 */
public class InputMethodCompat {

    /**
     * SneakyThrows rethrows the checked CompatException without a throws clause.
     */
    @SneakyThrows
    public static int getWindowVisibleHeight(InputMethodManager inputMethodManager) {
        if (VersionCheck.isPublicApiAvailable()) {
            return inputMethodManager.getInputMethodWindowVisibleHeight();
        } else if (VersionCheck.isOplusInnerAvailable()) {
            return InputMethodManagerWrapper.getInputMethodWindowVisibleHeight(inputMethodManager);
        } else if(VersionCheck.isAtLeastQ()) {
            // The Color path returns Object, so the cast unboxes through Integer; a non-Integer
            // result throws ClassCastException and a null throws NullPointerException.
            return (int) getLegacyVisibleHeight(inputMethodManager);
        } else if (VersionCheck.isAtLeastN()) {
            return inputMethodManager.getInputMethodWindowVisibleHeight();
        } else {
            throw new CompatException("not supported be N");
        }
    }

    private static Object getLegacyVisibleHeight(InputMethodManager inputMethodManager) {
        return ColorInputMethodCompat.getColorVisibleHeight(inputMethodManager);
    }

}
