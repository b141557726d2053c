package com.ixtavio.overseas.ad.biz.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.mix.interapi.entity.AdData;
import com.ixtavio.overseas.ad.biz.mix.interapi.entity.ExtVideoData;
import com.ixtavio.overseas.ad.biz.view.api.AdConfig;
import com.ixtavio.overseas.ad.biz.view.api.CustomVideoAdWidget;
import com.ixtavio.overseas.ad.biz.view.interapi.mvp.PlayerWrapper;
import com.ixtavio.overseas.ad.biz.view.interapi.video.VideoTextureView;
import com.ixtavio.overseas.ad.biz.view.interapi.widget.CustomControlView;
import com.oplus.video.host.AppHost;
import com.oplus.video.host.PlaybackDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/** A video ad shown inline plays its file: the shared player starts, renders its first frame and reports progress. */
@RunWith(RobolectricTestRunner.class)
public class VideoAdPlaybackTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void videoAdPlaysAndReportsProgress() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlaybackDevice.setUp(activity);
        AdLogUtils.enableDebug();
        File video = folder.newFile("ad.mp4");
        Files.copy(Paths.get("src/test/resources/media/tiny.mp4"), video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        AdData adData = new AdData();
        adData.setId("video_ad");
        adData.setTypeCode("1");
        adData.setStyleCode("4");
        adData.setTitle("Video ad");
        adData.setVideoUrl(video.toURI().toString());
        ExtVideoData ext = new ExtVideoData();
        ext.setPlayType(1);
        adData.setExtVideoData(ext);

        CustomVideoAdWidget widget = new CustomVideoAdWidget(activity, adData, new AdConfig.Builder().build());
        activity.setContentView(widget);
        shadowOf(Looper.getMainLooper()).idle();
        CustomControlView controls = AppHost.findView(widget, CustomControlView.class);
        // The screen hands the video view its surface.
        VideoTextureView videoView = AppHost.findView(widget, VideoTextureView.class);
        videoView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 64, 48);
        // The play button of the video's controls.
        controls.getChildAt(1).performClick();

        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && PlayerWrapper.getInstance().getCurrentPosition() <= 0) {
            // The player's clock is the system clock, which moves as the main looper's time does.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(PlayerWrapper.getInstance().isPlaying());
        assertTrue(PlayerWrapper.getInstance().getDuration() > 0);
        assertTrue(PlayerWrapper.getInstance().getCurrentPosition() > 0);
        // The progress reached the controls: the remaining time shows in the control bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TextView remaining = (TextView) ((ViewGroup) controls.getChildAt(4)).getChildAt(0);
        assertTrue(remaining.getText().toString().matches("0:0[0-2]"));
        // The decoded picture reached the surface, and the player told the screen of it (the SDK's
        // log prefixes its tags once an earlier test in the sandbox has initialised the SDK).
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.tag.endsWith("PlayerPresenter") && l.msg.equals("onFirstFrame...")));

        // While the video plays, the same button shows as pause, and a tap on it stops the ad.
        AppHost.touch(controls.getChildAt(1), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(PlayerWrapper.getInstance().isPlaying());
    }
}
