/*
 * Lazily created singleton around a single SoundPool that loads and plays sounds by id. It also
 * offers a MediaPlayer path that finds a sound by display name in the internal MediaStore audio
 * table and plays it, but only when GlobalDeleteSoundUtil's switch check passes. The SoundPool is
 * built in the constructor, so a load-complete listener can be set at any time after getInstance
 * returns.
 */
package com.oplus.video.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.IOException;

public class SoundEffectLoader {
    private String TAG = "VideoSoundEffectLoadUtil";
    private SoundPool soundPool;
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile SoundEffectLoader instance;

    private SoundEffectLoader() {
        initSoundPool();
    }

    public static SoundEffectLoader getInstance() {
        if (instance == null) {
            synchronized (SoundEffectLoader.class) {
                if (instance == null) {
                    instance = new SoundEffectLoader();
                }
            }
        }
        return instance;
    }

    private void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_SYSTEM).build();
        // With a limit of one stream, only one sound from this pool plays at a time.
        builder.setMaxStreams(1);
        builder.setAudioAttributes(audioAttributes);
        soundPool = builder.build();
    }

    /**
     * 查询指定文件的音频URI
     * @param context
     * @param name
     * @return audio uri
     */
    public Uri queryAudioUri(Context context, String name) {

        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // 查找内部标准音频文件
        String selection = MediaStore.Audio.Media.DISPLAY_NAME + " like ?";
        String[] selectionArgs = new String[]{name};
        String[] projection = new String[]{MediaStore.Audio.Media._ID};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    null);

            if (cursor == null) {
                return null;
            }

            // Only the first row is used: an _ID of 42, for example, gives the internal audio URI
            // with "/42" appended.
            if (cursor.moveToFirst()) {
                return Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
                        String.valueOf(cursor.getInt(0)));
            }
        } catch (final Exception e) {
            // Any query failure, like a missing row or no cursor, yields null; finally closes the
            // cursor on every path.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    public int loadSound(String path, int priority) {
        // Returns the SoundPool sample id; loading runs asynchronously, so playing may do nothing
        // until the load-complete listener fires.
        return soundPool.load(path, priority);
    }

    public void playSound(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
        soundPool.play(soundId, leftVolume, rightVolume, priority, loop, rate);
    }

    /**
     * Creates a new MediaPlayer for each call; once prepared it starts, and on completion it
     * releases itself.
     */
    public void playSoundFromPath(Context context, String soundName) {
        // 播放声音
        try {
            MediaPlayer mediaPlayer;
            mediaPlayer = new MediaPlayer();
            Uri uri = queryAudioUri(context, soundName);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mp != null) {
                        mp.start();
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                }
            });
            // Plays only when the context exists, the name was found and the delete-sound setting
            // reads 1; otherwise the player is released at once.
            if (context != null && uri != null && GlobalDeleteSoundUtil.getInstance().isSwitchOpenCheck(context)) {// 安全起见, 播放之前判空一下
                try {
                    // Uses the ring stream, so the ring volume controls this sound.
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                    mediaPlayer.setDataSource(context, uri);
                    mediaPlayer.prepare();
                } catch (IOException | RuntimeException e) {
                    // Releases before rethrowing; the IOException is logged just below, while a
                    // RuntimeException goes on to the caller.
                    mediaPlayer.release();
                    throw e;
                }
            } else {
                mediaPlayer.release();
            }
        } catch (IOException e) {
            LogUtils.error(TAG, "playBySoundPath error:" + e);
        }
    }

    public void setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener listener) {
        soundPool.setOnLoadCompleteListener(listener);
    }
}
