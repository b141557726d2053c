/*
 * Tests the third-party channel path with Robolectric instrumenting com.facebook.ads. The first
 * test loads directly through ThirdAdLoader over two channel placements and expects two failures,
 * in order, each with its code and placement id. The second test runs a full SDK template load for
 * a position whose strategy lists only the Facebook placement, and expects the SDK's own ad from
 * the loopback server to still arrive. The server and both its answers are set once for the class;
 * @Before marks the dex-load reporter as already reported before each test.
 */
package com.ixtavio.overseas.ad.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.internal.dynamicloading.DexLoadErrorReporter;
import com.ixtavio.overseas.ad.api.AdLoaderManager;
import com.ixtavio.overseas.ad.api.IErrorResult;
import com.ixtavio.overseas.ad.api.IMultipleAd;
import com.ixtavio.overseas.ad.api.IMultipleAdListener;
import com.ixtavio.overseas.ad.api.params.InitParams;
import com.ixtavio.overseas.ad.api.template.ITemplateAd;
import com.ixtavio.overseas.ad.api.template.ITemplateAdListener;
import com.ixtavio.overseas.ad.biz.mix.interapi.template.MixTemplateAdImpl;
import com.ixtavio.overseas.ad.biz.strategy.proto.Channel;
import com.ixtavio.overseas.ad.biz.strategy.proto.ChannelAppInfo;
import com.ixtavio.overseas.ad.biz.strategy.proto.ChannelPlacement;
import com.ixtavio.overseas.ad.biz.strategy.proto.PosIdInfo;
import com.ixtavio.overseas.ad.biz.strategy.proto.StrategyResponse;
import com.ixtavio.overseas.ad.cmn.base.R;
import com.ixtavio.overseas.ad.entry.nv.api.params.ReqNativeAdParams;
import com.ixtavio.overseas.ad.entry.nv.interapi.TemplateAdLoaderImpl;
import com.ixtavio.overseas.ad.strategy.api.AdStrategyLoader;
import com.ixtavio.overseas.ad.strategy.api.response.ChannelPosInfoData;
import com.ixtavio.overseas.ad.strategy.api.response.PosIdInfoData;
import com.ixtavio.overseas.ad.strategy.impl.InnerStrategyUtils;
import com.ixtavio.overseas.ad.testserver.AdTestServer;
import com.ixtavio.overseas.ad.third.api.ThirdAdParams;
import com.ixtavio.overseas.ad.third.interapi.ChannelAdLoaderManager;
import com.ixtavio.overseas.ad.third.interapi.ThirdAdLoader;
import com.ixtavio.overseas.ad.third.interapi.loader.AdMobLoader;
import com.ixtavio.overseas.ad.third.interapi.loader.FacebookLoader;
import com.oplus.video.ui.PlayerScreenHost;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Facebook's channel is the served Audience Network SDK, whose code dex is not packed here: it
 * never becomes initialized and its loader answers 1203. Google's stand-in answers no fill. The ad
 * SDK keeps its first init (and its strategy requests) for the whole sandbox: naming the network
 * SDK's package, instrumented anyway, gives these tests a sandbox of their own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.ads")
public class NetworkNoFillTest {

    private static AdTestServer server;

    /**
     * Before the application starts (it initialises the ad SDK, which fetches the strategy): a new
     * user's strategy, whose position puts Facebook first, and the SDK's own ad for it.
     */
    @BeforeClass
    public static void startAdServer() throws Exception {
        // The property is set in @BeforeClass, before any test's application is created, so the
        // strategy fetched at startup already comes from this server.
        server = AdTestServer.start();
        System.setProperty(InnerStrategyUtils.STRATEGY_URL_PROPERTY, server.url(AdTestServer.STRATEGY_PATH));
        // Only one channel placement is listed: channel FACEBOOK, creative NATIVE_LARGE_IMAGE,
        // placement id fb_placement, which the position below carries as its whole
        // channelPlacementList.
        ChannelPlacement facebook = new ChannelPlacement.Builder().channel(Channel.FACEBOOK)
                .creative(ChannelPlacement.Creative.NATIVE_LARGE_IMAGE).placementId("fb_placement").build();
        PosIdInfo position = new PosIdInfo.Builder().mediaPosFlag("fb_first").adPosId("ad_fb_first")
                .selfPosId("self_fb_first").strategyId("stg_fb_first")
                .invalidTime(System.currentTimeMillis() / 1000 + 3600).adCacheNums(1)
                .real_request_time_out(10_000).real_request_polling_time(500)
                .channelPlacementList(Collections.singletonList(facebook)).build();
        // nextTime 1 lies in the past; channelAppInfo supplies the app id fb_app for the FACEBOOK
        // channel, alongside the single fb_first position.
        server.answerStrategy(new StrategyResponse.Builder().code(0).msg("").nextTime(1L)
                .adserver_request_timeout(3000).logPrintSwitch(false).lastUpdateTime(9L)
                .channelAppInfo(Collections.singletonList(new ChannelAppInfo.Builder().channel(Channel.FACEBOOK).appId("fb_app").build()))
                .posIdInfoList(Collections.singletonList(position)).build());
        // The own ad sits under self_fb_first, the selfPosId of the position, and its title "Own
        // ad" is what the second test reads back from the built view.
        server.answerAd("{\"ret\":0,\"msg\":\"\",\"data\":{\"id\":\"resp-1\",\"expireSeconds\":600,\"posMap\":{"
                + "\"self_fb_first\":{\"templateId\":\"t1\",\"posType\":1,\"ads\":[{"
                + "\"id\":\"ad-own\",\"typeCode\":\"1\",\"styleCode\":\"1\",\"title\":\"Own ad\","
                + "\"subTitle\":\"Ad SDK\",\"btnText\":\"Open\",\"targetUrl\":\"" + server.url("/landing") + "\","
                + "\"mats\":[{\"url\":\"" + server.url(AdTestServer.IMAGE_PATH + "ad.png") + "\"}],"
                + "\"bizType\":1,\"showFlag\":0}]}}}}");
    }

    @AfterClass
    public static void stopAdServer() {
        System.setProperty(InnerStrategyUtils.STRATEGY_URL_PROPERTY, AdTestServer.NO_SERVER_URL);
        server.stop();
    }

    /** The SDK reports its missing dex to its maker at random: marked as reported, no test reaches an outside address. */
    @Before
    public void noDexLoadReport() {
        // The static flag is set to true before every test, so the reporter treats the missing dex
        // as already reported and sends nothing.
        ReflectionHelpers.<AtomicBoolean>getStaticField(DexLoadErrorReporter.class, "sAlreadyReported").set(true);
    }

    @Test
    public void facebookAndGoogleChannelsEndInNoFill() {
        Context context = RuntimeEnvironment.getApplication();
        // Each loader is registered under a number that matches the second argument of
        // ChannelPosInfoData below: fb_placement uses 2, which maps to FacebookLoader, and
        // google_placement uses 1, which maps to AdMobLoader.
        ThirdAdLoader loader = ThirdAdLoader.getInstance();
        loader.init(context);
        ChannelAdLoaderManager.getInstance().registerLoader(2, new FacebookLoader(context));
        ChannelAdLoaderManager.getInstance().registerLoader(1, new AdMobLoader(context));

        // The position is built by hand rather than from a strategy. A LinkedHashSet keeps
        // insertion order, so the Facebook placement comes before the Google one, and the error
        // order asserted below depends on that.
        PosIdInfoData posIdInfo = new PosIdInfoData(null);
        posIdInfo.channelPosInfoDataList = new LinkedHashSet<>();
        posIdInfo.channelPosInfoDataList.add(new ChannelPosInfoData(1, 2, "fb_placement"));
        posIdInfo.channelPosInfoDataList.add(new ChannelPosInfoData(1, 1, "google_placement"));

        final List<IErrorResult> errors = new ArrayList<>();
        final List<IMultipleAd> ads = new ArrayList<>();
        ThirdAdParams params = new ThirdAdParams.Builder().setPosId("pos_1").build();
        loader.loadAd(params, posIdInfo, new IMultipleAdListener() {
            @Override
            public void onError(IErrorResult result) {
                errors.add(result);
            }

            @Override
            public void onSuccess(IMultipleAd ad) {
                ads.add(ad);
            }
        });
        // idle() runs every task pending on the main looper, and the assertions expect both
        // failures to be delivered by then.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ads.isEmpty());
        // There is one error per placement and no success: 1203 for fb_placement first, then 3 for
        // google_placement.
        assertEquals(2, errors.size());
        assertEquals(1203, errors.get(0).getErrCode());
        assertEquals("fb_placement", errors.get(0).getPlacementId());
        assertEquals(3, errors.get(1).getErrCode());
        assertEquals("google_placement", errors.get(1).getPlacementId());
    }

    /** Facebook first: its load fails and the ad SDK's own ad shows. */
    @Test
    public void aFacebookFirstPositionStillShowsTheSdksOwnAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This init reaches this class's server, because the strategy property was set in
        // @BeforeClass; the wait after it polls until the fb_first position is known.
        AdLoaderManager.getInstance().init(new InitParams.Builder(app).setAppId("app-1").setBrand("O")
                .setRegion("ID").build());
        // The SDK fetches the strategy of this server.
        PlayerScreenHost.runFor(20_000, () -> AdStrategyLoader.getInstance().getPosIdInfoData("fb_first") != null);

        final ITemplateAd[] loaded = new ITemplateAd[1];
        // onError is left empty, so a failed load shows up as loaded[0] staying null and the
        // instanceof assertion failing.
        new TemplateAdLoaderImpl(app, "fb_first", new ITemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(ITemplateAd templateAd) {
                loaded[0] = templateAd;
            }

            @Override
            public void onError(IErrorResult result) {
            }
        }).loadAd(new ReqNativeAdParams.Builder().setUseCache(false).build());
        PlayerScreenHost.runFor(20_000, () -> loaded[0] != null);

        // A MixTemplateAdImpl titled "Own ad" shows that the shown ad came from the SDK's own
        // server answer, even though the Facebook placement was listed first.
        assertTrue(loaded[0] instanceof MixTemplateAdImpl);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View adView = loaded[0].buildTemplateView(activity);
        activity.setContentView(adView);
        assertEquals("Own ad", ((TextView) adView.findViewById(R.id.ad_title)).getText().toString());
    }
}
