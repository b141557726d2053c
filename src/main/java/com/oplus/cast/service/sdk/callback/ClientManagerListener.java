/*
 * onOpen and onClose come from SdkManager's delegate when the service connects and disconnects.
 */
package com.oplus.cast.service.sdk.callback;

/**
 * Told when SdkManager's binding to the cast service opens and closes.
 */
public interface ClientManagerListener {
    void onOpen();

    void onClose();
}
