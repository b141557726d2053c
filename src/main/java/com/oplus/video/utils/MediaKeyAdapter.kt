/*
 * Base class whose show and dismiss hooks do nothing unless a subclass overrides them.
 */
package com.oplus.video.utils

abstract class MediaKeyAdapter {

    open fun onShow() {}

    open fun onDismiss() {}

}
