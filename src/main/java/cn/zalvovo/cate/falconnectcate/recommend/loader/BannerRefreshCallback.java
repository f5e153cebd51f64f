package cn.zalvovo.cate.falconnectcate.recommend.loader;

import cn.zalvovo.cate.falconnectcate.recommend.entity.RecommendBean;

import java.util.List;

import org.aurora.derive.http.RequestCallback;
import org.aurora.library.net.ResponseResult;

class BannerRefreshCallback extends RequestCallback<List<RecommendBean>> {

    final RecommendFragment fragment;

    BannerRefreshCallback(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(List<RecommendBean> list, int code, String msg) {

    }

    @Override
    public void onSuccess(List<RecommendBean> list, ResponseResult result) {
        // The list reaches bannerAdapter only when result.getExtra() is null; the failure callback does
        // nothing, so earlier banner data stays.
        if (result.getExtra() == null) {
            fragment.bannerAdapter.setData(list);
        }
    }
}
