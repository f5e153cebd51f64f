package cn.zalvovo.cate.falconnectcate.cate.request;

import cn.zalvovo.cate.falconnectcate.callback.OfferLoader;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

/**
 * Loader for the detail banner that holds the detail callback that created it.
 */
class CateDetailItemCallback extends OfferLoader<CateBean> {

    final CateDetailCallback owner;

    CateDetailItemCallback(CateDetailCallback callback){
        this.owner = callback;
    }
}
