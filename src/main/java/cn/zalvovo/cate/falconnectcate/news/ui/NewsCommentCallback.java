/*
 * Receives a comment-page request for NewsDetailFragment and writes straight into that fragment's
 * divider, commentButton and commentAdapter fields, so the fragment must have created them before
 * the response arrives. A success appends the page, and a no-more-data error hides the divider and
 * resets the button text.
 */
package cn.zalvovo.cate.falconnectcate.news.ui;

import android.view.View;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.news.entity.NewsComment;

import java.util.List;

import org.aurora.derive.http.RequestCallback;
import org.aurora.derive.http.ResultCode;
import org.aurora.library.net.ResponseResult;

class NewsCommentCallback extends RequestCallback<List<NewsComment>> {

    final NewsDetailFragment owner;

    NewsCommentCallback(NewsDetailFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onFinish(List<NewsComment> list, int code, String msg) {

    }

    @Override
    public void onError(List<NewsComment> list, int code, String msg) {
        // Only NOMORE_DATA changes the view; any other failure code leaves the divider and the comment
        // button as they were.
        if (code != ResultCode.NOMORE_DATA.code) {
            return;
        }
        owner.divider.setVisibility(View.GONE);
        owner.commentButton.setText(R.string.click_comment);
    }

    @Override
    public void onSuccess(List<NewsComment> list, ResponseResult result) {
        // Appends instead of replacing, so each successful page adds to the comments already
        // shown.
        owner.commentAdapter.addData(list);
    }

}
