/*
 * Lists cates in pages of 10 with pull-to-refresh and load-more and opens a cate's detail on tap.
 * Each load hands two callbacks to loadList: DefaultCateListCallback applies a plain response, and
 * DefaultCateResultCallback applies the list delivered when the response carries an extra. Both
 * clear the rows on refresh and append otherwise.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.cate.request.CateRepository;

import org.aurora.derive.base.BaseListFragment;
import org.aurora.library.views.list.xlistview.XListView;

public class DefaultCateFragment extends BaseListFragment {
	CateListAdapter adapter;
	/**
	 * Passed unchanged to loadList as the sort order; defaults to 1.
	 */
	public int sort = 1;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_tab_cate_default_list;
	}

	@Override
	protected void loadData(Context context) {
		loadCates(context, true);
	}

	public void loadCates(Context context, boolean refresh) {
		if (adapter.getCount() == 0) {
			// Full-page loader only while nothing is listed yet.
			showLoading(R.id.loading_page);
		}
		if (refresh) {
			listView.reset();
		}
		// Load-more takes its offset from getNormalCount, not from getCount as the empty check
		// above does.
		int offset = refresh ? 0 : adapter.getNormalCount();
		CateRepository.getInstance().loadList(context, sort, offset,
				10,
				new DefaultCateListCallback(this, refresh),
				new DefaultCateResultCallback(this, refresh));
	}

	public void initViews(View contentView) {
		adapter = new CateListAdapter();
		// Taps go through CateItemClickListener to the detail page.
		adapter.setSelectListener(new CateItemClickListener(this));
		listView.setAdapter(adapter);
		loadCates(contentView.getContext(), true);
	}

	@Override
	protected void onListViewCreated(View contentView, XListView listView, Bundle savedInstance) {
		initViews(contentView);
	}

	@Override
	protected int getListViewId() {
		return R.id.listview_default_cate;
	}

	@Override
	public void onRefresh(XListView listView) {
		loadCates(listView.getContext(), true);
	}

	@Override
	public void onLoadMore(XListView listView) {
		loadCates(listView.getContext(), false);
	}

}
