package cn.zalvovo.cate.falconnectcate.cate.catelist;

import android.view.View;

import cn.zalvovo.cate.falconnectcate.dialog.Navigator;

class SearchClickListener implements View.OnClickListener {
    final CateTabFragment fragment;

    SearchClickListener(CateTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The title bar icon opens the search page through Navigator.
        Navigator.openSearch(fragment);
    }
}
