/*
 * Opens the player screen for one video and drives the offer to restore the removed video app
 * named by VIDEO_APP. The flow is tapping the install row, confirming the install dialog and
 * watching the loading dialog until the restore ends. On success the package appears, the offer
 * row hides and a toast shows. On failure a dialog with the reinstall button shows while the row
 * stays and no package appears. The restore result is chosen through a system property, which
 * tearDown clears so each test starts from the default.
 */
package com.oplus.video.removable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.oplus.video.ui.LocalVideoPlayActivity;
import com.oplus.video.ui.PlayerScreenHost;
import com.sys.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import remote.service.removable.RemovableAppRestoreService;

/**
 * The player screen offers to restore the removed video app: tips, install dialog, the restore
 * through the device's restore service with a loading dialog, then success or failure.
 */
@RunWith(RobolectricTestRunner.class)
public class RemovableRestoreTest {
    private static final String VIDEO_APP = "com.heytap.yoli";
    private PlayerScreenHost host;
    private LocalVideoPlayActivity activity;

    @Before
    public void setUp() throws Exception {
        host = new PlayerScreenHost();
        // Set before the player opens and set back to true in tearDown, so tests that do not touch
        // it see true.
        PlayerScreenHost.setExp(false);
        activity = host.openPlayer(host.addVideo("clip.mp4")).get();
        // Lets the player screen settle for half a second of clock time before the offer is
        // checked.
        PlayerScreenHost.runFor(500, () -> false);
    }

    @After
    public void tearDown() throws Exception {
        host.close();
        // Clearing the property returns later tests to the default restore result.
        System.clearProperty(RemovableAppRestoreService.RESULT_PROPERTY);
        PlayerScreenHost.setExp(true);
    }

    /**
     * Shared first half of both tests. The offer row must be visible, and after its tap the newest
     * dialog must be the install prompt with the expected message. Confirming it must leave a
     * showing loading dialog, which is returned so the caller can check that it closes.
     */
    private AlertDialog installFromTheButton() {
        View install = activity.findViewById(R.id.removable_install_layout);
        assertEquals(View.VISIBLE, install.getVisibility());
        install.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.removable_install_oppo_video_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // getLatestDialog now yields the loading dialog shown by the positive button, not the
        // prompt.
        AlertDialog loading = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        return loading;
    }

    @Test
    public void restoresTheVideoAppAndHidesTheOffer() throws Exception {
        AlertDialog loading = installFromTheButton();
        // 200 ms of clock time is allowed for the restore to finish and the loading dialog to
        // close.
        PlayerScreenHost.runFor(200, () -> false);

        assertFalse(loading.isShowing());
        // getPackageInfo throws NameNotFoundException if the package was not installed, which
        // fails the test.
        assertEquals(VIDEO_APP, activity.getPackageManager().getPackageInfo(VIDEO_APP, 0).packageName);
        assertEquals(View.GONE, activity.findViewById(R.id.removable_install_layout).getVisibility());
        assertEquals(activity.getString(R.string.removable_install_success_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedRestoreOffersToTryAgain() throws Exception {
        // Set before the install tap, so the restore started by the confirm button already sees
        // it.
        System.setProperty(RemovableAppRestoreService.RESULT_PROPERTY, "-3");
        AlertDialog loading = installFromTheButton();
        PlayerScreenHost.runFor(200, () -> false);

        assertFalse(loading.isShowing());
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        assertEquals(activity.getString(R.string.removable_reinstall_btn),
                failed.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.removable_install_layout).getVisibility());
        // Checks the installed list instead of calling getPackageInfo, which would throw when the
        // package is absent.
        assertTrue(activity.getPackageManager().getInstalledPackages(0).stream()
                .noneMatch(p -> VIDEO_APP.equals(p.packageName)));
    }
}
