/*
 * Handles the single-item news request for NewsDetailFragment: a success binds the bean with the
 * stored Context and then shows the content, and an error shows the server message.
 */
package cn.zalvovo.cate.falconnectcate.news.ui;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.news.entity.NewsBean;

import org.aurora.derive.http.RequestCallback;
import org.aurora.library.net.ResponseResult;

class NewsItemCallback extends RequestCallback<NewsBean> {

    final NewsDetailFragment owner;
    final Context context;

    NewsItemCallback(NewsDetailFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }



    //Callback

    @Override
    public void onFinish(NewsBean bean, int code, String msg) {

    }

    @Override
    public void onSuccess(NewsBean newsBean, ResponseResult result) {
        // Binding runs before showContent so the views are filled when they become visible.
        owner.bindNews(context, newsBean);
        owner.showContent();
    }

    @Override
    public void onError(NewsBean newsBean, int code, String msg) {
        owner.showError(msg);
    }

}
