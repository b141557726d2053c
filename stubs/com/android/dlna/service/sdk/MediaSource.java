// Stands in for the phone's DLNA service SDK (com.android.dlna.service.sdk), which DlnaHelper
// binds on Android 12 and older: the media handed to the device.
package com.android.dlna.service.sdk;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaSource implements Parcelable {
    private int type;
    private Uri uri;
    private String title;
    private String mimeType;
    private String fileSuffix;
    private String category;
    private int position;

    public MediaSource() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeParcelable(uri, flags);
        out.writeString(title);
        out.writeString(mimeType);
        out.writeString(fileSuffix);
        out.writeString(category);
        out.writeInt(position);
    }

    public static final Creator<MediaSource> CREATOR = new Creator<MediaSource>() {
        @Override
        public MediaSource createFromParcel(Parcel in) {
            MediaSource source = new MediaSource();
            source.type = in.readInt();
            source.uri = in.readParcelable(Uri.class.getClassLoader());
            source.title = in.readString();
            source.mimeType = in.readString();
            source.fileSuffix = in.readString();
            source.category = in.readString();
            source.position = in.readInt();
            return source;
        }

        @Override
        public MediaSource[] newArray(int size) {
            return new MediaSource[size];
        }
    };
}
