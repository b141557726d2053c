/*
 * Holds the bookmark content URI and column-name arrays usable as query projections. BOOKMARK_URI
 * uses the authority and path that VideoProvider matches as its bookmark collection.
 * BOOKMARK_COLUMNS names the seven columns of the table that provider creates.
 */
package com.oplus.video.dao;

import android.net.Uri;

public class VideoContract {
    public static final Uri BOOKMARK_URI = Uri.parse("content://com.oppo.provider.videogallery/bookmark");

    /**
     * Same names as the bookmark table's columns but in a different order from the create
     * statement; a query using this projection returns columns in this order.
     */
    public static final String[] BOOKMARK_COLUMNS = {
            "_id",
            "data",
            "display_name",
            "date_added",
            "mime_type",
            "position",
            "media_type"};

    /**
     * Column names for TV, history, download and play-record data; VideoProvider creates only the
     * bookmark table.
     */
    public static final String[] TV_COLUMNS = {
            "_id",
            "tv_id",
            "tv_name",
            "img_url",
            "played_times"
    };

    public static final String[] HISTORY_COLUMNS = {
            "_id",
            "key",
            "date"
    };

    public static final String[] DOWNLOAD_COLUMNS = {
            "_id",
            "album_id",
            "tv_id",
            "img_url",
            "file_name",
            "file_size",
            "file_title",
            "status",
            "progress",
            "download_request_url",
            "download_file_dir",
            "prompt_code",
            "file_download_request_url",
            "episode",
            "video_duration",
            "clm",
            "cid",
            "res_type",
            "paused_reason",
            "source"};

    public static final String[] PLAY_RECORD_COLUMNS = {
            "_id",
            "is_record",
            "is_favor",
            "aid",
            "album_id",
            "tv_id",
            "source",
            "display_name",
            "album_intro",
            "play_time",
            "duration",
            "modify_time",
            "img_url",
            "img_hori_url",
            "play_tab"};

}
