package cn.zalvovo.cate.falconnectcate.news.repository;

import android.app.Activity;

import cn.zalvovo.cate.falconnectcate.news.entity.NewsBean;

import org.aurora.derive.http.ResponseHandler;
import org.aurora.library.net.ErrorState;
import org.aurora.library.net.Response;

/**
 * 请求新闻详细信息的回调
 */
class NewsDetailCallback extends ResponseHandler<NewsBean> {

    /**
     * Handles the news-detail reply. The activity is the owner passed to
     * NewsRepository.loadDetail.
     */
    final NewsRepository repository;
    final Activity activity;
    NewsDetailCallback(NewsRepository repository, Activity activity) {
        this.repository = repository;
        this.activity = activity;
    }
    /**
     * Only delegates to the base handler.
     */
    @Override
    public void handleError(NewsBean error, ErrorState errorStates, Response result, int errorCode, String errorMsg) {
        super.handleError(error, errorStates, result, errorCode, errorMsg);
    }

    @Override
    public void handleSuccess(NewsBean content, Response result) {
        // Extra data, if present, goes to a CateListCallback for the owning activity. The NewsBean
        // itself is not used here.
        if(result.getExtra() != null) {
            new CateListCallback(this).onLoaded(activity, result.getExtra());
        }
    }

    @Override
    public void handleFailure(NewsBean content, Response result, int errorCode, String errorMsg) {
        super.handleFailure(content, result, errorCode, errorMsg);
    }
}
