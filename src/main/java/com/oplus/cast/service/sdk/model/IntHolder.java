/*
 * Mutable box around one int that starts at 0, so one piece of code can set a value and another
 * can read it through a shared reference.
 */
package com.oplus.cast.service.sdk.model;

public class IntHolder {
    private int value = 0;

    public int getValue() {
        return value;
    }

    public void setValue(int i) {
        value = i;
    }
}
