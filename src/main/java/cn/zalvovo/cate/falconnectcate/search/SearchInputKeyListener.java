/*
 * Starts a fresh search with the input's text when Enter goes down in the search box. It returns
 * false, so the key is never consumed and still reaches the default handling.
 */
package cn.zalvovo.cate.falconnectcate.search;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

class SearchInputKeyListener implements OnKeyListener {
	final SearchFragment fragment;

	SearchInputKeyListener(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			String keyword = fragment.searchInput.getText().toString();
			fragment.search(v.getContext(), true, keyword);
		}
		return false;
	}
}
