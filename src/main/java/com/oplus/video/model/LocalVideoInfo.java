/*
 * Describes one local video file for listing and playback: path, thumbnail, MIME type, timing,
 * size, dimensions, location and orientation. Identity rests only on the local path, which both
 * equals and hashCode use. The player-facing getId and getPlayUrl return the URI string set
 * through setUri. Helpers derive display values from the stored fields, filter by path substring
 * or duration range, and read two metadata values from the file into a map on demand.
 */
package com.oplus.video.model;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import app.logging.Logger;
import app.player.MediaItem;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class LocalVideoInfo implements Serializable, MediaItem {
    private String TAG = "LocalVideoInfo";
    /**
     * Defaults to empty instead of null, so getName, checkCategory and equals work before a path
     * is set.
     */
    private String mLocalPath = "";
    private String mThumbnailPath;
    private String mMimeType;
    private long mCreateTime;
    private long mSize;
    private int mDuration;
    private int mHeight;
    private int mWidth;
    private String mResolution;
    private double mLantitude;
    private double mLongtitude;
    private int mOrientation;
    private String mUri;
    public LocalVideoInfo(){};

    public LocalVideoInfo(String localPath, int width, int height, long time) {
        this.mLocalPath = localPath;
        this.mWidth = width;
        this.mHeight = height;
        this.mCreateTime = time;
    }

    public LocalVideoInfo(String localPath, String thumbPath, int duration, int width, int height,
                          String resolution, double longtitude, double lantitude, String mimetype, long createTime) {
        this.mLocalPath = localPath;
        this.mThumbnailPath = thumbPath;
        this.mDuration = duration;
        this.mWidth = width;
        this.mHeight = height;
        this.mResolution = resolution;
        this.mLongtitude = longtitude;
        this.mLantitude = lantitude;
        this.mMimeType = mimetype;
        this.mCreateTime = createTime;
    }

    /**
     * A plain substring test on the whole path: category DCIM matches /sdcard/DCIM/a.mp4, and also
     * any path that contains DCIM somewhere else.
     */
    public boolean checkCategory(String category) {
        if (mLocalPath.contains(category)) {
            return true;
        }
        return false;
    }

    // Min/max duration in milliseconds
    public boolean checkFilter(String filter) {

        int min = 0;
        int max = Integer.MAX_VALUE;

        // Filter 4 keeps 0 to 60000, 5 keeps 60000 to 600000, and 6 keeps 600000 and up. Filter 3
        // or any other string keeps every non-negative duration. A null filter throws
        // NullPointerException from the string switch.
        switch (filter) {
            case "5":
                min = 60000;
                max = 600000;
                break;
            case "4":
                min = 0;
                max = 60000;
                break;
            case "3":
            default:
                min = 0;
                break;
            case "6":
                min = 600000;
                break;
        }

        // Both bounds are inclusive, so a 60000 ms video passes filters 4 and 5, and a negative
        // duration fails all of them.
        if (mDuration >= min && mDuration <= max) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocalVideoInfo)) {
            return false;
        }
        LocalVideoInfo localVideoInfo = (LocalVideoInfo) o;
        // Two objects with the same path are equal whatever their other fields hold;
        // VideoPagerAdapter relies on this to locate a page's video.
        return Objects.equals(getLocalPath(), localVideoInfo.getLocalPath());
    }

    public long getCreateTime() {
        // A 10-digit value is in seconds and is stored back in milliseconds
        if (String.valueOf(mCreateTime).length() == 10) {
            // The field itself is rewritten, so later calls see 13 digits and do not scale again.
            // 1600000000 becomes 1600000000000; values of any other length come back unchanged.
            mCreateTime *= 1000L;
        }

        return mCreateTime;
    }

    public int getDuration() {
        return this.mDuration;
    }

    public int getHeight() {
        return mHeight;
    }

    @Override
    public String getId() {
        // The URI string serves as both the item id and the play URL, and is null until setUri is
        // called.
        return getUri();
    }

    public double getLantitude() {
        return this.mLantitude;
    }

    public String getLocalPath() {
        return this.mLocalPath;
    }

    public double getLongtitude() {
        return this.mLongtitude;
    }

    public String getMbSize(Context context, int intUnit) {
        int unitSize = 1048576; //1MB is 1048576 Bytes , 1 byte is 8 bit

        BigDecimal dividend = new BigDecimal(getSize());
        BigDecimal divisor = new BigDecimal(unitSize); //unit 1048576
        // Divides to two decimals, rounding half up. 1572864 bytes gives 1.50 and 1000000 bytes
        // gives 0.95, which is then formatted through the intUnit string resource.
        BigDecimal result = dividend.divide(divisor, 2, BigDecimal.ROUND_HALF_UP);

        double mb = result.doubleValue();

        return context.getResources().getString(intUnit, mb);
    }

    public Map<String, String> getMediaMetaInfo() {
        Map<String, String> map = new HashMap<>();
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            // An empty path skips extraction and returns an empty map. A path the retriever
            // rejects throws IllegalArgumentException, which is logged and leaves the map empty.
            if (!TextUtils.isEmpty(getLocalPath())) {
                mediaMetadataRetriever.setDataSource(getLocalPath());
                // Each value is stored under its key as returned, which may be null when the file
                // lacks that entry.
                String value25 = mediaMetadataRetriever.extractMetadata(25);
                String value20 = mediaMetadataRetriever.extractMetadata(20);
                map.put("frameRate", value25);
                map.put("bitRate", value20);
            }
        } catch (IllegalArgumentException ile) {
            Logger.debug(TAG, "IllegalArgumentException:" + ile.toString());
        } finally {
            try {
                // Release runs in finally, so the retriever is freed whether or not extraction
                // succeeded.
                mediaMetadataRetriever.release();
            } catch (IOException io) {
                Logger.debug(TAG, "IllegalArgumentException:" + io.toString());
            }
        }
        return map;
    }

    public String getMimeType() {
        return this.mMimeType;
    }

    public String getName() {
        // Returns the last path segment, for example clip.mp4 from /storage/movies/clip.mp4.
        File file = new File(mLocalPath);
        return file.getName();
    }

    public int getOrientation() {
        return mOrientation;
    }

    @Override
    public String getPlayUrl() {
        return getUri();
    }

    public int getRealHeight() {
        // For orientations 90 and 270 the stored width and height swap: a 1920x1080 video at 90
        // reports real height 1920 and real width 1080.
        if (getOrientation() != 90 && getOrientation() != 270) {
            return mHeight;
        } else {
            return mWidth;
        }
    }

    public int getRealWidth() {
        if (getOrientation() != 90 && getOrientation() != 270) {
            return mWidth;
        } else {
            return mHeight;
        }
    }

    public String getResolution() {
        return this.mResolution;
    }

    public long getSize() {
        return this.mSize;
    }

    public String getThumbnailPath() {
        return this.mThumbnailPath;
    }

    @Override
    public String getType() {
        return getMimeType();
    }

    public String getUri() {
        return mUri;
    }

    public String getVideoFormat() {
        String videoFormat = "";
        if (!TextUtils.isEmpty(getName())) {
            // Takes the text after the last dot. clip.mp4 gives mp4, a.tar.gz gives gz, and a name
            // with no dot or ending in a dot gives an empty string.
            int formatIndex = getName().lastIndexOf(".");
            if (formatIndex == -1) {
                return videoFormat;
            }
            videoFormat = getName().substring(formatIndex + 1);
        }
        return videoFormat;
    }

    public int getWidth() {
        return mWidth;
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, so equal objects always get the same hash.
        return Objects.hashCode(getLocalPath());
    }

    public void setCreateTime(long mCreateTime) {
        this.mCreateTime = mCreateTime;
    }

    public void setDuration(int duration) {
        this.mDuration = duration;
    }

    public void setHeight(int mHeight) {
        this.mHeight = mHeight;
    }

    public void setLantitude(double lantitude) {
        this.mLantitude = lantitude;
    }

    public void setLocalPath(String mLocalPath) {
        this.mLocalPath = mLocalPath;
    }

    public void setLongtitude(double longtitude) {
        this.mLongtitude = longtitude;
    }

    public void setMimeType(String mimeType) {
        this.mMimeType = mimeType;
    }

    public void setOrientation(int orientation) {
        this.mOrientation = orientation;
    }

    public void setResolution(String mResolution) {
        this.mResolution = mResolution;
    }

    public void setSize(long size) {
        this.mSize = size;
    }

    public void setThumbnailPath(String mThumbnailPath) {
        this.mThumbnailPath = mThumbnailPath;
    }

    public void setUri(String uri) {
        this.mUri = uri;
    }

    public void setWidth(int mWidth) {
        this.mWidth = mWidth;
    }

    @Override
    public String toString() {
        // Lists the fields in a fixed order separated by commas; the URI is not included.
        return mLocalPath
                + " , " + mThumbnailPath
                + " , " + mMimeType
                + " , " + mCreateTime
                + " , " + mDuration
                + " , " + mHeight
                + " , " + mWidth
                + " , " + mResolution
                + " , " + mLantitude
                + " , " + mLongtitude
                + " , " + mSize
                + " , " + mOrientation;
    }

}
