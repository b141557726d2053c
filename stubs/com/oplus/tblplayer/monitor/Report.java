// Stands in for the TBL player SDK's playback report (outside code): the values the player
// collected while playing one source.
package com.oplus.tblplayer.monitor;

public class Report {
    private int mediaContentType;
    private long renderedFirstFrameTimeMs;
    private long aliveDuration;
    private int rendererSupport;
    private String videoMimeType;
    private String audioMimeType;
    private String errorRenderer;
    private int errorCode;
    private int videoFLR;
    private int audioFLR;
    private boolean hitPreCache;
    private long totalBytesTransferred;
    private String mediaUrl;
    private int currentPlaybackState;
    private long currentPlaybackPositionMs;
    private long totalBufferedDurationMs;

    public Report(String mediaUrl, int mediaContentType, long renderedFirstFrameTimeMs, long aliveDuration,
                  String videoMimeType, String audioMimeType, int errorCode, String errorRenderer,
                  int currentPlaybackState, long currentPlaybackPositionMs, long totalBufferedDurationMs) {
        this.mediaUrl = mediaUrl;
        this.mediaContentType = mediaContentType;
        this.renderedFirstFrameTimeMs = renderedFirstFrameTimeMs;
        this.aliveDuration = aliveDuration;
        this.videoMimeType = videoMimeType;
        this.audioMimeType = audioMimeType;
        this.errorCode = errorCode;
        this.errorRenderer = errorRenderer;
        this.currentPlaybackState = currentPlaybackState;
        this.currentPlaybackPositionMs = currentPlaybackPositionMs;
        this.totalBufferedDurationMs = totalBufferedDurationMs;
    }

    public int getMediaContentType() { return mediaContentType; }
    public long getRenderedFirstFrameTimeMs() { return renderedFirstFrameTimeMs; }
    public long getAliveDuration() { return aliveDuration; }
    public int getRendererSupport() { return rendererSupport; }
    public String getVideoMimeType() { return videoMimeType; }
    public String getAudioMimeType() { return audioMimeType; }
    public String getErrorRenderer() { return errorRenderer; }
    public int getErrorCode() { return errorCode; }
    public int getVideoFLR() { return videoFLR; }
    public int getAudioFLR() { return audioFLR; }
    public boolean isHitPreCache() { return hitPreCache; }
    public long getTotalBytesTransferred() { return totalBytesTransferred; }
    public String getMediaUrl() { return mediaUrl; }
    public int getCurrentPlaybackState() { return currentPlaybackState; }
    public long getCurrentPlaybackPositionMs() { return currentPlaybackPositionMs; }
    public long getTotalBufferedDurationMs() { return totalBufferedDurationMs; }

    @Override
    public String toString() {
        return "Report{url=" + mediaUrl + ", state=" + currentPlaybackState + ", pos=" + currentPlaybackPositionMs
                + ", errorCode=" + errorCode + "}";
    }
}
