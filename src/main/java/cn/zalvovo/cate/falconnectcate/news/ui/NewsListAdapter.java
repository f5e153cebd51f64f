/*
 * List adapter for the news feed. Each NewsBean is either a plain news item or an app ad, told
 * apart by whether appDownloadUrl is empty. All rows share one layout, and NewsViewHolder switches
 * between the news area and the ad area by view type. Taps on the news area reach the
 * NewsClickHandler set through setListener. getNewsCount reports how many entries are news rather
 * than ads.
 */
package cn.zalvovo.cate.falconnectcate.news.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.news.entity.NewsBean;

import org.aurora.derive.base.BaseListAdapter;

/**
 * 新闻列表适配器
 */
public class NewsListAdapter extends BaseListAdapter<NewsBean> {

    NewsClickHandler listener;
    /**
     * These values match the case labels 0 and 1 in NewsViewHolder.bind.
     */
    final int TYPE_NEWS = 0;
    final int TYPE_AD = 1;

    @Override
    public int getItemViewType(int position) {
        NewsBean news = getItem(position);
        // A null or empty download URL means news; any other value marks an ad.
        if(TextUtils.isEmpty(news.appDownloadUrl))
            return TYPE_NEWS;
        return TYPE_AD;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsViewHolder holder;
        Context context = parent.getContext();
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tab_news_list_item, null);
            holder = new NewsViewHolder(this, convertView);
            // The click listener is attached once per inflated row and finds its item from the
            // holder's position at click time, so a reused row opens the item it currently shows.
            bindClickListener(holder);
            convertView.setTag(holder);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }
        holder.bind(context, position, getItem(position));
        return convertView;
    }

    private void bindClickListener(NewsViewHolder holder) {
        NewsClickListener listener = new NewsClickListener(this, holder);
        holder.contentArea.setOnClickListener(listener);
    }

    public int getNewsCount() {
        if(dataList == null)
            return 0;
        int ads = 0;
        for(int i = 0; i < dataList.size(); i++) {
            NewsBean news = dataList.get(i);
            if(!TextUtils.isEmpty(news.appDownloadUrl))
                ads++;
        }
        // For example, 12 entries with 2 download URLs give 10 news; a null list gives 0.
        return dataList.size() - ads;
    }

    public void setListener(NewsClickHandler listener) {
        // Must be set before a news row is tapped, since NewsClickListener calls it without a null
        // check.
        this.listener = listener;
    }
}
