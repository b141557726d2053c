// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.func.mixnet.api;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** A response: status, message, headers and the body stream; close releases the connection. */
public class NetResponse implements Closeable {
    public final int code;
    public final String message;
    public final Headers headers;
    public final InputStream inputStream;
    private final HttpURLConnection connection;

    NetResponse(int code, String message, Headers headers, InputStream inputStream, HttpURLConnection connection) {
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.inputStream = inputStream;
        this.connection = connection;
    }

    @Override
    public void close() {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException ignored) {
            // closing only
        }
        connection.disconnect();
    }

    @Override
    public String toString() {
        return "NetResponse{code=" + code + ", message=" + message + ", headers=" + headers + '}';
    }

    /** Response headers; names match ignoring case, as HTTP has it. */
    public static class Headers {
        private final Map<String, String> headerMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        Headers(Map<String, List<String>> fields) {
            for (Map.Entry<String, List<String>> e : fields.entrySet()) {
                if (e.getKey() != null && !e.getValue().isEmpty()) {
                    headerMap.put(e.getKey(), e.getValue().get(0));
                }
            }
        }

        public Map<String, String> getHeaderMap() {
            return Collections.unmodifiableMap(headerMap);
        }

        public Map<String, String> toMap() {
            return getHeaderMap();
        }

        public String get(String name) {
            return headerMap.get(name);
        }

        @Override
        public String toString() {
            return headerMap.toString();
        }
    }
}
