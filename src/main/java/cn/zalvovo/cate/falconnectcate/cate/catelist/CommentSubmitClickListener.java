/*
 * Sends taps on the submit button to CateCommentFragment.submitComment; the id check ignores any
 * other view it is attached to.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import android.view.View;

import cn.cate.ghongcarpente0326.R;

class CommentSubmitClickListener implements View.OnClickListener {
	
	final CateCommentFragment fragment;
	
	CommentSubmitClickListener(CateCommentFragment fragment) {
		this.fragment =fragment;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bt_do_comment:
			fragment.submitComment(view.getContext());
			break;
		}
	}
	
}
