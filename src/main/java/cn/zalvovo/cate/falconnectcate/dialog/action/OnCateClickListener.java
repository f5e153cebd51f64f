/*
 * Receives the saved recipe a user tapped in the collection list.
 */
package cn.zalvovo.cate.falconnectcate.dialog.action;

import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

public interface OnCateClickListener {
    public void onCateClick(CateBean cate);
}
