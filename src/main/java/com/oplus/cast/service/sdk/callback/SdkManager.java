/*
 * Wraps one CastClientManager and converts its callbacks into the app's listener interfaces. The
 * constructor registers five adapter callbacks once. Each adapter reads the matching app listener
 * field into a local and forwards only if it is non-null, so app listeners can be set or cleared
 * at any time, and events that arrive with none set are dropped. Two adapters also record state:
 * the int connect state and the connected device, which getConnectState and disconnect read.
 * Service open and close go through a separate delegate, which is registered only while a
 * ClientManagerListener is registered. Every other public method passes straight through to the
 * manager.
 */
package com.oplus.cast.service.sdk.callback;

import android.content.Context;
import android.os.IBinder;

import com.oplus.cast.service.sdk.CastClientManager;
import com.oplus.cast.service.sdk.CastClientManagerDelegate;
import com.oplus.cast.service.sdk.model.DeviceSummary;
import com.oplus.cast.service.sdk.model.IntHolder;
import com.oplus.cast.service.sdk.model.MediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's entry to the cast service. Every call goes through one CastClientManager; the app's
 * listeners are adapted to the SDK callbacks it takes. One listener of each kind is held, and
 * unregistering clears it whichever one is passed.
 */
public class SdkManager {
    /**
     * Created in the constructor and never replaced, so every adapter and call works against this
     * one manager.
     */
    private final CastClientManager clientManager;
    /**
     * Last state the service reported through onStateChanged; 0 until the first report.
     */
    private volatile int connectState = 0;
    /**
     * The device of the last onDeviceConnected, cleared on onDeviceDisconnected; disconnect()
     * acts on it.
     */
    private volatile DeviceSummary connectedDevice;
    /**
     * Each app listener is set by its register method and nulled by its unregister method; the
     * adapters read it once per event.
     */
    private ClientManagerListener clientManagerListener;
    private PermissionListener permissionListener;
    private DiscoveryListener discoveryListener;
    private DeviceConnectListener deviceConnectListener;
    private DeviceControlListener deviceControlListener;

    /**
     * Not registered in the constructor. registerClientManagerListener adds it and
     * unregisterClientManagerListener removes it, so without a listener the manager never calls
     * these methods.
     */
    private final CastClientManagerDelegate delegate = new CastClientManagerDelegate() {
        @Override
        public void onServiceConnected() {
            // The field is copied to a local so that an unregister between the null check and the
            // call cannot leave a null; every adapter below uses the same pattern.
            ClientManagerListener listener = clientManagerListener;
            if (listener != null) {
                listener.onOpen();
            }
        }

        @Override
        public void onServiceDisconnected() {
            ClientManagerListener listener = clientManagerListener;
            if (listener != null) {
                listener.onClose();
            }
        }
    };

    /**
     * Mapping: rejected goes to onPrivacyRejected, accepted to onPrivacyAgreed, all granted to
     * onPermissionGranted(null), revoked to onPermissionDeniedPermanently, denied to
     * onPermissionDenied, and a granted list to onPermissionPartiallyGranted.
     */
    private final PrivacyPermissionCallback privacyPermissionCallback = new PrivacyPermissionCallback() {
        @Override
        public void onPrivacyPolicyRejected() {
            PermissionListener listener = permissionListener;
            if (listener != null) {
                listener.onPrivacyRejected();
            }
        }

        @Override
        public void onPrivacyPolicyAccepted() {
            PermissionListener listener = permissionListener;
            if (listener != null) {
                listener.onPrivacyAgreed();
            }
        }

        @Override
        public void onPermissionsRequested(ArrayList<String> permissions) {
            // A request still waiting for the user is no answer yet.
        }

        @Override
        public void onAllPermissionsGranted() {
            PermissionListener listener = permissionListener;
            if (listener != null) {
                // Null because this event carries no list; it is the same call permissionCallback
                // makes on a plain grant, so the listener cannot tell the two sources apart.
                listener.onPermissionGranted(null);
            }
        }

        @Override
        public void onPermissionsRevoked(ArrayList<String> permissions) {
            PermissionListener listener = permissionListener;
            if (listener != null) {
                // A revoke from this source is reported as denied permanently, unlike
                // permissionCallback's revoke, which becomes onPermissionCancelled.
                listener.onPermissionDeniedPermanently(permissions);
            }
        }

        @Override
        public void onPermissionsDenied(ArrayList<String> permissions) {
            PermissionListener listener = permissionListener;
            if (listener != null) {
                listener.onPermissionDenied(permissions);
            }
        }

        @Override
        public void onPermissionsGranted(ArrayList<String> permissions) {
            PermissionListener listener = permissionListener;
            if (listener != null) {
                // A granted list always counts as partial here; only onAllPermissionsGranted
                // reaches onPermissionGranted.
                listener.onPermissionPartiallyGranted(permissions);
            }
        }
    };

    /**
     * Permission results without lists: denied and granted pass null for the list, and revoked
     * maps to onPermissionCancelled.
     */
    private final PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public void onPermissionDenied() {
            PermissionListener listener = permissionListener;
            if (listener != null) {
                listener.onPermissionDenied(null);
            }
        }

        @Override
        public void onPermissionGranted() {
            PermissionListener listener = permissionListener;
            if (listener != null) {
                listener.onPermissionGranted(null);
            }
        }

        @Override
        public void onPermissionRevoked() {
            PermissionListener listener = permissionListener;
            if (listener != null) {
                listener.onPermissionCancelled();
            }
        }
    };

    /**
     * Forwards status and list untouched; results that arrive while no DiscoveryListener is set
     * are dropped.
     */
    private final DeviceSearchCallback deviceSearchCallback = (status, deviceList) -> {
        DiscoveryListener listener = discoveryListener;
        if (listener != null) {
            listener.onDevicesFound(status, deviceList);
        }
    };

    /**
     * Besides forwarding, this callback records connectedDevice and connectState for disconnect
     * and getConnectState.
     */
    private final DeviceConnectCallback deviceConnectCallback = new DeviceConnectCallback() {
        @Override
        public void onConnectError(IntHolder code) {
            DeviceConnectListener listener = deviceConnectListener;
            if (listener != null) {
                listener.onError(code);
            }
        }

        @Override
        public void onDeviceConnected(DeviceSummary deviceSummary) {
            // Stored before notifying, so a listener that calls disconnect() from onConnect
            // already finds the device.
            connectedDevice = deviceSummary;
            DeviceConnectListener listener = deviceConnectListener;
            if (listener != null) {
                listener.onConnect(deviceSummary);
            }
        }

        @Override
        public void onDeviceDisconnected(DeviceSummary deviceSummary) {
            // Cleared whatever device the event names, so after any disconnect event disconnect()
            // does nothing until the next onDeviceConnected.
            connectedDevice = null;
            DeviceConnectListener listener = deviceConnectListener;
            if (listener != null) {
                listener.onDisconnect(deviceSummary);
            }
        }

        @Override
        public void onConnectStateChanged(DeviceSummary deviceSummary) {
            // The device-summary variant of a state change becomes an info change; the int state
            // arrives separately through onStateChanged.
            DeviceConnectListener listener = deviceConnectListener;
            if (listener != null) {
                listener.onDeviceInfoChanged(deviceSummary);
            }
        }

        @Override
        public void onStateChanged(int state) {
            // Stored before notifying, so getConnectState() called inside onTalkbackStatus already
            // returns the new state.
            connectState = state;
            DeviceConnectListener listener = deviceConnectListener;
            if (listener != null) {
                listener.onTalkbackStatus(state);
            }
        }
    };

    /**
     * The names differ from the listener's: onFinished goes to onCompletion, onPrepared to
     * onLoading, onVolumeChanged to onSeekComplete, onModeChanged to onPlayMediaTypeChange and
     * onExtraInfo to onInfo.
     */
    private final DeviceControlCallback deviceControlCallback = new DeviceControlCallback() {
        @Override
        public void onFinished() {
            DeviceControlListener listener = deviceControlListener;
            if (listener != null) {
                listener.onCompletion();
            }
        }

        @Override
        public void onPause() {
            DeviceControlListener listener = deviceControlListener;
            if (listener != null) {
                listener.onPause();
            }
        }

        @Override
        public void onPrepared() {
            DeviceControlListener listener = deviceControlListener;
            if (listener != null) {
                listener.onLoading();
            }
        }

        @Override
        public void onStart() {
            DeviceControlListener listener = deviceControlListener;
            if (listener != null) {
                listener.onStart();
            }
        }

        @Override
        public void onStop() {
            DeviceControlListener listener = deviceControlListener;
            if (listener != null) {
                listener.onStop();
            }
        }

        @Override
        public void onPositionChanged(long curr, long total) {
            DeviceControlListener listener = deviceControlListener;
            if (listener != null) {
                // The arguments swap order: the service gives (curr, total) and the listener takes
                // (total, position). For example, curr 30000 and total 120000 become
                // onPositionUpdate(120000, 30000).
                listener.onPositionUpdate(total, curr);
            }
        }

        @Override
        public void onError(IntHolder error) {
            DeviceControlListener listener = deviceControlListener;
            if (listener != null) {
                listener.onError(error);
            }
        }

        @Override
        public void onVolumeChanged(int volume) {
            DeviceControlListener listener = deviceControlListener;
            if (listener != null) {
                listener.onSeekComplete(volume);
            }
        }

        @Override
        public void onExtraInfo(String msg) {
            DeviceControlListener listener = deviceControlListener;
            if (listener != null) {
                listener.onInfo(msg);
            }
        }

        @Override
        public void onModeChanged(int mode) {
            DeviceControlListener listener = deviceControlListener;
            if (listener != null) {
                listener.onPlayMediaTypeChange(mode);
            }
        }
    };

    /**
     * All five adapters are registered before any app listener exists, and for the life of this
     * object; there is no matching unregister.
     */
    public SdkManager(Context context) {
        clientManager = new CastClientManager(context);
        clientManager.registerPrivacyAndPermissionListener(privacyPermissionCallback);
        clientManager.registerPermissionResultListener(permissionCallback);
        clientManager.registerDeviceSearchListener(deviceSearchCallback);
        clientManager.registerConnectStateListener(deviceConnectCallback);
        clientManager.registerControlListener(deviceControlCallback);
    }

    public void registerClientManagerListener(ClientManagerListener listener) {
        clientManagerListener = listener;
        // The same delegate object is registered each time this is called.
        clientManager.registerDelegate(delegate);
    }

    public void unregisterClientManagerListener(ClientManagerListener listener) {
        clientManagerListener = null;
        // Clears the listener and removes the delegate whatever listener is passed, so open and
        // close stop being forwarded.
        clientManager.unregisterDelegate(delegate);
    }

    /**
     * Binds the cast service; the ClientManagerListener's onOpen follows. Needs a registered
     * ClientManagerListener.
     */
    public void bindService() {
        // Calls open on the manager and returns nothing. The connection result comes only through
        // the delegate.
        clientManager.open();
    }

    public void unbindService() {
        clientManager.close();
    }

    /**
     * Passed to the manager unchanged, as is unlinkToDeath below.
     */
    public void linkToDeath(IBinder.DeathRecipient recipient) {
        clientManager.linkToDeath(recipient);
    }

    public void unlinkToDeath(IBinder.DeathRecipient recipient) {
        clientManager.unlinkToDeath(recipient);
    }

    /**
     * Registers this client's listeners with the service; call it from onOpen.
     */
    public void initSdk(int clientType) {
        // Passes clientType to the manager unchanged.
        clientManager.initSdk(clientType);
    }

    public void registerPermissionListener(PermissionListener listener) {
        // Only stores the listener; the adapters were already registered in the constructor.
        permissionListener = listener;
    }

    public void unregisterPermissionListener(PermissionListener listener) {
        permissionListener = null;
    }

    public boolean hasAgreedPrivacy() {
        // Asks the manager on each call; nothing is cached here.
        return clientManager.checkHasAgreePrivacy();
    }

    public void requestPrivacyAgreement() {
        // Returns nothing. Any privacy outcome that follows comes through
        // privacyPermissionCallback.
        clientManager.checkShowPrivacy();
    }

    public boolean hasPartialPermissions(ArrayList<String> permissions) {
        return clientManager.checkHasPartialPermissions(permissions);
    }

    public void requestPermissions(ArrayList<String> permissions) {
        // Any outcome comes back through the permission adapters, not as a return value.
        clientManager.checkShowPartialPermissions(permissions);
    }

    public boolean isReadyToCast() {
        // Delegates entirely to checkHasPermission.
        return clientManager.checkHasPermission();
    }

    public void registerDiscoveryListener(DiscoveryListener listener) {
        discoveryListener = listener;
    }

    public void unregisterDiscoveryListener(DiscoveryListener listener) {
        discoveryListener = null;
    }

    public void startDiscovery(int type) {
        // Results come back through deviceSearchCallback to the current DiscoveryListener.
        clientManager.startSearch(type);
    }

    public void stopDiscovery() {
        clientManager.stopSearch();
    }

    public void registerDeviceConnectListener(DeviceConnectListener listener) {
        deviceConnectListener = listener;
    }

    public void unregisterDeviceConnectListener(DeviceConnectListener listener) {
        deviceConnectListener = null;
    }

    public void connectDevice(DeviceSummary deviceSummary) {
        // The outcome comes through deviceConnectCallback: onConnect on success, onError on
        // failure.
        clientManager.connectDevice(deviceSummary);
    }

    public boolean disconnectDevice(DeviceSummary deviceSummary) {
        // Takes an explicit device and returns the manager's result. It leaves connectedDevice
        // alone; only the disconnect event clears it.
        return clientManager.disConnectDevice(deviceSummary);
    }

    /**
     * Disconnects the device the service last reported connected; does nothing without one.
     */
    public void disconnect() {
        // Read once into a local so a disconnect event in between cannot null it mid-check.
        DeviceSummary device = connectedDevice;
        if (device != null) {
            // The manager's boolean result is discarded here.
            clientManager.disConnectDevice(device);
        }
    }

    public boolean isConnected() {
        // Asks the manager on each call rather than reading connectedDevice, so the two can
        // disagree.
        return clientManager.hasDeviceConnected();
    }

    public int getConnectState() {
        // Returns the cached value with no service call; it stays 0 until onStateChanged fires.
        return connectState;
    }

    public void registerDeviceControlListener(DeviceControlListener listener) {
        deviceControlListener = listener;
    }

    public void unregisterDeviceControlListener(DeviceControlListener listener) {
        deviceControlListener = null;
    }

    public void playMedia(MediaInfo mediaInfo) {
        // Playback events for this call arrive through deviceControlCallback.
        clientManager.startPlayMedia(mediaInfo);
    }

    public void pause() {
        clientManager.pause();
    }

    public void seekTo(int position) {
        clientManager.seekTo(position);
    }

    public void setVolume(int volume) {
        clientManager.setVolume(volume);
    }

    public void stopPlay() {
        // Calls the manager's stop.
        clientManager.stop();
    }

    /**
     * Position on the device, as the service counts it; -1 when it cannot be read.
     */
    public long getCurrentPosition() {
        // Returns the manager's getCurrentProgress value as is.
        return clientManager.getCurrentProgress();
    }
}
