// Stands in for the phone maker's older (color) inner Context wrapper (framework API, outside code).
package com.color.inner.content;

import android.content.Context;
import android.view.Display;

public class ContextWrapper {

    public static Display getDisplay(Context context) {
        return context.getDisplay();
    }
}
