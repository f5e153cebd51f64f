/*
 * Fetches the latest version info once through RequestSender, using a ClientInfo built with code
 * 201, and routes the answer through InitRequestCallback. On success the shared static
 * appDownloadUrl is set before the callback is checked, so a null callback, as MainActivity
 * passes, still records the link. The installed versionCode from PackageManager is then compared
 * with the server's: not newer means no update, newer with forceUpdate 1 means forced, and
 * anything else is optional. Errors only show a toast, and onFinish reports readiness.
 */
package cn.zalvovo.cate.falconnectcate;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.zalvovo.cate.falconnectcate.common.ClientInfo;

import org.aurora.derive.http.RequestCallback;
import org.aurora.derive.http.RequestSender;
import org.aurora.derive.update.UpdateInfo;
import org.aurora.library.net.ResponseResult;
import org.aurora.library.views.ToastUtil;

/**
 * Asks the server for the latest version (cid 201), keeps the app's download link for sharing
 * and tells the callback, which may be null, whether an update is due.
 */
public class AppInitializer {
    /**
     * Static and written from the request callback, so it stays null until the first successful
     * answer.
     */
    public static String appDownloadUrl;

    /**
     * Eagerly created singleton that holds no state of its own.
     */
    private static AppInitializer instance = new AppInitializer();

    public static AppInitializer getInstance() {
        return instance;
    }

    public void runInitTask(Context context, InitCallback callback) {
        RequestSender.send(context, new ClientInfo(context, (short) 201, (byte) 0),
                new InitRequestCallback(context, callback));
    }

    static class InitRequestCallback extends RequestCallback<UpdateInfo> {
        final Context context;
        final InitCallback callback;

        InitRequestCallback(Context context, InitCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override
        public void onSuccess(UpdateInfo info, ResponseResult result) {
            appDownloadUrl = info.url;
            if (callback == null) {
                return;
            }
            // The version check runs before the force flag. Installed 5 and server 5 gives
            // onNoUpdate even with forceUpdate 1, while server 6 with forceUpdate 1 gives
            // onForceUpdate.
            if (info.versionCode <= installedVersion(context)) {
                callback.onNoUpdate(context, info);
            } else if (info.forceUpdate == 1) {
                callback.onForceUpdate(context, info);
            } else {
                callback.onOptionalUpdate(context, info);
            }
        }

        @Override
        public void onError(UpdateInfo info, int code, String msg) {
            // No InitCallback method runs here, so the caller learns of the end only through
            // onFinish.
            ToastUtil.show(msg);
        }

        @Override
        public void onFinish(UpdateInfo info, int code, String msg) {
            if (callback != null) {
                callback.onInitReady();
            }
        }

        static int installedVersion(Context context) {
            try {
                // A missing package yields 0, so any server versionCode above 0 counts as an
                // update.
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return 0;
            }
        }
    }
}
