/*
 * A callback with two methods: one receives a SurfaceTexture, the other a RenderTarget.
 */
package com.heytap.browser.player.ui;

import android.graphics.SurfaceTexture;

public interface SurfaceCallback {
    void onSurfaceAvailable(SurfaceTexture surfaceTexture);
    void setRenderTarget(RenderTarget renderTarget);
}
