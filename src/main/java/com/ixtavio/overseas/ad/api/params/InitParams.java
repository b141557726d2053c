/*
 * Immutable init settings made through Builder. They add a browser flag and an optional
 * multi-source download config to the base context, app id, brand and region. build checks the
 * required base fields and throws before any object exists, so every InitParams has a context and
 * a non-empty app id, brand and region.
 */
package com.ixtavio.overseas.ad.api.params;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.overseas.ad.biz.mix.api.AppDownloadConfig;
import com.ixtavio.overseas.ad.cmn.base.InitBaseParams;

public class InitParams extends InitBaseParams {

    /**
     * 多源下载配置
     */
    public final AppDownloadConfig mixDownloadConfig;
    /**
     * False unless the builder sets it.
     */
    public final boolean isBrowser;

    public static final class Builder extends BaseBuilder<InitParams.Builder> {

        private boolean isBrowser = false;
        /**
         * May stay null, because build does not require it.
         */
        private AppDownloadConfig mixDownloadConfig;

        public Builder(Context context) {
            super(context);
        }

        /**
         * @param isBrowser true browser初始化
         * @return
         */
        public InitParams.Builder isBrowser(boolean isBrowser) {
            this.isBrowser = isBrowser;
            return this;
        }

        /**
         * 配置多源下载的相关配置
         * @param downloadConfig {@link AppDownloadConfig}
         * @return
         */
        public InitParams.Builder setMixDownloadConfig(AppDownloadConfig downloadConfig) {
            this.mixDownloadConfig = downloadConfig;
            return this;
        }

        public InitParams build() {
            // For example, a builder with brand and region set but no app id fails here with
            // IllegalArgumentException.
            if (getContext() == null ||TextUtils.isEmpty(getAppId()) || TextUtils.isEmpty(getBrand()) || TextUtils.isEmpty(getRegion())) {
                throw new IllegalArgumentException("IllegalArgumentException:" +
                        "context == null or appId,brand,region is null!");
            }

            return new InitParams(this);
        }
    }

    /**
     * Private, so instances come only from Builder.build, after its checks.
     */
    private InitParams(Builder builder) {
        super(builder);

        this.isBrowser = builder.isBrowser;

        this.mixDownloadConfig = builder.mixDownloadConfig;
    }
}
