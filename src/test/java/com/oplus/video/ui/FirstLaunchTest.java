/*
 * Drives the first launch end to end under Robolectric. The first test takes a fresh host through
 * the statement screen into the video list. The second starts with the statement already agreed,
 * denies the permission request, and walks through the snackbar activity, the permission guide and
 * the app-details settings screen. At each step the next started intent is read off the current
 * activity's shadow and that activity is built by hand, so the assertions check the order of the
 * screens as well as their contents.
 */
package com.oplus.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.ListView;

import com.oplus.video.ToastActivity;
import com.oplus.video.basic.component.PermissionGuideActivity;
import com.oplus.video.host.AppHost;
import com.oplus.video.utils.PrefUtils;
import com.oplus.video.utils.StatementManager;
import com.sys.video.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/** The first launch: the statement, then the permissions, then the list. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {
    /**
     * Each test gets its own folder, removed afterwards, to hold the videos the host is given.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void agreeingAndGrantingOpensTheList() throws Exception {
        File videos = folder.newFolder("videos");
        // One clip is copied in under one name, so the list reached at the end must have exactly
        // one row.
        Files.copy(new File("src/test/resources/media/tiny.mp4").toPath(), new File(videos, "holiday.mp4").toPath());
        AppHost host = new AppHost(videos);

        Activity top = host.launch();
        assertTrue(top instanceof StatementActivity);
        // The confirm button is found on the top window's decor, so a dialog-style window works as
        // well as the activity's own content.
        AppHost.topWindow(top).findViewById(R.id.btn_confirm).performClick();
        // The click's follow-up work runs through AppHost.idle before host.follow moves on to the
        // activity that was started.
        AppHost.idle(300);
        top = host.follow(top);

        // Agreeing must clear the statement requirement by the time the list is reached.
        assertFalse(StatementManager.Companion.isStatementRequired());
        assertTrue(top instanceof VideoListActivity);
        ListView list = top.findViewById(R.id.list_view);
        assertEquals(1, list.getCount());
    }

    @Test
    public void refusingLeadsThroughTheSnackbarAndGuideToTheSettings() {
        // With the agreement flag set beforehand, the list opens directly and asks for permissions
        // itself.
        PrefUtils.INSTANCE.putBoolean("pref_statement_agree", true);
        ActivityController<VideoListActivity> listController = Robolectric.buildActivity(VideoListActivity.class).setup();
        VideoListActivity list = listController.get();
        String[] asked = shadowOf(list).getLastRequestedPermission().requestedPermissions;
        // The permissions the list actually asked for are fed back with request code 133 and a
        // single denied result, as after a refusal.
        list.onRequestPermissionsResult(133, asked, new int[] {PackageManager.PERMISSION_DENIED});

        Intent toast = shadowOf(list).getNextStartedActivity();
        assertEquals(ToastActivity.class.getName(), toast.getComponent().getClassName());
        ToastActivity toastActivity = Robolectric.buildActivity(ToastActivity.class, toast).setup().get();
        toastActivity.getWindow().getDecorView().findViewById(R.id.tv_snack_bar_action).performClick();

        Intent guide = shadowOf(toastActivity).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), guide.getComponent().getClassName());
        ActivityController<PermissionGuideActivity> guideController = Robolectric.buildActivity(PermissionGuideActivity.class, guide).setup();
        guideController.get().findViewById(R.id.btn_permission_setting).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(guideController.get()).getNextStartedActivity().getAction());

        // granted in the settings: back on the guide, it closes itself
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        // Pause and resume stand for coming back from the settings screen; with the permission
        // granted meanwhile, the guide must finish itself on resume.
        guideController.pause().resume();
        assertTrue(guideController.get().isFinishing());
    }
}
