/*
 * Opens the comment page for the detail fragment's news id. newsId is read at click time, after
 * initViews has set it.
 */
package cn.zalvovo.cate.falconnectcate.news.ui;

import android.view.View;

import cn.zalvovo.cate.falconnectcate.news.NewsNavigator;

/**
 * 跳转到新闻评论页面
 */
class CommentButtonListener implements View.OnClickListener {

    final NewsDetailFragment fragment;
    CommentButtonListener(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        NewsNavigator.openComments(fragment, fragment.newsId);
    }
}
