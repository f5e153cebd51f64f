/*
 * Handles taps on a DownloadButton according to the item's status as it stood at the last bind. An
 * installed app is opened, a finished download is installed from its local file, and a paused one
 * is resumed. A running download only shows a toast, and a merely displayed app starts its first
 * download. Each branch first logs an analytics event tagged with the item's name, or an empty
 * string when the name is null.
 */
package cn.zalvovo.cate.falconnectcate.views;

import android.content.Context;
import android.view.View;

import cn.zalvovo.cate.falconnectcate.search.controller.DownloadRecords;
import cn.zalvovo.cate.falconnectcate.search.entity.AppInfo;
import cn.zalvovo.cate.falconnectcate.search.entity.DownloadStatus;
import cn.zalvovo.cate.falconnectcate.search.download.DownloadHelper;
import cn.zalvovo.cate.falconnectcate.ui.Analytics;

import org.aurora.library.util.StringUtil;
import org.aurora.library.views.ToastUtil;

class DownloadClickListener implements View.OnClickListener {
        final DownloadButton button;
        final AppInfo item;
        final Context context;

        DownloadClickListener(DownloadButton button, AppInfo item, Context context) {
            this.button = button;
            this.item = item;
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            // The status comes from the AppInfo that bindItem filled in, so it reflects that call
            // and not the download's live state; a status outside the five codes does nothing.
            if (item.status == DownloadStatus.INSTALLED.code) {
                //打开应用
                Analytics.onEvent(context, "搜索页", "打开应用", StringUtil.valueOrDefault(item.name, ""));
                DownloadHelper.getInstance(context);
                DownloadHelper.openApp(context, item.packageName);
            } else if (item.status == DownloadStatus.COMPLETE.code) {
                //安装应用
                Analytics.onEvent(context, "搜索页", "安装应用", StringUtil.valueOrDefault(item.name, ""));
                // The local file is found by the download id that bindItem copied from the stored
                // record.
                String path = DownloadHelper.getInstance(context).getLocalFilePath(context, item.downloadId);
                DownloadHelper.getInstance(context).installApk(context, path, item.packageName);
            } else if (item.status == DownloadStatus.PAUSE.code) {
                //继续下载应用
                Analytics.onEvent(context, "搜索页", "继续下载应用", StringUtil.valueOrDefault(item.name, ""));
                DownloadRecords.getInstance(context).resumeDownload(context, item);
            } else if (item.status == DownloadStatus.DOWNLOADING.code) {
                //正在下载应用
                Analytics.onEvent(context, "搜索页", "正在下载应用", StringUtil.valueOrDefault(item.name, ""));
                ToastUtil.show("正在下载中");
            } else if (item.status == DownloadStatus.DISPLAY.code) {
                Analytics.onEvent(context, "搜索页", "下载应用", StringUtil.valueOrDefault(item.name, ""));
                //首次下载应用
                DownloadRecords.getInstance(context).startDownload(context, item);
            }
        }
    }
