/*
 * Menu click that opens the offer wall and then logs an analytics event. The view's context must
 * be an Activity, because initOfferWall casts it.
 */
package cn.zalvovo.cate.falconnectcate.dialog.action;

import android.view.View;

import cn.zalvovo.cate.falconnectcate.callback.OfferLoader;
import cn.zalvovo.cate.falconnectcate.ui.Analytics;

class RecommendClick implements View.OnClickListener {
    final UserCenterFragment fragment;

    RecommendClick(UserCenterFragment userCenterFragment) {
        fragment = userCenterFragment;
    }

    @Override
    public void onClick(View v) {
        OfferLoader.initOfferWall(v.getContext());
        Analytics.onEvent(v.getContext(), "应用推荐");
    }
}
