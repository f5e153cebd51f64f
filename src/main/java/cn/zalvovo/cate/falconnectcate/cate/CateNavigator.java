/*
 * Opens the cate detail and comment fragments from a BaseFragment, passing the cate id in a Bundle
 * under "cate_id_detail". The detail path also records an analytics event that carries the title.
 */
package cn.zalvovo.cate.falconnectcate.cate;

import android.os.Bundle;

import cn.zalvovo.cate.falconnectcate.cate.catelist.CateCommentFragment;
import cn.zalvovo.cate.falconnectcate.cate.catelist.CateDetailFragment;
import cn.zalvovo.cate.falconnectcate.ui.Analytics;

import org.aurora.derive.base.BaseFragment;

public class CateNavigator {
    public static void openComments(BaseFragment base, int id) {
        Bundle bundle = new Bundle();
        // openDetailWithTitle stores its id under this same key, so the two keys must be changed
        // together.
        bundle.putInt("cate_id_detail", id);
        base.startFragment(new CateCommentFragment(), bundle);
    }


    //打开美食页面;
    public static void openDetailWithTitle(BaseFragment base, int id, String title) {
        Analytics.onEvent(base.getActivity(), "美食详情页", "美食标题", title);
        final Bundle extra = new Bundle();
        extra.putInt("cate_id_detail", id);
        base.startFragment(new CateDetailFragment(), extra);
    }
}
