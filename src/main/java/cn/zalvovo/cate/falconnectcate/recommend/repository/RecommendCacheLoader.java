/*
 * Binds an OfferLoader for RecommendBean to the RecommendLoadCallback that creates it; that
 * callback calls its inherited loadDetails.
 */
package cn.zalvovo.cate.falconnectcate.recommend.repository;

import cn.zalvovo.cate.falconnectcate.callback.OfferLoader;
import cn.zalvovo.cate.falconnectcate.recommend.entity.RecommendBean;

class RecommendCacheLoader extends OfferLoader<RecommendBean> {

    final RecommendLoadCallback owner;

    RecommendCacheLoader(RecommendLoadCallback owner) {
        this.owner = owner;
    }


}
