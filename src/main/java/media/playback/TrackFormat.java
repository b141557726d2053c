/*
 * Mutable description of a video track: width, height, bitrate and frame rate, all set through the
 * constructor.
 */
package media.playback;

public class TrackFormat {
    public int width;
    public int height;
    public int bitrate;
    public float frameRate;

    public TrackFormat(int width, int height, int bitrate, float frameRate) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
    }
}
