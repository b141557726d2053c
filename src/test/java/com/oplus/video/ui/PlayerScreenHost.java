/*
 * Sets up a fresh device for the player screen in tests and drives it. The constructor ends the
 * old process engine before it makes the AppHost. It then sets up the playback device with the
 * decoder size range, agrees the statement and grants the video and notification permissions.
 * Videos are copied from test resources into the app's external Movies folder. A copy is either
 * added to the store, which gives a content URI built from the store's id, or left outside it,
 * which gives a file URI. openPlayer sets up LocalVideoPlayActivity and records each controller,
 * so close can take every screen down after a case.
 */
package com.oplus.video.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.oplus.video.host.AppHost;
import com.oplus.video.host.DeviceMediaStore;
import com.oplus.video.host.PlaybackDevice;
import com.oplus.video.utils.PrefUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The device around the player screen in tests: the host's services and MediaStore (AppHost), an
 * H.264 decoder, Wi-Fi, the statement agreed and the permissions granted, as a user has them.
 */
public final class PlayerScreenHost {
    public final AppHost host;
    public final Application app;
    public final DeviceMediaStore store;
    /**
     * Every controller openPlayer built, in order; close walks the list and then empties it, so a
     * second close only idles the looper.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** sizeRange: the decoder's picture sizes, e.g. "16x16-32x32"; null for any size. */
    public PlayerScreenHost(String sizeRange) throws IOException, ReflectiveOperationException {
        // A new process: its own player engine, made with this test's application.
        PlaybackDevice.endProcessEngine();
        // app and store are read from this host, so every copy and store entry made below belongs
        // to the application it built.
        host = new AppHost(null);
        app = host.app;
        store = host.mediaStore;
        // Comes after the host because the device is set up with the host's application; sizeRange
        // is passed through as given, null included.
        PlaybackDevice.setUp(app, sizeRange);
        PrefUtils.INSTANCE.putBoolean("pref_statement_agree", true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.POST_NOTIFICATIONS);
    }

    public PlayerScreenHost() throws IOException, ReflectiveOperationException {
        this(null);
    }

    /** A copy of the test clip under the given name, in the MediaStore; its content URI. */
    public Uri addVideo(String name) throws IOException {
        return addVideo(name, "/media/tiny.mp4");
    }

    public Uri addVideo(String name, String resource) throws IOException {
        // The store's id is appended to the external video content URI, e.g. id 12 gives
        // EXTERNAL_CONTENT_URI + "/12", the same form ContentUris.withAppendedId produces.
        long id = store.addVideo(copy(name, resource));
        return Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/" + id);
    }

    /** A file of the test clip that is not in the MediaStore (as a file manager opens it). */
    public Uri fileOutsideTheStore(String name, String resource) throws IOException {
        return Uri.fromFile(copy(name, resource));
    }

    private File copy(String name, String resource) throws IOException {
        File dir = new File(app.getExternalFilesDir(null), "Movies");
        // The result of mkdirs is not checked, since the folder already exists after the first
        // copy.
        dir.mkdirs();
        File file = new File(dir, name);
        try (InputStream in = PlayerScreenHost.class.getResourceAsStream(resource)) {
            // REPLACE_EXISTING lets a name be copied more than once in a case; if the resource is
            // not on the classpath, getResourceAsStream gives null and Files.copy throws a
            // NullPointerException.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** The phone's flavour: false for the domestic one (cast, removable-app restore). */
    public static void setExp(boolean exp) throws ReflectiveOperationException {
        // Writes the static isExp field by reflection; setAccessible lets this work whatever its
        // access modifier. Being static, the value holds for every reader of VideoUtils until it
        // is set again.
        Field field = com.oplus.video.utils.VideoUtils.class.getDeclaredField("isExp");
        field.setAccessible(true);
        field.setBoolean(null, exp);
    }

    /** Opens the player on the video as another app's VIEW intent does. */
    public ActivityController<LocalVideoPlayActivity> openPlayer(Uri uri) {
        return openPlayer(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*"));
    }

    public ActivityController<LocalVideoPlayActivity> openPlayer(Intent intent) {
        ActivityController<LocalVideoPlayActivity> controller =
                Robolectric.buildActivity(LocalVideoPlayActivity.class, intent).setup();
        opened.add(controller);
        return controller;
    }

    /** The user leaves every screen opened here (the engine and cast manager are process-wide). */
    public void close() {
        for (ActivityController<?> controller : opened) {
            // A screen that is already destroyed is skipped; the others go through pause, stop and
            // destroy in that order, as a user leaving them would.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        opened.clear();
        // Idling the main looper runs the work that the destroy calls posted, before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Advances the clock in 10 ms steps (the engine runs on its own thread) until done or limit. */
    public static void runFor(long clockMs, BooleanSupplier done) throws InterruptedException {
        // clockMs caps the run; a done that always returns false, as some callers pass, runs the
        // whole time.
        PlaybackDevice.runFor(clockMs, done);
    }
}
