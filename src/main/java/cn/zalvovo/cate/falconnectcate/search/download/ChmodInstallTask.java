/*
 * Runs chmod 755 on an APK path in the background, then starts the installer with DownloadHelper's
 * install intent in onPostExecute. Exceptions from the command are swallowed, so the installer
 * starts whether or not the mode change worked.
 */
package cn.zalvovo.cate.falconnectcate.search.download;

import android.content.Context;

import org.aurora.library.task.BackgroundTask;

class ChmodInstallTask extends BackgroundTask {

	final DownloadHelper downloadHelper;
	final String apkPath;
	final Context context;

	ChmodInstallTask(DownloadHelper downloadHelper, String apkPath, Context context){
		this.downloadHelper = downloadHelper;
		this.apkPath = apkPath;
		this.context = context;
	}

	@Override
	public Object doInBackground(Object... obj) {
		String[] command = { "chmod", "755", apkPath };
		try {
			// waitFor blocks until chmod exits, so the mode is set before onPostExecute runs.
			Runtime.getRuntime().exec(command).waitFor();
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public void onPostExecute(Object result, String errorMsg) {
		context.startActivity(DownloadHelper.createInstallIntent(apkPath));
	}
}
