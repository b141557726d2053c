/*
 * Opens the player through PlayerScreenHost on a file outside the store and runs the engine clock
 * until a dialog appears. It then checks the dialog's title and what each button does. The
 * decode-error prompt finishes the screen. The oversize prompt holds playback, then resumes it on
 * the positive button or finishes the screen on the negative one. Each case builds its own host
 * with its own decoder range, and tearDown closes it, so no screen stays open on the process-wide
 * engine.
 */
package com.oplus.video.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.oplus.video.player.manager.PlayerManager;
import com.oplus.video.ui.LocalVideoPlayActivity;
import com.oplus.video.ui.PlayerScreenHost;
import com.oplus.video.utils.PlaybackStateUtils;
import com.sys.video.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The player screen's prompts for a file the engine cannot decode and for an oversize video. */
@RunWith(RobolectricTestRunner.class)
public class LocalExceptionDialogTest {
    private PlayerScreenHost host;

    @After
    public void tearDown() {
        host.close();
    }

    private static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    @Test
    public void aFileTheEngineCannotDecodeShowsTheErrorAndLeaves() throws Exception {
        host = new PlayerScreenHost();
        Uri broken = host.fileOutsideTheStore("broken.mp4", "/broken/not-a-video.mp4");
        LocalVideoPlayActivity activity = host.openPlayer(broken).get();
        // Stops as soon as any dialog has been shown, or after 3000 ms of engine clock; if none
        // came, the checks below fail on a null dialog.
        PlayerScreenHost.runFor(3000, () -> ShadowDialog.getLatestDialog() != null);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.VideoView_error_text_unknown), title(dialog));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A done that is always false runs the full 100 ms, so the finish started by the negative
        // button takes effect.
        PlayerScreenHost.runFor(100, () -> false);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOversizeVideoAsksAndGoesOnWhenTold() throws Exception {
        // The device's decoder takes pictures up to 32x32; the clip is 64x48.
        host = new PlayerScreenHost("16x16-32x32");
        LocalVideoPlayActivity activity = host.openPlayer(host.fileOutsideTheStore("large.mp4", "/media/tiny.mp4")).get();
        PlayerScreenHost.runFor(3000, () -> ShadowDialog.getLatestDialog() != null);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.decode_warning_tips), title(dialog));
        // While the prompt is up, the engine must not be playing.
        assertFalse(PlaybackStateUtils.isPlaying(PlayerManager.getEngine()));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 500 ms of clock gives the engine time to start playing after the positive choice.
        PlayerScreenHost.runFor(500, () -> false);

        assertFalse(dialog.isShowing());
        assertTrue(PlaybackStateUtils.isPlaying(PlayerManager.getEngine()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void stoppingAtTheOversizePromptLeavesThePlayer() throws Exception {
        host = new PlayerScreenHost("16x16-32x32");
        LocalVideoPlayActivity activity = host.openPlayer(host.fileOutsideTheStore("large.mp4", "/media/tiny.mp4")).get();
        PlayerScreenHost.runFor(3000, () -> ShadowDialog.getLatestDialog() != null);

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        PlayerScreenHost.runFor(100, () -> false);
        assertTrue(activity.isFinishing());
    }
}
