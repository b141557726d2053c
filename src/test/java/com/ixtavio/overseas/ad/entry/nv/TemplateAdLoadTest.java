/*
 * Runs the ad SDK end to end against a loopback AdTestServer. setUp writes a solid red PNG for the
 * server to hand out, answers the strategy request with two positions, initialises the SDK and
 * waits until the cached strategy sends ad requests to this server. load then asks for one
 * template ad for a position and pumps the main looper until a listener callback arrives. Each
 * test queues its ad JSON with answerAd before load, builds the template view inside a resumed
 * Robolectric activity, and checks the texts, a pixel of the decoded image, tracking hits, started
 * intents and listener events. tearDown points the strategy property back at NO_SERVER_URL and
 * then stops the server.
 */
package com.ixtavio.overseas.ad.entry.nv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavio.overseas.ad.api.AdLoaderManager;
import com.ixtavio.overseas.ad.api.IAdListener;
import com.ixtavio.overseas.ad.api.IErrorResult;
import com.ixtavio.overseas.ad.api.params.InitParams;
import com.ixtavio.overseas.ad.api.template.ITemplateAd;
import com.ixtavio.overseas.ad.api.template.ITemplateAdListener;
import com.ixtavio.overseas.ad.biz.mix.interapi.template.MixTemplateAdImpl;
import com.ixtavio.overseas.ad.biz.mix.interapi.template.MixTemplateBannerAd;
import com.ixtavio.overseas.ad.biz.strategy.proto.PosIdInfo;
import com.ixtavio.overseas.ad.biz.strategy.proto.StrategyResponse;
import com.ixtavio.overseas.ad.cmn.base.AppManager;
import com.ixtavio.overseas.ad.cmn.base.R;
import com.ixtavio.overseas.ad.cmn.base.widget.DownloadProgressButton;
import com.ixtavio.overseas.ad.entry.nv.api.params.ReqNativeAdParams;
import com.ixtavio.overseas.ad.entry.nv.interapi.TemplateAdLoaderImpl;
import com.ixtavio.overseas.ad.strategy.api.AdStrategyLoader;
import com.ixtavio.overseas.ad.strategy.impl.InnerStrategyUtils;
import com.ixtavio.overseas.ad.testserver.AdTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Template ads loaded from the loopback ad server for a position and shown in an activity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateAdLoadTest {
    /**
     * A fresh directory per test holds the served image and is deleted afterwards, so files from
     * one test never reach another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AdTestServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AdTestServer.start();
        // This must be set before AdLoaderManager.init below, because the init fetches the
        // strategy from whatever URL the property holds at that moment.
        System.setProperty(InnerStrategyUtils.STRATEGY_URL_PROPERTY, server.url(AdTestServer.STRATEGY_PATH));
        File images = folder.newFolder("img");
        // Every pixel of the 64 by 32 image is 0xFF0000 in an RGB image with no alpha, so after
        // the PNG round trip the centre pixel of the decoded bitmap reads back as opaque
        // Color.RED, which both tests assert.
        BufferedImage png = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 32; y++) {
                png.setRGB(x, y, 0xFF0000);
            }
        }
        ImageIO.write(png, "png", new File(images, "ad.png"));
        server.serveImages(images);

        // Each flag gets prefixed ids; for example, feed_native gets adPosId ad_feed_native and
        // selfPosId self_feed_native. That self id is the posMap key adJson writes and the id the
        // native test expects in the ad request. invalidTime is the current time in seconds plus
        // 3600, one hour ahead.
        List<PosIdInfo> positions = new ArrayList<>();
        for (String posId : new String[] {"feed_native", "feed_banner"}) {
            positions.add(new PosIdInfo.Builder().mediaPosFlag(posId).adPosId("ad_" + posId)
                    .selfPosId("self_" + posId).strategyId("stg_" + posId)
                    .invalidTime(System.currentTimeMillis() / 1000 + 3600).adCacheNums(1)
                    .real_request_time_out(10_000).real_request_polling_time(500).build());
        }
        // A next time in the past lets the loader ask this server whatever an earlier run left.
        server.answerStrategy(new StrategyResponse.Builder().code(0).msg("").nextTime(1L)
                .adserver_request_timeout(3000).logPrintSwitch(false).lastUpdateTime(7L)
                .posIdInfoList(positions).build());
        // The init returns before the strategy arrives, so the wait after it needs three things:
        // the app manager reports init, a strategy exists, and its adServerUrl equals this
        // server's AD_PATH URL. Checking only for a non-null strategy could accept a cached one
        // whose ad URL points elsewhere.
        AdLoaderManager.getInstance().init(new InitParams.Builder(app).setAppId("app-1").setBrand("O")
                .setRegion("ID").build());
        // The strategy of this server (an earlier run may have left its own in the cache).
        waitFor(() -> AppManager.Companion.getInstance().isInit()
                && AdStrategyLoader.getInstance().obtainStrategy() != null
                && server.url(AdTestServer.AD_PATH).equals(AdStrategyLoader.getInstance().obtainStrategy().adServerUrl));
    }

    @After
    public void tearDown() {
        // The property is process-wide, so it is reset here before the server stops; otherwise a
        // later test in the same process would still be sent to this stopped server.
        System.setProperty(InnerStrategyUtils.STRATEGY_URL_PROPERTY, AdTestServer.NO_SERVER_URL);
        server.stop();
    }

    /**
     * Polls for at most 20 seconds of wall time. Each round advances the paused main looper by 100
     * ms of virtual time, which runs posted and delayed callbacks, and then sleeps 20 ms so
     * background threads can make progress. The condition is checked once more after the loop, so
     * a timeout fails with "timed out".
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The ad server's answer: one ad for the self position id of {@code posId}. */
    private String adJson(String posId, String styleCode) {
        return "{\"ret\":0,\"msg\":\"\",\"data\":{\"id\":\"resp-1\",\"expireSeconds\":600,\"posMap\":{"
                + "\"self_" + posId + "\":{\"templateId\":\"t1\",\"posType\":1,\"ads\":[{"
                + "\"id\":\"ad-" + posId + "\",\"typeCode\":\"1\",\"styleCode\":\"" + styleCode + "\","
                + "\"title\":\"Served title\",\"subTitle\":\"Served advertiser\",\"btnText\":\"Open\","
                + "\"targetUrl\":\"" + server.url("/landing") + "\",\"dplUrl\":\"adapp://item/7\","
                + "\"mats\":[{\"url\":\"" + server.url(AdTestServer.IMAGE_PATH + "ad.png") + "\"}],"
                + "\"tracks\":[{\"event\":1,\"urls\":[\"" + server.url(AdTestServer.TRACK_PATH + "expose") + "\"]}],"
                + "\"bizType\":1,\"showFlag\":0}]}}}}";
    }

    /**
     * One-element arrays hold the results because the anonymous listener can only capture
     * effectively final locals. The wait ends on either callback. When an error arrives, the
     * assertNotNull message carries its code and message. setUseCache(false) means the ad comes
     * from this test's queued answer and not from a cached ad.
     */
    private ITemplateAd load(String posId) throws InterruptedException {
        final ITemplateAd[] loaded = new ITemplateAd[1];
        final IErrorResult[] error = new IErrorResult[1];
        new TemplateAdLoaderImpl(app, posId, new ITemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(ITemplateAd templateAd) {
                loaded[0] = templateAd;
            }

            @Override
            public void onError(IErrorResult result) {
                error[0] = result;
            }
        }).loadAd(new ReqNativeAdParams.Builder().setUseCache(false).build());
        waitFor(() -> loaded[0] != null || error[0] != null);
        assertNotNull(error[0] == null ? "" : error[0].getErrCode() + " " + error[0].getErrMsg(), loaded[0]);
        return loaded[0];
    }

    /**
     * The SDK keeps the application of its first init for the whole process; under Robolectric
     * that can be an earlier test's, whose own instrumentation records what it starts.
     */
    private static Intent nextActivityStartedBySdk() {
        // The SDK's context is unwrapped to its base context. That base context's mMainThread
        // supplies the Instrumentation that recorded the activity starts. Using the test's own
        // application would miss them whenever the SDK kept an earlier test's application.
        Context sdkContext = ((ContextWrapper) AppManager.Companion.getInstance().getContext()).getBaseContext();
        Instrumentation instrumentation = ReflectionHelpers.callInstanceMethod(
                ReflectionHelpers.getField(sdkContext, "mMainThread"), "getInstrumentation");
        // The shadow's getNextStartedActivity removes and returns the oldest recorded start, or
        // null if there is none, so each call consumes one intent. The two click checks therefore
        // each see their own intent.
        return ReflectionHelpers.callInstanceMethod(Shadow.extract(instrumentation), "getNextStartedActivity");
    }

    /**
     * The image is set asynchronously, so this waits until the drawable is a BitmapDrawable; a
     * null or non-bitmap drawable keeps it waiting until the 20-second limit.
     */
    private static Bitmap servedBitmap(ImageView view) throws InterruptedException {
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Depth-first, in child order, this returns the first ImageView that has no id, or null when
     * there is none. The native test relies on the media image being the first such view under the
     * media container.
     */
    private static ImageView findImage(View view) {
        if (view instanceof ImageView && view.getId() == View.NO_ID) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = findImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void nativeTemplateShowsTheServedAdReportsExposureOpensItsLinkAndCloses() throws Exception {
        // The answer is queued before load, so the request that load triggers receives this JSON;
        // styleCode "1" is expected to produce a MixTemplateAdImpl.
        server.answerAd(adJson("feed_native", "1"));
        ITemplateAd ad = load("feed_native");
        assertTrue(ad instanceof MixTemplateAdImpl);
        // Only the first recorded ad request is checked, and its body must list self_feed_native,
        // the selfPosId mapped from feed_native in setUp.
        assertTrue(server.adRequests().get(0).contains("\"posIds\":[\"self_feed_native\"]"));
        // Callbacks are appended in arrival order, but the test only checks whether an entry is
        // present, never its position.
        final List<String> events = new ArrayList<>();
        ad.setAdListener(new IAdListener() {
            @Override
            public void onAdClick() {
                events.add("click");
            }

            @Override
            public void onAdClose() {
                events.add("close");
            }

            @Override
            public void onAdDismissed() {
                events.add("dismissed");
            }

            @Override
            public void onAdError(int code, String msg) {
                events.add("error");
            }

            @Override
            public void onAdExpose() {
                events.add("expose");
            }
        });

        // setup() takes the activity to resumed, so the slot and the ad view added to it sit in a
        // live, visible window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout slot = new FrameLayout(activity);
        activity.setContentView(slot);
        ViewGroup adView = (ViewGroup) ad.buildTemplateView(activity);
        slot.addView(adView);

        assertEquals("Served title", ((TextView) adView.findViewById(R.id.ad_title)).getText().toString());
        assertEquals("Served advertiser", ((TextView) adView.findViewById(R.id.ad_advertiser)).getText().toString());
        DownloadProgressButton cta = adView.findViewById(R.id.ad_cta_btn);
        assertEquals(View.VISIBLE, cta.getVisibility());
        assertTrue(cta.hasOnClickListeners());
        // ad_media_container is searched with findImage, since the test only knows that the image
        // is the first id-less ImageView inside it.
        ImageView media = findImage(adView.findViewById(R.id.ad_media_container));
        Bitmap image = servedBitmap(media);
        assertEquals(Color.RED, image.getPixel(image.getWidth() / 2, image.getHeight() / 2));

        // Shown for a second: the exposure link is called and the listener told.
        waitFor(() -> server.trackingHits().contains(AdTestServer.TRACK_PATH + "expose"));
        // The exposure is confirmed twice, once by the server's tracking hit and once by the
        // listener. The two are waited for separately, so neither order is assumed.
        waitFor(() -> events.contains("expose"));

        // No app handles the served deep link yet: a click opens the target URL in a browser.
        media.performClick();
        // At this point no activity handles the adapp scheme, so the intent recorded for this
        // click carries the targetUrl /landing.
        Intent browsed = nextActivityStartedBySdk();
        assertNotNull(browsed);
        assertEquals(Uri.parse(server.url("/landing")), browsed.getData());
        Thread.sleep(600); // the ad ignores a second tap within 500 ms

        // Once the deep link has a handler, a click opens it.
        ComponentName handler = new ComponentName("com.example.shop", "com.example.shop.ItemActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(handler);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("adapp");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(handler, filter);
        // Clicking the title, a different view from the image clicked before, also counts as an ad
        // click and now opens the deep link.
        adView.findViewById(R.id.ad_title).performClick();
        Intent opened = nextActivityStartedBySdk();
        assertNotNull(opened);
        assertEquals(Uri.parse("adapp://item/7"), opened.getData());
        assertTrue(events.contains("click"));

        // After the close click, the template view has no children left and the close event is
        // recorded.
        adView.findViewById(R.id.ad_close).performClick();
        assertEquals(0, adView.getChildCount());
        assertTrue(events.contains("close"));
    }

    @Test
    public void bannerTemplateRendersTheServedImage() throws Exception {
        // styleCode "11" for the banner position is expected to produce a MixTemplateBannerAd.
        server.answerAd(adJson("feed_banner", "11"));
        ITemplateAd ad = load("feed_banner");
        assertTrue(ad instanceof MixTemplateBannerAd);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout slot = new FrameLayout(activity);
        activity.setContentView(slot);
        View adView = ad.buildTemplateView(activity);
        slot.addView(adView);

        // The banner's image view has its own id, ad_media_view, so no search is needed; the same
        // red centre-pixel check applies.
        Bitmap image = servedBitmap(adView.findViewById(R.id.ad_media_view));
        assertEquals(Color.RED, image.getPixel(image.getWidth() / 2, image.getHeight() / 2));
    }
}
