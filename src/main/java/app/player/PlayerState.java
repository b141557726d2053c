package app.player;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.m;
import media.playback.Record;
import media.playback.TrackFormat;

/**
 * Per-player state, one holder per value. All holders are created by field initializers or the
 * constructor, so the getters never return null.
 */
public class PlayerState {
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private m<Integer> stateData;
    private m<Integer> repeatModeData;
    private m<Long> positionData;
    private m<Boolean> playWhenReadyData;
    private m<Boolean> loadingData;
    private m<TrackFormat> videoSizeData;
    private m<Long> bufferedPositionData;
    private m<Record> eventData;
    private m<Boolean> seekingData;
    private m<Boolean> controlsLockedData;
    /**
     * These three are final and written only by reset within this class.
     */
    private final m<Integer> surfaceTypeData = new m<>();
    private final m<Integer> rotationData = new m<>();
    private final m<Record> errorData = new m<>();

    public PlayerState() {
        stateData = new m<>();
        repeatModeData = new m<>();
        positionData = new m<>();
        playWhenReadyData = new m<>();
        loadingData = new m<>();
        videoSizeData = new m<>();
        bufferedPositionData = new m<>();
        eventData = new m<>();
        seekingData = new m<>();
        controlsLockedData = new m<>();
    }

    public m<Long> getPositionData() {
        return positionData;
    }

    public m<Boolean> getPlayWhenReadyData() {
        return playWhenReadyData;
    }

    public m<Long> getBufferedPositionData() {
        return bufferedPositionData;
    }

    public m<Record> getEventData() {
        return eventData;
    }

    public m<Boolean> getControlsLockedData() {
        return controlsLockedData;
    }

    public m<Boolean> getLoadingData() {
        return loadingData;
    }

    public m<Boolean> getSeekingData() {
        return seekingData;
    }

    public m<Integer> getStateData() {
        return stateData;
    }

    /**
     * Writes a fixed value into every holder: state 7, repeat mode 0, positions 0, all flags
     * false, surface type 5, rotation 0, and null for video size, event and error.
     */
    public void reset() {
        stateData.i(7);
        repeatModeData.i(0);
        positionData.i(0L);
        playWhenReadyData.i(false);
        loadingData.i(false);
        videoSizeData.i(null);
        bufferedPositionData.i(0L);
        eventData.i(null);
        seekingData.i(false);
        controlsLockedData.i(false);
        surfaceTypeData.i(5);
        rotationData.i(0);
        errorData.i(null);
    }

    public void setPosition(long position) {
        positionData.i(position);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        playWhenReadyData.i(playWhenReady);
    }

    public void setBufferedPosition(long bufferedPosition) {
        bufferedPositionData.i(bufferedPosition);
    }

    /**
     * Each call wraps the three values in a new Record.
     */
    public void setEvent(int event, String tag, Object extra) {
        eventData.i(new Record(event, tag, extra));
    }

    public void setLoading(boolean isLoading) {
        loadingData.i(isLoading);
    }

    public void setSeeking(boolean isSeeking) {
        seekingData.i(isSeeking);
    }

    public void setControlsLocked(boolean locked) {
        controlsLockedData.i(locked);
    }

    public void setState(int playbackState) {
        stateData.i(playbackState);
    }

    /**
     * All four values go into one TrackFormat, so width, height, rotation and ratio change
     * together.
     */
    public void setVideoSize(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        videoSizeData.i(new TrackFormat(width, height, unappliedRotationDegrees, pixelWidthHeightRatio));
    }
}
