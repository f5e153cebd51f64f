/*
 * Callback for a recommendation list request that feeds results into the owning
 * RecommendFragment's adapter. On success the list is shown and load-more is set by page size. On
 * error a full error view appears only when nothing is listed yet, otherwise a toast. The finish
 * callback stops the refresh indicator in every case.
 */
package cn.zalvovo.cate.falconnectcate.recommend.loader;

import cn.zalvovo.cate.falconnectcate.recommend.entity.RecommendBean;

import java.util.List;

import org.aurora.derive.http.RequestCallback;
import org.aurora.derive.http.ResultCode;
import org.aurora.library.net.ResponseResult;
import org.aurora.library.views.ToastUtil;

class RecommendLoadListener extends RequestCallback<List<RecommendBean>> {
	final RecommendFragment fragment;
	final boolean isRefresh;

	RecommendLoadListener(RecommendFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.isRefresh = refresh;
	}

	@Override
	public void onError(List<RecommendBean> list, int errorCode,
			String errorInfo) {
		if (errorCode == ResultCode.NOMORE_DATA.code) {
			fragment.setPullLoadEnable(false);
		}

		// An empty adapter leaves nothing worth keeping on screen, so the error replaces the
		// content; with items present they stay.
		if (fragment.adapter.getCount() == 0) {
			fragment.showError(errorInfo);
		} else {
			ToastUtil.show(errorInfo);
		}
	}

	@Override
	public void onSuccess(List<RecommendBean> list,
                              ResponseResult result) {
		// Clearing before adding makes a refresh replace the list instead of appending to it.
		if (isRefresh) {
			fragment.adapter.clearData();
		}
		fragment.adapter.addData(list);
        // Fewer than 10 items marks the last page and turns load-more off. A null list turns it
        // off too.
        fragment.setPullLoadEnable(list != null && list.size() >= 10);
		fragment.showContent();
	}

	@Override
	public void onFinish(List<RecommendBean> list, int errorCode,
			String errorInfo) {
		fragment.stopRefresh();
	}
}
