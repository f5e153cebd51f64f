package cn.zalvovo.cate.falconnectcate.cate.catelist;

import android.view.View;

class CateItemClickListener2 implements View.OnClickListener {
    final CateListAdapter adapter;
    final CateViewHolder holder;

    CateItemClickListener2(CateListAdapter a,CateViewHolder h) {
        adapter = a;
        holder = h;
    }

    @Override
    public void onClick(View v) {
        // Reads holder.position at click time, so a recycled row opens the item it shows now.
        // selectListener must be set before any click.
        adapter.selectListener.onCateClicked(adapter.getItem(holder.position));
    }
}
