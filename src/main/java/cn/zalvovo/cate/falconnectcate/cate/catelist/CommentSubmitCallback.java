/*
 * Handles the result of posting a comment: success clears the input and reloads the list from the
 * start so the new comment can appear, failure shows a toast with the server message, and onFinish
 * closes the progress dialog opened by submitComment.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import android.content.Context;

import cn.cate.ghongcarpente0326.R;

import org.aurora.derive.http.RequestCallback;
import org.aurora.library.net.ResponseResult;
import org.aurora.library.views.ToastUtil;

class CommentSubmitCallback extends RequestCallback<Void> {
	
	final CateCommentFragment fragment;
	final Context context;
	
	CommentSubmitCallback(CateCommentFragment fragment, Context context) {
		super();
		this.fragment = fragment;
		this.context = context;
	}

	@Override
	public void onError(Void data, int errorCode, String errorMsg) {
		ToastUtil.show(context.getString(R.string.do_comment_fail, errorMsg));
	}

	@Override
	public void onSuccess(Void data, ResponseResult result) {
		fragment.commentInput.setText("");
		fragment.loadComments(context, true);
	}

	@Override
	public void onFinish(Void data, int error, String errorMsg) {
		fragment.dismissProgressDialog();
	}

}
