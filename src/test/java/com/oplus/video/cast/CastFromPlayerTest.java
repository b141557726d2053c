/*
 * Runs the local player screen under Robolectric with an in-process CastService bound in place of
 * the system's, and drives casting only through the UI. setUp registers one device through a
 * system property and binds the service for the app's cast intent. It then adds a clip whose
 * retriever duration is 60000 ms and opens the player. tearDown closes the host and restores the
 * property and the exp flag. openTheDeviceList and castToTheFirstDevice are the shared path into a
 * connected cast. Later steps read CastManager.INSTANCE and the panel view that
 * castToTheFirstDevice returns. Time moves only through PlayerScreenHost.runFor, so every wait in
 * these tests is a simulated interval.
 */
package com.oplus.video.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.browser.player.ui.widget.TimeSeekBar;
import com.oplus.cast.service.CastService;
import com.oplus.cast.service.sdk.DeviceControlListener;
import com.oplus.cast.service.sdk.ErrorInfo;
import com.oplus.cast.service.sdk.HeyCastService;
import com.oplus.video.host.AppHost;
import com.oplus.video.player.core.PlayerManager;
import com.oplus.video.ui.LocalVideoPlayActivity;
import com.oplus.video.ui.PlayerScreenHost;
import com.sys.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The player's cast button lists the cast service's devices; choosing one plays the video there,
 * and the cast panel follows, pauses, seeks, sets the volume and disconnects.
 */
@RunWith(RobolectricTestRunner.class)
public class CastFromPlayerTest {
    private PlayerScreenHost host;
    /**
     * This is kept so that a test can register a listener on the same service instance the app is
     * bound to.
     */
    private IBinder castBinder;
    private ActivityController<LocalVideoPlayActivity> player;
    private LocalVideoPlayActivity activity;
    /**
     * Volumes the service reports through onVolumeChanged, in order. Keeping them all lets the
     * volume step assert that exactly one report arrived.
     */
    private final List<Integer> deviceVolumes = new ArrayList<>();
    /** The tag the list last showed on its first device, or null when it showed none. */
    private String firstRowTag;

    @Before
    public void setUp() throws Exception {
        host = new PlayerScreenHost();
        // The flag is switched back in tearDown, so it holds only for the duration of each test.
        PlayerScreenHost.setExp(false);
        // Fields are separated by '|'. The second field is the title the device list shows, which
        // castToTheFirstDevice asserts. Later steps replace this value with a comma-separated list
        // or an empty string.
        System.setProperty(CastService.DEVICES_PROPERTY, "tv-1|Living room|tv-1.local");
        Intent castIntent = new Intent("com.oplus.cast.service.command").setPackage("com.oplus.cast");
        castBinder = Robolectric.setupService(CastService.class).onBind(castIntent);
        // bindService for this exact intent now returns the binder built above. The app and the
        // test therefore share one CastService.
        shadowOf(host.app).setComponentNameAndServiceForBindServiceForIntent(castIntent,
                new ComponentName("com.oplus.cast", CastService.class.getName()), castBinder);
        Uri uri = host.addVideo("clip.mp4");
        // What the TV reads, and the 60 s the app's retriever finds in it.
        shadowOf(host.app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[16]));
        // The duration is keyed by the same data source the app's retriever is given for this URI,
        // so the app sees 60000 ms for the clip.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(host.app, uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        player = host.openPlayer(uri);
        activity = player.get();
        // Gives the player 500 ms of simulated time to start before a test touches it.
        PlayerScreenHost.runFor(500, () -> false);
    }

    @After
    public void tearDown() throws Exception {
        host.close();
        System.clearProperty(CastService.DEVICES_PROPERTY);
        PlayerScreenHost.setExp(true);
    }

    /** The cast button and the device list it opens. */
    private Dialog openTheDeviceList() throws Exception {
        // The cast button starts the list for a result, but Robolectric only records that. The
        // helper therefore builds the list activity itself from the recorded intent.
        activity.findViewById(R.id.dlna_btn).performClick();
        PlayerScreenHost.runFor(100, () -> false);
        Intent listIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Asserting the target class makes a wrong button action fail here, not later on a missing
        // dialog.
        assertEquals(HeyCastDeviceListActivity.class.getName(), listIntent.getComponent().getClassName());
        Robolectric.buildActivity(HeyCastDeviceListActivity.class, listIntent).setup();
        // The 1500 ms lets the list search the service and show the dialog that is returned below.
        PlayerScreenHost.runFor(1500, () -> false);
        return ShadowDialog.getLatestDialog();
    }

    /** The device list and a tap on the first device; the cast panel's view. */
    private View castToTheFirstDevice() throws Exception {
        RecyclerView devices = openTheDeviceList().findViewById(R.id.device_list);
        // A RecyclerView makes no view holders until it is measured and laid out. Without these
        // two calls, findViewHolderForAdapterPosition(0) would return null.
        devices.measure(0, 0);
        devices.layout(0, 0, 1000, 1000);
        RecyclerView.ViewHolder first = devices.findViewHolderForAdapterPosition(0);
        assertEquals("Living room", ((TextView) first.itemView.findViewById(R.id.title)).getText().toString());
        TextView tag = first.itemView.findViewById(R.id.recently_used_tag);
        // The tag is read before the click. castsAgainAfterTheLocalPlayerTookTheScreenBack expects
        // null on the first cast and "Recently used" on the second.
        firstRowTag = tag.getVisibility() == View.VISIBLE ? tag.getText().toString() : null;
        first.itemView.performClick();
        // The wait is bounded at 3500 ms with isConnected as its condition, and the assert below
        // fails if the connection did not arrive in time.
        PlayerScreenHost.runFor(3500, CastManager.INSTANCE::isConnected);
        assertTrue(CastManager.INSTANCE.isConnected());
        return activity.findViewById(R.id.dlna_container_layout);
    }

    @Test
    public void castsPausesSeeksSetsVolumeAndDisconnects() throws Exception {
        // The listener is registered on the bound service before casting, so every volume sent
        // after the connection is recorded.
        HeyCastService.Stub.asInterface(castBinder).registerDeviceControlListener(new DeviceControlListener.Stub() {
            @Override public void onStart() { }
            @Override public void onPause() { }
            @Override public void onPrepared() { }
            @Override public void onStop() { }
            @Override public void onPositionChanged(long curPos, long duration) { }
            @Override public void onModeChanged(int mode) { }
            @Override public void onError(ErrorInfo info) { }
            @Override public void onExtraInfo(Bundle args) { }
            @Override public void onFinished() { }
            @Override public void onVolumeChanged(int volume) { deviceVolumes.add(volume); }
        });
        View panel = castToTheFirstDevice();
        // The cast device is cast to HeyCastHelper so that its playing state and progress can be
        // read directly.
        HeyCastHelper device = (HeyCastHelper) CastManager.INSTANCE.getCastDevice();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The header (back, title, info and the cast button) is drawn over the panel.
        ViewGroup screen = (ViewGroup) panel.getParent();
        // In a ViewGroup a child with a higher index is drawn later, so a greater index for the
        // header means it is drawn over the panel.
        assertTrue(screen.indexOfChild(activity.findViewById(R.id.local_video_header)) > screen.indexOfChild(panel));
        assertTrue(device.isPlaying());

        // The position advances on the TV and the panel follows it.
        PlayerScreenHost.runFor(2600, () -> false);
        TextView position = panel.findViewById(R.id.player_ui_position);
        // The text shows whole seconds as mm:ss. After 2600 ms the position reads "00:02", not
        // "00:03".
        assertEquals("00:02", position.getText().toString());

        // Pause from the panel's button.
        panel.findViewById(R.id.player_ui_play_or_pause_btn).performClick();
        PlayerScreenHost.runFor(100, () -> false);
        assertFalse(device.isPlaying());

        // Drag the panel's time bar on by a quarter of it: the time shown and the TV go to 15 s, and
        // the bar keeps the clip's length.
        TimeSeekBar bar = panel.findViewById(R.id.player_ui_progress);
        AppHost.touch(bar, bar.getWidth() / 4);
        assertEquals("00:15", position.getText().toString());
        // getCurrentProgress counts whole seconds. A quarter of the bar therefore reads 15 here,
        // while getDuration below reports 60000 in milliseconds.
        assertEquals(15, device.getCurrentProgress());
        assertEquals(60_000, bar.getDuration());

        // A swipe on the video that slides off the seek area is cancelled: the TV stays at 15 s.
        cancelledSwipe();
        assertEquals(15, device.getCurrentProgress());
        assertEquals("00:15", position.getText().toString());

        // A volume key: the system sets the music stream and says so; the TV follows in percent.
        AudioManager audio = (AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE);
        // The broadcast is sent by hand because setting the stream volume alone does not send it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);
        host.app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        PlayerScreenHost.runFor(100, () -> false);
        // A list with a single 50 also proves that nothing sent a volume while the cast was
        // starting.
        assertEquals(List.of(50), deviceVolumes);

        // The button on a paused cast disconnects; the player takes the screen back.
        panel.findViewById(R.id.player_ui_play_or_pause_btn).performClick();
        PlayerScreenHost.runFor(200, () -> false);
        assertFalse(CastManager.INSTANCE.isConnected());
        assertEquals(View.GONE, panel.getVisibility());
        // Disconnecting must hand the screen back to the local player without closing the
        // activity.
        assertFalse(activity.isFinishing());
    }

    /** A swipe on the video that slides off the seek area, which cancels it. */
    private void cancelledSwipe() throws Exception {
        // The finger goes down at half the width, moves to 60%, then to the last pixel, and is
        // cancelled there. Callers check afterwards that the position is unchanged.
        View video = activity.findViewById(R.id.local_video_play_view);
        int width = video.getWidth();
        touch(video, MotionEvent.ACTION_DOWN, width / 2f);
        touch(video, MotionEvent.ACTION_MOVE, width * 0.6f);
        touch(video, MotionEvent.ACTION_MOVE, width - 1);
        touch(video, MotionEvent.ACTION_CANCEL, width - 1);
    }

    /** A finger's event at x, a quarter down the view (clear of the buttons in its middle). */
    private static void touch(View view, int action, float x) throws Exception {
        // The event is built with a down time of 0 and the current uptime as event time. It uses
        // one pointer and no meta state.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, view.getHeight() / 4f, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled after dispatch, which returns it to MotionEvent's pool.
        event.recycle();
        // Running 20 ms between events lets the handlers posted by each event run before the next
        // one is sent.
        PlayerScreenHost.runFor(20, () -> false);
    }

    /** The panel's button pauses the cast, and again disconnects it. */
    private void disconnect(View panel) throws Exception {
        // The first click pauses and the second disconnects, matching the sequence in
        // castsPausesSeeksSetsVolumeAndDisconnects.
        panel.findViewById(R.id.player_ui_play_or_pause_btn).performClick();
        PlayerScreenHost.runFor(100, () -> false);
        panel.findViewById(R.id.player_ui_play_or_pause_btn).performClick();
        PlayerScreenHost.runFor(200, () -> false);
        assertFalse(CastManager.INSTANCE.isConnected());
    }

    @Test
    public void castsAgainAfterTheLocalPlayerTookTheScreenBack() throws Exception {
        View panel = castToTheFirstDevice();
        // The first cast runs for 2600 ms so that its position is past 0. A leftover time would
        // then show in the "00:00" check later.
        PlayerScreenHost.runFor(2600, () -> false);
        disconnect(panel);
        View playView = activity.findViewById(R.id.local_video_play_view);
        // A visible SurfaceView under the play view shows that the local player has taken the
        // screen back.
        SurfaceView surface = AppHost.findView(playView, SurfaceView.class);
        assertNotNull(surface);
        assertEquals(View.VISIBLE, surface.getVisibility());

        // The local player plays on from its play button.
        playView.findViewById(R.id.player_ui_play_or_pause_btn).performClick();
        // If the position moves during 300 ms of simulated time, local playback has resumed.
        long before = PlayerManager.getPlayer().getCurrentPosition();
        PlayerScreenHost.runFor(300, () -> false);
        assertNotEquals(before, PlayerManager.getPlayer().getCurrentPosition());

        // The second cast starts at 0 s: a swipe cancelled at once shows 0 s, not the first cast's time.
        assertNull(firstRowTag);
        // The list now marks the device used by the first cast, which castToTheFirstDevice records
        // in firstRowTag.
        panel = castToTheFirstDevice();
        assertEquals("Recently used", firstRowTag);
        cancelledSwipe();
        assertEquals("00:00", ((TextView) panel.findViewById(R.id.player_ui_position)).getText().toString());
        // Turned while casting, the screen keeps the cast panel, and the device list of four devices
        // scrolls its rows and keeps both its buttons whole.
        RuntimeEnvironment.setQualifiers("+land");
        // The "+land" qualifier takes effect only when configurationChange hands the new
        // configuration to the activity.
        player.configurationChange();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Four devices are set before the list opens, so the service reports all of them to this
        // list.
        System.setProperty(CastService.DEVICES_PROPERTY,
                "tv-1|Living room|tv-1.local,tv-2|Hall|tv-2.local,tv-3|Study|tv-3.local,tv-4|Kitchen|tv-4.local");
        Dialog list = openTheDeviceList();
        // A direction of 1 asks whether the list can scroll further down, meaning that not every
        // row fits.
        assertTrue(list.findViewById(R.id.device_list).canScrollVertically(1));
        for (View button : new View[] {list.findViewById(R.id.search_device_again_btn), list.findViewById(R.id.exit_btn)}) {
            Rect shown = new Rect();
            // getGlobalVisibleRect returns false for a fully clipped view. Requiring equal heights
            // also rules out a partly clipped button.
            assertTrue(button.getGlobalVisibleRect(shown) && shown.height() == button.getHeight());
        }
        list.findViewById(R.id.exit_btn).performClick();
        disconnect(panel);
        assertEquals(View.VISIBLE, AppHost.findView(playView, SurfaceView.class).getVisibility());
    }

    @Test
    public void theTvIsFollowedToTheEndOfAClipThatTheHostsMediaStoreTimes() throws Exception {
        // The user leaves the player and plays a clip of 2 s, whose length the app's retriever
        // reads through the MediaStore's content URI.
        host.close();
        activity = host.openPlayer(host.addVideo("short.mp4")).get();
        PlayerScreenHost.runFor(500, () -> false);
        castToTheFirstDevice();
        // The wait ends as soon as the player finishes after the 2 s clip has played to its end on
        // the TV. It is bounded at 2500 ms.
        PlayerScreenHost.runFor(2500, activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutANetworkTheDeviceListSaysItFindsNoDevice() throws Exception {
        ConnectivityManager network = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the list.
        shadowOf(network).setActiveNetworkInfo(null);
        View noDevice = openTheDeviceList().findViewById(R.id.no_device_layout);
        assertTrue(noDevice.isShown());
        // The message is the first child of the no-device layout and must match the app's string
        // resource.
        assertEquals(activity.getString(R.string.sys_cast_no_device),
                ((TextView) ((ViewGroup) noDevice).getChildAt(0)).getText().toString());
    }

    /**
     * Scans every dialog shown so far and returns the first AlertDialog whose title equals the
     * message, or null. The null result is what the runFor condition in
     * aTvLostFromTheNetworkShowsTheNetworkDialog waits on.
     */
    private static AlertDialog networkDialog(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(R.id.alertTitle);
            // contentEquals compares against the title's CharSequence, so a styled title still
            // matches on its characters.
            if (dialog instanceof AlertDialog && title != null && message.contentEquals(title.getText())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void aTvLostFromTheNetworkShowsTheNetworkDialog() throws Exception {
        castToTheFirstDevice();
        // With an empty device list the service no longer reports the connected TV.
        System.setProperty(CastService.DEVICES_PROPERTY, "");
        String message = activity.getString(R.string.dlan_net_message);
        PlayerScreenHost.runFor(1500, () -> networkDialog(message) != null);

        AlertDialog dialog = networkDialog(message);
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The negative button is expected to close the player, as the assert below checks.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        PlayerScreenHost.runFor(100, () -> false);
        assertTrue(activity.isFinishing());
    }
}
