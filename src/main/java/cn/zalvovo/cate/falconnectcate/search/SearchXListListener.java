/*
 * Pull and load-more handler shared by SearchFragment's two XListViews, told apart by view id.
 * Pull-to-refresh acts only on the result list, setting refreshing before a fresh search with the
 * stored keyword. Load-more either pages the suggestion grid or appends the next page of search
 * results.
 */
package cn.zalvovo.cate.falconnectcate.search;

import android.content.Context;

import cn.cate.ghongcarpente0326.R;

import org.aurora.library.views.list.xlistview.XListView;
import org.aurora.library.views.list.xlistview.XListViewListener;

class SearchXListListener implements XListViewListener {
	final SearchFragment fragment;

	SearchXListListener(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(XListView xListView) {
		if (xListView.getId() == R.id.listview_search) {
			fragment.refreshing = true;
			fragment.search(xListView.getContext(), true, fragment.keyword);
		}
	}

	@Override
	public void onLoadMore(XListView xListView) {
		int id = xListView.getId();
		Context context = xListView.getContext();

		if (id == R.id.listview_apps) {
			fragment.loadRecommendApps(context);
		} else if (id == R.id.listview_search) {
			fragment.search(context, false, fragment.keyword);
		}
	}
}
