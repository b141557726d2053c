package com.oplus.video.mycenter.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;

import com.oplus.video.basic.component.VideoApplication;
import com.oplus.video.host.DeviceMediaStore;
import com.oplus.video.utils.PermissionUtils;
import com.oplus.video.utils.PrefUtils;
import com.sys.video.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Another app picks a video: the chosen row's content URI comes back readable; cancel returns nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VideoApplication.class)
public class VideoPickerActivityTest {
    /**
     * Row id assigned by addVideo, used to build the content URI the pick is expected to return.
     */
    private long videoId;

    @Before
    public void setUp() throws Exception {
        // Installing the store first makes it the provider for MediaStore's authority before the
        // activity queries it.
        DeviceMediaStore store = DeviceMediaStore.install();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tiny.mp4");
        try (InputStream in = getClass().getResourceAsStream("/media/tiny.mp4")) {
            // REPLACE_EXISTING lets the copy succeed when the file already exists.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        videoId = store.addVideo(file);
        // Grants every permission the app asks for, so the picker cannot stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.getRequiredPermissions());
        // The preference is written before the activity is built, so it is already set when the
        // activity is created.
        PrefUtils.INSTANCE.putBoolean("pref_statement_agree", true);
    }

    private VideoPickerActivity startPicker() {
        Intent pick = new Intent(Intent.ACTION_PICK).setType("video/*");
        // setup drives the activity through create, start and resume before it is returned.
        VideoPickerActivity activity = Robolectric.buildActivity(VideoPickerActivity.class, pick).setup().get();
        // Runs any work posted to the main looper, such as filling the list, before the tests
        // inspect the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pickReturnsReadableContentUri() {
        VideoPickerActivity activity = startPicker();
        ListView list = activity.findViewById(R.id.video_list_view);
        // Exactly one item is expected because setUp added exactly one row.
        assertEquals(1, list.getAdapter().getCount());

        // Uses the position's own item id, as a real tap would pass it to the list's click
        // listener.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // The URI must point at the same row id the store assigned, not at the file path.
        assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId), result.getData());
        // Without this flag the calling app could not read the returned content URI.
        assertNotEquals(0, result.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @Test
    public void cancelReturnsNothing() {
        VideoPickerActivity activity = startPicker();

        activity.findViewById(R.id.action_cancel).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // A canceled pick must return no intent at all, not just an empty one.
        assertNull(shadowOf(activity).getResultIntent());
    }
}
