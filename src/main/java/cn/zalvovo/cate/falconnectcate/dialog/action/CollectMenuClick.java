/*
 * Menu click that logs an analytics event first and then opens the saved-recipe list, using the
 * user center fragment as host.
 */
package cn.zalvovo.cate.falconnectcate.dialog.action;

import android.view.View;

import cn.zalvovo.cate.falconnectcate.dialog.Navigator;
import cn.zalvovo.cate.falconnectcate.ui.Analytics;

class CollectMenuClick implements View.OnClickListener {
    final UserCenterFragment fragment;

    CollectMenuClick(UserCenterFragment userCenterFragment) {
        fragment = userCenterFragment;
    }

    @Override
    public void onClick(View v) {
        Analytics.onEvent(v.getContext(), "我的收藏");
        Navigator.openCollect(fragment);
    }
}
