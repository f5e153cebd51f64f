/*
 * Forwards taps on the title-bar share icon to CateDetailFragment.shareCate.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	
	final CateDetailFragment fragment;
	
	ShareClickListener(CateDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.shareCate();
	}

}
