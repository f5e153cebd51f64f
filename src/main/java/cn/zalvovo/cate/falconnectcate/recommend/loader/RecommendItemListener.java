/*
 * Opens the category detail for a clicked list item, passing the fragment, cateId and name to
 * CateNavigator.
 */
package cn.zalvovo.cate.falconnectcate.recommend.loader;

import cn.zalvovo.cate.falconnectcate.cate.CateNavigator;
import cn.zalvovo.cate.falconnectcate.recommend.entity.RecommendBean;

class RecommendItemListener implements RecommendClickHandler {
    @Override
    public void onItemClick(RecommendBean bean) {
        CateNavigator.openDetailWithTitle(fragment, bean.cateId, bean.name);
    }

    final RecommendFragment fragment;

    RecommendItemListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }
}
