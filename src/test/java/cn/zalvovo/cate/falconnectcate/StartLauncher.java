/*
 * Runs as a JUnit test on a 400×800 dp screen: it starts the test server and MainActivity and
 * waits until a known recipe name appears. It then walks the visible view tree and prints each
 * non-empty text on its own line to standard output. The finally block stops the server even when
 * the wait times out.
 */
package cn.zalvovo.cate.falconnectcate;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The README's start: does the host's part only. Starts the backend stand-in and MainActivity,
 * waits for the home tab's data and prints the texts the screen shows, then stops both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class StartLauncher {

    @Test
    public void start() throws Exception {
        TestServer.start();
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            final View root = activity.findViewById(android.R.id.content);
            TestServer.waitFor(() -> TestServer.texts(root).contains("红烧肉"));
            StringBuilder screen = new StringBuilder();
            print(root, screen);
            System.out.println("=== The screen shows:\n" + screen);
        } finally {
            TestServer.stop();
        }
    }

    private static void print(View view, StringBuilder screen) {
        // Unlike TestServer.texts, this also drops views with no visible area, such as offscreen
        // pager pages and rows scrolled out of view, so the output follows the configured screen
        // size.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty TextViews are skipped, so blank labels add no empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            screen.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
