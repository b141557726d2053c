/*
 * Plays one local video on the shared PlayerManager engine and adds an audio-only mode, fullscreen
 * resize toggling, playlist navigation and pause/resume bookkeeping. setArguments supplies the
 * video and the cursor index. onActivityCreated builds a video cursor from the activity intent,
 * which playNext and playPrevious walk with wrap-around, each reopening the engine through
 * playLocalVideo. Audio mode hides the surface, registers audioActionReceiver and binds
 * AudioService. It keeps the tips and the notification in step through updateAudioPlayState,
 * driven by player, view and broadcast callbacks, and exitAudioMode undoes all of it. onPause
 * saves a ResumeState that onResume replays unless casting, while the video id and play position
 * persist in PrefUtils.
 */
package com.oplus.video.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import app.player.MediaItem;
import app.player.PlayerEngine;
import app.player.PlayerListener;

import com.heytap.browser.player.kit.util.PlayerHelper;
import com.heytap.browser.player.ui.PlayerView;
import com.heytap.browser.player.ui.widget.TimeSeekBar;
import com.heytap.browser.tools.util.DisplayUtils;
import com.oplus.tblplayer.utils.ReflectUtil;
import com.oplus.video.basic.component.VideoApplication;
import com.oplus.video.callback.VideoPageListener;
import com.oplus.video.cast.CastManager;
import com.oplus.video.cast.ConnectStateListener;
import com.oplus.video.model.LocalVideoInfo;
import com.oplus.video.castcontrol.DeviceUtils;
import com.oplus.video.player.manager.ResumeState;
import com.oplus.video.player.manager.PlayerManager;
import com.oplus.video.player.manager.helper.PlaybackHelperFactory;
import com.oplus.video.service.AudioService;
import com.oplus.video.utils.ClickDebounce;
import com.oplus.video.utils.IntentUtils;
import com.oplus.video.utils.LogUtils;
import com.oplus.video.utils.MediaNotificationManager;
import com.oplus.video.utils.MediaSessionManager;
import com.oplus.video.utils.NotificationPermissionUtils;
import com.oplus.video.utils.PermissionUtils;
import com.oplus.video.utils.PlaybackController;
import com.oplus.video.utils.PlaybackStateUtils;
import com.oplus.video.utils.PrefUtils;
import com.oplus.video.utils.TextEllipsizeUtils;
import com.oplus.video.utils.UserActionReporter;
import com.oplus.video.utils.VideoUtils;
import com.oplus.video.view.LocalVideoPlayView;
import com.sys.video.R;

import java.io.File;
import java.util.Objects;

public class LocalVideoFragment extends Fragment implements ConnectStateListener {
    /**
     * Set from the isFromVideoList argument; it gates the list-only completion handling in both
     * onComplete callbacks and is passed to the control view.
     */
    public boolean fromVideoList;
    /**
     * Passed to every VideoUtils query that builds the playlist cursor.
     */
    private int queryMode = 0;
    private int source = 1;
    private int position;
    /**
     * Current item. loadVideoFromCursor replaces it on navigation, and bindCurrentVideo replaces
     * it when the engine holds a different LocalVideoInfo during background audio mode.
     */
    private LocalVideoInfo video;
    /**
     * Only ever 1 or 2: nextScreenMode alternates them, and 1 is the non-full state.
     */
    private int screenMode = 1;
    /**
     * Integer.MIN_VALUE means no index came in the arguments, so loadCursorFromIntent leaves the
     * cursor unpositioned; navigation later sets it through updateCursorIndex.
     */
    private int cursorIndex = Integer.MIN_VALUE;
    private LocalVideoPlayView playView;

    private final String tag = LocalVideoFragment.class.getSimpleName();
    // buttons
    private ImageView playButton;
    private ImageView screenOffButton;
    private ImageView screenOnButton;
    private View audioTypeButton;
    private ConstraintLayout audioBgLayout;
    private ImageView audioModeBg;
    private int audioBgTop;
    private int audioBgBottom;
    private View audioModeShowLayout;
    private TextView audioModeTips;
    // Audio Mode
    private View audioModeOnButton;
    private View audioModeOffButton;

    private RelativeLayout screenTypeLayout;
    private View headerView;

    /**
     * Last known configuration orientation, refreshed in onConfigurationChanged.
     */
    private int orientation;
    /**
     * Read from the isFlagSecurity intent extra in onCreate. It turns on FLAG_SECURE,
     * start-from-zero opening in startPlayback, a full reopen in restoreResumeState and finishing
     * the activity on completion.
     */
    private boolean flagSecure;
    /**
     * Playlist walked by playNext and playPrevious; this fragment owns it, replaces it in
     * loadCursorFromIntent and closes it in onDestroy.
     */
    private Cursor cursor;
    private String referrerPageId = "";
    /**
     * Flipped by the audio-mode button, the audio background tap and cancel broadcasts; audio UI
     * updates run only when it agrees with isVideoScreen being false.
     */
    private boolean audioModeEnabled = false;
    /**
     * True while the surface is shown; false only from entering audio mode in onAudioModeClick
     * until exitAudioMode.
     */
    private boolean isVideoScreen = true;
    /**
     * Set by onFullScreenClick; updateResizeMode adjusts the resize mode on rotation only while
     * this is true.
     */
    private boolean fullScreen = false;
    private VideoPageListener videoListener;
    /**
     * Engine-wide listener added in initView and removed in onDestroy, so it also fires while the
     * app is in background and the fragment's views are hidden.
     */
    private PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onEvent(int id, Object... extras) {
            // Records that the engine reported this one event id; restoreResumeState then reopens
            // at the current position instead of calling play, and navigation clears the flag.
            if (id == 20001) {
                hasPendingSeek = true;
            }
        }

        @Override
        public void onComplete() {
            Log.d(tag, "onComplete: ");
            if (VideoUtils.isExp()) {
                // Acts only in background audio mode once audio mode has created the helper and
                // service: the item is rewound to 0, the play button shown and the page listener
                // asked to load more.
                if (fromVideoList && DeviceUtils.isAppInBackground(getAppContext()) && !isVideoScreen && audioModeTips != null && audioHelper != null && audioService != null) {
                    audioHelper.showNotification(getAppContext(), video, false);
                    audioModeShowLayout.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                    playView.getPlayer().seekTo(0);
                    notifyVideoFinished();
                }
            }
            // Runs on every completion, outside the branch above, so taps on the player toggle the
            // controls again.
            setVideoClickListener();
        }

        @Override
        public void onPause() {
            Log.d(tag, "onPause: ");
            // Only background audio mode mirrors engine pauses here; in foreground the view
            // listener's onPause handles it.
            if (!isVideoScreen && DeviceUtils.isAppInBackground(getAppContext())) {
                updateAudioPlayState(false);
            }
        }

        @Override
        public void onPlay() {
            Log.d(tag, "onPlay: ");
            // In background audio mode the engine may now hold another item, so the current media
            // is rebound before the notification is refreshed.
            if (!isVideoScreen && DeviceUtils.isAppInBackground(getAppContext())) {
                playButton.setVisibility(View.GONE);
                bindCurrentVideo();
                updateAudioPlayState(true);
            }
        }
    };

    // screen mode layout
    private int controllerMarginStart;
    private int controllerMarginStartLand;
    private int lockMarginStart;
    private int lockMarginStartLand;
    private boolean userVisible;
    /**
     * Grows by 100 per retryPlay call and returns to 0 when startPlayback finally opens.
     */
    private int seekRetryCount;
    private boolean hasPendingSeek = false;
    /**
     * Snapshot taken in onPause and consumed in onResume; null when nothing is pending.
     */
    private ResumeState resumeState;
    /**
     * Set in onAudioModeClick: true when the player was buffering on entry, false when play was
     * called; exitAudioMode uses it to choose between pause, play and a reopen.
     */
    private boolean pausedForAudio = false;

    /**
     * Receives notification actions while audio mode is on; registered through audioHelper on
     * entry and unregistered in exitAudioMode or onDestroy.
     */
    private BroadcastReceiver audioActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A broadcast with an empty action, one inside ClickDebounce's window, or one arriving
            // before audioHelper exists goes to the else branch instead of the switch.
            if (!TextUtils.isEmpty(action) && !ClickDebounce.isFastClick() && audioHelper != null) {
                switch (action) {
                    case "play":
                        Log.v(tag, "Audio Play");
                        // In background only the engine and the audio state change; in foreground
                        // the notification is redrawn directly with the new playing flag and then
                        // the engine is told.
                        if (DeviceUtils.isAppInBackground(getAppContext())) {
                            playView.getPlayer().play();
                            updateAudioPlayState(true);
                        } else {
                            audioHelper.showNotification(getAppContext(), video, true);
                            playView.getPlayer().play();
                        }
                        break;
                    case "pause":
                        LogUtils.verbose(tag, "Audio Pause");
                        if (DeviceUtils.isAppInBackground(getAppContext())) {
                            playView.getPlayer().pause();
                            updateAudioPlayState(false);
                        } else {
                            audioHelper.showNotification(getAppContext(), video, false);
                            playView.getPlayer().pause();
                        }
                        break;

                    case "next":
                        Log.v(tag, "Audio Next");
                        // Track changes are posted 500 ms later on the play view's handler, so
                        // they run on the UI thread after this broadcast returns.
                        playView.postDelayed(this::nextTrack, 500);
                        break;
                    case "previous":
                        LogUtils.verbose(tag, "Audio Previous");
                        playView.postDelayed(this::previousTrack, 500);
                        break;

                    case "cancel":
                        Log.v(tag, "Audio Cancel");
                        // Cancel flips the flag and leaves audio mode; the engine is paused first
                        // only when the app is in background.
                        audioModeEnabled = !audioModeEnabled;
                        if (DeviceUtils.isAppInBackground(getAppContext())) {
                            playView.getPlayer().pause();
                        }
                        exitAudioMode();
                    default:
                        break;
                }
            } else {
                if (action == "cancel") {
                    Log.v(tag, "Calling status");
                    audioModeEnabled = !audioModeEnabled;
                    if (DeviceUtils.isAppInBackground(getAppContext())) {
                        playView.getPlayer().pause();
                    }
                    exitAudioMode();
                }
                Log.d(tag, "isFastDoubleClick so return");
            }
        }

        // The posted method reference reads the fragment's cursor field when it runs, not when it
        // was posted.
        private void previousTrack() {
            playPrevious(cursor);
        }

        private void nextTrack() {
            playNext(cursor);
        }

    };
    /**
     * Player surface, hidden during audio mode; fetched again from playView in onCreateView and
     * onAudioModeClick.
     */
    private View surfaceView;
    /**
     * Created fresh on each audio-mode click and null until the first one, which keeps every audio
     * branch guarded by it inert.
     */
    private MediaNotificationManager audioHelper;
    /**
     * Built in startAudioService and reused by bindAudioService; onDestroy builds a new one to
     * stop the service.
     */
    private Intent serviceIntent;
    private AudioService audioService;

    /**
     * Replaces the AudioService object made in onAudioModeClick with the bound service once
     * binding completes; on disconnect both are cleared, which turns updateAudioPlayState into a
     * no-op.
     */
    private final ServiceConnection audioServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            audioBinder = (AudioService.AudioBinder) service;
            audioService = audioBinder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            audioBinder = null;
            audioService = null;
        }
    };
    private AudioService.AudioBinder audioBinder;

    /**
     * The service is already started by startAudioService, so this binding attaches to that
     * running instance; BIND_AUTO_CREATE would create it otherwise.
     */
    private void bindAudioService() {
        if (serviceIntent != null && audioServiceConnection != null) {
            getAppContext().bindService(serviceIntent, audioServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Chooses a query by URI form: a file scheme reads the cursor from the path, and URIs under
     * either external video URI are queried with queryMode. orgCursor is closed only when one of
     * those forms matches; any other URI returns null with orgCursor untouched.
     */
    private Cursor initCursor(Cursor orgCursor, Uri uri) {
        if (uri == null) {
            return null;
        }
        Cursor cursor = null;
        String scheme = uri.getScheme();
        LogUtils.debug(tag, "initCursor, scheme=" + scheme);
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            VideoUtils.closeSilently(orgCursor);
            cursor = VideoUtils.getCursorFromFile(getContext(), uri.getPath());
        } else if (uri.toString().startsWith(VideoUtils.externalUri.toString())) {
            VideoUtils.closeSilently(orgCursor);
            cursor = VideoUtils.queryVideos(getContext(), uri, queryMode);
        } else if (uri.toString().startsWith(VideoUtils.externalPrimaryUri.toString())) {
            VideoUtils.closeSilently(orgCursor);
            cursor = VideoUtils.queryVideos(getContext(), uri, queryMode);
        }
        return cursor;
    }

    private void exitAudioMode() {
        audioHelper.unregisterReceiver(getAppContext(), audioActionReceiver);
        surfaceView.setVisibility(View.VISIBLE);
        screenTypeLayout.setVisibility(View.VISIBLE);
        audioModeOffButton.setVisibility(View.VISIBLE);
        audioModeOnButton.setVisibility(View.GONE);
        audioModeShowLayout.setVisibility(View.GONE);
        if (!playView.getLockState()) {
            playView.setControlLight(true);
        }
        if (!pausedForAudio) {
            playView.getPlayer().pause();
        } else if (!PlaybackStateUtils.isPlaying(PlayerManager.getEngine())) {
            playView.getPlayer().play();
        } else {
            long currentPosition = PlayerManager.getEngine().getCurrentPosition();
            PlayerManager.getEngine().open("localvideo", video, currentPosition, playView);
        }
        unbindAudioService();
        isVideoScreen = true;
    }

    /**
     * The required permission list is requested only when notifications are disabled, and
     * requestStoragePermission further limits the request to once per day.
     */
    private void checkPermissions() {
        String[] storagePermissions = PermissionUtils.getRequiredPermissions(requireActivity());
        if (!NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()) {
            requestStoragePermission(storagePermissions);
        }
    }

    /**
     * Falls back to the application's own context when the fragment is detached, so receivers,
     * service binding and notifications still work from background callbacks.
     */
    private Context getAppContext() {
        Activity activity = getActivity();
        Context activityContext = activity != null ? activity : VideoApplication.getAppContext();
        return activityContext.getApplicationContext();
    }

    /**
     * Doubles the mode and wraps above 2: 1 becomes 2, and 2 becomes 4 and then 1, so calls
     * alternate 1, 2, 1.
     */
    private int nextScreenMode() {
        screenMode = screenMode << 1;
        if (screenMode > 2) {
            screenMode = 1;
        }
        Log.d(tag, "nextScreenMode=" + screenMode);
        return screenMode;
    }

    public LocalVideoInfo getVideo() {
        return video;
    }

    /**
     * Column 0 is read as the row id and appended to externalUri; an empty cursor or one failing
     * the VideoUtils position check gives null.
     */
    private Uri getVideoUri(Cursor cursor) {
        Uri uri = null;
        if (VideoUtils.isCursorNotEmpty(cursor) && VideoUtils.isCursorPositionValid(cursor)) {
            long rowId = cursor.getLong(0);
            uri = ContentUris.withAppendedId(VideoUtils.externalUri, rowId);
            LogUtils.debug(tag, "getVideoUri, cursor is valid");
        }
        LogUtils.debug(tag, "getVideoUri, uri = " + uri);
        return uri;
    }

    /**
     * video must already be set from the arguments, because its URI is parsed first. A null action
     * loads the whole ordered list and moves to cursorIndex when it is 0 or more; any other action
     * builds a cursor from the video URI alone.
     */
    private void loadCursorFromIntent(@NonNull Intent intent) {
        Uri uri = Uri.parse(video.getUri());
        String action = intent.getAction();
        if (null == action) {
            VideoUtils.closeSilently(cursor);
            cursor = VideoUtils.queryVideoList(getContext(), VideoUtils.externalUri, queryMode, VideoUtils.getVideoOrder(getAppContext()));
            if (cursorIndex >= 0 && null != cursor) {
                // On failure only the field is reset to 0; the cursor itself is not moved.
                try {
                    cursor.moveToPosition(cursorIndex);
                } catch (Throwable e) {
                    Log.w(tag, "set video index fail = " + e.getMessage());
                    //  暂时数据异常，改成从0开始
                    cursorIndex = 0;
                }
            }
        } else {
            //tencent
            if ("com.oppo.intent.tencent_video_play".equalsIgnoreCase(action)) {
                // A URI with no scheme is treated as a plain file path, others go through
                // initCursor; the return skips the shared initCursor call below.
                if (uri != null) {
                    VideoUtils.closeSilently(cursor);
                    LogUtils.debug(tag, "initCursor, " + uri.getScheme());
                    if (null == uri.getScheme()) {
                        String path = uri.toString();
                        LogUtils.debug(tag, "initCursor, " + path);
                        cursor = VideoUtils.getCursorFromFile(getContext(), path);
                    } else {
                        cursor = initCursor(cursor, uri);
                    }
                }
                return;
            }
            cursor = initCursor(cursor, uri);
        }
    }

    /**
     * Does nothing unless isSecure and playView exist. The surface is read by reflection from the
     * field named mSurfaceView and marked secure when it is a SurfaceView, and the window gets
     * FLAG_SECURE, which keeps its content out of screenshots and non-secure displays.
     */
    private void applySecureFlag(@NonNull Activity activity, boolean isSecure) {
        if (isSecure && null != playView) {
            View surface = (View) ReflectUtil.getField(playView, View.class, "mSurfaceView");
            if (surface instanceof SurfaceView) {
                ((SurfaceView) surface).setSecure(true);
            }
            Window w = activity.getWindow();
            if (null != w) {
                w.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }

    /**
     * Installs the click handler only in audio mode; in video mode the play button keeps whatever
     * handler it had.
     */
    private void setPlayButtonListener() {
        if (!isVideoScreen) {
            playButton.setOnClickListener(v -> onPlayButtonClick(v));
        }
    }

    /**
     * Changes nothing outside full screen. On a fold display only folding mode 1 sets 4 and other
     * modes leave the view as it is; otherwise portrait uses 2, and landscape or an undefined
     * orientation uses 1.
     */
    private void updateResizeMode(int orientation) {
        if (fullScreen) {
            if (DeviceUtils.isFoldDisplay(VideoApplication.getAppContext())) {
                if (DeviceUtils.getFoldingMode(VideoApplication.getAppContext()) == 1) {
                    playView.setResizeMode(4);
                }
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                playView.setResizeMode(2);
            } else {
                playView.setResizeMode(1);
            }
        }
    }

    private void onPlayButtonClick(@NonNull View view) {
        playButton.setVisibility(View.GONE);
        playView.getPlayer().play();
    }

    /**
     * Each retry adds 100, so startPlayback's budget (over 1000) is spent after 11 retries: 100,
     * 200 … 1100, about 1.1 s of 100 ms delays.
     */
    private void retryPlay(long seekMe) {
        ++seekRetryCount;
        seekRetryCount += 99;
        startPlayback(seekMe);
    }

    private void onPlayerClick(@NonNull View view) {
        toggleControls();
    }

    /**
     * Makes a new notification helper and AudioService object on each click, then flips
     * audioModeEnabled. Nothing visible happens unless the header is shown. Entering needs
     * isVideoScreen with the flag now true; every other combination exits through exitAudioMode.
     */
    private void onAudioModeClick(@NonNull View view) {
        checkPermissions();
        Log.d(tag, "refsAudioMode: " + audioModeEnabled);
        audioHelper = new MediaNotificationManager();
        audioService = new AudioService();
        audioModeEnabled = !audioModeEnabled;
        surfaceView = playView.getSurfaceView();
        Log.d(tag, "refsAudioMode: " + surfaceView);
        if (headerView.isShown()) {
            if (surfaceView != null && audioTypeButton != null) {
                if (audioHelper != null) {
                    if (isVideoScreen && audioModeEnabled) {
                        audioHelper.registerReceiver(getAppContext(), audioActionReceiver);
                        bindAudioService();
                        PlayerEngine player = playView.getPlayer();
                        if (player != null) {
                            // A buffering player is left alone and pausedForAudio records it;
                            // otherwise play is called so the sound goes on.
                            if (PlayerHelper.isBuffering(player)) {
                                pausedForAudio = true;
                            } else {
                                LogUtils.debug(tag, "Resume Playing In Audio");
                                pausedForAudio = false;
                                player.play();
                            }
                        }
                        // Hides the surface, the screen-type toggle and the off button, shows the
                        // audio layout and dims the controls; exitAudioMode reverses each of
                        // these.
                        surfaceView.setVisibility(View.GONE);
                        screenTypeLayout.setVisibility(View.GONE);
                        audioModeOffButton.setVisibility(View.GONE);
                        audioModeOnButton.setVisibility(View.VISIBLE);
                        audioModeShowLayout.setVisibility(View.VISIBLE);
                        audioModeTips.setText(R.string.audio_mode_tip);
                        playView.setControlLight(false);
                        audioHelper.showNotification(getAppContext(), video, true);
                        UserActionReporter.reportClickEvent(VideoApplication.getAppContext(), "audio_screen", "1");
                        isVideoScreen = false;
                    } else {
                        exitAudioMode();
                        UserActionReporter.reportClickEvent(VideoApplication.getAppContext(), "audio_screen", "0");
                    }
                }
            }
        }
    }

    /**
     * A locked player only toggles its controls. Otherwise the flag flips, and the exit runs only
     * when the audio background is visible and the helper exists.
     */
    private void onAudioToggleClick(@NonNull View view) {
        if (playView.getLockState()) {
            toggleControls();
            return;
        }
        audioModeEnabled = !audioModeEnabled;
        if (audioModeBg.getVisibility() == View.VISIBLE) {
            if (audioHelper != null) {
                exitAudioMode();
            }
        }
    }

    /**
     * fullScreen is set true before the check, so switching to mode 1 reads as closing. Example:
     * from mode 1 a click gives 2 and opens with resize 4; the next gives 1 and closes with resize
     * 0. With the header hidden the mode still advances and fullScreen stays true.
     */
    private void onFullScreenClick(@NonNull View view) {
        int screenMode = nextScreenMode();
        fullScreen = true;
        if (headerView.isShown()) {
            if (fullScreen && screenMode == 1) {
                Log.d(tag, "Close Full Screen");
                screenOffButton.setVisibility(View.VISIBLE);
                screenOnButton.setVisibility(View.GONE);
                playView.setResizeMode(0);
                UserActionReporter.reportClickEvent(VideoApplication.getAppContext(), "full_screen", "0");
                fullScreen = false;
            } else {
                Log.d(tag, "Open Full Screen");
                screenOffButton.setVisibility(View.GONE);
                screenOnButton.setVisibility(View.VISIBLE);
                playView.setResizeMode(4);
                UserActionReporter.reportClickEvent(VideoApplication.getAppContext(), "full_screen", "1");
                fullScreen = true;
            }
        }
    }

    /**
     * Wraps from the first row to the last. Example with 5 rows at position 0: the cursor goes to
     * 4 and cursorIndex becomes 4. saveVideoId cleared the saved position if the id changed, so
     * playLocalVideo(0) starts at 0; with a single row the id is unchanged and a saved position
     * survives.
     */
    private void playPrevious(Cursor cursor) {
        if (VideoUtils.isCursorNotEmpty(cursor)) {
            if (cursor.isFirst()) {
                cursor.moveToLast();
            } else {
                cursor.moveToPrevious();
            }
        } else {
            return;
        }
        saveVideoId(cursor);
        updateCursorIndex(cursor);
        loadVideoFromCursor(cursor);
        hasPendingSeek = false;
        playLocalVideo(0);
        if (null != videoListener) {
            videoListener.onPlayProgress(cursorIndex);
        }
    }

    /**
     * Mirror of playPrevious: it wraps from the last row to the first and reports onPageChanged
     * instead of onPlayProgress.
     */
    private void playNext(Cursor cursor) {
        if (VideoUtils.isCursorNotEmpty(cursor)) {
            if (cursor.isLast()) {
                cursor.moveToFirst();
            } else {
                cursor.moveToNext();
            }
        } else {
            return;
        }
        saveVideoId(cursor);
        updateCursorIndex(cursor);
        loadVideoFromCursor(cursor);
        hasPendingSeek = false;
        playLocalVideo(0);
        if (null != videoListener) {
            videoListener.onPageChanged(cursorIndex);
        }
    }

    /**
     * Acts only when the engine's current media is a LocalVideoInfo. audioHelper must exist, which
     * holds for its caller because isVideoScreen is false only after onAudioModeClick created the
     * helper.
     */
    private void bindCurrentVideo() {
        MediaItem media = PlayerManager.getEngine().getCurrentMedia();
        if (media instanceof LocalVideoInfo) {
            video = (LocalVideoInfo) media;
            String fileName = TextEllipsizeUtils.getFileName(video.getLocalPath(), false);
            audioHelper.updateTitle(fileName);
        }
    }

    private void notifyVideoFinished() {
        if (null != videoListener) {
            videoListener.onLoadMore();
        }
    }

    /**
     * wasPaused is false only when the engine is playing this exact video; in that case it is
     * paused here so onResume can restart it.
     */
    private void saveResumeState() {
        resumeState = new ResumeState();
        resumeState.position = PlayerManager.getEngine().getCurrentPosition();
        resumeState.video = video;
        if (PlaybackStateUtils.isPlayingItem(PlayerManager.getEngine(), video)) {
            resumeState.wasPaused = false;
            PlayerManager.getEngine().pause();
        } else {
            resumeState.wasPaused = true;
        }
    }

    /**
     * Opens at seekMe when it is positive. Otherwise the start position comes from
     * pref_save_play_position, or 0 when none is saved. saveVideoId removes that key when the
     * video changes.
     */
    private void playLocalVideo(long seekMe) {
        Log.d(tag, "playLocalVideo");
        // Example: seekMe 5000 opens at 5000, while seekMe 0 with a saved 12000 opens at 12000.
        long seek = seekMe > 0 ? seekMe : PrefUtils.INSTANCE.getLong("pref_save_play_position", 0L);
        PlayerManager.getEngine().open("localvideo", video, seek, playView);
    }

    /**
     * Looks up views in both the fragment layout and the activity, so the activity's header, audio
     * and screen-type views must already exist. It inserts the audio-mode layout at index 0 of the
     * play view, starts AudioService, registers the engine listener and applies the current
     * orientation's margins.
     */
    private void initView(@NonNull View view) {
        playView = view.findViewById(R.id.local_video_play_view);
        View audioModeUI = LayoutInflater.from(getContext()).inflate(
                R.layout.audio_mode_layout, null);
        playButton = view.findViewById(R.id.player_ui_play);
        playView.addView(audioModeUI, 0);
        playView.setVideoCover(R.drawable.player_ui_bg_video_black);
        audioModeShowLayout = audioModeUI.findViewById(R.id.audio_mode_show_layout);
        audioModeBg = audioModeUI.findViewById(R.id.audio_mode_bg);
        audioModeTips = audioModeUI.findViewById(R.id.audio_mode_tips);
        audioBgLayout = audioModeUI.findViewById(R.id.audio_mode_show_layout);
        playView.setVisibility(View.VISIBLE);
        playView.getControlView().setIsFromList(fromVideoList);

        audioTypeButton = getActivity().findViewById(R.id.audio_type);
        audioModeOffButton = getActivity().findViewById(R.id.audio_mode_off_btn);
        audioModeOnButton = getActivity().findViewById(R.id.audio_mode_on_btn);

        headerView = getActivity().findViewById(R.id.local_video_header);
        startAudioService();

        setAudioClickListeners();

        screenTypeLayout = getActivity().findViewById(R.id.screen_type);
        screenOffButton = getActivity().findViewById(R.id.video_screen_off);
        screenOnButton = getActivity().findViewById(R.id.video_screen_on);
        setScreenTypeListener();

        // Paired with removeListener in onDestroy.
        PlayerManager.getEngine().addListener(playerListener);
        playbackHelper = PlaybackHelperFactory.create(getContext());

        orientation = getResources().getConfiguration().orientation;
        controllerMarginStart = (int) getResources().getDimension(R.dimen.yoli_localvideo_play_controller_margin_start);
        controllerMarginStartLand = (int) getResources().getDimension(R.dimen.yoli_localvideo_play_controller_margin_start_land);
        lockMarginStart = (int) getResources().getDimension(R.dimen.yoli_localvideo_lock_margin_start);
        lockMarginStartLand = (int) getResources().getDimension(R.dimen.yoli_localvideo_lock_margin_start_land);
        updateLayoutForOrientation(orientation);
    }

    /**
     * Opens at once when the engine has no controller or the retry budget is spent. Otherwise it
     * retries in 100 ms. Secure mode passes no position of its own (0). The counter is reset
     * before opening, so a later call gets a fresh budget.
     */
    private void startPlayback(long seekMe) {
        if (null != playView) {
            // wait for the player controller, giving up after about a second
            if (PlayerManager.getEngine().getController() == null || seekRetryCount > 1000) {
                seekRetryCount = 0;
                if (flagSecure) {
                    playLocalVideo(0);
                } else {
                    playLocalVideo(seekMe);
                }
            } else {
                // The lambda captures seekMe, so every retry asks for the same start position.
                playView.postDelayed(() -> retryPlay(seekMe), 100);
            }
        }
    }

    private void setVideoClickListener() {
        playView.setOnClickListener(v -> onPlayerClick(v));
    }

    /**
     * Bridges view events to the page listener, cast seeking, the audio state and playlist
     * navigation.
     */
    private void setPlayerViewListener() {
        playView.setPlayerViewListener(new LocalVideoPlayView.ILocalVideoViewListener() {
            @Override
            public void onSeekProgressChanged(TimeSeekBar seekBar, long position, boolean fromUser) {
                // Seek gestures are forwarded to the cast manager only while the engine is paused.
                if (PlaybackStateUtils.isPaused(PlayerManager.getEngine())) {
                    CastManager.INSTANCE.onSeekProgressChanged(seekBar, position, fromUser);
                }
            }

            @Override
            public void onSeekStarted(TimeSeekBar seekBar, long position) {
                if (PlaybackStateUtils.isPaused(PlayerManager.getEngine())) {
                    CastManager.INSTANCE.onSeekStart(seekBar, position);
                }
            }

            @Override
            public void onPlayerStart() {
                if (null != videoListener) {
                    videoListener.onPlayerStart();
                }
                updateAudioPlayState(true);

            }

            @Override
            public void onLockStateChanged(boolean isLockEnabled, ImageView lockView) {
                if (null != videoListener) {
                    videoListener.setImageVisible(isLockEnabled, lockView);
                }
                // On unlock the control brightness follows the mode: dimmed while the audio
                // background shows, normal otherwise.
                if (!isLockEnabled) {
                    if (audioModeBg.isShown()) {
                        playView.setControlLight(false);
                    } else {
                        playView.setControlLight(true);
                    }
                }
            }

            @Override
            public void onBackClicked() {
                if (null != videoListener) {
                    videoListener.onPlayerStop();
                }
            }

            @Override
            public void onSeekStopped(TimeSeekBar seekBar, long position, boolean canceled) {
                if (PlaybackStateUtils.isPaused(PlayerManager.getEngine())) {
                    CastManager.INSTANCE.onSeekStop(seekBar, position, canceled);
                }
            }

            @Override
            public void onRenderStateChanged(boolean isShowing) {
                if (null != videoListener) {
                    videoListener.onItemSelected(isShowing ? View.VISIBLE : View.GONE);
                }
            }

            // The player kit calls this whenever the state turns to 2, playing (not only on the
            // first frame), so the big play button and the audio notification follow every play.
            @Override
            public void onPlayerPause() {
                if (null != videoListener) {
                    videoListener.onFullscreenChanged(true);
                }
                playButton.setVisibility(View.GONE);
                updateAudioPlayState(true);

            }

            @Override
            public void onNextClicked() {
                // As in the broadcast path, the move runs 500 ms later against the current cursor;
                // in audio mode the audio layout is hidden meanwhile.
                playView.postDelayed(this::nextTrack, 500);
                if (!isVideoScreen && audioModeTips != null && audioHelper != null && audioService != null) {
                    audioModeShowLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPreviousClicked() {
                playView.postDelayed(this::previousTrack, 500);
                if (!isVideoScreen && audioModeTips != null && audioHelper != null && audioService != null) {
                    audioModeShowLayout.setVisibility(View.GONE);
                }
            }

            private void nextTrack() {
                playNext(cursor);
            }

            private void previousTrack() {
                playPrevious(cursor);
            }

            @Override
            public void onComplete() {
                // When VideoUtils.isExp holds and the page came from the list, the play button and
                // player click handlers are installed again. Every completion clears the saved
                // position and rewinds to 0, so the next open starts from the beginning, and a
                // secure session finishes its activity.
                if (VideoUtils.isExp()) {
                    if (fromVideoList) {
                        if (!isVideoScreen && audioModeTips != null && audioHelper != null && audioService != null) {
                            audioModeShowLayout.setVisibility(View.GONE);
                            audioHelper.showNotification(getAppContext(), video, false);
                        }
                        setPlayButtonListener();
                        setVideoClickListener();
                    }
                }

                PrefUtils.INSTANCE.remove("pref_save_play_position");
                playView.setCoverVisible(false);
                playView.getPlayer().seekTo(0);
                notifyVideoFinished();
                if (flagSecure) {
                    Activity activity = getActivity();
                    if (null != activity && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }

            @Override
            public void onPause() {
                if (null != videoListener) {
                    videoListener.onFullscreenChanged(false);
                }
                updateAudioPlayState(false);
            }

            @Override
            public void onStop() {
                notifyVideoFinished();
            }

            @Override
            public void onPlayerDetached() {
            }
        });
    }

    /* AUDIO MODE */

    private void setAudioClickListeners() {
        audioTypeButton.setOnClickListener(v -> onAudioModeClick(v));
        audioModeBg.setOnClickListener(v -> onAudioToggleClick(v));
    }

    private void setScreenTypeListener() {
        screenTypeLayout.setOnClickListener(v -> onFullScreenClick(v));
    }

    /**
     * Started on each view creation; onDestroy stops it with a fresh intent for the same class.
     */
    private void startAudioService() {
        serviceIntent = new Intent(getAppContext(), AudioService.class);
        serviceIntent.putExtra("Foreground", "START AUDIO SERVICE");
        getAppContext().startService(serviceIntent);
    }

    /**
     * Compares now with the last recorded request time: a second call on the same day returns
     * early, otherwise the time is recorded before requesting with code 133.
     */
    private void requestStoragePermission(String[] storagePermissions) {
        long requestTime = System.currentTimeMillis();
        long permissionTime = NotificationPermissionUtils.getPermissionRequestTime();
        boolean isSameDay = NotificationPermissionUtils.isSameDay(requestTime, permissionTime);
        if (isSameDay) {
            return;
        }
        NotificationPermissionUtils.recordPermissionRequestTime();
        PermissionUtils.requestPermissions(requireActivity(), storagePermissions, 133);
    }

    /**
     * Secure mode always reopens at the saved position and pauses again if it was paused.
     * Otherwise a paused snapshot does nothing. If the engine still holds the same active item, it
     * reopens at its current position after the pending event or just plays; any other item is
     * opened at the saved position.
     */
    private void restoreResumeState() {
        ResumeState state = resumeState;
        if (state == null) {
            return;
        }
        if (flagSecure) {
            PlayerManager.getEngine().open("localvideo", video, state.position, playView);
            if (state.wasPaused) {
                PlayerManager.getEngine().pause();
            }
        } else {
            if (state.wasPaused) {
                return;
            }
            if (Objects.equals(PlayerManager.getEngine().getCurrentMedia(), state.video) && PlaybackStateUtils.isActive(PlayerManager.getEngine())) {
                if (hasPendingSeek) {
                    long currentPosition = PlayerManager.getEngine().getCurrentPosition();
                    PlayerManager.getEngine().open("localvideo", video, currentPosition, playView);
                } else {
                    PlayerManager.getEngine().play();
                }
            } else {
                playLocalVideo(state.position);
            }
        }
        // Reached on every path except the non-secure paused one, where the snapshot stays until
        // the next onPause replaces it.
        resumeState = null;
    }

    /**
     * The header follows the control view, so the two always show and hide together.
     */
    private void toggleControls() {
        if (playView.getControlView().isShowing()) {
            playView.getControlView().hide();
            headerView.setVisibility(View.GONE);
        } else {
            playView.getControlView().show();
            headerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * unbindService throws IllegalArgumentException when the connection is not bound, as after an
     * earlier unbind, so the error is only logged.
     */
    private void unbindAudioService() {
        if (audioServiceConnection != null) {
            try {
                getAppContext().unbindService(audioServiceConnection);
            } catch (Exception e) {
                LogUtils.error(tag, "unbind audio service");
            }
        }
    }

    /**
     * Position -1 means before the first row; it is stored as 0.
     */
    private void updateCursorIndex(Cursor cursor) {
        cursorIndex = cursor.getPosition();
        if (cursorIndex == -1) {
            cursorIndex = 0;
        }
    }

    /**
     * Columns 3, 6 and 9 are read as duration, size and creation time. Only these and the URI are
     * filled in, and a cursor yielding no URI leaves video and the view unchanged.
     */
    private void loadVideoFromCursor(Cursor cursor) {
        Uri uri = getVideoUri(cursor);
        if (uri != null) {
            int duration = cursor.getInt(3);
            long size = cursor.getLong(6);
            long createTime = cursor.getLong(9);
            video = new LocalVideoInfo();
            video.setDuration(duration);
            video.setSize(size);
            video.setCreateTime(createTime);
            video.setUri(uri.toString());
            playView.setPlayable(video);
        }
    }

    /**
     * Portrait applies the portrait lock and controller margins and gives the audio layout top and
     * bottom margins. Landscape applies the landscape margins and gives it only a bottom margin.
     * Any other orientation changes nothing.
     */
    private void updateLayoutForOrientation(int orientation) {
        FrameLayout.LayoutParams bgLayout = (FrameLayout.LayoutParams) audioBgLayout.getLayoutParams();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            playView.setLockMarginStart(lockMarginStart);
            playView.setControlMargins(controllerMarginStart, controllerMarginStart);
            audioBgBottom = (int) getResources().getDimension(R.dimen.yoli_localvideo_audio_bg_bottom_portrait);
            audioBgTop = (int) getResources().getDimension(R.dimen.yoli_localvideo_audio_bg_top_landscape);
            bgLayout.setMargins(0, audioBgTop, 0, audioBgBottom);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            playView.setLockMarginStart(lockMarginStartLand);
            playView.setControlMargins(controllerMarginStartLand, controllerMarginStartLand);
            audioBgTop = (int) getResources().getDimension(R.dimen.yoli_localvideo_audio_bg_top_portrait);
            bgLayout.setMargins(0, 0, 0, audioBgTop);
        }
    }

    @Override
    public void onDisconnect(@Nullable Object transientSession) {
        // A cast disconnect shows the big play button unless the local player is playing.
        PlayerView playerView = playView;
        if (playerView != null) {
            PlayerEngine player = playerView.getPlayer();
            if (playButton != null) {
                if (!PlaybackStateUtils.isPlaying(player)) {
                    playButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onPlaybackUpdate(@Nullable Object transientSession) {
        if (null != playButton) {
            playButton.setVisibility(View.GONE);
        }
    }

    private PlaybackHelperFactory.PlaybackHelper playbackHelper;

    /**
     * No-op outside audio mode or until audioHelper and a service object exist. Playing hides the
     * cover and shows the audio layout with the play tip; pausing switches the tip; both redraw
     * the notification with the matching state.
     */
    public void updateAudioPlayState(boolean shouldPlay) {
        if (!isVideoScreen && audioModeEnabled) {
            if (audioHelper != null && audioService != null) {
                if (shouldPlay) {
                    playView.setCoverVisible(false);
                    audioModeShowLayout.setVisibility(View.VISIBLE);
                    audioModeTips.setText(R.string.audio_mode_tip);
                    audioService.play();
                    audioHelper.showNotification(getAppContext(), video, true);
                } else {
                    audioModeTips.setText(R.string.audio_mode_pause_tip);
                    audioService.pause();
                    audioHelper.showNotification(getAppContext(), video, false);
                }
            }
        }
    }

    /* LIFE CYCLE */

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the cursor is loaded after the first startPlayback and the
        // secure flag is applied once playView exists.
        Log.d(tag, "onActivityCreated %d" + position);
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                loadCursorFromIntent(intent);
                applySecureFlag(activity, flagSecure);
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.v(tag, "onConfigurationChanged");
        // Layout margins always follow the new orientation; the resize mode changes only in full
        // screen.
        orientation = newConfig.orientation;
        updateLayoutForOrientation(orientation);
        updateResizeMode(orientation);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                // Read before onCreateView, so startPlayback and applySecureFlag see it.
                flagSecure = IntentUtils.getBooleanExtraSafe(intent, "isFlagSecurity", false);
            }
        }
        // The media session controller routes play toggles and track skips into this fragment;
        // onDestroy clears it.
        MediaSessionManager.INSTANCE.attach(new PlaybackController() {
            @Override
            public void togglePlayPause() {
                PlayerEngine player = playView.getPlayer();
                if (null != player) {
                    if (PlaybackStateUtils.isPlaying(player)) {
                        player.pause();
                    } else {
                        player.play();
                    }
                }
            }

            @Override
            public void last() {
                LocalVideoFragment.this.playPrevious(cursor);
            }

            @Override
            public void next() {
                LocalVideoFragment.this.playNext(cursor);
            }
        });
        // video must be set through setArguments before onCreate, since its name and duration are
        // read here.
        MediaSessionManager.INSTANCE.updateMediaSession(true, video.getName(), video.getDuration());
        CastManager.INSTANCE.addListener(this);
        Log.d(tag, "onCreate %d" + position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(tag, "onCreateView %d" + position);
        View view = inflater.inflate(R.layout.yoli_localvideo_fragment_local_video_detail, container, false);
        initView(view);
        if (null != video) {
            playView.setPlayable(video);
            // A missing dimension falls back to the screen's short over long side, e.g. 1080 /
            // 2400 = 0.45, a portrait ratio.
            if (video.getHeight() == 0 || video.getWidth() == 0) {
                playView.setContentAspectRatio((float) DisplayUtils.getScreenShortSide(getActivity()) / (float) DisplayUtils.getScreenLongSide(getActivity()));
            } else {
                playView.setContentAspectRatio((float) video.getWidth() / (float) video.getHeight());
            }
            playView.setVideoCover(video.getLocalPath());
        }
        // Starts with 0, so playLocalVideo picks up any saved pref position.
        startPlayback(0);
        playView.refreshController();
        surfaceView = playView.getSurfaceView();
        // Forces the surface visible in case an earlier audio mode left it hidden.
        if (surfaceView != null && surfaceView.getVisibility() != View.VISIBLE) {
            surfaceView.setVisibility(View.VISIBLE);
        }
        setPlayerViewListener();
        UserActionReporter.reportExitType(VideoApplication.getAppContext(), "entry_type");
        return view;
    }

    @Override
    public void onDestroy() {
        Log.d(tag, "onDestroy %d" + position);
        super.onDestroy();
        // Audio teardown runs only while audio mode is active; the service is stopped in every
        // case.
        PlayerManager.getEngine().removeListener(playerListener);
        if (audioHelper != null) {
            if (audioModeEnabled) {
                if (!isVideoScreen) {
                    LogUtils.debug(tag, "onDestroy: " + audioHelper + "\nmAudioChange: " + isVideoScreen + "\nAudioModeEnable: " + audioModeEnabled);
                    unbindAudioService();
                    audioHelper.unregisterReceiver(getAppContext(), audioActionReceiver);
                }
            }
        }
        serviceIntent = new Intent(getAppContext(), AudioService.class);
        getAppContext().stopService(serviceIntent);
        MediaSessionManager.INSTANCE.clearController();
        if (surfaceView != null && audioModeEnabled) {
            surfaceView.setVisibility(View.VISIBLE);
        }
        if (cursor != null) {
            VideoUtils.closeSilently(cursor);
            cursor = null;
        }
        CastManager.INSTANCE.removeListener(this);
    }

    @Override
    public void onDestroyView() {
        Log.d(tag, "onDestroyView %d" + position);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        Log.d(tag, "onPause %d" + position);
        super.onPause();
        Activity activity = getActivity();
        // Nothing is saved while the activity is finishing, while casting, or while audio mode is
        // on, so background audio keeps playing.
        if (activity != null && activity.isFinishing()) {
            return;
        }
        if (!CastManager.INSTANCE.isConnected() && !audioModeEnabled) {
            saveResumeState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(tag, "onResume %d" + position);
        // The file check runs only when a path and a positive size are known; a missing file
        // finishes the activity.
        if (video != null && !TextUtils.isEmpty(video.getLocalPath()) && video.getSize() > 0) {
            try {
                File videoFile = new File(video.getLocalPath());
                if (!videoFile.exists()) {
                    getActivity().finish();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Casting owns playback, so the local resume is skipped while connected.
        if (!CastManager.INSTANCE.isConnected()) {
            restoreResumeState();
        }
        if (headerView.isShown()) {
            playView.getControlView().show();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(tag, "onStart %d" + position);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(tag, "onViewCreated %d" + position);
    }

    /**
     * -1 means no id has been saved yet. A different id clears the saved play position.
     */
    public void saveVideoId(Cursor cursor) {
        // Column 0 is the row id, the same one used to build the video URI. Example: saved id 7
        // and new id 9 store 9 and drop the saved position; the same id 7 changes nothing.
        long id = cursor.getLong(0);
        long lastId = PrefUtils.INSTANCE.getLong("pref_save_video_id", -1L);
        if (lastId == -1L || lastId != id) {
            PrefUtils.INSTANCE.putLong("pref_save_video_id", id);
            PrefUtils.INSTANCE.remove("pref_save_play_position");
        }
    }

    public void setVideoListener(VideoPageListener onUpdateListener) {
        videoListener = onUpdateListener;
    }

    @Override
    public void setArguments(Bundle args) {
        // Fields are filled at once from the bundle, so they are ready before onCreate;
        // cur_video_cursor_index defaults to Integer.MIN_VALUE when absent.
        super.setArguments(args);
        Bundle arguments = getArguments();
        if (arguments != null) {
            video = (LocalVideoInfo) arguments.getSerializable("video");
            position = arguments.getInt("position");
            source = arguments.getInt("source");
            referrerPageId = arguments.getString("rpageID");
            fromVideoList = arguments.getBoolean("isFromVideoList");
            cursorIndex = arguments.getInt("cur_video_cursor_index", Integer.MIN_VALUE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.d(tag, "setUserVisibleHint " + isVisibleToUser + "  " + position);
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }
}
