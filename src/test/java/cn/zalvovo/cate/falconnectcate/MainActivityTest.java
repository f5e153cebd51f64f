package cn.zalvovo.cate.falconnectcate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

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
        final View root = activity.findViewById(android.R.id.content);
        TestServer.waitFor(() -> TestServer.texts(root).contains("红烧肉"));
        List<String> texts = TestServer.texts(root);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("首页", "美食", "资讯", "我的")));
        System.out.println(texts);
    }
}
