/*
 * Receives one synergy command and its parameters, both passed as strings.
 */
package com.oplus.cast.service.sdk.callback;

public interface SynergyCmdListener {
    void onCommandReceived(String cmd, String params);
}
