/*
 * Tracks pending playback requests as (URL, id, media) triples and one lazily built player per
 * player type, and routes events between them. onSourceRequested resolves a media item through the
 * host, tags its URL with play parameters, and, if a pending triple has that exact URL, removes it
 * and hands the URL to the player already held for that id's type. Players built by
 * createPlayerHolder get the shared stats listener. Its callbacks look up the pending triple by
 * the reported id and forward start, error and progress events to the playback listener.
 */
package com.heytap.browser.player.core.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.heytap.browser.player.core.PlayerFactoryParam;
import com.heytap.browser.player.core.cache.PlayUrlHelper;
import com.heytap.browser.player.kit.util.MapUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;
import app.player.Converter;
import app.player.MediaItem;
import app.player.ParamMap;
import app.player.PlayerHost;
import app.player.keys.PlayerKeys;
import app.player.api.listener.PlaybackListener;
import app.player.api.listener.PlayerListener;
import app.player.api.listener.SourceListener;
import app.player.api.listener.StatsListener;
import media.playback.StreamEntry;

public class PlayerSessionManager implements SourceListener {

    /**
     * Triples of play URL, player id and media item. Every access locks on the list itself.
     */
    private final List<Triple<String, String, MediaItem>> pendingTriples = new ArrayList<>();
    private Context context;
    private PlayerHost callback;
    private PlaybackListener listener;

    /**
     * One parameter object, updated in place each time a player is created.
     */
    private PlayerFactoryParam sourceInfo = new PlayerFactoryParam();
    private Converter<PlayerListener, PlayerFactoryParam> playerFactory;
    /**
     * Keyed by player type, so ids that share a type share one player. The map is null until the
     * first creation.
     */
    private SparseArray<PlayerHolder> holders;
    private ParamMap config;

    public PlayerSessionManager(Context context, Converter<PlayerListener, PlayerFactoryParam> playerFactory, ParamMap config, PlayerHost callback) {
        this.context = context;
        this.playerFactory = playerFactory;
        this.config = config;
        // Stores the host through the same method the SourceListener callback uses.
        onSourceResolved(callback);
    }

    private PlayerHolder createPlayerHolder(String id, int type) {
        PlayerHolder holder = new PlayerHolder();
        // sourceInfo.update supplies id, type and config to the factory. The stats listener is
        // attached before the holder is returned, so events from the new player reach the pending
        // lookup.
        PlayerListener player = playerFactory.convert(sourceInfo.update(id, type, config));
        holder.player = player;
        holder.type = type;
        player.setStatsListener(eventListener);
        return holder;
    }

    private PlayerListener getOrCreatePlayer(String id, int type, boolean create) {
        // With create false, a missing holder yields null and nothing is built. With create true,
        // the map is made on first use and the new holder is stored under its type.
        PlayerHolder holder = holders != null ? holders.get(type) : null;
        if (holder == null && create) {
            holder = createPlayerHolder(id, type);
            if (holders == null) holders = new SparseArray<>();
            holders.put(type, holder);
        }
        return holder != null ? holder.player : null;
    }

    /**
     * Returns the first triple whose URL equals the given string. Null slots are skipped, and
     * TextUtils.equals treats two nulls as equal.
     */
    private Triple<String, String, MediaItem> findPending(String playUrl) {
        synchronized (pendingTriples) {
            for (Triple<String, String, MediaItem> pending : pendingTriples) {
                if (pending != null && TextUtils.equals(pending.getFirst(), playUrl)) {
                    return pending;
                }
            }
        }
        return null;
    }

    // The per-id player type wins; otherwise the global one is used.
    private int getPlayerType(String id) {
        // The global value, defaulting to 1, is used when there is no per-id map or the per-id map
        // has type 0.
        ParamMap idValue = MapUtils.getValueOr(config, id, ParamMap.class, null);
        if (idValue == null) return MapUtils.getValueOr(config, PlayerKeys.playerTypeKey, Integer.class, 1);
        int type = MapUtils.getValueOr(idValue, PlayerKeys.playerTypeKey, Integer.class, 0);
        // For example, a per-id type of 3 returns 3 even when the global type is 2.
        if (type != 0) return type;
        return MapUtils.getValueOr(config, PlayerKeys.playerTypeKey, Integer.class, 1);
    }

    private void removePending(Triple<String, String, MediaItem> pending) {
        synchronized (pendingTriples) {
            pendingTriples.remove(pending);
        }
    }

    /**
     * Shared by all created players. Each callback ignores ids with no pending triple and does
     * nothing when no playback listener is set.
     */
    private StatsListener eventListener = new StatsListener() {
        @Override
        public void onStart(String id) {
            // Start leaves the triple in place, so later progress and error events for the same id
            // still match.
            Triple<String, String, MediaItem> pending = findPending(id);
            if (pending == null) return;
            if (listener == null) return;
            listener.onMediaLoaded(pending.getThird());
        }

        @Override
        public void onError(String id, int errorCode, String tips) {
            Triple<String, String, MediaItem> pending = findPending(id);
            if (pending == null) return;
            // An error ends the request, so the triple is removed before notifying, even when no
            // listener is set.
            removePending(pending);
            if (listener == null) return;
            listener.onPlayerEvent(pending.getThird(), errorCode, tips, null);
        }

        @Override public void onProgress(String id, long current, long duration, long bufferState, long playMode) {
            Triple<String, String, MediaItem> pending = findPending(id);
            if (pending == null) return;
            // Progress repeats, so it leaves the entry in place for the next update.
            if (listener == null) return;
            listener.onTimeUpdate(pending.getThird(), current, duration, bufferState, playMode);
        }
    };

    @Override
    public void onSourceResolved(PlayerHost callback) {
        this.callback = callback;
    }

    @Override
    public void onSourceRequested(MediaItem media) {
        // A null media item is ignored.
        if (media == null) return;
        StreamEntry entry = callback.resolveSource(media);
        // Appends parameters with playType 0 before the lookup, so a pending URL must already
        // carry the same suffix to match.
        PlayUrlHelper.appendPlayParams(entry, true);
        Triple<String, String, MediaItem> pending = findPending(entry.getUrl());
        if (pending == null) {
            return;
        }
        // Removed before the player call, so a repeated request for the same URL finds nothing.
        removePending(pending);
        String id = pending.getSecond();
        // Passes create false, so only an existing player for the id's type receives the new URL.
        // Otherwise the request is dropped after removal.
        PlayerListener player = getOrCreatePlayer(id, getPlayerType(id), false);
        if (player != null) {
            player.onSourceChanged(entry.getUrl());
        }
    }

    /**
     * Pairs a player with the type it was created for.
     */
    private static class PlayerHolder {
        PlayerListener player;
        int type;
    }
}
