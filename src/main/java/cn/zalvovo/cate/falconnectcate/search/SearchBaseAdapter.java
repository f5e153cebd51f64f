/*
 * Shared base for the search list and grid adapters over AppInfo items. refreshMatching redraws
 * the whole adapter only if some listed app has the given package name; the scan stops at the
 * first match.
 */
package cn.zalvovo.cate.falconnectcate.search;

import android.text.TextUtils;

import cn.zalvovo.cate.falconnectcate.search.entity.AppInfo;

import org.aurora.derive.base.BaseListAdapter;

/**
 * Adapter that handles refreshing matching apps.
 */
public abstract class SearchBaseAdapter extends BaseListAdapter<AppInfo>  {
    public void refreshMatching(String pkgName) {
        boolean refresh = false;
        for (AppInfo app : dataList) {
            if (TextUtils.equals(app.packageName, pkgName)) {
                refresh = true;
                break;
            }
        }

        if (refresh) {
            notifyDataSetChanged();
        }
    }
}
