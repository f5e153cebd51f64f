package cn.zalvovo.cate.falconnectcate.recommend.repository;

import android.content.Context;
import android.text.TextUtils;

import cn.zalvovo.cate.falconnectcate.callback.DetailListener;
import cn.zalvovo.cate.falconnectcate.recommend.entity.RecommendBean;

import java.util.List;

import org.aurora.derive.http.ResponseListener;
import org.aurora.library.net.ResponseResult;

/**
 * Hands the home banner response, with the DetailListener given to the repository, to a
 * RecommendCacheLoader.
 */
final class RecommendLoadCallback extends ResponseListener<List<RecommendBean>> {



    final Context context;
    final DetailListener<List<RecommendBean>> callback;

    RecommendLoadCallback(Context ctx, DetailListener<List<RecommendBean>> callback) {
        this.context = ctx;
        this.callback = callback;
    }

    //Callback


    @Override
    public void onReceive(Context ctx, List<RecommendBean> bannerList, ResponseResult rd) throws Exception {
        super.onReceive(ctx, bannerList, rd);
    }

    @Override
    public void onSuccess(List<RecommendBean> bannerList, ResponseResult rd) {
        // Only a non-empty rd.getExtra() starts loadDetails; for null or empty the listener gets nothing
        // from here.
        if (!TextUtils.isEmpty(rd.getExtra())) {
            new RecommendCacheLoader(this).loadDetails(context, rd.getExtra(),
                    bannerList, callback);
        }
    }

    @Override
    public void onFailure(List<RecommendBean> bannerList, ResponseResult rd, int parseError, String error) {
        super.onFailure(bannerList, rd, parseError, error);
    }
}
