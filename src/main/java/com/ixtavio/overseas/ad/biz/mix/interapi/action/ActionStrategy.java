/*
 * Ad click strategies implement this: onClickAction handles a click, while register and release
 * attach and detach a package's progress callback.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.action;

import android.content.Context;

import com.ixtavio.overseas.ad.biz.mix.api.IAdData;

/**
 * 广告点击行为策略：处理点击，并注册/释放下载状态回调
 */
public interface ActionStrategy {

  void onClickAction(Context context, int area, IAdData adData);

  void register(String pkgName, ProgressCallback PROGRESS_CALLBACK);

  void release(String pkgName, ProgressCallback PROGRESS_CALLBACK);

}
