/*
 * Checks that LocalVideoFragment.saveVideoId reads the _id of the cursor's current row and saves
 * it as a long. It also checks that the saved play position then reads back as the -1 default.
 */
package com.oplus.video.ui;

import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;

import com.oplus.video.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The id of the video playing is kept as a long, as the player screen reads it back. */
@RunWith(RobolectricTestRunner.class)
public class SavedVideoIdTest {
    @Test
    public void aNewVideoIdIsSavedAndItsOldPositionDropped() {
        PrefUtils.INSTANCE.putLong("pref_save_video_id", 3L);
        PrefUtils.INSTANCE.putLong("pref_save_play_position", 5000L);
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
        // The id goes in as the int 7 and must come back from the preferences as the long 7L.
        cursor.addRow(new Object[] {7});
        cursor.moveToFirst();

        new LocalVideoFragment().saveVideoId(cursor);

        assertEquals(7L, PrefUtils.INSTANCE.getLong("pref_save_video_id", -1L));
        assertEquals(-1L, PrefUtils.INSTANCE.getLong("pref_save_play_position", -1L));
    }
}
