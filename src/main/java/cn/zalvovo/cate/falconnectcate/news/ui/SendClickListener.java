/*
 * Click handler for the send button on the comment page. It acts only when the clicked view has
 * the bt_do_comment id, then asks the fragment to post the typed text.
 */
package cn.zalvovo.cate.falconnectcate.news.ui;

import android.view.View;

import cn.cate.ghongcarpente0326.R;

class SendClickListener implements View.OnClickListener {

    final NewsCommentFragment fragment;

    SendClickListener(NewsCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.bt_do_comment:
                fragment.postComment(v.getContext());
                break;
        }
    }
}
