/*
 * Callback interface for reporting a tapped CateBean; CateItemClickListener implements it to open
 * the detail page.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

public interface OnCateClickListener {
	void onCateClicked(CateBean bean);
}
