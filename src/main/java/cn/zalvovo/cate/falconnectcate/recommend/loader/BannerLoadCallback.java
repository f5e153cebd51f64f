/*
 * Receives the banner list that RecommendCacheLoader.loadDetails delivers and hands it to
 * bannerAdapter.setData. Loaded, empty and failed outcomes all take that same path.
 */
package cn.zalvovo.cate.falconnectcate.recommend.loader;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.callback.DetailListener;
import cn.zalvovo.cate.falconnectcate.recommend.entity.RecommendBean;

import java.util.List;

/**
 * Fills the banner from the data handed on by the ad loader, with or without ads.
 */
class BannerLoadCallback implements DetailListener<List<RecommendBean>> {



    final RecommendFragment fragment;

    BannerLoadCallback(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(Context context, List<RecommendBean> data) {
        onEmpty(context, data);
    }

    @Override
    public void onEmpty(Context context, List<RecommendBean> data) {

        fragment.bannerAdapter.setData(data);

    }

    @Override
    public void onFailed(Context context, String error, List<RecommendBean> datas) {
        // A failure still applies whatever list arrives, and the error string is ignored.
        onEmpty(context, datas);
    }
}
