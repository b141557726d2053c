/*
 * Describes what to play: an array of StreamEntry objects plus a start position, a play-when-ready
 * flag and an access token taken from a MediaItem. Both constructors build exactly one entry; the
 * count and URL helpers treat a null or empty array as having no entries.
 */
package media.playback;

import app.player.MediaItem;

public class StreamInfo {
    public String accessToken;
    public StreamEntry[] entries;
    public long startPositionMs;
    public boolean playWhenReady;

    public StreamInfo(MediaItem item, long startPositionMs, boolean playWhenReady) {
        // Delegates with a null header, then copies the item's token, which the other constructor
        // leaves null.
        this(item.getPlayUrl(), item.getType(), null, startPositionMs, playWhenReady);
        this.accessToken = item.getAccessToken();
    }

    public StreamInfo(String url, String type, ExtraData header, long startPositionMs, boolean playWhenReady) {
        this.entries = new StreamEntry[]{new StreamEntry(url, type, header, null)};
        this.startPositionMs = startPositionMs;
        this.playWhenReady = playWhenReady;
    }

    public String getFirstUrl() {
        if (hasEntries()) {
            return entries[0].getUrl();
        }

        return null;
    }

    public int getEntryCount() {
        return entries == null ? 0 : entries.length;
    }

    public boolean hasEntries() {
        return getEntryCount() > 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // Each entry is followed by a comma, e.g. two entries a and b print {a,b,}; a null element
        // prints null.
        for (StreamEntry entry : entries) {
            sb.append(null != entry ? entry.toString() : "null");
            sb.append(",");
        }
        sb.append("}");
        return sb.toString();
    }
}
