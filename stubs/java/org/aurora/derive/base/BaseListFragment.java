package org.aurora.derive.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.aurora.library.views.list.xlistview.XListView;
import org.aurora.library.views.list.xlistview.XListViewListener;

/**
 * Stand-in of the outside framework's list page: inflates getLayoutId(), finds its XListView and
 * listens to its refresh and load-more.
 */
public abstract class BaseListFragment extends BaseFragment implements XListViewListener {
    protected XListView listView;

    protected abstract int getLayoutId();

    protected abstract int getListViewId();

    protected abstract void onListViewCreated(View view, XListView listView, Bundle savedInstanceState);

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), null);
        listView = (XListView) view.findViewById(getListViewId());
        listView.setXListViewListener(this);
        onListViewCreated(view, listView, savedInstanceState);
        return view;
    }

    public void setPullLoadEnable(boolean enable) {
        listView.setPullLoadEnable(enable);
    }

    /** Ends the list's refresh and load-more. */
    public void stopRefresh() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }
}
