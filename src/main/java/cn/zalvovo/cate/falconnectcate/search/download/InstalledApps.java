/*
 * Lazily built cache of installed packages as AppInfo entries with INSTALLED status.
 * getInstalledApps queries PackageManager once and then returns the same list; addPackage and
 * removePackage patch it only once it exists, and clear or refresh discard it so the next read
 * rebuilds it. DownloadRecords.findApp reads it first.
 */
package cn.zalvovo.cate.falconnectcate.search.download;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import cn.zalvovo.cate.falconnectcate.search.entity.AppInfo;
import cn.zalvovo.cate.falconnectcate.search.entity.DownloadStatus;

/**
 * local installed packages
 * 
 *
 */
public class InstalledApps {

	private static InstalledApps instance;
	private List<AppInfo> installedApps;

	private InstalledApps() {}

	public static InstalledApps getInstance() {
		if (instance == null) {
			synchronized (InstalledApps.class) {
				if (instance == null) {
					instance = new InstalledApps();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Returns null when the package is not found, so addPackage skips it.
	 */
	private AppInfo buildAppInfo(Context context, String pkgName) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(pkgName, 0);
			if (info != null) {
				AppInfo app = new AppInfo();
				app.name = info.applicationInfo.loadLabel(context.getPackageManager()).toString();
				app.packageName = info.packageName;
				app.versionCode = info.versionCode;
				app.status = DownloadStatus.INSTALLED.code;
				return app;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	public void refresh(Context context) {
		// Clearing first is needed; otherwise getInstalledApps would return the old list
		// unchanged.
		clear();
		this.installedApps = getInstalledApps(context);
	}

	public void addPackage(Context context, String pkgName) {
		AppInfo app = buildAppInfo(context, pkgName);
		// Before the cache is built the package is skipped, and the next getInstalledApps reads it
		// from PackageManager anyway.
		if (app != null && installedApps != null) {
			installedApps.add(app);
		}
	}

	/**
	 * Returns the live cached list, so callers see later add and remove changes.
	 */
	public List<AppInfo> getInstalledApps(Context context) {
		if (installedApps == null) {
			installedApps = new ArrayList<AppInfo>();
			List<PackageInfo> pkgs = context.getPackageManager().getInstalledPackages(0);
			for (PackageInfo info : pkgs) {
				AppInfo app = new AppInfo();
				app.name = info.applicationInfo.loadLabel(context.getPackageManager()).toString();
				app.packageName = info.packageName;
				app.versionCode = info.versionCode;
				app.status = DownloadStatus.INSTALLED.code;
				installedApps.add(app);
			}
		}
		return installedApps;
	}

	public void clear() {
		this.installedApps = null;
	}

	public void removePackage(Context context, String pkgName) {
		if (installedApps != null) {
			for (AppInfo inner : installedApps) {
				if (TextUtils.equals(inner.packageName, pkgName)) {
					// Only the first match is removed, and the break stops the loop from
					// continuing over the changed list.
					installedApps.remove(inner);
					break;
				}
			}
		}
	}
}
