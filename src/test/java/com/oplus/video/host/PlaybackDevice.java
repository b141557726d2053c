/*
 * Prepares Robolectric's device for the player engine. setUp registers one AVC decoder under the
 * same name with both the codec list and ShadowMediaCodec, clears the engine's cached decoder
 * lookup, and marks Wi-Fi as the connected active network. It must run before the engine first
 * looks for decoders. endProcessEngine stops and forgets the engine's shared instance, so a later
 * test gets an engine made with its own application. runFor advances the main looper's clock in
 * small steps while pausing real time for the engine's thread.
 */
package com.oplus.video.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.oplus.video.player.manager.PlayerManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The phone's part of playback: an H.264 decoder (Robolectric's pass-through codec) and the Wi-Fi
 * the player kit's default interceptor asks for before it opens any file.
 */
public final class PlaybackDevice {
    private PlaybackDevice() {
    }

    public static void setUp(Context context) {
        setUp(context, null);
    }

    /** sizeRange: the decoder's picture sizes, e.g. "16x16-32x32"; null for any size. */
    public static void setUp(Context context, String sizeRange) {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        if (sizeRange != null) {
            // The format string has the form "WxH-WxH" and bounds the picture sizes the codec list
            // reports, so a test can set sizes a video exceeds.
            format.setString("size-range", sizeRange);
        }
        CodecProfileLevel level = new CodecProfileLevel();
        level.profile = CodecProfileLevel.AVCProfileHigh;
        level.level = CodecProfileLevel.AVCLevel62;
        // The codec list only advertises the decoder; the addDecoder call below provides the codec
        // that actually runs under the same name.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName("test.avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format)
                        .setProfileLevels(new CodecProfileLevel[]{level})
                        .setColorFormats(new int[]{CodecCapabilities.COLOR_FormatYUV420Flexible})
                        .build())
                .build());
        // Input and output buffers are 64,000 bytes each, and every input buffer is copied
        // unchanged to the output.
        ShadowMediaCodec.addDecoder("test.avc.decoder",
                new ShadowMediaCodec.CodecConfig(64_000, 64_000, (in, out) -> out.put(in)));
        // The engine keeps what it learnt of the decoders for the process; this device has others.
        com.google.android.exoplayer2.mediacodec.MediaCodecUtil.clearDecoderInfoCache();
        // The context must be an application or activity whose ConnectivityManager is shadowed by
        // Robolectric, which is what the cast and shadowOf need.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Ends the process's one player engine, as a new process would start without it: the engine
     * keeps the application it was made with, and each test has its own.
     */
    public static void endProcessEngine() throws ReflectiveOperationException {
        // Reads the private static instance field by reflection. Renaming that field makes
        // getDeclaredField throw NoSuchFieldException.
        Field instance = PlayerManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        PlayerManager engine = (PlayerManager) instance.get(null);
        // With no engine yet there is nothing to stop, and the field stays null.
        if (engine != null) {
            engine.stop();
            instance.set(null, null);
        }
    }

    /** Moves the clock on in 10 ms steps (the engine runs on its own thread) until done or the limit. */
    public static void runFor(long clockMs, BooleanSupplier done) throws InterruptedException {
        // done is checked before each step, so a condition already true advances nothing. With
        // clockMs 1500 and done never true, this runs 150 steps of 10 ms and sleeps about 450 ms
        // of real time.
        for (long t = 0; t < clockMs && !done.getAsBoolean(); t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // The short real sleep gives the engine's own thread a chance to post its results
            // between clock steps.
            Thread.sleep(3);
        }
        // A final idle runs any tasks posted for the current clock time after the last step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
