/*
 * Maps a click on a row's left or right half to its item. holder.position is the row last bound by
 * bindItem, and row n holds items 2n and 2n+1, so in row 3 the left half opens item 6 and the
 * right half item 7.
 */
package cn.zalvovo.cate.falconnectcate.recommend.loader;

import android.view.View;

import cn.cate.ghongcarpente0326.R;

class RecommendItemClickListener implements View.OnClickListener {

    final RecommendListAdapter adapter;
    final RecommendViewHolder holder;

    RecommendItemClickListener(RecommendListAdapter adapter, RecommendViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // A view id other than the two halves is ignored.
        switch (v.getId()) {
            case R.id.view_left:
                adapter.clickListener.onItemClick(
                        adapter.getItem(holder.position * 2));
                break;
            case R.id.view_right:
                //这个地方需要注意,右边的条目项需要加上 1
                adapter.clickListener.onItemClick(
                        adapter.getItem(holder.position * 2 + 1));
                break;
        }
    }
}
