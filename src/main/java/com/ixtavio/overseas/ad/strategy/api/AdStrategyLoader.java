/*
 * Process-wide facade over the strategy module: a single lazily created instance owns one
 * StrategyLoaderImpl and forwards every IAdStrategyLoader call to it unchanged. Callers therefore
 * reach the implementation only through this class.
 */
package com.ixtavio.overseas.ad.strategy.api;

import android.content.Context;

import com.ixtavio.overseas.ad.strategy.api.response.ChannelAppInfoData;
import com.ixtavio.overseas.ad.strategy.api.response.PosIdInfoData;
import com.ixtavio.overseas.ad.strategy.api.response.StrategyResponseData;
import com.ixtavio.overseas.ad.strategy.impl.StrategyLoaderImpl;

import java.util.Map;

public class AdStrategyLoader implements IAdStrategyLoader {
        /**
         * Created once in the private constructor; every call, including init, goes to this same
         * delegate.
         */
        private final IAdStrategyLoader strategyLoader;

        /**
         * Holder-class idiom: the JVM builds INSTANCE the first time SingletonHolder is touched,
         * giving lazy creation without explicit locking.
         */
        public static AdStrategyLoader getInstance() {
            return SingletonHolder.INSTANCE;
        }

        private AdStrategyLoader() {
            strategyLoader = new StrategyLoaderImpl();
        }

        /***********************************sdk_init*********************************************/
        @Override
        public void init(Context context) {
            strategyLoader.init(context);
        }

        /***********************************strategy*********************************************/
        @Override
        public boolean isApkInWhiteList(String packageName, String path) {
            return strategyLoader.isApkInWhiteList(packageName, path);
        }

        /**
         * Return values, including null, are passed back exactly as the delegate gives them.
         */
        @Override
        public StrategyResponseData obtainStrategy() {
            return strategyLoader.obtainStrategy();
        }

        @Override
        public String getStrategyId(String posId) {
            return strategyLoader.getStrategyId(posId);
        }

        @Override
        public PosIdInfoData getPosIdInfoData(String posId) {
            return strategyLoader.getPosIdInfoData(posId);
        }

        @Override
        public String getMarketToken() {
            return strategyLoader.getMarketToken();
        }

        @Override
        public Map<Integer, ChannelAppInfoData> getChannelAppInfoDataMap() {
            return strategyLoader.getChannelAppInfoDataMap();
        }

        /**
         * Loaded only when getInstance first runs, so the delegate is not built before it is
         * needed.
         */
        private static class SingletonHolder {
            private static final AdStrategyLoader INSTANCE = new AdStrategyLoader();
        }
}
