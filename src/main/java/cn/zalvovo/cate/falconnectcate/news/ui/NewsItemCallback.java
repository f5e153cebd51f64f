package cn.zalvovo.cate.falconnectcate.news.ui;

import android.content.Context;

import cn.zalvovo.cate.falconnectcate.news.entity.NewsBean;

import org.aurora.derive.f.a_2;
import org.aurora.library.j.d;

/**
 * Hands the result of one news fetch to the detail fragment, binding it with the context captured
 * at construction.
 */
class NewsItemCallback extends a_2<NewsBean> {

    final NewsDetailFragment owner;
    final Context context;

    NewsItemCallback(NewsDetailFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }



    //Callback

    @Override
    public void a(NewsBean bean, int code, String msg) {

    }

    @Override
    public void a(NewsBean newsBean, d rd) {
        owner.bindNews(context, newsBean);
        owner.M();
    }

    @Override
    public void b(NewsBean newsBean, int code, String msg) {
        // Only the message reaches the owner; the bean and the code are not used.
        owner.b(msg);
    }

}
