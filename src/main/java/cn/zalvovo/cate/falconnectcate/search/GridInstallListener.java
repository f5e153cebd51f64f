/*
 * Install callback that asks the suggested-apps grid adapter, and the liked grid adapter if
 * present, to refresh the entries matching the installed package name.
 */
package cn.zalvovo.cate.falconnectcate.search;

import cn.zalvovo.cate.falconnectcate.search.download.InstallListener;

/**
 * After an install, redraws the suggested and liked grids if they show that package.
 */
class GridInstallListener implements InstallListener {
	final SearchFragment fragment;

	GridInstallListener(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onInstalled(String pkgName) {
		fragment.appGridAdapter.refreshMatching(pkgName);
		
		// likeGridAdapter may be null here, but appGridAdapter is used without a check, so it must
		// exist before any install is reported.
		if (fragment.likeGridAdapter != null) {
			fragment.likeGridAdapter.refreshMatching(pkgName);
		}
	}
}
