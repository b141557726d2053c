/*
 * Drives SdkManager against an in-process CastService. setUp sets two fake devices through
 * DEVICES_PROPERTY and binds the service to get its binder. open registers that binder for the
 * cast intent on the shadow application, binds, and calls initSdk from onOpen. The first test
 * walks through discovery, connect, play, pause, seek and disconnect, then compares the full
 * ordered callback log. The second sends every call through a Binder that only forwards
 * transactions and checks that an unknown device is reported as an error. All listeners append to
 * the shared events list, which open clears once "open" has been seen.
 */
package com.oplus.cast.service.sdk.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.oplus.cast.service.CastService;
import com.oplus.cast.service.sdk.model.DeviceSummary;
import com.oplus.cast.service.sdk.model.IntHolder;
import com.oplus.cast.service.sdk.model.MediaInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {
    /**
     * This is a single log shared by all listeners. Its order is asserted exactly, so an extra or
     * reordered callback fails the first test.
     */
    private final List<String> events = new ArrayList<>();
    private Application app;
    private IBinder serviceBinder;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Entries are separated by commas and fields by "|". The first test sees the first field
        // as a device's version and the second as its device id; for example, tv-2 becomes version
        // tv-2 with id Bedroom.
        System.setProperty(CastService.DEVICES_PROPERTY, "tv-1|Living room|127.0.0.2,tv-2|Bedroom|127.0.0.3");
        // The property is set before the service is created, and the binder returned for the cast
        // intent is the one later handed to the shadow binding in open.
        serviceBinder = Robolectric.setupService(CastService.class).onBind(castIntent());
    }

    @After
    public void tearDown() {
        // The property is cleared so a later test does not start with these devices.
        System.clearProperty(CastService.DEVICES_PROPERTY);
    }

    @Test
    public void searchesConnectsPlaysPausesSeeksAndDisconnects() {
        SdkManager sdk = open(serviceBinder);
        assertTrue(sdk.hasAgreedPrivacy());
        assertTrue(sdk.isReadyToCast());

        List<DeviceSummary> found = new ArrayList<>();
        sdk.registerDiscoveryListener((status, devices) -> found.addAll(devices));
        // No looper step is taken before the assertions, so the devices must reach the discovery
        // listener within startDiscovery itself, in configured order.
        sdk.startDiscovery(1);
        // ConvertUtil hands the service's device name to the summary's id and its uid to version.
        assertEquals(Arrays.asList("Living room", "Bedroom"), Arrays.asList(found.get(0).getDeviceId(), found.get(1).getDeviceId()));
        assertEquals("tv-2", found.get(1).getVersion());

        sdk.registerDeviceConnectListener(connectListener());
        sdk.connectDevice(found.get(1));
        assertTrue(sdk.isConnected());
        assertEquals(CastService.STATE_CONNECTED, sdk.getConnectState());

        sdk.registerDeviceControlListener(controlListener());
        Uri uri = Uri.parse("content://media/external/video/media/7");
        // The content resolver returns 16 bytes for this uri, so opening the media for playback
        // finds a stream.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[16]));
        MediaInfo media = new MediaInfo();
        media.setSourceType(3);
        media.setMediaUri(uri);
        sdk.playMedia(media);
        // Three seconds of virtual time pass on the main looper, and the position then reads 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, sdk.getCurrentPosition());

        sdk.pause();
        // After pause, two more virtual seconds leave the position at 3; the seek then sets it
        // directly to 10 without idling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(3, sdk.getCurrentPosition());
        sdk.seekTo(10);
        assertEquals(10, sdk.getCurrentPosition());

        sdk.disconnect();
        assertFalse(sdk.isConnected());
        assertEquals(CastService.STATE_DISCONNECTED, sdk.getConnectState());
        // Only one "position" entry is expected, the one from the seek; the playback time advanced
        // by idling produces no position callback in this log.
        assertEquals(Arrays.asList("state 1", "connect Bedroom", "state 2", "loading", "start", "pause",
                "position 10", "stop", "state 5", "disconnect Bedroom", "state 6"), events);
    }

    /**
     * The service binder is reached only through transactions here, as from another process.
     */
    @Test
    public void connectingAnUnknownDeviceReportsAnError() {
        // The SdkManager gets a plain Binder whose onTransact forwards each call to the service's
        // binder, so every call goes through parcel marshalling rather than a direct call into the
        // service object.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return serviceBinder.transact(code, data, reply, flags);
            }
        };
        SdkManager sdk = open(remote);
        sdk.registerDeviceConnectListener(connectListener());
        DeviceSummary unknown = new DeviceSummary();
        // Only the version is set, to tv-9, which matches no configured device.
        unknown.setVersion("tv-9");
        sdk.connectDevice(unknown);
        // The log must hold exactly one error entry and no state or connect entries.
        assertEquals(Arrays.asList("error " + CastService.ERROR_UNKNOWN_DEVICE), events);
        assertFalse(sdk.isConnected());
    }

    private static Intent castIntent() {
        // The same action and package are used for the service's onBind and for the shadow
        // binding, so bindService resolves to the registered binder.
        return new Intent("com.oplus.cast.service.command").setPackage("com.oplus.cast");
    }

    /** Binds as HeyCastHelper does and initialises the SDK once the service is open. */
    private SdkManager open(IBinder binder) {
        // The shadow application answers a bind with this intent with the given component and
        // binder, so no real service lookup takes place.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(castIntent(),
                new ComponentName("com.oplus.cast", CastService.class.getName()), binder);
        SdkManager sdk = new SdkManager(app);
        sdk.registerClientManagerListener(new ClientManagerListener() {
            @Override
            public void onOpen() {
                events.add("open");
                // initSdk runs only after the service connection opens; calling it before
                // bindService completes would happen with no binder.
                sdk.initSdk(240);
            }

            @Override
            public void onClose() {
                events.add("close");
            }
        });
        sdk.bindService();
        // Idling delivers the connection callback posted to the main looper, so "open" is logged
        // before this returns; clearing the log afterwards leaves tests only their own events.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("open"), events);
        events.clear();
        return sdk;
    }

    private DeviceConnectListener connectListener() {
        return new DeviceConnectListener() {
            @Override
            public void onConnect(DeviceSummary deviceSummary) {
                events.add("connect " + deviceSummary.getDeviceId());
            }

            @Override
            public void onDisconnect(DeviceSummary deviceSummary) {
                events.add("disconnect " + deviceSummary.getDeviceId());
            }

            @Override
            public void onDeviceInfoChanged(DeviceSummary deviceSummary) {
                events.add("changed " + deviceSummary.getDeviceId());
            }

            @Override
            public void onTalkbackStatus(int status) {
                events.add("state " + status);
            }

            @Override
            public void onError(IntHolder error) {
                events.add("error " + error.getValue());
            }
        };
    }

    private DeviceControlListener controlListener() {
        return new DeviceControlListener() {
            @Override
            public void onLoading() {
                events.add("loading");
            }

            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onPause() {
                events.add("pause");
            }

            @Override
            public void onStop() {
                events.add("stop");
            }

            @Override
            public void onCompletion() {
                events.add("completion");
            }

            @Override
            public void onPositionUpdate(long totalDuration, long position) {
                events.add("position " + position);
            }

            @Override
            public void onPlayMediaTypeChange(int mediaType) {
                events.add("mode " + mediaType);
            }

            @Override
            public void onSeekComplete(int percent) {
                events.add("volume " + percent);
            }

            @Override
            public void onError(IntHolder error) {
                events.add("play error " + error.getValue());
            }

            @Override
            public void onInfo(String info) {
                events.add("info " + info);
            }
        };
    }
}
