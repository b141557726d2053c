/*
 * Holds the parameters for jumping to a third-party app market and turns them into a deep-link
 * URL. Callers fill a Builder through its chained setters and call builder(), which rejects a
 * missing context or package name. The immutable result exposes pkgName, posId, channel, apkSize
 * and traceId as public fields. getMarketDeepUrl assembles the URL from the package name, caller
 * package, token, auto-download flag and style.
 */
package com.ixtavio.overseas.ad.cmn.base.data;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.cmn.an.crypt.StringCrypt;
import com.ixtavio.overseas.ad.cmn.base.AppManager;

/**
 * 跳转三方应用市场所需的参数
 */
public final class MarketParams {
    public final Context context;
    public final String pkgName;
    public final String posId;
    public final String channel;
    public final int apkSize;
    private final String token;
    private final String module;
    private final boolean autoDownload;
    private final int style;
    public final String traceId;



    /**
     * Only reachable through Builder.builder(), so every instance has a non-null context and a
     * non-empty pkgName.
     */
    private MarketParams(Builder builder) {
        this.context = builder.context;
        this.pkgName = builder.downLoadPkgName;
        this.token = builder.token;
        this.module = builder.module;
        this.autoDownload = builder.autoDownload;
        this.style = builder.style;
        this.posId = builder.posId;
        this.channel = builder.channel;
        this.traceId = builder.traceId;
        this.apkSize = builder.apkSize;
    }

    /**
     * 获取跳转三方市场的URL
     */
    public String getMarketDeepUrl() {
        StringBuilder url = new StringBuilder();

        // The package name follows the decoded prefix with no separator, and every later parameter
        // starts with '&'.
        url.append(StringCrypt.decode(""));
        url.append(pkgName);
        url.append("&caller=").append(context.getPackageName());
        // StringBuilder writes an unset token as the literal text null, and the boolean and int
        // below as text, so the defaults give &atd=true and &style=0.
        url.append("&token=").append(token);
        url.append("&atd=").append(autoDownload);
        url.append("&m=").append("Oad");
        url.append("&style=").append(style);

        return url.toString();
    }

    public static class Builder {
        private final Context context;
        private String downLoadPkgName;
        private String token;
        private String posId;
        private String channel;

        private String traceId;

        /**
         * Evaluated once when each Builder is created: "ad_" followed by the app id from the
         * AppManager singleton, so AppManager must be usable before a Builder is made.
         */
        private String module = "ad_" + AppManager.Companion.getInstance().getAppId();

        private int apkSize;

        private boolean autoDownload = true;

        private int style = 0;

        public Builder(Context context) {
            this.context = context;
        }

        public MarketParams builder() {
            // Fails fast with IllegalArgumentException; otherwise a null context would fail later
            // in getMarketDeepUrl, and an empty package name would leave nothing after the prefix.
            if (context == null || TextUtils.isEmpty(downLoadPkgName)) {
                throw new IllegalArgumentException("context == null || TextUtils.isEmpty(downLoadPkgName)");
            }
            return new MarketParams(this);
        }

        public Builder setApkSize(int apkSize) {
            this.apkSize = apkSize;
            return this;
        }

        public Builder setAtd(boolean autoDownload) {
            this.autoDownload = autoDownload;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }


        public Builder setDownLoadPkgName(String downLoadPkgName) {
            this.downLoadPkgName = downLoadPkgName;
            return this;
        }

        public Builder setModule(String module) {
            this.module = module;
            return this;
        }

        public Builder setPosId(String posId) {
            this.posId = posId;
            return this;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }


    }
}
