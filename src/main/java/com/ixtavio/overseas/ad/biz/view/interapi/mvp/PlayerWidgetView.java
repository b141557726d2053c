/*
 * Embeds an ad video player in a layout and moves it between an inline slot and full-screen
 * portrait or landscape on the host activity's decor view. A PlayerPresenter does the playback and
 * calls back into this view to update the control bar, loading, mute and progress. This view in
 * turn drives the presenter from window, visibility and cover events. A single PlayerState value
 * tracks the mode: idle is inline, paused is full-screen portrait and playing is full-screen
 * landscape. Entering full screen hides the system bars, schedules a delayed exposure report and
 * registers activity lifecycle callbacks; leaving full screen undoes each of these. Download
 * progress from an ActionStrategy is posted to the UI thread and drives whichever CTA button is
 * visible.
 */
package com.ixtavio.overseas.ad.biz.view.interapi.mvp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixtavio.ad.overseas.base.monitor.MonitorReportUtils;
import com.ixtavio.cmn.an.syssvc.display.DisplayUtils;
import com.ixtavio.overseas.ad.api.IViewMonitorListener;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.mix.R;
import com.ixtavio.overseas.ad.biz.mix.api.IAdData;
import com.ixtavio.overseas.ad.biz.mix.interapi.action.ActionStrategy;
import com.ixtavio.overseas.ad.biz.mix.interapi.action.NormalActionStrategy;
import com.ixtavio.overseas.ad.biz.mix.interapi.action.OapsActionStrategy;
import com.ixtavio.overseas.ad.biz.mix.interapi.action.OapsManager;
import com.ixtavio.overseas.ad.biz.mix.interapi.action.ProgressCallback;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixReportUtils;
import com.ixtavio.overseas.ad.biz.mix.interapi.template.MixNativeAdImpl;
import com.ixtavio.overseas.ad.biz.view.api.AdConfig;
import com.ixtavio.overseas.ad.biz.view.api.DownloadInfo;
import com.ixtavio.overseas.ad.biz.view.interapi.video.VideoTextureView;
import com.ixtavio.overseas.ad.biz.view.interapi.widget.CustomControlView;
import com.ixtavio.overseas.ad.cmn.base.mvp.IPresenter;
import com.ixtavio.overseas.ad.cmn.base.utils.CmnUtils;
import com.ixtavio.overseas.ad.cmn.base.utils.NoDoubleClickListener;
import com.ixtavio.overseas.ad.cmn.base.utils.ViewUtils;
import com.ixtavio.overseas.ad.cmn.base.widget.DownloadProgressButton;
import com.ixtavio.overseas.ad.cmn.base.widget.ViewMonitor;
import com.ixtavio.overseas.ad.strategy.api.EventReportUtils;

import java.lang.ref.SoftReference;
import java.util.Map;

/**
 * Player view that is also its own surface listener, view-cover listener, presenter view and
 * control-bar click listener, so the presenter, the cover monitor and the control view all call
 * back into this one object.
 */
public class PlayerWidgetView<T extends IPresenter> extends RelativeLayout
        implements TextureView.SurfaceTextureListener, IViewMonitorListener, PlayerContract.PlayerView,
        CustomControlView.OnControlViewClickListener {
    private static final String TAG = "PlayerWidgetView";

    /**
     * Fixed view ids that let RelativeLayout rules reference the generated children; the CTA
     * container is placed below the video container by ID_VIDEO_VIEW.
     */
    private static final int ID_BACK_VIEW = 1001;
    private static final int ID_VIDEO_VIEW = 1002;
    private static final int ID_CTA_BTN = 1003;
    /**
     * Delay passed to postDelayed before the exposure report runs, so the detail screen must stay
     * shown for 1000 ms for it to fire.
     */
    private static final int DELAY = 1000;

    protected PlayerPresenter presenter;
    /**
     * Mode tracker for this view: idle means inline, paused means full-screen portrait, playing
     * means full-screen landscape.
     */
    private PlayerState currentState;
    private IAdData adData;

    /**
     * Activity hosting the full-screen player; non-null only between changeToDetailMode and
     * exitFullScreen or that activity's destruction, and compared by the lifecycle callbacks.
     */
    private Activity fullScreenActivity = null;
    /**
     * First SurfaceTexture seen; kept across TextureView re-creation so the same texture is
     * reattached to a new view.
     */
    private SurfaceTexture surfaceTexture;
    /**
     * System UI visibility flags captured before entering full screen and restored by
     * exitFullScreen.
     */
    private int currentSystemUi = 0;

    private boolean showStatusBar;
    private boolean showNavigationBar;
    /**
     * Volume state mirrored from the presenter; inline playback is forced to muted and full screen
     * unmutes.
     */
    private boolean mute = true;
    /**
     * Static, so the value is shared by every PlayerWidgetView; once any instance sets it true,
     * later instances skip recomputing it in init.
     */
    private static boolean autoPlaying = false; //首次是否启动自动播放
    private boolean isLoading = false;
    private int statusBarHeight = 0;

    /**
     * Aspect ratio handed to the texture view; init sets 16:9.
     */
    public int aspectWidth = 0, aspectHeight = 0;

    private FrameLayout videoContainer;
    private VideoTextureView videoView;
    private CustomControlView controlView;
    private ImageView closeButton;
    private DownloadProgressButton ctaButton;
    private RelativeLayout ctaContainer;
    private ViewMonitor presentationMonitor;
    private ExposeRunnable exposeRunnable;
    /**
     * Last milestone code sent by reportPlayProgress (101 to 105), used so consecutive progress
     * ticks in the same second do not resend that milestone.
     */
    private int lastReportedPlayProgress = -1;

    /**
     * Ensures the play event is reported only once per view even if onCompleted is called
     * repeatedly.
     */
    private boolean playReported;

    @SuppressLint("StaticFieldLeak")
    private static ViewGroup container;
    private ActionStrategy ctaHandler;
    private ProgressCallback progressListener;
    private DownloadInfo downloadInfo;
    /**
     * Last download status delivered to onProgressCallback; -1 until the first callback, and
     * passed to the CTA strategy on click.
     */
    private int currentDownloadStatus = -1;

    /**
     * 构造方法
     *
     * @param adData    广告数据
     * @param adConfig  外部广告设置
     */
    public PlayerWidgetView(Context context, IAdData adData, AdConfig adConfig) {
        // The presenter is created inside init, so init must run before setUp hands it the video
        // URL; setUp passes no headers and disables looping.
        super(context);
        if (context == null || adData == null) {
            throw new IllegalArgumentException("context == null || adData == null");
        }
        this.adData = adData;
        init(adConfig);

        setUp(adData.getVideoUrl(), null, false);
        AdLogUtils.d(TAG, "mAdData>>" + adData.toString());

    }

    /**
     * Creates a fresh presenter on each call; init calls it once and stores the result.
     */
    private PlayerPresenter getPresenter() {
        return new PlayerPresenter();
    }


    /**
     * Chooses the CTA strategy once from the ad data: OapsActionStrategy when OapsManager supports
     * the ad's download, otherwise NormalActionStrategy. The listener lambda is kept in a field so
     * the same instance can be registered and later released by package name.
     */
    private void initHandlers() {
        if(OapsManager.getInstance().isSupportDownload(adData)) {
            ctaHandler = new OapsActionStrategy();
        } else {
            ctaHandler = new NormalActionStrategy();
        }
        progressListener = (type, p1, p2) -> onProgressCallback(type, p1, p2);
    }

    /**
     * 初始化playertextureview
     */
    private void initTextureView() {
        AdLogUtils.d(TAG, "initTextureView...");
        // Removes an existing texture view before adding a new one, so the container never holds
        // two; index 0 keeps the video beneath the control view.
        if (videoView != null) {
            videoContainer.removeView(videoView);
        }
        videoView = new VideoTextureView(getContext());
        videoView.setSurfaceTextureListener(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        videoContainer.addView(videoView, 0, layoutParams);
    }

    /**
     * Reverses gotoFullScreenPortrait/Landscape: restores orientation and system UI, re-mutes, and
     * moves this view from the decor view back into the saved container. It returns early when
     * already inline, because container is only set while full screen.
     */
    private void backToNormalScreen() {
        AdLogUtils.d(TAG, "backToNormalScreen...");
        if (currentState.isIdle()) { //不在全屏界面模式退出
            return;
        }
        Activity activity = CmnUtils.scanForActivity(getContext());
        if (activity == null) {
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        exitFullScreen(activity);
        // Inline playback always ends muted, whatever the full-screen volume was; control view and
        // presenter are both updated so they agree.
        mute = true; //切换回小视频时，静音
        controlView.setMuteState(true);
        presenter.setMute(true);
        controlView.showNormalScreen();
        container.setBackgroundColor(0xFF000000);
        setBackgroundColor(0xFF000000);

        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.removeView(this);  //全屏退出时从decorView移除playerview
        // Re-attaching to the original parent triggers onAttachedToWindow again, which rebinds the
        // presenter and re-registers the CTA handler.
        container.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container = null;
        // State becomes idle after the move so onLayout and onVideoSizeChanged resume inline
        // layout updates.
        currentState.setIdle();

        AdLogUtils.d(TAG, "backToNormalScreen:mIsShowStatusBar=" + showStatusBar + ",mIsShowStatusBar=" + showStatusBar + ",mIsShowNavigationBar=" + showNavigationBar);
        if (showStatusBar) {
            ViewUtils.showStatusBar(activity);
        }

        hideCloseButton();
        hideCtaView();
        // Presenter state 2 is the one for which the loading indicator is shown again after
        // returning inline.
        if (presenter.getState() == 2) { //缓冲中退出全屏时显示加载状态
            this.showLoading();
        }
    }

    /**
     * Enters or switches to full-screen portrait. From inline it moves this view into the decor
     * view and starts detail mode with sound on. From landscape it only requests portrait
     * orientation. In both cases it then shows the portrait controls, back button and CTA below
     * the video, and marks the state as paused.
     */
    private void gotoFullScreenPortrait() {
        AdLogUtils.d(TAG, "gotoFullScreenPortrait...");

        Activity activity = CmnUtils.scanForActivity(getContext());
        if (activity == null) {
            AdLogUtils.d(TAG, "activity == null...");
            return;
        }
        if (currentState.isIdle()) {
            ViewGroup parent = (ViewGroup) PlayerWidgetView.this.getParent();
            parent.removeView(PlayerWidgetView.this);
            // The original parent is saved in the static container so backToNormalScreen can put
            // the view back.
            container = parent;
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            decorView.addView(PlayerWidgetView.this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));

            changeToDetailMode(activity);
            mute = false;
            presenter.setMute(false);


        } else if (!currentState.isPaused()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        controlView.showFullScreen(false);
        showBackView(false);
        showCtaButton();
        updateCtaButton(ctaButton);
        // Paused is used here as the marker for full-screen portrait, which onClickScreen and
        // updateCtaProgress read.
        currentState.setPaused();

        // Tapping the player in portrait reveals the control bar for 3000 only while playing, so a
        // paused video keeps its current overlay.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AdLogUtils.d(TAG, "OnClickListener view");
                if (presenter.isPlaying()) {
                    controlView.showControlBar(3000);
                }
            }
        });
    }

    /**
     * Enters or switches to full-screen landscape. From inline it saves the parent, enters detail
     * mode, applies CmnUtils.gotoFullScreenActivity and re-adds the view to the decor view. From
     * portrait it only rotates. Landscape uses the control view's own CTA button, so the portrait
     * CTA container is hidden.
     */
    private void gotoFullScreenLandscape() {
        AdLogUtils.d(TAG, "gotoFullScreenLandscape...");
        Activity activity = CmnUtils.scanForActivity(getContext());
        if (activity == null) {
            return;
        }

        if (currentState.isIdle()) {
            AdLogUtils.d(TAG, "gotoFullScreenLandscape...mIsShowStatusBar=" + showStatusBar + ",mIsNavigationBar=" + showNavigationBar);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

            if (currentState.isIdle()) {
                changeToDetailMode(activity);
            }
            mute = false;
            presenter.setMute(false);

            ViewGroup parent = (ViewGroup) PlayerWidgetView.this.getParent();
            parent.removeView(PlayerWidgetView.this);
            container = parent;
            CmnUtils.gotoFullScreenActivity(activity);
            // State is set to playing before addView so the re-attach sees a non-idle state and
            // onAttachedToWindow skips starting the cover monitor.
            currentState.setPlaying();
            decorView.addView(PlayerWidgetView.this, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);

        } else if (!currentState.isPlaying()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        controlView.showFullScreen(true);
        controlView.setCtaBtnText(adData.getBtnText());
        updateCtaButton(controlView.getCtaBtn());
        showBackView(true);
        //横屏时隐藏
        hideCtaView();
        currentState.setPlaying();
    }


    @Override
    public void onCloseUi() {
        presenter.stop();

        autoPlaying = false;
        MixReportUtils.reportAdPlayFunc(getContext(), "3", adData);
    }

    private void hideCloseButton() {
        if (closeButton != null) {
            closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void isViewCover(boolean isCover) {
        AdLogUtils.d(TAG, "onExpose... ");
        if (isCover) {
            presenter.stop();
        } else {
            if (presenter.getState() != 0) {
                presenter.start(autoPlaying);
            }
        }
    }

    /**
     * Builds the portrait CTA on first call: a clickable full-width container below the video,
     * holding a 220x44 dp button centered in it. Later calls only show it again. Any exception is
     * logged and swallowed, so a failure leaves the CTA hidden rather than crashing the player.
     */
    private void showCtaButton() {
        try {
            if (ctaButton == null) {
                ctaContainer = new RelativeLayout(getContext());
                RelativeLayout.LayoutParams ctaContainerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                ctaContainerParams.addRule(RelativeLayout.BELOW, videoContainer.getId());
                // The clickable container takes taps below the video so they show the control bar
                // instead of reaching views underneath.
                ctaContainer.setClickable(true);
                PlayerWidgetView.this.addView(ctaContainer, ctaContainerParams);

                //初始化
                ctaButton = new DownloadProgressButton(getContext());
                ctaButton.setTextColor(Color.WHITE);
                ctaButton.setState(0);

                int btnRadius = DisplayUtils.dip2px(getContext(), 10f);
                ctaButton.setButtonRadius(btnRadius);

                int ctaWidthPx = DisplayUtils.dip2px(getContext(), 220);
                int ctaHighPx = DisplayUtils.dip2px(getContext(), 44);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ctaWidthPx, ctaHighPx);
                AdLogUtils.d(TAG, "ctaWidthPx..." + ctaWidthPx + "...ctaHighPx=" + ctaHighPx);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                ctaContainer.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdLogUtils.d(TAG, "OnClickListener view");
                        if (presenter.isPlaying()) {
                            controlView.showControlBar(3000);
                        }
                    }
                });
                ctaButton.setTextColor(Color.parseColor("#FF007AFF"));
                ctaButton.setTextCoverColor(Color.WHITE);
                ctaButton.setSingleLine(true);
                ctaButton.setEllipsize(TextUtils.TruncateAt.END);

                int ctaTextSize = DisplayUtils.dip2px(getContext(), 14);
                ctaButton.setTextSize(ctaTextSize);

                ctaContainer.addView(ctaButton, params);

                ctaButton.setId(ID_CTA_BTN);
                // NoDoubleClickListener filters repeated taps so one press triggers the CTA action
                // once.
                ctaButton.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        clickCtaLogic();
                    }
                });
                int btnRadiusNew = DisplayUtils.dip2px(getContext(), 10);
                ctaButton.setButtonRadius(btnRadiusNew);
            } else {

                if (downloadInfo != null) {
                    if (!TextUtils.isEmpty(downloadInfo.packageName)) {
                        if (downloadInfo.packageName.equals(adData.getPkg())) {
                            ctaButton.setText(downloadInfo.packageName);
                        }
                    }
                }
                ctaButton.setVisibility(View.VISIBLE);
                ViewGroup ctaContainer = this.ctaContainer;
                if (ctaContainer != null) ctaContainer.setVisibility(VISIBLE);
            }

            // Runs on both the create and re-show paths, so the label and state reflect the
            // current download info each time the CTA appears.
            updateCtaButton(ctaButton);
        } catch (Exception e) {
            AdLogUtils.d(TAG, "showCtaButton:..." + e.getMessage());
        }
    }

    /**
     * Hides the portrait CTA button and its container; used when returning inline and in
     * landscape, where the control bar's own button is used instead.
     */
    private void hideCtaView() {
        try {
            if (ctaButton != null) {
                ctaButton.setVisibility(GONE);
            }
            if (ctaContainer != null) {
                ctaContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AdLogUtils.d(TAG, "hideCtaView:" + e.getMessage());
        }
    }

    /**
     * 点击CTA按钮
     */
    private void clickCtaLogic(){
        // The strategy receives the last known download status so it can choose the action.
        // Afterwards, while a detail activity is recorded, full-screen mode is applied to it
        // again. Exceptions are logged and swallowed.
        try {
            ctaHandler.onClickAction(getContext(), currentDownloadStatus, adData);
            if(fullScreenActivity != null) {
                CmnUtils.gotoFullScreenActivity(fullScreenActivity);
            }
        } catch (Exception e) {
            AdLogUtils.d(TAG, "clickCtaLogic..." + e.getMessage());
        }
    }

    /**
     * Click from the control bar's CTA button in landscape; it shares the portrait button's logic.
     */
    @Override
    public void onCtaClicked() {
        clickCtaLogic();
    }

    /**
     * 初始化ui
     */
    private void init(AdConfig adConfig) {
        // Sets up state and the view tree: status bar height, presenter, mode, the shared autoplay
        // flag, the cover monitor, then the video container with its texture view and control
        // overlay. Ends with the CTA handlers. Expects adConfig to be non-null.
        AdLogUtils.d(TAG, "init...isAutoPlay=" + adConfig.enabled);
        statusBarHeight = ViewUtils.getStatusBarHeight(getContext());
        this.setKeepScreenOn(true);
        presenter = getPresenter();
        currentState = new PlayerState();
        if (!autoPlaying) {
            // Autoplay is on when the config enables it or the ad's extended video data has play
            // type 1; it is only computed while the static flag is still false.
            autoPlaying = adConfig.enabled || (adData.getExtVideoData() != null && adData.getExtVideoData().getPlayType() == 1);
        }
        AdLogUtils.d(TAG, "mIsAutoPlaying = " + autoPlaying);

        // The monitor is given a main-looper handler, so its callbacks into isViewCover run on the
        // UI thread.
        presentationMonitor = new ViewMonitor(new Handler(Looper.getMainLooper()), PlayerWidgetView.this);

        this.setBackgroundColor(0xFF000000);

        //下面视频容器视图
        videoContainer = new FrameLayout(getContext());
        videoContainer.setId(ID_VIDEO_VIEW);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        PlayerWidgetView.this.addView(videoContainer, relativeParams);

        //创建视频视图
        initTextureView();

        aspectWidth = 16;
        aspectHeight = 9;
        videoView.setAspectRatio(aspectWidth, aspectHeight);

        //控制栏视图
        String videoType = "1";
        if (adData.getExtVideoData() != null) {
            videoType = adData.getExtVideoData().getVideoSpec();
        }
        controlView = new CustomControlView(getContext(), "2".equals(videoType));
        controlView.setCustomControlViewClick(this);
        // The title is shown only when the config's mute flag is set and the ad has a non-empty
        // title.
        if (adConfig.mute && !TextUtils.isEmpty(adData.getTitle())) {
            controlView.setIsShowTitle(true);
            controlView.setTitle(adData.getTitle());
        }
        controlView.setCtaBtnText(adData.getBtnText());
        videoContainer.addView(controlView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        initHandlers();
    }

    /**
     * Creates the close button once and re-positions it on every call. In landscape it is offset
     * from the left by the status bar height and from the top by 16 dp. In portrait the offsets
     * swap, with the top offset set to the status bar height. When the height is 0, a fixed 24 dp
     * replaces it. Exceptions are logged.
     */
    private void showBackView(boolean isLandscape) {
        try {
            if (closeButton == null) {
                closeButton = new ImageView(getContext());
                int size = DisplayUtils.dip2px(getContext(), 24f);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
                params.leftMargin = DisplayUtils.dip2px(getContext(), 24f);
                if (statusBarHeight == 0) {
                    params.topMargin = DisplayUtils.dip2px(getContext(), 24f);
                } else {
                    params.topMargin = statusBarHeight + DisplayUtils.dip2px(getContext(), 3f);
                }
                params.addRule(RelativeLayout.ALIGN_RIGHT);
                closeButton.setImageDrawable(getContext().getDrawable(R.drawable.mix_ad_ic_close));
                closeButton.setId(ID_BACK_VIEW);
                closeButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdLogUtils.d(TAG, "BACK is click!");
                        if (ctaHandler != null) {
                            // Releasing the CTA listener before leaving full screen means download
                            // progress stops reaching this view until it is re-registered in
                            // onAttachedToWindow.
                            ctaHandler.release(adData.getPkg(), progressListener);
                        }
                        backToNormalScreen();
                        MixReportUtils.reportAdPlayFunc(v.getContext(), "5", adData);
                    }
                });
                PlayerWidgetView.this.addView(closeButton, params);
            }

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
            if (isLandscape) {
                if (statusBarHeight == 0) {
                    params.leftMargin = DisplayUtils.dip2px(getContext(), 24f);
                } else {
                    params.leftMargin = statusBarHeight;
                }
                params.topMargin = DisplayUtils.dip2px(getContext(), 16f);
            } else {
                if (statusBarHeight == 0) {
                    params.topMargin = DisplayUtils.dip2px(getContext(), 24f);
                } else {
                    params.topMargin = statusBarHeight;
                }
                params.leftMargin = DisplayUtils.dip2px(getContext(), 16f);
            }
            closeButton.setLayoutParams(params);
            closeButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AdLogUtils.d(TAG, "showBackView:" + e.getMessage());
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AdLogUtils.d(TAG, "onAttachedToWindow..." + hashCode());
        presenter.bindView(this);

        if (currentState.isIdle() && autoPlaying) {
            presentationMonitor.onAttach(PlayerWidgetView.this);
        }
        ctaHandler.register(adData.getPkg(), progressListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AdLogUtils.d(TAG, "onDetachedFromWindow..." + hashCode());
        presenter.detachView();
        presentationMonitor.onDetach();
        ctaHandler.release(adData.getPkg(), progressListener);

    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        controlView.showError();
        MixReportUtils.reportAdFail(getContext(), code, adData);
    }

    @Override
    public void onExpose() {
        AdLogUtils.d(TAG, "onExpose... ");
        presenter.bindView(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && currentState.isIdle()) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (currentState.isIdle()) {
                        controlView.updateLayout();
                    }
                }
            });

        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        AdLogUtils.d(TAG, "onSurfaceTextureAvailable: " + surface);
        if (surfaceTexture == null) {
            surfaceTexture = surface;
        } else {
            videoView.setSurfaceTexture(surfaceTexture);
        }
        presenter.setSurface(new Surface(surfaceTexture));
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        AdLogUtils.d(TAG, "onSurfaceTextureDestroyed: " + surface);
        presenter.setSurface(null);
        if (surfaceTexture == surface) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        return surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        AdLogUtils.d(TAG, "onSurfaceTextureSizeChanged: " + surface);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        AdLogUtils.d(TAG, "onWindowFocusChanged..." + hasWindowFocus + ", " + hashCode());
        presentationMonitor.onFocus(hasWindowFocus);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        boolean isVisible = visibility == VISIBLE;

        AdLogUtils.d(TAG, "onWindowVisibilityChanged..." + isVisible + ", " + hashCode());
        if (isVisible) {
            presenter.start(autoPlaying);
        } else {
            presenter.stop();
            presentationMonitor.onDetach();
        }
    }

    @Override
    public void hideLoading() {
        AdLogUtils.d(TAG, "onReadyUi...");
        isLoading = false;
        controlView.hideLoading();
        if (currentState.isIdle()) {
            presenter.setMute(mute);
        }

    }

    @Override
    public void onPaused() {
        AdLogUtils.d(TAG, "onPauseUi...");
        isLoading = false;
        //暂停时,ui逻辑
        controlView.showPaused();
    }

    @Override
    public void onCompleted() {
        isLoading = false;
        AdLogUtils.d(TAG, "onPlayUi...");
        controlView.showPlaying();
        if (!playReported) {
            playReported = true;
            EventReportUtils.reportPlay(getContext(), new MixNativeAdImpl(adData));
        }
    }

    @Override
    public void onStopped() {
        AdLogUtils.d(TAG, "onPlayEndUi...");
        autoPlaying = false;
        controlView.showPaused();
    }

    @Override
    public void onGotoDetail() {
        AdLogUtils.d(TAG, "onGotoDetail...");
        if (currentState.isIdle()) {
            gotoFullScreenPortrait();
        } else if (presenter.isPlaying() && !isLoading) {
            controlView.showControlBar(3000);
        }
    }

    @Override
    public void onClickScreen() {
        AdLogUtils.d(TAG, "onClickScreen...");
        if (currentState.isPlaying()) {
            gotoFullScreenPortrait();
        } else {
            gotoFullScreenLandscape();
        }
        MixReportUtils.reportAdPlayFunc(getContext(), "2", adData);
    }

    @Override
    public void onResumeUi() {
        presenter.start(true);
        autoPlaying = true;

        MixReportUtils.reportAdPlayFunc(getContext(), "4", adData);

        if (currentState.isIdle() && autoPlaying) {
            presentationMonitor.onAttach(PlayerWidgetView.this);
        }
    }

    /**
     * Passes the source to the presenter; the constructor calls it with the ad's video URL.
     */
    public void setUp(String url, Map<String, String> header, boolean looping) {
        AdLogUtils.d(TAG, "setUp..." + url);
        presenter.setUpSource(url, header, looping);
    }

    @Override
    public void showLoading() {
        AdLogUtils.d(TAG, "onLoadingUi...");
        isLoading = true;
        controlView.showLoading();
    }

    @Override
    public void onMuteChanged(boolean mute) {
        AdLogUtils.d(TAG, "onMuteUi..." + mute);
        this.mute = mute;
        controlView.setMuteState(mute);
    }

    @Override
    public void onProgressChanged(long current, long total) {
        AdLogUtils.d(TAG, "onProgressUpdate...currentPos=" + current + ",totalPos=" + total + ", " + hashCode());
        long newPosition = current / 1000;
        long newTotalDuration = total / 1000;

        controlView.setRemainingTime(newTotalDuration - newPosition);
        reportPlayProgress(newPosition, newTotalDuration);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        AdLogUtils.d(TAG, "onVideoSizeChanged width=" + width + ",height=" + height);
        if (videoView != null) {
            videoView.setVideoSize(width, height);
        }

        if (currentState.isIdle()) {
            if (controlView != null) {
                controlView.updateLayout();
            }
        }
    }

    /**
     * 上报绑点播放进度事件
     */

    private void reportPlayProgress(long current, long total) {
        if (lastReportedPlayProgress != 101 && current == 1) {
            AdLogUtils.d(TAG, "report play start");
            lastReportedPlayProgress = 101;
            MonitorReportUtils.INSTANCE.triggerLinks(getContext(), adData.getEventUrlList(101));
        } else if(lastReportedPlayProgress != 102 && (total >> 2) == current) {
            AdLogUtils.d(TAG, "report play 25%");
            lastReportedPlayProgress = 102;
            MonitorReportUtils.INSTANCE.triggerLinks(getContext(), adData.getEventUrlList(102));
        } else if (lastReportedPlayProgress != 103 && (total >> 1) == current) {
            AdLogUtils.d(TAG, "report play 50%");
            lastReportedPlayProgress = 103;
            MonitorReportUtils.INSTANCE.triggerLinks(getContext(), adData.getEventUrlList(103));
        } else if (lastReportedPlayProgress != 104 && (3 * total >> 2) == current){
            AdLogUtils.d(TAG, "report play 75%");
            lastReportedPlayProgress = 104;
            MonitorReportUtils.INSTANCE.triggerLinks(getContext(), adData.getEventUrlList(104));
        } else if (lastReportedPlayProgress != 105 && (total == current)) {
            AdLogUtils.d(TAG, "report play 75%");
            lastReportedPlayProgress = 105;
            MonitorReportUtils.INSTANCE.triggerLinks(getContext(), adData.getEventUrlList(105));

            MixReportUtils.reportAdPlayEnd(getContext(), total, true,adData);
        }
    }


    /**
     * Static nested runnable holding the context through a SoftReference, so a pending post does
     * not keep the context strongly reachable; it reports exposure only if the context and ad data
     * are still available when it runs.
     */
    private static class ExposeRunnable implements Runnable {
        private final SoftReference<Context> contextRef;
        private final IAdData mAdData;

        public ExposeRunnable(Context context, IAdData adData) {
            contextRef = new SoftReference<Context>(context);
            this.mAdData = adData;
        }

        @Override
        public void run() {
            try {
                Context context = null;
                if(contextRef != null) {
                    context = contextRef.get();
                }
                if (context != null && mAdData != null) {
                    MixReportUtils.reportAdExpose(context, mAdData);
                }
            } catch (Exception e) {
                AdLogUtils.d(TAG, "ExposeRunnable", e);
            }
        }
    }


    /**
     * Undoes changeToDetailMode: resumes playback with start(false) if stopped, forgets the
     * activity, unregisters lifecycle callbacks, cancels the pending exposure report and restores
     * the saved system UI flags.
     */
    private void exitFullScreen(Activity activity) {
        AdLogUtils.d(TAG, "mIsShowStatusBar=" + showStatusBar + ",mCurrentSystemUi=" + currentSystemUi);
        if(!presenter.isPlaying()) {
            presenter.start(false);
        }
        fullScreenActivity = null;
        unregisterLifecycleCallbacks();
        toggleExposeTask(false);
        if (showStatusBar) {
            ViewUtils.hideStatusBar(activity);
        }
        ViewUtils.showSystemUI(activity, currentSystemUi);
    }

    /**
     * Creates the runnable lazily and always removes any pending post first, so repeated true
     * calls restart the 1000 ms wait instead of queuing several reports, and false cancels it.
     */
    private void toggleExposeTask(boolean expose) {
        if (exposeRunnable == null) {
            exposeRunnable = new ExposeRunnable(getContext(), adData);
        }
        removeCallbacks(exposeRunnable);
        if (expose) {
            postDelayed(exposeRunnable, DELAY);
        }
    }

    /**
     * Updates the visible CTA: the control bar's button in landscape, otherwise the portrait
     * button, returning when that button has not been built. Statuses 8 and 2 reset text, state
     * and progress only when the status differs from the previous one; 3 and 4 update progress
     * with state 3; 0 updates progress with state 1; 5 shows "open"; others are ignored.
     */
    private void updateCtaProgress(int type, float percent) {
        DownloadProgressButton ctaBtn = ctaButton;

        if (currentState.isPlaying()) {
            ctaBtn = controlView.getCtaBtn();
        }
        if (ctaBtn == null) {
            return;
        }
        switch (type) {
            case 8:
            case 2:
                if (currentDownloadStatus != type) {
                    ctaBtn.setCurrentText(adData.getBtnText());
                    ctaBtn.setState(2);
                    ctaBtn.setProgress(percent);
                }
                break;
            case 3:
            case 4:
                ctaBtn.setProgress(percent);
                ctaBtn.setState(3);
                break;
            case 0:
                ctaBtn.setProgress(percent);
                ctaBtn.setState(1);
                break;
            case 5:
                ctaBtn.setCurrentText("open");
                ctaBtn.setState(3);
                break;
            default:
                break;
        }
    }

    /**
     * The button update is posted so that it runs on the UI thread, and the status is stored
     * after that update.
     */
    private void onProgressCallback(int type, int p1, float percent) {
        // Storing the status after the update lets updateCtaProgress compare the new type with the
        // previous one, which the 8 and 2 cases rely on.
        AdLogUtils.d(TAG, "onProgressCallback...status>>" + type + ", percent>>"+percent);
        post(() -> {
            updateCtaProgress(type, percent);
            currentDownloadStatus = type;
        });
    }

    /**
     * Enters full-screen mode on the given activity: remembers it, starts playback if stopped,
     * registers lifecycle callbacks and schedules the exposure report. Bar visibility and system
     * UI flags are recorded before the bars are hidden, so exitFullScreen restores the earlier
     * state. It also hides the keyboard and triggers the ad's event links for code 107.
     */
    private void changeToDetailMode(Activity activity) {
        AdLogUtils.d(TAG, "changeToDetailCommonLogic activity=" + activity.getLocalClassName() + ", mSurfaceTexture=" + surfaceTexture);
        fullScreenActivity = activity;
        if(!presenter.isPlaying()) {
            presenter.start(true);
        }

        registerLifecycleCallbacks();
        toggleExposeTask(true);
        showNavigationBar = CmnUtils.isNavigationBarShow(activity);
        showStatusBar = CmnUtils.isStatusBarShown(activity);

        // change to fullscreen mode
        Window window = CmnUtils.getWindow(activity);
        if (window != null) {
            currentSystemUi = window.getDecorView().getSystemUiVisibility();
        }
        ViewUtils.hideStatusBar(activity);
        ViewUtils.hideSystemUI(activity);
        CmnUtils.hideInputKeyboard(activity);
        MonitorReportUtils.INSTANCE.triggerLinks(getContext(), adData.getEventUrlList(107));

    }
    
    /**
     * Callbacks are registered on the Application, so they receive every activity's events and
     * filter by fullScreenActivity.
     */
    private void registerLifecycleCallbacks() {
        ((Application) getContext().getApplicationContext()).registerActivityLifecycleCallbacks(activityCallbacks);
    }

    private void unregisterLifecycleCallbacks() {
        ((Application) getContext().getApplicationContext()).unregisterActivityLifecycleCallbacks(activityCallbacks);
    }

    /**
     * For app-download CTAs, statuses 0, 6, 7 and 9 set button state 0; any other status sets
     * state 1 with the stored progress, and the label comes from the download info. Otherwise the
     * label is the ad's button text, falling back to "Learn More" when it is empty.
     */
    private void updateCtaButton(DownloadProgressButton ctaButton) {
        if (ctaButton != null) {
            if (isCtaDownloadApp()) {
                int downloadStatus = downloadInfo.status;
                if (downloadStatus == 0 || downloadStatus == 6
                        || downloadStatus == 7
                        || downloadStatus == 9) {
                    ctaButton.setState(0);
                } else {
                    ctaButton.setState(1);
                    ctaButton.setProgress(downloadInfo.progress);
                }
                ctaButton.setCurrentText(downloadInfo.btnStatusText);
            } else {
                if (adData != null && !TextUtils.isEmpty(adData.getBtnText())) {
                    ctaButton.setCurrentText(adData.getBtnText());
                } else {
                    AdLogUtils.d(TAG, "btn text is empty!");
                    ctaButton.setCurrentText("Learn More");
                }
            }
        }
    }

    /**
     * True only when download info exists and the ad has type code "2", a store type other than 2
     * and a package equal to the download info's non-empty package name.
     */
    private boolean isCtaDownloadApp() {
        if (downloadInfo != null) {
            return adData != null && "2".equals(adData.getTypeCode())
                    && adData.getStoreType() != 2
                    && !TextUtils.isEmpty(downloadInfo.packageName)
                    && downloadInfo.packageName.equals(adData.getPkg());
        }
        return false;
    }

    /**
     * Keeps full screen and the exposure timer in step with the detail activity: resume re-applies
     * full screen and restarts the timer, pause cancels it, and destroy clears the stored
     * references and unregisters these callbacks.
     */
    private final Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {

        // Most recent activity name seen in onActivityPaused; cleared on any activity's
        // destruction and only used in logging.
        private String lastActivityName = null;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            AdLogUtils.d(TAG, "onActivityCreated...activity=" + activity.getLocalClassName());
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            AdLogUtils.d(TAG, "onActivityResumed...activity=" + activity.getLocalClassName());
            if (activity == fullScreenActivity) {
                AdLogUtils.d(TAG, "onActivityResumed...startExposeTask");

                CmnUtils.gotoFullScreenActivity(activity);
                toggleExposeTask(true);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            AdLogUtils.d(TAG, "onActivityPaused " + lastActivityName + ",activity.getLocalClassName()" + activity.getLocalClassName());
            lastActivityName = activity.getLocalClassName();
            if (activity == fullScreenActivity) {
                AdLogUtils.d(TAG, "onActivityPaused...stopExposeTask");
                toggleExposeTask(false);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            lastActivityName = null;
            if (activity == fullScreenActivity) {
                fullScreenActivity = null;
                container = null;
                unregisterLifecycleCallbacks();
            }
        }
    };

    @Override
    public void onClickVolume(boolean mute) {
        AdLogUtils.d(TAG, "onClickVolume...");
        presenter.setMute(mute);
        MixReportUtils.reportAdPlayFunc(getContext(), "1", adData);
    }

}
