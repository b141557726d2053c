/*
 * Click strategy that hands every click to MixAdActionUtils.onClickAreaDefault with area "3" and
 * never reads the area argument. Register and release manage a single InstallReceiver on the
 * AppManager context the same way BaseActionStrategy does. As a result, the callback only hears
 * about installs and removals of the first package registered since the last release.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.action;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.mix.api.IAdData;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixAdActionUtils;
import com.ixtavio.overseas.ad.cmn.base.AppManager;

/**
 * 默认点击策略
 */
public class NormalActionStrategy implements ActionStrategy {

  /**
   * Null until register succeeds; release removes it whatever package name is passed.
   */
  private InstallReceiver installReceiver = null;


  public NormalActionStrategy() {
  }

  @Override
  public void onClickAction(Context context, int area, IAdData adData) {
    AdLogUtils.d("NormalActionStrategy", "onClickCtaAction... ");
    MixAdActionUtils.onClickAreaDefault(context, "3", adData);
  }

  @Override
  public void release(String pkgName, ProgressCallback PROGRESS_CALLBACK) {
    AdLogUtils.d("NormalActionStrategy", "release:" + pkgName);
    Context context = AppManager.Companion.getInstance().getContext();
    // Without a context or a receiver this is a no-op, so calling release twice is harmless.
    if (context != null && installReceiver != null) {
      context.unregisterReceiver(installReceiver);
      installReceiver.clear();
      installReceiver = null;
    }
  }

  @Override
  public void register(String pkgName, ProgressCallback PROGRESS_CALLBACK) {
    Context context = AppManager.Companion.getInstance().getContext();
    // Registration is skipped when no context is available or a receiver already exists, and in
    // both cases nothing is logged.
    if (context != null && installReceiver == null) {
      AdLogUtils.d("NormalActionStrategy", "register:" + pkgName);
      installReceiver = new InstallReceiver(pkgName, PROGRESS_CALLBACK);

      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
      intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
      intentFilter.addDataScheme("package");
      context.registerReceiver(installReceiver, intentFilter);
    }
  }

}
