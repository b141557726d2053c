/*
 * Marker interface with no methods; AdConfig holds one as its callback field.
 */
package com.ixtavio.overseas.ad.biz.view.api;

public interface AdViewCallback {
}
