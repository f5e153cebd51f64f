package cn.zalvovo.cate.falconnectcate.news.ui;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.callback.DetailListener;
import cn.zalvovo.cate.falconnectcate.news.entity.NewsBean;

import java.util.List;

/**
 * Applies news handed on by the ad loader, with or without ads, in the same way as
 * NewsRefreshCallback.
 */
class NewsLoadCallback implements DetailListener<List<NewsBean>> {
    @Override
    public void onLoaded(Context context, List<NewsBean> data) {
        onEmpty(context, data);
    }

    @Override
    public void onEmpty(Context context, List<NewsBean> data) {
        if (refresh) fragment.adapter.clearData();
        fragment.adapter.addData(data);

        // The same rule as the refresh path: true only for 10 or more items.
        fragment.setPullLoadEnable(data != null && data.size() >= 10);
        fragment.showContent();
        fragment.stopRefresh();
    }

    @Override
    public void onFailed(Context context, String error, List<NewsBean> datas) {
        onEmpty(context, datas);
    }

    final NewsFragment fragment;
    final boolean refresh;

    NewsLoadCallback(NewsFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }
}
