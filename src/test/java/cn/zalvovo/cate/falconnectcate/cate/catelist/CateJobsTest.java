/*
 * Drives the '美食' recipe tab of MainActivity under Robolectric against TestServer, which setUp
 * starts fresh and tearDown stops for each test. The helpers walk the view tree. cateTab clicks
 * the tab by its label and waits until the chosen list's wrapped CateListAdapter holds ten rows.
 * openDetail clicks a row's show_area and waits for a CateDetailFragment whose cate is loaded, and
 * top reads the fragment in the content container. Every check follows a TestServer.waitFor, so
 * asserts run only after the asynchronous loads have landed.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import static cn.zalvovo.cate.falconnectcate.TestServer.texts;
import static cn.zalvovo.cate.falconnectcate.TestServer.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.AppInitializer;
import cn.zalvovo.cate.falconnectcate.MainActivity;
import cn.zalvovo.cate.falconnectcate.TestServer;
import cn.zalvovo.cate.falconnectcate.cate.CateNavigator;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;
import cn.zalvovo.cate.falconnectcate.search.SearchFragment;

import com.selmetia.sdk.smartbanner.SmartBanner;

import java.util.Arrays;
import java.util.List;

import org.aurora.library.storage.ListStore;
import org.aurora.library.views.list.xlistview.XListView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CateJobsTest {
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Cleared before the activity starts, because the field is static and the share test must
        // see start-up fill it again rather than find a value left by an earlier test.
        AppInitializer.appDownloadUrl = null;
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * The list adapter is a HeaderViewListAdapter because header and footer views were added, so
     * it is unwrapped to reach the CateListAdapter, whose count leaves header and footer out.
     */
    static CateListAdapter adapter(ListView list) {
        return (CateListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /**
     * The last position of the wrapping adapter is the footer, and HeaderViewListAdapter returns
     * the footer view itself there, so visibility changes seen on it are those of the live footer.
     */
    static View footer(ListView list) {
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; it returns null
     * when nothing matches, so a caller that chains performClick fails on a missing label.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** Icon i of the title bar over a page's content view. */
    static ImageView icon(View content, int i) {
        // Goes two parents up from the content view to the page root, takes its first child as the
        // title bar, then the bar's second child as the icon row; the tests use index 0 for share
        // or search and index 1 for collect.
        ViewGroup bar = (ViewGroup) ((ViewGroup) content.getParent().getParent()).getChildAt(0);
        return (ImageView) ((ViewGroup) bar.getChildAt(1)).getChildAt(i);
    }

    static int collectIcon(View content) {
        // The Robolectric shadow reports which drawable resource the icon was created from, which
        // is how icon_collect_n and icon_collect_s are told apart.
        return shadowOf(icon(content, 1).getDrawable()).getCreatedFromResId();
    }

    Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    ListView cateTab(int list) throws Exception {
        // The click on the '美食' label shows the tab before the list id is looked up, and the wait
        // assumes the server's first page holds exactly ten rows.
        find(activity.findViewById(android.R.id.content), "美食").performClick();
        ListView lv = (ListView) activity.findViewById(list);
        waitFor(() -> adapter(lv).getCount() == 10);
        return lv;
    }

    CateDetailFragment openDetail(int row) throws Exception {
        // Data row 0 is child 1 because child 0 of the list is the header.
        cateTab(R.id.listview_default_cate).getChildAt(1 + row).findViewById(R.id.show_area).performClick();
        // Waiting for cate to be non-null as well as for the fragment type makes sure the detail
        // request has answered before the caller reads the view.
        waitFor(() -> top() instanceof CateDetailFragment && ((CateDetailFragment) top()).cate != null);
        return (CateDetailFragment) top();
    }

    @Test
    public void listsShowPagesLoadMoreFromShownCountAndRefresh() throws Exception {
        ListView def = cateTab(R.id.listview_default_cate);
        View bar = ((ViewGroup) activity.findViewById(R.id.cate_tabgroup)).getChildAt(0);
        assertEquals(Arrays.asList("推荐", "最新"), texts(bar));
        assertEquals(Arrays.asList("红烧肉", "3步", "60分钟", "咸甜", "烧"), texts(def).subList(0, 5));
        // A page handed on as a null list is the last page too.
        View defFooter = footer(def);
        assertEquals(View.VISIBLE, find(defFooter, "加载更多").getVisibility());
        // XListView keeps its listener in a private field, so reflection fetches the
        // DefaultCateFragment in order to drive a DefaultCateResultCallback directly.
        java.lang.reflect.Field listener = XListView.class.getDeclaredField("listener");
        listener.setAccessible(true);
        // onEmpty with a null list must hide the footer's '加载更多' button, just as a final page
        // does.
        new DefaultCateResultCallback((DefaultCateFragment) listener.get(def), false).onEmpty(activity, null);
        assertEquals(View.GONE, find(defFooter, "加载更多").getVisibility());
        // sort 2 answers with an ad extra: pages go through OfferLoader and are applied once
        ListView newest = cateTab(R.id.listview_newest_cate);
        View footer = footer(newest);
        // One load-more click must add exactly two rows (10 to 12) and then hide the button, so
        // the extra page was the last one and was applied once, not twice.
        find(footer, "加载更多").performClick();
        waitFor(() -> adapter(newest).getCount() > 10);
        assertEquals(12, adapter(newest).getCount());
        assertEquals("回锅肉", adapter(newest).getItem(11).name);
        assertEquals(View.GONE, find(footer, "加载更多").getVisibility());
        // A synthetic down, move and up at x 50 drags from y 5 to y 400, which the list takes as
        // pull-to-refresh; the wait then expects it back at the first ten rows.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 5}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            newest.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 50, e[1], 0));
        }
        waitFor(() -> adapter(newest).getCount() == 10);
        // Icon 0 of the title bar over the tab group opens search.
        icon(activity.findViewById(R.id.cate_tabgroup), 0).performClick();
        waitFor(() -> top() instanceof SearchFragment);
    }

    @Test
    public void detailShowsFieldsMaterialsStepsAndCommentPreview() throws Exception {
        // shownCount is a static counter that earlier tests may have raised, so the check compares
        // against the value read before the detail opens.
        int banners = SmartBanner.shownCount;
        CateDetailFragment detail = openDetail(0);
        View v = detail.getView();
        // The comment preview comes from a separate request, so the wait for three rows comes
        // before the text snapshot.
        waitFor(() -> detail.commentAdapter.getCount() == 3);
        List<String> texts = texts(v);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("红烧肉", "肥而不腻、入口即化的家常红烧肉。",
                "炒糖色用小火，糖化开起泡即下肉。", "五花肉", "冰糖:   ", "步骤3", "加酱油和热水小火炖一小时")));
        // The sub-materials area holds rows of ingredient cells: two rows here, the first with two
        // cells, while the main materials fit in one row.
        ViewGroup sub = (ViewGroup) v.findViewById(R.id.tv_cate_stu_materials);
        assertEquals(2, sub.getChildCount());
        assertEquals(2, ((ViewGroup) sub.getChildAt(0)).getChildCount());
        assertEquals(1, ((ViewGroup) v.findViewById(R.id.tv_cate_main_materials)).getChildCount());
        assertEquals(3, ((ViewGroup) v.findViewById(R.id.cate_image_step)).getChildCount());
        // Opening one detail must show the banner exactly once.
        assertEquals(banners + 1, SmartBanner.shownCount);

        // back() pops the detail so that openDetail can open another row from the list.
        detail.back();
        View w = openDetail(1).getView();
        // For row 1 the test expects the button to read '点击评论' and the cook-skill divider, title
        // and text to be hidden.
        waitFor(() -> "点击评论".equals(((TextView) w.findViewById(R.id.bt_see_comment)).getText().toString()));
        for (int id : new int[] {R.id.view_line, R.id.tv_cook_skill_title, R.id.tv_cook_skill}) {
            assertEquals(View.GONE, w.findViewById(id).getVisibility());
        }
    }

    @Test
    public void collectTogglesStoredFavouriteAndShareSendsDownloadLink() throws Exception {
        // Preference key under which ListStore keeps favourites; it must equal the key the app
        // writes, and UserCenterFragmentTest writes to it too.
        String key = "cn.zalvovo.cate.prefence.cate.collect";
        CateDetailFragment detail = openDetail(0);
        View c = detail.getContentView();
        assertEquals(R.drawable.icon_collect_n, collectIcon(c));
        // Icon 1 toggles the favourite: this first tap stores the recipe with cateId 1 and
        // switches the icon to icon_collect_s.
        icon(c, 1).performClick();
        List<CateBean> stored = new ListStore().load(activity, key, CateBean.class);
        assertEquals(1, stored.size());
        assertEquals(1, stored.get(0).cateId.intValue());
        assertEquals(R.drawable.icon_collect_s, collectIcon(c));
        detail.back();
        // A newly opened detail still shows icon_collect_s, so the state comes from the store and
        // not from the old fragment; the next tap removes the entry.
        c = openDetail(0).getContentView();
        assertEquals(R.drawable.icon_collect_s, collectIcon(c));
        icon(c, 1).performClick();
        assertTrue(new ListStore().load(activity, key, CateBean.class).isEmpty());
        assertEquals(R.drawable.icon_collect_n, collectIcon(c));

        // The download link is filled in after start-up, so share has to wait for it; sharing then
        // starts a chooser whose wrapped intent carries that link as EXTRA_TEXT.
        waitFor(() -> AppInitializer.appDownloadUrl != null);
        icon(c, 0).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(AppInitializer.appDownloadUrl.endsWith("/apk/app.apk"));
        assertEquals(AppInitializer.appDownloadUrl,
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void commentsPostBlankCheckAndServerError() throws Exception {
        openDetail(0).getView().findViewById(R.id.bt_see_comment).performClick();
        // The comment page is expected to load four comments at first.
        waitFor(() -> top() instanceof CateCommentFragment && ((CateCommentFragment) top()).adapter.getCount() == 4);
        CateCommentFragment page = (CateCommentFragment) top();
        View send = page.getView().findViewById(R.id.bt_do_comment);
        // Whitespace-only input is rejected locally with a toast and no loading dialog, so no
        // request is sent.
        page.commentInput.setText("  ");
        send.performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        page.commentInput.setText("好吃");
        send.performClick();
        // A posted comment is placed first, at index 0, and the input is cleared.
        waitFor(() -> page.adapter.getCount() == 5);
        assertEquals("好吃", page.adapter.getItem(0).content);
        assertEquals("", page.commentInput.getText().toString());

        // Id 99 is unknown to the server, so the post fails and the server's message is shown
        // after '提交失败：'; the wait on top() != page makes sure the new fragment is used.
        CateNavigator.openComments(page, 99);
        waitFor(() -> top() != page && ((CateCommentFragment) top()).commentInput != null);
        CateCommentFragment missing = (CateCommentFragment) top();
        missing.commentInput.setText("x");
        missing.getView().findViewById(R.id.bt_do_comment).performClick();
        waitFor(() -> "提交失败：美食不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
