/*
 * Checks that TimeUtils.formatDuration fills the details_ms string with whole minutes and seconds,
 * drops the leftover milliseconds and returns null when there is no context.
 */
package com.oplus.video.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    @Test
    public void durationShowsWholeMinutesAndSeconds() {
        Context context = RuntimeEnvironment.getApplication();
        String expected = context.getString(com.sys.video.R.string.details_ms, 2, 5);
        // 125_400 ms is 125 whole seconds, that is 2 minutes and 5 seconds, with the 400 ms
        // dropped.
        assertEquals(expected, TimeUtils.formatDuration(context, 125_400));
        // milliseconds are dropped, never rounded up to the next second
        assertEquals(context.getString(com.sys.video.R.string.details_ms, 0, 59),
                TimeUtils.formatDuration(context, 59_999));
        assertNull(TimeUtils.formatDuration(null, 1000));
    }
}
