/*
 * Hosts video playback: an inflated layout with a cover image, plus an AspectRatioFrameLayout
 * holding a frame-snapshot ImageView and a render surface created on demand. setPlayer unbinds the
 * old PlayerEngine and then either creates a surface, binds the new engine to it and observes its
 * PlayerState LiveData under a LifecycleOwner, or, for a null engine, shows any pending cover and
 * returns the surface to SurfaceCache. Loading, state and event updates then drive cover
 * visibility, surface alpha and PlayerViewListener callbacks. A PlayerListener snapshots the
 * TextureView frame on pause or error, so the snapshot can stand in for the surface while the
 * window is hidden.
 */
package com.heytap.browser.player.ui;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.heytap.browser.player.kit.util.DebugStrings;
import com.heytap.browser.player.kit.util.PlayerHelper;
import com.heytap.browser.player.kit.util.TaggedLog;
import com.heytap.browser.player.ui.feature.surface.SurfaceCache;
import com.heytap.browser.player.ui.feature.surface.SurfaceHolder;
import com.heytap.browser.player.ui.image.CoverLoaderHolder;
import com.heytap.browser.player.ui.widget.AspectRatioFrameLayout;
import app.player.MediaItem;
import app.player.PlayerEngine;
import app.player.PlayerHolder;
import app.player.PlayerListener;
import app.player.PlayerState;
import media.playback.Record;
import com.google.android.exoplayer2.util.Util;

@TargetApi(16)
public class PlayerView extends FrameLayout implements PlayerHolder, LifecycleObserver, View.OnLayoutChangeListener {
    /**
     * Holds frameImageView and the render surface; null in edit mode, where no layout is inflated.
     */
    protected final AspectRatioFrameLayout aspectRatioLayout;
    /**
     * Current render view from createSurface; it is aspectRatioLayout itself for type 4, and null
     * before creation and after releaseSurface.
     */
    private View surfaceView;
    private ImageView coverView, frameImageView;
    protected String coverUrl;
    /**
     * Last rotation applied to a TextureView; while it is non-zero, this view is registered as
     * that surface's layout listener.
     */
    private int rotation;
    protected PlayerEngine player;
    protected LifecycleOwner lifecycleOwner;
    private int coverResId;
    /**
     * Set once any cover image is assigned; showCoverIfPending shows the cover only when it is
     * true.
     */
    protected boolean coverShown;
    protected int defaultCover;
    protected int placeHolderCover;
    protected String businessId;
    private int repeatMode;
    protected MediaItem playable;
    /**
     * Snapshot taken on pause or error, dropped on play, and consumed by restoreCurrentFrame.
     */
    private Bitmap currentFrame;
    /**
     * True while a restored snapshot is on screen; prepareFrameForPlayback undoes that display and
     * clears it.
     */
    private boolean frameImageShown;
    /**
     * The three observers are held in fields so that unbindPlayerObservers can remove the same
     * instances it added.
     */
    private Observer<Boolean> booleanObserver = visible -> onFirstFrameRendered((boolean) visible);
    private Observer<Integer> integerObserver = this::onPlayerStateChanged;
    private Observer<Record> stateObserver = event -> handlePlayerEvent(event);
    protected PlayerViewListener playerViewListener;
    /**
     * Overwritten in the constructor from the surface_type attribute (default 1); 0 makes
     * createSurface build nothing.
     */
    private int surfaceType = 0;
    /**
     * Integer.MIN_VALUE means no top margin is set and the content is vertically centered.
     */
    private int contentMarginTop = Integer.MIN_VALUE;
    private PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onError(int errorCode, String errorString, Object data) {
            // 出错的时候，记录当前画面
            if (null != player && player.getCurrentPosition() > 0) {
                currentFrame = getCurrentFrame();
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            PlayerView.this.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        }

        @Override
        public void onPause() {
            // getCurrentFrame returns null unless the surface is a TextureView, so other surface
            // types keep no snapshot.
            currentFrame = getCurrentFrame();
        }

        @Override
        public void onPlay() {
            currentFrame = null;
        }
    };

    private static final int defaultCoverResId = R.drawable.player_ui_bg_video;
    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.PlayerView);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // These defaults are set first because the attribute lookups below fall back to them.
        defaultCover = defaultCoverResId;
        placeHolderCover = 0;
        // array.getString returns null when business_id is absent, so the value passed to
        // setBusinessId may be null; the later TextUtils.isEmpty checks accept that.
        businessId = "";
        repeatMode = -1;

        // In the layout editor only a logo is added, and the final field is set to null because no
        // layout is inflated.
        if (isInEditMode()) {
            aspectRatioLayout = null;
            surfaceView = null;
            coverView = null;
            ImageView logo = new ImageView(context);
            if (Util.SDK_INT >= Build.VERSION_CODES.M) {
                setEditModeLogoApi23(getResources(), logo);
            } else {
                setEditModeLogo(getResources(), logo);
            }
            addView(logo);
            return;
        }
        // These locals shadow the fields; the values are applied through the setters after
        // inflation.
        int playerLayoutId = R.layout.player_ui_player_view;
        String coverSrc = null;
        int coverResId = 0;
        int surfaceType;
        int resizeMode;
        int repeatMode;
        int defaultCover;
        String businessId;
        final TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PlayerView, defStyleAttr, defStyleRes);
        try {
            // Default 1 gives a SurfaceView placed behind the cover; resize_mode defaults to 0.
            surfaceType = array.getInt(R.styleable.PlayerView_surface_type, 1);
            resizeMode = array.getInt(R.styleable.PlayerView_resize_mode, 0);
            repeatMode = array.getInt(R.styleable.PlayerView_repeat_mode, this.repeatMode);
            defaultCover = array.getResourceId(R.styleable.PlayerView_default_cover, this.defaultCover);
            playerLayoutId = array.getResourceId(R.styleable.PlayerView_player_layout_id, playerLayoutId);
            businessId = array.getString(R.styleable.PlayerView_business_id);

            int coverSrcIndex = R.styleable.PlayerView_cover_src;
            // cover_src may be a resource reference, which is kept as an id, or a string, which is
            // kept as a URL; any other type is ignored.
            if (array.hasValue(coverSrcIndex)) {
                int type = array.getType(coverSrcIndex);
                if (type == TypedValue.TYPE_REFERENCE) {
                    coverResId = array.getResourceId(coverSrcIndex, 0);
                } else if (type == TypedValue.TYPE_STRING) {
                    coverSrc = array.getString(coverSrcIndex);
                }
            }
        } finally {
            // 确保 TypedArray 被回收
            array.recycle();
        }

        // The chosen layout must contain player_ui_video_cover, because the cover lookup and the
        // child index below depend on it.
        LayoutInflater.from(context).inflate(playerLayoutId, this);
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        // Inflated with attachToRoot false so it can be inserted at a chosen index relative to the
        // cover.
        AspectRatioFrameLayout pLayout = (AspectRatioFrameLayout) LayoutInflater.from(context).inflate(R.layout.player_ui_player_surface, this, false);
        this.aspectRatioLayout = pLayout;
        this.coverView = findViewById(R.id.player_ui_video_cover);
        this.frameImageView = pLayout.findViewById(R.id.player_ui_frame_image);
        this.surfaceType = surfaceType;
        applyResizeMode(pLayout, resizeMode);

        //根据 surface 类型，把新添加的视图放到cover的下面或上面
        int coverViewIdx = indexOfChild(coverView);
        // Example: if the cover is child 0, type 1 inserts the container at 0, behind the cover,
        // and other types insert it at 1, in front of it.
        addView(pLayout, 1 == surfaceType ? coverViewIdx : coverViewIdx + 1);

        this.setBusinessId(businessId);
        // No player is set yet, so this only stores the mode; -1 is ignored.
        this.setRepeatMode(repeatMode);
        this.setDefaultCover(defaultCover);

        // 初始化封面图
        if (!TextUtils.isEmpty(coverSrc)) {
            setVideoCover(coverSrc);
        } else if(coverResId > 0){
            setVideoCover(coverResId);
        }
    }

    /**
     * Without a LifecycleOwner nothing is observed, and the PlayerListener is not added either,
     * since observePlayer adds it.
     */
    private void addPlayerObserver(PlayerEngine player){
        if (player == null) {
            TaggedLog.logInfo( "PlayerUI","PlayerView","addPlayerObserver player == null");
            return;
        }
        LifecycleOwner lifecycleOwner = getLifecycleOwner();
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
            observePlayer(lifecycleOwner, player.getPlayerState());
        }
    }

    /**
     * The listener goes to getPlayer() rather than to an engine derived from playerState, so the
     * player field must already hold the engine being observed.
     */
    protected void observePlayer(LifecycleOwner lifecycleOwner, PlayerState playerState){
        playerState.getLoadingData().observe(lifecycleOwner, booleanObserver);
        playerState.getStateData().observe(lifecycleOwner, integerObserver);
        playerState.getEventData().observe(lifecycleOwner, stateObserver);
        getPlayer().addListener(playerListener);
    }

    /**
     * Rotates about the center and rescales to fit. Example: for a 1000x500 view at 90 degrees,
     * the rotated bounds are 500x1000, so scaleX = 1000/500 = 2 and scaleY = 500/1000 = 0.5. With
     * a zero size or rotation 0, the identity matrix resets any earlier transform.
     */
    private static void applyTextureRotation(TextureView textureView, int rotation) {
        Matrix matrix = new Matrix();
        float viewWidth = textureView.getWidth();
        float viewHeight = textureView.getHeight();
        if (viewWidth != 0 && viewHeight != 0 && rotation != 0) { // 0为初始默认值
            float pivotX = viewWidth / 2;
            float pivotY = viewHeight / 2;
            matrix.postRotate(rotation, pivotX, pivotY);
            // 对角度进行缩放调整，避免超出边界

            RectF originalRect = new RectF(0, 0, viewWidth, viewHeight);
            RectF rotateRect = new RectF();
            // 对值进行映射
            matrix.mapRect(rotateRect, originalRect);

            float scaleX = viewWidth / rotateRect.width();
            float scaleY = viewHeight / rotateRect.height();
            matrix.postScale(scaleX, scaleY, pivotX, pivotY);
        }
        textureView.setTransform(matrix);
    }

    /**
     * Works on this.player, which setPlayer has already set to the new engine. The order is:
     * repeat mode, surface creation, binding the surface by its type, then observers.
     */
    protected void attachPlayer(PlayerEngine player){
        applyRepeatMode(this.player);
        createSurface();
        if (surfaceView instanceof TextureView) {
            // The type 3 view receives the engine through its own setPlayer; any other TextureView
            // is handed to the engine.
            if (surfaceView instanceof HeytapTextureRenderView) {
                ((HeytapTextureRenderView) surfaceView).setPlayer(this.player);
            } else {
                this.player.setVideoTextureView((TextureView) surfaceView);
            }
        } else if (surfaceView instanceof SurfaceView) {
            this.player.setVideoSurfaceView((SurfaceView) surfaceView);
        } else if (surfaceView instanceof ViewGroup) {
            // This branch covers type 4, where the surface is the container itself.
            this.player.attach((ViewGroup) surfaceView);
        }
        addPlayerObserver(this.player);
    }
    protected void loadCoverImage(ImageView coverView,String coverUrl,int placeHolderCover,int defaultCover){
        // Does nothing when no cover loader is registered.
        if (CoverLoaderHolder.getInstance() != null) {
            CoverLoaderHolder.getInstance().load(coverView, coverUrl, placeHolderCover, defaultCover);
        }
    }
    /**
     * Reached from switchPlayer when the new engine is null; the surface is made transparent and
     * handed back to SurfaceCache.
     */
    protected void handleNewPlayer(PlayerEngine player){
        // 如果有新的封面图出来，则显示出来
        showCoverIfPending(player);

        if (isFrameRestoreEnabled()) {
            // 将 surface 设为透明
            setSurfaceAlpha(true);
        }
        // 释放不用的surface
        releaseSurface();
    }

    protected void onPlaybackEnded(){
        setSurfaceAlpha(true);
        setCoverVisible(true);
    }

    protected void onAspectRatioChanged(float aspectRatio, AspectRatioFrameLayout aspectRatioFrameLayout, View surfaceView){
        applyAspectRatio(aspectRatio, aspectRatioFrameLayout, surfaceView);
    }

    /**
     * Runs for state 2. It undoes a restored snapshot by making the surface opaque, hiding the
     * cover unless the player type is 2, and clearing the snapshot image, then takes businessId
     * from the engine name if none is set.
     */
    protected void prepareFrameForPlayback(){
        // 取消首帧截图渲染
        if (frameImageShown) {
            frameImageShown = false;
            setSurfaceAlpha(false);
            if (player.getPlayerType() != 2) {
                setCoverVisible(false);
            }
            hideCoverImage();
        }
        // 在播放的时候更新 businessId
        if (TextUtils.isEmpty(businessId) && null != this.getPlayer()) {
            businessId = this.getPlayer().getEngineName();
        }
    }

    /**
     * autoHide is the loading LiveData value. For type 1 the cover fades over 30 ms and then
     * becomes INVISIBLE. For a TextureView the surface is made opaque and the cover and snapshot
     * are hidden at once. Otherwise nothing changes.
     */
    protected void fadeOutCover(final boolean autoHide){
        if (autoHide && 1 == surfaceType && null != coverView && View.VISIBLE == coverView.getVisibility()) {
            // 透明渐变后隐藏封面
            coverView.animate().alpha(0).setDuration(30).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // 恢复透明度并隐藏封面
                    coverView.setAlpha(1.0f);
                    // Alpha is reset to 1 before hiding so that a later setCoverVisible(true)
                    // shows the cover fully opaque; the cancel path does the same.
                    coverView.setVisibility(INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // 恢复透明度并隐藏封面
                    coverView.setAlpha(1.0f);
                    coverView.setVisibility(INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).start();
        } else if(autoHide && surfaceView instanceof TextureView){
            setSurfaceAlpha(false);
            setCoverVisible(false);
            hideCoverImage();
        }
    }
    /**
     * Hides the snapshot view and drops its bitmap reference.
     */
    private void hideCoverImage(){
        frameImageView.setVisibility(GONE);
        frameImageView.setImageBitmap(null);
    }
    private void applyRepeatMode(PlayerEngine player){
        if (null == player) {
            return;
        }
        // -1 means unset. Otherwise the mode is pushed through setIntParam, keyed by businessId,
        // only when it differs from the engine's current mode.
        if (-1 != repeatMode && repeatMode != player.getRepeatMode()) {
            player.setIntParam(businessId, repeatMode);
        }
    }
    private static void setEditModeLogo(Resources resources,ImageView imageView){
        imageView.setImageDrawable(resources.getDrawable(R.drawable.player_ui_edit_mode_logo));
        imageView.setBackgroundColor(resources.getColor(R.color.player_ui_color_bg_edit_mode));
    }
    @TargetApi(Build.VERSION_CODES.M)
    private static void setEditModeLogoApi23(Resources resources,ImageView imageView) {
        imageView.setImageDrawable(resources.getDrawable(R.drawable.player_ui_edit_mode_logo, null));
        imageView.setBackgroundColor(resources.getColor(R.color.player_ui_color_bg_edit_mode, null));
    }

    /**
     * Does nothing if a surface exists. It first reuses a SurfaceCache entry of the same type,
     * then builds by type: 3 HeytapTextureRenderView, 2 TextureView, 4 the container, and any
     * other non-zero value a SurfaceView.
     */
    public void createSurface(){
        if (surfaceView != null) {
            return;
        }
        View targetSurfaceView = null;
        int surfaceViewType = surfaceType;
        SurfaceHolder surfaceHolder = SurfaceCache.INSTANCE.takeCachedSurface(surfaceViewType);
        if (null != surfaceHolder) {
            targetSurfaceView = surfaceHolder.getSurface();
            TaggedLog.logDebug( "PlayerUI","PlayerView","use cache surface: %s", DebugStrings.describe(targetSurfaceView));
        } else {
            Context context = getContext().getApplicationContext();
            FrameLayout container = this.aspectRatioLayout;
            //需要初始化的时候，才创建
            if (container != null && surfaceViewType != 0) {
                if (surfaceViewType == 3) {
                    targetSurfaceView = new HeytapTextureRenderView(context);
                } else if (surfaceViewType == 2) {
                    targetSurfaceView = new TextureView(context);
                } else if (surfaceViewType != 4) {
                    // 未取值，或者取surface，默认创建surface
                    targetSurfaceView = new SurfaceView(context);
                } else {
                    // 类型4直接使用容器本身
                    targetSurfaceView = container;
                }
            }
        }
        // With type 0 or no container, surfaceView stays null and attachPlayer binds nothing.
        if (null == targetSurfaceView) {
            surfaceView = null;
            return;
        }
        surfaceView = targetSurfaceView;
        // The type 4 container is already in the hierarchy, so it is neither re-added nor given
        // new layout parameters.
        if (surfaceView == aspectRatioLayout) {
            // 容器本身，无需添加
            return;
        }
        // 填充全部空间
        targetSurfaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A TextureView starts transparent and becomes opaque only through setSurfaceAlpha(false),
        // for example in fadeOutCover.
        if (surfaceView instanceof TextureView) {
            // 初始化透明
            surfaceView.setAlpha(0);
        }
        // TextureView 添加到帧图像的位置，其他类型添加到帧图像之后
        int coverIndex = aspectRatioLayout.indexOfChild(frameImageView);
        // Example: with frameImageView at 0, a TextureView is inserted at 0, behind the snapshot,
        // and other surfaces at 1, above it; a missing frameImageView is treated as 0.
        coverIndex = coverIndex >= 0 ? coverIndex : 0;
        aspectRatioLayout.addView(surfaceView, (surfaceView instanceof TextureView ? coverIndex : coverIndex + 1));
    }
    public void releaseSurface(){
        if (null == surfaceView) {
            return;
        }
        // 容器本身，不需要移除
        if (surfaceView == aspectRatioLayout) {
            surfaceView = null;
            return;
        }
        // 移除并放回缓存
        aspectRatioLayout.removeView(surfaceView);
        // Cached under the current surfaceType, so a later createSurface of the same type can take
        // it back.
        SurfaceCache.INSTANCE.cacheSurface(surfaceType, surfaceView);
        surfaceView = null;
    }

    protected void showCoverIfPending(PlayerEngine player){
        // Only a view that has had a cover assigned shows it again; showing the cover also clears
        // the snapshot.
        if (coverShown) {
            coverView.setVisibility(VISIBLE);
            hideCoverImage();
        }
    }

    private void handlePlayerEvent(Record event) {
        if (event == null) {
            return;
        }
        // Forwards the event fields to notifyEvent, which is empty here.
        notifyEvent(event.code, event.label, event.payload);
    }

    /**
     * 0 starts, 2 pauses, 4 completes and 5 ends; any other state is ignored.
     */
    protected void onPlayerStateChanged(int state) {
        if (state == 0) {
            onPlayerStarted();
        } else if (state == 2) {
            onPlayerPaused();
        } else if (state == 4) {
            onPlaybackCompleted();
        } else if (state == 5) {
            onPlaybackEnded();
        }
    }

    private void onPlayerStarted() {
        showCover();
        if (null != this.playerViewListener) {
            playerViewListener.onPlayerStart();
        }
    }

    private void onPlayerPaused() {
        // 隐藏背景图
        prepareFrameForPlayback();
        if (null != this.playerViewListener) {
            playerViewListener.onPlayerPause();
        }
    }

    protected void onPlaybackCompleted() {
        setSurfaceAlpha(true);
        setCoverVisible(true);
    }

    /**
     * Only a true loading value fades the cover and reports onFirstFrame; fadeOutCover ignores
     * false.
     */
    private void onFirstFrameRendered(boolean isFromFetch) {
        // 第一次播放更改 coverView 显示
        fadeOutCover(isFromFetch);
        if (isFromFetch && this.playerViewListener != null) {
            playerViewListener.onFirstFrame();
        }
    }

    private void detachPlayer(PlayerEngine player) {
        if (player == null) {
            return;
        }
        if (getLifecycleOwner() != null) {
            getLifecycleOwner().getLifecycle().removeObserver(this);
        }
        // Removes the LiveData observers and the PlayerListener added by observePlayer.
        unbindPlayerObservers(player.getPlayerState());
    }

    protected void unbindPlayerObservers(PlayerState playerState) {
        playerState.getLoadingData().removeObserver(booleanObserver);
        playerState.getStateData().removeObserver(integerObserver);
        playerState.getEventData().removeObserver(stateObserver);
        // getPlayer() must still return the old engine here; setPlayer keeps that order by
        // unbinding before it reassigns the field.
        getPlayer().removeListener(playerListener);
    }

    /**
     * Mirrors attachPlayer: observers are removed, then the surface is unbound from the engine by
     * its type.
     */
    protected void unbindPlayer(PlayerEngine player){
        if (player == null) {
            return;
        }
        detachPlayer(player);
        if (surfaceView instanceof TextureView) {
            if (surfaceView instanceof HeytapTextureRenderView) {
                ((HeytapTextureRenderView) surfaceView).setPlayer(null);
            } else {
                player.clearVideoTextureView((TextureView) surfaceView);
            }
        } else if (surfaceView instanceof SurfaceView) {
            player.clearVideoSurfaceView((SurfaceView) surfaceView);
        } else if (surfaceView instanceof ViewGroup) {
            player.detach((ViewGroup) surfaceView);
        }
    }

    protected void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        if (aspectRatioLayout == null) {
            return;
        }

        // Example: 1920x1080 at pixel ratio 1 gives 1.777; a zero width or height gives 1.
        float videoAspectRatio = (height == 0 || width == 0) ? 1 : (width * pixelWidthHeightRatio) / height;
        TaggedLog.logDebug( "PlayerUI","PlayerView","onVideoSizeChanged width: %d, height: %d, degress: %d, ratio: %f", width, height, unappliedRotationDegrees, pixelWidthHeightRatio);

        if (surfaceView instanceof TextureView) {
            // 旋转90或270度时宽高比取倒数
            if (unappliedRotationDegrees == 90 || unappliedRotationDegrees == 270) {
                // Example: a 1.777 ratio at 90 degrees becomes 0.5625 for the TextureView.
                videoAspectRatio = 1 / videoAspectRatio;
            }

            // The old listener is removed before a new one may be added, so at most one
            // registration exists and it exists only while the rotation is non-zero.
            if (0 != rotation) {
                surfaceView.removeOnLayoutChangeListener(this);
            }
            rotation = unappliedRotationDegrees;
            if (0 != rotation) {
                surfaceView.addOnLayoutChangeListener(this);
            }
            // Runs even for 0 so that an earlier rotation transform is cleared.
            applyTextureRotation((TextureView) surfaceView, rotation);
        }
        onAspectRatioChanged(videoAspectRatio, aspectRatioLayout, surfaceView);
    }

    private void applyAspectRatio(float videoAspectRatio, AspectRatioFrameLayout aspectRatioFrameLayout, View surface){
        if (null != aspectRatioFrameLayout) {
            aspectRatioFrameLayout.setAspectRatio(videoAspectRatio);
        }
    }

    private static void applyResizeMode(AspectRatioFrameLayout aspectRatioFrameLayout, int resizeMode) {
        // The resize mode is set only when it differs from the current one.
        if (null != aspectRatioFrameLayout && resizeMode != aspectRatioFrameLayout.getResizeMode()) {
            aspectRatioFrameLayout.setResizeMode(resizeMode);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Registered only on a TextureView surface, so the cast holds; the matrix depends on view
        // size and is rebuilt after each layout.
        applyTextureRotation((TextureView) v, rotation);
    }

    /**
     * Invoked on owner ON_PAUSE once addPlayerObserver registers this view; it is empty here, as
     * is the resume hook.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void onActivityPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void onActivityResume() {

    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any value other than VISIBLE (0) triggers the snapshot restore.
        if (0 != visibility) {
            restoreCurrentFrame();
        }
    }
    private void restoreCurrentFrame(){
        // Restores only when a player exists, the current playable is not buffering, the type is
        // not 1 and a snapshot exists; the snapshot is consumed.
        if (null != getPlayer() && !PlayerHelper.isBufferingFor(getPlayer(), getPlayable())) {
            if (1 != surfaceType && null != currentFrame) {
                frameImageShown = true;
                setFrameImage(currentFrame);
                setSurfaceAlpha(true);
                currentFrame = null;
            }
        }
    }

    /**
     * handleNewPlayer consults this before making the surface transparent.
     */
    protected boolean isFrameRestoreEnabled(){
        return true;
    }
    //----------------------对外接口-------------------------------
    protected boolean getCoverVisibility() {
        // Counts the snapshot view as part of the cover.
        return coverView.getVisibility() == View.VISIBLE || frameImageView.getVisibility() == View.VISIBLE;
    }

    public void setCoverVisible(boolean visible) {
        // Showing the cover also hides the snapshot; hiding the cover leaves the snapshot as it
        // is.
        if (visible) {
            coverView.setVisibility(View.VISIBLE);
            hideCoverImage();
        } else {
            coverView.setVisibility(View.GONE);
        }
    }

    public final void setCoverScaleType(ImageView.ScaleType scaleType) {
        applyCoverScaleType(coverView,scaleType);
    }
    protected void applyCoverScaleType(ImageView coverView,ImageView.ScaleType scaleType){
        coverView.setScaleType(scaleType);
    }
    public void setContentAspectRatio(float aspectRatio) {
        applyAspectRatio(aspectRatio, aspectRatioLayout, surfaceView);
    }

    public void setPlayerViewListener(PlayerViewListener playerViewListener) {
        this.playerViewListener = playerViewListener;
    }

    public void setSurfaceVisible(boolean visible) {
        if (visible) {
            // surfaceView must be non-null here, so a surface must have been created first.
            surfaceView.setVisibility(View.VISIBLE);
        } else {
            surfaceView.setVisibility(View.GONE);
        }
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setDefaultCover(int defaultCover) {
        this.defaultCover = defaultCover;
    }

    public void setPlaceHolderCover(int placeHolderCover) {
        this.placeHolderCover = placeHolderCover;
    }

    public MediaItem getPlayable() {
        return playable;
    }

    public void setPlayable(MediaItem playable) {
        // The stored playable is what the isBufferingFor checks compare against.
        this.playable = playable;
    }

    public void setRepeatMode(int repeatMode) {
        // -1 is never stored, so once a mode is set it cannot be reset to unset; a change is
        // pushed to the current player at once.
        if (this.repeatMode != repeatMode && !(-1 == repeatMode /*in case of  it's not defined*/)) {
            this.repeatMode = repeatMode;
            if (null != this.player) {
                applyRepeatMode(this.player);
            }
        }
    }

    public int getContentMarginTop() {
        // Returns the laid-out top of the container, not the stored contentMarginTop.
        return aspectRatioLayout.getTop();
    }

    /**
     * 设置内容的上边距，传入 Integer.MIN_VALUE 时恢复垂直居中
     *
     * @param topMargin 上边距
     */
    public void setContentMarginTop(int topMargin) {
        // Stored so that applyContentMarginTop can read it.
        contentMarginTop = topMargin;
        if (Integer.MIN_VALUE == topMargin) {
            resetContentMargin();
        } else {
            applyContentMarginTop();
        }
    }
    private void applyContentMarginTop(){
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) aspectRatioLayout.getLayoutParams();
        // 清除 gravity，按上边距放置
        if (Gravity.NO_GRAVITY != params.gravity || contentMarginTop != params.topMargin) {
            params.gravity = Gravity.NO_GRAVITY;
            params.topMargin = contentMarginTop;
            aspectRatioLayout.setLayoutParams(params);
        }
    }
    private void resetContentMargin(){
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) aspectRatioLayout.getLayoutParams();
        params.gravity = Gravity.CENTER_VERTICAL;
        params.topMargin = 0;
        aspectRatioLayout.setLayoutParams(params);
    }

    public void setResizeMode(int resizeMode) {
        aspectRatioLayout.setResizeMode(resizeMode);
    }

    public void setSurfaceAlpha(boolean visible) {
        if (1 != surfaceType && 4 != surfaceType) {
            // true gives alpha 0, making the surface transparent, and false gives 1; types 1 and 4
            // are never changed.
            float alpha = visible ? 0 : 1;
            if (null != surfaceView && alpha != surfaceView.getAlpha()) {
                surfaceView.setAlpha(alpha);
            }
        }
    }

    @Override
    public void setSurfaceType(int surfaceType) {
        // Only stores the type; an existing surface stays, and the new type takes effect at the
        // next createSurface.
        this.surfaceType = surfaceType;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // A SurfaceView child is given the same visibility as this view.
        if (surfaceView instanceof SurfaceView) {
            surfaceView.setVisibility(visibility);
        }
    }
    @Override
    public void notifyEvent(int code, String label, Object data) {

    }
    @Override
    public PlayerEngine getPlayer() {
        return player;
    }

    @Override
    public final void setPlayer(PlayerEngine newPlayer) {
        // Setting the same engine again does nothing.
        if (player == newPlayer) {
            return;
        }
        // The old engine is unbound before the field is reassigned, because unbindPlayerObservers
        // reads getPlayer().
        unbindPlayer(player);
        PlayerEngine oldPlayer = player;
        player = newPlayer;
        switchPlayer(oldPlayer);
    }

    protected final void switchPlayer(PlayerEngine oldPlayer){
        // A non-null new engine is attached; a null one leads to the cover being shown and the
        // surface released.
        if (player != null) {
            attachPlayer(oldPlayer);
        } else {
            handleNewPlayer(oldPlayer);
        }
    }

    public View getSurfaceView() {
        return surfaceView;
    }

    public LifecycleOwner getLifecycleOwner() {
        if (null != lifecycleOwner) {
            return lifecycleOwner;
        }

        // Falls back to the context and caches it; null when the context is not a LifecycleOwner.
        if (!(getContext() instanceof LifecycleOwner)) {
            TaggedLog.logInfo( "PlayerUI","PlayerView","getLifecycleOwner context must implement LifecycleOwner");
            return null;
        }

        lifecycleOwner = (LifecycleOwner) getContext();
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
    //---------------------------------封面处理---------------------------------
    @Deprecated
    public void setVideoCover(Bitmap bmp) {
        if (null == coverView) {
            return;
        }

        // A null bitmap with a default cover shows the default and leaves coverShown as it is; a
        // null bitmap without a default clears the image but still sets coverShown.
        if (null == bmp && defaultCover > 0) {
            coverView.setImageResource(defaultCover);
        } else {
            coverView.setImageBitmap(bmp);
            coverShown = true;
        }
    }

    public void setVideoCover(int resourcesId) {
        if (null == coverView) {
            return;
        }

        // Ids of 0 or below are ignored.
        if (resourcesId > 0) {
            this.coverResId = resourcesId;
            coverView.setImageResource(resourcesId);
            coverShown = true;
        }
    }

    public void setVideoCover(String coverUrl) {
        TaggedLog.logDebug("PlayerUI",  "PlayerView","setVideoCover view != null:%b, url:%s", null != coverView, coverUrl);
        if (null == coverView) {
            return;
        }

        // The cover is shown unless the current playable is buffering.
        if (!PlayerHelper.isBufferingFor(getPlayer(), getPlayable())) {
            setCoverVisible(true);
        }

        //把图片地址传进去
        if (TextUtils.isEmpty(coverUrl) && defaultCover > 0) {
            coverView.setImageResource(defaultCover);
        } else {
            this.coverUrl = coverUrl;
            loadCoverImage(coverView, coverUrl, placeHolderCover, defaultCover);
            coverShown = true;
        }
    }

    protected void showCover(){
        setCoverVisible(true);
    }

    public void setFrameImage(Bitmap frame) {
        // A null frame hides the snapshot view instead of showing an empty one.
        if (null == frame) {
            hideCoverImage();
            return;
        }
        frameImageView.setImageBitmap(frame);
        frameImageView.setVisibility(View.VISIBLE);
    }

    /**
     * 获取 TextureView 的当前帧
     *
     * @return 当前帧，无法获取时为 null
     */
    public Bitmap getCurrentFrame() {
        if (surfaceView instanceof TextureView) {
            final TextureView textureView = (TextureView) surfaceView;
            Context context = textureView.getContext();
            int width = textureView.getWidth();
            int height = textureView.getHeight();
            if (null != context && width > 0 && height > 0) {
                // RGB_565 uses 2 bytes per pixel, so a 1080x608 view needs 1080*608*2 = 1,313,280
                // bytes.
                Bitmap cacheBitmap = Bitmap.createBitmap(context.getResources().getDisplayMetrics(), width, height, Bitmap.Config.RGB_565);
                textureView.getBitmap(cacheBitmap);
                return cacheBitmap;
            }
        }
        return null;
    }
    //------------------------------对外通知播放状态的接口------------------------------//
    public interface PlayerViewListener {
        /**
         * Called for state 0, after the cover is shown.
         */
        default void onPlayerStart() {

        }

        /**
         * Called when the loading LiveData emits true.
         */
        default void onFirstFrame() {

        }

        /**
         * Called for state 2, after prepareFrameForPlayback.
         */
        default void onPlayerPause() {

        }
    }
}
