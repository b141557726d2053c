/*
 * Forwards privacy-policy and permission events from the PrivacyAndPermissionListener stub to the
 * PrivacyPermissionCallback set with setPrivacyAndPermissionListener. Two argument-free events
 * report that the policy was accepted or rejected, and one reports that all permissions were
 * granted. Four events carry a List<String> of permission names, which is cast to
 * ArrayList<String> because the callback's methods take that type. Each method checks for a
 * callback, logs and forwards, or logs an error and drops the event. The log tag is the same
 * string that PermissionResultListener uses, so lines from both classes appear under one tag.
 */
package com.oplus.cast.service.sdk.listener;

import android.util.Log;

import com.oplus.cast.service.sdk.PrivacyAndPermissionListener;
import com.oplus.cast.service.sdk.callback.PrivacyPermissionCallback;

import java.util.ArrayList;
import java.util.List;

public class PrivacyPermissionListener extends PrivacyAndPermissionListener.Stub {
    private static final String TAG = "OCPermissionResultListener";
    /**
     * Single target for all seven events; it is null until setPrivacyAndPermissionListener is
     * called.
     */
    private PrivacyPermissionCallback privacyPermissionListener;

    @Override // com.oplus.cast.service.sdk.PrivacyAndPermissionListener
    public void onPrivacyPolicyRejected() {
        PrivacyPermissionCallback privacyPermissionCallback = this.privacyPermissionListener;
        if (privacyPermissionCallback != null) {
            Log.d(TAG, "onPrivacyDisallowed " + this.privacyPermissionListener + "/" + this);
            this.privacyPermissionListener.onPrivacyPolicyRejected();
            return;
        }
        Log.e(TAG, "onPrivacyDisallowed is null");
    }

    @Override // com.oplus.cast.service.sdk.PrivacyAndPermissionListener
    public void onPermissionsRequested(List<String> list) {
        PrivacyPermissionCallback privacyPermissionCallback = this.privacyPermissionListener;
        if (privacyPermissionCallback != null) {
            Log.d(TAG, "onPartialPermissionsCanceled " + this.privacyPermissionListener + "/" + this);
            // The cast holds only when the list received is an ArrayList. A null list passes the
            // cast and reaches the callback as null. The same applies to the other three list
            // events.
            this.privacyPermissionListener.onPermissionsRequested((ArrayList<String>) list);
            return;
        }
        Log.e(TAG, "onPartialPermissionsCanceled is null");
    }

    @Override // com.oplus.cast.service.sdk.PrivacyAndPermissionListener
    public void onAllPermissionsGranted() {
        PrivacyPermissionCallback privacyPermissionCallback = this.privacyPermissionListener;
        if (privacyPermissionCallback != null) {
            Log.d(TAG, "onPrivacyCanceled " + this.privacyPermissionListener + "/" + this);
            this.privacyPermissionListener.onAllPermissionsGranted();
            return;
        }
        Log.e(TAG, "onPrivacyCanceled is null");
    }

    @Override // com.oplus.cast.service.sdk.PrivacyAndPermissionListener
    public void onPermissionsRevoked(List<String> list) {
        if (this.privacyPermissionListener != null) {
            Log.d(TAG, "onPartialPermissionsGotoGuard " + this.privacyPermissionListener + "/" + this);
            // This method checks the field directly instead of copying it to a local first, then
            // forwards the revoked names with the same cast.
            this.privacyPermissionListener.onPermissionsRevoked((ArrayList<String>) list);
            return;
        }
        Log.e(TAG, "onPartialPermissionsGotoGuard is null");
    }

    @Override // com.oplus.cast.service.sdk.PrivacyAndPermissionListener
    public void onPrivacyPolicyAccepted() {
        PrivacyPermissionCallback privacyPermissionCallback = this.privacyPermissionListener;
        if (privacyPermissionCallback != null) {
            Log.d(TAG, "onPrivacyAllowed " + this.privacyPermissionListener + "/" + this);
            this.privacyPermissionListener.onPrivacyPolicyAccepted();
            return;
        }
        Log.e(TAG, "mPermissionResultListener is null");
    }

    @Override // com.oplus.cast.service.sdk.PrivacyAndPermissionListener
    public void onPermissionsDenied(List<String> list) {
        PrivacyPermissionCallback privacyPermissionCallback = this.privacyPermissionListener;
        if (privacyPermissionCallback != null) {
            Log.d(TAG, "onPartialPermissionsDisallowed " + this.privacyPermissionListener + "/" + this);
            // The denied permission names are forwarded as the same list object, not a copy made
            // in this class.
            this.privacyPermissionListener.onPermissionsDenied((ArrayList<String>) list);
            return;
        }
        Log.e(TAG, "onPartialPermissionsDisallowed is null");
    }

    @Override // com.oplus.cast.service.sdk.PrivacyAndPermissionListener
    public void onPermissionsGranted(List<String> list) {
        PrivacyPermissionCallback privacyPermissionCallback = this.privacyPermissionListener;
        if (privacyPermissionCallback != null) {
            Log.d(TAG, "onPartialPermissionsAllowed " + this.privacyPermissionListener + "/" + this);
            // The granted names are forwarded as-is; no filtering or de-duplication happens here.
            this.privacyPermissionListener.onPermissionsGranted((ArrayList<String>) list);
            return;
        }
        Log.e(TAG, "onPartialPermissionsAllowed is null");
    }

    /**
     * The new callback is logged before it is stored, and it replaces any earlier one for all
     * seven events.
     */
    public void setPrivacyAndPermissionListener(PrivacyPermissionCallback privacyPermissionCallback) {
        Log.d(TAG, "setPrivacyAndPermissionListener:" + privacyPermissionCallback);
        this.privacyPermissionListener = privacyPermissionCallback;
    }
}
