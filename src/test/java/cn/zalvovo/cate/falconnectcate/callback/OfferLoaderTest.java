/*
 * Tests how ads from CustomAd's test list are merged into lists. setUp copies the server data,
 * adds "extras" entries keyed by request, each giving a banner value and feed positions, then
 * starts the server; tearDown clears the test ads and stops it. offerAds numbers the ads, so the
 * expected names and download URLs are predictable. The first test follows the recipe, newest,
 * news and banner lists through MainActivity. The second calls CateRepository directly to check
 * where ads land in the final list.
 */
package cn.zalvovo.cate.falconnectcate.callback;

import static cn.zalvovo.cate.falconnectcate.TestServer.texts;
import static cn.zalvovo.cate.falconnectcate.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.MainActivity;
import cn.zalvovo.cate.falconnectcate.TestServer;
import cn.zalvovo.cate.falconnectcate.cate.catelist.CateListAdapter;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;
import cn.zalvovo.cate.falconnectcate.cate.request.CateRepository;
import cn.zalvovo.cate.falconnectcate.news.ui.NewsListAdapter;

import com.selmetia.sdk.custom.CustomAd;
import com.selmetia.sdk.custom.SelmetiaCustomDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aurora.derive.http.RequestCallback;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OfferLoaderTest {
    @Before
    public void setUp() throws Exception {
        // Ad extras for the 推荐 recipes, the news list and the home banner (the newest list has "2,5").
        JSONObject data = TestServer.data();
        // feeds lists positions in the final list that get an ad, so "1,3" puts ads at rows 1 and
        // 3 and turns 10 recipes into 12 rows.
        data.getJSONObject("extras").put("1001:1", new JSONObject("{\"banner\":0,\"feeds\":\"1,3\"}"))
                .put("1005:", new JSONObject("{\"banner\":0,\"feeds\":\"0\"}"))
                .put("1011:", new JSONObject("{\"banner\":0,\"feeds\":\"1\"}"));
        TestServer.start(data);
    }

    @After
    public void tearDown() {
        // Cleared after each test so the ads offered here do not reach other tests.
        CustomAd.setTestAds(null);
        TestServer.stop();
    }

    /** Makes the ad stand-in offer n ads, ad0 to ad(n-1). */
    static void offerAds(int n) {
        List<SelmetiaCustomDetail> ads = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            SelmetiaCustomDetail ad = new SelmetiaCustomDetail();
            ad.appName = "ad" + i;
            // With i = 1 this gives appName "ad1" and a URL ending in /1.apk, which the download
            // log check later matches.
            ad.appDownloadUrl = "http://x/" + i + ".apk";
            ads.add(ad);
        }
        CustomAd.setTestAds(ads);
    }

    @Test
    public void listsShowAdRowsThatDownloadAndLoadMoreSkipsThem() throws Exception {
        offerAds(2);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.listview_default_cate);
        // The list adapter is a HeaderViewListAdapter, so the cate adapter is unwrapped to count
        // data rows only.
        CateListAdapter cates = (CateListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // 10 recipes plus 2 ads at feed positions 1 and 3 make 12.
        waitFor(() -> cates.getCount() == 12);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // The expected order is recipe, ad0, recipe, ad1, recipe, which puts the ads on rows 1
            // and 3.
            shown.add(texts(cates.getView(i, null, list)).get(0));
        }
        assertEquals(Arrays.asList("红烧肉", "ad0", "番茄炒蛋", "ad1", "宫保鸡丁"), shown);
        View ad = cates.getView(3, null, list);
        assertEquals(Arrays.asList("ad1", "下载"), texts(ad));
        // Tapping the ad button should log its download URL under the AdDownloader tag.
        ad.findViewById(R.id.ad_button).performClick();
        assertEquals("download http://x/1.apk", ShadowLog.getLogsForTag("AdDownloader").get(0).msg);

        // load-more asks from the 10 recipes shown, not the 12 rows: recipes 11 and 12 come with two ads
        HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
        ((ViewGroup) rows.getView(rows.getCount() - 1, null, list)).getChildAt(0).performClick();
        // Positions 1 and 3 count within the new page: row 12 is a recipe, row 13 is ad0 and row
        // 15 is ad1, so 12 + 2 recipes + 2 ads = 16.
        waitFor(() -> cates.getCount() == 16);
        assertEquals("西湖牛肉羹", cates.getItem(12).name);
        assertEquals("ad0", cates.getItem(13).appName);

        ListView newest = (ListView) activity.findViewById(R.id.listview_newest_cate);
        // feeds "2,5" adds two ads to the 10 newest recipes, giving 12.
        waitFor(() -> ((HeaderViewListAdapter) newest.getAdapter()).getWrappedAdapter().getCount() == 12);

        ListView news = (ListView) activity.findViewById(R.id.listview_news);
        NewsListAdapter newsRows = (NewsListAdapter) ((HeaderViewListAdapter) news.getAdapter()).getWrappedAdapter();
        // feeds "0" puts one ad at the top, so 10 news items become 11 rows.
        waitFor(() -> newsRows.getCount() == 11);
        assertEquals(Arrays.asList("ad0", "下载"), texts(newsRows.getView(0, null, news)));

        ViewGroup banner = (ViewGroup) activity.findViewById(R.id.banner);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // Waits for 5 banner pages, then moves to page 1, whose title line must show the ad's name
        // followed by the download hint.
        waitFor(() -> pages.getAdapter().getCount() == 5);
        pages.setCurrentItem(1);
        assertEquals("ad0(点击下载)", ((TextView) banner.getChildAt(1)).getText().toString());
    }

    /** The newest list (its answer has feeds "2,5") as the ad loader hands it on, n ads offered. */
    static List<CateBean> newestWithAds(int n) throws Exception {
        offerAds(n);
        List<List<CateBean>> got = new ArrayList<>();
        // The empty RequestCallback ignores the raw answer; only the list passed to the
        // DetailListener's onLoaded is kept.
        CateRepository.getInstance().loadList(RuntimeEnvironment.getApplication(), 2, 0, 10,
                new RequestCallback<List<CateBean>>() {}, new DetailListener<List<CateBean>>() {
                    public void onLoaded(Context c, List<CateBean> list) { got.add(list); }
                    public void onFailed(Context c, String msg, List<CateBean> list) {}
                    public void onEmpty(Context c, List<CateBean> list) {}
                });
        // onFailed and onEmpty record nothing, so an answer routed to them makes this wait time
        // out.
        TestServer.waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    @Test
    public void adsGoToFeedPositionsOfTheFinalList() throws Exception {
        List<CateBean> list = newestWithAds(3);
        // 3 ads are offered but there are only 2 feed positions, so 10 + 2 = 12 and the third ad
        // goes unused.
        assertEquals(12, list.size());
        assertEquals("ad0", list.get(2).appName);
        assertEquals("http://x/0.apk", list.get(2).appDownloadUrl);
        assertEquals("ad1", list.get(5).appName);
        // The last recipe moves from index 9 to 11 because two ads are inserted before it.
        assertEquals("宫保鸡丁", list.get(11).name);
        // fewer ads than positions: only the first positions are filled
        list = newestWithAds(1);
        // The single ad fills only position 2, and position 5 stays a recipe, giving 11 rows.
        assertEquals(11, list.size());
        assertEquals("ad0", list.get(2).appName);
    }
}
