/*
 * Runs once per process before any activity. It sets up the toast helper with this application,
 * gives RequestSender the server URL from the string resource, and initialises the ImageLoader
 * singleton with the default configuration.
 */
package cn.zalvovo.cate.falconnectcate;

import android.app.Application;

import cn.cate.ghongcarpente0326.R;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.aurora.derive.http.RequestSender;
import org.aurora.library.views.ToastUtil;

/**
 * Hands the app context, the server address and the image loader's configuration to the
 * libraries.
 */
public class CateApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtil.init(this);
        // Tests replace this address later through TestServer.start.
        RequestSender.setServerUrl(getString(R.string.server_url));
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
