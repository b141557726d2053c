// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.func.mixnet.api;

import java.util.Collections;
import java.util.Map;

/** One HTTP request: method, url, headers and body. */
public class NetRequest {
    public final String url;
    public final String httpMethod;
    public final Map<String, String> headerMap;
    public final byte[] data;
    public final boolean keepAlive;
    public final boolean enableGzip;

    private NetRequest(Builder builder) {
        this.url = builder.url;
        this.httpMethod = builder.httpMethod;
        this.headerMap = builder.headerMap == null ? Collections.emptyMap() : builder.headerMap;
        this.data = builder.data;
        this.keepAlive = builder.keepAlive;
        this.enableGzip = builder.enableGzip;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "NetRequest{" + httpMethod + " " + url + ", headers=" + headerMap
                + ", dataLength=" + (data == null ? 0 : data.length) + '}';
    }

    public static class Builder {
        private String url;
        private String httpMethod = "GET";
        private Map<String, String> headerMap;
        private byte[] data;
        private boolean keepAlive;
        private boolean enableGzip;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setHttpMethod(String httpMethod) {
            this.httpMethod = httpMethod;
            return this;
        }

        public Builder setHeaderMap(Map<String, String> headerMap) {
            this.headerMap = headerMap;
            return this;
        }

        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder setKeepAlive(boolean keepAlive) {
            this.keepAlive = keepAlive;
            return this;
        }

        /** Gzip the body before sending (with Content-Encoding: gzip). */
        public Builder setEnableGzip(boolean enableGzip) {
            this.enableGzip = enableGzip;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
