/*
 * Describes one media item to cast: a local URI or remote source URL, media type, title, artist,
 * MIME type, request header and cookie, duration, subtitle URL and flags. It is a plain holder
 * with getters and setters and no validation, moved across Binder as a Parcelable. The Parcel
 * constructor reads the eleven fields in the order writeToParcel writes them, so both must change
 * together.
 */
package com.oplus.cast.service.sdk;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaSource implements Parcelable {
    private Uri localSourceUri;
    private int mediaType;
    private String sourceUrl;
    private String title;
    private String artist;
    private String mimeType;
    private String header;
    private String cookie;
    private long duration;
    private String subtitleUrl;
    private int flags;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Media type starts at -1 and duration and flags at 0; every string and the URI start null.
     */
    public MediaSource(){
        this.localSourceUri = null;
        this.mediaType = -1;
        this.sourceUrl = null;
        this.title = null;
        this.artist = null;
        this.mimeType = null;
        this.header = null;
        this.cookie = null;
        this.duration = 0;
        this.subtitleUrl = null;
        this.flags = 0;
        return;
    }

    /**
     * The defaults assigned first are all overwritten by the reads below, since every field is
     * read from the parcel.
     */
    public MediaSource(Parcel parcel){
        this.localSourceUri = null;
        this.mediaType = -1;
        this.sourceUrl = null;
        this.title = null;
        this.artist = null;
        this.mimeType = null;
        this.header = null;
        this.cookie = null;
        this.duration = 0;
        this.subtitleUrl = null;
        this.flags = 0;
        // The Uri class loader is given so the nested Parcelable can be rebuilt; a null URI
        // written by writeParcelable reads back as null.
        this.localSourceUri = parcel.readParcelable(Uri.class.getClassLoader());
        this.mediaType = parcel.readInt();
        this.sourceUrl = parcel.readString();
        this.title = parcel.readString();
        this.artist = parcel.readString();
        this.mimeType = parcel.readString();
        this.header = parcel.readString();
        this.cookie = parcel.readString();
        // Duration is a long, so it must be read with readLong to stay aligned with writeLong.
        this.duration = parcel.readLong();
        this.subtitleUrl = parcel.readString();
        this.flags = parcel.readInt();
    }

    public String toString(){
        // Only the URI and media type are printed; URLs, header and cookie never appear in this
        // string.
        return "localSourceUri = " + this.localSourceUri +
        ", mediaType = " + this.mediaType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The incoming flags are passed on to the URI's own writeToParcel.
        parcel.writeParcelable(this.localSourceUri, i);
        parcel.writeInt(this.mediaType);
        parcel.writeString(this.sourceUrl);
        parcel.writeString(this.title);
        parcel.writeString(this.artist);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.header);
        parcel.writeString(this.cookie);
        parcel.writeLong(this.duration);
        parcel.writeString(this.subtitleUrl);
        parcel.writeInt(this.flags);
    }

    /**
     * Rebuilds instances and arrays for Binder transactions through the Parcel constructor.
     */
    public static final Creator<MediaSource> CREATOR = new Creator<MediaSource>() {
        @Override
        public MediaSource createFromParcel(Parcel parcel) {
            return new MediaSource(parcel);
        }

        @Override
        public MediaSource[] newArray(int size) {
            return new MediaSource[size];
        }
    };

    public String getArtist(){
        return this.artist;
    }

    public String getTitle(){
        return this.title;
    }

    public String getHeader(){
        return this.header;
    }

    public String getCookie(){
        return this.cookie;
    }

    public Uri getLocalSourceUri(){
        return this.localSourceUri;
    }

    public long getDuration(){
        return this.duration;
    }

    public int getMediaType(){
        return this.mediaType;
    }

    public String getMimeType(){
        return this.mimeType;
    }

    public String getSubtitleUrl(){
        return this.subtitleUrl;
    }

    public int getFlags(){
        return this.flags;
    }

    public String getSourceUrl(){
        return this.sourceUrl;
    }

    public void setArtist(String artist){
        this.artist = artist;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setHeader(String header){
        this.header = header;
    }

    public void setCookie(String cookie){
        this.cookie = cookie;
    }

    public void setLocalSourceUri(Uri localSourceUri){
        this.localSourceUri = localSourceUri;
    }

    /**
     * Stored as given; no range or unit check is made.
     */
    public void setDuration(long duration){
        this.duration = duration;
    }

    public void setMediaType(int mediaType){
        this.mediaType = mediaType;
    }

    public void setMimeType(String mimeType){
        this.mimeType = mimeType;
    }

    public void setSubtitleUrl(String subtitleUrl){
        this.subtitleUrl = subtitleUrl;
    }

    public void setFlags(int flags){
        this.flags = flags;
    }

    public void setSourceUrl(String sourceUrl){
        this.sourceUrl = sourceUrl;
    }
}
