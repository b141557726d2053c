/*
 * Drives the app from its launcher through up to three screens and saves a snapshot after each
 * one, then prints where the snapshots went and which activity ended on top. The video and output
 * folders come from the system properties videos and out. Without them, the run uses the test
 * resource media folder and target/start. PlaybackDevice.setUp runs on host.app before launch so
 * the decoder and Wi-Fi are in place before anything plays. Each step that may change screens
 * replaces top with host.follow(top), so later lookups and snapshots use the returned activity.
 */
package com.oplus.video.host;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.sys.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: runs the program under Robolectric from its launcher, as a phone would, and saves a
 * screenshot and a dump of the visible views after each step (launch, agree, tap the first
 * video). Not a test; the README's start command runs it:
 * mvn test -Dtest=AppStartRunner -Dsurefire.failIfNoSpecifiedTests=false -Dvideos=DIR -Dout=DIR
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppStartRunner {

    @Test
    public void start() throws Exception {
        File videos = new File(System.getProperty("videos", "src/test/resources/media"));
        File out = new File(System.getProperty("out", "target/start"));
        AppHost host = new AppHost(videos);
        PlaybackDevice.setUp(host.app);

        Activity top = host.launch();
        AppHost.snapshot(top, out, "1-launch");

        View agree = AppHost.topWindow(top).findViewById(R.id.btn_confirm);
        // When no confirm button is found, the click and follow are skipped but the 2-agree
        // snapshot is still taken, so a run always writes three snapshots.
        if (agree != null) {
            agree.performClick();
            AppHost.idle(300);
            top = host.follow(top);
        }
        AppHost.snapshot(top, out, "2-agree");

        ListView list = top.findViewById(R.id.list_view);
        // An empty or missing list skips the tap, and the 3-play snapshot then shows the same
        // screen as 2-agree.
        if (list != null && list.getCount() > 0) {
            AppHost.touch(list.getChildAt(0), 0);
            AppHost.idle(300);
            top = host.follow(top);
            // The supplier never reports done, so the clock always advances the full 1500 ms
            // before the last snapshot.
            PlaybackDevice.runFor(1500, () -> false);
        }
        AppHost.snapshot(top, out, "3-play");
        System.out.println("start: screens saved in " + out.getAbsolutePath() + ", on top: " + top.getClass().getName());
    }
}
