/*
 * Lists saved recipes from local storage and opens a detail screen when one is tapped. initViews
 * wires the adapter to a CollectListClick listener and loads the stored list right away. The data
 * is therefore read once, when the view is created.
 */
package cn.zalvovo.cate.falconnectcate.dialog.action;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;

import java.util.List;

import org.aurora.derive.base.BaseFragment;
import org.aurora.library.storage.ListStore;

public class CollectListFragment extends BaseFragment {

    private ListView listView;

    private CollectListAdapter adapter;

    @Override
    protected String getPageName() {
        return "美食收藏列表页";
    }

    public void initViews(View v) {
        listView = (ListView)v.findViewById(R.id.listview_collect_cate);
        adapter = new CollectListAdapter();
        adapter.setListener(new CollectListClick(this));
        listView.setAdapter(adapter);

        loadCollected(v.getContext());
    }

    public void loadCollected(Context context) {
        ListStore store = new ListStore();
        // Uses the same storage key as CollectDetailFragment, which looks entries up by cateId in
        // this same list.
        List<CateBean> listData = store.load(context, "cn.zalvovo.cate.prefence.cate.collect", CateBean.class);
        adapter.setData(listData);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cate_collect_list, null);
        initViews(view);
        // loadData runs after initViews, which has already filled the adapter.
        loadData(view.getContext());
        return view;
    }
}
