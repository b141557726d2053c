/*
 * Stands in for MediaScannerConnection.scanFile. It hands each path to DeviceMediaStore.current
 * and reports the resulting row URI to the callback, or null for a file that no longer exists. The
 * work runs on the caller's thread, so every callback has run before scanFile returns. The context
 * and MIME types are not used.
 */
package com.oplus.video.host;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The host's part: the phone's media scanner, which brings MediaStore (DeviceMediaStore) up to
 * date with the files it is given. Tests that rename files name it in @Config(shadows = ...).
 */
@Implements(MediaScannerConnection.class)
public class DeviceMediaScanner {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            Uri uri;
            try {
                // DeviceMediaStore.install must have run first, because current is only set there.
                uri = DeviceMediaStore.current.scan(path);
            } catch (IOException e) {
                // An IOException on one path aborts the loop, so later paths are neither scanned
                // nor reported.
                throw new UncheckedIOException(e);
            }
            if (callback != null) {
                callback.onScanCompleted(path, uri);
            }
        }
    }
}
