package com.ixtavio.overseas.ad.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ixtavio.overseas.ad.api.IErrorResult;
import com.ixtavio.overseas.ad.api.IMultipleAd;
import com.ixtavio.overseas.ad.api.IMultipleAdListener;
import com.ixtavio.overseas.ad.strategy.api.response.ChannelPosInfoData;
import com.ixtavio.overseas.ad.strategy.api.response.PosIdInfoData;
import com.ixtavio.overseas.ad.third.api.ThirdAdParams;
import com.ixtavio.overseas.ad.third.interapi.AdLoaderManager2;
import com.ixtavio.overseas.ad.third.interapi.ThirdAdLoader;
import com.ixtavio.overseas.ad.third.interapi.loader.AdMobLoader;
import com.ixtavio.overseas.ad.third.interapi.loader.FacebookLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** A position whose channels are Facebook then Google: each network answers no fill in turn. */
@RunWith(RobolectricTestRunner.class)
public class NetworkNoFillTest {

    @Test
    public void facebookAndGoogleChannelsEndInNoFill() {
        Context context = RuntimeEnvironment.getApplication();
        ThirdAdLoader loader = ThirdAdLoader.getInstance();
        loader.init(context);
        AdLoaderManager2.getInstance().registerLoader(2, new FacebookLoader(context));
        AdLoaderManager2.getInstance().registerLoader(1, new AdMobLoader(context));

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
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ads.isEmpty());
        assertEquals(2, errors.size());
        assertEquals(1001, errors.get(0).getErrCode());
        assertEquals("fb_placement", errors.get(0).getPlacementId());
        assertEquals(3, errors.get(1).getErrCode());
        assertEquals("google_placement", errors.get(1).getPlacementId());
    }
}
