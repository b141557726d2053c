/*
 * Service-side privacy and permission events that SdkManager adapts to PermissionListener.
 * onPermissionsRequested is the only one it does not forward, and onPermissionsGranted becomes a
 * partial grant.
 */
package com.oplus.cast.service.sdk.callback;

import java.util.ArrayList;

/**
 * Privacy policy outcome plus permission events; the permission methods receive the affected
 * permissions as strings.
 */
public interface PrivacyPermissionCallback {

    void onPrivacyPolicyRejected();

    void onPrivacyPolicyAccepted();

    void onPermissionsRequested(ArrayList<String> permissions);

    void onAllPermissionsGranted();

    void onPermissionsRevoked(ArrayList<String> permissions);

    void onPermissionsDenied(ArrayList<String> permissions);

    void onPermissionsGranted(ArrayList<String> permissions);
}
