/*
 * success tells whether opening the url worked, and urlType tells which way was tried.
 */
package com.ixtavio.overseas.ad.api;

/**
 * Result of opening a url: urlType 1 is a deep link, 0 the browser.
 */
public interface IResultCallback {

    void onResult(int urlType, boolean success);
}
