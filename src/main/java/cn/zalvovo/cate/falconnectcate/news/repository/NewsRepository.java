/*
 * Single shared entry point for the news feature's network calls, each delegated to a static
 * NewsApi method. Detail and list loads first attach a repository-side response listener
 * (NewsDetailCallback or NewsListCallback) to the caller's RequestCallback, and only then send.
 * That way the listener is in place before any reply arrives. Comment loading and comment posting
 * pass the caller's callback through unchanged.
 */
package cn.zalvovo.cate.falconnectcate.news.repository;

import android.app.Activity;
import android.content.Context;

import cn.zalvovo.cate.falconnectcate.callback.DetailListener;
import cn.zalvovo.cate.falconnectcate.news.entity.NewsBean;
import cn.zalvovo.cate.falconnectcate.news.entity.NewsComment;
import cn.zalvovo.cate.falconnectcate.news.request.NewsApi;

import java.util.List;

import org.aurora.derive.http.RequestCallback;

/**
 * 美食新闻，领域仓库
 */
public class NewsRepository {


    /**
     * Created eagerly when the class is initialised, so getInstance never returns null and needs
     * no locking.
     */
    private static NewsRepository instance = new NewsRepository();
    private NewsRepository() {

    }
    public static NewsRepository getInstance() {
        return instance;
    }

    /**
     * owner is handed to NewsDetailCallback for showing extra banner data, while context is used
     * for the request itself.
     */
    public void loadDetail(Context context, Integer newsId, Activity owner, RequestCallback<NewsBean> listener) {
        listener.setListener(new NewsDetailCallback(this, owner));
        NewsApi.requestNewsDetail(context, newsId, listener);
    }

    public void loadComments(Context context, Integer offset, Integer size, Integer newsId, RequestCallback<List<NewsComment>> listener) {
        NewsApi.requestComments(context, offset, size, newsId, listener);
    }

    /**
     * As in loadDetail, the handler is set before sending. detailListener goes to the handler, not to
     * the request.
     */
    public void loadNewsList(Context context, Integer offset, Integer size, RequestCallback<List<NewsBean>> listener, DetailListener<List<NewsBean>> detailListener) {
        listener.setListener(new NewsListCallback(this, context, detailListener));
        NewsApi.requestNewsList(context, offset, size, listener);
    }

    public void postComment(Context context, Integer newsId, String content, RequestCallback<Void> listener) {
        NewsApi.postNewsComment(context, newsId, content, listener);
    }

}
