/*
 * Acts as one playback engine that picks, reuses or creates an underlying Player for each business
 * id and forwards control calls to whichever one is current. open() stops the current holder,
 * swaps the controller view and runs playInternal, which checks the PlayerHost interceptor,
 * requests audio focus, gets a holder through makePlayerIfNeeded (current holder, then the
 * per-type cache, then the factory), prepares the source and applies per-business repeat, speed
 * and volume. Players created or taken from the cache report through one dispatcher listener,
 * which updates the shared PlayerState and then fans events out to registered listeners.
 * Per-business settings live in the configs ParamMap keyed by business id, so setters write there
 * and touch the live player only when the id matches busId. init runs from the constructor, and
 * later calls are ignored.
 */
package com.heytap.browser.player.core.manager;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.ViewGroup;

import app.player.Converter;
import app.player.EventCallback;
import app.player.MediaItem;
import app.player.ParamMap;
import app.player.Player;
import app.player.PlayerApi;
import app.player.PlayerEngine;
import app.player.PlayerHost;
import app.player.PlayerListener;
import app.player.PlayerState;
import app.player.api.listener.PlaybackListener;
import app.player.api.listener.SourceListener;
import app.player.keys.PlayerKeys;
import media.playback.StreamInfo;
import com.heytap.browser.player.core.PlayerFactoryParam;
import com.heytap.browser.player.core.cache.ConfigReader;
import com.heytap.browser.player.core.cache.PlayUrlHelper;
import com.heytap.browser.player.core.network.NetworkListener;
import com.heytap.browser.player.core.network.NetworkObserver;
import com.heytap.browser.player.kit.util.DebugStrings;
import com.heytap.browser.player.kit.util.MapUtils;
import com.heytap.browser.player.kit.util.TaggedLog;
import com.heytap.browser.player.ui.RenderTarget;
import com.heytap.browser.player.ui.SurfaceCallback;

import java.util.ArrayList;
import java.util.List;

public class PlayerManagerImpl implements PlayerEngine, NetworkListener, SurfaceCallback {
    private static final String TAG = "PlayerCore";
    private static final String TAG_PM = "PlayerManagerImpl";
    private static final String TAG_DISPATCHER = "ListenerDispatcher";

    /**
     * Pairs one Player with the media item, the prepared StreamInfo and lifecycle flags; equality
     * and hash go by the identity of the wrapped player, so two holders around the same player
     * compare equal.
     */
    private static class PlayerHolder {
        Player player;
        MediaItem videoInfo;
        StreamInfo config;
        boolean errored;
        boolean released;
        boolean multiInstance;
        int type = 0;

        /**
         * Builds the player through the supplied converter and copies the player type from the
         * same param; that type later decides the cache slot and the type match in
         * makePlayerIfNeeded.
         */
        static PlayerHolder createHolder(Converter<Player, PlayerFactoryParam> playerFactory, PlayerFactoryParam param) {
            PlayerHolder holder = new PlayerHolder();
            holder.player = playerFactory.convert(param);
            holder.type = param.getPlayerType();
            return holder;
        }

        /**
         * Treats raw player states 2 and 5 as playing; this gates focus-loss pausing, pause
         * requests and network notifications. A holder without a player never counts as playing.
         */
        boolean isPlaying() {
            if (player == null) {
                return false;
            }
            int state = player.getPlaybackState();
            return 2 == state || 5 == state;
        }

        void setMultiInstance(boolean multiInstance) {
            this.multiInstance = multiInstance;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PlayerHolder holder = (PlayerHolder) o;

            // Compares by reference to the wrapped player, so list lookups treat any two holders
            // of one player as the same holder.
            return player == holder.player;
        }

        @Override
        public int hashCode() {
            return player != null ? player.hashCode() : 0;
        }
    }

    /**
     * Reused parameter object; createPlayer refreshes it with business id, type and configs before
     * each creation, inside the class-wide lock.
     */
    private final PlayerFactoryParam playerSpec = new PlayerFactoryParam();
    // 是否完成初始化，防止重复初始化
    private volatile boolean initialized = false;

    private Converter<Player, PlayerFactoryParam> playerFactory;
    private Converter<app.player.api.listener.PlayerListener, PlayerFactoryParam> secondaryFactory;
    /**
     * Map from business id to that business's own ParamMap of settings, such as repeat mode,
     * speed, volume, player type and surface type, read through ConfigReader and MapUtils.
     */
    private ParamMap configs;

    /**
     * Answers canPlay, turns a media item into StreamInfo through prepareSource and receives
     * network changes; built in initComponents and replaceable through setInterceptor.
     */
    private PlayerHost interceptor;
    private PlayerState playerState;
    private EventCallback sourceProvider;
    private SourceListener statsReporter;

    /**
     * Business id of the last open that passed interception; the setters compare against it,
     * getConfig falls back to it for empty ids, and getEngineName returns it.
     */
    private String busId;//业务id
    private Context appContext;
    /**
     * Declared volatile, so a write of the current holder on one thread is visible to reads on
     * another; stays null before the first open and between releasing an old holder and choosing a
     * new one.
     */
    private volatile PlayerHolder holder;//当前正在使用的PlayerHolder
    private List<PlayerHolder> holders;//当前管理的holders列表
    /**
     * Parked holders keyed by player type, at most one per type; filled when the current holder's
     * type stops matching the business and drained by getCachedHolder.
     */
    private SparseArray<PlayerHolder> cachedHolders;// <playerType, PlayerHolder>
    private app.player.PlayerHolder playerView;

    private AudioPlayManager audioFocusHelper;
    /**
     * Set when onLossAudioFocus pauses a playing holder.
     */
    private boolean pausedByFocus;

    private NetworkObserver networkMonitor;//网络变化监控

    /**
     * External listeners; addListener keeps them unique, and the dispatcher calls each in
     * registration order, catching and printing any exception so one failing listener does not
     * stop the rest.
     */
    private final List<PlayerListener> listeners = new ArrayList<>();

    private final List<PlayerApi> interceptors = new ArrayList<>();

    private RenderTarget renderTarget;

    /**
     * Runs init right away, so any later explicit init call on this instance only logs a warning.
     */
    public PlayerManagerImpl(Context context, Converter<Player, PlayerFactoryParam> playerFactory, Converter<app.player.api.listener.PlayerListener, PlayerFactoryParam> secondaryFactory, final ParamMap configMap) {
        init(context, playerFactory, secondaryFactory, configMap);
    }

    /**
     * Installed on players by attachListeners. Each callback except onEvent records its change in
     * playerState before it calls the external listeners, so listeners that read getPlayerState
     * already see the new value.
     */
    private final PlayerListener dispatcher = new PlayerListener() {
        private boolean firstUpdate = true;

        @Override
        public void onSeek(long percent) {
            // Logs only the first onSeek after each start. onError, onBufferingStart, onComplete and onStop
            // re-arm it.
            if (firstUpdate) {
                TaggedLog.logInfoIf(true, TAG, TAG_DISPATCHER, "onBufferingUpdate videoId:%s, buffer:%d",
                        DebugStrings.idOrNull(getCurrentMedia()), percent);
                firstUpdate = false;
            }

            // The value received by onSeek is stored as the buffered position.
            playerState.setBufferedPosition(percent);

            for (PlayerListener listener : listeners) {
                try {
                    listener.onSeek(percent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onSeekComplete() {
            TaggedLog.logInfoIf(true, TAG, TAG_DISPATCHER, "onSeekComplete videoId:%s",
                    DebugStrings.idOrNull(getCurrentMedia()));
            playerState.setSeeking(true);
            for (PlayerListener callback : listeners) {
                try {
                    callback.onSeekComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onBufferingEnd() {
            TaggedLog.logInfoIf(true, TAG, TAG_DISPATCHER, "onBufferingStop videoId:%s",
                    DebugStrings.idOrNull(getCurrentMedia()));
            playerState.setBuffering(false);
            for (PlayerListener callback : listeners) {
                try {
                    callback.onBufferingEnd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onProgress(long percent) {
            playerState.setPosition(percent);
            for (PlayerListener callback : listeners) {
                try {
                    callback.onProgress(percent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onRenderingStart() {
            TaggedLog.logInfoIf(true, TAG, TAG_DISPATCHER, "onRenderStart videoId:%s",
                    DebugStrings.idOrNull(getCurrentMedia()));
            playerState.setLoading(true);
            for (PlayerListener callback : listeners) {
                try {
                    callback.onRenderingStart();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }



        @Override
        public void onError(int code, String msg, Object obj) {
            TaggedLog.logInfoIf(true, TAG, TAG_DISPATCHER, "onError videoId:%s, what:%d, msg:%s, extra:%s",
                    DebugStrings.idOrNull(getCurrentMedia()), code, msg, DebugStrings.describe(obj));
            firstUpdate = true;
            // Records state 6 and the error event first, and flags the current holder as errored,
            // so makePlayerIfNeeded releases that holder on the next open instead of reusing it.
            playerState.setState(6);
            markHolderError(code, msg, obj);
            playerState.setEvent(code, msg, obj);
            for (PlayerListener callback : listeners) {
                try {
                    callback.onError(code, msg, obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Cleared only after every listener has run, so state 6 and the stored event can still
            // be read inside onError callbacks.
            playerState.reset();
        }

        @Override
        public void onBufferingStart() {
            TaggedLog.logInfoIf(true, TAG, TAG_DISPATCHER, "onBufferingStart videoId:%s",
                    DebugStrings.idOrNull(getCurrentMedia()));

            firstUpdate = true;
            playerState.setBuffering(true);
            for (PlayerListener callback : listeners) {
                try {
                    callback.onBufferingStart();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int degree, float pixelRatio) {
            TaggedLog.logDebug(TAG, TAG_DISPATCHER, "onVideoSizeChange videoId:%s, w:%d, h:%d, degree:%d, ratio:%.2f",
                    DebugStrings.idOrNull(getCurrentMedia()), width, height, degree, pixelRatio);
            playerState.setVideoSize(width, height, degree, pixelRatio);
            for (PlayerListener callback : listeners) {
                try {
                    callback.onVideoSizeChanged(width, height, degree, pixelRatio);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onEvent(int what, Object... extra) {
            for (PlayerListener callback : listeners) {
                try {
                    callback.onEvent(what, extra);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onMediaChanged(MediaItem currentMedia, String url) {
            TaggedLog.logInfoIf(true, TAG, TAG_DISPATCHER, "onPrepare videoId:%s url:%s ",
                    DebugStrings.idOrNull(getCurrentMedia()), url);
            // Listeners receive the current holder's media item from getCurrentMedia in place of
            // the currentMedia argument.
            playerState.setState(0);
            for (PlayerListener callback : listeners) {
                try {
                    callback.onMediaChanged(getCurrentMedia(), url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onComplete() {
            TaggedLog.logInfoIf(true, TAG, TAG_DISPATCHER, "onComplete videoId:%s",
                    DebugStrings.idOrNull(getCurrentMedia()));
            firstUpdate = true;
            playerState.setState(5);
            for (PlayerListener callback : listeners) {
                try {
                    callback.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // As in onError, the reset comes after the listeners, so they still observe state 5
            // during onComplete.
            playerState.reset();
        }

        @Override
        public void onPause() {
            TaggedLog.logInfoIf(true, TAG, TAG_DISPATCHER, "onPause videoId:%s",
                    DebugStrings.idOrNull(getCurrentMedia()));
            playerState.setState(3);
            for (PlayerListener callback : listeners) {
                try {
                    callback.onPause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onPlay() {
            TaggedLog.logInfoIf(true, TAG, TAG_DISPATCHER, "onPlay videoId:%s",
                    DebugStrings.idOrNull(getCurrentMedia()));
            playerState.setState(2);
            for (PlayerListener callback : listeners) {
                try {
                    callback.onPlay();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onPrepared() {
            TaggedLog.logInfoIf(true, TAG, TAG_DISPATCHER, "onPrepared videoId:%s",
                    DebugStrings.idOrNull(getCurrentMedia()));
            playerState.setState(1);
            for (PlayerListener callback : listeners) {
                try {
                    callback.onPrepared();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onStop() {
            TaggedLog.logInfoIf(true, TAG, TAG_DISPATCHER, "onStop videoId:%s",
                    DebugStrings.idOrNull(getCurrentMedia()));
            firstUpdate = true;
            playerState.setState(4);
            for (PlayerListener callback : listeners) {
                try {
                    callback.onStop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    };


    /**
     * Wires a player to this manager: the dispatcher for playback callbacks, a listener that does
     * nothing for stats, and sourceProvider as its event callback. A null player is ignored.
     * Called for new players and again for cached players when they become current.
     */
    private void attachListeners(Player player) {
        if (player == null) {
            return;
        }
        player.addListener(dispatcher);
        player.setStatsListener(emptyListener);
        player.setEventCallback(sourceProvider);
    }

    /**
     * Given to every attached player as its stats listener; all three callbacks do nothing.
     */
    private final PlaybackListener emptyListener = new PlaybackListener() {
        @Override
        public void onMediaLoaded(MediaItem mediaItem) {
        }

        @Override
        public void onTimeUpdate(MediaItem mediaItem, long currentPos, long duration, long bufferedPos, long bufferedDuration) {
        }

        @Override
        public void onPlayerEvent(MediaItem mediaItem, int eventCode, String reason, Object extra) {
        }
    };

    /**
     * Falls back to the current busId when the given id is empty, and creates and stores an empty
     * ParamMap for an id that has none, so callers always get a map to write into. Example:
     * setFloatParam("", 1.5f) with busId "feed" stores the speed under "feed".
     */
    private ParamMap getConfig(final String busId) {
        String id = TextUtils.isEmpty(busId) ? this.busId : busId;
        ParamMap config = MapUtils.getValueOr(configs, id, ParamMap.class, null);
        if (config == null) {
            config = new ParamMap();
            this.configs.put(id, config);
        }
        return config;
    }

    /**
     * 按类型缓存holder，同类型已缓存时不替换
     */
    private void cachePlayer(PlayerHolder holder) {
        if (cachedHolders == null) {
            cachedHolders = new SparseArray<>();
        }

        // The first holder cached for a type stays. A later holder of the same type is released
        // here instead of being cached.
        if (cachedHolders.indexOfKey(holder.type) < 0) {
            cachedHolders.put(holder.type, holder);
        } else if (cachedHolders.get(holder.type) != holder) {
            releasePlayer(holder);
        }
    }

    /**
     * 从[cachedHolders]中按类型取缓存的holder
     */
    private PlayerHolder getCachedHolder(int bizPlayerType) {
        // The holder is removed from the cache when it is handed out, so the same holder is not
        // handed out again.
        if (cachedHolders != null && cachedHolders.size() > 0) {
            // SparseArray.get returns null for a type with no entry, and remove on an absent key
            // does nothing, so a miss leaves the cache unchanged.
            PlayerHolder cached = cachedHolders.get(bizPlayerType);
            cachedHolders.remove(bizPlayerType);
            return cached;
        } else {
            return null;
        }
    }

    /**
     * A holder is reused only if no error has arrived while it was current; the released flag is
     * not checked here.
     */
    private boolean isHolderReusable(PlayerHolder holder) {
        return holder != null && !holder.errored;
    }

    /**
     * Flags whichever holder is current when the error arrives; isHolderReusable then rejects it.
     */
    private void markHolderError(int what, String msg, Object extra) {
        if (this.holder != null) {
            this.holder.errored = true;
        }
    }

    /**
     * The holder list and PlayerState are created only when absent, so existing instances are
     * kept.
     */
    private void initComponents() {
        // 初始化Holder列表
        if (this.holders == null) {
            this.holders = new ArrayList<>();
        }

        if (this.playerState == null) {
            this.playerState = new PlayerState();
        }

        // Audio focus, network monitoring, the delegate and the session manager are built only
        // when an application context exists. The session manager gets the delegate just created.
        if (this.appContext != null) {
            audioFocusHelper = new AudioPlayManager(appContext);
            networkMonitor = new NetworkObserver(appContext);
            // Connectivity changes come back to onNetworkChanged of this manager.
            networkMonitor.setListener(this);

            this.interceptor = new PlayerDelegate(appContext);
            this.statsReporter = new PlayerSessionManager(this.appContext, this.secondaryFactory, this.configs, this.interceptor);
        }
    }

    /**
     * 检查输入视频信息[videoId]是否被拦截，被拦截则为true
     */
    private boolean isIntercepted(String businessId, MediaItem videoId) {
        // Without an interceptor, which is the case when no application context was given, nothing
        // is intercepted.
        if (videoId != null && interceptor != null) {
            // canPlay returning true lets playback go on. False means the item is intercepted.
            return !interceptor.canPlay(this, businessId, videoId, playerView);
        } else {
            // 当videoId为空时，不做拦截
            return false;
        }
    }

    /**
     * Business type 0 accepts any current holder; otherwise the holder's type must be equal.
     * Example: business type 3 with a holder of type 1 fails, so makePlayerIfNeeded parks or
     * releases that holder. businessId is not consulted.
     */
    private boolean isTypeMatch(String businessId, int bizPlayerType, PlayerHolder oldHolder) {
        return (bizPlayerType == 0) || (oldHolder != null && oldHolder.type == bizPlayerType);
    }

    /**
     * 检查holder是否可重用，释放不可重用的holder。
     *
     * @return 是否可用于播放输入的新视频(id)
     */
    private boolean canReuseHolder(PlayerHolder holder, MediaItem videoId) {
        // Only type 3 holders are probed: a StreamInfo is built for the item at position 0 and the
        // player is asked whether it can prepare it. A refusal releases the holder, which
        // getCachedHolder has already removed from the cache. Holders of other types always pass.
        boolean canReuse = true;
        if (holder.type == 3) {
            StreamInfo config = interceptor.prepareSource(videoId, 0L, true);
            if (!holder.player.canPrepare(config)) {
                releasePlayer(holder);
                canReuse = false;
            }
        }
        return canReuse;
    }

    private PlayerHolder makePlayerIfNeeded(String bizId, MediaItem videoId) {
        // The business type and the multi-instance flag both come from this business's entry in
        // configs.
        int bizPlayerType = ConfigReader.Companion.getBizType(this.configs, bizId);
        boolean multiInstance = ConfigReader.Companion.getBoolConfig(this.configs, bizId);
        // 1. 直接重用
        if (this.holder != null) {
            if (multiInstance) {
                TaggedLog.logDebug(TAG, TAG_PM, "makePlayerIfNeeded multi instance-%s , create player and release old one every time", bizId);
                // 多实例模式，release掉老的player并创建新player，不重用老的player
                releasePlayer(this.holder);
                this.holder = null;
            } else {
                if (!isTypeMatch(bizId, bizPlayerType, this.holder)) {
                    TaggedLog.logDebug(TAG, TAG_PM, "makePlayerIfNeeded old player type does't match, type: %d, holder:%s, videoId:%s, bizType: %d",
                            this.holder.type, DebugStrings.describe(this.holder), DebugStrings.idOrNull(videoId), bizPlayerType);
                    // The view is unbound from this engine before the holder is parked or
                    // released; playInternal binds it again later.
                    if (playerView != null) {
                        playerView.setPlayer(null);
                    }
                    // Holders from multi-instance mode are never cached.
                    if (!holder.multiInstance) {
                        // cache all unsupport type player
                        cachePlayer(holder);
                    } else {
                        releasePlayer(holder);
                    }
                    this.holder = null;
                } else if (isHolderReusable(this.holder)) {
                    TaggedLog.logDebug(TAG, TAG_PM, "makePlayerIfNeeded reuse old player, bizType: %d, oldType: %d, holder:%s, videoId:%s",
                            bizPlayerType, holder.type, DebugStrings.describe(this.holder), DebugStrings.idOrNull(videoId));
                    return this.holder;
                } else {
                    TaggedLog.logDebug(TAG, TAG_PM, "makePlayerIfNeeded old player is error, playerType: %d, holder:%s, videoId:%s",
                            this.holder.type, DebugStrings.describe(this.holder), DebugStrings.idOrNull(videoId));
                    //error player, release
                    releasePlayer(this.holder);
                    this.holder = null;
                }
            }

        }

        // 2. 查找缓存复用
        PlayerHolder cachedHolder = getCachedHolder(bizPlayerType);
        // A cached holder that fails canReuseHolder has been released already, so control falls
        // through to creating a new one.
        if (cachedHolder != null) {
            if (canReuseHolder(cachedHolder, videoId)) {
                TaggedLog.logDebug(TAG, TAG_PM, "makePlayerIfNeeded reuse cached player, bizPlayerType: %d, holder:%s, videoId:%s",
                        bizPlayerType, DebugStrings.describe(cachedHolder), DebugStrings.idOrNull(videoId));
                //重用Cache的播放器做好绑定
                attachListeners(cachedHolder.player);
                this.holder = cachedHolder;
                return cachedHolder;
            }
        }

        // 3.直接创建使用
        PlayerHolder player = createPlayer(bizId, bizPlayerType, multiInstance);
        TaggedLog.logDebug(TAG, TAG_PM, "makePlayerIfNeeded use new player, bizId: %s, bizPlayerType: %d, holder:%s, videoId:%s",
                bizId, bizPlayerType, DebugStrings.describe(player), DebugStrings.idOrNull(videoId));
        return player;
    }

    /**
     * Pauses the raw player directly rather than through pause(), and does nothing when the
     * current holder is not playing.
     */
    private void onLossAudioFocus() {
        TaggedLog.logInfoIf(true, TAG, TAG_PM, "onLossAudioFocus");
        if (holder != null && holder.isPlaying()) {
            holder.player.pause();
            pausedByFocus = true;
        }
    }

    /**
     * Order matters: interception is checked before focus is requested or any holder is touched,
     * so an intercepted item leaves the current holder and busId unchanged. position and playNow
     * reach the player only through interceptor.prepareSource, which builds them into the
     * StreamInfo that prepare receives.
     */
    private void playInternal(String bizId, MediaItem videoId, long position, boolean playNow) {
        TaggedLog.logDebug(TAG, TAG_PM, "playInternal buId:%s, videoId:%s, offset:%d, play:%b",
                bizId, DebugStrings.idOrNull(videoId), position, playNow);

        if (isIntercepted(bizId, videoId)) {
            TaggedLog.logInfoIf(true, TAG, TAG_PM,
                    "playInternal has been intercepted, videoId:%s", DebugStrings.idOrNull(videoId));
            return;
        }

        // 请求音频焦点
        requestAudioFocus();

        PlayerHolder holder = makePlayerIfNeeded(bizId, videoId);

        // makePlayerIfNeeded has already made this holder current, so storing the item here means
        // getCurrentMedia returns the new item when dispatcher callbacks log or forward it.
        holder.videoInfo = videoId;
        holder.config = interceptor.prepareSource(videoId, position, playNow);

        PlayUrlHelper.applyPlayTypeToAll(holder.config, false);
        if (statsReporter != null) {
            statsReporter.onSourceRequested(videoId);
        }

        // 按业务配置覆盖surface类型
        if (playerView != null && bizId != null) {
            // A negative surface type means no override for this business, and the view keeps its
            // current type.
            int surfaceType = ConfigReader.Companion.getIntConfig(this.configs, bizId);
            if (surfaceType >= 0) {
                playerView.setSurfaceType(surfaceType);
            }
        }
        // Updated only after interception passes, so the setters and getEngineName refer to the
        // business now playing.
        this.busId = bizId;
        // Rebinds the view when an earlier step, such as a type mismatch, unbound it, or when it
        // points at another engine.
        if (playerView != null && playerView.getPlayer() != this) {
            TaggedLog.logInfoIf(true, TAG, TAG_PM,
                    "playInternal player attach new player view:%s, videoId:%s",
                    DebugStrings.describe(playerView), DebugStrings.idOrNull(videoId));
            playerView.setPlayer(this);
        }
        // prepare receives the business config or null; configPlayerForBusiness then applies
        // repeat, speed and volume from that same map.
        holder.player.prepare(holder.config, MapUtils.getValueOr(configs, bizId, ParamMap.class, null));
        configPlayerForBusiness(holder.player, bizId);
    }

    /**
     * Repeat calls are ignored through the released flag, so a second release of one holder
     * returns early. The view is unbound even when the holder is not current, and this.holder is
     * left as it is; callers clear it.
     */
    private void releasePlayer(PlayerHolder holder) {
        if (holder == null || holder.released) {
            return;
        }
        if (this.playerView != null) {
            this.playerView.setPlayer(null);
        }
        long start = System.currentTimeMillis();
        holder.player.release();

        TaggedLog.logDebug(TAG, TAG_PM, "releasePlayer cost %dms, holder:%s",
                System.currentTimeMillis() - start, DebugStrings.describe(holder));
        holder.released = true;
    }

    /**
     * Unbinds this engine from the view and forgets it; nothing happens when no view is set.
     */
    private void releasePlayerView() {
        if (this.playerView != null) {
            TaggedLog.logInfoIf(true, TAG, TAG_PM, "releasePlayerView view:%s",
                    DebugStrings.describe(this.playerView));
            this.playerView.setPlayer(null);
            this.playerView = null;
        }
    }

    /**
     * Stops the current player and clears playerState but keeps the holder current, so the next
     * open can reuse it through makePlayerIfNeeded.
     */
    private void stopInternal(boolean force) {
        TaggedLog.logInfoIf(true, TAG, TAG_PM, "stop holder:%s, videoId:%s, temporarily:%b",
                DebugStrings.describe(holder),
                DebugStrings.idOrNull(getCurrentMedia()), force);

        if (holder == null) {
            TaggedLog.logDebug(TAG, TAG_PM, "stop holder is null!");
            return;
        }
        holder.player.stop();
        playerState.reset();
    }


    /**
     * 配置指定的player
     */
    private void configPlayerForBusiness(Player player, String bizId) {
        // An empty business id yields a null config, which applyConfig turns into the defaults:
        // repeat mode 0, speed 1.0 and volume 1.0.
        ParamMap config = null;
        if (!TextUtils.isEmpty(bizId)) {
            config = MapUtils.getValueOr(configs, bizId, ParamMap.class, null);
        }

        TaggedLog.logDebug(TAG, TAG_PM, "configPlayer player:%s, businessId:%s, config:%s",
                DebugStrings.describe(player),
                bizId, DebugStrings.describe(config));

        applyConfig(player, config);
    }

    /**
     * 使用config对player进行配置
     */
    private void applyConfig(Player player, ParamMap config) {
        // Each setting is written only when it differs from the player's current value, and the
        // values -1 for repeat mode, 0.0 for speed and -1.0 for volume leave the player's value
        // alone. Example: speed 1.5 stored in config with the player at 1.0 calls
        // setPlaybackSpeed(1.5); with no stored speed the fallback is 1.0, and nothing is set if
        // the player already runs at 1.0.
        if (player == null) return;
        // 设置循环播放配置
        int repeatMode = (config == null) ? 0 : MapUtils.getValueOr(config, PlayerKeys.repeatModeKey, Integer.class, 0);
        if (repeatMode != -1 && (repeatMode != player.getRepeatMode())) {
            TaggedLog.logDebug(TAG, TAG_PM, "configPlayer repeatMode oldValue:%d, newValue:%d",
                    player.getRepeatMode(), repeatMode);
            player.setRepeatMode(repeatMode);
        }
        // 设置播放速率配置
        float speed = (config == null) ? 1.0f : MapUtils.getValueOr(config, PlayerKeys.speedKey, Float.class, 1.0f);
        if (speed != 0.0f && (speed != player.getPlaybackSpeed())) {
            TaggedLog.logDebug(TAG, TAG_PM, "configPlayer speed oldValue:%f, newValue:%f", player.getPlaybackSpeed(), speed);
            player.setPlaybackSpeed(speed);
        }
        // 设置播放音量大小配置
        float volume = (config == null) ? 1.0f : MapUtils.getValueOr(config, PlayerKeys.volumeKey, Float.class, 1.0f);
        if (volume != -1.0f && (volume != player.getVolume())) {
            TaggedLog.logDebug(TAG, TAG_PM, "configPlayer volume oldValue:%f, newValue:%f", player.getVolume(), volume);
            player.setVolume(volume);
        }
    }


    /**
     * The initialized flag is set before any other work; later calls log a warning and change
     * nothing. A null configMap or factory keeps the field's current value, which on the first
     * call is null.
     */
    public void init(Context context, Converter<Player, PlayerFactoryParam> playerFactory, Converter<app.player.api.listener.PlayerListener, PlayerFactoryParam> secondaryFactory, final ParamMap configMap) {
        if (initialized) {
            TaggedLog.logWarningIf(true, TAG, TAG_PM, "player has inited, duplicate call init method");
            return;
        }

        initialized = true;
        this.appContext = context.getApplicationContext();
        if (configMap != null) {
            this.configs = configMap;
        }

        if (playerFactory != null) {
            this.playerFactory = playerFactory;
        }
        if (secondaryFactory != null) {
            this.secondaryFactory = secondaryFactory;
        }


        initComponents();
    }

    /**
     * Each call requests focus and then installs a new listener: focus loss pauses through
     * onLossAudioFocus, a pause request goes through pause() while playing, and a focus gain does
     * nothing. play and playInternal call this before starting playback.
     */
    public void requestAudioFocus() {
        audioFocusHelper.requestFocus();
        audioFocusHelper.setListener(new AudioPlayManager.AudioEventListener() {
            @Override
            public void onFocusGained() {

            }

            @Override
            public void onFocusLost() {
                onLossAudioFocus();
            }

            @Override
            public void onPauseRequested() {
                if (holder != null && holder.isPlaying()) {
                    pause();
                }
            }
        });
    }


    /**
     * Replaces the PlayerHost used for canPlay, prepareSource and network notices, and passes it
     * to the session manager when one exists. The field is read into a local so that the null
     * check and the call use the same reference.
     */
    public void setInterceptor(PlayerHost intercepter) {
        this.interceptor = intercepter;
        SourceListener tmpStatsReporter = statsReporter;
        if (tmpStatsReporter != null) {
            tmpStatsReporter.onSourceResolved(intercepter);
        }
    }

    @Override
    public int getPlaybackState() {
        if (holder == null) {
            return 4;
        }

        // 将内核状态映射为对外状态
        int state = holder.player.getPlaybackState();
        switch (state) {
            case 1:
            case 3: {
                return 1;
            }
            case 2:
            case 4:
            case 5: {
                return 2;
            }
            case 6:
            case 7: {
                return 3;
            }
            case 8: {
                return 5;
            }
            case 11: {
                return 6;
            }
            default: {
                return 4;
            }
        }
    }

    /**
     * Resumes the current holder without preparing again, so it depends on an earlier open.
     * Interception is checked against busId and the stored item, focus is requested before play,
     * and the view is rebound afterwards if needed.
     */
    @Override
    public void play() {
        TaggedLog.logInfoIf(true, TAG, TAG_PM, "play videoId:%s",
                DebugStrings.idOrNull(getCurrentMedia()));

        if (holder == null) {
            TaggedLog.logWarningIf(true, TAG, TAG_PM, "play ignore due to null player holder, videoId:%s",
                    DebugStrings.idOrNull(getCurrentMedia()));
            return;
        }
        if (isIntercepted(busId, holder.videoInfo)) {
            TaggedLog.logInfoIf(true, TAG, TAG_PM, "play ignore due to interceptor, videoId:%s",
                    DebugStrings.idOrNull(getCurrentMedia()));
            return;
        }
        requestAudioFocus();
        holder.player.play();

        if (playerView != null && playerView.getPlayer() != this) {
            TaggedLog.logInfoIf(true, TAG, TAG_PM, "play player attach new player view:%s, videoId:%s",
                    DebugStrings.describe(playerView), DebugStrings.idOrNull(holder.videoInfo));
            playerView.setPlayer(this);
        }
    }

    @Override
    public void attach(ViewGroup container) {
        if (holder != null) {
            holder.player.attach(container);
        }
    }

    @Override
    public void detach(ViewGroup container) {
        if (holder != null) {
            holder.player.detach(container);
        }
    }


    @Override
    public void pause() {
        TaggedLog.logInfoIf(true, TAG, TAG_PM, "pause holder:%s, videoId:%s",
                DebugStrings.describe(holder),
                DebugStrings.idOrNull(getCurrentMedia()));
        if (holder == null) {
            return;
        }
        holder.player.pause();
    }

    @Override
    public void stop() {
        stopInternal(false);
    }

    @Override
    public void seekTo(long ms) {
        TaggedLog.logDebug(TAG, TAG_PM, "seekTo holder:%s, videoId:%s, pos:%d",
                DebugStrings.describe(holder),
                DebugStrings.idOrNull(getCurrentMedia()), ms);

        if (holder == null) {
            TaggedLog.logDebug(TAG, TAG_PM, "stop holder is null!");
            return;
        }
        playerState.setSeeking(false);
        holder.player.seekTo(ms);
    }

    @Override
    public long getDuration() {
        return (holder == null) ? 0 : holder.player.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return (holder == null) ? 0 : holder.player.getCurrentPosition();
    }

    @Override
    public void setIntParam(String businessId, int mode) {
        // The repeat mode is stored in the business's config so the next open of that business
        // applies it, and applied at once only when businessId names the current business. An
        // empty id is stored under busId by getConfig, but isCurrentBusiness is then false, so the
        // live player is left alone until the next open.
        boolean isCurrentBusiness = !TextUtils.isEmpty(businessId) && businessId.equals(busId);
        TaggedLog.logInfoIf(true, TAG, TAG_PM, "setRepeatMode holder:%s, busId:%s, videoId:%s, mode:%d",
                DebugStrings.describe(holder), businessId,
                DebugStrings.idOrNull(getCurrentMedia()), mode);
        ParamMap config = getConfig(businessId);
        if (config == null) {
            return;
        }
        config.put(PlayerKeys.repeatModeKey, mode);

        if (holder != null && isCurrentBusiness) {
            holder.player.setRepeatMode(mode);
        }
    }

    @Override
    public int getRepeatMode() {
        TaggedLog.logDebug(TAG, TAG_PM, "getRepeatMode holder:%s, videoId:%s", DebugStrings.describe(this.holder), DebugStrings.idOrNull(getCurrentMedia()));
        // Returns -1 when no holder exists.
        return (holder == null) ? -1 : holder.player.getRepeatMode();
    }

    @Override
    public float getVolume() {
        // Returns -1 when no holder exists.
        return (holder == null) ? -1f : holder.player.getVolume();
    }

    /**
     * Stops current playback first, then unbinds a previous view that differs from the new one;
     * playInternal binds the new view. startTime goes to prepareSource as the start position, and
     * playNow is always true.
     */
    @Override
    public void open(String businessId, MediaItem mediaItem, final long startTime, final app.player.PlayerHolder playerView) {
        stopInternal(true);
        if (this.playerView != null && this.playerView != playerView) {
            this.playerView.setPlayer(null);
            TaggedLog.logDebug(TAG, TAG_PM, "play player detach old player view:%s", DebugStrings.describe(this.playerView));
        }

        this.playerView = playerView;
        playInternal(businessId,mediaItem,startTime,true);
    }

    @Override
    public void clearVideoTextureView(TextureView textureView) {
        TaggedLog.logDebug(TAG, TAG_PM, "clearVideoTextureView holder:%s, view:%s",
                DebugStrings.describe(holder), DebugStrings.describe(textureView));
        if (holder != null) {
            holder.player.clearVideoTextureView(textureView);
        }
    }

    @Override
    public void clearVideoSurfaceView(SurfaceView surfaceView) {
        TaggedLog.logDebug(TAG, TAG_PM, "clearVideoSurfaceView holder:%s, view:%s",
                DebugStrings.describe(holder), DebugStrings.describe(surfaceView));
        if (holder != null) {
            holder.player.clearVideoSurfaceView(surfaceView);
        }
    }

    @Override
    public void setVideoTextureView(TextureView textureView) {
        TaggedLog.logDebug(TAG, TAG_PM, "setVideoTextureView holder:%s, view:%s",
                DebugStrings.describe(holder), DebugStrings.describe(textureView));
        if (holder != null) {
            holder.player.setVideoTextureView(textureView);
        }
    }

    @Override
    public void setVideoSurface(Surface surface) {
        TaggedLog.logDebug(TAG, TAG_PM, "clearVideoTextureView holder:%s, view:%s",
                DebugStrings.describe(holder), DebugStrings.describe(surface));
        if (holder != null) {
            holder.player.setVideoSurface(surface);
        }
    }

    @Override
    public void setVideoSurfaceView(SurfaceView surfaceView) {
        TaggedLog.logDebug(TAG, TAG_PM, "setVideoSurfaceView holder:%s, view:%s",
                DebugStrings.describe(holder), DebugStrings.describe(surfaceView));

        if (holder != null) {
            holder.player.setVideoSurfaceView(surfaceView);
        }
    }


    @Override
    public void addListener(PlayerListener callback) {
        // Duplicates are detected with equals through List.contains, so adding the same listener
        // twice keeps one entry and one callback per event.
        boolean containsCallback = listeners.contains(callback);
        TaggedLog.logDebug(TAG, TAG_PM, "registerListener lis:%s, contains:%b", DebugStrings.describe(callback), containsCallback);
        if (!containsCallback) {
            listeners.add(callback);
        }
    }

    @Override
    public void removeListener(PlayerListener callback) {
        boolean removed = listeners.remove(callback);
        TaggedLog.logDebug(TAG, TAG_PM, "removeListener lis:%s, ret:%b", DebugStrings.describe(callback), removed);
    }

    @Override
    public MediaItem getCurrentMedia() {
        return (holder == null) ? null : holder.videoInfo;
    }

    @Override
    public PlayerState getPlayerState() {
        return playerState;
    }

    /**
     * Same pattern as setIntParam, for playback speed: stored in the business config and applied
     * to the live player only for the current, non-empty business id.
     */
    @Override
    public void setFloatParam(String businessId, float speed) {
        boolean isCurrentBusiness = !TextUtils.isEmpty(businessId) && businessId.equals(this.busId);

        TaggedLog.logDebug(TAG, TAG_PM, "setPlaySpeed holder:%s, busId:%s, videoId:%s, speed:%.2f",
                DebugStrings.describe(holder), businessId,
                DebugStrings.idOrNull(getCurrentMedia()), speed);

        ParamMap config = getConfig(businessId);
        if (config == null) {
            return;
        }
        config.put(PlayerKeys.speedKey, speed);

        if (holder != null && isCurrentBusiness) {
            holder.player.setPlaybackSpeed(speed);
        }
    }

    /**
     * The old view is unbound and dropped before anything else, so passing null leaves the engine
     * with no view. The new view is bound at once only when a holder exists; otherwise the next
     * open or play binds it.
     */
    @Override
    public void setController(app.player.PlayerHolder view) {
        // 如果播放器View一致，直接返回
        if (view == playerView) {
            TaggedLog.logInfoIf(true, TAG, TAG_PM, "setPlayerView equals, videoId:%s, view:%s",
                    DebugStrings.idOrNull(getCurrentMedia()), DebugStrings.describe(view));
            return;
        }
        releasePlayerView();
        if (view == null) {
            TaggedLog.logDebug(TAG, TAG_PM, "setPlayerView  view == null, videoId:%s",
                    DebugStrings.idOrNull(getCurrentMedia()));
            return;
        }
        this.playerView = view;
        TaggedLog.logInfoIf(true, TAG, TAG_PM, "setPlayerView  holder:%s, view:%s",
                DebugStrings.describe(this.holder), DebugStrings.describe(view));

        if (holder != null) {
            this.playerView.setPlayer(this);
        }
    }


    @Override
    public app.player.PlayerHolder getController() {
        return playerView;
    }

    /**
     * Returns the speed stored for the business, or for the current business when the id is empty,
     * and 1.0 when none is stored or the stored value is not a Float. Looking up an unknown id
     * also stores an empty map for it through getConfig.
     */
    @Override
    public float getFloatParam(String businessId) {
        TaggedLog.logDebug(TAG, TAG_PM, "getPlaySpeed holder:%s, busId:%s, videoId:%s, mBusId:%s",
                DebugStrings.describe(holder),
                businessId, DebugStrings.idOrNull(getCurrentMedia()), busId);

        ParamMap config = getConfig(businessId);

        Object speedObj = config.get(PlayerKeys.speedKey);
        if (speedObj instanceof Float) {
            return (Float) speedObj;
        }
        return 1.0f;
    }

    @Override
    public int getPlayerType() {
        // Returns type 1 when no holder exists.
        return (holder != null) ? holder.type : 1;
    }

    /**
     * Forwarded to the interceptor only while the current holder is playing, so changes while
     * paused, stopped or idle are not reported.
     */
    @Override
    public void onNetworkChanged(boolean connected, int from, int to, boolean first) {
        // 网络切换通知
        if (this.holder != null && this.holder.isPlaying()) {
            if (this.interceptor != null) {
                this.interceptor.onNetworkChanged(this, this.busId, connected, from, to);
            }
        }
    }

    @Override
    public String getEngineName() {
        return this.busId;
    }

    public PlayerHolder createPlayer(String businessId, int playerType, boolean multiInstance) {
        // An existing current holder is returned as is, and playerType and multiInstance are
        // ignored.
        if (this.holder != null) {
            TaggedLog.logDebug(TAG, TAG_PM, "createPlayer already exists player:%s", DebugStrings.describe(holder));
            return this.holder;
        }

        long startTime = System.currentTimeMillis();
        PlayerHolder holder;
        // Locking the PlayerHolder class serializes creation across all manager instances;
        // playerSpec is updated and consumed inside the lock, and the new holder becomes current
        // before the lock is released.
        synchronized (PlayerHolder.class) {
            PlayerFactoryParam param = playerSpec.update(businessId, playerType, configs);
            holder = PlayerHolder.createHolder(this.playerFactory, param);
            attachListeners(holder.player);
            holder.setMultiInstance(multiInstance);
            TaggedLog.logDebug(TAG, TAG_PM, "createPlayer create new player, holder:%s", DebugStrings.describe(holder));
            this.holder = holder;
        }
        TaggedLog.logDebug(TAG, TAG_PM, "createPlayer cost %dms",
                System.currentTimeMillis() - startTime);

        return holder;
    }

    /**
     * A texture view hands its SurfaceTexture here; the current player renders into it.
     */
    @Override
    public void onSurfaceAvailable(SurfaceTexture surfaceTexture) {
        // Each call wraps the texture in a new Surface and hands it to the current player; with no
        // holder the surface goes nowhere.
        setVideoSurface(new Surface(surfaceTexture));
    }

    @Override
    public void setRenderTarget(RenderTarget renderTarget) {
        this.renderTarget = renderTarget;
    }
}
