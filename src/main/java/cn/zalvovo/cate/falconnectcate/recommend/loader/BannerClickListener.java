/*
 * Handles a tap on a banner image by reading the RecommendBean that bindView stored under R.id.tag
 * and forwarding it to the adapter's clickListener.
 */
package cn.zalvovo.cate.falconnectcate.recommend.loader;

import android.view.View;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.recommend.entity.RecommendBean;

class BannerClickListener implements View.OnClickListener {

    final RecommendBannerAdapter owner;

    BannerClickListener(RecommendBannerAdapter owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {
        RecommendBean bean = (RecommendBean) v.getTag(R.id.tag);
        owner.clickListener.onItemClick(bean);
    }
}
