/*
 * Both methods return the same object as com.oplus.video.player.manager.PlayerManager.getInstance,
 * so a call to either creates the engine there on first use.
 */
package com.oplus.video.player.core;

import app.player.PlayerEngine;

/**
 * Second accessor to the app's one player engine.
 */
public class PlayerManager {

    public static PlayerEngine getInstance() {
        return com.oplus.video.player.manager.PlayerManager.getInstance();
    }

    public static PlayerEngine getPlayer() {
        return com.oplus.video.player.manager.PlayerManager.getInstance();
    }
}
