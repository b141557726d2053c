/*
 * Rewrites stream entry URLs in place, adding playType and cVersion query parameters to URLs of
 * one endpoint path. The cVersion value comes from a static field set through setClientVersion and
 * shared by every caller.
 */
package com.heytap.browser.player.core.cache;

import media.playback.StreamEntry;
import media.playback.StreamInfo;

public class PlayUrlHelper {
    private static String clientVersion;

    public static void applyPlayTypeToAll(StreamInfo info, boolean remoteOrDecoder) {
        for (int i = 0; i < info.entries.length; i++) {
            appendPlayParams(info.entries[i], remoteOrDecoder);
        }
    }

    public static void appendPlayParams(StreamEntry entry, boolean remoteOrDecoder) {
        // URLs without that path are left unchanged.
        if (!entry.getUrl().contains("/resource/interact/playurl302")) return;

        StringBuilder builder = new StringBuilder(entry.getUrl());
        // Picks the separator. A URL that already holds '?' gets '&', so ...?a=1 becomes
        // ...?a=1&playType=0&cVersion=v.
        if (builder.indexOf("?") >= 0) {
            builder.append("&");
        } else {
            builder.append("?");
        }
        builder.append("playType").append("=");
        builder.append(remoteOrDecoder ? "0" : "1");
        builder.append("&").append("cVersion").append("=");
        // If setClientVersion was never called, StringBuilder appends the text "null".
        builder.append(clientVersion);

        entry.setUrl(builder.toString());
    }

    public static void setClientVersion(String ver) {
        clientVersion = ver;
    }
}
