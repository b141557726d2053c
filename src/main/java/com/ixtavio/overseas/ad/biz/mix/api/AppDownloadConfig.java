/*
 * Holds the key and secret as public final fields, set once by the constructor and stored exactly
 * as given.
 */
package com.ixtavio.overseas.ad.biz.mix.api;

/**
 * The app's credentials for the market download service; without both, mix ads download through
 * the market's detail page only.
 */
public class AppDownloadConfig {
    public final String key;
    public final String secret;

    public AppDownloadConfig(String key, String secret) {
        this.key = key;
        this.secret = secret;
    }
}
