/*
 * Turns a recipe row selection into opening its detail page, passing the id as an int and the name
 * as the title. A null cateId throws from intValue.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import cn.zalvovo.cate.falconnectcate.cate.CateNavigator;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

class CateSelectHandler implements OnCateClickListener {
    final NewestCateFragment fragment;

    CateSelectHandler(NewestCateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCateClicked(CateBean bean) {
        CateNavigator.openDetailWithTitle(fragment,bean.cateId.intValue(),bean.name);
    }
}
