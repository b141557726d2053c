// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.func.mixnet.api;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * The HTTP client, over HttpURLConnection. Redirects are handed back to the caller, not followed.
 * execute returns null when the request cannot be made at all.
 */
public final class NetClient {
    private static final int TIMEOUT_MILLIS = 15_000;
    private static final NetClient INSTANCE = new NetClient();

    private NetClient() {
    }

    public static NetClient getInstance() {
        return INSTANCE;
    }

    public NetResponse execute(Context context, NetRequest request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(request.httpMethod);
            connection.setRequestProperty("Connection", request.keepAlive ? "keep-alive" : "close");
            for (Map.Entry<String, String> header : request.headerMap.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (request.data != null) {
                if (request.enableGzip) {
                    connection.setRequestProperty("Content-Encoding", "gzip");
                }
                connection.setDoOutput(true);
                try (OutputStream out = request.enableGzip
                        ? new GZIPOutputStream(connection.getOutputStream())
                        : connection.getOutputStream()) {
                    out.write(request.data);
                }
            }
            int code = connection.getResponseCode();
            InputStream body = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new NetResponse(code, connection.getResponseMessage(),
                    new NetResponse.Headers(connection.getHeaderFields()), body, connection);
        } catch (IOException e) {
            if (connection != null) {
                connection.disconnect();
            }
            return null;
        }
    }
}
