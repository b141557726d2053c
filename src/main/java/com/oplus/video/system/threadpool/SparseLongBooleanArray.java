/*
 * Maps long keys to booleans with two parallel arrays kept sorted by key. Lookups binary-search
 * the first mSize entries, and inserts shift later entries right.
 */
package com.oplus.video.system.threadpool;

import com.oplus.video.utils.ArrayUtils;
import com.oplus.video.utils.LogUtils;

public class SparseLongBooleanArray {

    private long[] mKeys;
    private boolean[] mValues;
    private int mSize;
    private String TAG = "SparseLongBooleanArray";

    public SparseLongBooleanArray() {
        this(10);
    }

    public SparseLongBooleanArray(int initialCapacity) {
        initialCapacity = ArrayUtils.idealIntArraySize(initialCapacity);

        mKeys = new long[initialCapacity];
        mValues = new boolean[initialCapacity];
        mSize = 0;
    }

    /**
     * Keeps array[low] < key <= array[high], with low and high starting one outside each end, so
     * high ends at the first entry not below key. A miss returns its bitwise complement, which is
     * negative. For keys [3,7,9] and key 8, guesses 1 and 2 leave high at 2, giving ~2 = -3.
     */
    private static int binarySearch(long[] array, int start, int len, long key) {
        int end = start + len;
        int low = start - 1, high = end;
        while (high - low > 1) {
            int guess = (int) Math.floor((high + low) / (float) 2);
            if (array[guess] < key) {
                low = guess;
            } else {
                high = guess;
            }
        }
        if (high == end) {
            return ~end;
        } else if (array[high] == key) {
            return high;
        } else {
            return ~high;
        }
    }

    public void clear() {
        // Only the size is reset; old entries stay in the arrays but lie beyond mSize, where
        // searches do not look.
        mSize = 0;
    }

    public boolean get(long key) {
        return get(key, false);
    }

    public boolean get(long key, boolean valueIfKeyNotFound) {
        int i = binarySearch(mKeys, 0, mSize, key);
        if (i < 0) {
            return valueIfKeyNotFound;
        } else {
            return mValues[i];
        }
    }


    /**
     * Indexes are not checked against size(), so callers must stay below it.
     */
    public long keyAt(int index) {
        return mKeys[index];
    }

    public boolean valueAtIndex(int index) {
        return mValues[index];
    }

    public int indexOfKey(long key) {
        return binarySearch(mKeys, 0, mSize, key);
    }

    public void put(long key, boolean value) {
        LogUtils.debug(TAG, "put video massage key:" + key + ",value:" + value);
        int i = binarySearch(mKeys, 0, mSize, key);
        if (i >= 0) {
            mValues[i] = value;
        } else {
            // Recovers the insertion point, e.g. -3 becomes 2.
            i = ~i;
            if (mSize >= mKeys.length) {
                int n = ArrayUtils.idealIntArraySize(mSize + 1);

                long[] nkeys = new long[n];
                boolean[] nvalues = new boolean[n];

                for (int j = 0; j < mKeys.length; j++) {
                    nkeys[j] = mKeys[j];
                }
                for (int j = 0; j < mValues.length; j++) {
                    nvalues[j] = mValues[j];
                }

                mKeys = nkeys;
                mValues = nvalues;
            }

            // Moves entries i..mSize-1 up one place, starting from the end so none is overwritten.
            // Inserting 8 into [3,7,9] copies 9 to index 3, then writes 8 at index 2.
            if (mSize - i != 0) {
                for (int j = 0; j < mSize - i; j++) {
                    if (mSize - j < mKeys.length) {
                        mKeys[mSize - j] = mKeys[mSize - j - 1];
                    }
                }

                for (int j = 0; j < mSize - i; j++) {
                    if (mSize - j < mValues.length) {
                        mValues[mSize - j] = mValues[mSize - j - 1];
                    }
                }
            }

            mKeys[i] = key;
            mValues[i] = value;
            mSize++;
        }
    }

    public int size() {
        return mSize;
    }

    public boolean valueAt(int index) {
        return mValues[index];
    }

}
