/*
 * An OfferLoader of CateBean whose sole addition is a final reference to the creating
 * CateListCallback. All loading behaviour comes from OfferLoader.
 */
package cn.zalvovo.cate.falconnectcate.cate.request;

import cn.zalvovo.cate.falconnectcate.callback.OfferLoader;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

/**
 * Loader for list items that holds the list callback that created it.
 */
class CateListItemsLoader extends OfferLoader<CateBean> {

    final CateListCallback owner;

    CateListItemsLoader(CateListCallback callback){
        this.owner = callback;
    }
}
