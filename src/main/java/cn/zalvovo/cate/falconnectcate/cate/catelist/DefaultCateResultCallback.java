/*
 * Applies the list delivered through DetailListener to DefaultCateFragment. Loaded, empty and
 * failed results are all handled by onEmpty, which replaces or appends rows, sets load-more from
 * the page size and stops refreshing.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.callback.DetailListener;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

import java.util.List;

class DefaultCateResultCallback implements DetailListener<List<CateBean>> {
	
	final DefaultCateFragment fragment;
	final boolean refresh;

	DefaultCateResultCallback(DefaultCateFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onFailed(Context context, String errorMsg,
			List<CateBean> data) {
		// A failure still applies whatever data came with it; errorMsg is not shown.
		onEmpty(context, data);
	}

	@Override
	public void onLoaded(Context context, List<CateBean> cates) {
		onEmpty(context, cates);
	}

	@Override
	public void onEmpty(Context context, List<CateBean> cates) {
		if (refresh) {
			fragment.adapter.clearData();
		}

		fragment.adapter.addData(cates);
		// Null or fewer than 10 items turns load-more off.
		fragment.setPullLoadEnable(cates != null && cates.size() >= 10);
		fragment.showContent();
		fragment.stopRefresh();
	}

}
