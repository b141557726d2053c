/*
 * Runs the video list screen on an AppHost built over a temporary videos folder, with the scanner
 * shadow. The setup copies two clips with set modification times, agrees the statement, grants
 * reading video and starts VideoListActivity through the host. Each case then works the list
 * view's adapter or long-pressed rows. It checks the files on disk, the adapter rows, the player
 * intent that is started, the rename dialog and the details panel. AppHost.idle lets the screen's
 * posted work finish before the checks.
 */
package com.oplus.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.oplus.video.host.AppHost;
import com.oplus.video.host.DeviceMediaScanner;
import com.oplus.video.mycenter.view.VideoRenameDialog;
import com.oplus.video.utils.FileUtils;
import com.oplus.video.utils.PrefUtils;
import com.oplus.video.utils.TimeUtils;
import com.sys.video.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The video list of an agreed, permitted app: rows, a tap, and the mark mode's actions. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceMediaScanner.class)
public class VideoListTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context app = RuntimeEnvironment.getApplication();
    private File videos;
    private AppHost host;
    private VideoListActivity list;
    private ListView listView;

    @Before
    public void openList() throws Exception {
        videos = folder.newFolder("videos");
        // the list shows the newest first: beta, then alpha
        long time = 1_700_000_000_000L;
        for (String name : new String[] {"alpha.mp4", "beta.mp4"}) {
            File video = new File(videos, name);
            // The path is relative, so these cases must run from the module folder that holds
            // src/test/resources.
            Files.copy(new File("src/test/resources/media/tiny.mp4").toPath(), video.toPath());
            // The time is raised before it is applied, so alpha gets 1_700_000_060_000 and beta
            // 1_700_000_120_000, one minute newer.
            video.setLastModified(time += 60_000);
        }
        PrefUtils.INSTANCE.putBoolean("pref_statement_agree", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        // The clips, the agreement and the permission are all in place before the host starts the
        // activity.
        host = new AppHost(videos);
        list = (VideoListActivity) host.start(new Intent(app, VideoListActivity.class));
        listView = list.findViewById(R.id.list_view);
    }

    private View row(int position) {
        // Builds a new row view with nothing recycled, so its text follows the adapter's current
        // cursor, even after a reload.
        return listView.getAdapter().getView(position, null, listView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowTitleAndDurationAndATapPlaysThatVideo() {
        Cursor cursor = (Cursor) listView.getAdapter().getItem(1);
        // The duration comes from the adapter's own cursor; both clips are copies of one file, so
        // alpha's value also stands for beta in the first row.
        String duration = TimeUtils.formatDuration(app, cursor.getInt(cursor.getColumnIndexOrThrow("duration")));
        assertEquals(2, listView.getCount());
        View first = row(0);
        View second = row(1);
        assertEquals("beta", text(first, R.id.videoname));
        assertEquals("alpha", text(second, R.id.videoname));
        assertEquals(duration, text(first, R.id.bookmark));

        listView.performItemClick(first, 0, listView.getItemIdAtPosition(0));
        // The started intent is read from the activity's shadow after the click on position 0.
        Intent play = shadowOf(list).getNextStartedActivity();
        long tapped = listView.getItemIdAtPosition(0);
        assertEquals(LocalVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The tapped id is carried twice: appended to the external video URI, and as the int extra
        // localvideoid, compared here after widening to long.
        assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, tapped), play.getData());
        assertEquals(tapped, play.getIntExtra("localvideoid", -1));

        // a saved position shows before the duration
        ContentValues bookmark = new ContentValues();
        bookmark.put("bookmark", 1000);
        // The bookmark is written through the content resolver to the same URI the tap opened.
        app.getContentResolver().update(play.getData(), bookmark, null, null);
        // Only after the reload do the rows show the new bookmark; row(0) then builds a new view
        // from the new cursor.
        list.reloadVideoCursor();
        // A bookmark of 1000 ms gives the formatted one-second text, a slash, then the full
        // duration.
        assertEquals(TimeUtils.formatDuration(app, 1000) + "/" + duration, text(row(0), R.id.bookmark));
    }

    @Test
    public void moreVideosThanTheAdSlotServesSurviveTwoReturns() throws Exception {
        for (int i = 0; i < 4; i++) {
            File video = new File(videos, "more" + i + ".mp4");
            Files.copy(new File("src/test/resources/media/tiny.mp4").toPath(), video.toPath());
            // Four more clips, added straight to the store, make six videos in all.
            host.mediaStore.addVideo(video);
        }
        // A second list screen, apart from the one openList started, is built after the four
        // additions, so its first query already sees six.
        ActivityController<VideoListActivity> six = Robolectric.buildActivity(VideoListActivity.class).setup();
        // Back from the player twice: each return queries the videos again.
        six.pause().stop().restart().start().resume().pause().stop().restart().start().resume();
        assertEquals(6, ((ListView) six.get().findViewById(R.id.list_view)).getAdapter().getCount());
    }

    @Test
    public void selectAllAndDeleteRemovesFilesAndRows() {
        list.findViewById(R.id.action_video_edit).performClick();
        // Edit turns on mark mode; the idle lets its posted work finish before select all is
        // tapped.
        AppHost.idle(100);
        list.findViewById(R.id.action_select_all).performClick();
        shadowOf(list).clickMenuItem(R.id.action_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Both rows are selected, so the message must be the one for a count of 2.
        assertEquals(FileUtils.getDeleteConfirmMessage(2, list),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);

        // An empty folder shows that the files were deleted, not only the rows.
        assertEquals(0, videos.list().length);
        assertEquals(0, listView.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());
        assertFalse(list.isMarkMode());
    }

    @Test
    public void renameRefusesAnIllegalNameAndRenamesTheFile() {
        // The second row is alpha, because the list shows the newer beta first.
        listView.getChildAt(1).performLongClick();
        shadowOf(list).clickMenuItem(R.id.action_rename);
        TextView name = VideoRenameDialog.getEditText();
        assertEquals("alpha", name.getText().toString());

        name.setText("al/pha");
        // Text with a slash is refused: the field still reads alpha and the latest toast is the
        // illegal_input_char string.
        assertEquals("alpha", name.getText().toString());
        assertEquals(app.getString(R.string.illegal_input_char), ShadowToast.getTextOfLatestToast());

        name.setText("holiday");
        Dialog dialog = VideoRenameDialog.getDialog();
        dialog.findViewById(R.id.menu_save).performClick();
        AppHost.idle(100);

        // The rename keeps the .mp4 extension: holiday is saved as holiday.mp4 and alpha.mp4 is
        // gone.
        assertTrue(new File(videos, "holiday.mp4").exists());
        assertFalse(new File(videos, "alpha.mp4").exists());
        assertEquals("beta", text(row(0), R.id.videoname));
        assertEquals("holiday", text(row(1), R.id.videoname));
    }

    @Test
    public void renameKeepsANameWithoutExtension() throws Exception {
        // The folder's name has a dot, but the file inside has no extension, so the dot in the
        // path must not be taken as one.
        File folder = new File(videos, "camera.roll");
        folder.mkdir();
        File video = new File(folder, "trip");
        // Files.copy without COPY_ATTRIBUTES stamps trip with the current time, newer than both
        // clips, so trip becomes row 0.
        Files.copy(new File("src/test/resources/media/tiny.mp4").toPath(), video.toPath());
        host.mediaStore.addVideo(video);
        list.reloadVideoCursor();
        AppHost.idle(100);

        listView.getChildAt(0).performLongClick();
        shadowOf(list).clickMenuItem(R.id.action_rename);
        TextView name = VideoRenameDialog.getEditText();
        assertEquals("trip", name.getText().toString());
        name.setText("holiday");
        VideoRenameDialog.getDialog().findViewById(R.id.menu_save).performClick();
        AppHost.idle(100);

        // The renamed file is exactly holiday, with nothing added, and stays in the same folder.
        assertTrue(new File(folder, "holiday").exists());
        assertFalse(video.exists());
    }

    @Test
    public void detailsShowFormatSizeResolutionAndDuration() {
        listView.getChildAt(0).performLongClick();
        shadowOf(list).clickMenuItem(R.id.action_detail);
        AppHost.idle(100);
        // The details open as a fragment tagged "details"; its view holds the value fields checked
        // below.
        View panel = list.getSupportFragmentManager().findFragmentByTag("details").getView();

        // Row 0 is beta, so the size below is read from beta.mp4.
        Cursor cursor = (Cursor) listView.getAdapter().getItem(0);
        assertEquals("mp4", text(panel, R.id.details_format_value));
        assertEquals(FileUtils.formatFileSize(new File(videos, "beta.mp4").length(), app), text(panel, R.id.details_file_size_value));
        assertEquals(String.format(app.getString(R.string.details_dimension_x), cursor.getInt(cursor.getColumnIndexOrThrow("width")),
                cursor.getInt(cursor.getColumnIndexOrThrow("height"))), text(panel, R.id.details_resolution_value));
        // The formatted duration is trimmed before the compare, since the panel shows it without
        // the padding formatDuration may add.
        assertEquals(TimeUtils.formatDuration(app, cursor.getInt(cursor.getColumnIndexOrThrow("duration"))).trim(),
                text(panel, R.id.details_duration_value));
    }
}
