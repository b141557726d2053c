package com.oplus.statistics;

// Stands in for the phone maker's statistics SDK entry com.oplus.statistics.StatisticsAgent; events
// go to the log (see k).

import android.content.Context;

public class StatisticsAgent {
    public static void init(Context context) {
        k.l(context);
    }
}
