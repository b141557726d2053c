/*
 * Click strategy that drives downloads through an IMixAdActionTemplateDelegate. The constructor
 * subscribes to the delegate's status changes and forwards them to whichever ProgressCallback
 * register last stored, until release clears it. The inherited receiver also reports installs and
 * removals of the registered package. A click either opens the template click path or starts or
 * pauses the delegate's download, depending on the current status, and then reports the click.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.action;

import android.content.Context;

import c.a.a.r.d.DownloadStatus;
import com.ixtavio.ad.overseas.base.monitor.ClickInfo;
import com.ixtavio.overseas.ad.api.delegate.IDownloadStatus;
import com.ixtavio.overseas.ad.api.delegate.IMixAdActionTemplateDelegate;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.mix.api.IAdData;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixAdActionUtils;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixReportUtils;

/**
 * 通过模版代理处理下载的点击策略
 */
public class BrowserActionStrategy extends BaseActionStrategy implements ActionStrategy{

  private final String tag = "BrowserActionStrategy";
  private final IMixAdActionTemplateDelegate delegate;

  /**
   * Set by register and nulled by release; the delegate listener checks it for null before
   * forwarding.
   */
  private ProgressCallback progressCallback;

  public BrowserActionStrategy(IMixAdActionTemplateDelegate delegate) {
    this.delegate = delegate;
    this.delegate.onDownloadStatus(new IDownloadStatus() {
      @Override
      public void onChange(int status, int progress, float speed) {
        AdLogUtils.d(tag,"onChange:mProgressCallback="+progressCallback);
        if(progressCallback != null){
          progressCallback.onProgressCallback(status, progress, speed);
        }
      }
    });
  }

  @Override
  public void release(String pkgName, ProgressCallback progressCallBack) {
    AdLogUtils.d(tag, "release...pkgName=" + pkgName);
    // Nulled before the base release so status events that arrive afterwards are dropped by the
    // constructor's listener.
    progressCallback = null;
    super.release(pkgName,progressCallBack);
  }

  @Override
  public void onClickAction(Context context, int area, IAdData adData) {

    AdLogUtils.d(tag, "onClickAction...status=" + area + ",area=" + adData.getPkg());

    DownloadStatus status;

    String typeCode = adData.getTypeCode();

    // Only ads whose type code is not "1" and whose store type is not 2 take the status path. For
    // example, type "2" with store 1 reads area as a status, while type "1" goes straight to the
    // template click and sends no report here.
    if (!"1".equals(typeCode) && 2 != adData.getStoreType()) {
      status = DownloadStatus.valueOf(area);
    }else {
      MixAdActionUtils.onClickAreaTemplate(context,"3", adData, delegate);
      return;
    }

    // A status outside the three groups triggers no delegate call but still reaches the report
    // below.
    if (status == DownloadStatus.UNINITIALIZED
        || status == DownloadStatus.FAILED
        || status == DownloadStatus.PAUSED) {

      // 点击下载
      delegate.onStart(adData.getPkg(),adData.getPosId(),adData.getChannel(),adData.getTraceId(),adData.getAppSize());

    } else if (status == DownloadStatus.STARTED) {
      // 点击暂停
      delegate.onPause(adData.getPkg());

    } else if (status == DownloadStatus.INSTALLED
        || status == DownloadStatus.INSTALLING
        || status == DownloadStatus.FINISHED) {
      MixAdActionUtils.onClickAreaTemplate(context,"3", adData, delegate);
      return;

    }

    // Reported with result type "5"; the jump result is "-3" when the click restarted a failed
    // download and "1" otherwise. For example, a click on STARTED pauses the download and then
    // reports "1".
    ClickInfo clickInfo = new ClickInfo.Builder()
        .setClickResultType("5")
        .setJumpRet(status == DownloadStatus.FAILED?"-3":"1")
        .build();
    MixReportUtils.reportClickArea(context, "3", "1", clickInfo.getJumpRet(), clickInfo, adData);
  }

  @Override
  public void register(String pkgName, ProgressCallback PROGRESS_CALLBACK) {
    AdLogUtils.d(tag, "register:" + pkgName);
    this.progressCallback = PROGRESS_CALLBACK;
    super.register(pkgName, PROGRESS_CALLBACK);
  }
}
