/*
 * Receives the status type, progress and speed for a watched package.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.action;

/**
 * 下载、安装状态变化回调
 */
public interface ProgressCallback {

  public void onProgressCallback(int type, int progress, float speed);

}
