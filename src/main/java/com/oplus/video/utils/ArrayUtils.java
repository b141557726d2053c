/*
 * Rounds requested array sizes up to the nearest size of the form two-to-a-power minus 12.
 */
package com.oplus.video.utils;

public class ArrayUtils {
    private static final Object[] EMPTY_OBJECTS = new Object[0];
    private static Object[] objectPool = new Object[73];

    public static int idealIntArraySize(int need) {
        return idealByteArraySize(need * 4) / 4;
    }

    public static int idealByteArraySize(int need) {
        // Example: need 21 is over 4 and 20, so 52 is returned; idealIntArraySize(5) asks for 20
        // bytes and gets 5.
        for (int i = 4; i < 32; i++) {
            if (need <= (1 << i) - 12) {
                return (1 << i) - 12;
            }
        }
        return need;
    }
}
