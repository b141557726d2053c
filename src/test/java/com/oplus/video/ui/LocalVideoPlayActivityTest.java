/*
 * Tests the player screen against the process's single playback engine. setUp puts three copies of
 * a 2 s clip in the host's media store with rising modification times, grants the permissions and
 * sets the statement flag. A bare activity then stands in for the list. play() runs the list's own
 * query and starts the player through VideoUtils, then waits until the engine is playing and its
 * position has moved. Each test drives the controls, an intent or a lifecycle call and reads the
 * engine's state, position and media. tearDown destroys every player still alive and ends the
 * engine, so each test starts from none.
 */
package com.oplus.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.heytap.browser.player.ui.SimplePlayerView;
import com.heytap.browser.player.ui.widget.AspectRatioFrameLayout;
import com.heytap.browser.player.ui.widget.TimeSeekBar;
import com.oplus.video.basic.component.VideoApplication;
import com.oplus.video.host.AppHost;
import com.oplus.video.host.PlaybackDevice;
import com.oplus.video.model.LocalVideoInfo;
import com.oplus.video.player.manager.PlayerManager;
import com.oplus.video.utils.PermissionUtils;
import com.oplus.video.utils.PrefUtils;
import com.oplus.video.utils.VideoUtils;
import com.oplus.video.view.LocalPlaybackControlView;
import com.oplus.video.view.LocalVideoPlayView;
import com.sys.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import app.player.PlayerEngine;

/** The player screen, opened from the list the way VideoUtils.startPlayVideo opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VideoApplication.class, qualifiers = "w360dp-h760dp-xhdpi")
public class LocalVideoPlayActivityTest {
    private AppHost host;
    private Activity list;
    /**
     * Taken after PlaybackDevice.setUp; every player screen and every assertion goes through this
     * one engine.
     */
    private PlayerEngine engine;
    /**
     * Every controller the tests build, so tearDown can destroy those still alive.
     */
    private final List<ActivityController<LocalVideoPlayActivity>> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Ends any engine a previous test left, before the host and the device are set up again.
        PlaybackDevice.endProcessEngine();
        host = new AppHost(null);
        String[] names = {"a.mp4", "b.mp4", "c.mp4"};
        for (int i = 0; i < names.length; i++) {
            File file = new File(host.app.getFilesDir(), names[i]);
            try (InputStream in = getClass().getResourceAsStream("/media/tiny.mp4")) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // Each file's modification time is 1,000,000 ms after the previous one in file order;
            // row 0 of the list's order turns out to be c.mp4, the newest, as the info test
            // asserts.
            file.setLastModified(1_700_000_000_000L + i * 1000_000L);
            host.mediaStore.addVideo(file);
        }
        shadowOf(host.app).grantPermissions(PermissionUtils.getRequiredPermissions());
        PrefUtils.INSTANCE.putBoolean("pref_statement_agree", true);
        PlaybackDevice.setUp(host.app);
        // A plain Activity stands in for the list: it is the context for the queries and the
        // activity whose started intents play() reads.
        list = Robolectric.buildActivity(Activity.class).setup().get();
        engine = PlayerManager.getEngine();
    }

    /** The player screens close; the one engine of the process stops with them. */
    @After
    public void tearDown() throws Exception {
        // Destroyed controllers are skipped, because positionIsSavedAndResumed destroys some of
        // its players itself.
        for (ActivityController<LocalVideoPlayActivity> player : players) {
            if (!player.get().isDestroyed()) {
                player.pause().stop().destroy();
            }
        }
        PlaybackDevice.endProcessEngine();
    }

    /** Taps the list's row as the list does; the player starts and plays. */
    private ActivityController<LocalVideoPlayActivity> play(int row) throws Exception {
        // Same query, URI and sort order as the list, so the row index matches what the user would
        // tap; column 0 of that row is passed along with the index.
        Cursor cursor = VideoUtils.queryVideoList(list, VideoUtils.externalUri, 0, VideoUtils.getVideoOrder(list));
        cursor.moveToPosition(row);
        VideoUtils.startPlayVideo(list, cursor, row, cursor.getLong(0), 0, 1);
        cursor.close();
        Intent intent = shadowOf(list).getNextStartedActivity();
        ActivityController<LocalVideoPlayActivity> controller =
                Robolectric.buildActivity(LocalVideoPlayActivity.class, intent).setup();
        players.add(controller);
        // Playing once the position moves (state 2 also covers the prepare before it).
        PlaybackDevice.runFor(3000, () -> engine.getPlaybackState() == 2 && engine.getCurrentPosition() > 100);
        return controller;
    }

    private static LocalVideoPlayView playView(Activity player) {
        return player.findViewById(R.id.local_video_play_view);
    }

    /** The controls as a tap on the video brings them up. */
    private static LocalPlaybackControlView controls(Activity player) {
        LocalPlaybackControlView controls = playView(player).getControlView();
        controls.show();
        return controls;
    }

    private static String playingUri() {
        // Gives the media as its URI string, the same form rowUri returns, so the two compare
        // directly.
        return ((LocalVideoInfo) PlayerManager.getEngine().getCurrentMedia()).getUri();
    }

    @Test
    public void playPauseButtonPausesAndPlays() throws Exception {
        LocalVideoPlayActivity player = play(0).get();
        assertEquals(2, engine.getPlaybackState());
        View playPause = controls(player).findViewById(R.id.btn_play_or_pause);

        // After the first click the engine reports state 3 and the position stays put over 300 ms;
        // the second click brings back state 2 with the position past the paused one.
        playPause.performClick();
        PlaybackDevice.runFor(300, () -> false);
        assertEquals(3, engine.getPlaybackState());
        long paused = engine.getCurrentPosition();
        PlaybackDevice.runFor(300, () -> false);
        assertEquals(paused, engine.getCurrentPosition());

        playPause.performClick();
        PlaybackDevice.runFor(300, () -> false);
        assertEquals(2, engine.getPlaybackState());
        assertTrue(engine.getCurrentPosition() > paused);
    }

    @Test
    public void timeBarSeeksThePlayer() throws Exception {
        LocalVideoPlayActivity player = play(0).get();
        LocalPlaybackControlView controls = controls(player);
        TimeSeekBar bar = controls.findViewById(R.id.player_ui_progress);
        long before = engine.getCurrentPosition();

        // A finger drags along the bar by half its width: playback moves on by about half the 2 s clip.
        AppHost.touch(bar, bar.getWidth() / 2);
        PlaybackDevice.runFor(100, () -> false);

        long position = engine.getCurrentPosition();
        assertTrue("from " + before + " to " + position, position >= before + 800 && position < before + 1500);
    }

    @Test
    public void speedButtonDoublesTheSpeed() throws Exception {
        LocalVideoPlayActivity player = play(0).get();
        TextView speed = controls(player).findViewById(R.id.player_ui_control_speed);
        assertEquals("1.0X", speed.getText().toString());

        // A touch on the speed label sets the engine's localvideo parameter to 2.0.
        AppHost.touch(speed, 0);

        assertEquals(2.0f, engine.getFloatParam("localvideo"), 0f);
        long before = engine.getCurrentPosition();
        PlaybackDevice.runFor(200, () -> false);
        // At double speed, 200 ms of device time should move about 400 ms of media, and at least
        // 300 ms is required.
        assertTrue(engine.getCurrentPosition() - before >= 300);
    }

    @Test
    public void lockHidesControlsAndHoldsBack() throws Exception {
        LocalVideoPlayActivity player = play(0).get();
        LocalPlaybackControlView controls = controls(player);
        View lock = controls.findViewById(R.id.player_ui_control_lock);

        lock.performClick();
        PlaybackDevice.runFor(500, () -> false);
        assertTrue(playView(player).getLockState());
        assertFalse(controls.isShowing());
        assertEquals(View.INVISIBLE, player.findViewById(R.id.local_video_header).getVisibility());
        // One back press is held while locked.
        assertTrue(player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(player.isFinishing());

        lock.performClick();
        PlaybackDevice.runFor(500, () -> false);
        assertFalse(playView(player).getLockState());
        assertTrue(controls.isShowing());
        assertEquals(View.VISIBLE, player.findViewById(R.id.local_video_header).getVisibility());
    }

    @Test
    public void screenTypeSwitchesBetweenFillAndFit() throws Exception {
        LocalVideoPlayActivity player = play(0).get();
        AspectRatioFrameLayout frame = AppHost.findView(playView(player), AspectRatioFrameLayout.class);
        View screenType = player.findViewById(R.id.screen_type);

        // Each click on the screen-type button switches the frame's resize mode between 4 and 0
        // and shows the matching on or off view.
        screenType.performClick();
        assertEquals(4, frame.getResizeMode());
        assertEquals(View.VISIBLE, player.findViewById(R.id.video_screen_on).getVisibility());

        screenType.performClick();
        assertEquals(0, frame.getResizeMode());
        assertEquals(View.VISIBLE, player.findViewById(R.id.video_screen_off).getVisibility());
    }

    @Test
    public void turningThePhoneKeepsThePlayerGoing() throws Exception {
        ActivityController<LocalVideoPlayActivity> player = play(0);
        // The land qualifier plus configurationChange stand for turning the phone; playback must
        // keep advancing and the header stays visible.
        RuntimeEnvironment.setQualifiers("+land");
        player.configurationChange();
        long at = engine.getCurrentPosition();
        PlaybackDevice.runFor(500, () -> false);
        assertTrue(engine.getCurrentPosition() > at);
        assertEquals(View.VISIBLE, player.get().findViewById(R.id.local_video_header).getVisibility());
    }

    /**
     * Expected media is taken from the list's own row order rather than from file names, so the
     * tests follow whatever order the list uses.
     */
    private String rowUri(int row) {
        Cursor cursor = VideoUtils.queryVideoList(list, VideoUtils.externalUri, 0, VideoUtils.getVideoOrder(list));
        cursor.moveToPosition(row);
        String uri = VideoUtils.getUriFromCursor(cursor).toString();
        cursor.close();
        return uri;
    }

    @Test
    public void forwardAndBackwardStepThroughTheList() throws Exception {
        LocalVideoPlayActivity player = play(0).get();
        assertEquals(rowUri(0), playingUri());
        LocalPlaybackControlView controls = controls(player);

        controls.findViewById(R.id.btn_forward).performClick();
        // Each wait holds until the engine's media is the target row and, for forward and the
        // first backward, until its position has passed 100 ms.
        PlaybackDevice.runFor(3000, () -> rowUri(1).equals(playingUri()) && engine.getCurrentPosition() > 100);
        assertEquals(rowUri(1), playingUri());
        assertEquals(2, engine.getPlaybackState());

        controls.findViewById(R.id.btn_backward).performClick();
        PlaybackDevice.runFor(3000, () -> rowUri(0).equals(playingUri()) && engine.getCurrentPosition() > 100);
        assertEquals(rowUri(0), playingUri());

        // Backward from the first row wraps to the last.
        controls.findViewById(R.id.btn_backward).performClick();
        PlaybackDevice.runFor(3000, () -> rowUri(2).equals(playingUri()));
        assertEquals(rowUri(2), playingUri());
    }

    @Test
    public void positionIsSavedAndResumed() throws Exception {
        ActivityController<LocalVideoPlayActivity> first = play(0);
        // Seek to 1200 ms, pause, then read the position; destroying the screen must store exactly
        // that value under pref_save_play_position.
        engine.seekTo(1200);
        PlaybackDevice.runFor(100, () -> false);
        engine.pause();
        PlaybackDevice.runFor(100, () -> false);
        long left = engine.getCurrentPosition();
        first.pause().stop().destroy();
        assertEquals(left, PrefUtils.INSTANCE.getLong("pref_save_play_position", 0L));

        // Reopening the same row resumes at or after the stored point; row 1 then starts under
        // 1000 ms, so the saved point is not applied to a different video.
        ActivityController<LocalVideoPlayActivity> again = play(0);
        long resumed = engine.getCurrentPosition();
        assertTrue("left at " + left + ", resumed at " + resumed, resumed >= left);
        again.pause().stop().destroy();

        // Another video starts from its beginning.
        play(1);
        assertTrue(engine.getCurrentPosition() < 1000);
    }

    @Test
    public void backFromAwayReopensAtThePositionLeft() throws Exception {
        ActivityController<LocalVideoPlayActivity> player = play(0);
        engine.seekTo(1200);
        PlaybackDevice.runFor(100, () -> false);
        // Only paused, not stopped, while a separate SimplePlayerView opens row 1 on the same
        // engine and plays it past 100 ms.
        player.pause();
        long left = engine.getCurrentPosition();
        // While the screen is away another view plays another video on the one engine.
        LocalVideoInfo other = new LocalVideoInfo();
        other.setUri(rowUri(1));
        engine.open("other", other, 0, new SimplePlayerView(list));
        PlaybackDevice.runFor(1000, () -> engine.getCurrentPosition() > 100);

        // On resume the screen must take the engine back to row 0, playing, within 800 ms after
        // the position it left.
        player.resume();
        PlaybackDevice.runFor(3000, () -> rowUri(0).equals(playingUri()) && engine.getPlaybackState() == 2
                && engine.getCurrentPosition() > 100);
        long position = engine.getCurrentPosition();
        assertEquals(rowUri(0), playingUri());
        assertTrue("left at " + left + ", back at " + position, position >= left && position < left + 800);
    }

    @Test
    public void infoButtonShowsTheVideosDetails() throws Exception {
        LocalVideoPlayActivity player = play(0).get();

        player.findViewById(R.id.video_info_btn).performClick();
        PlaybackDevice.runFor(100, () -> false);

        // The details dialog is found by its fragment tag; the clip lasts 2 s, so the duration
        // reads 00:02, and row 0 is c.mp4.
        DialogFragment info = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("fullscreeninfos");
        assertTrue(info.getDialog().isShowing());
        View details = info.getDialog().getWindow().getDecorView();
        assertEquals("00:02", ((TextView) details.findViewById(R.id.local_video_lv_duration)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.local_video_lv_path)).getText().toString().endsWith("/c.mp4"));
        assertTrue(((TextView) details.findViewById(R.id.local_video_lv_size)).getText().toString().endsWith(" MB"));
    }

    @Test
    public void viewIntentOfAVideoPlaysIt() throws Exception {
        Cursor cursor = VideoUtils.queryVideoList(list, VideoUtils.externalUri, 0, VideoUtils.getVideoOrder(list));
        cursor.moveToPosition(1);
        Uri uri = VideoUtils.getUriFromCursor(cursor);
        cursor.close();
        // A view intent with a content URI and MIME type, aimed at the player class, skips the
        // list; the player must play that URI and show the info button.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/mp4").setClass(list, LocalVideoPlayActivity.class);
        players.add(Robolectric.buildActivity(LocalVideoPlayActivity.class, view).setup());

        PlaybackDevice.runFor(3000, () -> engine.getPlaybackState() == 2 && engine.getCurrentPosition() > 100);
        assertEquals(uri.toString(), playingUri());
        assertEquals(View.VISIBLE, players.get(0).get().findViewById(R.id.video_info_btn).getVisibility());
    }

    @Test
    public void anMmsAttachmentOpensThePlayer() {
        // A URI that was never added to the media store: the player must still stay open with its
        // play view visible.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://mms/part/7"), "video/mp4")
                .setClass(list, LocalVideoPlayActivity.class);
        players.add(Robolectric.buildActivity(LocalVideoPlayActivity.class, view).setup());

        assertFalse(players.get(0).get().isFinishing());
        assertEquals(View.VISIBLE, playView(players.get(0).get()).getVisibility());
    }
}
