/*
 * Serves one SQLite table, bookmark, through a content provider, using a collection URI and a
 * numeric single-row URI. Each query, insert, delete and update maps the URI through URI_MATCHER
 * to the table and an optional _id condition, and any other URI throws IllegalArgumentException.
 * Queries register the returned cursor for change notifications, and delete and update notify the
 * same URI afterwards, so open cursors learn of changes. The nested DbHelper creates or rebuilds
 * the table as the database version changes.
 */
package com.oplus.video.dao;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.oplus.video.utils.LogUtils;

import java.util.Arrays;

public class VideoProvider extends ContentProvider {
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    private static final int BOOKMARK = 1;
    private static final int BOOKMARK_ID = 2;
    private static final String TAG = "VideoProvider";

    static {
        // The # wildcard matches only a numeric segment, so bookmark/12 matches BOOKMARK_ID and
        // bookmark/abc matches nothing.
        URI_MATCHER.addURI("com.oppo.provider.videogallery", "bookmark", BOOKMARK);
        URI_MATCHER.addURI("com.oppo.provider.videogallery", "bookmark/#", BOOKMARK_ID);
    }

    private DbHelper dbHelper = null;
    private ContentResolver contentResolver = null;

    @Override
    public boolean onCreate() {
        LogUtils.info(TAG, "VideoProvider onCreate");
        Context context = getContext();
        contentResolver = context.getContentResolver();

        // The helper opens or creates the database only when a readable or writable database is
        // first requested. Version 18 drives DbHelper's create, upgrade and downgrade calls.
        dbHelper = new DbHelper(context, "Videos.db", null, 18);

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projectionIn, String selection,
                        String[] selectionArgs, String sortOrder) {
        LogUtils.info(TAG, "query: " + uri + " proj =" + Arrays.toString(projectionIn) + " select =" + selection);

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        switch (URI_MATCHER.match(uri)) {
            case BOOKMARK: {
                qb.setTables("bookmark");
                break;
            }
            case BOOKMARK_ID: {
                qb.setTables("bookmark");
                // For a URI ending in bookmark/12 the path segments are bookmark and 12, so rows
                // are restricted to _id=12 on top of any caller selection.
                qb.appendWhere("_id=" + uri.getPathSegments().get(1));
                break;
            }
            default: {
                throw new IllegalArgumentException("Error Uri: " + uri);
            }
        }
        // Without a caller sort order, rows come back in ascending _id order.
        Cursor c = qb.query(db, projectionIn, selection, selectionArgs, null, null,
                TextUtils.isEmpty(sortOrder) ?
                        "_id asc" : sortOrder, null);
        // Ties the cursor to this URI, so the notifyChange calls in delete and update let
        // observers requery.
        c.setNotificationUri(contentResolver, uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        // The two MIME type strings tell a collection URI apart from a single-row URI.
        switch (URI_MATCHER.match(uri)) {
            case BOOKMARK: {
                return "vnd.android.cursor.dir/vnd.oppo.provider.videogallery";
            }
            case BOOKMARK_ID: {
                return "vnd.android.cursor.bookmark/vnd.oppo.provider.videogallery";
            }
            default: {
                throw new IllegalArgumentException("Error Uri: " + uri);
            }
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        switch (URI_MATCHER.match(uri)) {
            case BOOKMARK: {
                // Only the collection URI accepts inserts. Passing mime_type as the null-column
                // hack still lets an empty ContentValues insert a row, with that column null.
                long rowId = db.insert("bookmark", "mime_type", values);
                // A failed insert returns -1, giving null; a new row 5 gives the URI bookmark/5
                // under the same authority.
                if (rowId > 0) {
                    return ContentUris.withAppendedId(uri, rowId);
                }
                return null;
            }
            default: {
                throw new IllegalArgumentException("Error Uri: " + uri);
            }
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;
        switch (URI_MATCHER.match(uri)) {
            case BOOKMARK: {
                count = db.delete("bookmark", selection, selectionArgs);
                break;
            }
            case BOOKMARK_ID: {
                String segment = uri.getPathSegments().get(1);
                // The _id condition comes first and any caller selection is wrapped in
                // parentheses. So _id=7 with a=? or b=? becomes _id=7 and (a=? or b=?), which
                // keeps the or inside the row restriction.
                count = db.delete("bookmark", "_id=" + segment
                        + (TextUtils.isEmpty(selection) ? "" : " and (" + selection + ")"), selectionArgs);
                break;
            }
            default: {
                throw new IllegalArgumentException("Error Uri: " + uri);
            }
        }
        // Observers of this URI are told of the change even when no row was deleted.
        contentResolver.notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;
        switch (URI_MATCHER.match(uri)) {
            case BOOKMARK: {
                count = db.update("bookmark", values, selection, selectionArgs);
                LogUtils.debug(TAG, "update: Bookmark: uri=" + uri + " values=" + values + " selection=" + selection);
                break;
            }
            case BOOKMARK_ID: {
                LogUtils.debug(TAG, "update: BOOKMARK_ID: uri=" + uri + " values=" + values + " selection=" + selection);
                String segment = uri.getPathSegments().get(1);
                // Builds the row condition the same way delete does.
                count = db.update("bookmark", values, "_id=" + segment
                        + (!TextUtils.isEmpty(selection) ? " and (" + selection + ")" : ""), selectionArgs);
                break;
            }
            default: {
                throw new IllegalArgumentException("Error Uri: " + uri);
            }
        }
        contentResolver.notifyChange(uri, null);
        return count;
    }

    /**
     * Owns the Videos.db schema; each lifecycle callback passes a version range to updateDatabase.
     */
    private static class DbHelper extends SQLiteOpenHelper {
        public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            LogUtils.debug(TAG, "DBHelper, onCreate");
            // A new database is treated as version 0, so updateDatabase takes its create path.
            updateDatabase(db, 0, 18);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            LogUtils.debug(TAG, "onUpgrade, oldVersion:" + oldVersion + " newVersion:" + newVersion);
            // Only upgrades from below 17 change anything; going from 17 to 18 leaves the table as
            // it is.
            updateDatabase(db, oldVersion, newVersion);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            LogUtils.debug(TAG, "onDowngrade, oldVersion=" + oldVersion + ",newVersion=" + newVersion);
            // Passing 0 as the old version forces the drop-and-recreate path on every downgrade,
            // discarding existing bookmarks.
            updateDatabase(db, 0, 18);
        }

        private void dropTable(SQLiteDatabase db, String tableName) {
            execSql(db, "drop table " + tableName);
        }

        /**
         * Logs and swallows every exception. On a fresh database, dropping the not-yet-existing
         * table fails without stopping the create step that follows.
         */
        private void execSql(SQLiteDatabase db, String command) {
            LogUtils.debug(TAG, "execSQL, command=" + command);
            try {
                db.execSQL(command);
            } catch (Exception e) {
                LogUtils.warn(TAG, "execSQL, failed: " + command);
            }
        }

        // Databases older than version 17 get a freshly created bookmark table
        private void updateDatabase(SQLiteDatabase db, int oldVersion, int newVersion) {
            LogUtils.debug(TAG, "updateDatabase, oldVersion=" + oldVersion + ",newVersion=" + newVersion);
            // Dropping first makes the rebuilt table carry exactly the seven columns named in
            // VideoContract.BOOKMARK_COLUMNS.
            if (oldVersion < 17) {
                dropTable(db, "bookmark");
                execSql(db, "create table if not exists bookmark"
                        + "(_id integer primary key,"
                        + "data text,"
                        + "display_name  text,"
                        + "position integer,"
                        + "date_added integer,"
                        + "mime_type  text,"
                        + "media_type text"
                        + ");");
            }
        }
    }
}
