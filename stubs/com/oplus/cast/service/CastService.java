// Stands in for the phone's cast service (package com.oplus.cast, bound with action
// com.oplus.cast.service.command), which the cast client SDK binds through HeyCastService.
package com.oplus.cast.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;

import com.oplus.cast.service.sdk.ConnectStateListener;
import com.oplus.cast.service.sdk.ContextDataSource;
import com.oplus.cast.service.sdk.DeviceControlListener;
import com.oplus.cast.service.sdk.DeviceInfo;
import com.oplus.cast.service.sdk.DeviceSearchListener;
import com.oplus.cast.service.sdk.ErrorInfo;
import com.oplus.cast.service.sdk.HeyCastPermissionResultListener;
import com.oplus.cast.service.sdk.HeyCastService;
import com.oplus.cast.service.sdk.ICastModeFlagChangeListener;
import com.oplus.cast.service.sdk.IRemotePlayListener;
import com.oplus.cast.service.sdk.ISynergyCmdListener;
import com.oplus.cast.service.sdk.MediaSource;
import com.oplus.cast.service.sdk.PrivacyAndPermissionListener;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * The devices come from the system property {@link #DEVICES_PROPERTY}: entries
 * "uid|name|address" separated by commas. A device is connected by its uid. Playing a source
 * opens its URI and reads its length, then keeps a position in seconds that advances with the
 * clock while playing.
 * A connected device reports its uid and name as extra info once it is ready to take media.
 * A connected device that drops out of the property's list is unreachable: the next position
 * query reports {@link #ERROR_DEVICE_UNREACHABLE}. Listeners are called back before the service
 * call returns.
 */
public class CastService extends Service {
    public static final String DEVICES_PROPERTY = "com.oplus.cast.devices";
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_DISCONNECTING = 5;
    public static final int STATE_DISCONNECTED = 6;
    public static final int PLAY_STATE_STOPPED = 0;
    public static final int PLAY_STATE_PLAYING = 1;
    public static final int PLAY_STATE_PAUSED = 2;
    public static final int ERROR_UNKNOWN_DEVICE = 1;
    public static final int ERROR_NOT_CONNECTED = 2;
    public static final int ERROR_UNREADABLE_SOURCE = 3;
    /** The connected device has left the network (it is no longer in the device list). */
    public static final int ERROR_DEVICE_UNREACHABLE = 3003;
    private static final String TAG = "CastService";

    private final Listeners<ContextDataSource> dataSources = new Listeners<>();
    private final Listeners<ConnectStateListener> connectListeners = new Listeners<>();
    private final Listeners<DeviceSearchListener> searchListeners = new Listeners<>();
    private final Listeners<DeviceControlListener> controlListeners = new Listeners<>();
    private final Listeners<HeyCastPermissionResultListener> permissionListeners = new Listeners<>();
    private final Listeners<ICastModeFlagChangeListener> modeFlagListeners = new Listeners<>();
    private final Listeners<PrivacyAndPermissionListener> privacyListeners = new Listeners<>();
    private final Listeners<IRemotePlayListener> remotePlayListeners = new Listeners<>();
    private final Listeners<ISynergyCmdListener> synergyListeners = new Listeners<>();

    private final Object lock = new Object();
    private DeviceInfo connected;
    private MediaSource source;
    /** Length in seconds of the source playing. */
    private long duration;
    private int playState = PLAY_STATE_STOPPED;
    /** Position in seconds when playback last started, paused or seeked. */
    private long basePosition;
    /** elapsedRealtime when playback last started or resumed. */
    private long playingSince;

    private final HeyCastService.Stub binder = new HeyCastService.Stub() {
        @Override
        public void initSdk(int clientType) {
            Log.d(TAG, "initSdk " + clientType);
        }

        @Override
        public void registerContextDataSource(ContextDataSource dataSource) {
            dataSources.add(dataSource);
        }

        @Override
        public void unregisterContextDataSource(ContextDataSource dataSource) {
            dataSources.remove(dataSource);
        }

        @Override
        public void registerConnectStateListener(ConnectStateListener listener) {
            connectListeners.add(listener);
        }

        @Override
        public void unregisterConnectStateListener(ConnectStateListener listener) {
            connectListeners.remove(listener);
        }

        @Override
        public void registerDeviceSearchListener(DeviceSearchListener listener) {
            searchListeners.add(listener);
        }

        @Override
        public void unregisterDeviceSearchListener(DeviceSearchListener listener) {
            searchListeners.remove(listener);
        }

        @Override
        public void registerDeviceControlListener(DeviceControlListener listener) {
            controlListeners.add(listener);
        }

        @Override
        public void unregisterDeviceControlListener(DeviceControlListener listener) {
            controlListeners.remove(listener);
        }

        @Override
        public void registerPermissionResultListener(HeyCastPermissionResultListener listener) {
            permissionListeners.add(listener);
        }

        @Override
        public void unregisterPermissionResultListener(HeyCastPermissionResultListener listener) {
            permissionListeners.remove(listener);
        }

        @Override
        public void registerModeFlagListener(ICastModeFlagChangeListener listener) {
            modeFlagListeners.add(listener);
        }

        @Override
        public void unregisterModeFlagListener(ICastModeFlagChangeListener listener) {
            modeFlagListeners.remove(listener);
        }

        @Override
        public void registerPrivacyAndPermissionListener(PrivacyAndPermissionListener listener) {
            privacyListeners.add(listener);
        }

        @Override
        public void unregisterPrivacyAndPermissionListener(PrivacyAndPermissionListener listener) {
            privacyListeners.remove(listener);
        }

        @Override
        public void registerRemotePlayListener(IRemotePlayListener listener) {
            remotePlayListeners.add(listener);
        }

        @Override
        public void unregisterRemotePlayListener(IRemotePlayListener listener) {
            remotePlayListeners.remove(listener);
        }

        @Override
        public void registerSynergyCmdListener(ISynergyCmdListener listener) {
            synergyListeners.add(listener);
        }

        @Override
        public void unregisterSynergyCmdListener(ISynergyCmdListener listener) {
            synergyListeners.remove(listener);
        }

        @Override
        public void startSearch(int type) {
            List<DeviceInfo> devices = devices();
            searchListeners.each(l -> l.onDevicesFound(0, devices));
        }

        @Override
        public void stopSearch() {
            // Each search reports at once, so there is nothing left running.
        }

        @Override
        public void connectDevice(DeviceInfo device) {
            DeviceInfo known = find(device);
            if (known == null) {
                connectListeners.each(l -> l.onConnectError(error(ERROR_UNKNOWN_DEVICE)));
                return;
            }
            DeviceInfo previous;
            synchronized (lock) {
                previous = connected;
            }
            if (previous != null) {
                disconnectDevice(previous);
            }
            connectListeners.each(l -> l.onStateChanged(STATE_CONNECTING));
            synchronized (lock) {
                connected = known;
            }
            connectListeners.each(l -> l.onDeviceConnected(known));
            connectListeners.each(l -> l.onStateChanged(STATE_CONNECTED));
            // The device's own report once it is ready to take media: who it is.
            Bundle info = new Bundle();
            info.putString("uid", known.getUid());
            info.putString("name", known.getDeviceName());
            controlListeners.each(l -> l.onExtraInfo(info));
        }

        @Override
        public boolean disconnectDevice(DeviceInfo device) {
            DeviceInfo current;
            synchronized (lock) {
                current = connected;
            }
            if (current == null || device == null || !Objects.equals(current.getUid(), device.getUid())) {
                return false;
            }
            stop();
            connectListeners.each(l -> l.onStateChanged(STATE_DISCONNECTING));
            synchronized (lock) {
                connected = null;
            }
            connectListeners.each(l -> l.onDeviceDisconnected(current));
            connectListeners.each(l -> l.onStateChanged(STATE_DISCONNECTED));
            return true;
        }

        @Override
        public void startPlayMedia(MediaSource mediaSource) {
            if (!hasDeviceConnected()) {
                controlListeners.each(l -> l.onError(error(ERROR_NOT_CONNECTED)));
                return;
            }
            Uri uri = mediaSource != null ? mediaSource.getLocalSourceUri() : null;
            long length;
            // The device fetches the content; here it is opened once to prove it can be read, and
            // its length in seconds is read from it.
            try (InputStream in = uri != null ? getContentResolver().openInputStream(uri) : null;
                 MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                if (in == null) {
                    throw new java.io.FileNotFoundException(String.valueOf(uri));
                }
                retriever.setDataSource(CastService.this, uri);
                String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                length = millis != null ? Long.parseLong(millis) / 1000 : 0;
            } catch (Exception e) {
                Log.w(TAG, "cannot read " + uri + ": " + e);
                controlListeners.each(l -> l.onError(error(ERROR_UNREADABLE_SOURCE)));
                return;
            }
            synchronized (lock) {
                source = mediaSource;
                duration = length;
                basePosition = 0;
                playState = PLAY_STATE_PAUSED;
            }
            controlListeners.each(DeviceControlListener::onPrepared);
            resume();
        }

        @Override
        public void pause() {
            synchronized (lock) {
                if (playState != PLAY_STATE_PLAYING) {
                    return;
                }
                basePosition = position();
                playState = PLAY_STATE_PAUSED;
            }
            controlListeners.each(DeviceControlListener::onPause);
        }

        @Override
        public void resume() {
            synchronized (lock) {
                if (playState != PLAY_STATE_PAUSED) {
                    return;
                }
                playingSince = SystemClock.elapsedRealtime();
                playState = PLAY_STATE_PLAYING;
            }
            controlListeners.each(DeviceControlListener::onStart);
        }

        @Override
        public void stop() {
            synchronized (lock) {
                if (source == null) {
                    return;
                }
                source = null;
                basePosition = 0;
                playState = PLAY_STATE_STOPPED;
            }
            controlListeners.each(DeviceControlListener::onStop);
        }

        @Override
        public void seekTo(int position) {
            long length;
            synchronized (lock) {
                if (source == null) {
                    return;
                }
                basePosition = position;
                playingSince = SystemClock.elapsedRealtime();
                length = duration;
            }
            controlListeners.each(l -> l.onPositionChanged(position, length));
        }

        @Override
        public void setVolume(int newVolume) {
            controlListeners.each(l -> l.onVolumeChanged(newVolume));
        }

        @Override
        public long getCurrentProgress() {
            DeviceInfo current;
            synchronized (lock) {
                current = connected;
            }
            if (current != null && find(current) == null) {
                controlListeners.each(l -> l.onError(error(ERROR_DEVICE_UNREACHABLE)));
            }
            synchronized (lock) {
                return position();
            }
        }

        @Override
        public int getPlayState() {
            synchronized (lock) {
                return playState;
            }
        }

        @Override
        public boolean hasDeviceConnected() {
            synchronized (lock) {
                return connected != null;
            }
        }

        /**
         * The privacy policy counts as agreed on this host.
         */
        @Override
        public boolean checkHasAgreePrivacy() {
            return true;
        }

        @Override
        public void checkShowPrivacy() {
            privacyListeners.each(PrivacyAndPermissionListener::onPrivacyPolicyAccepted);
        }

        @Override
        public boolean checkHasPermission() {
            return checkHasAgreePrivacy();
        }

        /**
         * True when this service holds at least one of the permissions.
         */
        @Override
        public boolean checkHasPartialPermissions(List<String> permissions) {
            return !granted(permissions, true).isEmpty();
        }

        /**
         * A service cannot ask the user, so it reports which of the permissions it holds.
         */
        @Override
        public void checkShowPartialPermissions(List<String> permissions) {
            List<String> granted = granted(permissions, true);
            List<String> denied = granted(permissions, false);
            if (denied.isEmpty()) {
                privacyListeners.each(PrivacyAndPermissionListener::onAllPermissionsGranted);
                return;
            }
            if (!granted.isEmpty()) {
                privacyListeners.each(l -> l.onPermissionsGranted(granted));
            }
            privacyListeners.each(l -> l.onPermissionsDenied(denied));
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Must hold lock. */
    private long position() {
        if (playState == PLAY_STATE_PLAYING) {
            return basePosition + (SystemClock.elapsedRealtime() - playingSince) / 1000;
        }
        return basePosition;
    }

    private List<String> granted(List<String> permissions, boolean held) {
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            if ((checkSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED) == held) {
                result.add(permission);
            }
        }
        return result;
    }

    private static List<DeviceInfo> devices() {
        List<DeviceInfo> devices = new ArrayList<>();
        String setting = System.getProperty(DEVICES_PROPERTY, "");
        for (String entry : setting.split(",")) {
            String[] parts = entry.trim().split("\\|");
            if (parts.length < 3) {
                continue;
            }
            DeviceInfo device = new DeviceInfo();
            device.setUid(parts[0]);
            device.setDeviceName(parts[1]);
            device.setDeviceIp(parts[2]);
            devices.add(device);
        }
        return devices;
    }

    private static DeviceInfo find(DeviceInfo wanted) {
        for (DeviceInfo device : devices()) {
            if (wanted != null && device.getUid().equals(wanted.getUid())) {
                return device;
            }
        }
        return null;
    }

    private static ErrorInfo error(int code) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInt(code);
            parcel.setDataPosition(0);
            return ErrorInfo.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Registered listeners keyed by binder, so a listener that arrives again through a new Proxy
     * is still the same one. Calls go to a copy, so a listener may register or unregister from
     * its callback.
     */
    private static final class Listeners<T extends IInterface> {
        private final Map<IBinder, T> map = new ConcurrentHashMap<>();

        void add(T listener) {
            if (listener != null) {
                map.put(listener.asBinder(), listener);
            }
        }

        void remove(T listener) {
            if (listener != null) {
                map.remove(listener.asBinder());
            }
        }

        void each(Consumer<T> call) {
            for (T listener : new ArrayList<>(map.values())) {
                call.accept(listener);
            }
        }
    }
}
