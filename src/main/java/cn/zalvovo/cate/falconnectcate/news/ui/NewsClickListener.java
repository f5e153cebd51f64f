/*
 * Forwards a tap on a news row to the adapter's NewsClickHandler with the item at the holder's
 * current position. NewsViewHolder.bind updates that position on every rebind.
 */
package cn.zalvovo.cate.falconnectcate.news.ui;

import android.view.View;

class NewsClickListener  implements View.OnClickListener {

    final NewsListAdapter adapter;
    final NewsViewHolder holder;

    NewsClickListener(NewsListAdapter adapter, NewsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onNewsClick(adapter.getItem(holder.position));
    }
}
