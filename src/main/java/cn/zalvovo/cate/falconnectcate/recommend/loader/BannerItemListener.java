/*
 * Acts on a banner item click: an item with an appDownloadUrl logs an analytics event and starts a
 * download, and any other item opens the category detail by cateId and name. RecommendFragment
 * builds it with the fragment and the list's root view.
 */
package cn.zalvovo.cate.falconnectcate.recommend.loader;

import android.text.TextUtils;
import android.view.View;

import cn.zalvovo.cate.falconnectcate.cate.CateNavigator;
import cn.zalvovo.cate.falconnectcate.recommend.entity.RecommendBean;
import cn.zalvovo.cate.falconnectcate.ui.Analytics;

import com.selmetia.sdk.custom.AdDownloader;

class BannerItemListener implements RecommendClickHandler {



    final RecommendFragment fragment;
    final View rootView;


    BannerItemListener(RecommendFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }


    @Override
    public void onItemClick(RecommendBean bean) {
            // A null or empty appDownloadUrl opens the category detail, as the adapter shows such
            // an item as a normal one.
            if(TextUtils.isEmpty(bean.appDownloadUrl)) {
            CateNavigator.openDetailWithTitle(fragment, bean.cateId, bean.name);


        } else {

            // rootView only supplies the Context for the analytics event and the download.
            Analytics.onEvent(rootView.getContext(),"首页轮播图","下载",bean.appName);
            AdDownloader.download(rootView.getContext(), bean);
        }
    }
}
