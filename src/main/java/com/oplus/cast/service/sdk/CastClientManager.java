/*
 * Binds an app to the cast service and relays calls and events across that binding. open() asks
 * for the bind. When the service connects, its binder is wrapped as HeyCastService, the permission
 * and privacy listener wrappers are registered at once, and the delegate is told. The client then
 * calls initSdk to register the other wrappers and may issue playback, search, connection and
 * permission calls. Each of these does nothing or returns a default while no service is held, and
 * logs any RemoteException. close() unregisters every wrapper and unbinds.
 */
package com.oplus.cast.service.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.oplus.cast.service.sdk.callback.ContextDataSourceCallback;
import com.oplus.cast.service.sdk.callback.DeviceConnectCallback;
import com.oplus.cast.service.sdk.callback.DeviceControlCallback;
import com.oplus.cast.service.sdk.callback.DeviceSearchCallback;
import com.oplus.cast.service.sdk.callback.ModeFlagCallback;
import com.oplus.cast.service.sdk.callback.PermissionCallback;
import com.oplus.cast.service.sdk.callback.PrivacyPermissionCallback;
import com.oplus.cast.service.sdk.callback.RemotePlayListener;
import com.oplus.cast.service.sdk.callback.SynergyCmdListener;
import com.oplus.cast.service.sdk.listener.ContextDataSourceListener;
import com.oplus.cast.service.sdk.listener.DeviceConnectListener;
import com.oplus.cast.service.sdk.listener.DeviceControlListener;
import com.oplus.cast.service.sdk.listener.DeviceSearchListener;
import com.oplus.cast.service.sdk.listener.ModeFlagListener;
import com.oplus.cast.service.sdk.listener.PermissionResultListener;
import com.oplus.cast.service.sdk.listener.PrivacyPermissionListener;
import com.oplus.cast.service.sdk.listener.RemotePlayListenerAdapter;
import com.oplus.cast.service.sdk.listener.SynergyCmdListenerAdapter;
import com.oplus.cast.service.sdk.model.DeviceSummary;
import com.oplus.cast.service.sdk.model.MediaInfo;
import com.oplus.cast.service.sdk.util.ConvertUtil;

import java.util.ArrayList;

public class CastClientManager {
    private static final String TAG = "CastClientManager";
    /**
     * The wrappers are created once and kept for the life of the manager, so the same objects are
     * registered (on connect or in initSdk) and later unregistered in close(). The public register
     * methods only swap the callback held inside a wrapper, so they can run before or after
     * binding.
     */
    private final ContextDataSourceListener contextDataSourceListener = new ContextDataSourceListener();
    private final DeviceSearchListener deviceSearchListener = new DeviceSearchListener();
    private final DeviceConnectListener deviceConnectListener = new DeviceConnectListener();
    private final DeviceControlListener deviceControlListener = new DeviceControlListener();
    private final PermissionResultListener permissionResultListener = new PermissionResultListener();
    private final ModeFlagListener modeFlagListener = new ModeFlagListener();
    private final PrivacyPermissionListener privacyPermissionListener = new PrivacyPermissionListener();
    private Context context;
    /**
     * Set in onServiceConnected and nulled in onServiceDisconnected; every forwarding method
     * checks it for null and then returns early or returns its default value.
     */
    private HeyCastService heyCastService;
    /**
     * Raw binder of the service, used only by linkToDeath and unlinkToDeath.
     */
    private IBinder binder;
    /**
     * True from onServiceConnected until close() or onServiceDisconnected; open() skips binding
     * while it is true, and close() unregisters the listeners only while it is true.
     */
    private boolean bound;
    /**
     * Set when open() calls bindService and cleared when close() unbinds.
     */
    private boolean bindRequested;
    /**
     * Only one delegate is held, and the connection result is reported only through it, so open()
     * refuses to bind until one is registered.
     */
    private CastClientManagerDelegate delegate = null;
    /**
     * These adapters play the same role as the final wrappers above; close() unregisters both of
     * them whether or not initSdk ever registered them.
     */
    private RemotePlayListenerAdapter remotePlayListenerAdapter = new RemotePlayListenerAdapter();
    private SynergyCmdListenerAdapter synergyCmdListenerAdapter = new SynergyCmdListenerAdapter();

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "onServiceConnected");
            // asInterface turns the raw binder into a HeyCastService proxy. The two listeners
            // registered next are the only ones not left to initSdk, so permission and privacy
            // results can arrive before the client initialises.
            heyCastService = HeyCastService.Stub.asInterface(service);
            binder = service;
            // bound is set before the registrations below, so it stays true even if they fail.
            bound = true;
            // If the first registration throws, the second is skipped, but the delegate is still
            // notified below.
            try {
                heyCastService.registerPermissionResultListener(permissionResultListener);
                heyCastService.registerPrivacyAndPermissionListener(privacyPermissionListener);
            } catch (RemoteException e) {
                Log.e(TAG, "e:" + e.getLocalizedMessage());
            }

            // The delegate callback tells the client that initSdk and the command methods will now
            // reach the service.
            if (delegate != null) {
                delegate.onServiceConnected();
            } else {
                Log.e(TAG, "CastClientManagerDelegate not register");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "onServiceDisconnected");
            // Commands issued from now on are dropped until the next onServiceConnected;
            // bindRequested stays set, so close() still unbinds.
            heyCastService = null;
            bound = false;
            if (delegate != null) {
                delegate.onServiceDisconnected();
            } else {
                Log.e(TAG, "CastClientManagerDelegate not register");
            }
        }
    };

    public CastClientManager(Context context) {
        Log.d(TAG, "new CastClientManager");
        this.context = context;
    }

    public void registerPrivacyAndPermissionListener(PrivacyPermissionCallback listener) {
        Log.d(TAG, "registerPrivacyAndPermissionListener");
        privacyPermissionListener.setPrivacyAndPermissionListener(listener);
    }

    public void resume() {
        Log.d(TAG, "resume ");
        // Like every command below, the call is dropped silently while no service is held.
        if (heyCastService == null) {
            return;
        }

        try {
            heyCastService.resume();
        } catch (RemoteException e) {
            Log.e(TAG, "e:" + e.getLocalizedMessage());
        }
    }

    public void seekTo(int seekPos) {
        Log.d(TAG, "seekTo " + seekPos);
        if (heyCastService == null) {
            return;
        }

        try {
            heyCastService.seekTo(seekPos);
        } catch (RemoteException e) {
            Log.e(TAG, "e:" + e.getLocalizedMessage());
        }
    }

    public void setVolume(int volume) {
        Log.d(TAG, "setVolume " + volume);
        if (heyCastService == null) {
            return;
        }

        try {
            heyCastService.setVolume(volume);
        } catch (RemoteException e) {
            Log.e(TAG, "e:" + e.getLocalizedMessage());
        }
    }

    public void startPlayMedia(MediaInfo mediaInfo) {
        Log.d(TAG, "startPlayMedia ");
        if (heyCastService == null) {
            return;
        }

        try {
            // The SDK MediaInfo is converted by ConvertUtil into the service's media source type
            // before it crosses the binder.
            heyCastService.startPlayMedia(ConvertUtil.toMediaSource(mediaInfo));
        } catch (RemoteException e) {
            Log.e(TAG, "e:" + e.getLocalizedMessage());
        }
    }

    /**
     * speed is forwarded unchanged to the service.
     */
    public void startSearch(int speed) {
        Log.d(TAG, "startSearch " + speed);
        if (heyCastService == null) {
            return;
        }

        try {
            heyCastService.startSearch(speed);
        } catch (RemoteException e) {
            Log.e(TAG, "e:" + e.getLocalizedMessage());
        }
    }

    public void stop() {
        Log.d(TAG, "stop ");
        if (heyCastService == null) {
            return;
        }

        try {
            heyCastService.stop();
        } catch (RemoteException e) {
            Log.e(TAG, "e:" + e.getLocalizedMessage());
        }
    }

    public void stopSearch() {
        Log.d(TAG, "stopSearch ");
        if (heyCastService == null) {
            return;
        }

        try {
            heyCastService.stopSearch();
        } catch (RemoteException e) {
            Log.e(TAG, "e:" + e.getLocalizedMessage());
        }
    }

    public void unlinkToDeath(IBinder.DeathRecipient listener) {
        // Passed as the flags argument of unlinkToDeath; the boolean result of that call is not
        // used.
        int i = 0;
        Log.d(TAG, "unlinkToDeath");
        // Both the service proxy and the raw binder must be held, the same check as in
        // linkToDeath.
        if (!(heyCastService == null || binder == null)) {
            binder.unlinkToDeath(listener, i);
        }
    }

    public void unregisterConnectStateListener(DeviceConnectCallback listener) {
        Log.d(TAG, "unregisterConnectStateListener DeviceConnectListener:" + listener + " cast listener:" + this.deviceConnectListener);
        // The argument is only logged: this clears whatever callback the wrapper holds, even if it
        // is a different one. Every unregister method below behaves the same way.
        this.deviceConnectListener.setDeviceConnectListener(null);
    }

    public void unregisterControlListener(DeviceControlCallback listener) {
        Log.d(TAG, "unregisterControlListener DeviceControlListener:" + listener + " cast listener:" + this.deviceControlListener);
        Log.d(TAG, "unregisterControlListener");
        this.deviceControlListener.setDeviceControlListener(null);
    }

    public void unregisterDelegate(CastClientManagerDelegate listener) {
        Log.d(TAG, "unregisterDelegate HeyCastClientManagerDelegate:" + listener + " cast listener:" + this.delegate);
        Log.d(TAG, "unregisterDelegate");
        // Clearing the delegate also makes any later open() return without binding.
        this.delegate = null;
    }

    public void unregisterDeviceSearchListener(DeviceSearchCallback listener) {
        Log.d(TAG, "unregisterDeviceSearchListener DeviceSearchListener:" + listener + " cast listener:" + this.deviceSearchListener);
        this.deviceSearchListener.setDeviceSearchListener(null);
    }

    public void unregisterPrivacyAndPermissionListener(PrivacyPermissionCallback listener) {
        Log.d(TAG, "unregisterPrivacyAndPermissionListener");
        privacyPermissionListener.setPrivacyAndPermissionListener(null);
    }

    /**
     * False when unbound or on failure.
     */
    public boolean checkHasAgreePrivacy() {
        Log.d(TAG, "checkHasAgreePrivacy ");
        if (heyCastService == null) {
            return false;
        }

        boolean hasAgreePrivacy = false;
        try {
            hasAgreePrivacy = heyCastService.checkHasAgreePrivacy();
        } catch (RemoteException e) {
            Log.d(TAG, "e:" + e.getLocalizedMessage());
        }
        return hasAgreePrivacy;
    }

    public boolean checkHasPartialPermissions(ArrayList<String> permissions) {
        Log.d(TAG, "checkHasPartialPermissions ");
        // A null or empty list returns false without asking the service, the same result as an
        // unbound service or a failed call.
        if (permissions == null || permissions.isEmpty()) {
            Log.e(TAG, "args is valid");
            return false;
        } else if (heyCastService == null) {
            return false;
        }

        boolean isConnectKit = false;
        try {
            isConnectKit = heyCastService.checkHasPartialPermissions(permissions);
        } catch (RemoteException e) {
            Log.d(TAG, "e:" + e.getLocalizedMessage());
        }
        return isConnectKit;
    }

    /**
     * False when unbound or on failure.
     */
    public boolean checkHasPermission() {
        Log.d(TAG, "checkHasPermission ");
        if (heyCastService == null) {
            return false;
        }

        boolean hasPermission = false;
        try {
            hasPermission = heyCastService.checkHasPermission();
        } catch (RemoteException e) {
            Log.e(TAG, "e:" + e.getLocalizedMessage());
        }
        return hasPermission;
    }

    public void checkShowPartialPermissions(ArrayList<String> permissions) {
        Log.d(TAG, "checkShowPartialPermissions ");
        // A null or empty list is logged and ignored; otherwise it goes to the service.
        if (permissions == null || permissions.isEmpty()) {
            Log.e(TAG, "args is valid");
        } else if (heyCastService != null) {
            try {
                heyCastService.checkShowPartialPermissions(permissions);
            } catch (RemoteException e) {
                Log.d(TAG, "e:" + e.getLocalizedMessage());
            }
        }
    }

    public void checkShowPrivacy() {
        Log.d(TAG, "checkShowPrivacy ");
        if (heyCastService == null) {
            return;
        }

        try {
            heyCastService.checkShowPrivacy();
        } catch (RemoteException e) {
            Log.d(TAG, "e:" + e.getLocalizedMessage());
        }
    }

    /**
     * Synchronized on the manager, so two concurrent close() calls cannot both unbind; the second
     * one finds both flags cleared and only logs.
     */
    public synchronized void close() {
        Log.d(TAG, "close mIsBind:" + bound);
        if (bound) {
            // Unregisters all nine wrappers in order. A RemoteException stops the remaining
            // unregistrations, but the flags are still reset and the service is still unbound.
            try {
                heyCastService.unregisterContextDataSource(contextDataSourceListener);
                heyCastService.unregisterConnectStateListener(deviceConnectListener);
                heyCastService.unregisterDeviceSearchListener(deviceSearchListener);
                heyCastService.unregisterDeviceControlListener(deviceControlListener);
                heyCastService.unregisterPermissionResultListener(permissionResultListener);
                heyCastService.unregisterModeFlagListener(modeFlagListener);
                heyCastService.unregisterPrivacyAndPermissionListener(privacyPermissionListener);
                heyCastService.unregisterRemotePlayListener(remotePlayListenerAdapter);
                heyCastService.unregisterSynergyCmdListener(synergyCmdListenerAdapter);
            } catch (RemoteException e) {
                Log.e(TAG, "e:" + e.getLocalizedMessage());
            }
            bound = false;
            bindRequested = false;
            context.unbindService(mConnection);
        } else if (bindRequested) {
            bindRequested = false;
            context.unbindService(mConnection);
        } else {
            // Neither bound nor requested: there is nothing to release.
            Log.e(TAG, "is closing");
        }
    }

    public void connectDevice(DeviceSummary deviceSummary) {
        Log.d(TAG, "connectDevice ");

        // A null summary is ignored rather than converted and sent.
        if (heyCastService == null || deviceSummary == null) {
            return;
        }

        try {
            heyCastService.connectDevice(ConvertUtil.toDeviceInfo(deviceSummary));
        } catch (RemoteException e) {
            Log.e(TAG, "e:" + e.getLocalizedMessage());
        }
    }

    /**
     * Returns the service's answer; false when unbound, when the summary is null, or when the
     * call fails.
     */
    public boolean disConnectDevice(DeviceSummary deviceSummary) {
        Log.d(TAG, "disConnectDevice ");
        boolean result = false;
        if (heyCastService != null && deviceSummary != null) {
            try {
                result = heyCastService.disconnectDevice(ConvertUtil.toDeviceInfo(deviceSummary));
            } catch (RemoteException e) {
                Log.e(TAG, "e:" + e.getLocalizedMessage());
            }

        }
        return result;
    }

    public long getCurrentProgress() {
        Log.d(TAG, "getCurrentProgress ");
        if (heyCastService == null) {
            // -1 means no progress is available: the service is unbound or the call failed.
            return -1;
        }

        long progress = -1;
        try {
            progress = heyCastService.getCurrentProgress();
        } catch (RemoteException e) {
            Log.e(TAG, "e:" + e.getLocalizedMessage());
        }
        return progress;
    }

    /**
     * -1 when unbound or on failure.
     */
    public int getPlayState() {
        Log.d(TAG, "getPlayState ");
        if (heyCastService == null) {
            return -1;
        }

        int playState = -1;
        try {
            playState = heyCastService.getPlayState();
        } catch (RemoteException e) {
            Log.e(TAG, "e:" + e.getLocalizedMessage());
        }
        return playState;
    }

    /**
     * False when unbound or on failure.
     */
    public boolean hasDeviceConnected() {
        Log.d(TAG, "hasDeviceConnected ");
        if (heyCastService == null) {
            return false;
        }

        boolean connected = false;
        try {
            connected = heyCastService.hasDeviceConnected();
        } catch (RemoteException e) {
            Log.e(TAG, "e:" + e.getLocalizedMessage());
        }
        return connected;
    }

    /**
     * Must run after onServiceConnected; before that nothing is registered. clientType is passed
     * to the service's initSdk first.
     */
    public void initSdk(int clientType) {
        Log.d(TAG, "initSdk");
        if (heyCastService == null) {
            return;
        }

        try {
            // The service's initSdk goes first, then the wrappers in this order; a RemoteException
            // at any step skips every later registration.
            heyCastService.initSdk(clientType);
            heyCastService.registerContextDataSource(contextDataSourceListener);
            heyCastService.registerConnectStateListener(deviceConnectListener);
            heyCastService.registerDeviceSearchListener(deviceSearchListener);
            heyCastService.registerDeviceControlListener(deviceControlListener);
            heyCastService.registerModeFlagListener(modeFlagListener);
            // Clearing the listener later only empties the adapter; the adapter stays registered
            // with the service until close() removes it.
            if (remotePlayListenerAdapter.getRemotePlayListener() != null) {
                heyCastService.registerRemotePlayListener(remotePlayListenerAdapter);
            }
            if (synergyCmdListenerAdapter.getSynergyCmdListener() != null) {
                heyCastService.registerSynergyCmdListener(synergyCmdListenerAdapter);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "e:" + e.getLocalizedMessage());
        }
    }

    public void linkToDeath(IBinder.DeathRecipient listener) {
        Log.d(TAG, "linkToDeath");
        if (!(heyCastService == null || binder == null)) {
            try {
                Log.d(TAG, "linkToDeath");
                // Flags 0; the recipient's binderDied runs if the service's process dies, and a
                // RemoteException here means the binder is already dead.
                binder.linkToDeath(listener, 0);
            } catch (RemoteException e) {
                Log.e(TAG, "e:" + e.getLocalizedMessage());
            }
        }
    }

    public void open() {
        Log.d(TAG, "open");
        // Without a delegate the connection result would reach no one, so open() returns before
        // binding.
        if (delegate == null) {
            Log.d(TAG, "not register HeyCastClientManagerDelegate");
            return;
        }

        if (!bound) {
            Log.d(TAG, "open bind");
            // The action plus the package restrict the bind to the cast service's package;
            // BIND_AUTO_CREATE starts the service if it is not already running.
            Intent intent = new Intent();
            intent.setAction("com.oplus.cast.service.command");
            intent.setPackage("com.oplus.cast");
            context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            // Set whatever bindService returns, so a later close() unbinds even before the
            // connection arrives.
            bindRequested = true;
        } else {
            Log.d(TAG, "open callback now");
            // Already bound: the delegate is told at once, so callers get the same callback
            // whether or not a bind was needed.
            delegate.onServiceConnected();
        }
    }

    public void pause() {
        Log.d(TAG, "pause ");
        if (heyCastService == null) {
            return;
        }

        try {
            heyCastService.pause();
        } catch (RemoteException e) {
            Log.e(TAG, "e:" + e.getLocalizedMessage());
        }
    }

    public void registerConnectStateListener(DeviceConnectCallback listener) {
        Log.d(TAG, "registerConnectStateListener DeviceConnectListener:" + listener + " cast listener:" + this.deviceConnectListener);
        // Replaces any previous callback, since the wrapper holds one at a time. The service keeps
        // the same wrapper object, so the swap needs no re-registration.
        this.deviceConnectListener.setDeviceConnectListener(listener);
    }

    public void registerControlListener(DeviceControlCallback listener) {
        Log.d(TAG, "registerControlListener DeviceControlListener:" + listener + " cast listener:" + this.deviceControlListener);
        this.deviceControlListener.setDeviceControlListener(listener);
    }

    public void registerDelegate(CastClientManagerDelegate listener) {
        Log.d(TAG, "registerDelegate HeyCastClientManagerDelegate:" + listener + " cast listener:" + this.delegate);
        Log.d(TAG, "registerDelegate");
        this.delegate = listener;
    }

    public void registerDeviceSearchListener(DeviceSearchCallback listener) {
        Log.d(TAG, "registerDeviceSearchListener DeviceSearchListener:" + listener + " cast listener:" + this.deviceSearchListener);
        this.deviceSearchListener.setDeviceSearchListener(listener);
    }

    public void registerPermissionResultListener(PermissionCallback listener) {
        Log.d(TAG, "registerPermissionResultListener " + listener);
        // Takes effect at once while connected, because this wrapper is registered with the
        // service in onServiceConnected; the privacy wrapper works the same way.
        permissionResultListener.setPermissionResultListener(listener);
    }

    public void unregisterPermissionResultListener(PermissionCallback listener) {
        Log.d(TAG, "unregisterPermissionResultListener " + listener);
        permissionResultListener.setPermissionResultListener(null);
    }

    public void registerModeFlagListener(ModeFlagCallback listener) {
        Log.d(TAG, "registerModeFlagListener " + listener);
        // The mode flag wrapper reaches the service only through initSdk; a callback set here
        // before or after that call is used once initSdk has run.
        modeFlagListener.setModeFlagListener(listener);
    }

    public void unregisterModeFlagListener(ModeFlagCallback listener) {
        Log.d(TAG, "unregisterModeFlagListener " + listener);
        modeFlagListener.setModeFlagListener(null);
    }

    public void registerContextDataSource(ContextDataSourceCallback dataSource) {
        Log.d(TAG, "registerContextDataSource " + dataSource);
        contextDataSourceListener.setContextDataSource(dataSource);
    }

    public void unregisterContextDataSource(ContextDataSourceCallback dataSource) {
        Log.d(TAG, "unregisterContextDataSource " + dataSource);
        contextDataSourceListener.setContextDataSource(null);
    }

    /**
     * Must be called before initSdk, which registers the adapter with the service only when it
     * holds a listener. The synergy command listener below works the same way.
     */
    public void registerRemotePlayListener(RemotePlayListener listener) {
        Log.d(TAG, "registerRemotePlayListener " + listener);
        remotePlayListenerAdapter.setRemotePlayListener(listener);
    }

    public void unregisterRemotePlayListener(RemotePlayListener listener) {
        Log.d(TAG, "unregisterRemotePlayListener " + listener);
        remotePlayListenerAdapter.setRemotePlayListener(null);
    }

    public void registerSynergyCmdListener(SynergyCmdListener listener) {
        Log.d(TAG, "registerSynergyCmdListener " + listener);
        synergyCmdListenerAdapter.setSynergyCmdListener(listener);
    }

    public void unregisterSynergyCmdListener(SynergyCmdListener listener) {
        Log.d(TAG, "unregisterSynergyCmdListener " + listener);
        synergyCmdListenerAdapter.setSynergyCmdListener(null);
    }
}
