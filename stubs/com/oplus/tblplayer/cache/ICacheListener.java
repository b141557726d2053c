// Stands in for the TBL player SDK's cache listener (outside code).
package com.oplus.tblplayer.cache;

import com.oplus.tblplayer.misc.MediaUrl;

public interface ICacheListener {
    void onCacheStart(MediaUrl url);

    void onCacheFinish(MediaUrl url, long downloaded, long total, long startMs, long costMs);

    void onCacheError(MediaUrl url, int errorCode, String message);
}
