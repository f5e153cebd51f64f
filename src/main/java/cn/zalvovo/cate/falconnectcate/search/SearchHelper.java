/*
 * Eagerly created singleton that ties the installed-app cache to a lifecycle: start refreshes
 * InstalledApps from the context, and stop clears it.
 */
package cn.zalvovo.cate.falconnectcate.search;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.search.download.InstalledApps;

public class SearchHelper {
    private static SearchHelper instance = new SearchHelper();

    public static SearchHelper getInstance() {
        return instance;
    }

    public void start(Context context) {
        InstalledApps.getInstance().refresh(context);
    }

    public void stop() {
        InstalledApps.getInstance().clear();
    }
}
