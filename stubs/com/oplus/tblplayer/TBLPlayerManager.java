// Stands in for the TBL player SDK's player factory (outside code): every player is an
// ExoPlayerMediaPlayer over ExoPlayer 2.19.1.
package com.oplus.tblplayer;

import android.content.Context;

public class TBLPlayerManager {

    public static IMediaPlayer createPlayer(Context context, int playerType, int renderType) {
        return new ExoPlayerMediaPlayer(context);
    }
}
