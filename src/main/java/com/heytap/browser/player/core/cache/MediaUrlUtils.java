/*
 * Turns a stream description into a player MediaUrl. The first entry becomes the main source and
 * the second, if present, becomes a backup source, each with its URL parsed and its header array
 * folded into a map. All methods are static and keep no state.
 */
package com.heytap.browser.player.core.cache;

import android.net.Uri;

import com.heytap.browser.player.core.manager.UriCacheKeyFactory;
import com.oplus.tblplayer.misc.MediaUrl;

import media.playback.StreamEntry;
import media.playback.StreamInfo;

import java.util.HashMap;
import java.util.Map;

public class MediaUrlUtils {
    public static MediaUrl toMediaUrl(StreamInfo info) {
        StreamEntry[] entries = info.entries;
        // At least one entry is required, since an empty array throws
        // ArrayIndexOutOfBoundsException at entries[0]. Entries after the second are ignored.
        return buildMediaUrl(entries[0], entries.length > 1 ? entries[1] : null);
    }

    public static MediaUrl buildMediaUrl(StreamEntry entry, StreamEntry backup) {
        MediaUrl.Builder builder =
                new MediaUrl.Builder(parseUri(entry.getUrl()));
        builder.setHeaders(toHeaderMap(entry.getHeaders()));
        if (backup != null) {
            builder.addBackupSourceUrl(parseUri(backup.getUrl()), toHeaderMap(backup.getHeaders()));
        }

        builder.setCacheKeyFactory(UriCacheKeyFactory.INSTANCE);
        // The extension override comes only from the main entry's type, never from the backup's.
        builder.setOverrideExtension(entry.getType());
        return builder.build();
    }

    public static Uri parseUri(String url) {
        return Uri.parse(url);
    }

    // Headers come as alternating key and value entries.
    public static Map<String, String> toHeaderMap(String[] headers) {
        int count = headers == null ? 0 : headers.length;
        Map<String, String> output = new HashMap<>();
        // A null array gives an empty map. An odd-length array drops its last key: with 5 entries,
        // count/2 is 2, so only the pairs (0,1) and (2,3) are stored. A repeated key keeps its
        // later value.
        for (int i = 0; i < count / 2; i++) {
            output.put(headers[2 * i], headers[2 * i + 1]);
        }
        return output;
    }
}
