package com.color.commons.text;

// Stands in for the phone maker's framework class com.color.commons.text.ColorTextUtils (file-name
// checks and a length limit for edit fields).

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.Toast;

public class ColorTextUtils {
    /** Characters a file name may not hold. */
    private static final String ILLEGAL_FILE_NAME_CHARS = "\\/:*?\"<>|";

    public static boolean containsIllegalCharFileName(CharSequence name) {
        if (name == null) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            if (ILLEGAL_FILE_NAME_CHARS.indexOf(name.charAt(i)) >= 0) {
                return true;
            }
        }
        return false;
    }

    /** Keeps the text to maxLength characters and shows the toast when an input is cut. */
    public static void addLengthInputFilter(EditText editText, int maxLength, final Toast toast) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter.LengthFilter(maxLength) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence result = super.filter(source, start, end, dest, dstart, dend);
                if (result != null && toast != null) {
                    toast.show();
                }
                return result;
            }
        };
        editText.setFilters(filters);
    }
}
