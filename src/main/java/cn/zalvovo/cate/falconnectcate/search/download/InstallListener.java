/*
 * Callback that DownloadRecords.notifyInstalled calls with a package name after any download or
 * install state change.
 */
package cn.zalvovo.cate.falconnectcate.search.download;

/**
 * listener notified with the package name when an app's state changes
 * 
 *
 */
public interface InstallListener {

	public void onInstalled(String packageName);
}
