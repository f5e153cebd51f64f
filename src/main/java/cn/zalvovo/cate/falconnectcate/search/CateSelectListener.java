/*
 * Handles a tap on a category in search results. It clears focus from the search box of the
 * fragment reached through the SearchResultListener, then opens that category's detail page with
 * its id and name.
 */
package cn.zalvovo.cate.falconnectcate.search;

import cn.zalvovo.cate.falconnectcate.cate.CateNavigator;
import cn.zalvovo.cate.falconnectcate.cate.catelist.OnCateClickListener;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

class CateSelectListener implements OnCateClickListener {
    final SearchResultListener resultListener;

    CateSelectListener(SearchResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void onCateClicked(CateBean cate) {
        resultListener.fragment.searchInput.clearFocus();
        CateNavigator.openDetailWithTitle(resultListener.fragment, cate.cateId, cate.name);
    }
}
