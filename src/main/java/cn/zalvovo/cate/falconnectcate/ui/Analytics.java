// Stand-in of the analytics service: every event is written to the log (tag "Analytics").
package cn.zalvovo.cate.falconnectcate.ui;

import android.content.Context;
import android.util.Log;

/**
 * Static-only helper; the private constructor blocks instances.
 */
public final class Analytics {
    private static final String TAG = "Analytics";

    private Analytics() {}

    /**
     * Logs the event name at info level; context is unused.
     */
    public static void onEvent(Context context, String event) {
        Log.i(TAG, event);
    }

    /**
     * Writes one line shaped as event, a space, then key=value.
     */
    public static void onEvent(Context context, String event, String key, String value) {
        Log.i(TAG, event + " " + key + "=" + value);
    }
}
