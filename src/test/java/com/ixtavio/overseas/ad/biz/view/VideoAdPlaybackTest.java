package com.ixtavio.overseas.ad.biz.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtavio.overseas.ad.biz.mix.interapi.entity.AdData;
import com.ixtavio.overseas.ad.biz.mix.interapi.entity.ExtVideoData;
import com.ixtavio.overseas.ad.biz.view.api.AdConfig;
import com.ixtavio.overseas.ad.biz.view.api.CustomVideoAdWidget;
import com.ixtavio.overseas.ad.biz.view.interapi.mvp.PlayerWrapper;
import com.ixtavio.overseas.ad.biz.view.interapi.widget.CustomControlView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

/** A video ad shown inline plays its file: the shared player starts and reports progress. */
@RunWith(RobolectricTestRunner.class)
public class VideoAdPlaybackTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Two seconds of 8 kHz G.711 mu-law silence: a track no decoder here plays, so the player runs
     * on its own clock.
     */
    private File makeMedia() throws IOException {
        int dataSize = 8000 * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 7).putShort((short) 1).putInt(8000)
                .putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes()).putInt(dataSize);
        while (b.hasRemaining()) {
            b.put((byte) 0xFF);
        }
        File file = folder.newFile("ad.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }

    private static CustomControlView findControls(View view) {
        if (view instanceof CustomControlView) {
            return (CustomControlView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CustomControlView found = findControls(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void videoAdPlaysAndReportsProgress() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdData adData = new AdData();
        adData.setId("video_ad");
        adData.setTypeCode("1");
        adData.setStyleCode("4");
        adData.setTitle("Video ad");
        adData.setVideoUrl(makeMedia().toURI().toString());
        ExtVideoData ext = new ExtVideoData();
        ext.setPlayType(1);
        adData.setExtVideoData(ext);

        CustomVideoAdWidget widget = new CustomVideoAdWidget(activity, adData, new AdConfig.Builder().build());
        activity.setContentView(widget);
        shadowOf(Looper.getMainLooper()).idle();
        // The play button of the video's controls.
        CustomControlView controls = findControls(widget);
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
    }
}
