/*
 * Tests the news tab of MainActivity against TestServer: list paging with a failed load-more, the
 * error view after a failed first load, detail fields with the comment preview, comment posting,
 * and ad rows in NewsListAdapter. setUp edits the server data before starting it. Each test calls
 * openNewsTab to start the activity and unwrap the list's NewsListAdapter from its
 * HeaderViewListAdapter. openNews clicks a row's show_area and waits until the top fragment is a
 * NewsDetailFragment showing a given text, which marks the detail as loaded.
 */
package cn.zalvovo.cate.falconnectcate.news.ui;

import static cn.zalvovo.cate.falconnectcate.TestServer.texts;
import static cn.zalvovo.cate.falconnectcate.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.MainActivity;
import cn.zalvovo.cate.falconnectcate.TestServer;
import cn.zalvovo.cate.falconnectcate.news.entity.NewsBean;
import cn.zalvovo.cate.falconnectcate.views.EllipsizingTextView;

import com.selmetia.sdk.smartbanner.SmartBanner;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    private MainActivity activity;
    private ListView list;
    private NewsListAdapter adapter;

    @Before
    public void setUp() throws Exception {
        // News 1 gets four comments, so the detail's preview of three leaves one out.
        JSONObject data = TestServer.data();
        // Each comment is a JSON array of three strings; appending two takes news 1 from two
        // comments to four.
        data.getJSONObject("news_comments").getJSONArray("1")
                .put(new JSONArray("[\"丙\",\"第三条\",\"\"]")).put(new JSONArray("[\"丁\",\"第四条\",\"\"]"));
        TestServer.start(data);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private void openNewsTab() throws Exception {
        activity = Robolectric.setupActivity(MainActivity.class);
        list = (ListView) activity.findViewById(R.id.listview_news);
        adapter = (NewsListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private Fragment openNews(int row, String shown) throws Exception {
        waitFor(() -> adapter.getCount() > 0);
        // getView with a null convertView builds a fresh row view whose click still opens the
        // detail, so the row need not be on screen.
        adapter.getView(row, null, list).findViewById(R.id.show_area).performClick();
        FragmentManager fm = activity.getSupportFragmentManager();
        waitFor(() -> fm.findFragmentById(android.R.id.content) instanceof NewsDetailFragment
                && texts(fm.findFragmentById(android.R.id.content).getView()).contains(shown));
        return fm.findFragmentById(android.R.id.content);
    }

    @Test
    public void newsListShowsRowsAndLoadsMoreAfterAFailedTry() throws Exception {
        openNewsTab();
        waitFor(() -> adapter.getCount() == 10);
        View row = adapter.getView(0, null, list);
        assertEquals(Arrays.asList("春季养生吃什么", "春天宜多吃绿叶菜，少吃油腻。菠菜、荠菜、春笋都是时令好物。"), texts(row));
        // Rows cap the summary at two lines.
        assertEquals(2, ((TextView) row.findViewById(R.id.tv_news_content)).getMaxLines());
        // A layout's maxLines stays too.
        assertEquals(3, new EllipsizingTextView(activity,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.maxLines, "3").build()).getMaxLines());

        ListAdapter rows = list.getAdapter();
        // The footer is the last adapter position, and its first child is the load-more text.
        ViewGroup footer = (ViewGroup) rows.getView(rows.getCount() - 1, null, list);
        TextView more = (TextView) footer.getChildAt(0);
        // With the server stopped, the click shows '正在加载…' at once, then the failure toast, and
        // the label returns to '加载更多'.
        TestServer.stop();
        more.performClick();
        assertEquals("正在加载…", more.getText().toString());
        waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加载更多", more.getText().toString());
        TestServer.start();
        more.performClick();
        // The retry adds two rows (10 to 12), the last with newsId 12, and the button then hides
        // because no more pages remain.
        waitFor(() -> adapter.getCount() == 12);
        assertEquals(12, (int) adapter.getItem(11).newsId);
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void failedFirstLoadShowsErrorViewThatReloads() throws Exception {
        TestServer.stop();
        openNewsTab();
        // The error view is the second child of the list's grandparent; a failed first load shows
        // it, and clicking it reloads the list and hides it.
        TextView error = (TextView) ((ViewGroup) list.getParent().getParent()).getChildAt(1);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        TestServer.start();
        error.performClick();
        waitFor(() -> adapter.getCount() == 10 && error.getVisibility() == View.GONE);
    }

    @Test
    public void newsDetailShowsFieldsImagesAndCommentPreview() throws Exception {
        // Reset because the static counter survives between tests.
        SmartBanner.shownCount = 0;
        openNewsTab();
        Fragment detail = openNews(0, "作者：美食小编");
        // Waiting for '第三条' makes sure the preview has loaded; it stops at three comments, so
        // '第四条' is absent.
        waitFor(() -> texts(detail.getView()).contains("第三条"));
        List<String> texts = texts(detail.getView());
        assertTrue(texts.containsAll(Arrays.asList("春季养生吃什么", "学到了", "春笋真好吃",
                "春天宜多吃绿叶菜，少吃油腻。菠菜、荠菜、春笋都是时令好物。")) && !texts.contains("第四条"));
        assertEquals(3, ((ViewGroup) detail.getView().findViewById(R.id.news_image_attachment)).getChildCount());
        assertEquals(1, SmartBanner.shownCount);

        activity.getSupportFragmentManager().popBackStackImmediate();
        Fragment empty = openNews(1, "点击评论");
        // The second row's detail shows '点击评论' with the divider hidden, and the banner count stays
        // 1, so the banner is counted once across both openings.
        assertEquals(View.GONE, empty.getView().findViewById(R.id.view_line).getVisibility());
        assertEquals(1, SmartBanner.shownCount);
    }

    @Test
    public void commentPagePostsAndChecksInput() throws Exception {
        openNewsTab();
        Fragment detail = openNews(0, "作者：美食小编");
        detail.getView().findViewById(R.id.bt_see_comment).performClick();
        FragmentManager fm = activity.getSupportFragmentManager();
        waitFor(() -> fm.findFragmentById(android.R.id.content) instanceof NewsCommentFragment);
        View page = fm.findFragmentById(android.R.id.content).getView();
        waitFor(() -> texts(page).contains("学到了"));
        EditText input = (EditText) page.findViewById(R.id.et_comment_input);
        View send = page.findViewById(R.id.bt_do_comment);

        // Blank input is rejected locally with a toast.
        input.setText("  ");
        send.performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        input.setText("做法很清楚");
        send.performClick();
        // A post succeeds once the input is empty and the new text appears on the page.
        waitFor(() -> input.length() == 0 && texts(page).contains("做法很清楚"));

        // With the server stopped the post fails, and the network message is shown after '提交失败：'.
        TestServer.stop();
        input.setText("再来一条");
        send.performClick();
        waitFor(() -> "提交失败：网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void adRowsAreNotCountedAsNews() {
        NewsBean news = new NewsBean();
        news.title = "新闻";
        // An empty appDownloadUrl marks a news row and a non-empty one an ad, so two of the five
        // rows are news.
        news.appDownloadUrl = "";
        NewsBean ad = new NewsBean();
        ad.appName = "广告应用";
        ad.appDownloadUrl = "http://127.0.0.1/apk/a.apk";
        NewsListAdapter ads = new NewsListAdapter();
        ads.setData(Arrays.asList(news, ad, news, ad, ad));
        assertEquals(2, ads.getNewsCount());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Ad rows show the app name and '下载'; news rows show only the title.
        assertEquals(Arrays.asList("广告应用", "下载"), texts(ads.getView(1, null, parent)));
        assertEquals(Arrays.asList("新闻"), texts(ads.getView(2, null, parent)));
    }
}
