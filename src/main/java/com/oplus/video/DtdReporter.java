/*
 * Does nothing unless a.h accepts the "mk" category and "/dtd" path. Otherwise it builds a request
 * with those values, a token parameter and the event id through the chained calls on a.d(), calls
 * b() only when isNeedSend is true, and always ends with a().e().
 */
package com.oplus.video;

import android.content.Context;

import c.a.a.r.a;

import java.util.HashMap;

public class DtdReporter {
    /**
     * Reports parameters
     *
     * @param context the context
     * @param eventId the event id
     * @param isNeedSend whether need send
     */
    public static void report(Context context, String eventId, boolean isNeedSend) {
        String category = "mk";
        String path = "/dtd";
        if (a.h(context, category, path)) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("token", "YOUR_OAPS_TOKEN");

            a.a_2 request = a.d()
                    .c(context)
                    .i("oaps")
                    .f(category)
                    .g(path)
                    .e()
                    .d(params)
                    .h(eventId);
            if (isNeedSend) {
                request.b();
            }
            request.a().e();
        }
    }
}
