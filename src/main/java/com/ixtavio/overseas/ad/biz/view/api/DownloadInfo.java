/*
 * Mutable holder for one app download's status, progress and button text, with public fields
 * written directly.
 */
package com.ixtavio.overseas.ad.biz.view.api;

public class DownloadInfo {

    public int status; //下载状态
    public String packageName; //包名
    public float progress; //下载进度
    public String btnStatusText; //下载状态对应的文案

    /**
     * Prints all four fields; string fields are quoted and null shows as null.
     */
    @Override
    public String toString() {
        return "DownloadInfo{" +
                "status=" + status +
                ", btnStatusText='" + btnStatusText + '\'' +
                ", progress=" + progress +
                ", packageName='" + packageName + '\'' +
                '}';
    }
}
