/*
 * loadThumbnail asks the ContentResolver for a thumbnail of the video's MediaStore URI, caches any
 * non-null result and returns it. getCachedThumbnail only reads that cache and returns null on a
 * miss. The cache is static and shared by every caller in the process.
 */
package com.oplus.video.system.castcontrol;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.LruCache;
import android.util.Size;

import com.oplus.video.utils.LogUtils;

import java.io.IOException;

/**
 * Video thumbnails from MediaStore, kept in a memory cache by video id and kind.
 */
public class ThumbnailHelper {
    private static final String TAG = "ThumbnailHelper";
    /**
     * Capacity is counted in bytes through sizeOf, for 8 MiB in total. Example: a 512 by 384
     * bitmap at 4 bytes a pixel takes 786,432 bytes, so ten such thumbnails fit before the least
     * recently used ones are evicted.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static Bitmap getCachedThumbnail(long videoId, int kind) {
        return cache.get(key(videoId, kind));
    }

    /** Loads (and caches) the thumbnail, null when MediaStore has none. */
    public static Bitmap loadThumbnail(Context context, long videoId, int kind) {
        // Only MICRO_KIND asks for 96 by 96. Every other kind, including unknown values, asks for
        // 512 by 384.
        Size size = kind == MediaStore.Video.Thumbnails.MICRO_KIND ? new Size(96, 96) : new Size(512, 384);
        try {
            Bitmap bitmap = context.getContentResolver().loadThumbnail(
                    ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId), size, null);
            if (bitmap != null) {
                cache.put(key(videoId, kind), bitmap);
            }
            return bitmap;
        } catch (IOException | RuntimeException e) {
            LogUtils.warn(TAG, "loadThumbnail " + videoId + ": " + e);
            return null;
        }
    }

    /**
     * The kind is part of the key, so a video's micro and larger thumbnails are cached separately.
     * Example: id 42 with kind 3 gives "42/3".
     */
    private static String key(long videoId, int kind) {
        return videoId + "/" + kind;
    }
}
