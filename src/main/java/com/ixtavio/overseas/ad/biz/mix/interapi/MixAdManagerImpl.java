/*
 * Implements the mix ad manager: a one-time init, then three request entry points (template ad,
 * raw ad list, bid ad), each of which queues its work on the network pool. All three go through
 * requestWithTimeout, which runs interReqMixAd in a FutureTask, waits up to an optional timeout,
 * filters the ads, then stamps and reports the result. interReqMixAd POSTs the JSON body built by
 * ProtocolUtils, gunzips the reply when the server marks it gzip, and parses it; failures come
 * back as MixAdResponse objects with a non-zero ret rather than as exceptions. The template and
 * list paths post their callbacks to the main handler when the request's callOn is 1, while the
 * bid path always calls its listener on the worker thread. init must run first, because it sets
 * the context that every request uses.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.ixtavio.acs.st.STManager;
import com.ixtavio.cmn.an.io.stream.StreamUtils;
import com.ixtavio.cmn.an.syssvc.net.NetworkUtils;
import com.ixtavio.cmn.an.syssvc.pkg.PackageUtils;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.cmn.func.mixnet.api.NetManager;
import com.ixtavio.cmn.func.mixnet.api.NetRequest;
import com.ixtavio.cmn.func.mixnet.api.NetResponse;
import com.ixtavio.cmn.jv.zip.ZipUtils;
import com.ixtavio.overseas.ad.api.IMultipleAd;
import com.ixtavio.overseas.ad.api.template.AbstractTemplateAd;
import com.ixtavio.overseas.ad.api.template.ITemplateAdListener;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.mix.api.GlobalPlayerConfig;
import com.ixtavio.overseas.ad.biz.mix.api.IMixAdListListener;
import com.ixtavio.overseas.ad.biz.mix.api.IMixAdManager;
import com.ixtavio.overseas.ad.biz.mix.api.IMixBidAdDataListener;
import com.ixtavio.overseas.ad.biz.mix.api.MixAdRequest;
import com.ixtavio.overseas.ad.biz.mix.api.MixInitParam;
import com.ixtavio.overseas.ad.biz.mix.api.MixTemplateAdFactory;
import com.ixtavio.overseas.ad.biz.mix.interapi.action.OapsManager;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixReportUtils;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixUtils;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.ProtocolUtils;
import com.ixtavio.overseas.ad.biz.mix.interapi.template.BidAdInfo;
import com.ixtavio.overseas.ad.biz.mix.interapi.template.MixBannerAdImpl;
import com.ixtavio.overseas.ad.biz.mix.interapi.template.MixNativeAdImpl;
import com.ixtavio.overseas.ad.biz.mix.interapi.response.MixAdResponse;
import com.ixtavio.overseas.ad.biz.mix.interapi.entity.AdData;
import com.ixtavio.overseas.ad.biz.mix.interapi.entity.PosData;
import com.ixtavio.overseas.ad.cmn.base.AppManager;
import com.ixtavio.overseas.ad.cmn.base.ErrorResult;
import com.ixtavio.overseas.ad.cmn.base.manager.MainHandlerManager;
import com.ixtavio.overseas.ad.strategy.api.AdStrategyLoader;
import com.ixtavio.overseas.ad.strategy.api.EventReportUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class MixAdManagerImpl implements IMixAdManager {
  private static final String TAG = "MixAdManagerImpl";
  /**
   * Application context, set only in init and read by every network, package and reporting call
   * below, so requests made before init run with a null context.
   */
  private Context context;
  /**
   * Set only after AppManager init finishes on the background task; requestWithTimeout records the
   * strategy event only when this is true.
   */
  private boolean appInitialized = false;
  private GlobalPlayerConfig playerConfig;
  /**
   * Volatile so that a second init call on another thread sees that init has already begun and
   * returns early.
   */
  private volatile boolean initStarted = false;


  @Override
  public void enableDebugLog() {
    AdLogUtils.enableDebug();
    STManager.getInstance().enableDebugLog();
  }

  /**
   * 初始化
   *
   * @param param 初始化参数
   */
  @Override
  public void init(final MixInitParam param) {
    if (initStarted) {
      return ;
    }
    initStarted = true;
    // The application context is kept instead of the caller's context, so a short-lived component
    // passed in param is not held by this manager.
    context = param.context.getApplicationContext();
    AdLogUtils.d(TAG, "init..." + context);
    playerConfig = param.globalPlayerConfig;

    // 初始化AppManager
    if (param.isSingleModule) {
      // Module setup runs off the calling thread, so init returns before appInitialized becomes
      // true; early requests skip the strategy event report.
      ThreadPoolTool.executeBizTask(() -> initModules(param));
    }
    OapsManager.getInstance().init(context, param.mixDownloadConfig);
  }

  private void initModules(MixInitParam param) {
    // AppManager is initialised before the strategy loader, and appInitialized is set right after
    // it, before strategy loading begins.
    AppManager.Companion.getInstance().init(param);
    appInitialized = true;
    // 初始化策略模块
    AdStrategyLoader.getInstance().init(context);
    AdStrategyLoader.getInstance().obtainStrategy();
  }

  /**
   * 拉取adData
   *
   * @param baseUrl         请求地址
   * @param reqTimeoutMillis 接口超时时间
   * @param mixAdRequest    请求参数
   * @param listener        结果回调
   */
  @Override
  public void requestMixAd(String baseUrl, long reqTimeoutMillis, final MixAdRequest mixAdRequest,
      ITemplateAdListener listener) {
    // No checks are made here; requestWithTimeout answers an empty url or placementId with error
    // 1103, which deliverTemplateAd then passes to the listener.
    ThreadPoolTool.executeNetTask(
        () -> loadTemplateAd(baseUrl, reqTimeoutMillis, mixAdRequest, listener));

  }

  @Override
  public void requestMixAdList(String baseUrl, long reqTimeoutMillis,
      final MixAdRequest mixAdRequest, IMixAdListListener mixAdListListener) {
    AdLogUtils.d(TAG, " url>>" + baseUrl + " timeout>>" + reqTimeoutMillis);
    // Without a listener there is nowhere to report a result, so the request is dropped before any
    // network work starts.
    if (mixAdListListener == null) {
      AdLogUtils.d(TAG, "mixAdListListener == null");
      return;
    }
    // This check fails synchronously on the caller's thread with code 10002, before any worker
    // thread is used.
    if (TextUtils.isEmpty(mixAdRequest.placementId) || TextUtils.isEmpty(baseUrl)) {
      AdLogUtils.d(TAG, "posId or url is null!");
      mixAdListListener.onError(10002, "obtain strategy is null.");
      return;
    }
    ThreadPoolTool.executeNetTask(
        () -> {
          loadAdList(baseUrl, reqTimeoutMillis, mixAdRequest, mixAdListListener);
        });
  }

  @Override
  public void requestMixBidAd(String availableUrl, long reqTimeoutMillis, final MixAdRequest mixAdRequest,
     final IMixBidAdDataListener mixBidAdDataListener) {
    AdLogUtils.d(TAG, "requestMixAdData..url=" + availableUrl + "," + "timeOut=" + reqTimeoutMillis + ",mixAdRequest=" + mixAdRequest.toString());
    // Unlike the other two paths, results of this path are always delivered on the worker thread,
    // whatever callOn is.
    ThreadPoolTool.executeNetTask(() -> loadBidAds(availableUrl, reqTimeoutMillis, mixAdRequest, mixBidAdDataListener));
  }


  private MixAdResponse requestMixResponseSafe(String availableUrl, MixAdRequest mixAdRequest) {
    // Throwable is caught so the FutureTask always completes with a value (null on failure)
    // instead of an ExecutionException.
    try {
      return interReqMixAd(availableUrl, mixAdRequest);
    } catch (Throwable e) {
      AdLogUtils.w(TAG, "reqMixAdFutureTask exception", e);
      return null;
    }
  }

  private void loadTemplateAd(String url, long reqTimeoutMillis,
      MixAdRequest request, final ITemplateAdListener listener) {
    MixAdResponse resp = requestWithTimeout(url, reqTimeoutMillis, request);
    // callOn 1 posts delivery to the main handler; any other value delivers on the current network
    // thread.
    if (request.callOn == 1) {
      MainHandlerManager.Companion.getInstance().postRunnable(() -> notifyTemplateAd(resp, listener));
    } else {
      deliverTemplateAd(resp, listener);
    }
  }

  private void notifyTemplateAd(MixAdResponse resp, ITemplateAdListener listener) {
    deliverTemplateAd(resp, listener);
  }

  private void loadBidAds(String url, long reqTimeoutMillis,
     final MixAdRequest mixAdRequest, IMixBidAdDataListener listener) {

    AdLogUtils.d(TAG, " url>>" + url + " timeout>>" + reqTimeoutMillis + ",thread=" + Thread.currentThread());
    try {
      MixAdResponse mixAdResponse = requestWithTimeout(url, reqTimeoutMillis, mixAdRequest);
      // requestWithTimeout replaces a null result in its finally block, so this branch is only a
      // guard.
      if (mixAdResponse == null) {
        ErrorResult errorResult = new ErrorResult(1107, "ad resp is null!");
        errorResult.setChainId(mixAdRequest.chainId);
        listener.onError(errorResult);
        return;
      }
      if (mixAdResponse.getRet() == 0) {
        // Holds only the last entry that has adm; earlier bid entries are overwritten, and it
        // stays null if no entry has adm.
        BidAdInfo bidAdInfo = null;
        //adList
        List<AdData> adDataList = mixAdResponse.getMixAdData().getPosData().getAdList();
        ArrayList<IMultipleAd> listImpl = new ArrayList<>(adDataList.size());
        IMultipleAd adInfo;
        for (AdData adData : adDataList) {
          if (TextUtils.isEmpty(adData.getAdm())) {
            AdLogUtils.d(TAG, "styleCode>>" + adData.getStyleCode() + ",creative>>" + adData.getCreative());
            // Entries without adm become native ads for creative 1, 2 or 8, or banner ads if
            // MixUtils accepts the creative type; any other entry is dropped silently.
            if (adData.getCreative() == 1 || adData.getCreative() == 2 || adData.getCreative() == 8) {
              adInfo = new MixNativeAdImpl(adData);
              listImpl.add(adInfo);
            } else if (MixUtils.isValidAdType(adData.getCreative())) {
              adInfo = new MixBannerAdImpl(context, adData);
              listImpl.add(adInfo);
            }
          } else {
            // An entry with adm is treated as a bid ad: channel 2, creative mapped from the style
            // code, and the bid placement id.
            bidAdInfo = new BidAdInfo();
            bidAdInfo.setAdm(adData.getAdm());
            bidAdInfo.setChannel(2);
            bidAdInfo.setCreative(MixUtils.mapCreativeType(adData.getStyleCode()));
            AdLogUtils.d(TAG, "placementid>>" + adData.getBidPlacementId());
            bidAdInfo.setPlacementId(adData.getBidPlacementId());
          }
        }
        // The native and banner list may be empty, for example when every entry had adm.
        listener.onMixBidAdDataLoaded(mixAdRequest, bidAdInfo, mixAdResponse.getMixAdData().getPosData().getTags(), listImpl);
        return;
      }
      ErrorResult errorResult = new ErrorResult(mixAdResponse.getRet(), mixAdResponse.getMsg());
      errorResult.setChainId(mixAdRequest.chainId);
      listener.onError(errorResult);
    } catch (Exception e) {
      ErrorResult errorResult = new ErrorResult(1101, e.toString());
      errorResult.setChainId(mixAdRequest.chainId);
      listener.onError(errorResult);
    }
  }

  /**
   * Returns the raw AdData entries that have no adm. Error codes: 1107 null response, 1110 nothing
   * left after dropping bid entries, the server ret on a non-zero ret, and 1101 on any throwable.
   */
  private void loadAdList(String url, long reqTimeoutMillis,
      final MixAdRequest mixAdRequest, IMixAdListListener mixAdListListener) {
    int errCode = 0;
    String errMsg = "";
    try {
      MixAdResponse mixAdResponse = requestWithTimeout(url, reqTimeoutMillis, mixAdRequest);
      if (mixAdResponse == null) {
        errCode = 1107;
        errMsg = "ad resp is null!";
      } else {
        if (mixAdResponse.getRet() == 0) {
          //adList
          List adDataListImpl = new ArrayList<>();
          List<AdData> adDataList = mixAdResponse.getMixAdData().getPosData().getAdList();
          for (AdData adDataOrg : adDataList) {
            // Entries with adm belong to the bid flow (see loadBidAds), so only entries without
            // adm are kept here.
            if (TextUtils.isEmpty(adDataOrg.getAdm())) {
              adDataListImpl.add(adDataOrg);
            }
          }
          if (!adDataListImpl.isEmpty()) {
            AdLogUtils.d(TAG, "adDataListImpl size = " + adDataListImpl.size());
            if (mixAdRequest.callOn == 1) {
              MainHandlerManager.Companion.getInstance().postRunnable(() -> notifyAdListLoaded(mixAdListListener, adDataListImpl));
            } else {
              mixAdListListener.onMixAdListLoad(adDataListImpl);
            }
            // Success returns early, so the shared error delivery below runs only when errCode was
            // set.
            return;
          } else {
            AdLogUtils.d(TAG, "adDataListImpl.isEmpty!");
            errCode = 1110;
            errMsg = "ad list is null!";
          }
        } else {
          errCode = mixAdResponse.getRet();
          errMsg = mixAdResponse.getMsg();
          AdLogUtils.d(TAG, "MixAdResponse data error!");
        }
      }
    } catch (Throwable e) {
      AdLogUtils.w(TAG, "requestMixAd", e);
      errCode = 1101;
      errMsg = "unknow error";
    }
    AdLogUtils.d(TAG, "MixAdResponse data errCode=" + errCode + ", errMsg=" + errMsg);
    // Error delivery follows the same callOn rule as success, so a caller sees both outcomes on
    // the same thread.
    if (mixAdRequest.callOn == 1) {
      // Copies into final locals because the lambda cannot capture errCode and errMsg, which are
      // reassigned.
      final int finalErrCode = errCode;
      final String finalErrMsg = errMsg;
      MainHandlerManager.Companion.getInstance().postRunnable(() -> notifyAdListError(mixAdListListener, finalErrCode, finalErrMsg));
    } else {
      mixAdListListener.onError(errCode, errMsg);
    }
  }

  private static void notifyAdListLoaded(IMixAdListListener listener, List adDataListImpl) {
    listener.onMixAdListLoad(adDataListImpl);
  }

  private static void notifyAdListError(IMixAdListListener listener, int code, String message) {
    listener.onError(code, message);
  }

  /**
   * Turns the first ad of a successful response into a template ad; any other ret is passed to the
   * listener as an ErrorResult with the response's chainId.
   */
  private void deliverTemplateAd(MixAdResponse mixAdResponse, ITemplateAdListener listener) {
    if (mixAdResponse.getRet() == 0) {
      // filterInvalidAd turns an empty filtered list into error 1109, so on that path a ret of 0
      // means index 0 exists.
      AdData data = mixAdResponse.getMixAdData().getPosData().getAdList().get(0);
      AbstractTemplateAd abstractTemplateAd = MixTemplateAdFactory.createTemplateAd(context, data);
      // A null from the factory is reported as 1101, not as a template ad.
      if (abstractTemplateAd == null) {
        ErrorResult errorResult = new ErrorResult(1101, "MixTemplateAdFactory.createTemplateAd is null!");
        errorResult.setChainId(mixAdResponse.getChainId());
        listener.onError(errorResult);
      } else {
        listener.onTemplateAdLoaded(abstractTemplateAd);
      }
    } else {
      ErrorResult errorResult = new ErrorResult(mixAdResponse.getRet(), mixAdResponse.getMsg());
      errorResult.setChainId(mixAdResponse.getChainId());
      listener.onError(errorResult);
    }
  }


  /**
   * Performs the blocking HTTP call and returns a response object in every case: 1112 with no
   * network, 1107 for a missing body, missing response or exception, the HTTP code on non-200, and
   * ret 200 with a message when the body is missing or unparsable.
   */
  private MixAdResponse interReqMixAd(String availableUrl, MixAdRequest mixAdRequest) {
    AdLogUtils
        .d(TAG, "interReqMixAd url=" + availableUrl + " mixAdRequest=" + ((mixAdRequest != null) ? mixAdRequest.toString() : "null"));
    MixAdResponse mixAdResponse = null;
    if (!NetworkUtils.isNetworkAvailable(context)) {
      return new MixAdResponse(1112, "Mix req not net!", null);
    }
    NetRequest netReq = null;
    NetResponse netResp = null;
    try {
      long tm = System.currentTimeMillis();
      // A null body means the request could not be serialised, and this is reported with the same
      // 1107 code as an empty response.
      byte[] reqBody = ProtocolUtils.buildRequestBody(context, mixAdRequest);
      if (reqBody == null) {
        return new MixAdResponse(1107, "ad resp is null!", null);
      }
      Map<String, String> reqHeaders = new ArrayMap<>();
      reqHeaders.put("Content-Type", "application/json");
      reqHeaders.put("Accept-Encoding", "gzip");
      // The request is always a POST with gzip enabled; the server decides whether the reply is
      // actually compressed.
      netReq = new NetRequest.Builder().setHeaderMap(reqHeaders).setUrl(availableUrl).setHttpMethod("POST")
          .setEnableGzip(true).setData(reqBody).build();
      AdLogUtils.d(TAG, "mixAd req prepare time" + (System.currentTimeMillis() - tm));
      netResp = NetManager.getInstance().execute(context, netReq);
      AdLogUtils.d(TAG, "netResponse=" + (netResp != null ? netResp.toString() : "null"));
      if (netResp == null) {
        return new MixAdResponse(1107, "ad resp is null!", null);
      }

      // An HTTP 200 whose body cannot be read or parsed gets ret 200, which callers treat as an
      // error because only ret 0 counts as success.
      if (200 == netResp.code) {
        boolean needUnCompress = false;
        if (netResp.headers != null) {
          AdLogUtils.d(TAG, "netResponse headers" + netResp.headers.toMap().toString());
          String contentEncoding = netResp.headers.get("Content-Encoding");
          // Decompression follows the response header and not the request flag, so an uncompressed
          // reply is parsed as is.
          needUnCompress = "gzip".equalsIgnoreCase(contentEncoding);
        }
        if (netResp.inputStream == null) {
          mixAdResponse = new MixAdResponse(200, "netResponse.inputStream is null",
              null);
        } else {
          byte[] byteArray = StreamUtils.toByteArray(netResp.inputStream);
          AdLogUtils.d(TAG, "needUnCompress=" + needUnCompress + "");
          if (needUnCompress) {
            byteArray = ZipUtils.decompressGzip(byteArray);
          }
          // An empty or null byte array (for example after a failed gunzip) skips parsing and
          // falls through to the "parseMixAdResponse is null" result.
          if (null != byteArray && byteArray.length > 0) {
            mixAdResponse = ProtocolUtils.parseResponse(mixAdRequest, byteArray);
          }
          if (null == mixAdResponse) {
            mixAdResponse = new MixAdResponse(200, "parseMixAdResponse is null",
                null);
          }
        }
      } else {
        // A non-200 status becomes the ret, so an HTTP 404 reaches listeners as error code 404.
        final String msg = (netResp.message != null ? netResp.message : "null");
        AdLogUtils.w(TAG, "http code=" + netResp.code + ",msg=" + msg);
        mixAdResponse = new MixAdResponse(netResp.code, msg, null);
      }
      // 响应处理完成后关闭，异常路径不关闭
      netResp.close();
    } catch (Exception e) {
      // Exceptions are logged and reported with code 1101, but the returned response carries 1107
      // from the finally block.
      AdLogUtils.w(TAG, "", e);
      MixReportUtils.reportException(context, mixAdRequest.chainId, String.valueOf(1101), e.getMessage());

    } finally {
      if (mixAdResponse == null) {
        mixAdResponse = new MixAdResponse(1107, "ad resp is null!", null);
      }
    }
    return mixAdResponse;
  }

  /**
   * Runs interReqMixAd as a FutureTask on the network pool and blocks this thread until it
   * finishes or times out. Before returning it stamps chainId, elapsed costTime, posId and
   * placementId onto the result and reports it. A timeout of 0 means wait with no limit. Example:
   * a 3000 ms limit on a request that needs 5000 ms returns 1102 after about 3000 ms, with
   * costTime about 3000.
   */
  private MixAdResponse requestWithTimeout(String baseUrl, long reqTimeoutMillis,
      final MixAdRequest mixAdRequest) {
    AdLogUtils.d(TAG, " url>>" + baseUrl + " timeout>>" + reqTimeoutMillis);
    // Invalid parameters return 1103 at once, with costTime 0 and without the show report or the
    // event record.
    if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(mixAdRequest.placementId)) {
      MixAdResponse mixAdResponse = new MixAdResponse(1103, "param error", null);
      mixAdResponse.setChainId(mixAdRequest.chainId);
      mixAdResponse.setCostTime(0);
      mixAdResponse.setPosId(mixAdRequest.posId);
      mixAdResponse.setPlacementId(mixAdRequest.placementId);
      return mixAdResponse;
    }
    MixAdResponse mixAdResponse = null;
    FutureTask<MixAdResponse> reqMixAdFutureTask = new FutureTask<>(
        () -> MixAdManagerImpl.this.requestMixResponseSafe(baseUrl, mixAdRequest));
    long startTime = System.currentTimeMillis();
    try {
      ThreadPoolTool.executeNetTask(reqMixAdFutureTask);
      // get() with no limit blocks until interReqMixAd returns, which then depends only on the
      // network stack's own timeouts.
      if (reqTimeoutMillis == 0) {
        mixAdResponse = reqMixAdFutureTask.get();
      } else {
        mixAdResponse = reqMixAdFutureTask.get(reqTimeoutMillis, TimeUnit.MILLISECONDS);
      }
      // Only a successful response is filtered; error responses pass through unchanged.
      if (mixAdResponse != null && mixAdResponse.getRet() == 0) {
        mixAdResponse = filterInvalidAd(mixAdRequest, mixAdResponse);
      }
    } catch (TimeoutException e) {
      AdLogUtils.w(TAG, "reqMixAdFutureTask TimeoutException...", e);
      // cancel(true) interrupts the worker still running interReqMixAd, so the late result is
      // discarded rather than delivered.
      reqMixAdFutureTask.cancel(true);
      mixAdResponse = new MixAdResponse(1102, "request data Timeout", null);
    } catch (Exception e) {
      AdLogUtils.w(TAG, "reqMixAdFutureTask Exception....", e);
      // This handles interruption of the waiting thread or a failure inside filterInvalidAd;
      // interReqMixAd errors never get here because requestMixResponseSafe catches them.
      mixAdResponse = new MixAdResponse(1101, e.getMessage(), null);
    } finally {
      AdLogUtils.w(TAG, "reqMixAdFutureTask finally....");
      if (mixAdResponse == null) {
        mixAdResponse = new MixAdResponse(1107, "ad resp is null!", null);
      }
      // Runs in finally so every outcome (success, timeout or error) is stamped and reported the
      // same way.
      mixAdResponse.setChainId(mixAdRequest.chainId);
      mixAdResponse.setCostTime(System.currentTimeMillis() - startTime);
      mixAdResponse.setPosId(mixAdRequest.posId);
      mixAdResponse.setPlacementId(mixAdRequest.placementId);
      MixReportUtils.reportAdShow(context, mixAdResponse);
      // The strategy event is recorded only once the background initModules has finished
      // initialising AppManager.
      if (appInitialized) {
        EventReportUtils
            .recordAdResEventSuccess(context, mixAdResponse.getChainId(), mixAdResponse.getChainId(),
                5, mixAdResponse.getPosId(), mixAdResponse.getPlacementId(), false);
      }
    }
    return mixAdResponse;
  }

  /**
   * 过滤无效广告及已安装应用的广告
   */
  private MixAdResponse filterInvalidAd(MixAdRequest mixAdRequest, MixAdResponse mixAdResponse) {
    AdLogUtils.d(TAG, "filterInvalidAd...");
    // A missing data block gives 1108, a missing position gives 1109, and an empty or null list
    // gives 1110.
    if (mixAdResponse == null || mixAdResponse.getMixAdData() == null) {
      return new MixAdResponse(1108, "mixAdData is null!", null);
    }
    MixAdResponse newMixAdResponse = null;
    PosData adPosData = mixAdResponse.getMixAdData().getPosData();
    AdLogUtils.d(TAG, "filterInvalidAd...adPosData = " + adPosData);
    if (adPosData == null) {
      return new MixAdResponse(1109, "posAdData is null!", null);
    }
    try {
      List<AdData> adDataList = adPosData.getAdList();
      AdLogUtils.d(TAG, "filterInvalidAd...adDataList = " + adDataList);
      if (adDataList == null || adDataList.size() <= 0) {
        return new MixAdResponse(1110, "ad list is null!", null);
      }

      List<AdData> newAdDataList = new ArrayList<>();
      for (Iterator<AdData> it = adDataList.iterator(); it.hasNext(); ) {
        AdData adData = it.next();
        if (adData == null) {
          continue;
        }
        // Each kept entry inherits the request's chainId and the response's cost time and expiry,
        // so ads can be traced after they leave this class.
        adData.setChainId(mixAdRequest.chainId);
        adData.setCostTime(mixAdResponse.getCostTime());
        adData.setExpireMilliSeconds(mixAdResponse.getMixAdData().getExpireTimeMillis());
        // With filtering off, every non-null entry is kept, including ads for installed apps.
        if (!mixAdRequest.isFilterAd) {
          newAdDataList.add(adData);
          continue;
        }
        // An entry with no package name is never treated as installed.
        boolean hasPkgInstalled = !TextUtils.isEmpty(adData.getPkg()) && PackageUtils
            .isAppInstalled(context, adData.getPkg());

        // Equivalent to isAdValid() || (bidSwitch && adm not empty). Example: isAdValid false,
        // bidSwitch true, adm "x" gives valid; with bidSwitch false the same entry is invalid.
        boolean adValid = adData.isAdValid() || !(!mixAdRequest.bidSwitch || TextUtils.isEmpty(adData.getAdm()));

        AdLogUtils.d(TAG,
            adData.getPkg() + " hasPkgInstalled=" + hasPkgInstalled + " and ad is valid="
                + adValid);
        // typeCode "1" entries are kept even when their app is installed or the ad is invalid.
        if ("1".equals(adData.getTypeCode())) {
          newAdDataList.add(adData);
        } else if (hasPkgInstalled || !adValid) {
          // The entry is also removed from the original list, but that list is replaced by
          // newAdDataList below.
          it.remove();
        } else {
          newAdDataList.add(adData);
        }
      }

      // If filtering leaves no entries, a 1109 error is returned instead of an empty successful
      // response.
      if (newAdDataList.size() > 0) {
        AdLogUtils.d(TAG, "newAdDataList.size()>0");
        adPosData.setAdList(newAdDataList);
        AdLogUtils.d(TAG, "setPosData=" + adPosData);
        mixAdResponse.getMixAdData().setPosData(adPosData);
        newMixAdResponse = mixAdResponse;
      } else {
        AdLogUtils.d(TAG, "newAdDataList.size==0");
        newMixAdResponse = new MixAdResponse(1109, "posAdData is null!", null);
      }
    } catch (Exception e) {
      AdLogUtils.w(TAG, "", e);
      // On an unexpected exception the response is returned unfiltered, with whatever stamping has
      // already been done to its entries.
      return mixAdResponse;
    }
    return newMixAdResponse;

  }
}
