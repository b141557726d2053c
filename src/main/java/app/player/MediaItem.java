/*
 * Playable item contract: id, type, play URL; access token defaults null.
 */
package app.player;

public interface MediaItem {

    String getId();

    String getType();

    String getPlayUrl();

    default String getAccessToken() {
        return null;
    }

}
