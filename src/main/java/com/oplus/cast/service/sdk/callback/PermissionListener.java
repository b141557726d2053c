/*
 * SdkManager feeds this listener from two service callbacks. So onPermissionGranted(null) can come
 * from either source, and a revoke lands on onPermissionDeniedPermanently or onPermissionCancelled
 * depending on which source reported it.
 */
package com.oplus.cast.service.sdk.callback;

import java.util.ArrayList;

/**
 * Privacy and permission answers; the list methods carry the permissions concerned, or null when
 * the answer covers them all.
 */
public interface PermissionListener {
    void onPrivacyAgreed();

    void onPrivacyRejected();

    void onPermissionGranted(ArrayList<String> permissions);

    void onPermissionPartiallyGranted(ArrayList<String> permissions);

    void onPermissionDenied(ArrayList<String> permissions);

    void onPermissionDeniedPermanently(ArrayList<String> permissions);

    void onPermissionCancelled();
}
