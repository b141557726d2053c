/*
 * Five callbacks for one shown ad: click, close, dismissal, error with code and message, and
 * exposure. NONE can stand in where no listener is set, so callers need no null checks.
 */
package com.ixtavio.overseas.ad.api;

/**
 * Events of one shown ad. NONE ignores every event.
 */
public interface IAdListener {

    void onAdClick();

    void onAdClose();

    void onAdDismissed();

    void onAdError(int code, String msg);

    void onAdExpose();

    IAdListener NONE = new IAdListener() {
        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onAdDismissed() {
        }

        @Override
        public void onAdError(int code, String msg) {
        }

        @Override
        public void onAdExpose() {
        }
    };
}
