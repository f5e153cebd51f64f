/*
 * Handles taps on an ad row's download button. CateViewHolder creates one listener each time it
 * binds an ad row, passing that row's bean, and each tap logs an analytics event before starting
 * the download through AdDownloader.
 */
package cn.zalvovo.cate.falconnectcate.cate.catelist;

import android.view.View;

import cn.zalvovo.cate.falconnectcate.cate.entity.CateBean;
import cn.zalvovo.cate.falconnectcate.ui.Analytics;

import com.selmetia.sdk.custom.AdDownloader;

class AdDownloadClickListener implements View.OnClickListener {
    final CateViewHolder holder;
    final CateBean bean;

    AdDownloadClickListener(CateViewHolder holder,CateBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Logs the click first, then passes the context and bean to AdDownloader.download.
        Analytics.onEvent(v.getContext(),"美食列表","下载",bean.appName);
        AdDownloader.download(v.getContext(),bean);
    }
}
