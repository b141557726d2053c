/*
 * Keeps a player's observable state as LiveData holders that observers watch and setters update.
 * Each setter writes through setValue, which LiveData requires to run on the main thread. Reset
 * gives every holder a fixed starting value.
 */
package app.player;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import media.playback.Record;
import media.playback.TrackFormat;

public class PlayerState {
    /**
     * Handler bound to the main looper, the thread that setValue must be called on.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private MutableLiveData<Integer> stateData;
    private MutableLiveData<Integer> repeatModeData;
    private MutableLiveData<Long> positionData;
    private MutableLiveData<Boolean> bufferingData;
    private MutableLiveData<Boolean> loadingData;
    private MutableLiveData<TrackFormat> videoSizeData;
    private MutableLiveData<Long> bufferedPositionData;
    private MutableLiveData<Record> eventData;
    private MutableLiveData<Boolean> seekingData;
    private MutableLiveData<Boolean> controlsLockedData;
    private final MutableLiveData<Integer> surfaceTypeData = new MutableLiveData<>();
    private final MutableLiveData<Integer> rotationData = new MutableLiveData<>();
    private final MutableLiveData<Record> errorData = new MutableLiveData<>();

    /**
     * The holders start with no value, so observers receive nothing until a setter or reset runs;
     * reset is what supplies defaults.
     */
    public PlayerState() {
        stateData = new MutableLiveData<>();
        repeatModeData = new MutableLiveData<>();
        positionData = new MutableLiveData<>();
        bufferingData = new MutableLiveData<>();
        loadingData = new MutableLiveData<>();
        videoSizeData = new MutableLiveData<>();
        bufferedPositionData = new MutableLiveData<>();
        eventData = new MutableLiveData<>();
        seekingData = new MutableLiveData<>();
        controlsLockedData = new MutableLiveData<>();
    }

    /**
     * Each getter returns the holder itself, not a copy, so callers can both observe it and set
     * values on it directly.
     */
    public MutableLiveData<Long> getPositionData() {
        return positionData;
    }

    public MutableLiveData<Boolean> getBufferingData() {
        return bufferingData;
    }

    public MutableLiveData<Long> getBufferedPositionData() {
        return bufferedPositionData;
    }

    public MutableLiveData<Record> getEventData() {
        return eventData;
    }

    public MutableLiveData<Boolean> getControlsLockedData() {
        return controlsLockedData;
    }

    public MutableLiveData<Boolean> getLoadingData() {
        return loadingData;
    }

    public MutableLiveData<Boolean> getSeekingData() {
        return seekingData;
    }

    public MutableLiveData<Integer> getStateData() {
        return stateData;
    }

    /**
     * Restores defaults: state 7, surface type 5, repeat mode, positions and rotation 0, every
     * flag false, and video size, event and error cleared to null. Like the setters, it must run
     * on the main thread.
     */
    public void reset() {
        stateData.setValue(7);
        repeatModeData.setValue(0);
        positionData.setValue(0L);
        bufferingData.setValue(false);
        loadingData.setValue(false);
        videoSizeData.setValue(null);
        bufferedPositionData.setValue(0L);
        eventData.setValue(null);
        seekingData.setValue(false);
        controlsLockedData.setValue(false);
        surfaceTypeData.setValue(5);
        rotationData.setValue(0);
        errorData.setValue(null);
    }

    public void setPosition(long position) {
        positionData.setValue(position);
    }

    public void setBuffering(boolean buffering) {
        bufferingData.setValue(buffering);
    }

    public void setBufferedPosition(long bufferedPosition) {
        bufferedPositionData.setValue(bufferedPosition);
    }

    /**
     * Packs event code, tag and extra into a new Record and publishes it as the latest event.
     */
    public void setEvent(int event, String tag, Object extra) {
        eventData.setValue(new Record(event, tag, extra));
    }

    public void setLoading(boolean isLoading) {
        loadingData.setValue(isLoading);
    }

    public void setSeeking(boolean isSeeking) {
        seekingData.setValue(isSeeking);
    }

    public void setControlsLocked(boolean locked) {
        controlsLockedData.setValue(locked);
    }

    public void setState(int playbackState) {
        stateData.setValue(playbackState);
    }

    /**
     * Packs the four size values into one TrackFormat; rotation and pixel ratio pass through
     * unchanged.
     */
    public void setVideoSize(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        videoSizeData.setValue(new TrackFormat(width, height, unappliedRotationDegrees, pixelWidthHeightRatio));
    }
}
