/*
 * Static helpers that push the search, saved-recipe list, saved-recipe detail and feedback screens
 * onto a host fragment.
 */
package cn.zalvovo.cate.falconnectcate.dialog;

import android.os.Bundle;

import cn.zalvovo.cate.falconnectcate.dialog.action.CollectDetailFragment;
import cn.zalvovo.cate.falconnectcate.dialog.action.CollectListFragment;
import cn.zalvovo.cate.falconnectcate.dialog.action.FeedbackFragment;
import cn.zalvovo.cate.falconnectcate.search.SearchFragment;

import org.aurora.derive.base.BaseFragment;

public class Navigator {

    public static void openSearch(BaseFragment host) {
        host.startFragment(new SearchFragment());
    }

    /**
     * CollectDetailFragment reads the id back under the key cate_id_detail, so both sides must
     * keep the same key.
     */
    public static void openCateDetail(BaseFragment host, int cateId) {
        Bundle bundle = new Bundle();
        bundle.putInt("cate_id_detail", cateId);
        host.startFragment(new CollectDetailFragment(), bundle);
    }

    public static void openCollect(BaseFragment host) {
        host.startFragment(new CollectListFragment());
    }

    public static void openFeedback(BaseFragment host) {
        host.startFragment(new FeedbackFragment());
    }
}
