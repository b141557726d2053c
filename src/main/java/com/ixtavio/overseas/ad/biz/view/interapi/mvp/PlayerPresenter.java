/*
 * Connects one PlayerView to the shared PlayerWrapper player. A caller binds the view, calls
 * setUpSource, supplies a Surface and then calls start. start registers this presenter as the
 * player's listener, which, once the player exists, makes it call onBind and push the held
 * surface. Player events arrive through the VideoPlayerListener methods and become view calls,
 * with the last reported state code kept for getState.
 */
package com.ixtavio.overseas.ad.biz.view.interapi.mvp;

import android.view.Surface;

import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.view.interapi.video.VideoPlayerListener;
import com.ixtavio.overseas.ad.biz.view.interapi.video.VideoSource;
import com.ixtavio.overseas.ad.cmn.base.mvp.BasePresenter;
import com.ixtavio.overseas.ad.cmn.base.mvp.IView;

import java.util.Map;

public class PlayerPresenter extends BasePresenter implements PlayerContract.Presenter, VideoPlayerListener {
    private static final String TAG = "PlayerPresenter";
    private Surface surface;
    protected String videoUrl;
    protected Map<String, String> headers;
    protected boolean looping;
    protected VideoSource dataSource;
    /**
     * True between the player's onBind and onUnbind; a surface set while false is held and only
     * forwarded on the next onBind.
     */
    private boolean bound = false;
    /**
     * Last state code reported by the player; starts at 1, is overwritten by onPlayerState, and
     * set to 0 by onPlayError.
     */
    private int state = 1;

    public void bindView(PlayerContract.PlayerView view) {
        super.attachView(view);
        AdLogUtils.d(TAG, "attach...");
    }

    @Override
    public void attachView(IView view) {
        // Casts to PlayerView, so attaching any other IView throws ClassCastException.
        bindView((PlayerContract.PlayerView) view);
    }

    public void setMute(boolean isMute) {
        AdLogUtils.d(TAG, "onMute...isMute=" + isMute);
        // The view is updated only if the wrapper returns true; with no player created yet it
        // returns false and the view keeps its old mute state.
        if (PlayerWrapper.getInstance().setMuted(isMute)) {
            ((PlayerContract.PlayerView) mView).onMuteChanged(isMute);
        }
    }

    @Override
    public void onBind() {
        bound = true;
        AdLogUtils.d(TAG, "onBind...");
        if (surface != null) {
            PlayerWrapper.getInstance().setSurface(surface);
        }
    }

    @Override
    public void onUnbind() {
        AdLogUtils.d(TAG, "onUnBind...");
        // Losing the listener slot, for example to another presenter, is shown to the view as a
        // pause.
        bound = false;
        ((PlayerContract.PlayerView) mView).onPaused();
    }

    @Override
    public void detachView() {
        super.detachView();
        AdLogUtils.d(TAG, "detach...");
        // Only clears the wrapper's listener if it is still this presenter, so a presenter that
        // was replaced does not unbind its successor.
        PlayerWrapper.getInstance().removePlayerListener(this);

    }

    public int getState() {
        return state;
    }

    public void setUpSource(String videoUrl, Map<String, String> headers, boolean loop) {
        AdLogUtils.d(TAG, "setUp..." + videoUrl);
        this.videoUrl = videoUrl;
        this.headers = headers;
        this.looping = loop;
        this.dataSource = new VideoSource(videoUrl);
    }

    public boolean isPlaying() {
        return PlayerWrapper.getInstance().isPlaying();
    }

    public void setSurface(Surface surface) {
        // Setting the same surface again returns at once; a different one releases the previous
        // surface first, so the old one must not be used afterward.
        if (this.surface == surface) {
            return;
        }
        if (this.surface != null) {
            this.surface.release();
        }
        this.surface = surface;
        AdLogUtils.d(TAG, "setSurfaceValid..." + surface);
        AdLogUtils.d(TAG, "setSurfaceValid...mIsBind=" + bound);
        if (bound) {
            PlayerWrapper.getInstance().setSurface(surface);
        }

    }

    public void start(boolean isUserAction) {
        AdLogUtils.d(TAG, "start...isUserAction=" + isUserAction);
        PlayerWrapper.getInstance().setPlayerListener(this);
        setSurface(surface);
        // The wrapper skips a source equal to the one it last forwarded, so calling start again
        // does not reload the video; without a user action the source is only set up and playback
        // is not started here.
        PlayerWrapper.getInstance().setUp(dataSource);
        if (isUserAction) {
            PlayerWrapper.getInstance().start();
        }
    }


    public void stop() {
        AdLogUtils.d(TAG, "stop...");
        // Delegates to the wrapper's pause, which does nothing when no player exists.
        PlayerWrapper.getInstance().pause();
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        AdLogUtils.d(TAG, "onVideoSizeChanged width=" + width + ",height=" + height);
        ((PlayerContract.PlayerView) mView).onVideoSizeChanged(width, height);
    }

    @Override
    public void onProgress(long pos, long duration) {
        ((PlayerContract.PlayerView) mView).onProgressChanged(pos, duration);
    }

    @Override
    public void onPlayerState(boolean ready, int state) {
        AdLogUtils.d(TAG, "onPlayerStateChanged...");

        this.state = state;
        // Maps player codes to view calls: 4 completes, 2 shows loading, 3 hides it, 7 stops, 5
        // pauses; any other code is only stored.
        switch (state) {
            case 4:
                ((PlayerContract.PlayerView) mView).onCompleted();
                break;
            case 2:
                ((PlayerContract.PlayerView) mView).showLoading();
                break;
            case 3:
                ((PlayerContract.PlayerView) mView).hideLoading();
                break;
            case 7:
                ((PlayerContract.PlayerView) mView).onStopped();
                break;
            case 5:
                ((PlayerContract.PlayerView) mView).onPaused();
                break;
            default:
                break;
        }

    }

    @Override
    public void onBuffering() {
        AdLogUtils.d(TAG, "onBuffering...");
    }

    @Override
    public void onFirstFrame() {
        AdLogUtils.d(TAG, "onFirstFrame...");
    }

    @Override
    public void onPlayError(int code, String msg) {
        AdLogUtils.d(TAG, "onPlayError...");
        state = 0;
        ((PlayerContract.PlayerView) mView).onError(code, msg);
    }

}
