package com.oplus.cast.service.sdk;

/**
 * One method per permission outcome: denied, granted, or later revoked.
 */
public interface PermissionResultCallback {
    void onPermissionDenied();

    void onPermissionGranted();

    void onPermissionRevoked();
}
