/*
 * Plays a video file that lies outside the media store and switches the player screen to
 * sound-only through its audio button. The tests check the media notification's title and actions,
 * the play and pause toggles from notification taps and media-session buttons, and the pause when
 * audio becomes noisy. setUp grants the component permission the notification's broadcasts need.
 * It also makes binding AudioService return the binder of a real AudioService built by
 * Robolectric. Each step then advances the clock with PlayerScreenHost.runFor so the engine can
 * react.
 */
package com.oplus.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.oplus.video.player.manager.PlayerManager;
import com.oplus.video.service.AudioService;
import com.oplus.video.utils.MediaSessionManager;
import com.oplus.video.utils.PlaybackStateUtils;
import com.sys.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The audio button plays the video as sound only, through AudioService and a media notification
 * whose actions, the media-session buttons and a headphone unplug act on the player.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioModeTest {
    private PlayerScreenHost host;
    private LocalVideoPlayActivity activity;

    @Before
    public void setUp() throws Exception {
        host = new PlayerScreenHost();
        // The system's part: the component permission the notification's broadcasts need, and
        // the app's AudioService created when the player binds it.
        shadowOf(host.app).grantPermissions("oppo.permission.OPPO_COMPONENT_SAFE");
        Intent service = new Intent(host.app, AudioService.class);
        // Binding to this intent is answered with the service's own binder, so the player talks to
        // a real AudioService.
        shadowOf(host.app).setComponentNameAndServiceForBindServiceForIntent(service, service.getComponent(),
                Robolectric.setupService(AudioService.class).onBind(service));
        Uri uri = host.fileOutsideTheStore("song.mp4", "/media/tiny.mp4");
        // The extra marks the start as coming from the video list, and the URI is a file the media
        // store does not hold.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*")
                .putExtra("isFromVideoList", true);
        activity = host.openPlayer(intent).get();
        // Waits up to 2000 ms of clock time, stopping as soon as the engine reports playing, so
        // each test starts from playback.
        PlayerScreenHost.runFor(2000, () -> PlaybackStateUtils.isPlaying(PlayerManager.getEngine()));
    }

    @After
    public void tearDown() {
        host.close();
    }

    private Notification notification() {
        NotificationManager nm = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted with id 1, and null if none was posted.
        return shadowOf(nm).getNotification(1);
    }

    private void tap(String action) throws Exception {
        for (Notification.Action a : notification().actions) {
            // Actions are matched by the action string of the intent each one would send, so the
            // first action with that name is tapped.
            if (shadowOf(a.actionIntent).getSavedIntent().getAction().equals(action)) {
                // Taps closer than half a second (wall clock) are dropped as double taps.
                Thread.sleep(550);
                a.actionIntent.send();
                // 700 ms of clock time lets the broadcast reach the player and the notification be
                // rebuilt.
                PlayerScreenHost.runFor(700, () -> false);
                return;
            }
        }
        // A missing action fails with its name, for example when a "play" tap is looked for while
        // the notification still offers "pause".
        throw new AssertionError("no action " + action);
    }

    private static boolean playing() {
        return PlaybackStateUtils.isPlaying(PlayerManager.getEngine());
    }

    @Test
    public void theNotificationShowsTheTitleAndActsOnThePlayer() throws Exception {
        activity.findViewById(R.id.audio_type).performClick();
        PlayerScreenHost.runFor(200, () -> false);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.audio_mode_show_layout).getVisibility());
        Notification shown = notification();
        assertEquals("song.mp4", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        List<String> actions = new ArrayList<>();
        for (Notification.Action a : shown.actions) {
            actions.add(shadowOf(a.actionIntent).getSavedIntent().getAction());
        }
        // While playing, the second action is "pause"; the order of all four is part of what is
        // checked.
        assertEquals(List.of("previous", "pause", "next", "cancel"), actions);

        tap("pause");
        assertFalse(playing());
        // "play" must be present now, so the pause tap must have rebuilt the notification with a
        // play action.
        tap("play");
        assertTrue(playing());
        tap("cancel");
        // The cancel action must leave the audio mode and hide its layout.
        assertEquals(View.GONE, activity.findViewById(R.id.audio_mode_show_layout).getVisibility());
    }

    @Test
    public void mediaButtonsAndAHeadphoneUnplugPause() throws Exception {
        activity.findViewById(R.id.audio_type).performClick();
        PlayerScreenHost.runFor(200, () -> false);
        // The system hands a media button to the active session's callback.
        Field field = MediaSessionManager.class.getDeclaredField("sessionCallback");
        field.setAccessible(true);
        MediaSession.Callback session = (MediaSession.Callback) field.get(MediaSessionManager.INSTANCE);
        // A single play/pause key event is reused, so each delivery must toggle the state.
        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));

        // true means the callback handled the button.
        assertTrue(session.onMediaButtonEvent(button));
        PlayerScreenHost.runFor(200, () -> false);
        assertFalse(playing());
        assertTrue(session.onMediaButtonEvent(button));
        PlayerScreenHost.runFor(200, () -> false);
        assertTrue(playing());

        host.app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // Stops as soon as playback has stopped, so the final check waits at most 300 ms of clock
        // time.
        PlayerScreenHost.runFor(300, () -> !playing());
        assertFalse(playing());
    }
}
