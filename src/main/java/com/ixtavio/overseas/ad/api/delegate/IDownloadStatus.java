/*
 * Reports a download's status with its progress and speed each time they change.
 */
package com.ixtavio.overseas.ad.api.delegate;

public interface IDownloadStatus {

    void onChange(int status, int progress, float speed);
}
