package cn.zalvovo.cate.falconnectcate.news.ui;

import cn.zalvovo.cate.falconnectcate.news.entity.NewsBean;

import java.util.List;

import org.aurora.derive.f.a_2;
import org.aurora.derive.f.g;
import org.aurora.library.j.d;
import org.aurora.library.views.a;

class NewsRefreshCallback extends a_2<List<NewsBean>> {



    //Construct

    final NewsFragment fragment;
    /**
     * Decides whether the held items are dropped before the new page is added.
     */
    final boolean refresh;

    NewsRefreshCallback(NewsFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }


    @Override
    public void a(List<NewsBean> list, int code, String msg) {

    }

    @Override
    public void b(List<NewsBean> list, int code, String msg) {
        if (code == g.NOMORE_DATA.A) {
            fragment.a(false);
        }
        // With nothing on screen the message goes to the fragment; otherwise the list stays and
        // a.a shows the message.
        if (fragment.adapter.getCount() == 0) {
            fragment.b(msg);
        } else {
            a.a(msg);
        }
    }

    @Override
    public void a(List<NewsBean> list, d rd) {
        // Only a response with rd.c() equal to null is applied.
        if (rd.c() == null) {
            if (refresh) fragment.adapter.b();
            fragment.adapter.a(list);

            // A full page of 10 or a null list passes true; a short page of 7 passes false.
            fragment.a(list == null || list.size() >= 10);
            fragment.M();
            fragment.Q();
        }
    }
}
