/*
 * Casts local videos to a DLNA renderer through a bound system service. setCallback stores the
 * CastCallback and binds the service, and the ServiceConnection then registers connection and
 * device-control listeners. Those listeners run on binder threads: they update the connected and
 * playing flags and forward each event as a handler message or posted Runnable, so CastCallback
 * methods are invoked on the main looper. connect requests DLNA permission if needed before
 * opening the device list, and play turns a content Uri into a MediaSource for playMedia. When the
 * engine is "cling", progress is polled every 1200 ms through message 16.
 */
package com.oplus.video.castcontrol;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.activity.ComponentActivity;

import com.android.dlna.service.sdk.DeviceInfo;
import com.android.dlna.service.sdk.ErrorInfo;
import com.android.dlna.service.sdk.IConnectStateListener;
import com.android.dlna.service.sdk.IDeviceControlListener;
import com.android.dlna.service.sdk.IDlnaPermissionResultListener;
import com.android.dlna.service.sdk.IDlnaService;
import com.android.dlna.service.sdk.MediaSource;
import com.oplus.video.cast.CastCallback;
import com.oplus.video.cast.NoOpCastDevice;
import com.oplus.video.utils.LogUtils;
import com.oplus.video.utils.VideoUtils;
import com.sys.video.R;

import java.util.List;

public class DlnaHelper extends NoOpCastDevice {
    public static final String TAG = "DlnaHelper";
    /**
     * Set only while a permission request from connect is pending, so that message 2 can open the
     * device list once permission is granted; onDestroy clears it.
     */
    private Activity activity;
    /**
     * Updated by notifyConnected and notifyDisconnected. unbindDeviceService reads it to decide
     * whether to report a disconnect, whereas isConnected() asks the service directly.
     */
    private boolean connected = false;
    private final Context context;
    /**
     * Null until onServiceConnected and set back to null by unbindDeviceService; every call to the
     * service checks it first.
     */
    private IDlnaService deviceService;
    private final IConnectStateListener deviceListener = new IConnectStateListener.Stub() {
        @Override
        public void onDisconnected(DeviceInfo deviceInfo) {
            LogUtils.debug(DlnaHelper.TAG, "onDisconnect:" + (deviceInfo != null ? deviceInfo.getName() : "device is null") + ",thread:" + Thread.currentThread());
            DlnaHelper.this.notifyDisconnected(deviceInfo);
        }

        @Override
        public void onConnected(DeviceInfo deviceInfo) {
            LogUtils.debug(DlnaHelper.TAG, "onConnect:" + (deviceInfo != null ? deviceInfo.getName() : "device is null") + ",thread:" + Thread.currentThread());
            DlnaHelper.this.notifyConnected(deviceInfo);
        }
    };
    /**
     * Created in connect and removed again when message 2 handles the permission result.
     */
    private IDlnaPermissionResultListener permissionListener;
    private CastCallback playerListener;
    /**
     * volatile because mediaListener writes it on binder threads while pause, resume and isPlaying
     * read it elsewhere.
     */
    private volatile boolean playing = false;
    /**
     * Length in whole seconds, set only by playMedia for type-3 sources on the legacy engine. A
     * value above zero enables progress polling.
     */
    private int duration;
    private int requestCode;
    /**
     * Runs on the main looper. Codes: 1 attach callback, 2 permission result, 4 bind, 5–15 forward
     * listener events to the CastCallback, 16 progress poll.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Read once per message so that each case tests and calls the same reference.
            CastCallback player = DlnaHelper.this.playerListener;
            switch (msg.what) {
                case 1:
                    DlnaHelper.this.attachPlayerListener((CastCallback) msg.obj);
                    break;
                case 2:
                    DlnaHelper.this.unregisterPermissionListener();
                    // Opens the device list only when permission was granted and the activity
                    // saved by connect is still held.
                    if (((Boolean) msg.obj).booleanValue() && DlnaHelper.this.activity != null) {
                        DlnaHelper.this.startDevicesListActivity(DlnaHelper.this.activity, DlnaHelper.this.requestCode);
                    }
                    break;
                case 4:
                    DlnaHelper.this.bindDeviceService();
                    break;
                case 5:
                    if (player != null) {
                        player.onStart();
                    }
                    break;
                case 6:
                    if (player != null) {
                        player.onPause();
                    }
                    break;
                case 7:
                    if (player != null) {
                        player.onClearSession();
                    }
                    break;
                case 8:
                    if (player != null) {
                        player.onStop();
                    }
                    break;
                case 9:
                    if (player != null) {
                        player.onVolumeChanged(((Integer) msg.obj).intValue());
                    }
                    break;
                case 10:
                    if (player != null) {
                        player.onNetworkState(((Integer) msg.obj).intValue());
                    }
                    break;
                case 11:
                    if (player != null) {
                        player.onPlaybackUpdate((Bundle) msg.obj);
                    }
                    break;
                case 12:
                    if (player != null) {
                        player.onIdle();
                    }
                    break;
                case 13:
                    if (player != null) {
                        player.onStatusChanged(((Integer) msg.obj).intValue());
                    }
                    break;
                case 14:
                    if (player != null) {
                        player.onConnect((DeviceInfo) msg.obj);
                    }
                    break;
                case 15:
                    if (player != null) {
                        player.onDisconnect((DeviceInfo) msg.obj);
                    }
                    break;
                case 16:
                    // Polled progress: report it and treat the last two seconds as completion
                    if (player != null && DlnaHelper.this.isConnected() && DlnaHelper.this.duration > 0) {
                        long position = DlnaHelper.this.getCurrentProgress();
                        player.onProgress(DlnaHelper.this.duration, position);
                        // Example: duration 120 → a position of 119 counts as completion and
                        // polling stops, while 118 schedules the next poll. Polling also stops
                        // whenever the outer condition fails, because nothing reschedules it.
                        if (position > ((long) (DlnaHelper.this.duration - 2))) {
                            LogUtils.debug(DlnaHelper.TAG, "handleMessage onCompletion:" + position);
                            DlnaHelper.this.playing = false;
                            player.onClearSession();
                        } else {
                            LogUtils.debug(DlnaHelper.TAG, "handleMessage onProgressUpdate:" + position);
                            DlnaHelper.this.scheduleProgressUpdate();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Each callback sets the playing flag before posting its message, so isPlaying reflects the
     * new state before the main thread handles the event.
     */
    private final IDeviceControlListener mediaListener = new IDeviceControlListener.Stub() {
        @Override
        public void onPlayMediaTypeChange(final int type) {
            LogUtils.debug(DlnaHelper.TAG, "onPlayMediaTypeChange type:" + type + ",thread:" + Thread.currentThread());
            Message.obtain(DlnaHelper.this.handler, 13, Integer.valueOf(type)).sendToTarget();
        }

        @Override
        public void onCompletion() {
            LogUtils.debug(DlnaHelper.TAG, "onCompletion thread:" + Thread.currentThread());
            DlnaHelper.this.playing = false;
            Message.obtain(DlnaHelper.this.handler, 7).sendToTarget();
        }

        @Override
        public void onSeekComplete(final int percent) {
            LogUtils.debug(DlnaHelper.TAG, "onSeekComplete percent:" + percent + ",thread:" + Thread.currentThread());
            Message.obtain(DlnaHelper.this.handler, 9, Integer.valueOf(percent)).sendToTarget();
        }

        @Override
        public void onLoading() {
            LogUtils.debug(DlnaHelper.TAG, "onLoading thread:" + Thread.currentThread());
            Message.obtain(DlnaHelper.this.handler, 12).sendToTarget();
        }

        @Override
        public void onPositionUpdate(final long duration, final long position) {
            LogUtils.debug(DlnaHelper.TAG, "onPositionUpdate duration:" + duration + " position:" + position);
            // Posted as a Runnable rather than a Message because it carries two long values.
            DlnaHelper.this.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    CastCallback player = DlnaHelper.this.playerListener;
                    if (player != null) {
                        player.onProgress(duration, position);
                    }
                }
            });
        }

        @Override
        public void onInfo(Bundle bundle) {
            LogUtils.debug(DlnaHelper.TAG, "onInfo bundle:" + bundle + ",thread:" + Thread.currentThread());
            Message.obtain(DlnaHelper.this.handler, 11, bundle).sendToTarget();
        }

        @Override
        public void onPause() {
            LogUtils.debug(DlnaHelper.TAG, "onPause thread:" + Thread.currentThread());
            DlnaHelper.this.playing = false;
            Message.obtain(DlnaHelper.this.handler, 6).sendToTarget();
        }

        @Override
        public void onStart() {
            LogUtils.debug(DlnaHelper.TAG, "onStart thread:" + Thread.currentThread());
            DlnaHelper.this.playing = true;
            Message.obtain(DlnaHelper.this.handler, 5).sendToTarget();
        }

        @Override
        public void onStop() {
            LogUtils.debug(DlnaHelper.TAG, "onStop thread:" + Thread.currentThread());
            DlnaHelper.this.playing = false;
            Message.obtain(DlnaHelper.this.handler, 8).sendToTarget();
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            LogUtils.debug(DlnaHelper.TAG, "onError errorInfo:" + errorInfo + ",thread:" + Thread.currentThread());
            // Errors are dropped while isConnected() is false; the error code reaches
            // onNetworkState through message 10.
            if (DlnaHelper.this.isConnected()) {
                Message.obtain(DlnaHelper.this.handler, 10, Integer.valueOf(errorInfo.getErrorCode())).sendToTarget();
            }
        }
    };
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.verbose(DlnaHelper.TAG, "onServiceConnected, thread:" + Thread.currentThread());
            // The listeners are registered before getDevices is read, so connection changes after
            // this point reach deviceListener. If a device is already listed, the first one is
            // reported as connected.
            DlnaHelper.this.deviceService = IDlnaService.Stub.asInterface(service);
            if (DlnaHelper.this.deviceService != null) {
                try {
                    DlnaHelper.this.deviceService.addConnectStateListener(DlnaHelper.this.deviceListener);
                    DlnaHelper.this.deviceService.addDeviceControlListener(DlnaHelper.this.mediaListener);
                    List<DeviceInfo> devices = DlnaHelper.this.deviceService.getDevices();
                    if (devices != null && !devices.isEmpty()) {
                        DlnaHelper.this.notifyConnected(devices.get(0));
                    }
                } catch (Exception e) {
                    LogUtils.errorEx(DlnaHelper.TAG, "onServiceConnected", e);
                }
            } else {
                DlnaHelper.this.unbindDeviceService(true);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.verbose(DlnaHelper.TAG, "onServiceDisconnected");
            // The service process is gone, so unbindDeviceService(true) only reports a disconnect
            // (if one was connected) and drops the reference, without calling into the dead
            // binder.
            DlnaHelper.this.unbindDeviceService(true);
        }
    };

    /**
     * Accepts only types 1 and 3 with a non-null Uri; play always builds type 3.
     */
    private boolean isPlayable(MediaSource mediaSource) {
        if (mediaSource == null) {
            return false;
        }
        int type = mediaSource.getType();
        if ((type != 1 && type != 3) || mediaSource.getUri() == null) {
            return false;
        }
        return true;
    }

    public DlnaHelper(Context context) {
        this.context = context;
    }

    /**
     * Binding is skipped when a service is already held, so swapping callbacks does not rebind.
     */
    private void attachPlayerListener(CastCallback listener) {
        this.playerListener = listener;
        bindDeviceService();
    }

    /**
     * The action string depends on ScreenUtils.isOsVersionAtLeast, and the intent is limited to
     * the DLNA service package. A launch failure is logged, not thrown.
     */
    private void startDevicesListActivity(Activity activity, int requestCode) {
        try {
            Intent intent = new Intent();
            if (ScreenUtils.isOsVersionAtLeast()) {
                intent.setAction("oplus.intent.action.dlna.device.display");
            } else {
                intent.setAction("coloros.intent.action.dlna.device.display");
            }
            intent.setPackage("com.android.dlna.service");
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(R.anim.nx_push_up_enter_activitydialog, R.anim.nx_zoom_fade_enter);
        } catch (Exception ex) {
            LogUtils.errorEx(TAG, "innerStartDevicesListActivityForResult error:", ex);
        }
    }

    private boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * May run on a binder thread. Message 14 is sent only while a service is held; a null device
     * is logged and still forwarded.
     */
    private void notifyConnected(DeviceInfo deviceInfo) {
        this.connected = true;
        if (deviceInfo == null) {
            LogUtils.debug(TAG, "notifyConnected device is null!");
        }
        if (this.deviceService != null) {
            Message.obtain(this.handler, 14, deviceInfo).sendToTarget();
        }
    }

    private void notifyDisconnected(DeviceInfo deviceInfo) {
        this.connected = false;
        if (deviceInfo == null) {
            LogUtils.debug(TAG, "notifyDisconnected device is null!");
        }
        // Unlike notifyConnected, message 15 is sent even with no service held.
        Message.obtain(this.handler, 15, deviceInfo).sendToTarget();
    }

    private void sendPermissionMessage(final boolean granted) {
        Message.obtain(this.handler, 2, Boolean.valueOf(granted)).sendToTarget();
    }

    private void postOnMainThread(Runnable runnable) {
        this.handler.post(runnable);
    }

    /**
     * Removing any pending poll first keeps at most one message 16 queued, so repeated calls do
     * not multiply the polling rate.
     */
    private void scheduleProgressUpdate() {
        this.handler.removeMessages(16);
        this.handler.sendEmptyMessageDelayed(16, 1200);
    }

    /**
     * With unbind false (used by onDestroy) it does a full teardown: it removes both listeners,
     * reports the first listed device as disconnected and unbinds from the context. Any failure
     * there is logged. With unbind true it only reports a null-device disconnect if connected was
     * set. In both cases the service reference is cleared.
     */
    private void unbindDeviceService(boolean unbind) {
        LogUtils.debug(TAG, "unbindService start");
        if (this.deviceService != null) {
            if (!unbind) {
                try {
                    LogUtils.debug(TAG, "unbindService");
                    this.deviceService.removeConnectStateListener(this.deviceListener);
                    this.deviceService.removeDeviceControlListener(this.mediaListener);
                    List<DeviceInfo> devices = this.deviceService.getDevices();
                    if (devices != null && !devices.isEmpty()) {
                        notifyDisconnected(devices.get(0));
                    }
                    this.context.unbindService(this.serviceConnection);
                } catch (Exception ex) {
                    LogUtils.errorEx(TAG, "unbindService, e: ", ex);
                }
            } else if (this.connected) {
                notifyDisconnected(null);
            }
            this.deviceService = null;
        }
    }

    private void unregisterPermissionListener() {
        if (this.deviceService != null && this.permissionListener != null) {
            try {
                this.deviceService.removePermissionResultListener(this.permissionListener);
                // Cleared only when removal succeeds; after an exception the listener reference
                // stays set.
                this.permissionListener = null;
            } catch (Exception ex) {
                LogUtils.errorEx(TAG, "unregisterPermissionResultListener", ex);
            }
        }
    }

    /**
     * No-op while a service is held. The connection is established later, in onServiceConnected.
     */
    private void bindDeviceService() {
        LogUtils.debug(TAG, "bindService start");
        if (this.deviceService == null) {
            // Exactly one matching service is required. None or several leaves it unbound without
            // any error.
            List<ResolveInfo> list = this.context.getPackageManager().queryIntentServices(new Intent("com.android.dlna.service.command"), 0);
            if (list != null && list.size() == 1) {
                ServiceInfo serviceInfo = list.get(0).serviceInfo;
                ComponentName component = new ComponentName(serviceInfo.packageName, serviceInfo.name);
                Intent i = new Intent();
                i.setComponent(component);
                LogUtils.debug(TAG, "bindService end");
                this.context.bindService(i, this.serviceConnection, Context.BIND_AUTO_CREATE);
            }
        }
    }

    /**
     * Returns -1 when no service is bound or the call throws.
     */
    public long getCurrentProgress() {
        if (this.deviceService != null) {
            try {
                long progress = this.deviceService.getPosition();
                LogUtils.debug(TAG, "getCurrentProgress:" + progress);
                return progress;
            } catch (Exception e) {
                LogUtils.debugEx(TAG, "getCurrentProgress error", e);
            }
        }
        return -1;
    }

    /**
     * True only when the service names its engine "cling"; false with no service or on failure.
     * This decides whether client-side progress polling is used.
     */
    public boolean isLegacyEngine() {
        if (this.deviceService != null) {
            try {
                return "cling".equals(this.deviceService.getEngineName());
            } catch (Exception ex) {
                LogUtils.errorEx(TAG, "isOldEngine", ex);
            }
        }
        return false;
    }

    public boolean playMedia(MediaSource mediaSource) {
        // Refuses an unplayable source, a missing service or a disconnected device, and does not
        // send anything in those cases.
        if (!isPlayable(mediaSource) || this.deviceService == null || !isConnected()) {
            return false;
        }
        try {
            LogUtils.debug(TAG, "playMedia, position:" + mediaSource.getPosition());
            mediaSource.setCategory("video");
            this.deviceService.setMediaSource(mediaSource);
            // playing is set as soon as the source is accepted, without waiting for the onStart
            // callback.
            this.playing = true;
            if (mediaSource.getType() == 3 && isLegacyEngine()) {
                MediaMetadataRetriever retriever = null;
                try {
                    retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(this.context, mediaSource.getUri());
                    // Metadata key 9 is read as milliseconds and converted to whole seconds.
                    // Example: 90500 → 90; 500 → 1, so a clip under one second still enables
                    // polling; 0 stays 0 and polling is not started.
                    int temp = Integer.parseInt(retriever.extractMetadata(9));
                    if (temp > 0 && temp < 1000) {
                        temp = 1;
                    } else {
                        temp /= 1000;
                    }
                    this.duration = temp;
                    LogUtils.debug(TAG, "playMedia duration:" + this.duration);
                } catch (Exception e) {
                    // A missing or unparsable value only logs. duration keeps its previous value,
                    // and playMedia still returns true.
                    LogUtils.debugEx(TAG, "playMedia error", e);
                } finally {
                    if (retriever != null) {
                        retriever.release();
                    }
                }

                if (this.duration > 0) {
                    scheduleProgressUpdate();
                }
            }
            return true;
        } catch (Exception e) {
            LogUtils.debugEx(TAG, "playMedia error", e);
        }
        return false;
    }

    /**
     * Does nothing beyond super when no service is bound. If permission is already granted, the
     * device list opens at once. Otherwise the activity and request code are saved and a
     * permission request is made, and its result comes back as message 2.
     */
    @Override
    public void connect(ComponentActivity activity, int requestCode) {
        super.connect(activity, requestCode);
        try {
            if (this.deviceService != null) {
                if (this.deviceService.isPermissionGranted()) {
                    startDevicesListActivity(activity, requestCode);
                    return;
                }
                this.activity = activity;
                this.requestCode = requestCode;
                this.permissionListener = new IDlnaPermissionResultListener.Stub() {
                    @Override
                    public void onPermissionGranted() {
                        DlnaHelper.this.sendPermissionMessage(true);
                    }

                    @Override
                    public void onPermissionDenied() {
                        DlnaHelper.this.sendPermissionMessage(false);
                    }

                    @Override
                    public void onPermissionCancelled() {
                        DlnaHelper.this.sendPermissionMessage(false);
                    }
                };
                this.deviceService.addPermissionResultListener(this.permissionListener);
                this.deviceService.requestPermission();
            }
        } catch (Exception e) {
            LogUtils.errorEx(TAG, "startDevicesListActivityForResult error:", e);
        }
    }

    /**
     * Off the main thread, the callback travels as message 1 so that attaching and binding run on
     * the main looper.
     */
    @Override
    public void setCallback(CastCallback listener) {
        super.setCallback(listener);
        if (isMainThread()) {
            attachPlayerListener(listener);
        } else {
            Message.obtain(this.handler, 1, listener).sendToTarget();
        }
    }

    @Override
    public boolean play(Uri uri, int position) {
        // Only content Uris are accepted; any other scheme returns false without contacting the
        // service.
        if (!"content".equals(uri.getScheme())) {
            return false;
        }
        Cursor cursor = null;
        String mimeType = "";
        String title = "";
        String filepath = "";
        MediaSource mediaSource;
        try {
            // The projection order fixes the column indexes 0–2 read below. An empty cursor leaves
            // title, mime type and path as empty strings.
            cursor = this.context.getContentResolver().query(uri, new String[]{"_data", "title", "mime_type"}, null, null);
            if (VideoUtils.isCursorNotEmpty(cursor)) {
                cursor.moveToFirst();
                filepath = cursor.getString(0);
                title = cursor.getString(1);
                mimeType = cursor.getString(2);
            }
        } catch (Exception e) {
            title = VideoUtils.getFileName(uri.getPath(), true);
            mimeType = "video/*";
            LogUtils.errorEx(TAG, "playLocalVideo, uri = " + uri, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        mediaSource = new MediaSource();
        mediaSource.setType(3);
        mediaSource.setUri(uri);
        mediaSource.setTitle(title);
        mediaSource.setMimeType(mimeType);
        mediaSource.setFileSuffix(VideoUtils.getFileSuffix(filepath));
        mediaSource.setPosition(position);
        return playMedia(mediaSource);
    }

    /**
     * Acts only while not playing. playing itself is left for the onStart callback to set; polling
     * restarts only when a duration is known and the engine is legacy.
     */
    public void resume() {
        LogUtils.debug(TAG, "resume isPlaying:" + this.playing);
        if (this.deviceService != null && !this.playing) {
            try {
                this.deviceService.resume();
                if (this.duration > 0 && isLegacyEngine()) {
                    scheduleProgressUpdate();
                }
            } catch (Exception e) {
                LogUtils.debugEx(TAG, "resume error", e);
            }
        }
    }

    @Override
    public boolean isConnected() {
        try {
            if (this.deviceService != null && this.deviceService.isDeviceConnected()) {
                int state = this.deviceService.getConnectState();
                LogUtils.debug(TAG, "isConnected state:" + state);
                // Example: with the device reported as connected, a state of 1 or 5 gives false
                // and any other state gives true. A missing service or a failed call also gives
                // false.
                if (state != 1 && state != 5) {
                    return true;
                }
            }
        } catch (Exception ex) {
            LogUtils.errorEx(TAG, "isConnected", ex);
        }
        return false;
    }

    @Override
    public boolean isPlaying() {
        return this.playing;
    }

    @Override
    public void setVolume(int volume) {
        super.setVolume(volume);
        if (this.deviceService != null) {
            try {
                this.deviceService.setVolume(volume);
                LogUtils.debug(TAG, "setVolume:" + volume);
            } catch (Exception e) {
                LogUtils.debugEx(TAG, "setVolume error", e);
            }
        }
    }

    /**
     * The callback is cleared before the teardown, so message 15 posted by unbindDeviceService
     * finds no listener and is dropped. Cancelling message 16 afterwards ends any polling loop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.debug(TAG, "onDestroy");
        this.playerListener = null;
        unbindDeviceService(false);
        this.handler.removeMessages(16);
        this.activity = null;
    }

    /**
     * Acts only while playing; the flag is cleared later by the onPause callback, not here.
     */
    @Override
    public void pause() {
        super.pause();
        LogUtils.debug(TAG, "pause isPlaying:" + this.playing);
        if (this.deviceService != null && this.playing) {
            try {
                this.deviceService.pause();
                if (isLegacyEngine()) {
                    this.handler.removeMessages(16);
                }
            } catch (Exception e) {
                LogUtils.debugEx(TAG, "pause error", e);
            }
        }
    }

    @Override
    public void seekTo(int position) {
        super.seekTo(position);
        if (this.deviceService != null) {
            try {
                // The position is passed to the service unchanged, with no unit conversion.
                this.deviceService.seekTo(position);
                LogUtils.debug(TAG, "seekTo:" + position);
            } catch (Exception e) {
                LogUtils.debugEx(TAG, "seekTo error", e);
            }
        }
    }

    /**
     * Unlike pause, this is sent regardless of the playing flag.
     */
    @Override
    public void stop() {
        super.stop();
        if (this.deviceService != null) {
            try {
                this.deviceService.stop();
                LogUtils.debug(TAG, "stop");
                if (isLegacyEngine()) {
                    this.handler.removeMessages(16);
                }
            } catch (Exception e) {
                LogUtils.debugEx(TAG, "stop error", e);
            }
        }
    }
}
