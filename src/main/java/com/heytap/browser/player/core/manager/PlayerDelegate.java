/*
 * Supplies default host behavior for the player. It wraps a media item into stream info and a
 * stream entry, and allows playback only with a non-empty URL, an available network and a Wi-Fi
 * connection. It pauses the engine when connectivity drops or moves to mobile. Blocked cases send
 * one event code for no network and another for the Wi-Fi or mobile case, through the holder or
 * the engine's controller. An empty URL shows a toast instead.
 */
package com.heytap.browser.player.core.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.heytap.browser.tools.net.NetworkUtils;

import app.player.MediaItem;
import app.player.PlayerHolder;
import app.player.PlayerEngine;
import app.player.PlayerHost;
import media.playback.StreamEntry;
import media.playback.StreamInfo;

public class PlayerDelegate implements PlayerHost {
    protected Context context;

    public PlayerDelegate(Context context) {
        this.context = context;
    }

    @Override
    public StreamInfo prepareSource(MediaItem media, long startPositionMs, boolean playWhenReady) {
        // The start position and the play-when-ready flag pass through unchanged.
        return new StreamInfo(media, startPositionMs, playWhenReady);
    }

    @Override
    public boolean canPlay(PlayerEngine engine, String businessId, MediaItem mediaItem, PlayerHolder holder) {
        // The URL comes from resolveSource, so a subclass that overrides it changes what is
        // checked here.
        String url = resolveSource(mediaItem).getUrl();
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(context, "播放地址为空", Toast.LENGTH_LONG).show();
            return false;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            holder.notifyEvent(900000001, null, mediaItem);
            return false;
        }
        // Checks run in order, so with no network only the first code is sent. A connected mobile
        // network fails at this check.
        if (!NetworkUtils.isWifiConnected(context)) {
            holder.notifyEvent(900000002, null, mediaItem);
            return false;
        }
        return true;
    }

    @Override
    public StreamEntry resolveSource(MediaItem media) {
        // The last two constructor arguments are passed as null.
        return new StreamEntry(media.getPlayUrl(), media.getType(), null, null);
    }

    /**
     * Pauses and notifies in two cases: when the network is lost, or when the new network is
     * mobile. Each case sends its own code.
     */
    @Override
    public void onNetworkChanged(PlayerEngine engine, String businessId, boolean connected, int from, int to) {
        // Disconnection is checked before the new type: the engine pauses, the no-network code is
        // sent, and the method returns.
        if (!connected) {
            engine.pause();
            if (engine.getController() != null) {
                engine.getController().notifyEvent(900000001, null, engine.getCurrentMedia());
            }
            return;
        }
        // Only a switch to mobile pauses, and any other new type does nothing. The controller null
        // check still lets the pause happen when there is no controller.
        if (to == ConnectivityManager.TYPE_MOBILE) {
            engine.pause();
            if (engine.getController() != null) {
                engine.getController().notifyEvent(900000002, null, engine.getCurrentMedia());
            }
        }
    }
}
