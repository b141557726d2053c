/*
 * Receives the percentage, icon and visibility updates that the volume and brightness controller
 * pushes to an on-screen tip.
 */
package com.heytap.browser.player.ui.feature;

/**
 * 视频内一些提示回调。
 */
public interface TipsCallback {
	void setProgress(long percentage);

	void setViewVisible(int visible);

	void setBrightnessResource();

	void setVolumeResource(boolean enabled);

	default void onLevelChanged(int mode, int level) {
	}
}
