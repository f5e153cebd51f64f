/*
 * Builds a NewsRequest for each news operation and hands it to RequestSender with the caller's
 * callback. Each method picks a RequestType, which supplies the request code and flag. It then
 * fills only the fields that operation uses, leaving the other Integer and String fields null.
 */
package cn.zalvovo.cate.falconnectcate.news.request;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.news.entity.NewsBean;
import cn.zalvovo.cate.falconnectcate.news.entity.NewsComment;

import java.util.List;

import org.aurora.derive.http.RequestSender;
import org.aurora.derive.http.RequestCallback;

/**
 * 美食新闻请求
 */
public class NewsApi {

    public static void requestNewsDetail(Context context, Integer newsId, RequestCallback<NewsBean> listener) {
        NewsRequest request = new NewsRequest(context, RequestType.NEWS_DETAILS);
        request.newsId = newsId;
        RequestSender.send(context, request, listener);
    }

    public static void requestNewsList(Context context, Integer offset, Integer size, RequestCallback<List<NewsBean>> listener) {
        NewsRequest request = new NewsRequest(context, RequestType.NEWS_LIST);
        request.offset = offset;
        request.size = size;
        RequestSender.send(context, request, listener);
    }

    /**
     * offset counts comments already loaded. NewsCommentFragment sends 0 on refresh and its
     * adapter count when loading more (e.g. 20 after two pages), always with size 10.
     * NewsDetailFragment sends offset 0 and size 3 for its short preview.
     */
    public static void requestComments(Context context, Integer offset, Integer size, Integer newsId, RequestCallback<List<NewsComment>> listener) {
        NewsRequest request = new NewsRequest(context, RequestType.NEWS_COMMENT);
        request.newsId = newsId;
        request.offset = offset;
        request.size = size;
        RequestSender.send(context, request, listener);
    }

    /**
     * Posting reuses the same request class with only content and newsId set; offset and size stay
     * null.
     */
    public static void postNewsComment(Context context, Integer newsId, String content, RequestCallback<Void> listener) {
        NewsRequest request = new NewsRequest(context, RequestType.DO_NEWS_COMMENT);
        request.content = content;
        request.newsId = newsId;
        RequestSender.send(context, request, listener);
    }


}
