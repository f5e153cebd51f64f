/*
 * Tests the recommend tab of MainActivity against TestServer. It covers the banner's timed paging,
 * opening recipes from banner pages and from the left and right cells of the two-column list, load
 * more and pull-to-refresh. It also checks the search icon and the half row left by an odd item
 * count. assertOpens clicks a cell, waits for a CateDetailFragment showing the recipe name, checks
 * its cate_id_detail argument and pops it, so the next check starts from the list again.
 */
package cn.zalvovo.cate.falconnectcate.recommend.loader;

import static cn.zalvovo.cate.falconnectcate.TestServer.texts;
import static cn.zalvovo.cate.falconnectcate.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.MainActivity;
import cn.zalvovo.cate.falconnectcate.TestServer;
import cn.zalvovo.cate.falconnectcate.cate.catelist.CateDetailFragment;
import cn.zalvovo.cate.falconnectcate.recommend.entity.RecommendBean;
import cn.zalvovo.cate.falconnectcate.search.SearchFragment;

import java.time.Duration;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {
    private FragmentManager fm;

    @Before
    public void setUp() throws Exception {
        // 宫保鸡丁 comes with an empty download link.
        JSONObject data = TestServer.data();
        // Banner entry 1 gets an empty link before the server starts; its page must still open the
        // recipe with cateId 3.
        data.getJSONArray("banner").getJSONObject(1).put("appDownloadUrl", "");
        TestServer.start(data);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void bannerAndTwoColumnListOpenRecipesAndPage() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        fm = activity.getSupportFragmentManager();
        View list = activity.findViewById(R.id.listview_recommend);
        ListAdapter rows = ((ListView) list).getAdapter();
        RecommendListAdapter adapter = (RecommendListAdapter) ((HeaderViewListAdapter) rows).getWrappedAdapter();
        ViewGroup banner = (ViewGroup) activity.findViewById(R.id.banner);
        TextView title = (TextView) banner.getChildAt(1);
        // Five rows each pair two recipes, and the title is filled once the banner data arrives.
        waitFor(() -> adapter.getCount() == 5 && title.length() > 0);
        assertEquals("红烧肉", title.getText().toString());
        // Advancing the main looper by three seconds moves the banner to its next page, so the
        // title changes from the first entry to the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("宫保鸡丁", title.getText().toString());
        ViewGroup pages = (ViewGroup) banner.getChildAt(0);
        View page = null;
        // Pages are matched by the RecommendBean stored under R.id.tag, not by child position.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (((RecommendBean) pages.getChildAt(i).getTag(R.id.tag)).cateId == 3) {
                page = pages.getChildAt(i);
            }
        }
        assertOpens(page, 3, "宫保鸡丁");
        // Row 1 holds recipes 2 and 3 of the list, left 番茄炒蛋 with id 2 and right 麻婆豆腐 with id 4.
        View row = adapter.getView(1, null, (ViewGroup) list);
        assertEquals(Arrays.asList("番茄炒蛋", "麻婆豆腐"), texts(row));
        assertOpens(row.findViewById(R.id.view_left), 2, "番茄炒蛋");
        assertOpens(row.findViewById(R.id.view_right), 4, "麻婆豆腐");

        ViewGroup footer = (ViewGroup) rows.getView(rows.getCount() - 1, null, (ViewGroup) list);
        footer.getChildAt(0).performClick();
        // One more page adds a sixth row and hides the footer; getItem counts recipes, not rows,
        // so index 11 lies in that sixth row.
        waitFor(() -> adapter.getCount() == 6);
        assertEquals(11, (int) adapter.getItem(11).cateId);
        assertEquals(View.GONE, footer.getChildAt(0).getVisibility());

        // A down and then a 590-pixel downward move, with no up event, triggers a refresh back to
        // five rows.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 600, 0));
        waitFor(() -> adapter.getCount() == 5);

        // Three parents up from the list is the page root; the first icon in the second child of
        // its title bar opens search.
        ViewGroup root = (ViewGroup) list.getParent().getParent().getParent();
        ((ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fm.findFragmentById(android.R.id.content) instanceof SearchFragment);
    }

    private void assertOpens(View cell, int cateId, String name) throws Exception {
        cell.performClick();
        waitFor(() -> {
            Fragment page = fm.findFragmentById(android.R.id.content);
            return page instanceof CateDetailFragment && texts(page.getView()).contains(name);
        });
        assertEquals(cateId, fm.findFragmentById(android.R.id.content).getArguments().getInt("cate_id_detail"));
        fm.popBackStackImmediate();
    }

    @Test
    public void oddItemCountEndsWithHalfRow() {
        RecommendListAdapter adapter = new RecommendListAdapter();
        RecommendBean[] beans = new RecommendBean[3];
        for (int i = 0; i < 3; i++) {
            beans[i] = new RecommendBean();
            beans[i].name = "菜" + i;
        }
        adapter.setData(Arrays.asList(beans));
        // Three recipes make two rows: a full row and a last row holding only the third recipe.
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(1, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals(Arrays.asList("菜2"), texts(row));
    }
}
