/*
 * Holds the views of one feed row, whose layout contains both a news area and an ad area. bind
 * stores the position, asks the adapter for the view type and shows one area. The news area gets
 * the title, two-line text and head image; the ad area gets the app name, description, icon and a
 * download button. Each branch sets the visibility of both areas, because a recycled row can
 * switch type.
 */
package cn.zalvovo.cate.falconnectcate.news.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cate.ghongcarpente0326.R;
import cn.zalvovo.cate.falconnectcate.news.entity.NewsBean;
import cn.zalvovo.cate.falconnectcate.ui.Analytics;
import cn.zalvovo.cate.falconnectcate.ui.ImageLoader;

class NewsViewHolder {

    final NewsListAdapter adapter;
    View contentArea;    // 新闻布局
    private TextView title;
    private TextView content;
    private ImageView icon;

    private View adArea;
    ImageView adIcon;
    TextView adAppName;
    TextView adDesc;
    Button  adButton;

    /**
     * NewsClickListener reads this to find the tapped item; it is updated on every bind.
     */
    int position;

    NewsViewHolder(NewsListAdapter adapter, View convertView) {
        this.adapter = adapter;
        contentArea = convertView.findViewById(R.id.show_area);
        icon = (ImageView) convertView.findViewById(R.id.iv_news_icon);
        title = (TextView) convertView.findViewById(R.id.tv_news_title);
        content = (TextView) convertView.findViewById(R.id.tv_news_content);

        adArea = convertView.findViewById(R.id.ad_show_area);
        adIcon = (ImageView)convertView.findViewById(R.id.ad_icon);
        adAppName = (TextView)convertView.findViewById(R.id.ad_app_name);
        adDesc = (TextView)convertView.findViewById(R.id.ad_desc);
        adButton = (Button) convertView.findViewById(R.id.ad_button);
    }

    final void bind(Context context, int position, NewsBean news) {
        this.position = position;
        switch (adapter.getItemViewType(position)) {
            case 0: {// 文字新闻
                contentArea.setVisibility(View.VISIBLE);
                adArea.setVisibility(View.GONE);
                title.setText(news.title);
                // News text is capped at two lines in the list.
                content.setMaxLines(2);
                content.setText(news.content);
                ImageLoader.getInstance().displayUnscaled(news.newsHeadUrl, icon);
                break;
            }
            case 1: {// 广告
                // The event is logged on every bind, so scrolling an ad row back into view logs it
                // again.
                Analytics.onEvent(context, "新闻列表", "获取", news.appName);
                contentArea.setVisibility(View.GONE);
                adArea.setVisibility(View.VISIBLE);
                adAppName.setText(news.appName);
                adDesc.setText(news.appDescription);
                // A new AdClickListener replaces the previous one on each ad bind, so the button
                // downloads the item currently shown.
                adButton.setOnClickListener(new AdClickListener(this, news));
                ImageLoader.getInstance().displayUnscaled(news.appIconUrl, adIcon);
            }
            break;
        }
    }
}
