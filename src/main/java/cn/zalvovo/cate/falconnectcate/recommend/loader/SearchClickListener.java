/*
 * Created once by RecommendFragment.initSearchButton and attached to the title-bar search image;
 * it holds the fragment only to pass it to Navigator.openSearch.
 */
package cn.zalvovo.cate.falconnectcate.recommend.loader;

import android.view.View;

import cn.zalvovo.cate.falconnectcate.dialog.Navigator;

/**
 * The click opens the search page through Navigator.
 */
class SearchClickListener implements View.OnClickListener {

    final RecommendFragment fragment;

    SearchClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Navigator.openSearch(fragment);
    }
}
