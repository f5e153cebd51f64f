/*
 * A NewsClickHandler that forwards every tapped NewsBean, together with the fragment it was built
 * for, to NewsNavigator.openDetail. It keeps no state besides that fragment.
 */
package cn.zalvovo.cate.falconnectcate.news.ui;

import cn.zalvovo.cate.falconnectcate.news.NewsNavigator;
import cn.zalvovo.cate.falconnectcate.news.entity.NewsBean;

/**
 * Opens the detail page of a tapped news item from the owning fragment.
 */
class NewsDetailOpener implements NewsClickHandler {

    final NewsFragment fragment;

    NewsDetailOpener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNewsClick(NewsBean news) {
        NewsNavigator.openDetail(fragment, news);
    }
}
