/*
 * Drives the search page of MainActivity under Robolectric against a local TestServer, at a
 * phone-sized density. Each test starts the server and clears the DownloadRecords singleton. It
 * then builds the activity and opens the page from the home title bar's icon, and waits until the
 * page shows 美食天下. Tests act on the page's own fields (hot words, app grid, result list, their
 * adapters) and on views found by id, and poll with waitFor because loading, fragment changes and
 * broadcasts finish later. To reach the error view, several tests stop the server and point
 * RequestSender at a port that gives no answer. They then restart the server and tap that view to
 * reload.
 */
package cn.zalvovo.cate.falconnectcate.search;

import static cn.zalvovo.cate.falconnectcate.TestServer.texts;
import static cn.zalvovo.cate.falconnectcate.TestServer.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.view.*;
import android.widget.ImageView;
import android.widget.ListView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.MainActivity;
import cn.zalvovo.cate.falconnectcate.TestServer;
import cn.zalvovo.cate.falconnectcate.cate.catelist.CateDetailFragment;
import cn.zalvovo.cate.falconnectcate.search.controller.DownloadRecords;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.aurora.derive.base.BaseFragment;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The search page as the 首页 search icon opens it, on a phone-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class SearchFragmentTest {
    MainActivity activity;
    /**
     * Set by openSearch, and replaced whenever a test opens the page again.
     */
    SearchFragment page;

    @Before
    public void setUp() throws Exception {
        // Started before the activity is built, because opening the page loads from the server;
        // with it stopped the page shows its error view instead.
        TestServer.start();
        // The records are a process singleton: each test starts with none.
        java.lang.reflect.Field records = DownloadRecords.class.getDeclaredField("instance");
        records.setAccessible(true);
        // The first null is the receiver, which a static field ignores; the second clears it, so
        // the next getInstance builds a new instance.
        records.set(null, null);
        activity = Robolectric.setupActivity(MainActivity.class);
        openSearch();
        // 美食天下 is the first app of the grid, so setUp returns only after the first load has filled
        // the page.
        waitFor(() -> texts(page.getView()).contains("美食天下"));
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Opens the search page from the home tab's title bar. */
    void openSearch() throws Exception {
        // first searches depth-first in child order, so this takes the first TitleBar in the tree,
        // the home tab's, and clicks its first ImageView.
        first(first(activity.findViewById(android.R.id.content), BaseFragment.TitleBar.class), ImageView.class).performClick();
        // The page arrives through a fragment transaction that is committed, not run on the spot,
        // so it is polled for rather than read at once.
        waitFor(() -> top() instanceof SearchFragment);
        page = (SearchFragment) top();
    }

    /**
     * findFragmentById looks through the added fragments from the last one, so this gives the page
     * on top of the content container.
     */
    Object top() {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Pre-order search: a view of the type is returned before its children are looked at, and a
     * leaf of another type gives null. For example, a LinearLayout holding [TextView,
     * FrameLayout[ImageView]] asked for ImageView recurses into the TextView (null), then the
     * FrameLayout, and returns its ImageView.
     */
    static <T> T first(View v, Class<T> type) {
        for (int i = 0; !type.isInstance(v) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = first(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return type.isInstance(v) ? type.cast(v) : null;
    }

    /** The first row, after the list header. */
    static View row(ListView list) {
        // getChildAt counts only the children on screen, so adapter position 1 (position 0 is the
        // header) sits at child 1 - first visible position. At the top that is child 1; if the
        // first visible position is 1, it is child 0.
        return list.getChildAt(1 - list.getFirstVisiblePosition());
    }

    /**
     * Gives each of the row's three apps as name then button label, e.g. [美食天下, 下载, 菜谱大全, 下载, 下厨房,
     * 下载], so get(1) is the first app's button and get(3) the second's.
     */
    List<String> gridRow() {
        return texts(row(page.appsListView));
    }

    /** Taps the "加载更多" footer. */
    static void loadMore(ListView list) {
        ((ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0).performClick();
    }

    void search(String keyword) {
        page.searchInput.setText(keyword);
        // The same button the user taps, so search goes through the page's own checks on the
        // keyword.
        page.getView().findViewById(R.id.button_search).performClick();
    }

    @Test
    public void showsHotWordsAndAppGridThatLoadsMore() throws Exception {
        assertEquals("[红烧肉, 番茄, 鸡翅, 豆腐, 排骨, 天气, 记账, 音乐]", texts(page.hotWordView).toString());
        assertEquals("[美食天下, 下载, 菜谱大全, 下载, 下厨房, 下载]", gridRow().toString());
        // Once the first load is done, the first loading view is hidden again.
        assertEquals(View.GONE, page.getView().findViewById(R.id.loading_view).getVisibility());
        loadMore(page.appsListView);
        // The footer tap appends the next page; the wait ends once the adapter holds 12 apps.
        waitFor(() -> page.appGridAdapter.getCount() == 12);
        assertEquals("地图导航", page.appGridAdapter.getItem(9).name);
        // Redraws only when a row shows the package.
        int[] redraws = {0};
        // Counts each notifyDataSetChanged on the grid adapter.
        page.appGridAdapter.registerDataSetObserver(new android.database.DataSetObserver() {
            public void onChanged() {
                redraws[0]++;
            }
        });
        // p.none is held by no app, so it must add nothing. com.example.meishi belongs to the
        // first app (its apk URL in downloadCompletesThenInstalls), so it must add exactly one,
        // giving 1.
        page.appGridAdapter.refreshMatching("p.none");
        page.appGridAdapter.refreshMatching("com.example.meishi");
        assertEquals(1, redraws[0]);
    }

    @Test
    public void hotWordFindsAppsAfterErrorReloadAndEnterFindsRecipes() throws Exception {
        TestServer.stop();
        // Nothing answers at this address, so the search below fails and the page shows its error
        // view.
        org.aurora.derive.http.RequestSender.setServerUrl("http://127.0.0.1:1/");
        // Child 5 is 天气, the sixth word in the list checked in the first test.
        page.hotWordView.getChildAt(5).performClick();
        // BaseFragment adds the content view and then the error view into one frame, so child 1 of
        // the content's parent is the error view.
        View error = ((ViewGroup) page.getContentView().getParent()).getChildAt(1);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        TestServer.start();
        // The server is back, so this tap reruns the failed 天气 search, and this time it succeeds.
        error.performClick();
        waitFor(() -> texts(page.likeView).contains("美食天下"));
        assertEquals("[天气预报, 下载]", texts(row(page.searchResultListView)).toString());
        page.searchInput.setText("排骨");
        // A key-down of Enter on the input starts a search without the search button.
        page.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> texts(page.searchResultListView).contains("糖醋排骨"));
        // The 排骨 results replace the 天气 results instead of being added after them.
        assertFalse(texts(page.searchResultListView).contains("天气预报"));
        row(page.searchResultListView).findViewById(R.id.show_area).performClick();
        waitFor(() -> top() instanceof CateDetailFragment);
    }

    @Test
    public void blankKeywordToastsSendsNothingAndKeepsStartScreenReload() throws Exception {
        // Input of spaces only, and input holding a line break, must both give the empty-keyword
        // toast.
        for (String blank : new String[] {"  ", "排\n骨"}) {
            // Cleared on each pass, so the toast read below comes from this pass's search.
            ShadowToast.reset();
            search(blank);
            assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
            // The second loading view stays hidden, which shows that no search request was
            // started.
            assertEquals(View.GONE, page.getView().findViewById(R.id.loading_view_second).getVisibility());
        }
        page.getView().findViewById(R.id.search_back).performClick();
        waitFor(() -> !(top() instanceof SearchFragment));
        // On a start screen that failed to load, a blank search leaves its reload as it was.
        TestServer.stop();
        org.aurora.derive.http.RequestSender.setServerUrl("http://127.0.0.1:1/");
        openSearch();
        View error = ((ViewGroup) page.getContentView().getParent()).getChildAt(1);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        // The search is refused here as well; the error view must keep reloading the start screen,
        // not run a search.
        search("  ");
        TestServer.start();
        error.performClick();
        waitFor(() -> texts(page.getView()).contains("美食天下"));
    }

    @Test
    public void searchLoadsMoreFromTheRowsShown() throws Exception {
        // Twelve apps 应用0 … 应用11, all with version_code 1, written to a file that the restarted
        // server serves with --data.
        StringBuilder apps = new StringBuilder("{\"apps\":[");
        for (int i = 0; i < 12; i++) {
            apps.append(i > 0 ? "," : "").append("{\"app_name\":\"应用" + i + "\",\"version_code\":1}");
        }
        File data = File.createTempFile("apps", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), (apps + "]}").getBytes("UTF-8"));
        TestServer.stop();
        TestServer.start("--data", data.getPath());
        search("应用");
        // appListAdapter stays null until a search has results, so it is checked before its count.
        // The first page shows 10 of the 12.
        waitFor(() -> page.appListAdapter != null && page.appListAdapter.getCount() == 10);
        loadMore(page.searchResultListView);
        waitFor(() -> page.appListAdapter.getCount() == 12);
        // Position 10 holding 应用10 means the second request continued after the 10 rows shown,
        // with no app repeated or left out.
        assertEquals("应用10", page.appListAdapter.getItem(10).name);
    }

    @Test
    public void downloadCompletesThenInstalls() throws Exception {
        // The left button of the first grid row belongs to 美食天下, whose package is
        // com.example.meishi.
        View button = row(page.appsListView).findViewById(R.id.btn_download_left);
        button.performClick();
        waitFor(() -> gridRow().get(1).equals("下载中"));
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The adapter item keeps the DownloadManager id of its request, and the shadow manager
        // looks the request up by it.
        long id = page.appGridAdapter.getItem(0).downloadId;
        assertTrue(shadowOf(shadowOf(dm).getRequest(id)).getUri().toString().endsWith("/apk/com.example.meishi.apk"));
        // This is the broadcast that DownloadManager sends when a download finishes, with the same
        // id, so the page turns the label to 安装.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        waitFor(() -> gridRow().get(1).equals("安装"));
        button.performClick();
        Intent[] started = {null};
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // The install tap starts an activity with the apk MIME type.
        assertEquals("application/vnd.android.package-archive", started[0].getType());
        // The file is gone: a toast, and the record is cleared.
        dm.remove(id);
        button.performClick();
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
        waitFor(() -> gridRow().get(1).equals("下载"));
    }

    @Test
    public void installedAppOpensAndPackageBroadcastsRedraw() throws Exception {
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        PackageInfo info = new PackageInfo();
        // com.example.caipu is the second grid app, so its label is gridRow().get(3).
        info.packageName = "com.example.caipu";
        info.versionCode = 12;
        pm.installPackage(info);
        ComponentName main = new ComponentName(info.packageName, "Main");
        // A launcher activity is registered so the package can be started; without it the open tap
        // below gives a toast.
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
        // The page redraws only when told that a package changed, so the install is followed by
        // the package broadcast.
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED, "打开");
        View open = row(page.appsListView).findViewById(R.id.btn_download_center);
        open.performClick();
        // The open tap starts an intent aimed at the installed package.
        assertEquals(info.packageName, shadowOf(activity).getNextStartedActivity().getPackage());
        // Nothing left to launch: a toast, and the app counts as not installed.
        pm.clearIntentFilterForActivity(main);
        open.performClick();
        assertEquals("应用不存在。", ShadowToast.getTextOfLatestToast());
        waitFor(() -> gridRow().get(3).equals("下载"));
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED, "打开");
        pm.deletePackage(info.packageName);
        // After the package is deleted, the removal broadcast turns the label back to 下载.
        packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "下载");
    }

    /** Hands it to the manifest's receiver (Robolectric drops its data scheme, so sendBroadcast misses it). */
    void packageBroadcast(String action, String shown) throws Exception {
        // The package: URI is what the manifest receiver is matched against.
        Intent intent = new Intent(action, Uri.parse("package:com.example.caipu"));
        List<ResolveInfo> receivers = activity.getPackageManager().queryBroadcastReceivers(intent, 0);
        // Exactly one receiver must match, so the call below reaches the one in the manifest.
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(activity, intent);
        // onReceive was called directly, but the redraw can still come later, so the second app's
        // label is polled for.
        waitFor(() -> gridRow().get(3).equals(shown));
    }
}
