/*
 * Moves a finished download from the downloading list in DownloadRecords to its completed list,
 * and keeps the InstalledApps cache in step when packages are added, replaced or removed. Every
 * handled case ends by notifying the registered InstallListener with the package name.
 */
package cn.zalvovo.cate.falconnectcate.search.controller;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.zalvovo.cate.falconnectcate.search.entity.AppInfo;
import cn.zalvovo.cate.falconnectcate.search.entity.DownloadStatus;
import cn.zalvovo.cate.falconnectcate.search.download.InstalledApps;

/**
 * receive download complete or apk install action
 * 
 *
 */
public class AppDownloadCompleteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
			// An ID not found in the downloading list, including the -1 default when the extra is
			// missing, makes takeDownloading return null, so downloads not started through
			// DownloadRecords are ignored.
			long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			AppInfo app = DownloadRecords.getInstance(context).takeDownloading(context, downloadId);
			if (app != null) {
				app.status = DownloadStatus.COMPLETE.code;
				DownloadRecords.getInstance(context).addCompleted(context, app);
				DownloadRecords.getInstance(context).notifyInstalled(app.packageName);
			}
		} else {
			// Package broadcasts carry data such as package:com.example.app; dropping the first 8
			// characters, the length of "package:", leaves com.example.app.
			String pkgName = intent.getDataString().substring(8);
			if (action.equals(Intent.ACTION_PACKAGE_ADDED) || action.equals(Intent.ACTION_PACKAGE_REPLACED)){
				InstalledApps.getInstance().addPackage(context, pkgName);
				DownloadRecords.getInstance(context).notifyInstalled(pkgName);
			} else if ( action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
				InstalledApps.getInstance().removePackage(context, pkgName);
				DownloadRecords.getInstance(context).notifyInstalled(pkgName);
			}
		}
	}

}
