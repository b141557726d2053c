/*
 * Pairs one event code with the URLs to call for it. AdData.getEventUrlList collects URLs from
 * every TrackData whose event matches, skipping null or empty URLs.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.entity;

import java.util.Arrays;

public class TrackData {
    private int event;
    private String[] urls;

    public int getEvent() {
        return event;
    }

    public String[] getUrls() {
        return urls;
    }

    @Override
    public String toString() {
        return "TrackData{" +
                "event=" + event +
                ", urls=" + Arrays.toString(urls) +
                '}';
    }

    public void setEvent(int event) {
        this.event = event;
    }

    /**
     * The array is stored as given; a null or empty array adds nothing in getEventUrlList.
     */
    public void setUrls(String[] urls) {
        this.urls = urls;
    }

}
