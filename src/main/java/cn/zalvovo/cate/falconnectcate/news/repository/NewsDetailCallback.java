/*
 * Response listener for the news detail request, attached by NewsRepository.loadDetail to the
 * caller's RequestCallback before the request is sent. It keeps the repository and the owning
 * activity. On success it hands any extra data in the result to a new NewsDetailBannerLoader built
 * with this listener. Errors and failures go straight to the base listener.
 */
package cn.zalvovo.cate.falconnectcate.news.repository;

import android.app.Activity;

import cn.zalvovo.cate.falconnectcate.news.entity.NewsBean;

import org.aurora.derive.http.ResponseListener;
import org.aurora.derive.request.RequestHeader;
import org.aurora.library.net.ResponseResult;

/**
 * 请求新闻详细信息的回调
 */
class NewsDetailCallback extends ResponseListener<NewsBean> {

    final NewsRepository repository;
    /**
     * Activity that any banner is shown in; NewsDetailFragment supplies it through getActivity().
     */
    final Activity activity;
    NewsDetailCallback(NewsRepository repository, Activity activity) {
        this.repository = repository;
        this.activity = activity;
    }
    @Override
    public void onError(NewsBean content, RequestHeader request, ResponseResult result, int errorCode, String errorMsg) {
        super.onError(content, request, result, errorCode, errorMsg);
    }

    @Override
    public void onSuccess(NewsBean content, ResponseResult result) {
        // Extra data, if present, goes to a NewsDetailBannerLoader for the owning activity. The NewsBean
        // itself is not used here.
        if(result.getExtra() != null) {
            new NewsDetailBannerLoader(this).showBanner(activity, result.getExtra());
        }
    }

    @Override
    public void onFailure(NewsBean content, ResponseResult result, int errorCode, String errorMsg) {
        super.onFailure(content, result, errorCode, errorMsg);
    }
}
