package media.playback;

import app.player.MediaItem;

public class StreamInfo {
    public String accessToken;
    public StreamEntry[] entries;
    public long duration;
    public boolean live;

    /**
     * Builds a single-entry stream from the item's play URL and type with no header, then keeps
     * the item's access token.
     */
    public StreamInfo(MediaItem item, long duration, boolean live) {
        this(item.getPlayUrl(), item.getType(), null, duration, live);
        this.accessToken = item.getAccessToken();
    }

    public StreamInfo(String url, String type, ExtraData header, long duration, boolean live) {
        this.entries = new StreamEntry[]{new StreamEntry(url, type, header, null)};
        this.duration = duration;
        this.live = live;
    }

    public String getFirstUrl() {
        if (hasEntries()) {
            return entries[0].getUrl();
        }

        return null;
    }

    /**
     * A null entries array counts as empty, so hasEntries and getFirstUrl never index a missing
     * array.
     */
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
        for (StreamEntry entry : entries) {
            sb.append(null != entry ? entry.toString() : "null");
            sb.append(",");
        }
        sb.append("}");
        return sb.toString();
    }
}
