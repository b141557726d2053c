/*
 * Declares no members; SurfaceCallback.setRenderTarget takes it as its parameter type.
 */
package com.heytap.browser.player.ui;

public interface RenderTarget {
}
