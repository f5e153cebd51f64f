/*
 * Exercises the '我的' page of MainActivity against TestServer: favourites read from ListStore,
 * feedback posting, update checks and the recommend entry. open reads stubs/server-data.json,
 * applies pairwise text replacements, writes the result to a temporary file and restarts the
 * server with it. Only the first call starts the activity and taps '我的', so a later call changes
 * the server's answers under the page already shown. tap clicks the nearest clickable ancestor of
 * a label, while tapLoading clicks the label directly and grabs the loading dialog before any
 * answer arrives. top is the last child of the content container, the page drawn on top.
 */
package cn.zalvovo.cate.falconnectcate.dialog.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.MainActivity;
import cn.zalvovo.cate.falconnectcate.TestServer;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.aurora.library.storage.ListStore;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private MainActivity activity;

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Starts the stand-in (its init answer edited: from, to, ...), then the app on 我的. */
    private void open(String... edits) throws Exception {
        String data = new String(Files.readAllBytes(new File("stubs/server-data.json").toPath()), "UTF-8");
        // Edits come as from/to pairs, edits[0] replaced by edits[1] and so on, so callers pass an
        // even count; each search string must occur in the file exactly as written, e.g.
        // "force_update":0.
        for (int i = 0; i < edits.length; i += 2) {
            data = data.replace(edits[i], edits[i + 1]);
        }
        File file = tmp.newFile();
        Files.write(file.toPath(), data.getBytes("UTF-8"));
        // Stopping first lets a test call open twice to swap the server data.
        TestServer.stop();
        TestServer.start("--data", file.getPath());
        if (activity == null) {
            activity = Robolectric.setupActivity(MainActivity.class);
            tap(top(), "我的");
        }
    }

    /** Taps the shown text where a user would: its nearest clickable view. */
    private static void tap(View root, String text) throws Exception {
        View view = find(root, text);
        // Climbs parents until one has a click listener, so the label must lie inside some
        // clickable view.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        TestServer.waitFor(() -> true);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps text and returns the loading dialog it shows at once. */
    private Dialog tapLoading(String text) {
        // Unlike tap, the label view itself must carry the listener; reading the latest dialog
        // right away catches the loading dialog before an answer replaces it.
        find(top(), text).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** The topmost page over the activity's content. */
    private View top() {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static View shown(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void favouritesListOpensStoredRecipe() throws Exception {
        open();
        tap(top(), "我的收藏");
        // With nothing stored, the favourites list is empty.
        assertEquals(0, ((ListView) top().findViewById(R.id.listview_collect_cate)).getCount());
        activity.onBackPressed();
        // The beans are saved under the key the app reads; the second carries JSON strings for
        // materials and steps so that its detail can be built from the stored bean alone.
        CateBean first = new CateBean();
        first.cateId = 901;
        first.name = "收藏甲";
        CateBean second = new CateBean();
        second.cateId = 902;
        second.name = "收藏乙";
        second.stepsCount = 1;
        second.duration = "15分钟";
        second.taste = "咸鲜";
        second.art = "蒸";
        second.mainMaterials = "[{\"name\":\"鸡蛋\",\"amount\":\"2个\",\"icon\":\"\"}]";
        second.subMaterials = "[{\"name\":\"盐\",\"amount\":\"少许\"}]";
        second.steps = "[{\"num\":\"1\",\"desc\":\"打散蒸十分钟\",\"picurl\":\"\"}]";
        new ListStore().save(activity, "cn.zalvovo.cate.prefence.cate.collect", Arrays.asList(first, second));

        tap(top(), "我的收藏");
        List<String> texts = TestServer.texts(top());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("收藏甲", "收藏乙", "1步", "15分钟", "咸鲜", "蒸")));
        // Ids the stand-in does not know: the detail can only come from the store.
        tap(top(), "收藏乙");
        texts = TestServer.texts(top());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("收藏乙", "鸡蛋", "2个", "少许", "步骤1", "打散蒸十分钟")));
    }

    @Test
    public void feedbackIsSentAndPageCloses() throws Exception {
        open();
        tap(top(), "意见反馈");
        EditText input = (EditText) top().findViewById(R.id.et_feedback_input);
        input.setText("味道很好");
        Dialog loading = tapLoading("提交");
        // Success shows the toast, clears the input, dismisses the loading dialog and removes the
        // feedback page from the tree.
        TestServer.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", input.getText().toString());
        assertFalse(loading.isShowing());
        assertNull(activity.findViewById(R.id.et_feedback_input));
    }

    @Test
    public void feedbackRejectsBlankAndShowsServerError() throws Exception {
        open();
        tap(top(), "意见反馈");
        EditText input = (EditText) top().findViewById(R.id.et_feedback_input);
        // Spaces and a newline are removed by Java's trim, so the check happens locally: a toast
        // and no dialog.
        input.setText(" \n ");
        tap(top(), "提交");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // Blank only to the stand-in (Java's trim keeps U+3000), which answers an error.
        input.setText("\u3000");
        Dialog loading = tapLoading("提交");
        TestServer.waitFor(() -> !loading.isShowing());
        assertEquals("提交失败：反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        // After a server error the input is kept for another try.
        assertEquals("\u3000", input.getText().toString());
    }

    /** Taps 检查更新 and returns the dialog that follows the loading one, which is closed. */
    private Dialog checkUpdate() throws Exception {
        // Waits until a newer dialog becomes the latest, then checks that the loading dialog was
        // dismissed before it.
        Dialog loading = tapLoading("检查更新");
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != loading);
        assertFalse(loading.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private void assertOpened(String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the path suffix is compared, so the host and port are not pinned.
        assertTrue(intent.getDataString(), intent.getDataString().endsWith(url));
    }

    @Test
    public void updateCheckOffersOptionalUpdate() throws Exception {
        open();
        Dialog update = checkUpdate();
        String text = TestServer.texts(shown(update)).toString();
        // An optional update shows the release notes and no '版本过低' warning.
        assertTrue(text, text.contains("更新内容：\n1. 新增搜索热词") && !text.contains("版本过低"));
        tap(shown(update), "确定");
        assertOpened("/apk/app.apk");
        assertFalse(update.isShowing());
        // Confirming opens the download URL and leaves the activity running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void forcedUpdateConfirmOpensUrlAndFinishes() throws Exception {
        // Setting force_update to 1 in the init answer makes the dialog warn '您的客户端版本过低', and
        // confirm finishes the activity after opening the URL.
        open("\"force_update\":0", "\"force_update\":1");
        Dialog update = checkUpdate();
        assertTrue(TestServer.texts(shown(update)).toString().contains("您的客户端版本过低"));
        tap(shown(update), "确定");
        assertOpened("/apk/app.apk");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sameVersionSaysLatest() throws Exception {
        // With version_code lowered to 1 the check ends in a toast and no dialog after the loading
        // one.
        open("\"version_code\":2", "\"version_code\":1");
        Dialog loading = tapLoading("检查更新");
        TestServer.waitFor(() -> "您使用的已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        // No new dialog appears, so the loading dialog is still the latest.
        assertEquals(loading, ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelClosesDialogAndFinishesOnlyWhenForced() throws Exception {
        open();
        Dialog update = checkUpdate();
        tap(shown(update), "取消");
        assertFalse(update.isShowing());
        assertFalse(activity.isFinishing());
        // The second open swaps only the server data while the page stays, so this check gets a
        // forced update, and cancelling it finishes the activity without starting any other.
        open("\"force_update\":0", "\"force_update\":1");
        tap(shown(checkUpdate()), "取消");
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void updateCheckOfflineOrFailedClosesLoading() throws Exception {
        open();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the check stops before any request: a toast and no dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(top(), "检查更新");
        assertEquals("没有网络", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(cm).setActiveNetworkInfo(online);
        // A stopped server makes the request fail: the loading dialog closes, a toast appears and
        // no update dialog follows.
        TestServer.stop();
        Dialog loading = tapLoading("检查更新");
        TestServer.waitFor(() -> !loading.isShowing());
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        assertEquals(loading, ShadowDialog.getLatestDialog());
    }

    @Test
    public void recommendOpensOfferWallAndLogs() throws Exception {
        open();
        tap(top(), "应用推荐");
        // The tap is logged under the Analytics tag with the label as message, and no dialog
        // opens.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.equals("应用推荐")));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
