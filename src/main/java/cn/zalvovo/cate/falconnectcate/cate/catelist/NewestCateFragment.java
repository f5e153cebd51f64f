/*
 * Shows the newest recipes as a paged list with pull-to-refresh. onListViewCreated builds the
 * adapter and starts the first load. Refresh and load-more both go through loadCates, which asks
 * CateRepository for a page of 10. It passes the result to two callbacks, each told whether the
 * page replaces or extends the list.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import org.aurora.derive.base.BaseListFragment;
import org.aurora.library.views.list.xlistview.XListView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.cate.request.CateRepository;

public class NewestCateFragment extends BaseListFragment {
    CateListAdapter adapter;
    /**
     * Sort order passed to CateRepository.loadList for this list: 2 is newest first.
     */
    public int sort = 2;

    @Override
    protected int getListViewId() {
        return R.id.listview_newest_cate;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_cate_newest_list;
    }

    @Override
    protected void loadData(Context context) {
        loadCates(context,true);
    }

    public void loadCates(Context context,boolean refresh) {
        // The full loading page appears only when the list shows nothing yet.
        if (adapter.getCount() == 0) {
            showLoading(R.id.loading_page);
        }
        if (refresh) {
            listView.reset();
        }
        // paging offset counts only non-ad items
        int fromIndex = refresh ? 0 : adapter.getNormalCount();
        // With 20 recipes and 2 ads loaded, load-more requests up to 10 more starting at index 20.
        CateRepository.getInstance().loadList(context,sort,fromIndex,10,
                new NewestCateListCallback(this,refresh),
                new NewestCateResultCallback(this,refresh));
    }

    public void initView(View view) {
        // The adapter must exist before loadCates runs, because loadCates reads its count.
        adapter = new CateListAdapter();
        adapter.setSelectListener(new CateSelectHandler(this));
        listView.setAdapter(adapter);

        loadCates(view.getContext(),true);
    }

    @Override
    protected void onListViewCreated(View content, XListView listView, Bundle savedInstanceState) {
        initView(content);
    }

    @Override
    public void onRefresh(XListView xListView) {
        loadCates(xListView.getContext(),true);
    }

    @Override
    public void onLoadMore(XListView xListView) {
        loadCates(xListView.getContext(),false);
    }
}
