/*
 * Receives the first comments for the detail page's preview and appends them to
 * CateDetailFragment.commentAdapter, or adjusts the preview when there are none.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import android.view.View;

import java.util.List;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateComment;

import org.aurora.derive.http.RequestCallback;
import org.aurora.derive.http.ResultCode;
import org.aurora.library.net.ResponseResult;

class CateCommentsCallback extends RequestCallback<List<CateComment>> {
	/**
	 * The detail page whose preview adapter, divider and button this callback updates.
	 */
	final CateDetailFragment fragment;

	CateCommentsCallback(CateDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}

	/**
	 * Nothing to do when the request ends; the preview has no refresh state to stop.
	 */
	@Override
	public void onFinish(List<CateComment> list, int error, String errorMsg) {
	}

	/**
	 * Appends without clearing, so each delivery adds rows to what the preview already shows.
	 */
	@Override
	public void onSuccess(List<CateComment> list, ResponseResult result) {
		fragment.commentAdapter.addData(list);
	}

	@Override
	public void onError(List<CateComment> data, int errorCode, String errorMsg) {
		// Only NOMORE_DATA hides the divider and switches the button to the click_comment text.
		// Other errors leave the preview as it is.
		if (errorCode == ResultCode.NOMORE_DATA.code) {
			fragment.commentDivider.setVisibility(View.GONE);
			fragment.seeCommentButton.setText(R.string.click_comment);
		}
	}

}
