/*
 * Row click handler that reads the holder's position at click time, so a recycled row reports the
 * item it currently shows.
 */
package cn.zalvovo.cate.falconnectcate.dialog.action;

import android.view.View;

class CollectItemClick implements View.OnClickListener {
    final CollectListAdapter adapter;
    final CollectViewHolder holder;

    CollectItemClick(CollectListAdapter collectListAdapter, CollectViewHolder holder) {
        adapter = collectListAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) { adapter.listener.onCateClick(adapter.getItem(holder.position)); }
}
