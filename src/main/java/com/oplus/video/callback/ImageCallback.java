/*
 * Reports item selection and toggles visibility of a cover ImageView.
 */
package com.oplus.video.callback;

import android.widget.ImageView;

public interface ImageCallback {
    void onItemSelected(int position);

    void setImageVisible(boolean show, ImageView cover);
}
