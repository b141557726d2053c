/*
 * Value key pairing a long code with an enabled flag; equals and hashCode both use the two fields,
 * so equal keys hash alike in hash-based collections.
 */
package com.oplus.video.castcontrol;

public class LongBoolKey {
    public long code;
    public boolean enabled = true;

    public LongBoolKey(long code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    public boolean equals(Object obj) {
        if (obj instanceof LongBoolKey) {
            LongBoolKey longBoolKey = (LongBoolKey) obj;
            if (this.code == longBoolKey.code && this.enabled == longBoolKey.enabled) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Example: code 5 with enabled true gives (629+5)*37+1 = 23459.
        return (((629 + ((int) (this.code ^ (this.code >>> 32)))) * 37) + (this.enabled ? 1 : 0));
    }
}
