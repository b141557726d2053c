/*
 * SdkManager forwards denied and granted with a null list, and maps revoked to
 * onPermissionCancelled.
 */
package com.oplus.cast.service.sdk.callback;

/**
 * One method per permission outcome: denied, granted, or later revoked.
 */
public interface PermissionCallback {
    void onPermissionDenied();

    void onPermissionGranted();

    void onPermissionRevoked();
}
