/*
 * Applies the answer of a newest-cates request to NewestCateFragment by reaching directly into its
 * adapter and load-more state. Success applies the page only when the result carries no extra;
 * with an extra this callback changes nothing, not even the refresh state. Errors choose between
 * an error view and a toast depending on whether rows exist, and onFinish does nothing.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

import java.util.List;

import org.aurora.derive.http.RequestCallback;
import org.aurora.derive.http.ResultCode;
import org.aurora.library.net.ResponseResult;
import org.aurora.library.views.ToastUtil;

/**
 * Applies one page of cates to NewestCateFragment. With refresh the page replaces the rows, and
 * without it the page is appended.
 */
class NewestCateListCallback extends RequestCallback<List<CateBean>> {

	final NewestCateFragment fragment;
	/**
	 * Chooses between replacing (true) and appending (false) the rows.
	 */
	final boolean refresh;

	NewestCateListCallback(NewestCateFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(List<CateBean> list, ResponseResult result) {
		if (result.getExtra() == null) {
			if (refresh) {
				// Clearing before adding keeps the old rows from staying above the new page on a
				// refresh.
				fragment.adapter.clearData();
			}

			fragment.adapter.addData(list);
			// A full page of 10 items keeps load-more on. A page of 3 items, or a null list, turns
			// it off.
			fragment.setPullLoadEnable(list != null && list.size() >= 10);
			fragment.showContent();
			fragment.stopRefresh();
		}
	}

	@Override
	public void onError(List<CateBean> data, int errorCode,
			String errorMsg) {
		// NOMORE_DATA turns load-more off whatever the row count.
		if (errorCode == ResultCode.NOMORE_DATA.code) {
			fragment.setPullLoadEnable(false);
		}

		// With no rows the error replaces the list. Otherwise the rows stay and only a toast
		// shows.
		if (fragment.adapter.getCount() == 0) {
			fragment.showError(errorMsg);
		} else {
			ToastUtil.show(errorMsg);
		}
		// Stops the refresh indicator in both error branches.
		fragment.stopRefresh();

	}

	@Override
	public void onFinish(List<CateBean> data, int errorCode, String errorMsg) {
	}

}
