/*
 * Listens for the home-banner response after RecommendRepository.loadHomeBanner attaches it to the
 * request callback. It hands a successful banner list to a new RecommendCacheLoader together with
 * result.getExtra() and the caller's DetailListener. The Context stored at construction is the one
 * passed on, not the one given to onReceive, and onReceive and onFailure only defer to the
 * superclass.
 */
package cn.zalvovo.cate.falconnectcate.recommend.repository;

import android.content.Context;
import android.text.TextUtils;

import cn.zalvovo.cate.falconnectcate.callback.DetailListener;
import cn.zalvovo.cate.falconnectcate.recommend.entity.RecommendBean;

import java.util.List;

import org.aurora.derive.http.ResponseListener;
import org.aurora.library.net.ResponseResult;

final class RecommendLoadCallback extends ResponseListener<List<RecommendBean>> {



    final Context context;
    final DetailListener<List<RecommendBean>> callback;

    RecommendLoadCallback(Context ctx, DetailListener<List<RecommendBean>> callback) {
        this.context = ctx;
        this.callback = callback;
    }

    //Callback


    @Override
    public void onReceive(Context ctx, List<RecommendBean> bannerList, ResponseResult result) throws Exception {
        super.onReceive(ctx, bannerList, result);
    }

    @Override
    public void onSuccess(List<RecommendBean> bannerList, ResponseResult result) {
        // Only a non-empty result.getExtra() starts loadDetails; for null or empty the listener gets nothing
        // from here.
        if (!TextUtils.isEmpty(result.getExtra())) {
            // BannerRefreshCallback applies the list itself only when the extra is null, so a
            // non-empty extra routes the data through this loader instead.
            new RecommendCacheLoader(this).loadDetails(context, result.getExtra(),
                    bannerList, callback);
        }
    }

    @Override
    public void onFailure(List<RecommendBean> bannerList, ResponseResult result, int code, String msg) {
        super.onFailure(bannerList, result, code, msg);
    }
}
