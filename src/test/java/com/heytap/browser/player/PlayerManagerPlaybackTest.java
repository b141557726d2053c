/*
 * Drives one real playback from open to completion, then checks two cases with no playback. The
 * main test copies a bundled clip to disk and opens it through the PlayerManager singleton's
 * engine. It then advances the clock in bounded steps with PlaybackDevice.runFor, reading both the
 * Events callbacks and the engine's own getters. The off-Wi-Fi test builds its own
 * PlayerManagerImpl on a mobile network, and the control-layer test inflates the layer alone.
 */
package com.heytap.browser.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.heytap.browser.player.core.manager.CacheFactory;
import com.heytap.browser.player.core.manager.DefaultPlayerFactory;
import com.heytap.browser.player.core.manager.PlayerManagerImpl;
import com.heytap.browser.player.ui.PlayerControlLayer;
import com.heytap.browser.player.ui.R;
import com.heytap.browser.player.ui.SimplePlayerView;
import com.oplus.video.player.manager.PlayerManager;

import com.oplus.video.host.PlaybackDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.player.MediaItem;
import app.player.ParamMap;
import app.player.PlayerEngine;
import app.player.PlayerListener;

/**
 * A 2 s, 64x48, video-only MP4 opened through the app's PlayerManager into a SimplePlayerView
 * plays on the real engine path (PlayerManagerImpl, TblPlayerImpl, ExoPlayer).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerManagerPlaybackTest {

    /**
     * Records listener callbacks in fields that the runFor conditions poll. plays and pauses are
     * counts, so a second play can be told apart from the first.
     */
    private static class Events implements PlayerListener {
        boolean prepared;
        boolean completed;
        int plays;
        int pauses;
        /**
         * -1 means no progress event yet, so the later lastProgress > 0 wait needs a real report.
         */
        long lastProgress = -1;

        @Override public void onPrepared() { prepared = true; }
        @Override public void onComplete() { completed = true; }
        @Override public void onPlay() { plays++; }
        @Override public void onPause() { pauses++; }
        @Override public void onProgress(long position) { lastProgress = position; }
    }

    @Test
    public void opensAFileIntoSimplePlayerViewAndPlaysIt() throws Exception {
        // A new process: its own player engine. An earlier test's engine may still wait for an
        // answer from its player that the end of that test cleared from the main looper.
        PlaybackDevice.endProcessEngine();
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        PlaybackDevice.setUp(activity);
        SimplePlayerView view = new SimplePlayerView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(320, 240));

        // getPlayUrl returns a filesystem path, so the resource is copied into the cache dir
        // first; REPLACE_EXISTING lets a rerun overwrite an earlier copy.
        File file = new File(activity.getCacheDir(), "tiny.mp4");
        try (InputStream in = getClass().getResourceAsStream("/media/tiny.mp4")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        MediaItem item = new MediaItem() {
            @Override public String getId() { return "tiny"; }
            @Override public String getType() { return "mp4"; }
            @Override public String getPlayUrl() { return file.getAbsolutePath(); }
        };

        Events events = new Events();
        PlayerEngine engine = PlayerManager.getInstance().getEngine();
        // The listener is added before open so that onPrepared and the first onPlay are not
        // missed.
        engine.addListener(events);
        engine.open("test", item, 0, view);
        engine.setVideoSurface(new Surface(new SurfaceTexture(1)));

        // Prepared with the file's duration; it starts by itself.
        PlaybackDevice.runFor(3000, () -> events.prepared && events.plays > 0);
        assertTrue(events.prepared);
        // A delta of 100 accepts any duration from 1900 to 2100 ms.
        assertEquals(2000, engine.getDuration(), 100);
        // The test expects state 2 while playing and 3 after pause.
        assertEquals(2, engine.getPlaybackState());
        // The view passed to open is expected back as the engine's controller.
        assertEquals(view, engine.getController());

        // Position advances.
        PlaybackDevice.runFor(1200, () -> events.lastProgress > 0);
        long playing = engine.getCurrentPosition();
        assertTrue("position " + playing, playing > 0);

        // Pause holds the position; play goes on.
        engine.pause();
        // With a condition that never holds, the whole 300 ms elapse.
        PlaybackDevice.runFor(300, () -> false);
        assertEquals(1, events.pauses);
        assertEquals(3, engine.getPlaybackState());
        long paused = engine.getCurrentPosition();
        PlaybackDevice.runFor(300, () -> false);
        // Two reads 300 ms apart must be exactly equal while paused.
        assertEquals(paused, engine.getCurrentPosition());
        engine.play();
        // plays > 1 is needed because the first onPlay came from the automatic start.
        PlaybackDevice.runFor(300, () -> events.plays > 1);
        assertEquals(2, engine.getPlaybackState());

        // Seek.
        engine.seekTo(1000);
        PlaybackDevice.runFor(200, () -> false);
        long afterSeek = engine.getCurrentPosition();
        // Seeking to 1000 and then running about 200 ms at 1x gives roughly 1200, inside the 1000
        // to 1300 window.
        assertTrue("after seek " + afterSeek, afterSeek >= 1000 && afterSeek < 1300);

        // Speed 2x: 200 ms of clock move the position by about 400 ms.
        engine.setFloatParam("test", 2.0f);
        assertEquals(2.0f, engine.getFloatParam("test"), 0f);
        long before = engine.getCurrentPosition();
        PlaybackDevice.runFor(200, () -> false);
        long moved = engine.getCurrentPosition() - before;
        // At 1x the position would move about 200 in 200 ms, so a threshold of 300 separates 2x
        // from normal speed while allowing 100 ms of slack.
        assertTrue("moved " + moved, moved >= 300);

        // Completion, and the controller shows the time.
        PlaybackDevice.runFor(3000, () -> events.completed);
        assertTrue(events.completed);
        TextView duration = view.findViewById(R.id.player_ui_duration);
        TextView position = view.findViewById(R.id.player_ui_position);
        // 2000 ms is shown in mm:ss form as "00:02".
        assertEquals("00:02", duration.getText().toString());
        assertTrue(position.getText().length() > 0);
    }

    /**
     * Sets the active network to a connected TYPE_MOBILE one, then expects open to leave no
     * current media, state 4, and no player on the view. The engine is built directly, so it
     * shares nothing with the PlayerManager singleton.
     */
    @Test
    public void openOffWifiIsInterceptedAndCreatesNoPlayer() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        PlayerManagerImpl engine = new PlayerManagerImpl(activity, new DefaultPlayerFactory(activity),
                new CacheFactory(activity), new ParamMap());
        SimplePlayerView view = new SimplePlayerView(activity);
        MediaItem item = new MediaItem() {
            @Override public String getId() { return "remote"; }
            @Override public String getType() { return "mp4"; }
            @Override public String getPlayUrl() { return "/sdcard/clip.mp4"; }
        };

        engine.open("test", item, 0, view);

        assertNull(engine.getCurrentMedia());
        assertEquals(4, engine.getPlaybackState());
        assertNull(view.getPlayer());
    }

    /**
     * With no player attached, a new control layer is expected to show its play button and
     * progress view and to hide progress_low.
     */
    @Test
    public void aControlLayerShowsItsPlayButtonAndLoadingAnimation() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        PlayerControlLayer layer = new PlayerControlLayer(activity);
        activity.setContentView(layer);

        assertEquals(View.VISIBLE, layer.findViewById(R.id.player_ui_play).getVisibility());
        assertEquals(View.VISIBLE, layer.findViewById(R.id.progress).getVisibility());
        assertEquals(View.GONE, layer.findViewById(R.id.progress_low).getVisibility());
    }
}
