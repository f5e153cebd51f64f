/*
 * Sends every outcome for the newest list (failed, loaded, empty) through onEmpty. onEmpty applies
 * the data as a page, clearing first on refresh, then shows the content and stops the refresh. A
 * failure that carries data therefore shows its rows and never an error view.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.callback.DetailListener;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

import java.util.List;

/**
 * Handles the empty result for the newest list. onEmpty applies the data exactly like a successful
 * page.
 */
class NewestCateResultCallback implements DetailListener<List<CateBean>> {

	final boolean refresh;
	final NewestCateFragment fragment;

	NewestCateResultCallback(NewestCateFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onFailed(Context context, String errorMsg,
			List<CateBean> data) {
		// The error message is dropped here, so only the data reaches the list.
		onEmpty(context, data);
	}

	@Override
	public void onLoaded(Context context, List<CateBean> data) {
		onEmpty(context, data);
	}

	@Override
	public void onEmpty(Context context, List<CateBean> data) {
		if (refresh) {
			fragment.adapter.clearData();
		}
		fragment.adapter.addData(data);
		// Fewer than 10 items turns load-more off; a null list leaves it on.
		fragment.setPullLoadEnable(data == null
				|| data.size() >= 10);
		fragment.showContent();
		fragment.stopRefresh();
	}

}
