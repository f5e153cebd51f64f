/*
 * Process-wide record of apps being downloaded and apps whose download completed, each list
 * persisted through ListStore under a fixed key and saved right after every change. Downloads
 * start or resume here through DownloadHelper, the receiver moves finished ones with
 * takeDownloading then addCompleted, and findApp checks installed, then completed, then
 * downloading apps. Every state change calls notifyInstalled, which reaches the single listener
 * set by register until unregister clears it.
 */
package cn.zalvovo.cate.falconnectcate.search.controller;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import cn.zalvovo.cate.falconnectcate.search.entity.AppInfo;
import cn.zalvovo.cate.falconnectcate.search.entity.DownloadStatus;
import cn.zalvovo.cate.falconnectcate.search.download.DownloadHelper;
import cn.zalvovo.cate.falconnectcate.search.download.InstallListener;
import cn.zalvovo.cate.falconnectcate.search.download.InstalledApps;

import java.util.List;

import org.aurora.library.storage.ListStore;

/**
 * download records and app status
 * 
 *
 */
public class DownloadRecords {
	
	/**
	 * Built on the first getInstance call; the Context of that call is the one used to load both
	 * lists.
	 */
	private static DownloadRecords instance;

	private ListStore store;
	private List<AppInfo> downloadingList;
	private List<AppInfo> completeList;
	private InstallListener callback;
	private AppDownloadCompleteReceiver receiver;

	private DownloadRecords(Context context) {
		store = new ListStore();
		loadDownloading(context);
		loadCompleted(context);
	}

	public static DownloadRecords getInstance(Context context) {
		if (instance == null) {
			synchronized (DownloadRecords.class) {
				if (instance == null) {
					instance = new DownloadRecords(context);
				}
			}
		}
		return instance;
	}

	private void loadCompleted(Context context) {
		completeList = store.load(context, "cn.falcon.cate.key.complete", AppInfo.class);
	}

	private void loadDownloading(Context context) {
		downloadingList = store.load(context, "cn.falcon.cate.key.downloading", AppInfo.class);
		// Every restored entry is marked PAUSE whatever its saved status was; resumeDownload later
		// checks the real DownloadManager state.
		for(AppInfo app: downloadingList){
			app.status = DownloadStatus.PAUSE.code;
		}
	}

	private void saveCompleted(Context context) {
		store.save(context, "cn.falcon.cate.key.complete", completeList);
	}

	private void saveDownloading(Context context) {
		store.save(context, "cn.falcon.cate.key.downloading", downloadingList);
	}

	/**
	 * Removes and returns the first entry with a matching downloadId, saving the shorter list;
	 * returning right after the remove stops the loop from continuing over the changed list.
	 * Returns null when nothing matches.
	 */
	public AppInfo takeDownloading(Context context, long downloadId) {
		for (AppInfo app : downloadingList) {
			if (app.downloadId == downloadId) {
				downloadingList.remove(app);
				saveDownloading(context);
				return app;
			}
		}
		return null;
	}

	/**
	 * Enqueueing first gives the app its downloadId before addDownloading saves it; if an entry
	 * for the same package already exists, that entry takes the new ID and the passed app is not
	 * added.
	 */
	public AppInfo startDownload(Context context, AppInfo app) {
		long downId = DownloadHelper.getInstance(context).enqueueDownload(context, app);
		app.downloadId = downId;
		addDownloading(context, app);
		notifyInstalled(app.packageName);
		return app;
	}

	/**
	 * A match needs both package name and version code, and installed apps take precedence over
	 * completed, then downloading records. Example: a package installed only at version 5 does not
	 * match a lookup for version 6.
	 */
	public AppInfo findApp(Context context, String pkgName, int versionCode) {
		List<AppInfo> installedList = InstalledApps.getInstance().getInstalledApps(context);
		for (AppInfo inner : installedList) {
			if (TextUtils.equals(pkgName, inner.packageName) && versionCode == inner.versionCode.intValue()) {
				return inner;
			}
		}
		for (AppInfo inner : completeList) {
			if (TextUtils.equals(pkgName, inner.packageName) && versionCode == inner.versionCode.intValue()) {
				return inner;
			}
		}
		for (AppInfo inner : downloadingList) {
			if (TextUtils.equals(pkgName, inner.packageName) && versionCode == inner.versionCode.intValue()) {
				return inner;
			}
		}
		return null;
	}

	/**
	 * Keeps one listener and registers a new receiver whose filter covers download completion
	 * only.
	 */
	public void register(Context context, InstallListener callback) {
		this.callback = callback;
		receiver = new AppDownloadCompleteReceiver();
		IntentFilter intFilter = new IntentFilter();
		intFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		context.registerReceiver(receiver, intFilter);
	}

	/**
	 * Clearing callback stops notifyInstalled from reaching the old listener.
	 */
	public void unregister(Context context) {
		if (receiver != null) {
			context.unregisterReceiver(receiver);
			receiver = null;
		}
		callback = null;
	}

	/**
	 * Entries are unique by package name: an existing entry gets the new downloadId and
	 * DOWNLOADING status, otherwise the passed app is added with DOWNLOADING status.
	 */
	public void addDownloading(Context context, AppInfo app) {
		synchronized (downloadingList) {
			boolean had = false;
			for (AppInfo inner : downloadingList) {
				if (TextUtils.equals(app.packageName, inner.packageName)) {
					inner.downloadId = app.downloadId;
					inner.status = DownloadStatus.DOWNLOADING.code;
					saveDownloading(context);
					had = true;
					break;
				}
			}
			if (!had) {
				app.status = DownloadStatus.DOWNLOADING.code;
				downloadingList.add(app);
				saveDownloading(context);
			}
		}
	}

	public void addCompleted(Context context, AppInfo app) {
		// AppInfo defines no equals, so contains only finds this same instance; a different object
		// for the same package is appended again.
		if (!completeList.contains(app)) {
			completeList.add(app);
			saveCompleted(context);
		}
	}

	/**
	 * Only when a completed entry exists is the downloading entry for that package also dropped;
	 * otherwise neither list changes.
	 */
	public void removeCompletedByPackage(Context context, String pkgName) {
		for (AppInfo app : completeList) {
			if (TextUtils.equals(app.packageName, pkgName)) {
				completeList.remove(app);
				saveCompleted(context);
				removeDownloadingByPackage(context, pkgName);
				break;
			}
		}
	}

	public void removeDownloadingByPackage(Context context, String pkgName) {
		for (AppInfo app : downloadingList) {
			if (TextUtils.equals(app.packageName, pkgName)) {
				downloadingList.remove(app);
				saveDownloading(context);
				break;
			}
		}
	}

	/**
	 * Called after downloads start, resume or complete and after package changes, not only
	 * installs; does nothing while no listener is registered.
	 */
	public void notifyInstalled(String pkgName) {
		if (callback != null) {
			callback.onInstalled(pkgName);
		}
	}

	/**
	 * A successful download with a local file becomes COMPLETE; a running one is marked
	 * DOWNLOADING again; any other status, including -1 for an ID DownloadManager no longer knows,
	 * removes the old download and enqueues a new one with a new ID.
	 */
	public AppInfo resumeDownload(Context context, AppInfo app) {
		int downloadStatus = DownloadHelper.getInstance(context).getDownloadStatus(app.downloadId);
		String localPath = DownloadHelper.getInstance(context).getLocalFilePath(context, app.downloadId);
		if (!TextUtils.isEmpty(localPath) && downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
			// download complete
			app.status = DownloadStatus.COMPLETE.code;
			addCompleted(context, app);
		} else {
			if (downloadStatus != DownloadManager.STATUS_RUNNING) {
				// restart download unless it is still running
				DownloadHelper.getInstance(context).remove(app.downloadId);
				app.downloadId = DownloadHelper.getInstance(context).enqueueDownload(context, app);
			}
			addDownloading(context, app);
		}
		notifyInstalled(app.packageName);
		return app;
	}
}
