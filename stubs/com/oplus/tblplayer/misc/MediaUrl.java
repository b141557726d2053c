// Stands in for the TBL player SDK's media address (outside code): a URI with headers, backup
// sources, a cache-key factory and an extension override.
package com.oplus.tblplayer.misc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaUrl {

    public interface CacheKeyFactory {
        String buildCacheKey(Uri uri);
    }

    private final Uri uri;
    private final Map<String, String> headers;
    private final List<Uri> backupUris;
    private final List<Map<String, String>> backupHeaders;
    private final CacheKeyFactory cacheKeyFactory;
    private final String overrideExtension;

    private MediaUrl(Builder builder) {
        this.uri = builder.uri;
        this.headers = builder.headers;
        this.backupUris = builder.backupUris;
        this.backupHeaders = builder.backupHeaders;
        this.cacheKeyFactory = builder.cacheKeyFactory;
        this.overrideExtension = builder.overrideExtension;
    }

    public Uri getUri() {
        return uri;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public List<Uri> getBackupUris() {
        return backupUris;
    }

    public String getCacheKey() {
        return cacheKeyFactory != null ? cacheKeyFactory.buildCacheKey(uri) : String.valueOf(uri);
    }

    public String getOverrideExtension() {
        return overrideExtension;
    }

    @Override
    public String toString() {
        return String.valueOf(uri);
    }

    public static class Builder {
        private final Uri uri;
        private Map<String, String> headers = new HashMap<>();
        private final List<Uri> backupUris = new ArrayList<>();
        private final List<Map<String, String>> backupHeaders = new ArrayList<>();
        private CacheKeyFactory cacheKeyFactory;
        private String overrideExtension;

        public Builder(Uri uri) {
            this.uri = uri;
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder addBackupSourceUrl(Uri uri, Map<String, String> headers) {
            backupUris.add(uri);
            backupHeaders.add(headers);
            return this;
        }

        public Builder setCacheKeyFactory(CacheKeyFactory factory) {
            this.cacheKeyFactory = factory;
            return this;
        }

        public Builder setOverrideExtension(String extension) {
            this.overrideExtension = extension;
            return this;
        }

        public MediaUrl build() {
            return new MediaUrl(this);
        }
    }
}
