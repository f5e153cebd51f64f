// Stand-in of the outside framework's BackgroundTask: doInBackground on a worker thread, then
// onPostExecute on the main thread with the result or the error message.
package org.aurora.library.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class BackgroundTask {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "BackgroundTask");
        t.setDaemon(true);
        return t;
    });

    public abstract Object doInBackground(Object... params);

    /** error is the message of what doInBackground threw (never null then), else null. */
    public void onPostExecute(Object result, String error) {}

    public void execute(Object... params) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Object result = null;
            String error = null;
            try {
                result = doInBackground(params);
            } catch (Exception e) {
                error = e.getMessage() != null ? e.getMessage() : e.toString();
            }
            Object r = result;
            String err = error;
            main.post(() -> onPostExecute(r, err));
        });
    }
}
