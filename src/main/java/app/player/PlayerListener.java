/*
 * Playback observer whose every callback defaults to a no-op, so implementers override only the
 * events they need.
 */
package app.player;

public interface PlayerListener {
    default void onPlay() {}
    default void onPause() {}
    default void onStop() {}
    /**
     * Generic hook taking an integer event and any number of extra arguments.
     */
    default void onEvent(int event, Object... args) { }
    default void onPrepared() {}
    default void onComplete() {}
    default void onMediaChanged(MediaItem mediaItem, String reason) {}
    default void onError(int code, String message, Object extra) {}
    default void onProgress(long position) {}
    default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}
    default void onBufferingStart() {}
    default void onSeekComplete() {}
    default void onRenderingStart() {}
    default void onBufferingEnd() {}
    default void onSeek(long position) {}


}
