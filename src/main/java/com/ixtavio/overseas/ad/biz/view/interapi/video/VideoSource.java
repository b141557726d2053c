/*
 * Holds a video URL and a headers map that the only constructor leaves null; two sources are equal
 * when their URLs are equal.
 */
package com.ixtavio.overseas.ad.biz.view.interapi.video;

import java.util.HashMap;

public class VideoSource {
    public final String url;
    public final HashMap<String, String> headers;

    public VideoSource(String url) {
        this.url = url;
        this.headers = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof VideoSource) {
            VideoSource s = (VideoSource) obj;
            return this.url.equals(s.url);
        }
        return false;
    }
}
