/*
 * One listener per row holder. On a click it looks up the adapter's item at the holder's current
 * position and passes it to the adapter's selectListener.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import android.view.View;

class CateRowClickListener implements View.OnClickListener {
    final CateListAdapter adapter;
    final CateViewHolder holder;

    CateRowClickListener(CateListAdapter adapter, CateViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Reads holder.position at click time, so a recycled row opens the item it shows now.
        // selectListener must be set before any click.
        adapter.selectListener.onCateClicked(adapter.getItem(holder.position));
    }
}
