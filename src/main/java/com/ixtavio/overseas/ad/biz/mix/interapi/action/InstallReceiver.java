/*
 * Turns the install and removal of one package into ProgressCallback events; the strategies
 * register it for the package added and removed actions with the package data scheme.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.action;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtavio.overseas.ad.api.utils.AdLogUtils;

/**
 * 应用安装、卸载广播
 */
class InstallReceiver extends BroadcastReceiver {
  private String pkgName;
  private ProgressCallback callback;

  public InstallReceiver(String pkgName,ProgressCallback progressCallback) {
    this.pkgName = pkgName;
    this.callback = progressCallback;
  }
  public void clear(){
    pkgName = null;
    callback = null;
  }


  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null || intent.getData() == null) {
      return;
    }


    // The package name is the scheme-specific part of the package URI. Events for other packages,
    // and events after clear() has nulled the callback, are ignored.
    String packageName = intent.getData().getSchemeSpecificPart();
    if(TextUtils.isEmpty(packageName) || callback == null){
      return;
    }
    if(!packageName.equals(pkgName)){
      return ;
    }
    // An install is reported as type 5 with progress 0 and speed 100; a removal as type -1 with
    // progress 0 and speed 0.
    if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
      AdLogUtils.d("InstallBroadcastReceiver", "install :" + packageName);
      callback.onProgressCallback(5,0, 100);
    } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
      AdLogUtils.d("InstallBroadcastReceiver", "remove :" + packageName);
      callback.onProgressCallback(-1,0, 0);
    }

  }
}
