/*
 * Turns a click on a mixed ad into an action and then reports the outcome. The action is a deep
 * link, the app's home screen, an app-store detail page, a store download intent or a browser
 * page. There are three public entry points, each branching on the ad's type code ("2" or "1") and
 * on whether the package is installed. onClickArea works through an IMixAdActionDelegate and
 * returns the updated download-button status. onClickAreaTemplate does the same work through an
 * IMixAdActionTemplateDelegate. onClickAreaDefault acts directly through ActionUtils and intents.
 * Every finished path encodes its result as string codes in a ClickInfo and passes it to
 * MixReportUtils.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.action2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ixtavio.ad.overseas.base.monitor.ClickInfo;
import com.ixtavio.cmn.an.syssvc.pkg.AppPackageUtils;
import com.ixtavio.overseas.ad.api.IResultCallback;
import com.ixtavio.overseas.ad.api.delegate.IMixAdActionDelegate;
import com.ixtavio.overseas.ad.api.delegate.IMixAdActionTemplateDelegate;
import com.ixtavio.overseas.ad.api.utils.ActionUtils;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.mix.api.IAdData;
import com.ixtavio.overseas.ad.cmn.base.data.MarketParams;
import com.ixtavio.overseas.ad.cmn.base.utils.CmnUtils;
import com.ixtavio.overseas.ad.strategy.api.AdStrategyLoader;

/**
 * @Description 混合广告行为执行器
 */
public class MixAdActionUtils {

    /**
     * Log tag shared by every method here, so all click-handling logs can be filtered together.
     */
    private static final String TAG = "MixAdActionUtils";

    /**
     * 点击响应区域处理
     *
     * @param area 响应区域
     * @param downloadStatus 下载按钮状态
     * @param adData 订单数据
     * @param mixAdActionDelegate 点击行为代理
     */
    public static int onClickArea(final Context context,
            final String area,
            int downloadStatus,
            final IAdData adData,
            IMixAdActionDelegate mixAdActionDelegate) {
        // The input downloadStatus is returned unchanged unless the type-code "2" branch changes
        // it, so the caller can keep its button state in step with this method.
        AdLogUtils.w(TAG, "onClickArea: context=" + context + ",area=" + area + ",downloadStatus=" + downloadStatus +
                ",adData=" + adData + ",mixAdActionDelegate=" + mixAdActionDelegate);
        //状态6时不响应点击
        if (context == null || TextUtils.isEmpty(area) || adData == null
                || mixAdActionDelegate == null
                || downloadStatus == 6) {
            // Null or empty input, or status 6, ends the call here: nothing is run or reported and
            // the status comes back unchanged.
            return downloadStatus;
        }

        // Everything after the guard runs inside this try, so any exception is only logged, and
        // the status returned is whatever value had been assigned before the throw.
        try {
            //打印点击上报url
            AdLogUtils.d(TAG, "onClickArea urls>>" + (adData.getEventUrlList(2) != null ? adData.getEventUrlList(2).toString() : null));

            // A switch on a String calls hashCode, so a null type code throws here, is caught
            // below, and the input status is returned.
            switch (adData.getTypeCode()) {
                //应用分发
                case "2":
                    // Installed-app check for type code "2": installed apps go to deep-link
                    // handling, and the rest go to store download or the download detail page.
                    if (AppPackageUtils.isAppInstalled(context, adData.getPkg())) {
                        //应用已安装
                        downloadStatus = 7;
                        openDeepLink(context, area, adData, mixAdActionDelegate);
                    } else {
                        AdLogUtils.d(TAG, "apk no install and targetUrl is empty!");
                        //应用未安装，判断storeType
                        if (adData.getStoreType() == 2) {
                            // With storeType 2 the download intent is launched from this class
                            // directly, without going through the delegate.
                            AdLogUtils.d(TAG, "apk no install and open targetUrl err, execute gp download!");
                            //storeType = 2执行gp下载
                            boolean jumpGoogleDownload = jumpGooglePlayDownload(context, adData.getEdlUrl());
                            // Launch result as a code: "1" if the intent started, "-3" if
                            // jumpGooglePlayDownload returned false.
                            String jumpRet = "1";
                            if (!jumpGoogleDownload) {
                                jumpRet = "-3";
                            }

                            // This download report passes false as its fourth argument, while the
                            // delegate-driven paths below pass true.
                            MixReportUtils.reportDownloadArea(context, area, jumpRet, false,
                                    adData);

                            // In this branch the click result type and click area type are both
                            // "6", and the jump result code goes both into ClickInfo and into the
                            // report.
                            String clickResultType = "6";
                            String clickAreaType = "6";
                            ClickInfo clickInfo = new ClickInfo.Builder().setClickResultType(clickResultType)
                                    .setJumpRet(jumpRet).build();
                            MixReportUtils.reportClickArea(context, area, clickAreaType, jumpRet,
                                    clickInfo, adData);
                        } else {
                            //storeType非2
                            //区域下载按钮，执行下载
                            if ("3".equals(area)) {

                                //切换下载按钮状态
                                switch (downloadStatus) {
                                    // Button-state toggle for clicks on area "3": 0 and 2 go to 1,
                                    // 1 goes to 2, 3 goes to 0. For example, status 2 enters and
                                    // leaves as 1, and the caller gets 1 back.
                                    case 0:
                                    case 2:
                                        downloadStatus = 1;
                                        // Only the 0/2 transition sends this extra download
                                        // report, so such a click reports the download area twice;
                                        // the report below runs for every status.
                                        MixReportUtils.reportDownloadArea(context, "3",
                                                "1", true, adData);
                                        break;
                                    case 1:
                                        downloadStatus = 2;
                                        break;
                                    case 3:
                                        downloadStatus = 0;
                                        break;
                                    // Any other status (for example 4 or 5) leaves this switch
                                    // unchanged, but the delegate calls and reports below still
                                    // run.
                                    default:
                                        break;
                                }

                                // The delegate receives the new status first, then the download
                                // request, so it sees the toggled value before onDownloadImpl.
                                AdLogUtils.d(TAG, "mixAdListener != null downloadStatus>>" + downloadStatus);
                                mixAdActionDelegate.onCTAStatusChanged(downloadStatus);
                                // onDownloadImpl is called for every area-"3" click here, whatever
                                // the status toggle did.
                                mixAdActionDelegate.onDownloadImpl(adData.getPkg(), adData.getPlacementId(), adData.getChannel(),
                                        adData.getTraceId(), adData.getAppSize());

                                // The download report always uses "1" here; it does not depend on
                                // any result from onDownloadImpl.
                                MixReportUtils.reportDownloadArea(context, area, "1", true, adData);

                                String clickResultType = "5";
                                String clickAreaType = "1";
                                ClickInfo clickInfo = new ClickInfo.Builder().setClickResultType(clickResultType)
                                        .setJumpRet("1").build();
                                MixReportUtils.reportClickArea(context, area, clickAreaType, "1",
                                        clickInfo, adData);

                            } else {
                                // Clicks outside area "3" open the download detail page through
                                // the delegate instead of toggling the button, and the status is
                                // returned unchanged.
                                AdLogUtils.d(TAG, "apk no install and no targetUrl, to browser jumpDownloadDetail!");
                                //点击其他区域、跳应用商店详情页
                                boolean jumpDownloadDetail = mixAdActionDelegate.jumpDownloadDetail(adData.getPkg(), adData.getPlacementId(), adData.getChannel(),
                                        adData.getTraceId());
                                String clickResultType = "-3";
                                String jumpRet = clickResultType;
                                if (jumpDownloadDetail) {
                                    clickResultType = "1";
                                    jumpRet = clickResultType;
                                }

                                // This is the download report, so it receives the jump result, not
                                // the final click result type.
                                MixReportUtils.reportDownloadArea(context, area, clickResultType, true, adData);

                                String clickAreaType = "1";
                                // From here the click report uses result type "5" and area type
                                // "1", with jumpRet still holding "1" or "-3".
                                clickResultType = "5";
                                ClickInfo clickInfo = new ClickInfo.Builder().setClickResultType(clickResultType)
                                        .setJumpRet(jumpRet).build();
                                MixReportUtils.reportClickArea(context, area, clickAreaType, jumpRet,
                                        clickInfo, adData);
                            }
                        }
                    }
                    break;

                //外链广告
                case "1":
                    // Type code "1" uses the deep link only when the app is installed and a
                    // deep-link URL exists; otherwise it goes straight to the target URL. The
                    // status is not touched in either case.
                    if (AppPackageUtils.isAppInstalled(context, adData.getPkg())
                            && !TextUtils.isEmpty(adData.getDplUrl())) {
                        //应用已安装，且dplUrl不为空
                        openDeepLink(context, area, adData, mixAdActionDelegate);
                    } else {
                        // Both calls below report asynchronously through delegate callbacks, so
                        // onClickArea returns before those reports are made.
                        openTargetUrl(context, area, adData, mixAdActionDelegate);
                    }
                    break;

                // Any other type code does nothing and sends no report.
                default:
                    break;
            }
        } catch (Exception e) {
            // Exceptions from delegates, reports or ad-data getters are logged at warn level and
            // the click is dropped.
            AdLogUtils.w(TAG, "", e);
        }
        // Returned value examples: 6 in gives 6, an installed type-"2" app gives 7, and a toggled
        // area-"3" click gives the value from the switch.
        return downloadStatus;
    }

    /**
     * 跳转DeepLink
     *
     * @param area 响应区域
     * @param adData 订单数据
     * @param mixAdActionDelegate 点击行为代理
     */
    private static void openDeepLink(final Context context, final String area,
            final IAdData adData, IMixAdActionDelegate mixAdActionDelegate) {
        // Handles an installed app. With an empty deep-link URL it opens the app home (type "2")
        // or falls back to the target URL (type "1"). Otherwise it asks the delegate to open the
        // deep link and reports from its callback.
        AdLogUtils.d(TAG, "onBrowserOpenDeepLink...context=" + context + ",area=" + area + ",adData=" + adData);

        if (context == null || TextUtils.isEmpty(area) || adData == null
                || mixAdActionDelegate == null) {
            // Repeats onClickArea's null checks so the method can be called on its own.
            return;
        }

        // An empty deep-link URL means the delegate is never asked to open one; for type codes
        // other than "2" and "1" this branch does nothing and reports nothing.
        if (TextUtils.isEmpty(adData.getDplUrl())) {
            //dplUrl为空
            AdLogUtils.d(TAG, "dplUrl is null, typeCode=" + adData.getTypeCode());
            // For app-distribution ads, launching the installed package's home screen stands in
            // for the missing deep link.
            if ("2".equals(adData.getTypeCode())) {
                AdLogUtils.d(TAG, "InteractionTools.executeAppHome");
                boolean executeAppHome = ActionUtils.executeAppHome(context, adData.getPkg());
                String jumpRet = "1";
                if (!executeAppHome) {
                    jumpRet = "-3";
                }

                // Opening the app home is reported as result type "3" with area type "4", with
                // jumpRet "1" or "-3" from executeAppHome.
                String clickResultType = "3";
                String clickAreaType = "4";
                ClickInfo clickInfo = new ClickInfo.Builder().setClickResultType(clickResultType)
                        .setJumpRet(jumpRet).build();
                MixReportUtils.reportClickArea(context, area, clickAreaType, jumpRet, clickInfo,
                        adData);
            } else if ("1".equals(adData.getTypeCode())) {
                // openTargetUrl sends its own report from its callback, so none is made here.
                openTargetUrl(context, area, adData, mixAdActionDelegate);
            }
        } else {
            //dplUrl不为空
            mixAdActionDelegate.executeBrowserWeb(adData.getDplUrl(), 1, new IResultCallback() {
                // Runs when the delegate reports back, which can be after onClickArea has
                // returned. urlType tells which kind of URL the result is for, and the report
                // codes are chosen from it and success.
                @Override
                public void onResult(int urlType, boolean success) {
                    AdLogUtils.d(TAG, "iMixAdListener onResult urlType="
                            + urlType + ",isSuccess=" + success);
                    // These stay null unless a branch assigns them; for example, a failed deep
                    // link with a type code other than "1" or "2" reaches the report with area
                    // type null.
                    String clickResultType = null;
                    String clickAreaType = null;
                    String jumpRet = null;

                    // urlType 1 matches the 1 passed to executeBrowserWeb above; a success gives
                    // result "2", area "2", jump "1".
                    if (urlType == 1) {
                        if (success) {
                            //deeplink成功
                            clickResultType = "2";
                            clickAreaType = "2";
                            jumpRet = "1";

                        } else {
                            //deeplink失败
                            clickResultType = "2";
                            // On deep-link failure the fallback depends on the type code: app home
                            // for "2", target URL for "1".
                            AdLogUtils.d(TAG, "typeCode=" + adData.getTypeCode());
                            if ("2".equals(adData.getTypeCode())) {
                                //应用分发
                                AdLogUtils.d(TAG, "InteractionTools.executeAppHome");
                                boolean executeAppHome = ActionUtils.executeAppHome(context, adData.getPkg());
                                // As in the empty-URL branch, the app-home result is reported as
                                // result "3", area "4", jump "1" or "-3".
                                jumpRet = "1";
                                if (!executeAppHome) {
                                    jumpRet = "-3";
                                }

                                clickResultType = "3";
                                clickAreaType = "4";
                            } else if ("1".equals(adData.getTypeCode())) {
                                //外链广告
                                openTargetUrl(context, area, adData, mixAdActionDelegate);
                                // Return here because openTargetUrl reports on its own; going on
                                // would send a second click report for the same click.
                                return;
                            }
                        }
                    } else if (urlType == 0) {
                        // urlType 0 is reported with area type "3", and jumpRet "1" or "-1"
                        // depending on success.
                        clickAreaType = "3";
                        if (success) {
                            //targetUrl成功
                            clickResultType = "1";
                            jumpRet = "1";

                        } else {
                            //targetUrl失败
                            clickResultType = "1";
                            // A failed target URL here gives "-1", while openTargetUrl's own
                            // callback uses "-2" for failure.
                            jumpRet = "-1";
                        }
                    } else {
                        // Any urlType other than 0 or 1 sends no report.
                        return;
                    }

                    // ClickInfo gets "0" when jumpRet is still null, but reportClickArea below
                    // receives the raw jumpRet, which may be null.
                    ClickInfo clickInfo = new ClickInfo.Builder().setClickResultType(clickResultType)
                            .setJumpRet(jumpRet == null ? "0" : jumpRet).build();
                    MixReportUtils.reportClickArea(context, area, clickAreaType, jumpRet, clickInfo,
                            adData);
                }
            });
        }
    }

    /**
     * 跳转targetUrl
     *
     * @param area 响应区域
     * @param adData 订单数据
     * @param mixAdActionDelegate 点击行为代理
     */
    private static void openTargetUrl(final Context context, final String area,
            final IAdData adData, IMixAdActionDelegate mixAdActionDelegate) {
        // Asks the delegate to open the ad's target URL in the browser and reports the outcome
        // from the callback. If it fails on a type-"2" ad, it tries the download detail page next.
        AdLogUtils.d(TAG, "onBrowserOpenTargetUrl...context=" + context + ",area=" + area + ",adData=" + adData);

        if (context == null || TextUtils.isEmpty(area) || adData == null
                || mixAdActionDelegate == null) {
            return;
        }

        // URL type 0 marks this as a target-URL request; the callback below ignores the urlType it
        // gets back.
        mixAdActionDelegate.executeBrowserWeb(adData.getTargetUrl(), 0, new IResultCallback() {
            @Override
            public void onResult(int urlType, boolean success) {
                AdLogUtils.d(TAG, "iMixAdListener.executeBrowserWeb...urlType=" + urlType +
                        ",isSuccess=" + success + ",typeCode=" + adData.getTypeCode());
                // Defaults for a browser open: result "1", area "3", and jumpRet "1" on success or
                // "-2" on failure.
                String clickResultType = "1";
                String jumpRet = "1";
                if (!success) {
                    jumpRet = "-2";
                }

                String clickAreaType = "3";
                // Only a failed open on an app-distribution ad tries the detail page; a failed
                // type-"1" ad is reported as result "1", area "3", jump "-2".
                if (!success && "2".equals(adData.getTypeCode())) {
                    AdLogUtils.d(TAG, "open targetUrl err and this is app download ad, to jumpDownloadDetail");
                    boolean jumpDownloadDetail = mixAdActionDelegate.jumpDownloadDetail(adData.getPkg(), adData.getPlacementId(), adData.getChannel(),
                            adData.getTraceId());
                    // The detail-page result replaces the browser failure, so the report shows "1"
                    // or "-3" from jumpDownloadDetail, not "-2".
                    jumpRet = "1";
                    if (!jumpDownloadDetail) {
                        jumpRet = "-3";
                    }

                    clickAreaType = "1";
                    clickResultType = "5";
                }

                // Exactly one click report is sent per callback invocation.
                ClickInfo clickInfo = new ClickInfo.Builder().setClickResultType(clickResultType)
                        .setJumpRet(jumpRet).build();
                MixReportUtils.reportClickArea(context, area, clickAreaType, jumpRet, clickInfo,
                        adData);
            }
        });
    }

    /**
     * 点击响应区域处理
     *
     * @param area 响应区域
     * @param adData 订单数据
     */
    public static void onClickAreaDefault(final Context context, final String area, final IAdData adData) {
        // Unlike the delegate versions, every action here runs synchronously through ActionUtils
        // or intents, and the whole switch ends in a single click report.
        AdLogUtils.w(TAG, "onClickArea: context=" + context + ",area=" + area + ",adData=" + adData);

        if (context == null || TextUtils.isEmpty(area) || adData == null) {
            return;
        }

        // The try wraps the whole switch and the final report, so an exception anywhere, including
        // a null type code, skips the report entirely.
        try {
            //打印点击上报url
            AdLogUtils.d(TAG, "onClickArea urls>>" + (adData.getEventUrlList(2) != null ? adData.getEventUrlList(2).toString() : null));

            //统一处理点击行为
            String clickAreaType = "5";
            // Defaults of area "5", jump "0", result "0" stay in force when nothing runs, for
            // example with an unknown type code or an uninstalled app that has no market and no
            // target URL.
            String jumpRet = "0";
            String clickResultType = "0";
            switch (adData.getTypeCode()) {
                //应用分发
                case "2": //应用分发
                    //判断应用是否已安装
                    if (AppPackageUtils.isAppInstalled(context, adData.getPkg())) {
                        //执行deepLink
                        if (!ActionUtils.executeDeepLink(context, adData.getDplUrl())) {
                            //跳dpl失败，跳应用内主页
                            AdLogUtils.d(TAG, "apk installed Deeplink fail!");
                            // If the installed app's deep link fails, the app home is tried next,
                            // and the result is reported as area "4", result "3", jump "1" or
                            // "-3".
                            boolean executeAppHome = ActionUtils.executeAppHome(context, adData.getPkg());
                            jumpRet = "1";
                            if (!executeAppHome) {
                                jumpRet = "-3";
                            }

                            clickAreaType = "4";
                            clickResultType = "3";
                        } else {
                            //跳dpl成功
                            AdLogUtils.d(TAG, "apk installed deepLink succ:" + adData.getDplUrl());
                            // A successful deep link is reported as area "2", result "2", jump
                            // "1".
                            clickAreaType = "2";
                            clickResultType = "2";
                            jumpRet = "1";
                        }
                    } else {
                        //应用未安装
                        AdLogUtils.d(TAG, "apk no install and targetUrl is empty!");
                        // Not installed: storeType 2 launches the store download intent; any other
                        // value goes to the device's app market, then to the browser.
                        int storeType = adData.getStoreType();
                        if (storeType == 2) {
                            //storeType = 2执行gp下载
                            AdLogUtils.d(TAG, "apk no install and open targetUrl err, execute gp download!");
                            jumpRet = "1";
                            // jumpRet was preset to "1" and only becomes "-3" if the intent could
                            // not be started.
                            boolean jumpGoogleDownload = jumpGooglePlayDownload(context, adData.getEdlUrl());
                            if (!jumpGoogleDownload) {
                                jumpRet = "-3";
                            }

                            clickResultType = "6";
                            clickAreaType = "6";

                            //用于上报download接口
                            MixReportUtils.reportDownloadArea(context, area, jumpRet, false, adData);
                        } else {
                            //storeType非2，判断应用市场
                            //获取应用市场pkgName
                            String appMakePkg = CmnUtils.getAppMarketPkgName(context);
                            // Without a market package name, the market step is skipped and only
                            // the target URL can be opened.
                            if (!TextUtils.isEmpty(appMakePkg)) {
                                // Starts as true so that an unavailable market falls through to
                                // the browser; only the market branch can set it to false.
                                boolean needOpenTargetUrl = true;
                                //应用市场pkgName不为空，查询应用市场是否可用
                                if (AppPackageUtils.isAppAvailable(context, appMakePkg)) {
                                    // The market detail page is opened with the ad's package, the
                                    // strategy's market token and fixed options, and the call
                                    // returns whether it succeeded.
                                    AdLogUtils.d(TAG, "apk apk installed and open targetUrl err, exe InteractionTools.jump2MarketDownload");
                                    //跳市场下载
                                    boolean marketDownload = ActionUtils.jumpDownloadDetail(new MarketParams.Builder(context)
                                            .setDownLoadPkgName(adData.getPkg())
                                            .setToken(AdStrategyLoader.getInstance().getMarketToken())
                                            .setAtd(true)
                                            .setStyle(1)
                                            .builder());
                                    // The market result is reported to the download report right
                                    // away, before any browser fallback changes jumpRet.
                                    jumpRet = "1";
                                    if (!marketDownload) {
                                        jumpRet = "-3";
                                    }
                                    //用于上报download接口
                                    MixReportUtils.reportDownloadArea(context, area, jumpRet, true, adData);

                                    // These codes stand when the market jump succeeds; if it
                                    // fails, the browser branch below may overwrite them.
                                    clickAreaType = "1";
                                    clickResultType = "5";

                                    AdLogUtils.d(TAG, "jumpRet = " + jumpRet);
                                    // Only a market failure ("-3") keeps the browser fallback
                                    // active; for example, a result of "1" sets this to false and
                                    // ends the branch.
                                    needOpenTargetUrl = "-3".equals(jumpRet);
                                } else {
                                    // Market not available: area type "5" is kept and the flag
                                    // stays true, so the target URL is tried next.
                                    clickAreaType = "5";
                                }
                                //应用市场不可用或唤起失败时，targetUrl不为空则用浏览器打开，为空则不做任何操作
                                if (needOpenTargetUrl) {
                                    // An empty target URL leaves the earlier codes as they are;
                                    // after a market failure the report then still carries area
                                    // "1", result "5", jump "-3".
                                    if (!TextUtils.isEmpty(adData.getTargetUrl())) {
                                        AdLogUtils.d(TAG, "MarketDownloadError, apk no install, targetUrl = " + adData.getTargetUrl());
                                        //执行targetUrl
                                        //点击其他区域、点击下载按钮、点击展示打开浏览器
                                        clickAreaType = "3";
                                        clickResultType = "1";

                                        // The browser result code comes from
                                        // openUrlByDefaultBrowser: "1" once the request was
                                        // dispatched, "-2" for an empty URL.
                                        String browserOpenTargetUrlRet = openUrlByDefaultBrowser(context, adData.getTargetUrl());  //use default browser open targetUrl
                                        jumpRet = browserOpenTargetUrlRet;
                                    } else {
                                        AdLogUtils.d(TAG, "MarketDownloadError, apk no install and targetUrl is null!");
                                    }
                                }
                            } else {
                                //应用市场pkgName为空,targetUrl不为空，targetUrl用默认浏览器唤醒
                                if (TextUtils.isEmpty(adData.getTargetUrl())) {
                                    // No market package and no target URL leaves result "0", jump
                                    // "0", area "5", and that is what gets reported.
                                    clickResultType = "0";
                                } else {
                                    AdLogUtils.d(TAG, "apk no install，targetUrl = " + adData.getTargetUrl());
                                    //执行targetUrl
                                    //点击其他区域、点击下载按钮、点击展示打开浏览器
                                    clickAreaType = "3";
                                    clickResultType = "1";

                                    String browserOpenTargetUrlRet = openUrlByDefaultBrowser(context, adData.getTargetUrl());  //use default browser open targetUrl
                                    jumpRet = browserOpenTargetUrlRet;
                                }
                            }
                        }
                    }
                    break;
                //外链广告
                case "1": //外链广告
                    //先执行deeplink，失败则用浏览器打开targetUrl
                    if (!ActionUtils.executeDeepLink(context, adData.getDplUrl())) {
                        // For type "1" the deep link is tried first; on failure the target URL is
                        // opened in the browser and reported as area "3", result "1".
                        AdLogUtils.e(TAG, "deeplink open fail, open targetUrl!");

                        clickAreaType = "3";
                        clickResultType = "1";

                        // An empty target URL makes openUrlByDefaultBrowser return "-2" without
                        // opening anything.
                        String browserOpenDpRet = openUrlByDefaultBrowser(context, adData.getTargetUrl());
                        jumpRet = browserOpenDpRet;
                    } else {
                        AdLogUtils.d(TAG, "deepLink open success!");

                        clickAreaType = "2";
                        clickResultType = "2";
                        jumpRet = "1";
                    }
                    break;
                default:
                    break;
            }
            // Every path that finishes the switch reaches this report, so onClickAreaDefault sends
            // exactly one click report per valid click.
            ClickInfo clickInfo = new ClickInfo.Builder()
                    .setClickResultType(clickResultType)
                    .setJumpRet(jumpRet)
                    .build();
            // jumpRet here is never null, since it starts as "0" and is only ever given string
            // results.
            MixReportUtils
                    .reportClickArea(context, area, clickAreaType, jumpRet, clickInfo, adData);

        } catch (Exception e) {
            AdLogUtils.w(TAG, "", e);
        }
    }

    /**
     * 点击响应区域处理
     *
     * @param area 响应区域
     * @param adData 订单数据
     * @param mixAdActionTemplateDelegate 点击行为代理
     */
    public static void onClickAreaTemplate(final Context context,
            final String area,
            final IAdData adData,
            IMixAdActionTemplateDelegate mixAdActionTemplateDelegate) {
        // Same branching as onClickArea, but it keeps no download-button status and returns
        // nothing. Its helpers report through template-delegate callbacks.
        AdLogUtils.w(TAG, "onClickArea: context=" + context + ",area=" + area + ",adData=" + adData
                + ",mixAdActionTemplateDelegate=" + mixAdActionTemplateDelegate);
        if (context == null || TextUtils.isEmpty(area) || adData == null
                || mixAdActionTemplateDelegate == null) {
            return;
        }
        try {
            AdLogUtils.d(TAG, "onClickArea urls>>" + (adData.getEventUrlList(2) != null ? adData.getEventUrlList(2).toString() : null));
            switch (adData.getTypeCode()) {
                //应用分发
                case "2":
                    // Installed type-"2" apps always go to openDeepLinkTemplate here, which
                    // handles an empty deep-link URL by opening the app home.
                    if (AppPackageUtils.isAppInstalled(context, adData.getPkg())) {
                        //应用已安装
                        openDeepLinkTemplate(context, area, adData, mixAdActionTemplateDelegate);
                    } else {
                        AdLogUtils.d(TAG, "apk no install and targetUrl is empty!");
                        //应用未安装，判断storeType
                        if (adData.getStoreType() == 2) {
                            // With storeType 2 the download intent is launched directly, and the
                            // reports use area and result type "6", as in onClickArea.
                            AdLogUtils.d(TAG, "apk no install and open targetUrl err, execute gp download!");
                            //storeType = 2执行gp下载
                            boolean jumpGoogleDownload = jumpGooglePlayDownload(context, adData.getEdlUrl());
                            String jumpRet = "1";
                            if (!jumpGoogleDownload) {
                                jumpRet = "-3";
                            }

                            MixReportUtils.reportDownloadArea(context, area, jumpRet, false,
                                    adData);

                            String clickResultType = "6";
                            String clickAreaType = "6";
                            ClickInfo clickInfo = new ClickInfo.Builder().setClickResultType(clickResultType)
                                    .setJumpRet(jumpRet).build();
                            MixReportUtils.reportClickArea(context, area, clickAreaType, jumpRet,
                                    clickInfo, adData);
                        } else {
                            //storeType非2
                            AdLogUtils.d(TAG, "apk no install and no targetUrl, to browser jumpDownloadDetail!");
                            //点击其他区域、跳应用商店详情页
                            boolean jumpDownloadDetail = mixAdActionTemplateDelegate.jumpDownloadDetail(adData.getPkg(), adData.getPlacementId(), adData.getChannel(),
                                    adData.getTraceId());
                            // Any storeType other than 2 opens the download detail page whatever
                            // area was clicked; there is no area-"3" toggle here. clickResultType
                            // first carries the jump result to the download report and is then set
                            // to "5".
                            String clickResultType = "-3";
                            String jumpRet = clickResultType;
                            if (jumpDownloadDetail) {
                                clickResultType = "1";
                                jumpRet = clickResultType;
                            }

                            MixReportUtils.reportDownloadArea(context, area, clickResultType, true, adData);

                            String clickAreaType = "1";
                            clickResultType = "5";
                            ClickInfo clickInfo = new ClickInfo.Builder().setClickResultType(clickResultType)
                                    .setJumpRet(jumpRet).build();
                            MixReportUtils.reportClickArea(context, area, clickAreaType, jumpRet,
                                    clickInfo, adData);
                        }
                    }
                    break;
                //外链广告
                case "1":
                    // Type "1" uses the deep link only when the app is installed and a deep-link
                    // URL exists; otherwise it opens the target URL.
                    if (AppPackageUtils.isAppInstalled(context, adData.getPkg())
                            && !TextUtils.isEmpty(adData.getDplUrl())) {
                        //应用已安装，且dplUrl不为空
                        openDeepLinkTemplate(context, area, adData, mixAdActionTemplateDelegate);
                    } else {
                        openTargetUrlTemplate(context, area, adData, mixAdActionTemplateDelegate);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            AdLogUtils.w(TAG, "", e);
        }
    }

    /**
     * 跳转targetUrl
     *
     * @param area 响应区域
     * @param adData 订单数据
     * @param mixAdActionTemplateDelegate 点击行为代理
     */
    private static void openTargetUrlTemplate(final Context context, final String area,
            final IAdData adData, IMixAdActionTemplateDelegate mixAdActionTemplateDelegate) {
        // Template-delegate twin of openTargetUrl, with the same codes: "-2" on browser failure,
        // and the detail-page fallback for failed type-"2" ads.
        AdLogUtils.d(TAG, "onActionTpDelegateOpenTargetUrl...context=" + context + ",area=" + area + ",adData=" + adData);

        if (context == null || TextUtils.isEmpty(area) || adData == null
                || mixAdActionTemplateDelegate == null) {
            return;
        }

        //跳转targetUrl
        mixAdActionTemplateDelegate.executeBrowserWeb(adData.getTargetUrl(), 0, new IResultCallback() {
            // The callback may run after onClickAreaTemplate has returned; urlType is only logged.
            @Override
            public void onResult(int urlType, boolean success) {
                AdLogUtils.d(TAG, "iMixAdListener.executeBrowserWeb...urlType=" + urlType +
                        ",isSuccess=" + success + ",typeCode=" + adData.getTypeCode());
                String clickResultType = "1";
                String jumpRet = "1";
                if (!success) {
                    jumpRet = "-2";
                }

                String clickAreaType = "3";
                // The detail-page fallback runs only when the open failed on a type-"2" ad, and it
                // replaces jumpRet with "1" or "-3".
                if (!success && "2".equals(adData.getTypeCode())) {
                    //跳targetUrl失败
                    AdLogUtils.d(TAG, "open targetUrl err and this is app download ad, to jumpDownloadDetail");
                    boolean jumpDownloadDetail = mixAdActionTemplateDelegate.jumpDownloadDetail(adData.getPkg(), adData.getPlacementId(), adData.getChannel(),
                            adData.getTraceId());
                    jumpRet = "1";
                    if (!jumpDownloadDetail) {
                        jumpRet = "-3";
                    }

                    clickAreaType = "1";
                    clickResultType = "5";
                }

                ClickInfo clickInfo = new ClickInfo.Builder().setClickResultType(clickResultType)
                        .setJumpRet(jumpRet).build();
                MixReportUtils.reportClickArea(context, area, clickAreaType, jumpRet, clickInfo,
                        adData);
            }
        });
    }

    /**
     * 跳转DeepLink
     *
     * @param area 响应区域
     * @param adData 订单数据
     * @param mixAdActionTemplateDelegate 点击行为代理
     */
    private static void openDeepLinkTemplate(final Context context, final String area,
            final IAdData adData, IMixAdActionTemplateDelegate mixAdActionTemplateDelegate) {
        // Template-delegate twin of openDeepLink, with the same empty-URL fallbacks and report
        // codes.
        AdLogUtils.d(TAG, "onActionTpDelegateOpenDeepLink...context=" + context + ",area=" + area + ",adData=" + adData);

        if (context == null || TextUtils.isEmpty(area) || adData == null
                || mixAdActionTemplateDelegate == null) {
            return;
        }

        // For empty deep-link URLs, type "2" opens the app home, type "1" goes to the target URL,
        // and any other type code does nothing.
        if (TextUtils.isEmpty(adData.getDplUrl())) {
            //dplUrl为空
            AdLogUtils.d(TAG, "dplUrl is null, typeCode=" + adData.getTypeCode());
            if ("2".equals(adData.getTypeCode())) {
                AdLogUtils.d(TAG, "InteractionTools.executeAppHome");
                boolean executeAppHome = ActionUtils.executeAppHome(context, adData.getPkg());
                String jumpRet = "1";
                if (!executeAppHome) {
                    jumpRet = "-3";
                }

                String clickResultType = "3";
                String clickAreaType = "4";
                ClickInfo clickInfo = new ClickInfo.Builder().setClickResultType(clickResultType)
                        .setJumpRet(jumpRet).build();
                MixReportUtils.reportClickArea(context, area, clickAreaType, jumpRet, clickInfo,
                        adData);
            } else if ("1".equals(adData.getTypeCode())) {
                openTargetUrlTemplate(context, area, adData, mixAdActionTemplateDelegate);
            }
        } else {
            //dplUrl不为空
            mixAdActionTemplateDelegate.executeBrowserWeb(adData.getDplUrl(), 1, new IResultCallback() {
                // Codes are chosen as in openDeepLink's callback: urlType 1 for deep-link results,
                // 0 for target-URL results, any other value gives no report.
                @Override
                public void onResult(int urlType, boolean success) {
                    AdLogUtils.d(TAG, "iMixAdListener onResult urlType="
                            + urlType + ",isSuccess=" + success);
                    String clickResultType = null;
                    String clickAreaType = null;
                    String jumpRet = null;

                    if (urlType == 1) {
                        if (success) {
                            //deeplink成功
                            clickResultType = "2";
                            clickAreaType = "2";
                            jumpRet = "1";

                        } else {
                            //deeplink失败
                            clickResultType = "2";
                            AdLogUtils.d(TAG, "typeCode=" + adData.getTypeCode());
                            if ("2".equals(adData.getTypeCode())) {
                                //应用分发
                                AdLogUtils.d(TAG, "InteractionTools.executeAppHome");
                                boolean executeAppHome = ActionUtils.executeAppHome(context, adData.getPkg());
                                jumpRet = "1";
                                if (!executeAppHome) {
                                    jumpRet = "-3";
                                }

                                clickResultType = "3";
                                clickAreaType = "4";
                            } else if ("1".equals(adData.getTypeCode())) {
                                //外链广告
                                openTargetUrlTemplate(context, area, adData, mixAdActionTemplateDelegate);
                                // Returns so that only openTargetUrlTemplate's own callback
                                // reports this click.
                                return;
                            }
                        }
                    } else if (urlType == 0) {
                        clickAreaType = "3";
                        if (success) {
                            //targetUrl成功
                            clickResultType = "1";
                            jumpRet = "1";
                        } else {
                            //targetUrl失败
                            clickResultType = "1";
                            jumpRet = "-1";
                        }
                    } else {
                        return;
                    }

                    // The null-to-"0" substitution applies only to ClickInfo; reportClickArea gets
                    // jumpRet as it is.
                    ClickInfo clickInfo = new ClickInfo.Builder().setClickResultType(clickResultType)
                            .setJumpRet(jumpRet == null ? "0" : jumpRet).build();
                    MixReportUtils.reportClickArea(context, area, clickAreaType, jumpRet, clickInfo,
                            adData);
                }
            });
        }
    }

    /**
     * 触发googleplay下载
     */
    public static boolean jumpGooglePlayDownload(Context context, String edlUrl) {
        // Opens the given URL with a VIEW intent bound to one package, returning true only if
        // startActivity did not throw.
        AdLogUtils.d(TAG, "jumpGooglePlayDownload context=" + context + ",edlUrl=" + edlUrl);
        // Null context or empty URL fails without trying, which callers report as jump result
        // "-3".
        if (context == null || TextUtils.isEmpty(edlUrl)) {
            return false;
        }
        boolean ret = false;
        try {
            // No format check is done here; an unusable URL simply leads to a failed or empty
            // launch.
            Uri uri = Uri.parse(edlUrl);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // Binding the intent to this package means only that app can handle it; if no activity
            // matches, startActivity throws and the catch returns false.
            intent.setPackage("com.android.vending");
            // A new task is needed to start an activity from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // Set only after startActivity returns, so true means the activity was launched, not
            // that any download happened.
            ret = true;
            AdLogUtils.d(TAG, "jumpGooglePlayDownload success!");
        } catch (Exception e) {
            AdLogUtils.d(TAG, "jumpGooglePlayDownload failed!");
        }
        return ret;
    }

    /**
     * 使用默认浏览器打开
     */
    public static String openUrlByDefaultBrowser(Context context, String targetUrl) {
        // Returns a jump result code: "-2" for null context or empty URL, "1" once the browser
        // request is dispatched without an exception.
        AdLogUtils.d(TAG, "openUrlByDefaultBrowser context=" + context + ",targetUrl=" + targetUrl);

        // "-2" stays the result both on the guard and when executeBrowserWeb throws.
        String jumpRet = "-2";
        if (context == null || TextUtils.isEmpty(targetUrl)) {
            return jumpRet;
        }
        try {
            // The callback only opens a fallback browser intent when the first attempt reports
            // failure; it does not affect the code returned here.
            ActionUtils.executeBrowserWeb(targetUrl, 0, (urlType, success) -> {
                openInDefaultBrowser(targetUrl, context, urlType, success);
            });
            // Set right after dispatch, so a callback that later reports failure still leaves this
            // call returning "1".
            jumpRet = "1";
        } catch (Exception e) {
            AdLogUtils.d(TAG, "", e);
        }

        return jumpRet;
    }

    /**
     * Callback body for openUrlByDefaultBrowser. urlType is accepted but not used, and the context
     * was captured when the call was made.
     */
    private static void openInDefaultBrowser(String targetUrl, Context context, int urlType, boolean success) {
        // A successful first attempt needs nothing more, so the intent below is started only on
        // failure.
        if (!success) {
            // A plain VIEW intent with no package set lets the system pick the default handler for
            // the URL. NEW_TASK is needed because the context may not be an Activity.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(browserIntent);
            AdLogUtils.d(TAG, "InteractionTools.executeBrowserWeb false use default browser!");
        }
    }
}
