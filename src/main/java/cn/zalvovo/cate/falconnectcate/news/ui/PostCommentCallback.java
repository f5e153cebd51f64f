/*
 * Handles the reply to posting a comment from NewsCommentFragment. On error it toasts the server
 * message inside the do_comment_fail string. On success it clears the input and reloads comments
 * from offset 0. onFinish dismisses the progress dialog that postComment opened.
 */
package cn.zalvovo.cate.falconnectcate.news.ui;

import android.content.Context;

import cn.cate.ghongcarpente0326.R;

import org.aurora.derive.http.RequestCallback;
import org.aurora.library.net.ResponseResult;
import org.aurora.library.views.ToastUtil;

class PostCommentCallback extends RequestCallback<Void> {

    final NewsCommentFragment fragment;
    final Context context;
    PostCommentCallback(NewsCommentFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onError(Void content, int code, String msg) {
        ToastUtil.show(context.getString(R.string.do_comment_fail, msg));
    }

    @Override
    public void onSuccess(Void content, ResponseResult result) {
        fragment.commentInput.setText("");
        fragment.loadComments(context, true);
    }

    @Override
    public void onFinish(Void content, int code, String msg) {
        fragment.dismissProgressDialog();
    }




}
