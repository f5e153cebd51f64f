package cn.zalvovo.cate.falconnectcate.callback;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.TestServer;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;
import cn.zalvovo.cate.falconnectcate.cate.request.CateRepository;

import com.selmetia.sdk.custom.CustomAd;
import com.selmetia.sdk.custom.SelmetiaCustomDetail;

import java.util.ArrayList;
import java.util.List;

import org.aurora.derive.http.RequestCallback;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfferLoaderTest {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        CustomAd.setTestAds(null);
        TestServer.stop();
    }

    /** The newest list (its answer has feeds "2,5") as the ad loader hands it on, n ads offered. */
    static List<CateBean> newestWithAds(int n) throws Exception {
        List<SelmetiaCustomDetail> ads = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            SelmetiaCustomDetail ad = new SelmetiaCustomDetail();
            ad.appName = "ad" + i;
            ad.appDownloadUrl = "http://x/" + i + ".apk";
            ads.add(ad);
        }
        CustomAd.setTestAds(ads);
        List<List<CateBean>> got = new ArrayList<>();
        CateRepository.getInstance().loadList(RuntimeEnvironment.getApplication(), 2, 0, 10,
                new RequestCallback<List<CateBean>>() {}, new DetailListener<List<CateBean>>() {
                    public void onLoaded(Context c, List<CateBean> list) { got.add(list); }
                    public void onFailed(Context c, String msg, List<CateBean> list) {}
                    public void onEmpty(Context c, List<CateBean> list) {}
                });
        TestServer.waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    @Test
    public void adsGoToFeedPositionsOfTheFinalList() throws Exception {
        List<CateBean> list = newestWithAds(3);
        assertEquals(12, list.size());
        assertEquals("ad0", list.get(2).appName);
        assertEquals("http://x/0.apk", list.get(2).appDownloadUrl);
        assertEquals("ad1", list.get(5).appName);
        assertEquals("宫保鸡丁", list.get(11).name);
        // fewer ads than positions: only the first positions are filled
        list = newestWithAds(1);
        assertEquals(11, list.size());
        assertEquals("ad0", list.get(2).appName);
    }
}
