package cn.zalvovo.cate.falconnectcate.cate.catelist;

import android.view.View;

import cn.zalvovo.cate.falconnectcate.cate.CateNavigator;

class SeeCommentClickListener implements View.OnClickListener {
	
	final CateDetailFragment fragment;
	
	SeeCommentClickListener(CateDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// Passes this cate's id to CateNavigator.openComments; cateId is unboxed here.
		CateNavigator.openComments(fragment, fragment.cateId.intValue());
	}

}
