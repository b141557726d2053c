/*
 * Runs the full-screen local video player: it works out which video to play from saved state, from
 * the launching intent's extras, or from a MediaStore query on the intent URI, then gives it to a
 * ViewPager adapter and listens to the shared PlayerManager. Player and page callbacks drive the
 * header's fade animation, the title text and the decode-error dialogs. Lock mode hides the
 * controls, fixes the screen orientation and turns on a key interceptor. Cast connection callbacks
 * switch between the local surface and a cast control panel. When VideoUtils.isExp() is false, a
 * removable-install panel with a tip popup is also managed. A saved video id and play position in
 * preferences let playback resume the same video.
 */
package com.oplus.video.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.player.MediaItem;
import app.player.PlayerHolder;
import app.player.PlayerListener;
import app.player.PlayerEngine;

import com.oplus.video.basic.component.VideoApplication;
import com.oplus.video.callback.VideoPageListener;
import com.oplus.video.callback.VideoPagerAdapter;
import com.oplus.video.castcontrol.DeviceUtils;
import com.oplus.video.cast.CastController;
import com.oplus.video.cast.CastControlPanel;
import com.oplus.video.cast.CastManager;
import com.oplus.video.cast.ConnectStateListener;
import com.oplus.video.model.LocalVideoInfo;
import com.oplus.video.player.manager.PlayerManager;
import com.oplus.video.removable.RemovableModeModel;
import com.oplus.video.removable.RemovableModelHost;
import com.oplus.video.utils.ClickDebounce;
import com.oplus.video.utils.IntentUtils;
import com.oplus.video.utils.LockModeUtils;
import com.oplus.video.utils.LogUtils;
import com.oplus.video.utils.OrientationHelper;
import com.oplus.video.utils.PrefUtils;
import com.oplus.video.utils.TextEllipsizeUtils;
import com.oplus.video.utils.UserActionReporter;
import com.oplus.video.utils.VideoUtils;
import com.oplus.video.view.LocalExceptionDialog;
import com.oplus.video.view.LocalVideoPlayView;
import com.sys.video.R;

import java.io.Serializable;

/**
 * Page, click and cast-connection callbacks all land on this activity and share its fields, so
 * each handler reads state that the others set.
 */
public class LocalVideoPlayActivity extends OrientationAwareActivity implements VideoPageListener, View.OnClickListener, ConnectStateListener {

    private final String TAG = "LocalVideoPlayActivity";
    private VideoPagerAdapter mAdapter;
    /**
     * Panel model and host exist only after initPanels has run with isExp() false; every use is
     * guarded by the same isExp() check.
     */
    private RemovableModeModel mPanelController;
    private RemovableModelHost mPanelHelper;
    private RelativeLayout mHeaderLayout;
    private View mHeaderBackground;
    private DisableViewPager mViewPager;
    private LocalVideoPlayView mPlayerView;
    /**
     * Holds a Configuration.ORIENTATION_* value, set from the current config, from config changes
     * and from updateRotation; it picks margins and orientation requests.
     */
    private int mOrientation;
    /**
     * The running header fade, kept so that the next showControls call can cancel it before
     * starting its own.
     */
    private ValueAnimator mControlAnimator;
    /**
     * Time of the last back press while locked; starting at 0 means the first press is measured
     * from the epoch and never counts as a double press.
     */
    private long mLastBackPressTime = 0;
    /**
     * Surface.ROTATION_* of the default display, read by updateRotation and used by
     * applyOrientation to choose normal or reverse landscape.
     */
    private int mRotation;
    private boolean mIsScreenLocked = false;
    /**
     * Built on the first cast button click and kept afterwards, so later clicks reuse the same
     * panel.
     */
    private CastControlPanel mCastController;
    private ImageView mInfoButton;
    private ImageView mBackButton;
    private ImageView mDlnaButton;
    private TextView mTitleView;
    private RelativeLayout mAudioTypeLayout;
    private RelativeLayout mScreenTypeLayout;
    private RelativeLayout mRemovableInstallLayout;
    private FrameLayout mDlnaContainer;
    /**
     * Last lock button handed to setImageVisible, kept so a locked back press can reset its icon.
     */
    private ImageView mLockButton;
    private LocalVideoInfo mVideoInfo; //当前视频
    private Uri mUri; // 视频uri
    private String mVideoFilePath = "";
    private final int CURRENT_CLICK_INTERVAL = 200;
    private int mDefaultOrientation = -1;
    /**
     * Integer.MIN_VALUE means no list position is known; otherwise it comes from the intent
     * "position" extra, from saved state or from page callbacks.
     */
    private int mCurVideoCursorIndex = Integer.MIN_VALUE;
    /**
     * Shows the oversize, info and error decode dialogs; it is created at the end of
     * onVideoCreate, so player events before that are dropped by the null checks in the listener.
     */
    private LocalExceptionDialog mPlaybackController;
    private androidx.appcompat.app.AppCompatDialog infoDialog;
    /**
     * Read by loadVideoInfo and bindViews, so it must be set from the intent before either runs.
     */
    private boolean mIsFromVideoList = false; // 是否是从视频列表跳入

    /**
     * Always reports RESULT_OK with an empty intent, whatever happened during playback.
     */
    private void resetResult() {
        setResult(Activity.RESULT_OK, new Intent());
    }


    /**
     * Tries sources in order: a serializable "video_info" extra wins outright; otherwise mUri is
     * looked up in MediaStore. Never returns null, and it may replace mUri with its MediaStore
     * form as a side effect.
     */
    private LocalVideoInfo loadVideoInfo(Intent intent) {
        Cursor c = null;
        LocalVideoInfo dbVideoInfo = null;
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                dbVideoInfo = (LocalVideoInfo) bundle.getSerializable("video_info");

                // Done even when "video_info" is present, so a launch from the list updates the
                // saved video id and clears a stale play position.
                if (mIsFromVideoList) {
                    restoreVideoIdFromBundle(bundle);
                }
            }

            // An info object from the extras skips the MediaStore query completely, so mUri stays
            // as the intent gave it.
            if (null != dbVideoInfo) {
                return dbVideoInfo;
            }
        }

        if (mUri != null) {
            // A file: URI is matched by path; when a row is found, mUri becomes the content URI
            // from that row, which onVideoCreate then stores in the info.
            if ("file".equalsIgnoreCase(mUri.getScheme())) {
                c = VideoUtils.getCursorFromFile(this, mUri.getPath());
                if (VideoUtils.isCursorNotEmpty(c)) {
                    mUri = VideoUtils.getUriFromCursor(c);
                }
            } else if (mUri.toString().startsWith(VideoUtils.externalUri.toString()) ||
                    mUri.toString().startsWith(VideoUtils.externalPrimaryUri.toString())) {
                // Content URIs under either external video collection are queried directly; any
                // other scheme or authority leaves the cursor null.
                c = VideoUtils.queryVideos(this, mUri, 0);
            }
        }

        // With no usable row, the returned info keeps default fields; a size of 0 then hides the
        // info button in bindViews.
        dbVideoInfo = new LocalVideoInfo();

        if (VideoUtils.isCursorNotEmpty(c)) {
            if (VideoUtils.isCursorPositionValid(c)) {
                // Column 0 is recorded as the video id first, so a different video clears the
                // previous saved play position.
                recordVideoId(c);

                // Columns 3, 6 and 9 are read as duration, size and creation time, matching the
                // setters below.
                int duration = c.getInt(3);
                long size = c.getLong(6);
                long createdTime = c.getLong(9);

                VideoUtils.closeSilently(c);

                dbVideoInfo.setDuration(duration);
                dbVideoInfo.setSize(size);
                dbVideoInfo.setCreateTime(createdTime);
            }
        }

        // Covers the paths where the cursor was null, empty or not on a valid row.
        VideoUtils.closeSilently(c);

        return dbVideoInfo;
    }

    /**
     * Maps display rotation to orientation: 0 and 180 give portrait, 90 and 270 give landscape.
     * For example ROTATION_270 yields LANDSCAPE, and the stored rotation later makes
     * applyOrientation choose reverse landscape.
     */
    private void updateRotation() {
        final Display display = getWindowManager().getDefaultDisplay();
        mRotation = display.getRotation();

        if (mRotation == Surface.ROTATION_0 || mRotation == Surface.ROTATION_180) {
            mOrientation = Configuration.ORIENTATION_PORTRAIT;
        } else if (mRotation == Surface.ROTATION_90 || mRotation == Surface.ROTATION_270) {
            mOrientation = Configuration.ORIENTATION_LANDSCAPE;
        }
    }

    /**
     * Width in pixels left for the title: screen width minus four button sizes, twice the side
     * margin and the title start margin. Example: 1080 − 4×96 − 2×48 − 24 = 576. For an undefined
     * orientation the header max-width dimension is returned instead.
     */
    private float calcTitleWidth(int orientation) {
        int screenWidth = 0;
        float buttonArea = 0.0f;

        // Set width for the dynamic shortening of long file name
        int infoButtonSize = (int) getResources().getDimension(R.dimen.yoli_localvideo_play_view_btn_size);
        int maxMargin = (int) getResources().getDimension(R.dimen.yoli_localvideo_lv_detail_header_maxw);
        int titleMarginStart = (int) getResources().getDimension(R.dimen.yoli_localvideo_header_title_start);

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = getResources().getDisplayMetrics().widthPixels;
            buttonArea = getResources().getDimension(R.dimen.yoli_localvideo_play_controller_margin_start);
            // The int cast binds before the multiply, so a fractional margin is cut first: 40.5
            // becomes 40 and counts as 80.
            maxMargin = screenWidth - (infoButtonSize * 4) - (int) buttonArea * 2 - titleMarginStart;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenWidth = getResources().getDisplayMetrics().widthPixels;
            buttonArea = getResources().getDimension(R.dimen.yoli_localvideo_play_controller_margin_start_land);
            maxMargin = screenWidth - (infoButtonSize * 4) - (int) buttonArea * 2 - titleMarginStart;
        }

        return maxMargin;
    }

    /**
     * Paired with removeListener in onVideoDestroy; the listener is an inner object that holds
     * this activity.
     */
    private void registerPlayerListener() {
        PlayerManager.getInstance().addListener(playerListener);
    }

    /**
     * Builds a new model and host on every call (it runs from onVideoResume). It needs
     * mRemovableInstallLayout bound and mVideoInfo set, and does nothing in the isExp() build,
     * where both panel fields stay null.
     */
    private void initPanels() {
        if(VideoUtils.isExp()){
            return;
        }
        mPanelController = new RemovableModeModel();
        mPanelHelper = new RemovableModelHost(this, mPanelController, mRemovableInstallLayout);
        mPanelHelper.init();
        mPanelController.bindManager(mPanelHelper, mVideoInfo);
        mPanelController.createTipsPopup(this);
    }

    /**
     * Runs on each animation frame and sets the same alpha on the header, its background and,
     * outside isExp(), the install layout. The popup style gets alpha cast to int, which is 0 on
     * every frame except an exact 1.0.
     */
    private void applyAnimationAlpha(ValueAnimator animator) {
        float alpha = (float) animator.getAnimatedValue();
        mHeaderLayout.setAlpha(alpha);
        mHeaderBackground.setAlpha(alpha);
        if(!VideoUtils.isExp()) {
            mPanelController.requireTipsPopup().setAnimationStyle((int) alpha);
            mRemovableInstallLayout.setAlpha(alpha);
        }
    }

    /**
     * Hides the controls, pins the orientation to its current value and enables the key
     * interceptor; the flag is set first because resetScreenOrientation and later callbacks read
     * it.
     */
    private void lockScreen(ImageView view) {
        mIsScreenLocked = true;
        showControls(false);
        if (null != view) {
            view.setBackgroundResource(R.drawable.yoli_localvideo_player_btn_lock_on);
        }
        resetScreenOrientation();

        LockModeUtils.setKeyInterceptorEnabled(VideoApplication.getAppContext(), mIsScreenLocked);
        UserActionReporter.reportClickEvent(VideoApplication.getAppContext(), "lock_screen", "1");
    }

    /**
     * Position is stored only while a video id is saved (−1 means none), so it always belongs to
     * the id that recordVideoId or restoreVideoIdFromBundle wrote.
     */
    private void savePlaybackState() {
        if (PrefUtils.INSTANCE.getLong("pref_save_video_id", -1L) != -1L) {
            PrefUtils.INSTANCE.putLong("pref_save_play_position", PlayerManager.getInstance().getCurrentPosition());
        }
    }

    /**
     * Gives the cast panel's bottom bar equal left and right margins for the orientation; before
     * the panel exists it does nothing.
     */
    private void updateCastMargins(int orientation) {
        if (mCastController != null) {
            View bottomlayout = mCastController.getBottomLayout();
            if (bottomlayout != null) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bottomlayout.getLayoutParams();
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.yoli_localvideo_header_margin_start);
                    layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.yoli_localvideo_header_margin_start);
                } else {
                    layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.yoli_localvideo_header_margin_start_land);
                    layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.yoli_localvideo_header_margin_start_land);
                }
            }
        }
    }

    /**
     * Moves the install layout for mOrientation and, when it is shown, reopens the tip popup so it
     * follows the new position, passing 64 in portrait and 32 in landscape. Needs
     * mPanelController, so initPanels must have run.
     */
    private void updateRemovableMargins() {
        if(VideoUtils.isExp()) return;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mRemovableInstallLayout.getLayoutParams();

        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            final int endMargin = (int) getResources().getDimension(R.dimen.removable_img_margin_portrait_end);
            final int bottomMargin = (int) getResources().getDimension(R.dimen.removable_img_margin_portrait_bottom);
            layoutParams.setMarginEnd(endMargin);
            layoutParams.setMargins(0, 0, 0, bottomMargin);
            // Set again, the params resolve the end margin; changed in place they keep the old one.
            mRemovableInstallLayout.setLayoutParams(layoutParams);

            if (mRemovableInstallLayout.isShown()) {
                mPanelController.requireTipsPopup().dismiss();
                mPanelController.showTipsPopup(this, mRemovableInstallLayout, 64);
            }
        } else if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            final int endMargin = (int) getResources().getDimension(R.dimen.removable_img_margin_landscape_end);
            final int bottomMargin = (int) getResources().getDimension(R.dimen.removable_img_margin_landscape_bottom);
            layoutParams.setMarginEnd(endMargin);
            layoutParams.setMargins(0, 0, 0, bottomMargin);
            mRemovableInstallLayout.setLayoutParams(layoutParams);

            if (mRemovableInstallLayout.isShown()) {
                mPanelController.requireTipsPopup().dismiss();
                mPanelController.showTipsPopup(this, mRemovableInstallLayout, 32);
            }
        }
    }

    /**
     * Turns mOrientation and mRotation into a fixed orientation request. Portrait always requests
     * normal portrait, even at rotation 180. Landscape at 270 requests reverse landscape; at 90,
     * or at 0 in multi-window, it requests landscape. Any other pair, such as landscape at 180,
     * leaves the earlier request in place.
     */
    private void applyOrientation() {
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }

        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mRotation == Surface.ROTATION_270) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else if (mRotation == Surface.ROTATION_90
                    || (mRotation == Surface.ROTATION_0 && isInMultiWindowMode())) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * Resolves the file path for uri and stores it as mVideoInfo's local path, which loadThumbnail
     * later turns into the visible title. MMS part URIs get a fixed label and leave the path
     * unchanged. mVideoInfo must be non-null.
     */
    private void setVideoTitle(Uri uri) {
        if (uri == null) {
            return;
        }

        if (uri.toString().startsWith("content://mms/part")) {
            LogUtils.debug(TAG, "setVideoTitle, video at mms attachment");
            mTitleView.setText(R.string.movieviewlabel);
            return;
        }

        String videoFilePath = VideoUtils.getFilePath(this, uri);

        LogUtils.debug(TAG, "setVideoTitle, videoFilePath=" + videoFilePath);

        String videoTitle = null;
        int posSlash = -1;
        int posPoint = -1;
        if (videoFilePath != null) {
            posSlash = videoFilePath.lastIndexOf('/');
            posPoint = videoFilePath.lastIndexOf('.');
            // Example: "/sdcard/Movies/a.b.mp4" has its last slash before "a" and its last dot
            // before "mp4", giving "a.b"; a name with no dot after the slash keeps the whole final
            // segment.
            if (posSlash >= 0) {
                if (posPoint > posSlash) {
                    videoTitle = videoFilePath.substring(posSlash + 1, posPoint);
                } else {
                    videoTitle = videoFilePath.substring(posSlash + 1);
                }
            }
        }

        LogUtils.debug(TAG, "setVideoTitle, videoTitle=" + videoTitle);

        mVideoInfo.setLocalPath(videoFilePath);
    }

    /**
     * The info goes in as the "info" argument. An exception from show, such as a show attempted
     * after state has been saved, is printed and swallowed, and the dialog is still returned.
     */
    public static LocalVideoInfoDialog showInfoDialog(Context context, FragmentManager fragmentManager, LocalVideoInfo info) {
        LocalVideoInfoDialog infoDialog = new LocalVideoInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        infoDialog.setArguments(bundle);
        try {
            infoDialog.show(fragmentManager, "fullscreeninfos");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return infoDialog;
    }

    /**
     * Fades the header in or out over 200 ms. Outside isExp() it also shows or dismisses the
     * install tip popup, but only when that layout has window focus and the video is not
     * installed. On show the orientation sensor is re-enabled for the current orientation; on hide
     * it is turned off.
     */
    private void showControls(boolean show) {
        if(!VideoUtils.isExp()) {
            if (mRemovableInstallLayout.hasWindowFocus() && !mPanelHelper.isVideoInstalled()) {
                if (show) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        mPanelController.showTipsPopup(this, mRemovableInstallLayout, 32);
                    } else {
                        mPanelController.showTipsPopup(this, mRemovableInstallLayout, 64);
                    }
                    mPanelController.sendHandlerMessage(1);
                } else {
                    mPanelController.requireTipsPopup().dismiss();
                    mPanelController.sendHandlerMessage(2);
                }
            }
        }

        // Cancel comes before the views are made visible: cancelling a hide fade runs its
        // listener, which sets INVISIBLE, and the show branch below then makes them visible again.
        if (null != mControlAnimator && mControlAnimator.isRunning()) {
            mControlAnimator.cancel();
        }

        if (show) {
            mHeaderLayout.setVisibility(View.VISIBLE);
            mHeaderBackground.setVisibility(View.VISIBLE);
            if (!VideoUtils.isExp() && !mPanelHelper.isVideoInstalled()) {
                mRemovableInstallLayout.setVisibility(View.VISIBLE);
                mPanelController.updateTipsProgress(0);
            }
        }

        // The fade always starts from an endpoint, not from the current alpha, so an interrupted
        // fade jumps to 0 or 1 before animating.
        mControlAnimator = ValueAnimator.ofFloat(show ? 0 : 1, show ? 1 : 0);
        mControlAnimator.setDuration(200);
        mControlAnimator.addUpdateListener(animation -> applyAnimationAlpha(animation));

        mControlAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Views are hidden only at the end of a hide fade, so they stay touchable until
                // fully transparent.
                if (!show) {
                    mHeaderLayout.setVisibility(View.INVISIBLE);
                    mHeaderBackground.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (!show) {
                    mHeaderLayout.setVisibility(View.INVISIBLE);
                    mHeaderBackground.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        mControlAnimator.start();

        if (show) {
            if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                OrientationHelper.setPortraitOrientation(this);
                OrientationHelper.enableSensor(this);
            } else if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                OrientationHelper.setLandscapeOrientation(this);
                OrientationHelper.enableSensor(this);
            }
        } else {
            OrientationHelper.disableSensor(this);
        }
    }

    /**
     * Mirror of lockScreen: the controls come back, the orientation is released to the user
     * setting and the key interceptor is turned off.
     */
    private void unlockScreen(ImageView view) {
        mIsScreenLocked = false;
        showControls(true);
        if (null != view) {
            view.setBackgroundResource(R.drawable.yoli_localvideo_player_btn_lock_off);
        }
        setLandscapeLock();

        LockModeUtils.setKeyInterceptorEnabled(VideoApplication.getAppContext(), mIsScreenLocked);
        UserActionReporter.reportClickEvent(VideoApplication.getAppContext(), "lock_screen", "0");
    }

    /**
     * Finds the play view from PlayerManager's controller the first time it is needed. While
     * casting, the surface is hidden and then released; back on local, it is created before being
     * made visible.
     */
    private void switchPlayerSurface(boolean isCasting) {
        if (mPlayerView == null) {
            PlayerEngine instance = PlayerManager.getInstance();
            if (instance != null) {
                PlayerHolder player = instance.getController();
                if (player instanceof LocalVideoPlayView) {
                    LocalVideoPlayView playView = (LocalVideoPlayView) player;
                    mPlayerView = playView;
                }
            }
        }

        if (mPlayerView != null) {
            if (isCasting) {
                mPlayerView.setSurfaceVisible(false);
                mPlayerView.releaseSurface();
            } else {
                mPlayerView.createSurface();
                mPlayerView.setSurfaceVisible(true);
            }
        }
    }

    /**
     * Sets the header title from the file name of the local path, shortened to fit calcTitleWidth
     * for the current mOrientation; 4 is passed through to the ellipsizer as given.
     */
    private void loadThumbnail(LocalVideoInfo dbVideoInfo) {
        if (dbVideoInfo != null) {
            String nameString = dbVideoInfo.getLocalPath();
            nameString = TextEllipsizeUtils.getFileName(nameString, false);
            TextEllipsizeUtils.setEllipsizedText(nameString, mTitleView, calcTitleWidth(mOrientation), 4);
        }
    }

    /**
     * Refreshes the video info, title and name from the player's current media.
     */
    private void refreshPlayingVideo() {
        // Only a LocalVideoInfo replaces mVideoInfo; any other media keeps the previous info,
        // title and info-dialog content.
        MediaItem media = PlayerManager.getInstance().getCurrentMedia();
        if (media instanceof LocalVideoInfo) {
            mVideoInfo = (LocalVideoInfo) media;
            setVideoTitle(Uri.parse(mVideoInfo.getUri()));
            loadThumbnail(mVideoInfo);
        }
    }

    ///////////////////////////////////////////////////////////////
    /////////////////////////  overridden functions ///////////////////////
    ///////////////////////////////////////////////////////////////


    @Override
    protected void onLandscapeChanged(boolean reverse) {
        // While locked, sensor changes are ignored, so the orientation pinned by lockScreen holds.
        if (mIsScreenLocked) {
            return;
        }

        if (reverse) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    protected void onPortraitChanged(boolean reverse) {
        if (mIsScreenLocked) {
            return;
        }
        // A request is made only while the configuration is not already portrait, so sensor
        // reports in portrait never switch between normal and reverse portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return;
        }
        if (reverse) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Puts back the local UI: cast button off, screen-type row visible, cast container gone and
     * the local surface recreated.
     */
    @Override
    public void onDisconnect(Object result) {
        if (mDlnaButton != null) {
            mDlnaButton.setImageResource(R.drawable.player_dlna_off);
        }

        if (mScreenTypeLayout != null) {
            mScreenTypeLayout.setVisibility(View.VISIBLE);
        }

        if (mDlnaContainer != null) {
            mDlnaContainer.setVisibility(View.GONE);
        }

        switchPlayerSurface(/*isCasting*/ false);
    }

    /**
     * Example: saved id 42 and cursor id 42 keep the saved position; cursor id 57 stores 57 and
     * removes the position, so a new video never resumes at another video's offset.
     */
    public void recordVideoId(final Cursor c) {
        long videoId = c.getLong(0);
        long savedVideoId = PrefUtils.INSTANCE.getLong("pref_save_video_id", -1L);
        if (savedVideoId == -1 || savedVideoId != videoId) {
            PrefUtils.INSTANCE.putLong("pref_save_video_id", videoId);
            PrefUtils.INSTANCE.remove("pref_save_play_position");
        }
    }

    @Override
    public void onPlaybackUpdate(Object extra) {
        // Ignored unless a cast device is connected; it then shows the cast UI and releases the
        // local surface.
        if (!CastManager.INSTANCE.isConnected()) {
            return;
        }
        // show the cast local ui
        mDlnaContainer.setVisibility(View.VISIBLE);
        mDlnaButton.setImageResource(R.drawable.player_dlna_on);
        mScreenTypeLayout.setVisibility(View.GONE);

        switchPlayerSurface(/*isCasting*/ true);
    }

    /**
     * Needs mVideoInfo non-null (for getSize) and mIsFromVideoList set. The install layout is
     * bound only outside isExp(). The audio-type row is hidden outside isExp() and, in isExp(),
     * shown only when opened from the video list.
     */
    public void bindViews() {
        mHeaderLayout = findViewById(R.id.local_video_header);
        mHeaderBackground = findViewById(R.id.local_video_header_bg);
        mViewPager = findViewById(R.id.local_video_viewpager);
        mTitleView = findViewById(R.id.local_video_title);
        mAudioTypeLayout = findViewById(R.id.audio_type);
        if(!VideoUtils.isExp()) {
            mRemovableInstallLayout = findViewById(R.id.removable_install_layout);
        }
        mBackButton = findViewById(R.id.local_video_backbutton);
        mDlnaButton = findViewById(R.id.dlna_btn);
        if (!VideoUtils.isExp()) {
            mAudioTypeLayout.setVisibility(View.GONE);
            mDlnaButton.setOnClickListener(this);
        } else {
            if (mIsFromVideoList) {
                mAudioTypeLayout.setVisibility(View.VISIBLE);
            } else {
                mAudioTypeLayout.setVisibility(View.GONE);
            }
        }
        mScreenTypeLayout = findViewById(R.id.screen_type);
        mDlnaContainer = findViewById(R.id.dlna_container_layout);
        mInfoButton = findViewById(R.id.video_info_btn);
        // A size of 0 or less, as with info built without a MediaStore row, hides the info button.
        if (mVideoInfo.getSize() <= 0) {
            mInfoButton.setVisibility(View.GONE);
        } else {
            mInfoButton.setVisibility(View.VISIBLE);
        }

        mBackButton.setOnClickListener(this);
        mDlnaButton.setOnClickListener(this);
        mAudioTypeLayout.setOnClickListener(this);
        mScreenTypeLayout.setOnClickListener(this);
        mInfoButton.setOnClickListener(this);
    }

    /**
     * Called when locking. In folding mode the current orientation is locked as it stands;
     * otherwise the display rotation is read and turned into a fixed request.
     */
    public void resetScreenOrientation() {
        LogUtils.debug(TAG, "unLockScreenOri, mIsScreenLocked = " + mIsScreenLocked);
        if (DeviceUtils.isFoldingModeOn(VideoApplication.getAppContext())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        } else {
            updateRotation();
            applyOrientation();
        }
    }

    @Override
    protected void setUpContent() {
        setContentView(R.layout.yoli_localvideo_activity_localvideo_detail);

        // Enable sensor
        OrientationHelper.setPortraitOrientation(this);
        OrientationHelper.enableSensor(this);
    }

    @Override
    public void onConfigChanged(Configuration newConfig) {
        super.onConfigChanged(newConfig);

        mOrientation = newConfig.orientation;

        if (null != mPlaybackController) {
            mPlaybackController.onUiModeChanged(newConfig, this);
        }
        if(!VideoUtils.isExp()) {
            if (null != mPanelController) {
                mPanelController.onUiModeChanged(newConfig, this);
            }
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mHeaderLayout.getLayoutParams();

        if(!VideoUtils.isExp()) {
            updateRemovableMargins();
        }

        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            int topMargin = (int) getResources().getDimension(R.dimen.yoli_localvideo_header_margin_top);
            int horizontalMargin = (int) getResources().getDimension(R.dimen.yoli_localvideo_header_margin_start);
            layoutParams.setMarginStart(horizontalMargin);
            layoutParams.setMarginEnd(horizontalMargin);
            // The current bottom margin is passed back, so only the top and side margins change.
            layoutParams.setMargins(horizontalMargin, topMargin, horizontalMargin, layoutParams.bottomMargin);

            OrientationHelper.setPortraitOrientation(this);
            OrientationHelper.enableSensor(this);
            // Report user action
            UserActionReporter.reportOrientationResult(VideoApplication.getAppContext(), "screen_orientation", "0");
        } else if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            int topMargin = (int) getResources().getDimension(R.dimen.yoli_localvideo_header_margin_top_land);
            int horizontalMargin = (int) getResources().getDimension(R.dimen.yoli_localvideo_header_margin_start_land);
            layoutParams.setMarginStart(horizontalMargin);
            layoutParams.setMarginEnd(horizontalMargin);
            layoutParams.setMargins(horizontalMargin, topMargin, horizontalMargin, layoutParams.bottomMargin);

            OrientationHelper.setLandscapeOrientation(this);
            OrientationHelper.enableSensor(this);
            // Report user action
            UserActionReporter.reportOrientationResult(VideoApplication.getAppContext(), "screen_orientation", "1");
        }

        updateCastMargins(newConfig.orientation);
        // A shown info dialog is dismissed rather than kept across the layout change.
        if (null != infoDialog && infoDialog.isShowing()) {

            infoDialog.dismiss();
        }
    }

    /**
     * Same id-change rule as recordVideoId, but the id comes from the int "localvideoid" extra; a
     * missing key reads as 0, and 0 is stored as the id.
     */
    public void restoreVideoIdFromBundle(Bundle bundle) {
        int videoId = bundle.getInt("localvideoid");
        long savedVideoId = PrefUtils.INSTANCE.getLong("pref_save_video_id", -1L);
        if (savedVideoId == -1 || savedVideoId != videoId) {
            PrefUtils.INSTANCE.putLong("pref_save_video_id", videoId);
            PrefUtils.INSTANCE.remove("pref_save_play_position");
        }
    }

    @Override
    protected void onVideoCreate() {
        super.onVideoCreate();
        Log.d(TAG, "onCreate");

        Intent intent = getIntent();

        mIsFromVideoList = IntentUtils.getBooleanExtraSafe(intent, "isFromVideoList", false);
        mOrientation = getResources().getConfiguration().orientation;

        if (mVideoInfo != null) {
            String uri = mVideoInfo.getUri();
            if (uri != null) {
                mUri = Uri.parse(uri);
            }
        } else {
            mUri = intent.getData();
            mVideoInfo = loadVideoInfo(intent);
            if (null != mUri) {
                // mUri may have been rewritten by loadVideoInfo, so the stored URI is the
                // MediaStore form when a file row was found.
                mVideoInfo.setUri(mUri.toString());
            }
            mCurVideoCursorIndex = intent.getIntExtra("position", Integer.MIN_VALUE);
        }

        Log.d(TAG, "onCreateCheck mUri=" + mUri + ", action=" + intent.getAction());

        PrefUtils.init(getApplication());
        bindViews();
        setVideoTitle(mUri);
        // The adapter gets the list index; setSource is passed 2 and an empty string as given.
        mAdapter = new VideoPagerAdapter(getSupportFragmentManager(), mCurVideoCursorIndex);
        mAdapter.setSource(2, "");
        mAdapter.setListener(this);
        mAdapter.setFromVideoList(mIsFromVideoList);
        mViewPager.setAdapter(mAdapter);
        mAdapter.setVideo(mVideoInfo);

        loadThumbnail(mVideoInfo);

        registerPlayerListener();
        if(!VideoUtils.isExp()) {
            // Casting starts only for URIs of the MediaStore authority, which also reveals the
            // cast button.
            if (null != mUri && MediaStore.AUTHORITY.equals(mUri.getAuthority())) {
                CastManager.INSTANCE.startCast(mUri);
                mDlnaButton.setVisibility(View.VISIBLE);
            }
        }
        // Created last, so the player listener's null checks drop events that arrive before setup
        // finishes.
        mPlaybackController = new LocalExceptionDialog();
        UserActionReporter.reportOrientation(VideoApplication.getAppContext(), mOrientation == Configuration.ORIENTATION_PORTRAIT ? "0" : "1");
    }

    /**
     * The play position is saved before the player is stopped, so getCurrentPosition still
     * reflects playback. After super, the tip time is stored, the player stops, its controller is
     * cleared and this listener is removed.
     */
    @Override
    protected void onVideoDestroy() {
        if (null != mPlayerView) {
            mPlayerView.setVisibility(View.VISIBLE);
        }
        if (null != infoDialog) {
            infoDialog.dismiss();
            infoDialog = null;
        }
        CastManager.INSTANCE.release();
        savePlaybackState();

        if (null != mPlaybackController) {
            mPlaybackController.dismissDialogsForActivity(this);
        }

        super.onVideoDestroy();

        if(!VideoUtils.isExp()) {
            // Relies on initPanels having run in onVideoResume; outside isExp() mPanelController
            // is otherwise null.
            mPanelController.saveLastTipsTime(System.currentTimeMillis());
        }
        PlayerManager.getInstance().stop();
        PlayerManager.getInstance().setController(null);
        PlayerManager.getInstance().removeListener(playerListener);
    }

    @Override
    protected void onVideoPause() {
        super.onVideoPause();
        LogUtils.debug(TAG, "onPause");
        if (mIsScreenLocked) {
            LogUtils.debug(TAG, "onPause2: " + mIsScreenLocked);
            LockModeUtils.setKeyInterceptorEnabled(VideoApplication.getAppContext(), false);
        }
    }

    @Override
    protected void onVideoResume() {
        super.onVideoResume();
        LogUtils.debug(TAG, "onResume");

        initPanels();

        showControls(!mIsScreenLocked);
        if (mIsScreenLocked) {
            LogUtils.debug(TAG, "onResume2: " + mIsScreenLocked);
            LockModeUtils.setKeyInterceptorEnabled(VideoApplication.getAppContext(), true);
        }
    }

    /**
     * Releases the orientation to the user's setting rather than fixing landscape.
     */
    public void setLandscapeLock() {
        LogUtils.debug(TAG, "unLockScreenOri, mIsScreenLocked = " + mIsScreenLocked);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    @Override
    public void onPlayerStart() {
        Log.d(TAG, "onStartPlay");
    }

    @Override
    public void setImageVisible(boolean isVisible, ImageView imageView) {
        mLockButton = imageView;
        if (isVisible) {
            lockScreen(mLockButton);
        } else {
            unlockScreen(mLockButton);
        }
    }

    @Override
    public void onPlayerStop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            return;
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            UserActionReporter.reportClickEvent(VideoApplication.getAppContext(), "screen_orientation", "1");
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            UserActionReporter.reportClickEvent(VideoApplication.getAppContext(), "screen_orientation", "0");
        }
    }

    @Override
    public void onFullscreenChanged(boolean isPlaying) {
        Log.d(TAG, "onDispatchPlayWhenReady " + isPlaying);
        refreshPlayingVideo();
        if (mIsScreenLocked) {
        }
    }

    @Override
    public void onItemSelected(int visibility) {
        Log.d(TAG, "onControlVisibilityChange===" + visibility + " ,mIsScreenLocked = " + mIsScreenLocked);
        if (mIsScreenLocked) {
            return;
        }
        boolean show = visibility == View.VISIBLE;
        if (CastManager.INSTANCE.isConnected() && !show) {
            OrientationHelper.enableSensor(this);
        } else {
            showControls(show);
        }
    }

    @Override
    public void onPageChanged(int position) {
        mCurVideoCursorIndex = position;
        Log.d(TAG, "onForward, curVideoCursorIndex = " + mCurVideoCursorIndex);
    }

    @Override
    public void onPlayProgress(int position) {
        mCurVideoCursorIndex = position;
        Log.d(TAG, "onBackward, curVideoCursorIndex = " + mCurVideoCursorIndex);
    }

    @Override
    public void onLoadMore() {
        Log.d(TAG, "onEndPlay");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "requestCode = " + requestCode + " ;resultCode = " + resultCode + " data = " + data);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the activity, so the caller receives RESULT_OK.
        resetResult();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (ClickDebounce.isFastClick()) {
            LogUtils.debug(TAG, "isFastDoubleClick so return");
            return;
        }

        int id = view.getId();
        if (id == R.id.local_video_backbutton) {
            finish();
            UserActionReporter.reportBackScreenType(VideoApplication.getAppContext(), "back_screen");
        } else if (id == R.id.dlna_btn) {
            CastController castDevice = CastManager.INSTANCE.getCastDevice();
            if (null == castDevice) {
                return;
            }
            castDevice.connect(this, 1);

            if (mCastController == null) {
                if (mDlnaContainer.getChildCount() > 0) {
                    mDlnaContainer.removeAllViews();
                }
                if (mCastController == null) {
                    mCastController = new CastControlPanel(this, castDevice, this);
                }
                CastManager.INSTANCE.setActivePanel(mCastController);
                mDlnaContainer.addView(mCastController.getRootView());
            }
        } else if (id == R.id.video_info_btn) {
            showInfoDialog(VideoApplication.getAppContext(), getSupportFragmentManager(), mVideoInfo);
            UserActionReporter.reportClickEvent(VideoApplication.getAppContext(), "info_screen", "1");
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        Log.d(TAG, "onContentChanged: " + com.heytap.nearx.uikit.darkmode.DarkModeUtils.isNightMode(this));
    }

    ///////////////////////////////////////////////////////////////
    ///////////////////////// Life cycle functions /////////////////////
    ///////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // remove fragments from savedInstanceState
        if (savedInstanceState != null) {
            // Drops the fragment state saved under the support library's key, so the pager's
            // fragments are created by the adapter instead of restored.
            savedInstanceState.remove("android:support:fragments");

            // Restored before super.onCreate; onVideoCreate uses a non-null mVideoInfo to skip
            // reading the intent.
            Serializable videoInfoObj = savedInstanceState.getSerializable("cur_player_video_info");
            if (videoInfoObj instanceof LocalVideoInfo) {
                mVideoInfo = (LocalVideoInfo) videoInfoObj;
            }
            mCurVideoCursorIndex = savedInstanceState.getInt("cur_video_cursor_index", Integer.MIN_VALUE);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mIsScreenLocked) {
            // a second back press within two seconds unlocks and leaves
            if ((System.currentTimeMillis() - mLastBackPressTime) < 2000L) {
                unlockScreen(mLockButton);
                finish();
            } else {
                mLastBackPressTime = System.currentTimeMillis();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Info and index are written only when mVideoInfo exists; otherwise onCreate falls back to
        // MIN_VALUE and the intent.
        savePlaybackState();
        if (null != mVideoInfo) {
            outState.putSerializable("cur_player_video_info", mVideoInfo);
            outState.putInt("cur_video_cursor_index", mCurVideoCursorIndex);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !VideoUtils.isExp()) {
            if (mRemovableInstallLayout.hasWindowFocus() && !mPanelHelper.isVideoInstalled()) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mPanelController.showTipsPopup(this, mRemovableInstallLayout, 32);
                } else {
                    mPanelController.showTipsPopup(this, mRemovableInstallLayout, 64);
                }
                mPanelController.sendHandlerMessage(1);
            }
        }
    }

    /**
     * Sends player events into this activity: stop and completion both call onLoadMore and refresh
     * the title; play first closes any oversize dialog.
     */
    private PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onStop() {
            onLoadMore();
            onFullscreenChanged(/*isPlaying*/false);
        }

        @Override
        public void onPlay() {
            mPlaybackController.dismissOversizeDialog();
            onFullscreenChanged(/*isPlaying*/true);
        }

        @Override
        public void onPause() {
            onFullscreenChanged(/*isPlaying*/false);
        }

        @Override
        public void onEvent(int what, Object... extra) {
            // Event 20010 pauses playback before showing the oversize dialog; 30001 and 30002 both
            // show the info dialog; 20009 only logs; any other code is ignored.
            Log.d(TAG, "sysVideo onInfo: " + what);
            if (null == mPlaybackController) {
                return;
            }

            switch (what) {
                case 20009:
                    Log.d(TAG, "sysVideo onInfo: " + what);
                    break;

                case 20010:
                    PlayerManager.getInstance().pause();
                    mPlaybackController.showOversizeDecodeDialog(LocalVideoPlayActivity.this);
                    break;

                case 30001:
                    mPlaybackController.showInfoDecodeDialog(LocalVideoPlayActivity.this);
                    break;

                case 30002:
                    mPlaybackController.showInfoDecodeDialog(LocalVideoPlayActivity.this);
                    break;
            }
        }

        @Override
        public void onError(int errorType, String errorMsg, Object extra) {
            Log.d(TAG, "sysVideo onError: " + errorType);
            if (null == mPlaybackController) {
                return;
            }
            // Every error type and message leads to the same error dialog.
            mPlaybackController.showErrorDecodeDialog(LocalVideoPlayActivity.this);
        }

        @Override
        public void onComplete() {
            onLoadMore();
            onFullscreenChanged(/*isPlaying*/false);
        }
    };

}
