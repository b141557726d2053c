/*
 * The callback-method change arrives as a plain string. The other three events differ only in
 * which method receives the CastModeFlagInfo.
 */
package com.oplus.cast.service.sdk.callback;

import com.oplus.cast.service.sdk.CastModeFlagInfo;

/**
 * Receives cast mode and flag changes; each change carries a CastModeFlagInfo.
 */
public interface ModeFlagCallback {

    void onCallbackMethodChanged(String method);

    void onCastFlagChanged(CastModeFlagInfo info);

    void onCastModeChanged(CastModeFlagInfo info);

    void onCastModeFlagRemoved(CastModeFlagInfo info);
}
