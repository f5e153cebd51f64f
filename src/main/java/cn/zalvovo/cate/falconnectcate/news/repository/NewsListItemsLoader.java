/*
 * An OfferLoader over NewsBean whose only addition is a final listCallback reference to the
 * NewsListCallback that creates it, fixed at construction.
 */
package cn.zalvovo.cate.falconnectcate.news.repository;

import cn.zalvovo.cate.falconnectcate.callback.OfferLoader;
import cn.zalvovo.cate.falconnectcate.news.entity.NewsBean;

/**
 * Keeps a link back to the NewsListCallback that created it. The loading logic is inherited from
 * OfferLoader.
 */
class NewsListItemsLoader extends OfferLoader<NewsBean> {

    final NewsListCallback listCallback;
    NewsListItemsLoader(NewsListCallback listCallback) {
        this.listCallback = listCallback;
    }

}
