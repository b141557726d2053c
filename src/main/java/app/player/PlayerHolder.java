/*
 * Holds a swappable PlayerEngine, receives event notifications, sets surface type.
 */
package app.player;

public interface PlayerHolder {
    PlayerEngine getPlayer();

    void setPlayer(PlayerEngine engineGroup);

    void notifyEvent(int i, String code, Object value);

    void setSurfaceType(int mode);
}
