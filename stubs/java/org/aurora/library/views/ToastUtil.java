// Stand-in of the outside framework's ToastUtil: short toasts shown with the application context.
package org.aurora.library.views;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    private static Context appContext;

    private ToastUtil() {}

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void show(String text) {
        Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(appContext, resId, Toast.LENGTH_SHORT).show();
    }
}
