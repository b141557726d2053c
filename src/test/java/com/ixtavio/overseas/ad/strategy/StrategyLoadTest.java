/*
 * Checks how the strategy is fetched and cached. Each test starts its own loopback server and
 * points the strategy property at it. AdLoaderManager.init then sends a request carrying the app
 * id and package name, writes ad_strategy.ini in the files directory, and answers position
 * look-ups from the result. A later answer with code 1004 removes both the file and the positions.
 * tearDown restores NO_SERVER_URL and stops the server.
 */
package com.ixtavio.overseas.ad.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixtavio.overseas.ad.api.AdLoaderManager;
import com.ixtavio.overseas.ad.api.params.InitParams;
import com.ixtavio.overseas.ad.biz.strategy.proto.PosIdInfo;
import com.ixtavio.overseas.ad.biz.strategy.proto.StrategyResponse;
import com.ixtavio.overseas.ad.strategy.api.AdStrategyLoader;
import com.ixtavio.overseas.ad.strategy.api.response.PosIdInfoData;
import com.ixtavio.overseas.ad.strategy.impl.InnerStrategyUtils;
import com.ixtavio.overseas.ad.testserver.AdTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StrategyLoadTest {
    private AdTestServer server;

    @Before
    public void setUp() throws Exception {
        server = AdTestServer.start();
        System.setProperty(InnerStrategyUtils.STRATEGY_URL_PROPERTY, server.url(AdTestServer.STRATEGY_PATH));
    }

    @After
    public void tearDown() {
        System.setProperty(InnerStrategyUtils.STRATEGY_URL_PROPERTY, AdTestServer.NO_SERVER_URL);
        server.stop();
    }

    /**
     * Each posId becomes a position with ad_ and stg_ prefixed ids, an invalidTime one hour ahead
     * in seconds and two cached ads. The caller chooses the response code and nextTime, and
     * calling it with no posIds gives an empty position list.
     */
    private static StrategyResponse strategy(int code, long nextTime, String... posIds) {
        List<PosIdInfo> list = new ArrayList<>();
        for (String posId : posIds) {
            list.add(new PosIdInfo.Builder().mediaPosFlag(posId).adPosId("ad_" + posId).strategyId("stg_" + posId)
                    .invalidTime(System.currentTimeMillis() / 1000 + 3600).adCacheNums(2)
                    .real_request_time_out(3000).real_request_polling_time(500).build());
        }
        return new StrategyResponse.Builder().code(code).msg("").nextTime(nextTime).adserver_request_timeout(3000)
                .logPrintSwitch(false).lastUpdateTime(42L).posIdInfoList(list).build();
    }

    /**
     * Polls every 50 ms of wall time for at most 15 seconds, without advancing the main looper, so
     * only work done on other threads can make the condition true.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void initFetchesAndCachesTheStrategyAndCode1004ClearsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A next time in the past lets every later look-up ask the server again.
        server.answerStrategy(strategy(0, 1L, "list_top", "list_mid"));
        InitParams params = new InitParams.Builder(app).setAppId("app-1").setBrand("O").setRegion("ID").build();

        // The test treats the appearance of the cache file as the sign that the fetch has
        // finished; the request assertions read the first recorded strategy request.
        AdLoaderManager.getInstance().init(params);

        File cache = new File(app.getFilesDir(), "ad_strategy.ini");
        waitFor(cache::exists);
        assertEquals("app-1", server.strategyRequests().get(0).appInfo.appId);
        assertEquals(app.getPackageName(), server.strategyRequests().get(0).appInfo.pkgInfo.pkgName);

        PosIdInfoData top = AdStrategyLoader.getInstance().getPosIdInfoData("list_top");
        assertNotNull(top);
        assertEquals("stg_list_top", top.strategyId);
        assertEquals("stg_list_mid", AdStrategyLoader.getInstance().getStrategyId("list_mid"));
        // A flag missing from the strategy yields null rather than an exception.
        assertNull(AdStrategyLoader.getInstance().getPosIdInfoData("unknown"));
        // The strategy's adServerUrl is expected to equal this server's AD_PATH URL.
        assertEquals(server.url(AdTestServer.AD_PATH), AdStrategyLoader.getInstance().obtainStrategy().adServerUrl);

        // The second answer has code 1004, no positions and a nextTime one hour ahead.
        server.answerStrategy(strategy(1004, System.currentTimeMillis() + 3_600_000L));
        // Each poll calls obtainStrategy because the first strategy's past nextTime makes a
        // look-up ask the server again. Waiting on the file alone would never trigger the request
        // that returns 1004.
        waitFor(() -> {
            AdStrategyLoader.getInstance().obtainStrategy();
            return !cache.exists();
        });
        assertFalse(cache.exists());
        // Clearing affects the loaded positions as well as the file: list_top, found before, now
        // yields null.
        assertNull(AdStrategyLoader.getInstance().getPosIdInfoData("list_top"));
    }
}
