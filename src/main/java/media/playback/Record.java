/*
 * Plain mutable holder pairing an integer code and label with an untyped payload object.
 */
package media.playback;

public class Record {
    public int code;
    public String label;
    public Object payload;

    public Record(int code, String label, Object payload) {
        this.code = code;
        this.label = label;
        this.payload = payload;
    }
}
