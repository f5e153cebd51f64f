/*
 * Click handler that NewsViewHolder sets on an ad row's download button. Each click logs an
 * analytics event with the app name, then starts a download of the bound item through
 * AdDownloader.
 */
package cn.zalvovo.cate.falconnectcate.news.ui;

import android.view.View;

import cn.zalvovo.cate.falconnectcate.news.entity.NewsBean;
import cn.zalvovo.cate.falconnectcate.ui.Analytics;

import com.selmetia.sdk.custom.AdDownloader;

class AdClickListener implements View.OnClickListener {

    final NewsViewHolder holder;
    final NewsBean bean;
    AdClickListener(NewsViewHolder holder, NewsBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Analytics.onEvent(v.getContext(), "新闻列表", "下载", bean.appName);
        AdDownloader.download(v.getContext(), bean);
    }
}
