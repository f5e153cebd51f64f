/*
 * Opens the detail page for a tapped cate in the default list, passing its id and name to
 * CateNavigator.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import cn.zalvovo.cate.falconnectcate.cate.CateNavigator;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

class CateItemClickListener implements OnCateClickListener {

	final DefaultCateFragment fragment;

	CateItemClickListener(DefaultCateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCateClicked(CateBean cate) {
		// cateId is unboxed here, so the bean needs a non-null id.
		CateNavigator.openDetailWithTitle(fragment, cate.cateId.intValue(), cate.name);
	}

}
