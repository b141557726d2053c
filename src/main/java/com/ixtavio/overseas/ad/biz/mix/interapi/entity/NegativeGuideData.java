/*
 * Holds a title, message and confirmation text. AdData carries an instance in its ext slot and
 * returns it from getNegativeGuideData.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.entity;

public class NegativeGuideData {
    private String title;
    private String message;
    private String confirmText;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }
}
