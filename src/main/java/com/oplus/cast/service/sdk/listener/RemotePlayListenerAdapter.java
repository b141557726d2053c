/*
 * Receives remote playback events over the IRemotePlayListener binder interface and forwards each
 * one to a single app-side RemotePlayListener held in one field. Every incoming callback takes the
 * adapter's monitor. If no listener is set, it logs an error and drops the event; otherwise it
 * calls the matching listener method while still holding the lock. Most events pass their
 * arguments through unchanged. Some go to listener methods with different names, and the two
 * carrying AIDL parcel types are first turned into model objects through ConvertUtil. Setting or
 * clearing the listener uses the same lock, so it cannot interleave with a delivery in progress.
 */
package com.oplus.cast.service.sdk.listener;

import android.util.Log;

import com.oplus.cast.service.sdk.IRemotePlayListener;
import com.oplus.cast.service.sdk.PlayContentInfo;
import com.oplus.cast.service.sdk.RemoteDeviceContentInfo;
import com.oplus.cast.service.sdk.callback.RemotePlayListener;
import com.oplus.cast.service.sdk.model.PlayState;
import com.oplus.cast.service.sdk.util.ConvertUtil;

/**
 * As a Stub subclass, an instance can be handed across a binder connection, and calls arriving
 * from another process run on binder threads, which is why the listener field is guarded by the
 * instance monitor.
 */
public class RemotePlayListenerAdapter extends IRemotePlayListener.Stub {
    /**
     * Target of every forwarded event. It is null until setRemotePlayListener is called and null
     * again once cleared; while null, events are discarded, not queued.
     */
    private RemotePlayListener remotePlayListener = null;

    /**
     * Reads under the same lock the callbacks use, so the result is the listener as of the most
     * recent completed set.
     */
    public RemotePlayListener getRemotePlayListener() {
        synchronized (this) {
            return remotePlayListener;
        }
    }

    /**
     * Passing null detaches the app listener. Each callback holds the lock while calling out, so
     * this setter waits until any in-flight delivery returns; once it returns, the old listener
     * gets no further events from this adapter.
     */
    public void setRemotePlayListener(RemotePlayListener listener) {
        synchronized (this) {
            remotePlayListener = listener;
        }
    }

    /**
     * Pattern shared by every callback below: the null check and the call both sit inside the
     * lock, so the listener cannot be swapped between them. A listener that blocks here also
     * stalls the setter and every other event on this adapter.
     */
    @Override
    public void onVolumeUp(long sessionId) {
        synchronized (this) {
            // A missing listener is only logged; the event is lost and is not replayed when a
            // listener is set later.
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onVolumeUp(sessionId);
        }
    }

    @Override
    public void onTimeTick(long sessionId) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onTimeTick(sessionId);
        }
    }

    @Override
    public void onStopTimeChanged(long sessionId) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onStopTimeChanged(sessionId);
        }
    }

    @Override
    public void onPlaySpeedChanged(int sessionId) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onPlaySpeedChanged(sessionId);
        }
    }

    /**
     * Position updates go out through the listener's onProgressUpdated, the same method the
     * onProgressUpdated callback below uses, so the listener receives both events the same way.
     */
    @Override
    public void onPositionUpdated(long sessionId) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onProgressUpdated(sessionId);
        }
    }

    @Override
    public void onDurationChanged(long sessionId) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onDurationChanged(sessionId);
        }
    }

    @Override
    public void onRateChanged(int sessionId, long updateTime) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onRateChanged(sessionId, updateTime);
        }
    }

    @Override
    public void onAudioTrackChanged(String mediaSource, long sessionId) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onAudioTrackChanged(mediaSource, sessionId);
        }
    }

    @Override
    public void onStartTimeChanged(long sessionId) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onStartTimeChanged(sessionId);
        }
    }

    @Override
    public void onSeekStarted(long sessionId) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onSeekStarted(sessionId);
        }
    }

    @Override
    public void onResolutionChanged(int sessionId, long updateTime) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onResolutionChanged(sessionId, updateTime);
        }
    }

    /**
     * The parcel is copied into a PlayInfo by ConvertUtil.toCastPlayContent before delivery as
     * onPlayInfoChanged; a null parcel reaches the listener as null because the converter returns
     * null for it.
     */
    @Override
    public void onContentPositionChanged(PlayContentInfo playContentInfo, long updateTime) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onPlayInfoChanged(ConvertUtil.toCastPlayContent(playContentInfo), updateTime);
        }
    }

    @Override
    public void onProgressUpdated(long sessionId) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onProgressUpdated(sessionId);
        }
    }

    @Override
    public void onBufferProgress(long sessionId) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onBufferProgress(sessionId);
        }
    }

    @Override
    public void onPlayListChanged(String sessionId, long updateTime) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onPlayListChanged(sessionId, updateTime);
        }
    }

    @Override
    public void onSeekEnded(long sessionId) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onSeekEnded(sessionId);
        }
    }

    /**
     * Converts the device parcel to a RemoteDeviceInfo and reports it through
     * onRemoteDeviceChanged. The conversion runs while the lock is held, so its logging and
     * copying add to the time other callbacks wait.
     */
    @Override
    public void onRemoteContentChanged(RemoteDeviceContentInfo remoteDeviceContentInfo, long updateTime) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onRemoteDeviceChanged(
                    ConvertUtil.toCastDeviceContentInfo(remoteDeviceContentInfo), updateTime);
        }
    }

    @Override
    public void onErrorMessage(String errMsg) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onErrorMessage(errMsg);
        }
    }

    /**
     * Same conversion as onContentPositionChanged but with no timestamp, reported through
     * onPlayInfoUpdated, not onPlayInfoChanged.
     */
    @Override
    public void onContentChanged(PlayContentInfo playContentInfo) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onPlayInfoUpdated(ConvertUtil.toCastPlayContent(playContentInfo));
        }
    }

    @Override
    public void onEndTimeChanged(long sessionId) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onEndTimeChanged(sessionId);
        }
    }

    @Override
    public void onPauseChanged(long sessionId) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onPauseChanged(sessionId);
        }
    }

    /**
     * Reported to the listener as onLoopModeChanged, with both values passed through unchanged.
     */
    @Override
    public void onPlayModeChanged(int sessionId, long updateTime) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onLoopModeChanged(sessionId, updateTime);
        }
    }

    @Override
    public void onMuteChanged(boolean mute, long sessionId) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onMuteChanged(mute, sessionId);
        }
    }

    @Override
    public void onSourceChanged(String sessionId, long updateTime) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onSourceChanged(sessionId, updateTime);
        }
    }

    /**
     * Wraps the incoming int in a fresh PlayState via setState and delivers it through
     * onPlayStateUpdated. Here the listener gets a model object, while onPlayStateChanged further
     * down passes the raw int.
     */
    @Override
    public void onQualityChanged(int sessionId, long updateTime) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            // A new PlayState is built for each event, so a listener that keeps the reference does
            // not see it overwritten by later events.
            PlayState playState = new PlayState();
            playState.setState(sessionId);
            remotePlayListener.onPlayStateUpdated(playState, updateTime);
        }
    }

    /**
     * All three values are passed through as they are; no conversion or range check is applied
     * here.
     */
    @Override
    public void onPlaybackProgress(long cur, long timeDown, long rangeEnd) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onPlaybackProgress(cur, timeDown, rangeEnd);
        }
    }

    @Override
    public void onVideoTrackChanged(String mediaSource, long sessionId) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onVideoTrackChanged(mediaSource, sessionId);
        }
    }

    @Override
    public void onPlayStateChanged(int sessionId, long updateTime) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onPlayStateChanged(sessionId, updateTime);
        }
    }

    @Override
    public void onSubtitleChanged(String sessionId, long updateTime) {
        synchronized (this) {
            if (remotePlayListener == null) {
                Log.e("OCRemotePlayListener", "mRemotePlayListener is NULL");
                return;
            }
            remotePlayListener.onSubtitleChanged(sessionId, updateTime);
        }
    }
}
