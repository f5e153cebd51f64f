/*
 * Opens the detail screen for a tapped saved recipe, passing its cateId through Navigator with the
 * list fragment as host.
 */
package cn.zalvovo.cate.falconnectcate.dialog.action;

import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;
import cn.zalvovo.cate.falconnectcate.dialog.Navigator;

class CollectListClick implements OnCateClickListener {
    final CollectListFragment fragment;

    CollectListClick(CollectListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCateClick(CateBean cate) { Navigator.openCateDetail(fragment, cate.cateId); }
}
