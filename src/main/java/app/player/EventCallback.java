/*
 * Callback receiving an integer event code with string key-value extras.
 */
package app.player;

import java.util.Map;

public interface EventCallback {
    void onEvent(int eventCode, Map<String, String> extras);
}
