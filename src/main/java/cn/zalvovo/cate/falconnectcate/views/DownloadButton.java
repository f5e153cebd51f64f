/*
 * Shows a download action for one app and handles taps on it. bindItem looks up any stored
 * download record for the app's package and version, copies that record's status and download id
 * into the given AppInfo, labels the button with that status's action text, and attaches a
 * DownloadClickListener that holds the same AppInfo.
 */
package cn.zalvovo.cate.falconnectcate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import cn.zalvovo.cate.falconnectcate.search.controller.DownloadRecords;
import cn.zalvovo.cate.falconnectcate.search.entity.AppInfo;
import cn.zalvovo.cate.falconnectcate.search.entity.DownloadStatus;

public class DownloadButton extends Button {

    public DownloadButton(Context context) {
        super(context);
    }

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindItem(Context context, AppInfo info) {
        AppInfo exists = DownloadRecords.getInstance(context).findApp(context, info.packageName, info.versionCode.intValue());
        // Without a record the app counts as only displayed, with download id -1; the AppInfo
        // passed in is changed in place.
        info.status = exists == null ? DownloadStatus.DISPLAY.code : exists.status;
        info.downloadId = exists == null ? -1L : exists.downloadId;
        // A status that matches none of the five codes leaves the button text empty.
        String displayStatusText = "";
        if (info.status == DownloadStatus.DISPLAY.code) {
            displayStatusText = DownloadStatus.DISPLAY.actionText;
        } else if (info.status == DownloadStatus.PAUSE.code) {
            displayStatusText = DownloadStatus.PAUSE.actionText;
        } else if (info.status == DownloadStatus.DOWNLOADING.code) {
            displayStatusText = DownloadStatus.DOWNLOADING.actionText;
        } else if (info.status == DownloadStatus.COMPLETE.code) {
            displayStatusText = DownloadStatus.COMPLETE.actionText;
        } else if(info.status == DownloadStatus.INSTALLED.code){
            displayStatusText = DownloadStatus.INSTALLED.actionText;
        }
        this.setText(displayStatusText);
        setOnClickListener(context, info);
    }


    public void setOnClickListener(Context context, AppInfo item){
        // A new listener replaces the old one on every bind, so a reused button acts on the item
        // it was last bound to.
        setOnClickListener(new DownloadClickListener(this, item, context));
    }

}
