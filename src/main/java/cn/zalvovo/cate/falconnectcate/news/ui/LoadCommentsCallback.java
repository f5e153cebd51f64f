/*
 * Applies a page of comments to NewsCommentFragment. refresh is fixed at construction and decides
 * whether the adapter is cleared before the new items are added. onFinish stops the list's refresh
 * state.
 */
package cn.zalvovo.cate.falconnectcate.news.ui;

import cn.zalvovo.cate.falconnectcate.news.entity.NewsComment;

import java.util.List;

import org.aurora.derive.http.RequestCallback;
import org.aurora.derive.http.ResultCode;
import org.aurora.library.net.ResponseResult;
import org.aurora.library.views.ToastUtil;

/**
 * 评论加载回调
 */
class LoadCommentsCallback extends RequestCallback<List<NewsComment>> {

    final NewsCommentFragment fragment;
    final boolean refresh;
    LoadCommentsCallback(NewsCommentFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }
    @Override
    public void onError(List<NewsComment> content, int code, String msg) {// 错误回调
        // A no-more-data code turns off pull-to-load before the message is shown.
        if(code == ResultCode.NOMORE_DATA.code) {
             // 没有更多了
            fragment.setPullLoadEnable(false);
        }
        // With no rows loaded, the message replaces the page through showError. With rows already
        // shown, they stay in place and the message is only toasted.
        if(fragment.adapter.getCount() == 0) {
            fragment.showError(msg);
        } else {
            ToastUtil.show(msg);
        }
    }

    @Override
    public void onSuccess(List<NewsComment> content, ResponseResult result) {// 成功回调
        if(refresh)
            fragment.adapter.clearData();
        fragment.adapter.addData(content);
        // Pull-to-load stays on only after a full page of at least 10 items, the page size
        // NewsCommentFragment requests. For example, 7 items mark the last page, and a null list
        // counts as no more data.
        fragment.setPullLoadEnable(content != null && content.size() >= 10);
        fragment.showContent();
    }

    @Override
    public void onFinish(List<NewsComment> content, int code, String msg) {// 行为结束
        fragment.stopRefresh();
    }
}
