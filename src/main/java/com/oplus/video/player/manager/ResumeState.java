/*
 * A plain mutable holder with public fields and no logic. video stays null until it is set.
 */
package com.oplus.video.player.manager;

import app.player.MediaItem;

/**
 * What a page saves of the playback when it leaves, to restore it when it comes back.
 */
public class ResumeState {
    public long position;
    public MediaItem video;
    public boolean wasPaused;
}
