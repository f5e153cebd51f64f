package cn.zalvovo.cate.falconnectcate.recommend.loader;

import cn.zalvovo.cate.falconnectcate.recommend.entity.RecommendBean;

import java.util.List;

import org.aurora.derive.f.a_2;
import org.aurora.library.j.d;

class BannerRefreshCallback extends a_2<List<RecommendBean>> {

    final RecommendFragment fragment;

    BannerRefreshCallback(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(List<RecommendBean> list, int code, String msg) {

    }

    @Override
    public void a(List<RecommendBean> list, d rd) {
        // The list reaches bannerAdapter only when rd.c() is null; the failure callback does
        // nothing, so earlier banner data stays.
        if (rd.c() == null) {
            fragment.bannerAdapter.a(list);
        }
    }
}
