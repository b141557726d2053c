/*
 * Drives VideoProvider through a ContentResolver, as another app would. A bookmark row is
 * inserted, read back by its id URI, updated and deleted by id. Paths the provider does not serve
 * are refused with IllegalArgumentException. setUp registers the provider under its authority
 * before each test, so every call below goes through the provider's URI matching.
 */
package com.oplus.video.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoProviderTest {
    private ContentResolver resolver;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(VideoProvider.class, "com.oppo.provider.videogallery");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * Builds a bookmark row for a path and position. The display name is the same for every row.
     */
    private static ContentValues bookmark(String data, int position) {
        ContentValues values = new ContentValues();
        values.put("data", data);
        values.put("display_name", "clip.mp4");
        values.put("position", position);
        return values;
    }

    @Test
    public void bookmarksAreInsertedQueriedUpdatedAndDeleted() {
        // Each insert returns the new row's id URI. Those URIs drive the query, update and delete
        // steps that follow.
        Uri first = resolver.insert(VideoContract.BOOKMARK_URI, bookmark("/sdcard/a.mp4", 1000));
        Uri second = resolver.insert(VideoContract.BOOKMARK_URI, bookmark("/sdcard/b.mp4", 2000));
        assertNotNull(first);

        try (Cursor cursor = resolver.query(first, VideoContract.BOOKMARK_COLUMNS, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("/sdcard/a.mp4", cursor.getString(cursor.getColumnIndex("data")));
        }

        ContentValues moved = new ContentValues();
        moved.put("position", 5000);
        // The id restriction holds even when the caller's selection would match every row.
        assertEquals(1, resolver.update(second, moved, "position > ? or 1=1", new String[] {"0"}));
        // No sort order is given, so reading row 1 as the second bookmark relies on the rows
        // coming back in insertion order. Its position of 5000 shows that only that row was
        // changed.
        try (Cursor cursor = resolver.query(VideoContract.BOOKMARK_URI, new String[] {"position"}, null, null, null)) {
            assertEquals(2, cursor.getCount());
            cursor.moveToPosition(1);
            assertEquals(5000, cursor.getInt(0));
        }

        assertEquals(1, resolver.delete(first, null, null));
        try (Cursor cursor = resolver.query(VideoContract.BOOKMARK_URI, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            // After the delete, the one remaining row has the id parsed from the second insert's
            // URI.
            assertEquals(ContentUris.parseId(second), cursor.getLong(cursor.getColumnIndex("_id")));
        }
    }

    @Test
    public void uriItDoesNotServeIsRefused() {
        Uri other = Uri.parse("content://com.oppo.provider.videogallery/history");
        assertThrows(IllegalArgumentException.class, () -> resolver.query(other, null, null, null, null));
        // The insert is refused because it targets an item URI; inserts are accepted only on the
        // bookmark collection URI.
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(Uri.withAppendedPath(VideoContract.BOOKMARK_URI, "3"), bookmark("x", 0)));
    }
}
