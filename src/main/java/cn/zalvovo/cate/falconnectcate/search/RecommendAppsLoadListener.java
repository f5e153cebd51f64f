/*
 * Handles one page of suggested apps for SearchFragment. Success marks appsLoaded, appends any
 * apps, sets load-more from pageSize and asks the fragment whether everything has loaded. Errors
 * turn load-more off on NOMORE_DATA and show an error view or a toast. onFinish stops the
 * load-more footer.
 */
package cn.zalvovo.cate.falconnectcate.search;

import cn.zalvovo.cate.falconnectcate.search.entity.AppInfo;

import java.util.List;

import org.aurora.derive.http.RequestCallback;
import org.aurora.derive.http.ResultCode;
import org.aurora.library.net.ResponseResult;
import org.aurora.library.views.ToastUtil;

class RecommendAppsLoadListener extends RequestCallback<List<AppInfo>> {
	final SearchFragment fragment;

	RecommendAppsLoadListener(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(List<AppInfo> apps, int errorCode,
			String errorInfo) {
		if (errorCode == ResultCode.NOMORE_DATA.code) {
			fragment.appsListView.setPullLoadEnable(false);
		}
		// An empty grid gets the error view. A toast is shown only once hot words have loaded, so
		// the first load shows no toast.
		if (fragment.appsListView.getCount() == 0) {
			fragment.showError(errorInfo);
		} else if (fragment.hotWordsLoaded) {
			ToastUtil.show(errorInfo);
		}
	}

	@Override
	public void onSuccess(List<AppInfo> apps,
			ResponseResult result) {
		fragment.appsLoaded = true;
		if (apps != null) {
			// With pageSize 9, a page of 5 apps adds 5 cells and turns load-more off, while 9 apps
			// leaves it on. A null page adds nothing but still sets appsLoaded.
			fragment.appGridAdapter.addData(apps);
		}

		// Fewer than 9 items, the request size, turns load-more off. A null list leaves it on.
		fragment.appsListView.setPullLoadEnable(!(apps != null
				&& apps.size() < fragment.pageSize));

		// Called after appsLoaded is set, so the check sees this load as done.
		fragment.checkLoadComplete();
	}

	@Override
	public void onFinish(List<AppInfo> apps, int errorCode,
			String errorInfo) {
		// Runs after success or failure, so the load-more footer always stops.
		fragment.appsListView.stopLoadMore();
	}
}
