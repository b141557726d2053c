/*
 * Turns vertical drag distances into the activity window's brightness or the music stream volume,
 * reporting each change to a TipsCallback. The constructor reads the starting brightness and
 * volume, and the stream's maximum volume. beginGesture sets the drag range to the given height
 * minus a 30 dp margin at top and bottom, and snapshots the starting levels. Each adjust call
 * changes the level by distance / dragRange of the full range, clamps it, sends the percentage and
 * applies it. mode remembers which kind was adjusted last, and the level getters use it.
 */
package com.heytap.browser.player.ui.feature;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.heytap.browser.player.ui.util.DimensionUtils;

/**
 * 声音亮度控制，业务处理。
 */
public class VolumeBrightnessController {
    private final static int MODE_BRIGHTNESS = 0;
    private final static int MODE_VOLUME = 1;

    private Activity activity;
    private WindowManager.LayoutParams layoutParams;
    private AudioManager audioManager;
    private BrightnessReader brightnessReader;
    private TipsCallback callback;
    private Window window;

    /** 拖动范围 */
    private int dragRange;
    /**
     * Levels snapshotted by beginGesture and read back through getStartLevel.
     */
    private float startVolume;
    private float startBrightness;

    /**
     * brightness is a 0 to 1 fraction. volume is held as a float between 0 and maxVolume, so small
     * drags add up before the int cast applied to the stream.
     */
    private float brightness;
    private float volume;
    private int maxVolume;
    private float margin;

    private int mode;

    public VolumeBrightnessController(Activity activity, TipsCallback callback) {
        this.callback = callback;
        this.activity = activity;
        margin = DimensionUtils.dip2px(activity, 30);

        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        this.maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        brightnessReader = new BrightnessReader(activity.getApplicationContext());
        window = activity.getWindow();
        layoutParams = window.getAttributes();
        brightness = layoutParams.screenBrightness;
        volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // A screenBrightness of -1 means the window follows the system setting. The 0 to 255
        // system value is scaled instead, e.g. 128 becomes about 0.50.
        if (brightness == -1) {
            brightness = brightnessReader.getBrightness() / 255f;
        }
    }

    /**
     * 手势开始时的音量或亮度。
     */
    public float getStartLevel() {
        return (mode == MODE_VOLUME) ? startVolume : startBrightness;
    }

    public float getCurrentLevel() {
        return (mode == MODE_VOLUME) ? volume : brightness;
    }

    public boolean isVolumeMode() {
        return (mode == MODE_VOLUME);
    }

    /**
     * 一次手势开始。
     */
    public void beginGesture(int middleHeight) {
        // Example: a height of 1080 with a 90 px margin gives 900. Both adjust methods divide by
        // dragRange, so this must run before them.
        dragRange = (int) (middleHeight - margin * 2);
        
        startVolume = volume;
        startBrightness = brightness;
    }

    /**
     * 调整亮度。
     * 
     * @param distanceY
     */
    public void adjustBrightness(float distanceY) {
        mode = MODE_BRIGHTNESS;

        callback.setBrightnessResource();

        // A positive distanceY lowers brightness. Example: with dragRange 900, a distanceY of 90
        // lowers brightness by 0.1.
        brightness = brightness - (distanceY / dragRange);
        if (brightness <= 0) {
            brightness = 0;
        }
        
        if (brightness > 1) {
            brightness = 1;
        }

        // Sent before the floor below, so the tip can read 0% while the window gets 0.01.
        callback.setProgress((long) (brightness * 100));
        
        if (brightness == 0) { // 设置下限，窗口亮度不设为 0
            brightness = 0.01f;
        }
        layoutParams.screenBrightness = brightness;
        window.setAttributes(layoutParams);
        
    }

    public void updateBottomMargin(float bottomMargin) {
        // The cast assumes the callback is a View inside a FrameLayout. The margin argument is in
        // dp and is converted to pixels.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((View) callback).getLayoutParams();
        params.bottomMargin = DimensionUtils.dip2px(activity, bottomMargin);
        ((View) callback).setLayoutParams(params);
    }

    public void setTipsVisible(int visible) {
        callback.setViewVisible(visible);
    }

    /**
     * 调整音量。
     * 
     * @param distanceY
     */
    public void adjustVolume(float distanceY) {
        mode = MODE_VOLUME;
        
        // Example: with maxVolume 15 and dragRange 900, a distanceY of -60 raises volume by 1
        // step.
        volume = volume - (distanceY / dragRange) * maxVolume;
        if (volume <= 0) {
            volume = 0;
            // The icon is chosen before the upper clamp, so any positive volume shows the volume
            // icon.
            callback.setVolumeResource(false);
        } else {
            callback.setVolumeResource(true);
        }
        
        if (volume > maxVolume) {
            volume = maxVolume;
        }

        callback.setProgress((long) ((volume / maxVolume) * 100));
        // The int cast truncates, so 7.9 sets step 7. Flags of 0 mean no system volume UI is
        // shown.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume, 0);
    }
}
