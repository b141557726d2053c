/*
 * Click strategy for ads handled through OapsManager. Each click is read as a download status: not
 * started, failed or paused passes a download request via OapsManager.cancel; started pauses the
 * download; installed, installing or finished falls back to the default click path. Register feeds
 * the callback from OapsManager's per-package status dispatch and from an InstallReceiver, and
 * release undoes both. Both calls need the same callback instance so OapsManager can find and
 * remove it.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.action;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import c.a.a.r.d.DownloadStatus;
import com.ixtavio.ad.overseas.base.monitor.ClickInfo;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.mix.api.IAdData;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixAdActionUtils;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixReportUtils;
import com.ixtavio.overseas.ad.cmn.base.AppManager;

/**
 * 通过市场SDK（OapsManager）处理下载的点击策略
 */
public class OapsActionStrategy implements ActionStrategy{

  private final String tag = "OapsActionStrategy";
  private InstallReceiver installReceiver = null;

  @Override
  public void onClickAction(Context context, int area, IAdData adData) {
    AdLogUtils.d(tag, "onClickAction...status=" + area + ",area=" + adData.getPkg());
    // area carries the current download status code and is decoded here rather than used as a
    // click area.
    DownloadStatus status = DownloadStatus.valueOf(area);

    if (status == DownloadStatus.UNINITIALIZED
        || status == DownloadStatus.FAILED
        || status == DownloadStatus.PAUSED) {
      // 点击下载
      OapsManager.getInstance().cancel(adData.getPkg());
    } else if (status == DownloadStatus.STARTED) {
      // 点击暂停
      OapsManager.getInstance().pause(adData.getPkg());
    } else if (status == DownloadStatus.INSTALLED
        || status == DownloadStatus.INSTALLING
        || status == DownloadStatus.FINISHED) {
      MixAdActionUtils.onClickAreaDefault(context,"3", adData);
      return;
    }

    // Reached by the download and pause branches and by statuses outside the listed groups; jump
    // result "-3" marks a click on a failed download, "1" any other.
    ClickInfo clickInfo = new ClickInfo.Builder()
        .setClickResultType("5")
        .setJumpRet(status == DownloadStatus.FAILED?"-3":"1")
        .build();
    MixReportUtils.reportClickArea(context, "3", "1", clickInfo.getJumpRet(), clickInfo, adData);
  }

  @Override
  public void release(String pkgName , ProgressCallback PROGRESS_CALLBACK){
    AdLogUtils.d(tag, "release...pkgName=" + pkgName);
    // Done before the context check, so the callback leaves OapsManager's list even when no
    // context is available.
    OapsManager.getInstance().unregister(pkgName,PROGRESS_CALLBACK);
    Context context = AppManager.Companion.getInstance().getContext();
    if(context != null && installReceiver != null){
      context.unregisterReceiver(installReceiver); // 取消注册广播接收者
      installReceiver.clear();
      installReceiver = null;
    }
  }

  @Override
  public void register(String pkgName , ProgressCallback PROGRESS_CALLBACK){
    // Runs even without a context, so release must still be called to remove the callback from
    // OapsManager's per-package list.
    OapsManager.getInstance().register(pkgName,PROGRESS_CALLBACK);
    Context context = AppManager.Companion.getInstance().getContext();
    AdLogUtils.d(tag, "register: context = " + context + ", mInstallBroadcastReceiver=" + installReceiver);
    if(context != null && installReceiver == null){
      AdLogUtils.d(tag, "register:" + pkgName);
      // Only the first package registered gets a receiver; later packages are watched through
      // OapsManager alone until release.
      installReceiver = new InstallReceiver(pkgName,PROGRESS_CALLBACK);
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
      intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
      intentFilter.addDataScheme("package");
      context.registerReceiver(installReceiver, intentFilter); // 注册广播接收者
    }
  }
}
