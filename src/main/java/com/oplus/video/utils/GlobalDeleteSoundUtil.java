/*
 * Plays the global delete sound effect, with all work run on its own HandlerThread in message
 * order. Callers post messages: 6 loads the sound into SoundEffectLoader's SoundPool, 8 reads the
 * system switch into isSwitchOpen, and 7 carries an event in arg1, where 11 plays the sound.
 * DeviceUtils.isPlaySoundByMediaPlayer picks between a MediaPlayer lookup by file name and
 * SoundPool playback of the loaded id. Since isSwitchOpen starts false, refreshSwitch has to run
 * before dispatchSoundEvent(11) makes any sound, and on the SoundPool path requestLoad must have
 * completed as well.
 */
package com.oplus.video.utils;

import android.content.Context;
import android.media.SoundPool;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;

import com.oplus.video.basic.component.VideoApplication;

/**
 * 统一入口类（抽象出主调用接口处理分发声音播放事件）
 * 播放删除音效
 */
public final class GlobalDeleteSoundUtil {
    /**
     * Set by the SoundPool load-complete callback; until then SoundPool playback is skipped.
     */
    private boolean isSoundPrepared = false;
    private ThreadHandler handler;
    private int deleteSoundId;
    /**
     * Cached copy of the secure setting, written only by the case-8 message.
     */
    private boolean isSwitchOpen = false;
    private HandlerThread handlerThread = new HandlerThread("GlobalDeleteSoundUtil");
    private SoundEffectLoader soundEffectLoader;

    /**
     * Holder class: INSTANCE is built, and the thread started, on the first getInstance call, and
     * class initialization runs it only once.
     */
    private static final class InstanceFactory {
        private static GlobalDeleteSoundUtil INSTANCE = new GlobalDeleteSoundUtil();
    }

    private final class ThreadHandler extends Handler {

        private ThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            LogUtils.debug("GlobalDeleteSoundUtil", "GlobalDeleteSoundUtil, ThreadHandler, msg.what=" + msg.what);
            switch (msg.what) {
                // 加载删除音效
                case 6:
                    loadSounds();
                    break;
                // 声音事件
                case 7:
                    // forward msg to handleSoundEvent
                    int event = msg.arg1;
                    handleSoundEvent(event);
                    break;
                // 更新开关状态
                case 8:
                    // A message whose obj is not a Context leaves the cached switch unchanged.
                    if (msg.obj instanceof Context) {
                        isSwitchOpen = isSwitchOpenCheck((Context) msg.obj);
                        LogUtils.debug("GlobalDeleteSoundUtil", "mIsDeleteSoundSwitchOpen:" + isSwitchOpen);
                    }
                    break;

                default:
                    LogUtils.debug("GlobalDeleteSoundUtil", "GlobalDeleteSoundUtil, Unhandled message, what = " + msg.what);
                    break;
            }
        }
    }

    /**
     * 播放删除音效
     */
    private void playDeleteSound() {
        // Both playback paths depend on this flag, so nothing plays until a switch check has read
        // 1.
        if (!isSwitchOpen) {
            return;
        }
        if (soundEffectLoader == null) {
            soundEffectLoader = SoundEffectLoader.getInstance();
        }
        if (DeviceUtils.isPlaySoundByMediaPlayer()) {
            try {
                soundEffectLoader.playSoundFromPath(VideoApplication.getAppContext(), "global_delete.ogg");
            } catch (Exception e) {
                LogUtils.error("GlobalDeleteSoundUtil", "playBySoundPath error:" + e);
            }
        } else {
            try {
                // deleteSoundId 0 is its initial value, so this also waits for loadSounds to have
                // stored an id.
                if (deleteSoundId != 0 && isSoundPrepared) {
                    // Full volume on both channels, priority 1, loop 0 for a single play, and rate
                    // 1 for normal speed.
                    soundEffectLoader.playSound(deleteSoundId, 1, 1, 1, 0, 1);
                } else {
                    LogUtils.warn("GlobalDeleteSoundUtil", "playGlobalDeleteSound, play delete sound failed, mIsSoundPrepared: " + isSoundPrepared);
                }
            } catch (Exception e) {
                LogUtils.errorEx("GlobalDeleteSoundUtil", "playGlobalDeleteSound, Exception", e);
            }
        }
    }

    /**
     * Every event number other than 11 is ignored.
     */
    private void handleSoundEvent(int event) {
        switch (event) {
            case 11:
                playDeleteSound();
                break;
            default:
                break;
        }
    }

    private GlobalDeleteSoundUtil() {
        handlerThread.start();
        // getLooper waits until the thread has created its looper; the handler is only made when
        // one is returned.
        Looper threadLooper = handlerThread.getLooper();
        if (threadLooper != null) {
            handler = new ThreadHandler(threadLooper);
        }
    }

    public static GlobalDeleteSoundUtil getInstance() {
        return InstanceFactory.INSTANCE;
    }

    private void requestLoadSound() {
        if (!DeviceUtils.isPlaySoundByMediaPlayer()) {
            // 直接发声音加载消息
            handler.removeMessages(6);
            handler.sendEmptyMessage(6);
        }
    }

    private void sendSwitchCheck(Context context) {
        Message msg = handler.obtainMessage(8);
        msg.obj = context;
        handler.sendMessage(msg);
    }

    // SoundPool 异步加载：分两步：（1）创建并加载 SoundPool，（2）加载声音。（1）+（2）合并一起完成
    private void loadSounds() {
        // Once a load has completed, later load messages return at once.
        if (isSoundPrepared) {
            return;
        }
        //step 1-get soundPool Instance
        try {
            soundEffectLoader = SoundEffectLoader.getInstance();
            soundEffectLoader.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool sp, int sampleId, int status) {
                    // SoundPool play api may not take effect before SoundPool.load complete
                    isSoundPrepared = true;
                    LogUtils.debug("GlobalDeleteSoundUtil", "SoundPool, onLoadComplete:mDeleteSoundId =" + deleteSoundId);
                }
            });
        } catch (Exception e) {
            LogUtils.errorEx("GlobalDeleteSoundUtil", "GlobalDeleteSoundUtil, get ColorSoundLoadUtil Instance: exception", e);
        }
        // step2-load sound to soundPool
        try {
            // If step 1 failed, the exception thrown here is caught and logged as well; neither
            // step throws to the handler.
            deleteSoundId = soundEffectLoader.loadSound("/system/media/audio/ui/global_delete.ogg", 1);
        } catch (Exception e) {
            LogUtils.errorEx("GlobalDeleteSoundUtil", "GlobalDeleteSoundUtil, load delete sound failed: exception", e);
        }
    }

    /**
     * 申请加载声音（适合主动或者通用调用）
     */
    public void requestLoad() {
        if (!DeviceUtils.isPlaySoundByMediaPlayer()) {
            requestLoadSound();
        }
    }

    /**
     * Reads the secure setting "global_delete_sound", with 1 used when it is absent; only the
     * value 1 counts as on. If the read throws, -1 is kept and the result is false.
     */
    public boolean isSwitchOpenCheck(Context context) {
        int deleteSoundSwitch = -1;
        try {
            deleteSoundSwitch = Settings.Secure.getInt(context.getContentResolver(), "global_delete_sound", 1);
        } catch (Exception e) {
            LogUtils.errorEx("GlobalDeleteSoundUtil", "isGlobalDeleteSoundSwitchOpen Exception: ", e);
        }
        LogUtils.debug("GlobalDeleteSoundUtil", "isGlobalDeleteSoundSwitchOpen deleteSoundSwitch " + deleteSoundSwitch);
        return (deleteSoundSwitch == 1);
    }

    /**
     * 更新状态
     */
    public void refreshSwitch(Context context) {
        // Takes effect later, on the handler thread.
        sendSwitchCheck(context);
    }

    /**
     * 传递事件回调
     * @param event 回调类型标号（11：播放删除音效）
     */
    public void dispatchSoundEvent(int event) {
        // The event number travels in arg1 and is read back by the case-7 branch.
        Message msg = handler.obtainMessage(7);
        msg.arg1 = event;
        handler.sendMessage(msg);
    }
}
