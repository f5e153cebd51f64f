/*
 * Delivers the loaded cate to CateDetailFragment: on success it stores the bean, binds it into the
 * views and replaces the loader with content; on error it shows the message in place of the
 * content.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

import org.aurora.derive.http.RequestCallback;
import org.aurora.library.net.ResponseResult;

class CateDetailCallback extends RequestCallback<CateBean> {

	final Context context;
	final CateDetailFragment fragment;

	CateDetailCallback(CateDetailFragment fragment, Context context) {
		super();
		this.fragment = fragment;
		this.context = context;
	}

	@Override
	public void onSuccess(CateBean data, ResponseResult result) {
		// Stored before binding so toggleCollect, which returns early while cate is null, has a
		// bean to add.
		fragment.cate = data;
		fragment.bindCate(context, data);
		fragment.showContent();
	}

	@Override
	public void onError(CateBean data, int errorCode, String errorMsg) {
		fragment.showError(errorMsg);
	}

	@Override
	public void onFinish(CateBean data, int errorCode, String errorMsg) {
	}

}
