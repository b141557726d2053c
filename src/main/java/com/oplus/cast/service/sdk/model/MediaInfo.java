/*
 * Mutable description of a media item for casting. It holds text metadata, a content Uri, image
 * locations as strings, a duration, a source type code and an index. Fields start null, except
 * duration and index at 0 and sourceType at -1. Each field has a plain getter and setter with no
 * validation.
 */
package com.oplus.cast.service.sdk.model;

import android.net.Uri;

public class MediaInfo {
    private String album = null;
    private String name = null;
    private String artist = null;
    /**
     * Only the media location is held as a Uri; the cover and thumbnail locations are plain
     * strings.
     */
    private Uri mediaUri = null;
    private String coverUrl = null;
    private String thumbnail = null;
    /**
     * Starts at 0, so an unset duration looks the same as a zero-length item.
     */
    private long duration = 0;
    /**
     * -1 means no source type has been set.
     */
    private int sourceType = -1;
    private String subtitle = null;
    private String title = null;
    /**
     * The default of 0 is also a valid first position, so the value alone does not show whether it
     * was set.
     */
    private int index = 0;

    public String getName() {
        return name;
    }

    public String getArtist() {
        return artist;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Uri getMediaUri() {
        return mediaUri;
    }

    public long getDuration() {
        return duration;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getAlbum() {
        return album;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public void setName(String str) {
        name = str;
    }

    public void setArtist(String str) {
        artist = str;
    }

    public void setThumbnail(String str) {
        thumbnail = str;
    }

    public void setCoverUrl(String str) {
        coverUrl = str;
    }

    public void setMediaUri(Uri uri) {
        mediaUri = uri;
    }

    public void setDuration(long j) {
        duration = j;
    }

    public void setSourceType(int i) {
        sourceType = i;
    }

    public void setAlbum(String str) {
        album = str;
    }

    public void setSubtitle(String str) {
        subtitle = str;
    }

    public void setIndex(int i) {
        index = i;
    }

    public void setTitle(String str) {
        title = str;
    }
}
