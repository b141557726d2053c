package com.oplus.cast.service.sdk;

/**
 * Must be registered before CastClientManager.open(), or open() returns without binding.
 */
public interface CastClientManagerDelegate {
    /**
     * called when {@link CastClientManager} is connected to the cast service
     */
    void onServiceConnected();

    /**
     * called when the connection of {@link CastClientManager} to the cast service is lost
     */
    void onServiceDisconnected();
}
