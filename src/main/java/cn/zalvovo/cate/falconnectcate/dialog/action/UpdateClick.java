/*
 * Menu click that logs an analytics event and then starts the user center fragment's update check.
 */
package cn.zalvovo.cate.falconnectcate.dialog.action;

import android.view.View;

import cn.zalvovo.cate.falconnectcate.ui.Analytics;

class UpdateClick implements View.OnClickListener {
    final UserCenterFragment fragment;

    UpdateClick(UserCenterFragment userCenterFragment) {
        fragment = userCenterFragment;
    }

    @Override
    public void onClick(View v) {
        Analytics.onEvent(v.getContext(), "检查更新");
        fragment.checkForUpdate(v.getContext());
    }
}
