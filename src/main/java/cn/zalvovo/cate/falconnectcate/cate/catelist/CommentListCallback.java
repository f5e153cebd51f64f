/*
 * Applies one page of comments to CateCommentFragment: a refresh replaces the rows, load-more
 * appends them, and the page size decides whether more can be loaded. Errors show full-page while
 * the list is empty and as a toast otherwise, and onFinish stops the refresh indicator.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import java.util.List;

import cn.zalvovo.cate.falconnectcate.cate.entity.CateComment;

import org.aurora.derive.http.RequestCallback;
import org.aurora.derive.http.ResultCode;
import org.aurora.library.net.ResponseResult;
import org.aurora.library.views.ToastUtil;

class CommentListCallback extends RequestCallback<List<CateComment>> {

	final CateCommentFragment fragment;
	/**
	 * True for the request that restarted at offset 0.
	 */
	final boolean refresh;

	CommentListCallback(CateCommentFragment fragment,
			boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(List<CateComment> list, ResponseResult result) {
		if (refresh) {
			// Cleared only once the new page arrives, so the old rows stay visible while a refresh
			// is in flight.
			fragment.adapter.clearData();
		}
		fragment.adapter.addData(list);
		// Fewer than 10 comments, or a null list, turns load-more off.
		fragment.setPullLoadEnable(list != null && list.size() >= 10);
		fragment.showContent();
		
	}

	@Override
	public void onError(List<CateComment> data, int errorCode,
			String errorMsg) {
		// No-more-data only turns load-more off; the message is still shown below.
		if (errorCode == ResultCode.NOMORE_DATA.code) {
			fragment.setPullLoadEnable(false);
		}

		if (fragment.adapter.getCount() == 0) {
			fragment.showError(errorMsg);
		} else {
			ToastUtil.show(errorMsg);
		}
	}

	@Override
	public void onFinish(List<CateComment> data, int error, String errorMsg) {
		fragment.stopRefresh();
	}
	
}
