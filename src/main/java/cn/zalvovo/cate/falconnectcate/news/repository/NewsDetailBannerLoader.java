/*
 * An OfferLoader typed on CateBean, unlike NewsListItemsLoader, which uses NewsBean. Its sole
 * addition is a final detailCallback reference fixed in the constructor.
 */
package cn.zalvovo.cate.falconnectcate.news.repository;

import cn.zalvovo.cate.falconnectcate.callback.OfferLoader;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

/**
 * Keeps a link back to the NewsDetailCallback that created it. Loading is inherited from
 * OfferLoader.
 */
class NewsDetailBannerLoader extends OfferLoader<CateBean> {

    final NewsDetailCallback detailCallback;

    NewsDetailBannerLoader(NewsDetailCallback detailCallback) {
        this.detailCallback = detailCallback;
    }

}
