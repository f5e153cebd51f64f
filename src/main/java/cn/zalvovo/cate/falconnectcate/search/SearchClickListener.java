/*
 * Routes taps from SearchFragment's buttons by view id. The back button calls back on the
 * fragment, and the search button starts a fresh search with the input's current text. Other ids
 * do nothing.
 */
package cn.zalvovo.cate.falconnectcate.search;

import android.view.View;
import android.view.View.OnClickListener;

import cn.cate.ghongcarpente0326.R;

class SearchClickListener implements OnClickListener {
	final SearchFragment fragment;

	SearchClickListener(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		if (id == R.id.search_back) {
			fragment.back();
		} else if (id == R.id.button_search) {
			String keyword = fragment.searchInput.getText().toString();
			fragment.search(v.getContext(), true, keyword);
		}
	}
}
