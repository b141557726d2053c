/*
 * Runs the list's ad path against a local ad server that is started before the application. The
 * server answers the strategy request first, and later answers one ad in a chosen style before
 * each opening of the list. openListShowingAd opens the list twice: the first opening makes the ad
 * request and fills the SDK cache, and the second shows the ad. The single test then checks, in
 * order, the small template, the taps on the rows around it, the call-to-action button across
 * install and remove broadcasts, closing, a banner, and a video ad above a shortened list. The
 * server and the strategy URL property are shared by the whole class and reset after it.
 */
package com.oplus.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtavio.overseas.ad.biz.strategy.proto.PosIdInfo;
import com.ixtavio.overseas.ad.biz.strategy.proto.StrategyResponse;
import com.ixtavio.overseas.ad.cmn.base.CmnConstants;
import com.ixtavio.overseas.ad.cmn.base.delegate.OwnTransActivity;
import com.ixtavio.overseas.ad.cmn.base.utils.CmnUtils;
import com.ixtavio.overseas.ad.cmn.base.widget.DownloadProgressButton;
import com.ixtavio.overseas.ad.strategy.api.AdStrategyLoader;
import com.ixtavio.overseas.ad.strategy.impl.InnerStrategyUtils;
import com.ixtavio.overseas.ad.testserver.AdTestServer;
import com.oplus.video.AdManager;
import com.oplus.video.host.AppHost;
import com.oplus.video.mycenter.view.LocalVideoAdapter;
import com.sys.video.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;

/**
 * With the ad switch on, in a region the ad SDK serves, the video list shows the template ad the
 * loopback ad server answers at the item ad's row, every part of it on screen; its download button opens the market and
 * follows the advertised app. The ad SDK keeps its first init (its application and strategy) for
 * the whole sandbox: naming the loopback server's package (no shadow, it runs as it is) as
 * instrumented gives this test a sandbox of its own, so the application's start here is that init.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rID", instrumentedPackages = "com.ixtavio.overseas.ad.testserver")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListAdTest {
    /**
     * Started once in startAdServer and read by adJson and openListShowingAd, so both need the
     * class setup to have run first.
     */
    private static AdTestServer server;

    /** Before the application starts: it initialises the ad SDK, which fetches the strategy. */
    @BeforeClass
    public static void startAdServer() throws Exception {
        server = AdTestServer.start();
        // A blank 64 by 32 PNG and a copy of the test clip go into a temporary folder the server
        // serves, so the ad's image and video URLs point at real files.
        File images = Files.createTempDirectory("ads").toFile();
        BufferedImage png = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(png, "png", new File(images, "ad.png"));
        Files.copy(new File("src/test/resources/media/tiny.mp4").toPath(), new File(images, "ad.mp4").toPath());
        server.serveImages(images);
        // The SDK takes its strategy URL from this system property, so the property must name the
        // local server before the application's init fetches the strategy.
        System.setProperty(InnerStrategyUtils.STRATEGY_URL_PROPERTY, server.url(AdTestServer.STRATEGY_PATH));
        List<PosIdInfo> positions = new ArrayList<>();
        // One entry per media position flag. Its ad, self and strategy ids are made by prefixing
        // the flag. It expires one hour ahead in seconds (now / 1000 + 3600), caches one ad, and
        // has a 10 s request timeout and 500 ms polling.
        for (String posId : new String[] {"92849", "92850"}) {
            positions.add(new PosIdInfo.Builder().mediaPosFlag(posId).adPosId("ad_" + posId)
                    .selfPosId("self_" + posId).strategyId("stg_" + posId)
                    .invalidTime(System.currentTimeMillis() / 1000 + 3600).adCacheNums(1)
                    .real_request_time_out(10_000).real_request_polling_time(500).build());
        }
        server.answerStrategy(new StrategyResponse.Builder().code(0).msg("").nextTime(1L)
                .adserver_request_timeout(3000).logPrintSwitch(false).lastUpdateTime(7L)
                .posIdInfoList(positions).build());
    }

    /**
     * The ad server's answer: an app ad in the given style (2: the small template, 11: a banner,
     * 4: a video) for the item's position (92850) or the slot above a short list (92849).
     */
    private static String adJson(String styleCode, String posId) {
        // Only style 4 gets a videoUrl for the served clip plus an ext block; every other style
        // gets an empty string, so its ad object starts straight at its id.
        String video = "4".equals(styleCode) ? "\"videoUrl\":\"" + server.url(AdTestServer.IMAGE_PATH + "ad.mp4")
                + "\",\"ext\":{\"videoSpec\":\"1\"}," : "";
        // The ad is keyed under self_ plus the position, matching the selfPosId given in the
        // strategy. Its material image and target URL both point at the local server, and its
        // package is the one the install broadcasts later name.
        return "{\"ret\":0,\"msg\":\"\",\"data\":{\"id\":\"resp-" + styleCode + "\",\"expireSeconds\":600,\"posMap\":{"
                + "\"self_" + posId + "\":{\"templateId\":\"t1\",\"posType\":1,\"ads\":[{" + video
                + "\"id\":\"ad-" + styleCode + "\",\"typeCode\":\"2\",\"styleCode\":\"" + styleCode + "\",\"pkg\":\"com.example.game\",\"storeType\":1,"
                + "\"title\":\"Served title\",\"subTitle\":\"Served advertiser\",\"btnText\":\"Install\","
                + "\"targetUrl\":\"" + server.url("/landing") + "\","
                + "\"mats\":[{\"url\":\"" + server.url(AdTestServer.IMAGE_PATH + "ad.png") + "\"}],"
                + "\"bizType\":1,\"showFlag\":0}]}}}}";
    }

    @AfterClass
    public static void stopAdServer() {
        // The property is reset to the server's no-server URL before the stop, so it no longer
        // names the stopped server.
        System.setProperty(InnerStrategyUtils.STRATEGY_URL_PROPERTY, AdTestServer.NO_SERVER_URL);
        server.stop();
    }

    /**
     * Searches depth first: true as soon as the view or any descendant is a TextView whose text
     * has the same characters as the given string; contentEquals compares any CharSequence by
     * content.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Each view shows on the screen at least 16 px (16 dp here) wide and high. */
    private static void assertOnScreen(View... views) {
        for (View view : views) {
            Rect shown = new Rect();
            // getGlobalVisibleRect fills shown with the visible part and returns false when
            // nothing is visible. A visible part of 20 by 10 px fails on its height. The message
            // names the view and the rect.
            assertTrue(view + " " + shown, view.getGlobalVisibleRect(shown) && shown.width() >= 16 && shown.height() >= 16);
        }
    }

    /** Opens the list once for the SDK to fill its cache, then again: the list that shows the ad. */
    private static ActivityController<VideoListActivity> openListShowingAd(Predicate<VideoListActivity> shown) throws InterruptedException {
        // The request count before opening; the first list stays up until the server logs a newer
        // request, then one more second, so the answer is cached before that list is destroyed.
        int asked = server.adRequests().size();
        ActivityController<VideoListActivity> first = Robolectric.buildActivity(VideoListActivity.class).setup();
        PlayerScreenHost.runFor(20_000, () -> server.adRequests().size() > asked);
        PlayerScreenHost.runFor(1000, () -> false);
        first.pause().stop().destroy();
        ActivityController<VideoListActivity> list = Robolectric.buildActivity(VideoListActivity.class).setup();
        // The second list is polled for up to 20 s with the caller's predicate, which is how each
        // step says what counts as shown.
        PlayerScreenHost.runFor(20_000, () -> shown.test(list.get()));
        return list;
    }

    @Test
    public void theListShowsEveryPartOfTheServedSmallAdAndBannerItsButtonDownloadsAndFollowsInstallsAndClosingRemovesEachAndAVideoAdAboveAShortListShowsWhole() throws Exception {
        PlayerScreenHost host = new PlayerScreenHost();
        Map<String, Uri> videos = new HashMap<>();
        // Five videos are added and their URIs kept by base name, so a tapped row's displayed name
        // leads to the URI its started intent must carry.
        for (int i = 1; i <= 5; i++) {
            videos.put("video" + i, host.addVideo("video" + i + ".mp4"));
        }
        // Ads are only requested once the SDK holds a strategy whose ad server URL is the local
        // server's ad path.
        PlayerScreenHost.runFor(20_000, () -> AdStrategyLoader.getInstance().obtainStrategy() != null
                && server.url(AdTestServer.AD_PATH).equals(AdStrategyLoader.getInstance().obtainStrategy().adServerUrl));
        AdManager.RequestAdAdapter ads = AdManager.getInstance().getRequestAdapter();
        // The answer is queued before the list opens, because the first opening is what makes the
        // request.
        server.answerAd(adJson("2", "92850"));
        ActivityController<VideoListActivity> shown = openListShowingAd(list -> ads.isAdVisible());
        VideoListActivity activity = shown.get();

        ListView list = activity.findViewById(R.id.list_view);
        assertTrue(AdManager.getInstance().isEnabled());
        // The five videos plus the one ad row make six adapter items.
        assertEquals(6, list.getAdapter().getCount());
        // The ad's index is one less than AdManager's max ad count, so a count of n puts the ad at
        // the nth row.
        int adRow = AdManager.getMaxAdCount() - 1;
        View row = list.getAdapter().getView(adRow, null, list);
        assertNotNull(row);
        assertTrue(showsText(row, "Served title"));
        // The first logged request names the item position's self id.
        assertTrue(server.adRequests().get(0).contains("self_92850"));
        // The small template: the served image, the title, the button and the close show.
        ViewGroup media = row.findViewById(com.ixtavio.overseas.ad.cmn.base.R.id.ad_media_container);
        // The image arrives asynchronously, so the media container's first child is awaited until
        // it holds a BitmapDrawable before its size is checked.
        PlayerScreenHost.runFor(5000, () -> ((ImageView) media.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        assertOnScreen(media.getChildAt(0), row.findViewById(com.ixtavio.overseas.ad.cmn.base.R.id.ad_title),
                row.findViewById(com.ixtavio.overseas.ad.cmn.base.R.id.ad_cta_btn),
                row.findViewById(com.ixtavio.overseas.ad.cmn.base.R.id.ad_close));

        // A tap on the ad plays nothing; scrolled to the end, a tap on a row under it plays the video
        // the row shows, and a long press marks that video.
        list.performItemClick(row, adRow, list.getItemIdAtPosition(adRow));
        // Clicking the ad row starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Selecting the last item and letting layout run makes the rows after the ad into list
        // children; getChildAt takes the position minus the first visible one, so position 4 with
        // the first visible at 2 is child 2.
        list.setSelection(list.getCount() - 1);
        PlayerScreenHost.runFor(100, () -> false);
        for (int position = adRow + 1; position < list.getCount(); position++) {
            View tapped = list.getChildAt(position - list.getFirstVisiblePosition());
            list.performItemClick(tapped, position, list.getItemIdAtPosition(position));
            // The row's displayed name looks up the URI added for that video, which must be the
            // data of the intent the tap started.
            Uri played = videos.get(((TextView) tapped.findViewById(R.id.videoname)).getText().toString());
            assertEquals(played, shadowOf(activity).getNextStartedActivity().getData());
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        last.performLongClick();
        Uri marked = videos.get(((TextView) last.findViewById(R.id.videoname)).getText().toString());
        // The adapter records the long-pressed row's media id; parseId takes the trailing number
        // of the content URI.
        assertEquals(ContentUris.parseId(marked), ((LocalVideoAdapter) list.getAdapter()).getFirstSelectedId());
        activity.onBackPressed();

        // The call-to-action button follows the advertised app being installed and removed.
        DownloadProgressButton cta = row.findViewById(com.ixtavio.overseas.ad.cmn.base.R.id.ad_cta_btn);
        assertEquals("Install", cta.getCurrentText());
        // Tapped while the app is missing, it opens the app market's page for it, through the ad
        // SDK's pass-through activity (the list's ads are loaded with the application's context).
        String market = CmnConstants.MARKET_PKG_NAME;
        // The package info and its application info both carry the market's package, so the shadow
        // package manager registers the market as installed.
        PackageInfo marketInfo = new PackageInfo();
        marketInfo.packageName = market;
        marketInfo.applicationInfo = new ApplicationInfo();
        marketInfo.applicationInfo.packageName = market;
        shadowOf(activity.getPackageManager()).installPackage(marketInfo);
        // The SDK looks the market up once a process; this one started without it.
        Field marketCache = CmnUtils.class.getDeclaredField("cachedMarketPkgName");
        // The field is private and static, so it is made accessible and set to null with a null
        // target.
        marketCache.setAccessible(true);
        marketCache.set(null, null);
        cta.performClick();
        PlayerScreenHost.runFor(100, () -> false);
        Intent pass = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(OwnTransActivity.class.getName(), pass.getComponent().getClassName());
        // Only create() is run on the pass-through activity; by then it must have started the
        // market page for the advertised package and be finishing.
        ActivityController<OwnTransActivity> passing = Robolectric.buildActivity(OwnTransActivity.class, pass).create();
        Intent page = shadowOf(passing.get()).getNextStartedActivity();
        assertEquals(market, page.getPackage());
        assertTrue(page.getDataString().contains("com.example.game"));
        assertTrue(passing.get().isFinishing());
        // An added-package broadcast for the advertised package turns the button to open; the
        // removed broadcast below turns it back to Install.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", "com.example.game", null)));
        PlayerScreenHost.runFor(100, () -> false);
        assertEquals("open", cta.getCurrentText());
        // It still shows: drawn, it has its fill and its word in white.
        Bitmap drawn = Bitmap.createBitmap(cta.getWidth(), cta.getHeight(), Bitmap.Config.ARGB_8888);
        cta.draw(new Canvas(drawn));
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        assertTrue(IntStream.of(pixels).anyMatch(p -> p == activity.getColor(R.color.ad_cta_color))
                && IntStream.of(pixels).anyMatch(p -> p == Color.WHITE));
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.fromParts("package", "com.example.game", null)));
        PlayerScreenHost.runFor(100, () -> false);
        assertEquals("Install", cta.getCurrentText());

        // Closing the ad takes its row out of the list.
        row.findViewById(com.ixtavio.overseas.ad.cmn.base.R.id.ad_close).performClick();
        PlayerScreenHost.runFor(100, () -> false);
        // Once closed, the ad is no longer visible and the adapter is back to the five videos.
        assertFalse(ads.isAdVisible());
        assertEquals(5, list.getAdapter().getCount());

        // A served banner: its image and close show, and the close takes the row out.
        server.answerAd(adJson("11", "92850"));
        // The old list is destroyed, and with the banner answer already queued the new pair of
        // openings requests and shows it.
        shown.pause().stop().destroy();
        list = openListShowingAd(shownList -> ads.isAdVisible()).get().findViewById(R.id.list_view);
        // The row is built afresh at the same index the small ad used.
        row = list.getAdapter().getView(adRow, null, list);
        ImageView banner = row.findViewById(com.ixtavio.overseas.ad.cmn.base.R.id.ad_media_view);
        PlayerScreenHost.runFor(5000, () -> banner.getDrawable() instanceof BitmapDrawable);
        assertOnScreen(banner, row.findViewById(com.ixtavio.overseas.ad.cmn.base.R.id.ad_close));
        row.findViewById(com.ixtavio.overseas.ad.cmn.base.R.id.ad_close).performClick();
        PlayerScreenHost.runFor(100, () -> false);
        assertFalse(ads.isAdVisible());
        assertEquals(5, list.getAdapter().getCount());

        // With two videos left, a served video ad goes in the slot above the list: it keeps its
        // 16:9 shape, its title, button and close show, and the list starts below it and the space
        // under it; a drag on the list hides the slot and the list moves up.
        for (int i = 3; i <= 5; i++) {
            // Three of the five videos are deleted through the content resolver, leaving two rows.
            host.app.getContentResolver().delete(videos.get("video" + i), null, null);
        }
        server.answerAd(adJson("4", "92849"));
        VideoListActivity shortList = openListShowingAd(
                shownList -> shownList.findViewById(R.id.ad_container_rl).getHeight() > 0).get();
        PlayerScreenHost.runFor(500, () -> false);
        View slot = shortList.findViewById(R.id.ad_container_rl);
        View video = slot.findViewById(com.ixtavio.overseas.ad.cmn.base.R.id.ad_media_container);
        // A 16:9 check with integer division: a 640 px wide view must be 360 px high.
        assertEquals(video.getWidth() * 9 / 16, video.getHeight());
        assertOnScreen(slot.findViewById(com.ixtavio.overseas.ad.cmn.base.R.id.ad_title),
                slot.findViewById(com.ixtavio.overseas.ad.cmn.base.R.id.ad_cta_btn),
                slot.findViewById(com.ixtavio.overseas.ad.cmn.base.R.id.ad_close));
        list = shortList.findViewById(R.id.list_view);
        int[] slotAt = new int[2];
        int[] rowAt = new int[2];
        slot.getLocationOnScreen(slotAt);
        list.getChildAt(0).getLocationOnScreen(rowAt);
        View space = shortList.findViewById(R.id.ad_container_rl_padding);
        // The first row's top on screen must equal the slot's top plus its height plus the
        // spacer's height, so nothing else sits between them.
        assertEquals(slotAt[1] + slot.getHeight() + space.getHeight(), rowAt[1]);
        // A drag on the first row with offsets 0 and -100 must hide the slot and remove the list's
        // top padding.
        AppHost.touch(list.getChildAt(0), 0, -100);
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(0, list.getPaddingTop());
    }
}
