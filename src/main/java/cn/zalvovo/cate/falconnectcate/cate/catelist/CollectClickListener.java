/*
 * Forwards taps on the title-bar collect icon to CateDetailFragment.toggleCollect with the tapped
 * view's context.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import android.view.View;

class CollectClickListener implements View.OnClickListener {
	
	final CateDetailFragment fragment;
	
	CollectClickListener(CateDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.toggleCollect(view.getContext());
	}

}
