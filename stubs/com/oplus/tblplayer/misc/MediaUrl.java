// Stands in for the TBL player SDK's media address (outside code): a URI with headers and a
// cache-key factory; backup sources and an extension override are taken and not used.
package com.oplus.tblplayer.misc;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class MediaUrl {

    public interface CacheKeyFactory {
        String buildCacheKey(Uri uri);
    }

    private final Uri uri;
    private final Map<String, String> headers;
    private final CacheKeyFactory cacheKeyFactory;

    private MediaUrl(Builder builder) {
        this.uri = builder.uri;
        this.headers = builder.headers;
        this.cacheKeyFactory = builder.cacheKeyFactory;
    }

    public Uri getUri() {
        return uri;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getCacheKey() {
        return cacheKeyFactory != null ? cacheKeyFactory.buildCacheKey(uri) : String.valueOf(uri);
    }

    @Override
    public String toString() {
        return String.valueOf(uri);
    }

    public static class Builder {
        private final Uri uri;
        private Map<String, String> headers = new HashMap<>();
        private CacheKeyFactory cacheKeyFactory;

        public Builder(Uri uri) {
            this.uri = uri;
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder addBackupSourceUrl(Uri uri, Map<String, String> headers) {
            return this;
        }

        public Builder setCacheKeyFactory(CacheKeyFactory factory) {
            this.cacheKeyFactory = factory;
            return this;
        }

        public Builder setOverrideExtension(String extension) {
            return this;
        }

        public MediaUrl build() {
            return new MediaUrl(this);
        }
    }
}
