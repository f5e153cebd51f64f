/*
 * Starts the local test server before each test and stops it after. The test then creates
 * MainActivity through Robolectric and waits until the recommend list has filled from the server's
 * answers. Checks read the visible texts in layout order, and the expected strings come from the
 * server's data.
 */
package cn.zalvovo.cate.falconnectcate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.cate.ghongcarpente0326.R;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void homeTabShowsTabsBannerAndRecommendList() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final View home = activity.findViewById(R.id.listview_recommend);
        // Polls instead of sleeping for a fixed time, so the check passes as soon as the
        // asynchronous answers have reached the list.
        TestServer.waitFor(() -> TestServer.texts(home).size() >= 3);
        // The banner's title line shows its first item; the first row shows two recipes.
        assertEquals(Arrays.asList("红烧肉", "宫保鸡丁", "红烧肉"), TestServer.texts(home).subList(0, 3));
        // The tab labels are read from the whole content view because they sit outside the
        // recommend list.
        List<String> texts = TestServer.texts(activity.findViewById(android.R.id.content));
        assertTrue(texts.containsAll(Arrays.asList("首页", "美食", "资讯", "我的")));
    }
}
