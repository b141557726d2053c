/*
 * Plain mutable holder read and written only through its getters and setters. toString prints all
 * three values, and a null url or md5 shows as null inside quotes.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.entity;

/**
 * One material file of an ad (image or video): its url, md5 and size in bytes.
 */
public class MatData {
    private String url;
    private String md5;
    /**
     * A size that was never set stays 0, so 0 cannot be told apart from unset.
     */
    private long size;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "MatData{" +
                "url='" + url + '\'' +
                ", md5='" + md5 + '\'' +
                ", size=" + size +
                '}';
    }
}
