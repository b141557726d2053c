package media.playback;

/**
 * Extra data attached to a stream entry, such as its header or param.
 */
public class ExtraData {

}
