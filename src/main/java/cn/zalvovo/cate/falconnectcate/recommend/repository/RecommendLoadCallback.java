package cn.zalvovo.cate.falconnectcate.recommend.repository;

import android.content.Context;
import android.text.TextUtils;

import cn.zalvovo.cate.falconnectcate.callback.DetailListener;
import cn.zalvovo.cate.falconnectcate.recommend.entity.RecommendBean;

import java.util.List;

import org.aurora.derive.f.i;
import org.aurora.library.j.d;

/**
 * Hands the home banner response, with the DetailListener given to the repository, to a
 * RecommendCacheLoader.
 */
final class RecommendLoadCallback extends i<List<RecommendBean>> {



    final Context context;
    final DetailListener<List<RecommendBean>> callback;

    RecommendLoadCallback(Context ctx, DetailListener<List<RecommendBean>> callback) {
        this.context = ctx;
        this.callback = callback;
    }

    //Callback


    @Override
    public void a(Context ctx, List<RecommendBean> bannerList, d rd) throws Exception {
        super.a(ctx, bannerList, rd);
    }

    @Override
    public void a(List<RecommendBean> bannerList, d rd) {
        // Only a non-empty rd.c() starts loadDetails; for null or empty the listener gets nothing
        // from here.
        if (!TextUtils.isEmpty(rd.c())) {
            new RecommendCacheLoader(this).loadDetails(context, rd.c(),
                    bannerList, callback);
        }
    }

    @Override
    public void a(List<RecommendBean> bannerList, d rd, int parseError, String error) {
        super.a(bannerList, rd, parseError, error);
    }
}
