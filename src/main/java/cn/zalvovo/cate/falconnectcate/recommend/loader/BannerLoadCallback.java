package cn.zalvovo.cate.falconnectcate.recommend.loader;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.callback.DetailListener;
import cn.zalvovo.cate.falconnectcate.recommend.entity.RecommendBean;

import java.util.List;

/**
 * Fills the banner from data that arrives through onEmpty; onLoaded and onFailed leave
 * bannerAdapter as it is.
 */
class BannerLoadCallback implements DetailListener<List<RecommendBean>> {



    final RecommendFragment fragment;

    BannerLoadCallback(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(Context context, List<RecommendBean> data) {

    }

    @Override
    public void onEmpty(Context context, List<RecommendBean> data) {

        fragment.bannerAdapter.setData(data);

    }

    @Override
    public void onFailed(Context context, String error, List<RecommendBean> datas) {

    }
}
