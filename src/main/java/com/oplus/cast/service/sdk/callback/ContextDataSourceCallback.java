package com.oplus.cast.service.sdk.callback;

import com.oplus.cast.service.sdk.model.MediaInfo;

/**
 * Adjusts and restores media info.
 */
public interface ContextDataSourceCallback {
    /**
     * Adjusts the media info.
     *
     * @param mediaInfo The original media info.
     * @param isUrlReq  Whether it is URL request.
     * @return The adjusted media info.
     */
    MediaInfo adjustMediaInfo(MediaInfo mediaInfo, boolean isUrlReq);

    /**
     * Restores the media info.
     *
     * @param mediaInfo The received media info.
     * @param isUrlReq  Whether it is URL request.
     * @return The restored media info.
     */
    MediaInfo restoreMediaInfo(MediaInfo mediaInfo, boolean isUrlReq);
}
