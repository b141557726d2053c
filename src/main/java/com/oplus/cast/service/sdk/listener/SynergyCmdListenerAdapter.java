/*
 * Forwards command messages received over the ISynergyCmdListener binder interface to one app-side
 * SynergyCmdListener, guarding the reference with the instance monitor so setting, reading and
 * delivering never overlap.
 */
package com.oplus.cast.service.sdk.listener;

import android.util.Log;

import com.oplus.cast.service.sdk.ISynergyCmdListener;
import com.oplus.cast.service.sdk.callback.SynergyCmdListener;

public class SynergyCmdListenerAdapter extends ISynergyCmdListener.Stub {
    private SynergyCmdListener synergyCmdListener = null;

    public SynergyCmdListener getSynergyCmdListener() {
        synchronized (this) {
            return synergyCmdListener;
        }
    }

    public void setSynergyCmdListener(SynergyCmdListener listener) {
        synchronized (this) {
            synergyCmdListener = listener;
        }
    }

    /**
     * With no listener the command is logged at warning level and dropped; otherwise both strings
     * are passed on unchanged while the lock is held.
     */
    @Override
    public void onCommandReceived(String cmdType, String cmdData) {
        synchronized (this) {
            if (synergyCmdListener == null) {
                Log.w("OCSynergyCmdListener", "mSynergyCmdListener is NULL");
            } else {
                this.synergyCmdListener.onCommandReceived(cmdType, cmdData);
            }
        }
    }
}
