/*
 * Shows a pageable news list in which setupList, pull-to-refresh and load-more all go through
 * loadNews. loadNews asks NewsRepository for 10 items from an offset and passes two callbacks that
 * share this fragment's adapter: a RequestCallback for the direct response and a DetailListener
 * for data handed on later. The adapter field is created only in setupList, and loadNews reads it
 * at once.
 */
package cn.zalvovo.cate.falconnectcate.news.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.news.repository.NewsRepository;

import org.aurora.derive.base.BaseListFragment;
import org.aurora.library.views.list.xlistview.XListView;

public class NewsFragment extends BaseListFragment {

    NewsListAdapter adapter;



    //Methods

    @Override
    protected int getListViewId() {
        return R.id.listview_news;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_news;
    }


    @Override
    protected void loadData(Context context) {
        loadNews(context, false);
    }



    //Methods

    public void loadNews(Context context, boolean refresh) {
        // The full-page loading view appears only while the list is empty, so later pages keep the
        // current rows visible.
        if (adapter.getCount() == 0) {
            showLoading(R.id.loading_page);
        }

        if (refresh) listView.reset();

        // A refresh starts at 0; otherwise the request continues from adapter.getNewsCount().
        Integer offset = refresh ? 0 : adapter.getNewsCount();
        // 10 matches the threshold both news callbacks use, where 10 or more items keep load-more
        // enabled.
        Integer size = 10;

        NewsRepository.getInstance().loadNewsList(context, offset, size,
                new NewsRefreshCallback(this, refresh),
                new NewsLoadCallback(this, refresh));
    }

    public void setupList(View v) {
        adapter = new NewsListAdapter();
        adapter.setListener(new NewsDetailOpener(this));
        listView.setAdapter(adapter);

        loadNews(v.getContext(), true);

    }



    //Callback

    @Override
    protected void onListViewCreated(View v, XListView listView, Bundle bundle) {
        setupList(v);
    }



    //Callback

    @Override
    public void onRefresh(XListView listView) {
        loadNews(listView.getContext(), true);
    }

    @Override
    public void onLoadMore(XListView listView) {
        loadNews(listView.getContext(), false);
    }
}
