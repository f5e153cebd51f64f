/*
 * Menu click that logs an analytics event first and then opens the feedback screen, using the user
 * center fragment as host.
 */
package cn.zalvovo.cate.falconnectcate.dialog.action;

import android.view.View;

import cn.zalvovo.cate.falconnectcate.dialog.Navigator;
import cn.zalvovo.cate.falconnectcate.ui.Analytics;

class FeedbackMenuClick implements View.OnClickListener {
    final UserCenterFragment fragment;

    FeedbackMenuClick(UserCenterFragment userCenterFragment) {
        fragment = userCenterFragment;
    }

    @Override
    public void onClick(View v) {
        Analytics.onEvent(v.getContext(), "意见反馈");
        Navigator.openFeedback(fragment);
    }
}
