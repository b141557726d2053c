/*
 * Serves the video collection of MediaStore's external content URI from one in-memory SQLite
 * table. Rows come from addFolder, addVideo or scan, and each new row also registers its duration,
 * size and MIME type with Robolectric's MediaMetadataRetriever, under both the file path and the
 * content URI. Those values come from a small MP4 box walk over the file itself. Single-row URIs
 * (numeric last segment) become an extra "_id=?" condition whose argument is placed before the
 * caller's arguments. Changes notify the resolver so observing cursors reload.
 */
package com.oplus.video.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The host's part: the device's MediaStore, which the phone provides and Robolectric does not.
 * Video rows (the columns the app reads) in an in-memory SQLite table, for files of a folder;
 * deleting a row deletes its file, as MediaStore does.
 */
public class DeviceMediaStore extends ContentProvider {
    /** The store installed last; the media scanner (DeviceMediaScanner) updates it. */
    static DeviceMediaStore current;
    /**
     * Created in onCreate as an in-memory database, so all rows are lost with the provider and
     * every install starts empty.
     */
    private SQLiteDatabase db;

    /**
     * Replaces current even if an older store exists, so the scanner always updates the store
     * installed last.
     */
    public static DeviceMediaStore install() {
        current = Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        return current;
    }

    /**
     * The media scanner's work on one path: a new file gets a row, a gone file loses its row.
     * Returns the row's URI, or null when the file is gone.
     */
    public Uri scan(String path) throws IOException {
        // The _data column holds the exact path string, so a path spelled differently from the
        // stored absolute path will not match an existing row.
        File file = new File(path);
        Uri uri = null;
        if (!file.exists()) {
            db.delete("video", "_data=?", new String[] {path});
        } else {
            try (Cursor cursor = db.query("video", new String[] {"_id"}, "_data=?", new String[] {path}, null, null, null)) {
                // An existing row is reused rather than added again. addVideo itself never checks
                // for duplicates, so repeated scans of one file keep a single row only through
                // this lookup.
                long id = cursor.moveToFirst() ? cursor.getLong(0) : addVideo(file);
                uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
            }
        }
        // Notifies on the whole collection even when nothing changed, so observers reload after
        // every scan.
        getContext().getContentResolver().notifyChange(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null);
        return uri;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("create table video (_id integer primary key, _data text, title text, _display_name text,"
                + " duration integer, bookmark integer, mime_type text, _size integer, height integer,"
                + " width integer, date_modified integer, is_drm integer, date_added integer)");
        return true;
    }

    /** Adds every MP4 file of the folder, with the duration and size its header gives. */
    public void addFolder(File folder) throws IOException {
        // The name filter ignores case, so "A.MP4" is included. listFiles returns null when the
        // folder does not exist or is not a directory, and then nothing is added.
        File[] files = folder.listFiles((dir, name) -> name.toLowerCase().endsWith(".mp4"));
        if (files != null) {
            // Sorting by path makes ids ascend in file-name order, giving lists a stable order
            // across runs.
            java.util.Arrays.sort(files);
            for (File file : files) {
                addVideo(file);
            }
        }
    }

    /**
     * Inserts one row and returns its new id. A file whose header lacks the boxes leaves duration,
     * width and height at 0.
     */
    public long addVideo(File file) throws IOException {
        long[] header = readMp4Header(file);
        ContentValues values = new ContentValues();
        String name = file.getName();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", name);
        // Only the last extension is cut, so "beach.trip.mp4" gets the title "beach.trip", and a
        // name without a dot is used whole.
        values.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        values.put("duration", header[0]);
        values.put("width", header[1]);
        values.put("height", header[2]);
        values.put("bookmark", 0);
        values.put("mime_type", "video/mp4");
        values.put("_size", file.length());
        // lastModified is in milliseconds while these columns hold seconds, so 1_700_000_000_123
        // becomes 1_700_000_000.
        values.put("date_modified", file.lastModified() / 1000);
        values.put("date_added", file.lastModified() / 1000);
        values.put("is_drm", 0);
        long id = db.insert("video", null, values);
        // The phone's media framework reads the same facts from the file for MediaMetadataRetriever,
        // by its path or by its content URI.
        Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
        for (DataSource source : new DataSource[] {DataSource.toDataSource(file.getAbsolutePath()), DataSource.toDataSource(getContext(), uri)}) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(header[0]));
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(header[1]));
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(header[2]));
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4");
        }
        return id;
    }

    /** Duration in ms (mvhd) and the video track's width and height (tkhd). */
    private static long[] readMp4Header(File file) throws IOException {
        long[] result = new long[3];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            readBoxes(in, 0, in.length(), result);
        }
        return result;
    }

    /**
     * Walks sibling boxes from start up to end. Each box has a big-endian 32-bit unsigned size,
     * which includes its 8-byte header, and a four-letter type. It descends into moov and trak to
     * reach mvhd and tkhd.
     */
    private static void readBoxes(RandomAccessFile in, long start, long end, long[] result) throws IOException {
        // The loop needs a whole 8-byte header inside the range, so trailing bytes shorter than a
        // header are ignored.
        for (long pos = start; pos + 8 <= end; ) {
            in.seek(pos);
            long size = in.readInt() & 0xffffffffL;
            String type = new String(new byte[] {in.readByte(), in.readByte(), in.readByte(), in.readByte()}, "ISO-8859-1");
            // A size below 8 cannot advance pos, so the walk of this level stops there and keeps
            // whatever was found so far.
            if (size < 8) {
                return;
            }
            if (type.equals("moov") || type.equals("trak")) {
                readBoxes(in, pos + 8, pos + size, result);
            } else if (type.equals("mvhd")) {
                int version = in.readByte();
                // Skips the three flag bytes and the creation and modification times, which are 4
                // bytes each in version 0 and 8 in version 1.
                in.skipBytes(3 + (version == 1 ? 16 : 8));
                long timescale = in.readInt() & 0xffffffffL;
                long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                // Converts timescale units to milliseconds, e.g. duration 3000 at timescale 600
                // gives 3000 * 1000 / 600 = 5000 ms.
                result[0] = duration * 1000 / timescale;
            } else if (type.equals("tkhd")) {
                // The last 8 bytes of tkhd are width and height as 16.16 fixed point, so 1920.0 is
                // stored as 0x07800000 and >>> 16 yields 1920.
                in.seek(pos + size - 8);
                int width = in.readInt() >>> 16;
                int height = in.readInt() >>> 16;
                // Tracks with zero width, such as sound tracks, leave an earlier video size in
                // place. Among tracks with a width, the last one read wins.
                if (width > 0) {
                    result[1] = width;
                    result[2] = height;
                }
            }
            pos += size;
        }
    }

    /**
     * Only an all-digit last segment counts as a row id, so the collection URI itself yields null.
     */
    private static String idOf(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? last : null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("video");
        String id = idOf(uri);
        if (id != null) {
            // SQLiteQueryBuilder joins this with the caller's selection by AND, and args places
            // the id first. For example, row 5 with selection "title=?" and args ["a"] runs with
            // ["5", "a"].
            builder.appendWhere("_id=?");
        }
        Cursor cursor = builder.query(db, projection, selection, args(uri, args), null, null, sortOrder);
        // Lets a cursor on this URI be refreshed by the notifyChange calls in scan, delete and
        // update.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /** A row's file, opened read-only as MediaStore opens it for players. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Goes through query, so an id URI finds only its row and an unknown id ends in
        // FileNotFoundException. The requested mode is not used; the file is always opened
        // read-only.
        try (Cursor cursor = query(uri, new String[] {"_data"}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            ParcelFileDescriptor file = ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
            // The reader's wrapper closes the shared file; this Robolectric (Java 17, no
            // --add-opens java.base/java.io) cannot close a descriptor a second way.
            return new ParcelFileDescriptor(file) {
                @Override
                public void close() {
                }
            };
        }
    }

    @Override
    public String getType(Uri uri) {
        // A collection URI gets the directory MIME type and a single row gets the video type of
        // its file.
        return idOf(uri) == null ? "vnd.android.cursor.dir/video" : "video/mp4";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Rows are always added to the video table whatever the URI's path, and the new id is
        // appended to the given URI.
        return ContentUris.withAppendedId(uri, db.insert("video", null, values));
    }

    /**
     * Builds the WHERE text for delete and update to match args. An id URI puts "_id=?" first and
     * wraps the caller's selection in parentheses so its own OR terms cannot bypass the id.
     */
    private String where(Uri uri, String selection) {
        String id = idOf(uri);
        if (id == null) {
            return selection;
        }
        return "_id=?" + (selection == null ? "" : " and (" + selection + ")");
    }

    /** The row's id as the argument of "_id=?", then the caller's arguments. */
    private static String[] args(Uri uri, String[] args) {
        String id = idOf(uri);
        return id == null ? args : DatabaseUtils.appendSelectionArgs(new String[] {id}, args == null ? new String[0] : args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // The same where and args feed both the file lookup and the row delete, so exactly the
        // files of the deleted rows are removed.
        String where = where(uri, selection);
        try (Cursor cursor = db.query("video", new String[] {"_data"}, where, args(uri, args), null, null, null)) {
            while (cursor.moveToNext()) {
                // The boolean from File.delete is not checked, and the row is deleted even when
                // its file was already gone.
                new File(cursor.getString(0)).delete();
            }
        }
        // args is built again here, since the first array went to the lookup query.
        int count = db.delete("video", where, args(uri, args));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Unlike delete, update touches only rows, so changing _data neither moves nor renames any
        // file.
        int count = db.update("video", values, where(uri, selection), args(uri, args));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
