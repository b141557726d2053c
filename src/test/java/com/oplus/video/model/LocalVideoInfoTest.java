/*
 * Builds one MediaStore video row in a MatrixCursor and makes a LocalVideoInfo from it the way the
 * list reads a row, pulling each value by column name. It then checks what the info derives from
 * the row: the name is the path's last segment, the format is the text after the last dot of a
 * name with more than one dot, the type is the MIME type, and the duration is kept as is. The
 * orientation of 90 swaps the stored width and height.
 */
package com.oplus.video.model;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A video as the list reads it from a MediaStore row. */
@RunWith(RobolectricTestRunner.class)
public class LocalVideoInfoTest {

    @Test
    public void infoFromAMediaStoreRow() {
        MatrixCursor row = new MatrixCursor(new String[]{
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT, MediaStore.Video.Media.RESOLUTION, MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media.ORIENTATION, MediaStore.Video.Media.SIZE});
        // The name has two dots on purpose, so the format must come from the last dot ("mp4") and
        // the name keeps "beach.trip".
        row.addRow(new Object[]{"/storage/emulated/0/Movies/beach.trip.mp4", 61_000, 1920, 1080, "1920x1080",
                "video/mp4", 1_700_000_000_000L, 90, 1_572_864L});
        // A new cursor sits before its first row, so reading without this call would fail.
        row.moveToFirst();

        // Arguments are passed by position, so the two zeros and the null must stay where the
        // constructor expects them.
        LocalVideoInfo info = new LocalVideoInfo(
                string(row, MediaStore.Video.Media.DATA), null, (int) number(row, MediaStore.Video.Media.DURATION),
                (int) number(row, MediaStore.Video.Media.WIDTH), (int) number(row, MediaStore.Video.Media.HEIGHT),
                string(row, MediaStore.Video.Media.RESOLUTION), 0, 0, string(row, MediaStore.Video.Media.MIME_TYPE),
                number(row, MediaStore.Video.Media.DATE_TAKEN));
        info.setOrientation((int) number(row, MediaStore.Video.Media.ORIENTATION));
        info.setSize(number(row, MediaStore.Video.Media.SIZE));

        assertEquals("beach.trip.mp4", info.getName());
        assertEquals("mp4", info.getVideoFormat());
        assertEquals("video/mp4", info.getType());
        assertEquals(61_000, info.getDuration());
        // stored 1920x1080 turned by 90 degrees plays as 1080x1920
        assertEquals(1080, info.getRealWidth());
        assertEquals(1920, info.getRealHeight());
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the column is missing, so a
     * misspelt column fails the test at once instead of reading index -1.
     */
    private static String string(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    private static long number(Cursor c, String column) {
        return c.getLong(c.getColumnIndexOrThrow(column));
    }
}
