/*
 * Opens the news detail and comment pages from a host fragment. Both methods pass the news id
 * under the same "news_id_detail" argument key, which both target fragments read back.
 */
package cn.zalvovo.cate.falconnectcate.news;

import android.os.Bundle;

import cn.zalvovo.cate.falconnectcate.news.entity.NewsBean;
import cn.zalvovo.cate.falconnectcate.news.ui.NewsCommentFragment;
import cn.zalvovo.cate.falconnectcate.news.ui.NewsDetailFragment;
import cn.zalvovo.cate.falconnectcate.ui.Analytics;

import org.aurora.derive.base.BaseFragment;

/**
 * 美食新闻导航
 */
public class NewsNavigator {

    public static void openDetail(BaseFragment host, NewsBean item) {
        // The detail path logs an analytics event with the news title before navigating. item must
        // be non-null, because both title and newsId are read from it.
        Analytics.onEvent(host.getActivity(), "新闻详情页", "新闻标题", item.title);

        Bundle args = new Bundle();
        args.putInt("news_id_detail", item.newsId);
        host.startFragment(new NewsDetailFragment(), args);
    }

    public static void openComments(BaseFragment host, int newsId) {
        Bundle args = new Bundle();
        args.putInt("news_id_detail", newsId);
        host.startFragment(new NewsCommentFragment(), args);
    }
}
