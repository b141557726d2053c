/*
 * Snapshot of playback on a cast session: current player, play state, unique content id, position,
 * duration, volume, mute state, speed and a free-form extra string, sent across Binder as a
 * Parcelable. The class has no setters, so values come only from the default constructor or from a
 * parcel. equals compares player, state, unique id, position and duration, and hashCode uses three
 * of those; volume, mute, speed and the extra string never affect equality.
 */
package com.oplus.cast.service.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class PlayContentInfo implements Parcelable {
    private String mCurrentPlayer;
    private int mPlayState;
    private String mCurrentPlayUniqueId;
    private int mPosition;
    private int mDuration;
    private int mVolume;
    private int mMuted;
    private double mPlaySpeed;
    private String mCustomExtra;

    /**
     * Every int starts at 0, speed at 1.0 and the strings at null.
     */
    public PlayContentInfo() {
        this.mCurrentPlayer = null;
        this.mPlayState = 0;
        this.mCurrentPlayUniqueId = null;
        this.mPosition = 0;
        this.mDuration = 0;
        this.mVolume = 0;
        this.mMuted = 0;
        this.mPlaySpeed = 1.0D;
        this.mCustomExtra = null;
    }

    public String getCurrentPlayUniqueId() {
        return this.mCurrentPlayUniqueId;
    }

    public int getDuration() {
        return this.mDuration;
    }

    public int getMuted() {
        return this.mMuted;
    }

    public double getPlaySpeed() {
        return this.mPlaySpeed;
    }

    public int getPlayState() {
        return this.mPlayState;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            PlayContentInfo that = (PlayContentInfo)o;
            // A null player or unique id on this object skips that check. Example: with all else
            // equal, a null player against "x" gives true, while "x" against null gives false,
            // because "x".equals(null) is false.
            if(this.mCurrentPlayer != null && !this.mCurrentPlayer.equals(that.mCurrentPlayer)) {
                return false;
            } else if(this.mPlayState != that.mPlayState) {
                return false;
            } else if(this.mCurrentPlayUniqueId != null && !this.mCurrentPlayUniqueId.equals(that.mCurrentPlayUniqueId)) {
                return false;
            } else if(this.mPosition != that.mPosition) {
                return false;
            } else {
                return this.mDuration == that.mDuration;
            }
        } else {
            return false;
        }
    }

    public String getCurrentPlayer() {
        return this.mCurrentPlayer;
    }

    public int getPosition() {
        return this.mPosition;
    }

    public int getVolume() {
        return this.mVolume;
    }

    /**
     * Hashes state, position and duration, the fields equals always compares. Player and unique id
     * are left out because equals lets a null string match any value.
     */
    public int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(this.mPlayState), Integer.valueOf(this.mPosition), Integer.valueOf(this.mDuration)});
    }

    public String getCustomExtra() {
        return this.mCustomExtra;
    }

    public String toString() {
        // Labels itself PlayInfo and prints every field, including volume, mute, speed and extra.
        return "PlayInfo{mCurrentPlayer=\'" + this.mCurrentPlayer + '\'' + ", mPlayState=\'" + this.mPlayState + '\'' + ", mCurrentPlayUniqueId=\'" + this.mCurrentPlayUniqueId + '\'' + ", mPosition=" + this.mPosition + ", mDuration=\'" + this.mDuration + '\'' + ", mVolume=\'" + this.mVolume + '\'' + ", mMuted=\'" + this.mMuted + '\'' + ", mPlaySpeed=\'" + this.mPlaySpeed + '\'' + ", mCustomExtra=\'" + this.mCustomExtra + '\'' + '}';
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.mCurrentPlayer);
        out.writeInt(this.mPlayState);
        out.writeString(this.mCurrentPlayUniqueId);
        out.writeInt(this.mPosition);
        out.writeInt(this.mDuration);
        out.writeInt(this.mVolume);
        out.writeInt(this.mMuted);
        // Speed is written as a double between the mute int and the extra string; the reader must
        // match that order and type.
        out.writeDouble(this.mPlaySpeed);
        out.writeString(this.mCustomExtra);
    }

    /**
     * Reads in the exact order of writeToParcel; a mismatch would misalign every later field.
     */
    public PlayContentInfo(Parcel in) {
        this.mCurrentPlayer = in.readString();
        this.mPlayState = in.readInt();
        this.mCurrentPlayUniqueId = in.readString();
        this.mPosition = in.readInt();
        this.mDuration = in.readInt();
        this.mVolume = in.readInt();
        this.mMuted = in.readInt();
        this.mPlaySpeed = in.readDouble();
        this.mCustomExtra = in.readString();
    }

    /**
     * Rebuilds instances and arrays through the Parcel constructor.
     */
    public static final Creator<PlayContentInfo> CREATOR = new Creator<PlayContentInfo>() {
        public PlayContentInfo createFromParcel(Parcel in) {
            return new PlayContentInfo(in);
        }

        public PlayContentInfo[] newArray(int size) {
            return new PlayContentInfo[size];
        }
    };
}
