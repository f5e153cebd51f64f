/*
 * Wraps the system DownloadManager to enqueue APK downloads, query a download's status or local
 * file and remove downloads, and builds intents to install an APK or launch an app.
 * DownloadRecords uses it to start and resume downloads; installApk and openApp update
 * DownloadRecords or InstalledApps when the file or app is gone and then notify the listener.
 */
package cn.zalvovo.cate.falconnectcate.search.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import cn.zalvovo.cate.falconnectcate.search.entity.AppInfo;
import cn.zalvovo.cate.falconnectcate.search.controller.DownloadRecords;

import org.aurora.library.util.StringUtil;
import org.aurora.library.views.ToastUtil;

/**
 * download and install helper
 * 
 *
 */
public class DownloadHelper {

	private static DownloadHelper instance;
	/**
	 * Set together with the instance in getInstance, so the query methods depend on getInstance
	 * having run.
	 */
	private static DownloadManager downloadManager;

	private DownloadHelper() {}

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it; the file URI with the APK MIME
	 * type routes it to the package installer.
	 */
	public static Intent createInstallIntent(String localPath) {
		File file = new File(localPath);
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_FROM_BACKGROUND);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		return intent;
	}

	public static DownloadHelper getInstance(Context context) {
		if (instance == null) {
			synchronized (DownloadHelper.class) {
				if (instance == null) {
					instance = new DownloadHelper();
					downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
				}
			}
		}
		return instance;
	}

	/**
	 * Example: name Foo with versionCode 12 gives Foo_12; a null name gives null_12 through string
	 * concatenation.
	 */
	private String buildFileName(AppInfo app) {
		return app.name + "_" + app.versionCode;
	}

	public static void openApp(Context context, String packageName) {
		Intent it = context.getPackageManager().getLaunchIntentForPackage(packageName);
		// No launch intent means the package is missing or has no launcher entry, so it is dropped
		// from the installed cache and the listener is notified.
		if (it == null) {
			ToastUtil.show("应用不存在。");
			InstalledApps.getInstance().removePackage(context, packageName);
			DownloadRecords.getInstance(context).notifyInstalled(packageName);
		} else {
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(it);
		}
	}

	/**
	 * Returns the DownloadManager STATUS_ value, or -1 when no row matches the ID.
	 */
	public int getDownloadStatus(long downloadId) {
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(downloadId);
		Cursor cursor = downloadManager.query(query);
		try {
			if (cursor.moveToFirst()) {
				return cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
			}
		} finally {
			cursor.close();
		}
		return -1;
	}

	/**
	 * The file goes to the app's external Downloads directory under buildFileName, and the
	 * notification stays after completion; the returned ID becomes AppInfo.downloadId.
	 */
	public long enqueueDownload(Context context, AppInfo app) {
		Uri uri = Uri.parse(app.downloadUrl);
		DownloadManager.Request request = new DownloadManager.Request(uri);
		request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, buildFileName(app));
		request.setShowRunningNotification(true);
		request.setTitle(StringUtil.valueOrDefault(app.name, ""));
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		return downloadManager.enqueue(request);
	}

	public String getLocalFilePath(Context context, long downloadId) {
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(downloadId);
		Cursor cursor = downloadManager.query(query);
		try {
			if (cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
			}
		} finally {
			cursor.close();
		}
		return null;
	}

	public void remove(long... ids) {
		downloadManager.remove(ids);
	}

	/**
	 * install apk
	 * 
	 * @return false if the apk path is empty, true once installing is started.
	 */
	public boolean installApk(Context context, String apkPath, String packageName) {
		// An empty path drops the completed record for the package and notifies, so the listener
		// sees the changed state.
		if (TextUtils.isEmpty(apkPath)) {
			ToastUtil.show("文件不存在");
			DownloadRecords.getInstance(context).removeCompletedByPackage(context, packageName);
			DownloadRecords.getInstance(context).notifyInstalled(packageName);
			return false;
		}
		// A path containing this app's package name opens the installer directly; any other path
		// first goes through ChmodInstallTask, and true is returned before that task finishes.
		if (apkPath.contains(context.getPackageName())) {
			context.startActivity(createInstallIntent(apkPath));
		} else {
			new ChmodInstallTask(this, apkPath, context).execute();
		}
		return true;
	}
}
