/*
 * Strategy that only logs clicks and, on register, listens for install and removal broadcasts of
 * one package through a single InstallReceiver on the AppManager context; release removes that
 * receiver again.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.action;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.mix.api.IAdData;
import com.ixtavio.overseas.ad.cmn.base.AppManager;

public class BaseActionStrategy implements ActionStrategy{

  private final String tag = "BaseActionStrategy";
  /**
   * Null until register succeeds; while it is set, further register calls are ignored.
   */
  private InstallReceiver installReceiver = null;

  @Override
  public void onClickAction(Context context, int area, IAdData adData) {
    AdLogUtils.d(tag, "onClickCtaAction... ");

  }

  @Override
  public void release(String pkgName, ProgressCallback progressCallBack) {
    AdLogUtils.d(tag, "release:" + pkgName);
    Context context = AppManager.Companion.getInstance().getContext();
    if (context != null && installReceiver != null) {
      // Release ignores its arguments and removes whichever receiver this instance holds; with no
      // context or no receiver it does nothing, so calling it twice is harmless.
      context.unregisterReceiver(installReceiver); // 取消注册广播接收者
      // clear() nulls the receiver's package name and callback, so it can no longer reach the old
      // callback.
      installReceiver.clear();
      installReceiver = null;
    }
  }

  @Override
  public void register(String pkgName, ProgressCallback progressCallBack) {
    AdLogUtils.d(tag, "register:" + pkgName);
    Context context = AppManager.Companion.getInstance().getContext();
    // A second register while a receiver exists keeps the first package name and callback until
    // release; a null context skips registration entirely.
    if (context != null && installReceiver == null) {
      installReceiver = new InstallReceiver(pkgName, progressCallBack);
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
      intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
      intentFilter.addDataScheme("package");
      context.registerReceiver(installReceiver, intentFilter); // 注册广播接收者
    }
  }



}
