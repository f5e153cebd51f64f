/*
 * Routes the outcome of the feedback request back to FeedbackFragment. Each framework callback
 * delegates to a named helper that touches the fragment's input field, a toast or the loading
 * dialog.
 */
package cn.zalvovo.cate.falconnectcate.dialog.action;

import android.content.Context;

import cn.cate.ghongcarpente0326.R;

import org.aurora.derive.http.RequestCallback;
import org.aurora.library.net.ResponseResult;
import org.aurora.library.views.ToastUtil;

/**
 * onError shows a toast with the server message. onFinish only dismisses the loading dialog.
 * Success clears the input, shows a toast and goes back.
 */
class FeedbackCallback extends RequestCallback<Void> {
    /**
     * Used only to look up the error string.
     */
    final Context context;
    final FeedbackFragment fragment;

    FeedbackCallback(FeedbackFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onError(Void result, int rescode, String msg) {
        showSubmitError(result, rescode, msg);
    }

    public void showSubmitError(Void result, int rescode, String msg) {
        // The server message is formatted into the failure string resource.
        ToastUtil.show(context.getString(R.string.do_comment_fail, msg));
    }

    /**
     * Writes to the fragment's package-private inputView directly, so the fragment's views must
     * still exist when the reply arrives.
     */
    public void onSubmitSucceeded(Void result, ResponseResult data) {
        fragment.inputView.setText("");
        ToastUtil.show(R.string.submit_succeed);
        fragment.back();
    }

    @Override
    public void onFinish(Void result, int rescode, String msg) {
        onSubmitFinished(result, rescode, msg);
    }

    @Override
    public void onSuccess(Void result, ResponseResult data) {
        onSubmitSucceeded(result, data);
    }

    /**
     * Pairs with the showProgressDialog call in submitFeedback.
     */
    public void onSubmitFinished(Void result, int rescode, String msg) {
        fragment.dismissProgressDialog();
    }
}
