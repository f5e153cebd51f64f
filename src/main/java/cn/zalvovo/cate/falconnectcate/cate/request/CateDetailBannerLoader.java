/*
 * An OfferLoader of CateBean that adds only a final reference to the CateDetailCallback that made
 * it, so code holding the loader can reach its owner.
 */
package cn.zalvovo.cate.falconnectcate.cate.request;

import cn.zalvovo.cate.falconnectcate.callback.OfferLoader;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

/**
 * Loader for the detail banner that holds the detail callback that created it.
 */
class CateDetailBannerLoader extends OfferLoader<CateBean> {

    final CateDetailCallback owner;

    CateDetailBannerLoader(CateDetailCallback callback){
        this.owner = callback;
    }
}
