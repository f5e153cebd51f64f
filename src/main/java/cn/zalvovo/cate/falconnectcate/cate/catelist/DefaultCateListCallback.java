/*
 * Handles the plain list response for DefaultCateFragment: it replaces or appends rows, sets
 * load-more from the page size and stops the refresh indicator. Errors go full-page when nothing
 * is listed yet and to a toast otherwise.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

import java.util.List;

import org.aurora.derive.http.RequestCallback;
import org.aurora.derive.http.ResultCode;
import org.aurora.library.net.ResponseResult;
import org.aurora.library.views.ToastUtil;

class DefaultCateListCallback extends RequestCallback<List<CateBean>> {

	final DefaultCateFragment fragment;
	final boolean refresh;

	DefaultCateListCallback(DefaultCateFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onFinish(List<CateBean> list, int error, String errorMsg) {
	}

	@Override
	public void onSuccess(List<CateBean> list, ResponseResult result) {
		// The page is applied here only when no ad extra came. Otherwise the ad loader's
		// DefaultCateResultCallback applies it.
		if (result.getExtra() == null) {
			if (refresh) {
				fragment.adapter.clearData();
			}

			fragment.adapter.addData(list);
			// A page of 10 or more leaves load-more on; e.g. 7 items means this was the last page,
			// and null turns it off too.
			fragment.setPullLoadEnable(list != null && list.size() >= 10);
			fragment.showContent();
			fragment.stopRefresh();
		}
	}

	@Override
	public void onError(List<CateBean> data, int errorCode, String errorMsg) {
		// No-more-data turns load-more off, but the message is still shown below.
		if (errorCode == ResultCode.NOMORE_DATA.code) {
			fragment.setPullLoadEnable(false);
		}

		if (fragment.adapter.getCount() == 0) {
			fragment.showError(errorMsg);
		} else {
			ToastUtil.show(errorMsg);
		}
		// Stopped here and in onSuccess because onFinish does nothing.
		fragment.stopRefresh();

	}

}
