/*
 * Response listener for the news list request, set on the caller's RequestCallback by
 * NewsRepository.loadNewsList. When the result carries extra data, it builds a NewsListItemsLoader
 * with itself and passes on the context, that extra data, the received list and the
 * DetailListener. Its onFailure and onReceive overrides have empty bodies.
 */
package cn.zalvovo.cate.falconnectcate.news.repository;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.callback.DetailListener;
import cn.zalvovo.cate.falconnectcate.news.entity.NewsBean;

import java.util.List;

import org.aurora.derive.http.ResponseListener;
import org.aurora.library.net.ResponseResult;

/**
 * 新闻列表回调
 */
class NewsListCallback  extends ResponseListener<List<NewsBean>> {

    /**
     * Handles the news-list reply. The fields are kept only to pass them to NewsListItemsLoader
     * on success.
     */
    final NewsRepository repository;
    final Context context;
    final DetailListener callback;
    NewsListCallback(NewsRepository repository, Context context,  DetailListener callback) {
        this.repository = repository;
        this.context = context;
        this.callback = callback;
    }
    @Override
    public void onFailure(List<NewsBean> content, ResponseResult result, int code, String message) {
        // 请求失败时不做处理

    }

    @Override
    public void onSuccess(List<NewsBean> content, ResponseResult result) {
        // Without extra data, the received list goes no further here and the DetailListener is not
        // called.
        if(result.getExtra() != null) {
            new NewsListItemsLoader(this).loadDetails(context, result.getExtra(), content, callback);
        }
    }

    @Override
    public void onReceive(Context context, List<NewsBean> list, ResponseResult result) throws Exception {
        // 不做处理
    }
}
