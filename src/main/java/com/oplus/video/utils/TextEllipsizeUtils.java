/*
 * Fits a file path into a given width by cutting out its middle and keeping a fixed-length tail
 * after "...", and pulls the file name out of a path.
 */
package com.oplus.video.utils;

import android.annotation.SuppressLint;
import android.widget.TextView;

public class TextEllipsizeUtils {
    @SuppressLint("SetTextI18n")
    public static void setEllipsizedText(String filePath, TextView textView, float availableWidth, int secondaryLength) {
        if (availableWidth >= textView.getPaint().measureText(filePath)) {
            textView.setText(filePath);
        } else {
            int separatorIndex = filePath.length() - secondaryLength;
            // A tail longer than the whole path means there is nothing to cut, so the path is
            // shown as is.
            if (separatorIndex < 0) {
                textView.setText(filePath);
            } else {
                String mainFileName = filePath.substring(0, separatorIndex);
                String secondaryFileName = "..." + filePath.substring(separatorIndex);
                float mainFileNameWidth = textView.getPaint().measureText(mainFileName);
                float secondaryFileNameWidth = textView.getPaint().measureText(secondaryFileName);

                // If even the tail cannot fit, the full path is set and the view's own handling
                // takes over.
                if (secondaryFileNameWidth > availableWidth) {
                    textView.setText(filePath);
                } else {
                    // Ends at the latest when the head is empty: an empty string measures 0, and
                    // the check above ensures the tail alone fits.
                    while (availableWidth - mainFileNameWidth < secondaryFileNameWidth) {
                        mainFileName = mainFileName.substring(0, mainFileName.length() - 1);
                        mainFileNameWidth = textView.getPaint().measureText(mainFileName);
                    }
                    textView.setText(mainFileName + secondaryFileName);

                }
            }
        }
    }

    /**
     * "/a/b.mp4" gives "b.mp4" with isFullName and "b" without it. No slash, a dot only before the
     * last slash as in "/a.b/c" (when not full), or a null path all give "".
     */
    public static String getFileName(String filePath, boolean isFullName) {
        if (filePath != null) {
            int slashIndex = filePath.lastIndexOf('/');
            if (slashIndex >= 0) {
                if (isFullName) {
                    return filePath.substring(slashIndex + 1);
                }
                int dotIndex = filePath.lastIndexOf('.');
                if (dotIndex > slashIndex) {
                    return filePath.substring(slashIndex + 1, dotIndex);
                }
            }
        }
        return "";
    }
}
