/*
 * String keys for player parameters such as speed, repeat mode, volume, decoder mode and surface
 * type.
 */
package app.player.keys;

public class PlayerKeys {
    /**
     * The fields are public and not final, so any code can reassign a key.
     */
    public static String speedKey = "key_speed";
    public static String repeatModeKey = "key_repeat_mode";
    public static String volumeKey = "key_volume";
    public static String remoteKey = "key_remote";
    public static String decoderModeKey = "key_decoder_mode";
    public static String playerTypeKey = "key_player_type";
    public static String surfaceTypeKey = "key_surface_type";
    public static String playerMultiInstanceKey = "key_player_multi_instance";
}
