/*
 * Receives connectivity changes: a connected flag, the previous and new network types, and one
 * more boolean flag.
 */
package com.heytap.browser.player.core.network;

public interface NetworkListener {
    void onNetworkChanged(boolean connected, int from, int to, boolean first);
}
